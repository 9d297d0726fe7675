// Stand-in for the EZVIZ camera SDK's EZDeviceInfo (com.videogo): what the SDK knows of one camera device.
package com.videogo.openapi.bean;

public class EZDeviceInfo {
    public String deviceSerial;
    public int status;
}
