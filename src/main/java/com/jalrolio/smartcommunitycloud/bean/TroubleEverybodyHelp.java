/*
 * Holds one help request with its title, details, contact name and phone, community, photo,
 * submitting user and audit status as public fields, which the hand-written getters and setters
 * read and write directly. Identity rests on tehId alone: equals and hashCode both use only it, so
 * two records with the same id match whatever else differs. toString lists every field in
 * declaration order.
 */
package com.jalrolio.smartcommunitycloud.bean;

public class TroubleEverybodyHelp extends BaseBean {
    public int tehId;// 难事我帮你id
    public String tehTitle;// “难事我帮你”求助标题
    public String tehDetails;// “难事我帮你”内容详情
    public String tehName;// 联系人名称
    public String tehPhone;// 联系电话
    public int tcId;// 所属小区id
    public String createTime;// 创建时间
    public String updateTime;// 更新时间
    public String tcName;// 小区名称
    public String tehPhoto;// “难事我帮你”图片
    public int aacId;// 用户id
    public String aacName;// 用户名称
    public int tehAuditStatus;// 审核状态

    /**
     * Leaves every int at 0 and every String null; setters or direct field writes fill the record
     * afterwards.
     */
    public TroubleEverybodyHelp() {
    }

    /**
     * Sets all thirteen fields in one call in field declaration order; because several
     * neighbouring parameters share a type, swapping two of them still compiles.
     */
    public TroubleEverybodyHelp(int tehId, String tehTitle, String tehDetails, String tehName, String tehPhone, int tcId, String createTime, String updateTime, String tcName, String tehPhoto, int aacId, String aacName, int tehAuditStatus) {
        this.tehId = tehId;
        this.tehTitle = tehTitle;
        this.tehDetails = tehDetails;
        this.tehName = tehName;
        this.tehPhone = tehPhone;
        this.tcId = tcId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.tcName = tcName;
        this.tehPhoto = tehPhoto;
        this.aacId = aacId;
        this.aacName = aacName;
        this.tehAuditStatus = tehAuditStatus;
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

    public int getTcId() {
        return tcId;
    }

    public String getTcName() {
        return tcName;
    }

    public int getTehAuditStatus() {
        return tehAuditStatus;
    }

    public String getTehDetails() {
        return tehDetails;
    }

    public int getTehId() {
        return tehId;
    }

    public String getTehName() {
        return tehName;
    }

    public String getTehPhone() {
        return tehPhone;
    }

    public String getTehPhoto() {
        return tehPhoto;
    }

    public String getTehTitle() {
        return tehTitle;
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

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public void setTehAuditStatus(int tehAuditStatus) {
        this.tehAuditStatus = tehAuditStatus;
    }

    public void setTehDetails(String tehDetails) {
        this.tehDetails = tehDetails;
    }

    public void setTehId(int tehId) {
        this.tehId = tehId;
    }

    public void setTehName(String tehName) {
        this.tehName = tehName;
    }

    public void setTehPhone(String tehPhone) {
        this.tehPhone = tehPhone;
    }

    public void setTehPhoto(String tehPhoto) {
        this.tehPhoto = tehPhoto;
    }

    public void setTehTitle(String tehTitle) {
        this.tehTitle = tehTitle;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass is never equal to a TroubleEverybodyHelp, even with the same tehId.
        if (TroubleEverybodyHelp.class != o.getClass()) return false;
        TroubleEverybodyHelp other = (TroubleEverybodyHelp) o;
        // Only the id is compared: two records with tehId 7 but different titles are equal, and
        // two new records that both still hold the default 0 are equal too.
        if (this.getTehId() != other.getTehId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, so equal objects share a hash as hash-based collections require;
        // id 7 hashes to 7.
        return this.getTehId();
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null String field prints as the text null rather
        // than throwing.
        return "TroubleEverybodyHelp(tehId=" + this.getTehId() + ", tehTitle=" + this.getTehTitle() + ", tehDetails=" + this.getTehDetails() + ", tehName=" + this.getTehName() + ", tehPhone=" + this.getTehPhone() + ", tcId=" + this.getTcId() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", tcName=" + this.getTcName() + ", tehPhoto=" + this.getTehPhoto() + ", aacId=" + this.getAacId() + ", aacName=" + this.getAacName() + ", tehAuditStatus=" + this.getTehAuditStatus() + ")";
    }
}
