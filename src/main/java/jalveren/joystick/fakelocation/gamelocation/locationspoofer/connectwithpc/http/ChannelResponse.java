/*
 * Adds the returned channel to the inherited result and message, so one Gson parse yields both
 * status and channel.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.data.Channel;

public class ChannelResponse extends BaseServerResponse {
    public Channel channel;
}
