// Stand-in for the EZVIZ camera SDK's EZDeviceRecordFile (com.videogo): a recording the player can play back.
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZDeviceRecordFile {
    public Calendar startTime;
    public Calendar stopTime;
}
