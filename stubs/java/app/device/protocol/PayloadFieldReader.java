/*
 * Stand-in for the door-reader SDK's record field reader (a device SDK, not rebuilt): reads the
 * fields of DeviceSession.Info. The stand-in keeps the fields in clear, so the SDK's flag (the
 * second argument) changes nothing.
 */
package app.device.protocol;

import java.nio.charset.Charset;

public class PayloadFieldReader {
    public static byte[] readBytes(DeviceSession.Info info, boolean encrypted) {
        return info.devSn == null ? null : info.devSn.getBytes(Charset.forName("US-ASCII"));
    }

    public static String readNumber(DeviceSession.Info info, boolean encrypted) {
        return info.productId;
    }

    public static String readText(DeviceSession.Info info, boolean encrypted) {
        return info.sectorKey;
    }
}
