/*
 * Describes one mediation record: a person's name, phone and ID card number, the mediation
 * subject, a photo link, timestamps and the street, held by both ID and name. Fields are public
 * and also reachable through getters and setters. Equality and hashing use cmrId only, so two
 * records with the same ID collapse to one HashSet entry. Instances come either empty from the
 * no-argument constructor, to be filled by setters, or fully populated from the ten-argument
 * constructor.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * @item 矛盾化解室
 */

public class ConflictMediationRoom extends BaseBean{
    public int cmrId;  //ID
    public String cmrName; //姓名
    public String cmrText; //调解主题
    public String cmrPhone; //手机号
    public String cmrIdCard;   //身份证号
    public String cmrPhoto;    //图片链接
    public String createTime;  //创建时间
    public String updateTime;  //更新时间
    /**
     * tcId and tcName are independent fields; setting one does not update the other.
     */
    public int tcId;   //连接到街道表
    public String tcName;  //街道名称


    /**
     * Equality rests only on cmrId; name, phone, ID card and the rest are ignored. hashCode is
     * derived from cmrId as well, so HashSet and HashMap lookups follow this equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact runtime classes, so a subclass instance never equals this class even with
        // a matching cmrId.
        if (ConflictMediationRoom.class != obj.getClass())
            return false;
        ConflictMediationRoom conflictMediationRoom = (ConflictMediationRoom)obj;
        // With cmrId defaulting to 0, records from the empty constructor that were never given an
        // ID all compare equal.
        if (getCmrId() != conflictMediationRoom.getCmrId())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return getCmrId();
    }

    public int getCmrId() {
        return cmrId;
    }

    public String getCmrIdCard() {
        return cmrIdCard;
    }

    public String getCmrName() {
        return cmrName;
    }

    public String getCmrPhone() {
        return cmrPhone;
    }

    public String getCmrPhoto() {
        return cmrPhoto;
    }

    public String getCmrText() {
        return cmrText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTcId() {
        return tcId;
    }

    public String getTcName() {
        return tcName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCmrId(int cmrId) {
        this.cmrId = cmrId;
    }

    public void setCmrIdCard(String cmrIdCard) {
        this.cmrIdCard = cmrIdCard;
    }

    public void setCmrName(String cmrName) {
        this.cmrName = cmrName;
    }

    public void setCmrPhone(String cmrPhone) {
        this.cmrPhone = cmrPhone;
    }

    public void setCmrPhoto(String cmrPhoto) {
        this.cmrPhoto = cmrPhoto;
    }

    public void setCmrText(String cmrText) {
        this.cmrText = cmrText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String toString() {
        // Builds the text through the getters and includes every field, cmrPhone and cmrIdCard
        // among them; null fields print as the word null through string concatenation.
        return "ConflictMediationRoom(cmrId=" + getCmrId() + ", cmrName=" + getCmrName() + ", cmrText=" + getCmrText() + ", cmrPhone=" + getCmrPhone() + ", cmrIdCard=" + getCmrIdCard() + ", cmrPhoto=" + getCmrPhoto() + ", createTime=" + getCreateTime() + ", updateTime=" + getUpdateTime() + ", tcId=" + getTcId() + ", tcName=" + getTcName() + ")";
    }

    public ConflictMediationRoom() {
    }

    /**
     * Arguments are positional and eight are Strings, so swapping two string arguments compiles
     * but stores values in the wrong fields; the order matches the field declarations.
     */
    public ConflictMediationRoom(int cmrId, String cmrName, String cmrText, String cmrPhone, String cmrIdCard, String cmrPhoto, String createTime, String updateTime, int tcId, String tcName) {
        this.cmrId = cmrId;
        this.cmrName = cmrName;
        this.cmrText = cmrText;
        this.cmrPhone = cmrPhone;
        this.cmrIdCard = cmrIdCard;
        this.cmrPhoto = cmrPhoto;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.tcId = tcId;
        this.tcName = tcName;
    }
}
