/*
 * A mutable data holder for one account: identity-document details, contact data, photo and
 * code-image references, a soft-delete flag, two relation ids and a list of associated Community
 * objects. Every field is public and also has a plain getter and setter, so callers may read or
 * write either way with the same effect. No method validates, converts or copies anything; the
 * bean only carries values between layers.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.List;

/**
 * Nothing here constrains field values, so any check for required fields or formats must happen in
 * the code that fills the bean.
 */
public class Aaccount extends BaseBean {
    /**
     * Both timestamps are kept as raw strings, so no parsing or time-zone handling happens here
     * and their format is whatever the producer wrote.
     */
    public String createTime;
    public String upStringTime;
    /**
     * An int, so an account built without calling setAacId reports id 0.
     */
    public int aacId;//主键id
    public String aacCode;//身份证字段id
    public String aacPassword;//密码
    public String aacName;//姓名
    public String aacPic;//二维码
    public String aacPhoto;//照片
    public String aacPhone;//电话
    public String aacCardNum;//身份证号
    /**
     * Any int is accepted; nothing here limits the card type to known values.
     */
    public int aacCardType;//身份证类型
    public String aacSex;//性别
    public String aacWorkUnits;//工作单位
    public String aacNative;//籍贯
    public String aacEthnic;//民族
    public String aacPoliticalOutlook;//政治面貌
    /**
     * Declared as an int with no range check, so the setter also accepts values other than 1 and
     * 0.
     */
    public int deleteStatus;// 软删除 1有效 0无效
    public String toId;
    public String tcId;

    /**
     * Null until set; the bean keeps whatever list reference it is given.
     */
    public List<Community> communities;

    public String getAacCardNum() {
        return aacCardNum;
    }

    public int getAacCardType() {
        return aacCardType;
    }

    public String getAacCode() {
        return aacCode;
    }

    public String getAacEthnic() {
        return aacEthnic;
    }

    public int getAacId() {
        return aacId;
    }

    public String getAacName() {
        return aacName;
    }

    public String getAacNative() {
        return aacNative;
    }

    public String getAacPassword() {
        return aacPassword;
    }

    public String getAacPhone() {
        return aacPhone;
    }

    public String getAacPhoto() {
        return aacPhoto;
    }

    public String getAacPic() {
        return aacPic;
    }

    public String getAacPoliticalOutlook() {
        return aacPoliticalOutlook;
    }

    public String getAacSex() {
        return aacSex;
    }

    public String getAacWorkUnits() {
        return aacWorkUnits;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this bean's
     * list.
     */
    public List<Community> getCommunities() {
        return communities;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public String getTcId() {
        return tcId;
    }

    public String getToId() {
        return toId;
    }

    public String getUpStringTime() {
        return upStringTime;
    }

    public void setAacCardNum(String aacCardNum) {
        this.aacCardNum = aacCardNum;
    }

    public void setAacCardType(int aacCardType) {
        this.aacCardType = aacCardType;
    }

    public void setAacCode(String aacCode) {
        this.aacCode = aacCode;
    }

    public void setAacEthnic(String aacEthnic) {
        this.aacEthnic = aacEthnic;
    }

    public void setAacId(int aacId) {
        this.aacId = aacId;
    }

    public void setAacName(String aacName) {
        this.aacName = aacName;
    }

    public void setAacNative(String aacNative) {
        this.aacNative = aacNative;
    }

    public void setAacPassword(String aacPassword) {
        this.aacPassword = aacPassword;
    }

    public void setAacPhone(String aacPhone) {
        this.aacPhone = aacPhone;
    }

    public void setAacPhoto(String aacPhoto) {
        this.aacPhoto = aacPhoto;
    }

    public void setAacPic(String aacPic) {
        this.aacPic = aacPic;
    }

    public void setAacPoliticalOutlook(String aacPoliticalOutlook) {
        this.aacPoliticalOutlook = aacPoliticalOutlook;
    }

    public void setAacSex(String aacSex) {
        this.aacSex = aacSex;
    }

    public void setAacWorkUnits(String aacWorkUnits) {
        this.aacWorkUnits = aacWorkUnits;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up here.
     */
    public void setCommunities(List<Community> communities) {
        this.communities = communities;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setTcId(String tcId) {
        this.tcId = tcId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setUpStringTime(String upStringTime) {
        this.upStringTime = upStringTime;
    }
}
