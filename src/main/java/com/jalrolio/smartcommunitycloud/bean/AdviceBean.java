/*
 * A notice-or-suggestion record: title, text, type code, optional photo, the publisher's id and
 * name, the proposer's id and name, community name, anonymity flag and two time strings. Equality
 * and hashing use aId alone, so two records with the same aId count as one in any hash-based
 * collection. It can be filled through the no-argument constructor and setters, or all at once
 * through the full constructor.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * @Description: 提意见 和建议
 */
public class AdviceBean extends BaseBean {
     public int aId;/** 不需要数据库创建 */
     public String aName;/** 通知名称 */
     public String aText;/** 通知内容 */
     public int aacId;/** 发布人id  */
     public String aacName;/** 发布人姓名 */
     public String aPhoto;/** 通知照片，可有可无  */
     public int aType;/** 通知类型（通告、表扬、批评、禁止、建议）0:诉求;1通告;2:表扬;3:批评;4:禁止;5:建议; */
     public int pbId;/** 提出意见人id */
     public String createTime;/** 创建时间 */
     public String updateTime;/** 修改时间 */
     public String tcName; /** 社区名称 */
     public String pbName; /** 提出意见人姓名 */
     public int aIsAnonymous;/** 是否匿名 */

    /**
     * Leaves aId at 0, so all beans built this way and never given an id are equal to one another.
     */
    public AdviceBean() {
    }

    /**
     * Copies each argument into its field in order; nothing is validated, including aType and
     * aIsAnonymous.
     */
    public AdviceBean(int aId, String aName, String aText, int aacId, String aacName, String aPhoto, int aType, int pbId, String createTime, String updateTime, String tcName, String pbName, int aIsAnonymous) {
        this.aId = aId;
        this.aName = aName;
        this.aText = aText;
        this.aacId = aacId;
        this.aacName = aacName;
        this.aPhoto = aPhoto;
        this.aType = aType;
        this.pbId = pbId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.tcName = tcName;
        this.pbName = pbName;
        this.aIsAnonymous = aIsAnonymous;
    }

    /**
     * Identity is decided by aId alone, and getClass excludes subclasses. hashCode is derived
     * from aId, so equal beans share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this==o) return true;
        // Rejecting null first keeps the getClass call on the next line from throwing.
        if (o==null) return false;
        if (AdviceBean.class!=o.getClass()) return false;
        AdviceBean that= (AdviceBean) o;
        // Other fields are ignored: two records with aId 12 but different text or type are equal.
        return aId==that.getAId();

    }

    @Override
    public int hashCode() {
        // Returning aId directly keeps the hash consistent with equals; aId 12 hashes to 12.
        return aId;
    }

    public int getAId() {
        return aId;
    }

    /**
     * Returned as a raw int; no field or method here hides names based on it.
     */
    public int getAIsAnonymous() {
        return aIsAnonymous;
    }

    public String getAName() {
        return aName;
    }

    public String getAPhoto() {
        return aPhoto;
    }

    public String getAText() {
        return aText;
    }

    /**
     * Returns the stored code without checking it against the 0–5 range listed for this field.
     */
    public int getAType() {
        return aType;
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

    public int getPbId() {
        return pbId;
    }

    public String getPbName() {
        return pbName;
    }

    public String getTcName() {
        return tcName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAId(int aId) {
        this.aId = aId;
    }

    public void setAIsAnonymous(int aIsAnonymous) {
        this.aIsAnonymous = aIsAnonymous;
    }

    public void setAName(String aName) {
        this.aName = aName;
    }

    public void setAPhoto(String aPhoto) {
        this.aPhoto = aPhoto;
    }

    public void setAText(String aText) {
        this.aText = aText;
    }

    public void setAType(int aType) {
        this.aType = aType;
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

    public void setPbId(int pbId) {
        this.pbId = pbId;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Prints pbName and every other field regardless of aIsAnonymous, so anonymity must be
     * enforced by whatever displays the record.
     */
    public String toString() {
        return "AdviceBean(aId=" + this.getAId() + ", aName=" + this.getAName() + ", aText=" + this.getAText() + ", aacId=" + this.getAacId() + ", aacName=" + this.getAacName() + ", aPhoto=" + this.getAPhoto() + ", aType=" + this.getAType() + ", pbId=" + this.getPbId() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", tcName=" + this.getTcName() + ", pbName=" + this.getPbName() + ", aIsAnonymous=" + this.getAIsAnonymous() + ")";
    }
}
