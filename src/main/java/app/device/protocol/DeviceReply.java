/*
 * Holds a device reply in public, mutable fields.
 */
package app.device.protocol;

import java.util.ArrayList;

// 自定义的回复对象类
public class DeviceReply {
    public String type;
    public String label;
    public ArrayList<byte[]> blobs;
    public String extra;
}
