/*
 * Carries one discussion post: a title, content, photo, creation time, an audit status with its
 * date, the tcId it belongs to, and an aacId, with names held for display. Fields are public, and
 * getters and setters sit alongside them. Equals and hashCode rely on odId alone, and toString
 * prints all eleven fields.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * 线上讨论表(OnlineDiscussion)实体类
 */
public class OnlineDiscussion  extends BaseBean {

    public int odId;
    /** 所属小区 */
    public int tcId;
    public String odTitle;
    public String odContent;
    public String odPhoto;
    public String createTime;
    /** 0驳回 1通过 2待审核 */
    public int odAuditStatus;
    /**
     * The audit date is a string stored independently of odAuditStatus. Nothing in this class
     * keeps the two in step when the status changes.
     */
    public String odAuditDate;

    /**
     * The names are held alongside the ids aacId and tcId. The constructor takes them in a
     * different order, with aacId last, after both names.
     */
    public String aacName;
    public String tcName;
    public int aacId;

    /**
     * odId and tcId are adjacent int parameters, so swapping them compiles but breaks equality,
     * which reads only odId.
     */
    public OnlineDiscussion(int odId, int tcId, String odTitle, String odContent, String odPhoto, String createTime, int odAuditStatus, String odAuditDate, String aacName, String tcName, int aacId) {
        this.odId = odId;
        this.tcId = tcId;
        this.odTitle = odTitle;
        this.odContent = odContent;
        this.odPhoto = odPhoto;
        this.createTime = createTime;
        this.odAuditStatus = odAuditStatus;
        this.odAuditDate = odAuditDate;
        this.aacName = aacName;
        this.tcName = tcName;
        this.aacId = aacId;
    }

    /**
     * odId starts at 0 here, so instances from this constructor that have no id yet all compare
     * equal.
     */
    public OnlineDiscussion() {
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

    public String getOdAuditDate() {
        return odAuditDate;
    }

    public int getOdAuditStatus() {
        return odAuditStatus;
    }

    public String getOdContent() {
        return odContent;
    }

    public int getOdId() {
        return odId;
    }

    public String getOdPhoto() {
        return odPhoto;
    }

    public String getOdTitle() {
        return odTitle;
    }

    public int getTcId() {
        return tcId;
    }

    public String getTcName() {
        return tcName;
    }

    /**
     * hashCode is derived from odId as well, so hash collections follow this equality.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null) return false;
        // The class must match exactly, so subclasses are never equal to this type.
        if(OnlineDiscussion.class!=o.getClass()) return false;
        OnlineDiscussion onlineDiscussion = (OnlineDiscussion)o;
        if(this.getOdId() != onlineDiscussion.getOdId())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself; for example, odId 42 hashes to 42. Call setOdId only before
        // the object is placed in a hash collection.
        return getOdId();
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

    public void setOdAuditDate(String odAuditDate) {
        this.odAuditDate = odAuditDate;
    }

    public void setOdAuditStatus(int odAuditStatus) {
        this.odAuditStatus = odAuditStatus;
    }

    public void setOdContent(String odContent) {
        this.odContent = odContent;
    }

    public void setOdId(int odId) {
        this.odId = odId;
    }

    public void setOdPhoto(String odPhoto) {
        this.odPhoto = odPhoto;
    }

    public void setOdTitle(String odTitle) {
        this.odTitle = odTitle;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    @Override
    public String toString() {
        return "OnlineDiscussion(odId=" + this.getOdId() + ", tcId=" + this.getTcId() + ", odTitle=" + this.getOdTitle() + ", odContent=" + this.getOdContent() + ", odPhoto=" + this.getOdPhoto() + ", createTime=" + this.getCreateTime() + ", odAuditStatus=" + this.getOdAuditStatus() + ", odAuditDate=" + this.getOdAuditDate() + ", aacName=" + this.getAacName() + ", tcName=" + this.getTcName() + ", aacId=" + this.getAacId() + ")";
    }
}
