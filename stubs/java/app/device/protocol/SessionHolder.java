/*
 * Stand-in for the door-reader SDK's session holder (a device SDK, not rebuilt): the reader the app
 * talks to and the parameters of the command to send, as DeviceCommandBuilder reads them.
 */
package app.device.protocol;

import android.os.Bundle;

public class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    public DeviceSession session;
    public Bundle bundle;

    public static SessionHolder get() {
        return INSTANCE;
    }
}
