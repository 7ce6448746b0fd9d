/*
 * Carries the result code and message common to every server reply. A result of 0 means success,
 * and any other value means failure.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http;

import java.io.Serializable;

public class BaseServerResponse implements Serializable {
    public int result;
    public String message;
    public final boolean isSuccess() {
        return result == 0;
    }
}
