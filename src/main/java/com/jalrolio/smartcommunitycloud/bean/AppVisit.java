/*
 * Holds one app-side visitor record as public, mutable fields with matching getters and setters.
 * It combines the visitor's own data with ids and display names for the visit's destination, plus
 * two URL strings. Equality, hashing and the text form each cover all fourteen fields, read
 * through the getters in the same order. Two records are therefore equal only when every field
 * matches. Because hashing depends on mutable fields, an instance should not be changed while it
 * sits in a hash-based collection.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * App端访客
 */
public class AppVisit extends BaseBean {
    /**
     * 主键
     */
    public int viId;
    /**
     * 访客名称
     */
    public String viName;
    /**
     * 访客性别
     */
    public int viGender=-1;
    /**
     * 访客小区
     */
    public int tcId;
    /**
     * 访客楼宇
     */
    public int tbId;
    /**
     * 访客房号
     */
    public int thId;
    /**
     * 来访时间
     */
    public String viVisitTime;
    /**
     * 离开时间
     */
    public String viLeaveTime;
    /**
     * These display strings sit beside the numeric ids above, but equals checks them
     * independently. A record whose ids match but whose names differ is not equal, so callers have
     * to keep names and ids in step themselves.
     */
    public  String tcName;
    public  String tbName;
    public  String tbUnitNum;
    public  String thSerialNum;
    /**
     * Link strings are stored exactly as given, with no format check. Null is allowed: equals
     * matches it only to another null, and hashCode counts it as 43.
     */
    public String viQrCodeUrl;
    public String viCollectPhotoUrl;


    /**
     * The no-argument form leaves viGender at its -1 initial value while the other ints stay 0 and
     * all strings stay null. A fresh bean therefore differs from one whose gender was explicitly
     * set to 0.
     */
    public AppVisit() {
    }

    /**
     * Assigns every field in parameter order, with no null or range checks. The viGender argument
     * replaces the -1 default.
     */
    public AppVisit(int viId, String viName, int viGender, int tcId, int tbId, int thId, String viVisitTime, String viLeaveTime, String tcName, String tbName, String tbUnitNum, String thSerialNum, String viQrCodeUrl, String viCollectPhotoUrl) {
        this.viId = viId;
        this.viName = viName;
        this.viGender = viGender;
        this.tcId = tcId;
        this.tbId = tbId;
        this.thId = thId;
        this.viVisitTime = viVisitTime;
        this.viLeaveTime = viLeaveTime;
        this.tcName = tcName;
        this.tbName = tbName;
        this.tbUnitNum = tbUnitNum;
        this.thSerialNum = thSerialNum;
        this.viQrCodeUrl = viQrCodeUrl;
        this.viCollectPhotoUrl = viCollectPhotoUrl;
    }

    /**
     * equals calls this on the other object, so a subclass that narrows it to its own type will
     * refuse equality with a plain AppVisit in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof AppVisit;
    }

    /**
     * Checks identity and type, then the other side's canEqual, then compares fields in
     * declaration order and returns at the first mismatch. Ints use !=, and each object field
     * counts two nulls as equal and null against non-null as unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppVisit)) return false;
        AppVisit other = (AppVisit) o;
        // Asking the other object rather than this one keeps a.equals(b) and b.equals(a) in
        // agreement when one side is a subclass.
        if (!other.canEqual((Object) this)) return false;
        if (this.getViId() != other.getViId()) return false;
        Object this$viName = this.getViName();
        Object other$viName = other.getViName();
        if (this$viName == null ? other$viName != null : !this$viName.equals(other$viName)) return false;
        if (this.getViGender() != other.getViGender()) return false;
        if (this.getTcId() != other.getTcId()) return false;
        if (this.getTbId() != other.getTbId()) return false;
        if (this.getThId() != other.getThId()) return false;
        Object this$viVisitTime = this.getViVisitTime();
        Object other$viVisitTime = other.getViVisitTime();
        if (this$viVisitTime == null ? other$viVisitTime != null : !this$viVisitTime.equals(other$viVisitTime))
            return false;
        Object this$viLeaveTime = this.getViLeaveTime();
        Object other$viLeaveTime = other.getViLeaveTime();
        if (this$viLeaveTime == null ? other$viLeaveTime != null : !this$viLeaveTime.equals(other$viLeaveTime))
            return false;
        Object this$tcName = this.getTcName();
        Object other$tcName = other.getTcName();
        if (this$tcName == null ? other$tcName != null : !this$tcName.equals(other$tcName)) return false;
        Object this$tbName = this.getTbName();
        Object other$tbName = other.getTbName();
        if (this$tbName == null ? other$tbName != null : !this$tbName.equals(other$tbName)) return false;
        Object this$tbUnitNum = this.getTbUnitNum();
        Object other$tbUnitNum = other.getTbUnitNum();
        if (this$tbUnitNum == null ? other$tbUnitNum != null : !this$tbUnitNum.equals(other$tbUnitNum)) return false;
        Object this$thSerialNum = this.getThSerialNum();
        Object other$thSerialNum = other.getThSerialNum();
        if (this$thSerialNum == null ? other$thSerialNum != null : !this$thSerialNum.equals(other$thSerialNum))
            return false;
        Object this$viQrCodeUrl = this.getViQrCodeUrl();
        Object other$viQrCodeUrl = other.getViQrCodeUrl();
        if (this$viQrCodeUrl == null ? other$viQrCodeUrl != null : !this$viQrCodeUrl.equals(other$viQrCodeUrl))
            return false;
        Object this$viCollectPhotoUrl = this.getViCollectPhotoUrl();
        Object other$viCollectPhotoUrl = other.getViCollectPhotoUrl();
        if (this$viCollectPhotoUrl == null ? other$viCollectPhotoUrl != null : !this$viCollectPhotoUrl.equals(other$viCollectPhotoUrl))
            return false;
        return true;
    }

    /**
     * Starts at 1 and visits fields in the same order as equals. For each field it multiplies by
     * 59 and adds the int value, the object's hashCode, or 43 for null; int overflow simply wraps.
     * Example: viId 5 and a null viName give 1*59+5 = 64, then 64*59+43 = 3819.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getViId();
        Object $viName = this.getViName();
        result = result * 59 + ($viName == null ? 43 : $viName.hashCode());
        // With the default -1 this step subtracts one. Continuing the example, 3819*59 - 1 =
        // 225320.
        result = result * 59 + this.getViGender();
        result = result * 59 + this.getTcId();
        result = result * 59 + this.getTbId();
        result = result * 59 + this.getThId();
        Object $viVisitTime = this.getViVisitTime();
        result = result * 59 + ($viVisitTime == null ? 43 : $viVisitTime.hashCode());
        Object $viLeaveTime = this.getViLeaveTime();
        result = result * 59 + ($viLeaveTime == null ? 43 : $viLeaveTime.hashCode());
        Object $tcName = this.getTcName();
        result = result * 59 + ($tcName == null ? 43 : $tcName.hashCode());
        Object $tbName = this.getTbName();
        result = result * 59 + ($tbName == null ? 43 : $tbName.hashCode());
        Object $tbUnitNum = this.getTbUnitNum();
        result = result * 59 + ($tbUnitNum == null ? 43 : $tbUnitNum.hashCode());
        Object $thSerialNum = this.getThSerialNum();
        result = result * 59 + ($thSerialNum == null ? 43 : $thSerialNum.hashCode());
        Object $viQrCodeUrl = this.getViQrCodeUrl();
        result = result * 59 + ($viQrCodeUrl == null ? 43 : $viQrCodeUrl.hashCode());
        Object $viCollectPhotoUrl = this.getViCollectPhotoUrl();
        result = result * 59 + ($viCollectPhotoUrl == null ? 43 : $viCollectPhotoUrl.hashCode());
        return result;
    }

    /**
     * equals, hashCode and toString all read fields through these getters, so overriding a getter
     * in a subclass also changes their results.
     */
    public int getTbId() {
        return tbId;
    }

    public String getTbName() {
        return tbName;
    }

    public String getTbUnitNum() {
        return tbUnitNum;
    }

    public int getTcId() {
        return tcId;
    }

    public String getTcName() {
        return tcName;
    }

    public int getThId() {
        return thId;
    }

    public String getThSerialNum() {
        return thSerialNum;
    }

    public String getViCollectPhotoUrl() {
        return viCollectPhotoUrl;
    }

    public int getViGender() {
        return viGender;
    }

    public int getViId() {
        return viId;
    }

    public String getViLeaveTime() {
        return viLeaveTime;
    }

    public String getViName() {
        return viName;
    }

    public String getViQrCodeUrl() {
        return viQrCodeUrl;
    }

    public String getViVisitTime() {
        return viVisitTime;
    }

    /**
     * Setters store values without validation. Any change alters hashCode, so an instance used as
     * a key in a HashMap or member of a HashSet must not be modified while there.
     */
    public void setTbId(int tbId) {
        this.tbId = tbId;
    }

    public void setTbName(String tbName) {
        this.tbName = tbName;
    }

    public void setTbUnitNum(String tbUnitNum) {
        this.tbUnitNum = tbUnitNum;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public void setThId(int thId) {
        this.thId = thId;
    }

    public void setThSerialNum(String thSerialNum) {
        this.thSerialNum = thSerialNum;
    }

    public void setViCollectPhotoUrl(String viCollectPhotoUrl) {
        this.viCollectPhotoUrl = viCollectPhotoUrl;
    }

    public void setViGender(int viGender) {
        this.viGender = viGender;
    }

    public void setViId(int viId) {
        this.viId = viId;
    }

    public void setViLeaveTime(String viLeaveTime) {
        this.viLeaveTime = viLeaveTime;
    }

    public void setViName(String viName) {
        this.viName = viName;
    }

    public void setViQrCodeUrl(String viQrCodeUrl) {
        this.viQrCodeUrl = viQrCodeUrl;
    }

    public void setViVisitTime(String viVisitTime) {
        this.viVisitTime = viVisitTime;
    }

    /**
     * Joins all fields in declaration order. Null strings print as the text null, and nothing is
     * quoted or escaped, so a comma inside a name blurs field boundaries in the output.
     */
    @Override
    public String toString() {
        return "AppVisit(viId=" + this.getViId() + ", viName=" + this.getViName() + ", viGender=" + this.getViGender() + ", tcId=" + this.getTcId() + ", tbId=" + this.getTbId() + ", thId=" + this.getThId() + ", viVisitTime=" + this.getViVisitTime() + ", viLeaveTime=" + this.getViLeaveTime() + ", tcName=" + this.getTcName() + ", tbName=" + this.getTbName() + ", tbUnitNum=" + this.getTbUnitNum() + ", thSerialNum=" + this.getThSerialNum() + ", viQrCodeUrl=" + this.getViQrCodeUrl() + ", viCollectPhotoUrl=" + this.getViCollectPhotoUrl() + ")";
    }
}
