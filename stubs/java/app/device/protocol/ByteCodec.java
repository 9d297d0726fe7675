/*
 * Stand-in for the door-reader SDK's byte codec (a device SDK, not rebuilt): gives the device id as
 * it goes into a command, here a copy of the serial's bytes.
 */
package app.device.protocol;

import java.util.Arrays;

public class ByteCodec {
    public static byte[] encode(byte[] data) {
        return data == null ? null : Arrays.copyOf(data, data.length);
    }
}
