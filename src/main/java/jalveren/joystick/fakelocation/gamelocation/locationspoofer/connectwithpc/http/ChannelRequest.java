/*
 * Nests the channel under a single field named channel, so Gson produces the request body shape
 * the endpoint reads.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.data.Channel;

import java.io.Serializable;

public class ChannelRequest implements Serializable {
    public Channel channel;
}
