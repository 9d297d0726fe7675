/*
 * A flat record of one door-access device and where it sits: development phase, building, unit,
 * floor, room, network address, serial number and device index. All ten fields are strings with
 * matching getters and setters, and toString prints every field for logging. No value is parsed or
 * checked, so a numeric-looking value such as a floor or room keeps its exact text, including
 * leading zeros.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * Only toString is overridden here; equality and hashing are not defined in this class.
 */
public class AccessControl extends BaseBean {
    /**
     * Held as a String, unlike the int ids in the other beans, so it is compared and stored as
     * text.
     */
    public String actId;
    public String actSerialNumber;//门禁序号
    public String roomNumber;//房间号
    /**
     * Stored as free text; nothing checks that it is a valid address.
     */
    public String thAddress;//ip地址
    public String periodNumber;//期号
    public String buildingNumber;//楼栋号
    public String unitNumber;//单元号
    public String floorNumber;//楼层号
    public String unitType;//住户单元类型
    public String devIndex;//设备索引

    public String getActId() {
        return actId;
    }

    public String getActSerialNumber() {
        return actSerialNumber;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getDevIndex() {
        return devIndex;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public String getPeriodNumber() {
        return periodNumber;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getThAddress() {
        return thAddress;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    /**
     * Plain assignment; an empty or null serial number is accepted.
     */
    public void setActSerialNumber(String actSerialNumber) {

        this.actSerialNumber = actSerialNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setDevIndex(String devIndex) {
        this.devIndex = devIndex;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setPeriodNumber(String periodNumber) {

        this.periodNumber = periodNumber;
    }

    public void setRoomNumber(String roomNumber) {

        this.roomNumber = roomNumber;
    }

    public void setThAddress(String thAddress) {

        this.thAddress = thAddress;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as '' and the two stay distinguishable in logs.
        return "AccessControl{" +
                "actId='" + actId + '\'' +
                ", actSerialNumber='" + actSerialNumber + '\'' +
                ", roomNumber='" + roomNumber + '\'' +
                ", thAddress='" + thAddress + '\'' +
                ", periodNumber='" + periodNumber + '\'' +
                ", buildingNumber='" + buildingNumber + '\'' +
                ", unitNumber='" + unitNumber + '\'' +
                ", floorNumber='" + floorNumber + '\'' +
                ", unitType='" + unitType + '\'' +
                ", devIndex='" + devIndex + '\'' +
                '}';
    }
}
