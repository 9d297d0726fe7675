/*
 * Carries one micro-module record: a title, content, photo, two timestamps, a type code, and two
 * related ids, each paired with a display name. Fields are public and can also be read and written
 * through getters and setters. Equality and hashing both rest on mpmId alone, and toString renders
 * every field through its getter.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * 微模块表(MicroModelPartyMembers)实体类
 */
public class MicroModelPartyMembers  extends BaseBean {
    /**
     * This is the only identity key, because equals and hashCode read nothing else. Two records
     * with the same mpmId but different text therefore compare equal.
     */
    public int mpmId;
    public String mpmTitle;
    public String mpmContent;
    public String mpmPhoto;
    /**
     * Both timestamps are plain strings, and this class does no parsing or ordering on them.
     */
    public String createTime;
    public String updateTime;
    /**
     * 0.党员风采
     1.党员先锋
     */
    public int mpmType;

    public int tcId;
    public int aacId;

    public String tcName;
    public String aacName;

    /**
     * Arguments follow field-declaration order. Several String and int parameters sit side by
     * side, so swapping two of the same type still compiles; callers must match this order
     * exactly.
     */
    public MicroModelPartyMembers(int mpmId, String mpmTitle, String mpmContent, String mpmPhoto, String createTime, String updateTime, int mpmType, int tcId, int aacId, String tcName, String aacName) {
        this.mpmId = mpmId;
        this.mpmTitle = mpmTitle;
        this.mpmContent = mpmContent;
        this.mpmPhoto = mpmPhoto;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.mpmType = mpmType;
        this.tcId = tcId;
        this.aacId = aacId;
        this.tcName = tcName;
        this.aacName = aacName;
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

    public String getMpmContent() {
        return mpmContent;
    }

    public int getMpmId() {
        return mpmId;
    }

    public String getMpmPhoto() {
        return mpmPhoto;
    }

    public String getMpmTitle() {
        return mpmTitle;
    }

    public int getMpmType() {
        return mpmType;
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

    /**
     * This constructor leaves mpmId at 0, so every instance built this way and never given an id
     * equals every other such instance.
     */
    public MicroModelPartyMembers() {
    }

    /**
     * hashCode is derived from mpmId as well, so hash-based collections treat equal instances as
     * one.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null) return false;
        // The exact class comparison, rather than instanceof, means a subclass instance never
        // equals a MicroModelPartyMembers, even with the same mpmId.
        if(MicroModelPartyMembers.class!=o.getClass()) return false;
        MicroModelPartyMembers microModelPartyMembers = (MicroModelPartyMembers)o;
        if(this.getMpmId() != microModelPartyMembers.getMpmId())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Returning the id directly keeps hashCode consistent with equals. If setMpmId changes the
        // id while the object sits in a HashSet or HashMap, the object stays in its old bucket and
        // lookups can no longer find it.
        return getMpmId();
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

    public void setMpmContent(String mpmContent) {
        this.mpmContent = mpmContent;
    }

    public void setMpmId(int mpmId) {
        this.mpmId = mpmId;
    }

    public void setMpmPhoto(String mpmPhoto) {
        this.mpmPhoto = mpmPhoto;
    }

    public void setMpmTitle(String mpmTitle) {
        this.mpmTitle = mpmTitle;
    }

    public void setMpmType(int mpmType) {
        this.mpmType = mpmType;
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
        // Null string fields print as the word null, for example mpmTitle=null.
        return "MicroModelPartyMembers(mpmId=" + this.getMpmId() + ", mpmTitle=" + this.getMpmTitle() + ", mpmContent=" + this.getMpmContent() + ", mpmPhoto=" + this.getMpmPhoto() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", mpmType=" + this.getMpmType() + ", tcId=" + this.getTcId() + ", aacId=" + this.getAacId() + ", tcName=" + this.getTcName() + ", aacName=" + this.getAacName() + ")";
    }
}
