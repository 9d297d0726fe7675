// Stand-in for the Hikvision cloud SDK's TalkCallInfo (com.hikvision.cloud.sdk): the call a door station
// places to a room; its fields go into the call-signal request.
package com.hikvision.cloud.sdk.core;

public class TalkCallInfo {
    private String deviceSerial;
    private String roomNum;
    private String callId;
    private String periodNumber;
    private String buildingNumber;
    private String unitNumber;
    private String floorNumber;
    private String unitType;
    private String devIndex;

    public String getDeviceSerial() { return deviceSerial; }
    public void setDeviceSerial(String deviceSerial) { this.deviceSerial = deviceSerial; }
    public String getRoomNum() { return roomNum; }
    public void setRoomNum(String roomNum) { this.roomNum = roomNum; }
    public String getCallId() { return callId; }
    public String getPeriodNumber() { return periodNumber; }
    public void setPeriodNumber(String periodNumber) { this.periodNumber = periodNumber; }
    public String getBuildingNumber() { return buildingNumber; }
    public void setBuildingNumber(String buildingNumber) { this.buildingNumber = buildingNumber; }
    public String getUnitNumber() { return unitNumber; }
    public void setUnitNumber(String unitNumber) { this.unitNumber = unitNumber; }
    public String getFloorNumber() { return floorNumber; }
    public void setFloorNumber(String floorNumber) { this.floorNumber = floorNumber; }
    public String getUnitType() { return unitType; }
    public void setUnitType(String unitType) { this.unitType = unitType; }
    public String getDevIndex() { return devIndex; }
    public void setDevIndex(String devIndex) { this.devIndex = devIndex; }
}
