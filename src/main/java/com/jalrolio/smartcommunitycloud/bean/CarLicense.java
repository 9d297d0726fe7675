/*
 * Holds one vehicle plate record: plate text, colour, picture data, vehicle type, status flags,
 * timestamps and an attached Owner. State lives in public fields; getters return them and every
 * setter returns this, so updates can be chained in one expression. equals and hashCode cover
 * every field declared here, including the nested Owner, so whether two plates are equal also
 * depends on Owner's own equals and hashCode. toString likewise embeds the Owner's text.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * 车牌
 */
public class CarLicense extends BaseBean {
    /**
     * Defaults to 0 from the no-arg constructor, so two unsaved records with identical other
     * fields compare equal.
     */
    public int id;

    public String strNumber;

    public String strColor;

    /**
     * Compared and hashed by its full string content and printed whole by toString.
     */
    public String bPicData;


    //关联车位id
    public int toId;

    public int tcId;

    //区分临时车和固定车
    public int carType;

    public String creatTime;

    public String updateTime;

    public int mrId;

    /**
     * Stored as given with no range check; equals compares it as a primitive.
     */
    public int enableStatus;

    //是否锁车
    public int isLock;

    //固定车到期时间
    public String endTime;

    //车位主人
    public Owner owner;

    /**
     * Leaves all ints 0 and all references, owner included, null.
     */
    public CarLicense() {
    }

    /**
     * Assigns every argument directly with no validation, so a null owner or plate text is
     * accepted.
     */
    public CarLicense(int id, String strNumber, String strColor, String bPicData, int toId, int tcId, int carType, String creatTime, String updateTime, int mrId, int enableStatus, int isLock, String endTime, Owner owner) {
        this.id = id;
        this.strNumber = strNumber;
        this.strColor = strColor;
        this.bPicData = bPicData;
        this.toId = toId;
        this.tcId = tcId;
        this.carType = carType;
        this.creatTime = creatTime;
        this.updateTime = updateTime;
        this.mrId = mrId;
        this.enableStatus = enableStatus;
        this.isLock = isLock;
        this.endTime = endTime;
        this.owner = owner;
    }

    /**
     * Ints are compared directly and references null-safely, in declaration order. owner comes
     * last, so Owner.equals runs only once every other field already matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CarLicense)) return false;
        final CarLicense other = (CarLicense) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getId() != other.getId()) return false;
        final Object this$strNumber = this.getStrNumber();
        final Object other$strNumber = other.getStrNumber();
        if (this$strNumber == null ? other$strNumber != null : !this$strNumber.equals(other$strNumber)) return false;
        final Object this$strColor = this.getStrColor();
        final Object other$strColor = other.getStrColor();
        if (this$strColor == null ? other$strColor != null : !this$strColor.equals(other$strColor)) return false;
        final Object this$bPicData = this.getBPicData();
        final Object other$bPicData = other.getBPicData();
        if (this$bPicData == null ? other$bPicData != null : !this$bPicData.equals(other$bPicData)) return false;
        if (this.getToId() != other.getToId()) return false;
        if (this.getTcId() != other.getTcId()) return false;
        if (this.getCarType() != other.getCarType()) return false;
        final Object this$creatTime = this.getCreatTime();
        final Object other$creatTime = other.getCreatTime();
        if (this$creatTime == null ? other$creatTime != null : !this$creatTime.equals(other$creatTime)) return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        if (this.getMrId() != other.getMrId()) return false;
        if (this.getEnableStatus() != other.getEnableStatus()) return false;
        if (this.getIsLock() != other.getIsLock()) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$owner = this.getOwner();
        final Object other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) return false;
        return true;
    }

    /**
     * Called on the other object from equals; a subclass that narrows it to its own type stops
     * equality with plain CarLicense instances in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof CarLicense;
    }

    /**
     * Same scheme as equals' field order: result starts at 1, each step is result*59 plus the
     * field's hash, with 43 for null. Example: id=2 gives 1*59+2=61, then a null strNumber gives
     * 61*59+43=3642. Int overflow wraps without error.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getId();
        final Object $strNumber = this.getStrNumber();
        result = result * PRIME + ($strNumber == null ? 43 : $strNumber.hashCode());
        final Object $strColor = this.getStrColor();
        result = result * PRIME + ($strColor == null ? 43 : $strColor.hashCode());
        final Object $bPicData = this.getBPicData();
        result = result * PRIME + ($bPicData == null ? 43 : $bPicData.hashCode());
        result = result * PRIME + this.getToId();
        result = result * PRIME + this.getTcId();
        result = result * PRIME + this.getCarType();
        final Object $creatTime = this.getCreatTime();
        result = result * PRIME + ($creatTime == null ? 43 : $creatTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        result = result * PRIME + this.getMrId();
        result = result * PRIME + this.getEnableStatus();
        result = result * PRIME + this.getIsLock();
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        return result;
    }

    /**
     * Prints bPicData in full and the owner through Owner.toString; a null owner prints as "null".
     */
    @Override
    public String toString() {
        return "CarLicense(id=" + this.getId() + ", strNumber=" + this.getStrNumber() + ", strColor=" + this.getStrColor() + ", bPicData=" + this.getBPicData() + ", toId=" + this.getToId() + ", tcId=" + this.getTcId() + ", carType=" + this.getCarType() + ", creatTime=" + this.getCreatTime() + ", updateTime=" + this.getUpdateTime() + ", mrId=" + this.getMrId() + ", enableStatus=" + this.getEnableStatus() + ", isLock=" + this.getIsLock() + ", endTime=" + this.getEndTime() + ", owner=" + this.getOwner() + ")";
    }

    public int getId() {
        return id;
    }

    public String getStrNumber() {
        return strNumber;
    }

    public String getStrColor() {
        return strColor;
    }

    public String getBPicData() {
        return bPicData;
    }

    public int getToId() {
        return toId;
    }

    public int getTcId() {
        return tcId;
    }

    public int getCarType() {
        return carType;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getMrId() {
        return mrId;
    }

    public int getEnableStatus() {
        return enableStatus;
    }

    public int getIsLock() {
        return isLock;
    }

    public String getEndTime() {
        return endTime;
    }

    public Owner getOwner() {
        return owner;
    }

    /**
     * Returning this allows chains such as new
     * CarLicense().setId(1).setStrNumber(n).setCarType(t).
     */
    public CarLicense setId(int id) {
        this.id = id;
        return this;
    }

    public CarLicense setStrNumber(String strNumber) {
        this.strNumber = strNumber;
        return this;
    }

    public CarLicense setStrColor(String strColor) {
        this.strColor = strColor;
        return this;
    }

    public CarLicense setBPicData(String bPicData) {
        this.bPicData = bPicData;
        return this;
    }

    public CarLicense setToId(int toId) {
        this.toId = toId;
        return this;
    }

    public CarLicense setTcId(int tcId) {
        this.tcId = tcId;
        return this;
    }

    public CarLicense setCarType(int carType) {
        this.carType = carType;
        return this;
    }

    public CarLicense setCreatTime(String creatTime) {
        this.creatTime = creatTime;
        return this;
    }

    public CarLicense setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public CarLicense setMrId(int mrId) {
        this.mrId = mrId;
        return this;
    }

    public CarLicense setEnableStatus(int enableStatus) {
        this.enableStatus = enableStatus;
        return this;
    }

    public CarLicense setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public CarLicense setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * Keeps the given reference, so later changes to that Owner object show up in this record's
     * equals, hashCode and toString.
     */
    public CarLicense setOwner(Owner owner) {
        this.owner = owner;
        return this;
    }
}
