/*
 * Stand-in for the door-reader SDK's device session (a device SDK, not rebuilt): the connected
 * reader's record and type, as DeviceCommandBuilder reads them.
 */
package app.device.protocol;

public class DeviceSession {
    public Info info;
    public int deviceType;

    /** The reader's record: serial, product number and sector key (hex). */
    public static class Info {
        public String devSn;
        public String productId;
        public String sectorKey;

        public Info(String devSn, String productId, String sectorKey) {
            this.devSn = devSn;
            this.productId = productId;
            this.sectorKey = sectorKey;
        }
    }
}
