/*
 * Records one reported item: its content text, a photo link, a numeric type, an anonymity flag,
 * timestamps, and the street and department it is tied to, each held by both ID and name. Fields
 * are public and also exposed through getters and setters. Equality and hashing depend on deId
 * alone, and toString prints all eleven fields through their getters.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * @item 脏乱差曝光
 */

public class DirtyExposure extends BaseBean{
    public int deId;   //脏乱差ID
    public String deContent;   //脏乱差内容
    public String dePhoto; //图片链接
    public int deType;     //脏乱差类型
    /**
     * tcId and aacId hold the street and department IDs, while tcName and aacName below carry
     * their names; nothing in this class keeps an ID and its name in step.
     */
    public int tcId;       //连接到街道表
    public int aacId;      //连接到街道部门表
    public String createTime;  //创建时间
    public String updateTime;  //更新时间

    public String aacName; //归属部门名称
    public String tcName;  //街道名称

    /**
     * Stored as an int; the class itself places no limit on which values it takes.
     */
    public int deAnonymity; //是否匿名

/**
 * Identity is deId only; content, photo and the anonymity flag do not affect equality. hashCode is
 * derived from deId to match.
 */
public boolean equals(Object obj){
    if (this == obj)
        return true;
    if (obj == null)
        return false;
    // Matches the exact runtime class, so a subclass instance never equals a DirtyExposure with
    // the same deId.
    if (DirtyExposure.class != obj.getClass())
        return false;
    DirtyExposure dirtyExposure = (DirtyExposure)obj;
    // Since deId defaults to 0, reports built with the empty constructor and never given an ID are
    // all equal.
    if (getDeId() != dirtyExposure.getDeId())
        return false;
    return true;
}

@Override
public int hashCode() {
    return getDeId();
}

    public int getAacId() {
        return aacId;
    }

    public String getAacName() {
        return aacName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeAnonymity() {
        return deAnonymity;
    }

    public String getDeContent() {
        return deContent;
    }

    public int getDeId() {
        return deId;
    }

    public String getDePhoto() {
        return dePhoto;
    }

    public int getDeType() {
        return deType;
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

    public void setAacId(int aacId) {
        this.aacId = aacId;
    }

    public void setAacName(String aacName) {
        this.aacName = aacName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeAnonymity(int deAnonymity) {
        this.deAnonymity = deAnonymity;
    }

    public void setDeContent(String deContent) {
        this.deContent = deContent;
    }

    public void setDeId(int deId) {
        this.deId = deId;
    }

    public void setDePhoto(String dePhoto) {
        this.dePhoto = dePhoto;
    }

    public void setDeType(int deType) {
        this.deType = deType;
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
        return "DirtyExposure(deId=" + getDeId() + ", deContent=" + getDeContent() + ", dePhoto=" + getDePhoto() + ", deType=" + getDeType() + ", tcId=" + getTcId() + ", aacId=" + getAacId() + ", createTime=" + getCreateTime() + ", updateTime=" + getUpdateTime() + ", aacName=" + getAacName() + ", tcName=" + getTcName() + ", deAnonymity=" + getDeAnonymity() + ")";
    }

    public DirtyExposure() {
    }

    /**
     * Parameters follow field declaration order, with aacName before tcName; six are Strings, so
     * swapping two of them still compiles.
     */
    public DirtyExposure(int deId, String deContent, String dePhoto, int deType, int tcId, int aacId, String createTime, String updateTime, String aacName, String tcName, int deAnonymity) {
        this.deId = deId;
        this.deContent = deContent;
        this.dePhoto = dePhoto;
        this.deType = deType;
        this.tcId = tcId;
        this.aacId = aacId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.aacName = aacName;
        this.tcName = tcName;
        this.deAnonymity = deAnonymity;
    }

}
