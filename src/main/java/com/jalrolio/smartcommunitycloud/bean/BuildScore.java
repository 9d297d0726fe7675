/*
 * Carries one building row together with a Community object, a list of House objects, and a score
 * entry made of tohId, toName, score, toPhoto and tcName. All eighteen fields are public and
 * mutable, and each has a getter and setter. equals, hashCode and toString walk the same eighteen
 * fields in the same order. Because community and houses take part, comparing, hashing or printing
 * a BuildScore also calls equals, hashCode or toString on the Community and on the House elements.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.List;

/**
 * 楼宇评分
 */
public class BuildScore  extends BaseBean {
    /**
     * 主键
     */
    public int tbId;
    /**
     * 小区
     */
    public  int tcId;
    /**
     * 期号
     */
    public int tbPeriod;
    /**
     * 楼宇号
     */
    public  String tbUnitNum;
    /**
     * 楼宇名称
     */
    public  String tbName;
    /**
     * 幢号
     */
    public String tbNum;
    /**
     * 楼宇编码
     */
    public String tbNumber;
    /**
     * 电梯数量
     */
    public int tbElevator;
    /**
     * 状态
     */
    public int tbStatus;
    /**
     * 创建时间
     */
    public String tbCreatTime;
    /**
     * 更新时间
     */
    public String tbUpdateTime;
    /**
     * 小区对象
     */
    public Community community;
    /**
     * 房屋集合
     */
    public List<House> houses;
    /**
     * 维度
     */
    public int tohId;
    /**
     * These strings may be null. equals treats a null as matching only another null, and hashCode
     * counts it as 43.
     */
    public String toName;
    /**
     * A plain double with no range check; it is 0.0 after the no-argument constructor.
     */
    public double score;
    public String toPhoto;
    /**
     * Stored beside tcId and compared on its own. equals checks it independently of both tcId and
     * the community object.
     */
    public  String tcName;

    /**
     * All ints and score start at zero and all references at null, including houses. Callers of
     * getHouses must therefore expect null rather than an empty list.
     */
    public BuildScore() {
    }

    /**
     * Keeps the passed Community and List references themselves. Later changes made through the
     * caller's list show up in this bean and in its hashCode.
     */
    public BuildScore(int tbId, int tcId, int tbPeriod, String tbUnitNum, String tbName, String tbNum, String tbNumber, int tbElevator, int tbStatus, String tbCreatTime, String tbUpdateTime, Community community, List<House> houses, int tohId, String toName, double score, String toPhoto, String tcName) {
        this.tbId = tbId;
        this.tcId = tcId;
        this.tbPeriod = tbPeriod;
        this.tbUnitNum = tbUnitNum;
        this.tbName = tbName;
        this.tbNum = tbNum;
        this.tbNumber = tbNumber;
        this.tbElevator = tbElevator;
        this.tbStatus = tbStatus;
        this.tbCreatTime = tbCreatTime;
        this.tbUpdateTime = tbUpdateTime;
        this.community = community;
        this.houses = houses;
        this.tohId = tohId;
        this.toName = toName;
        this.score = score;
        this.toPhoto = toPhoto;
        this.tcName = tcName;
    }

    /**
     * Called on the other object from equals, so a subclass that narrows this check keeps equality
     * symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof BuildScore;
    }

    /**
     * Identity, type and canEqual checks come first, then fields in declaration order, returning
     * false at the first mismatch. Reference fields use null-safe equals; int fields use !=.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BuildScore)) return false;
        BuildScore other = (BuildScore) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getTbId() != other.getTbId()) return false;
        if (this.getTcId() != other.getTcId()) return false;
        if (this.getTbPeriod() != other.getTbPeriod()) return false;
        Object this$tbUnitNum = this.getTbUnitNum();
        Object other$tbUnitNum = other.getTbUnitNum();
        if (this$tbUnitNum == null ? other$tbUnitNum != null : !this$tbUnitNum.equals(other$tbUnitNum)) return false;
        Object this$tbName = this.getTbName();
        Object other$tbName = other.getTbName();
        if (this$tbName == null ? other$tbName != null : !this$tbName.equals(other$tbName)) return false;
        Object this$tbNum = this.getTbNum();
        Object other$tbNum = other.getTbNum();
        if (this$tbNum == null ? other$tbNum != null : !this$tbNum.equals(other$tbNum)) return false;
        Object this$tbNumber = this.getTbNumber();
        Object other$tbNumber = other.getTbNumber();
        if (this$tbNumber == null ? other$tbNumber != null : !this$tbNumber.equals(other$tbNumber)) return false;
        if (this.getTbElevator() != other.getTbElevator()) return false;
        if (this.getTbStatus() != other.getTbStatus()) return false;
        Object this$tbCreatTime = this.getTbCreatTime();
        Object other$tbCreatTime = other.getTbCreatTime();
        if (this$tbCreatTime == null ? other$tbCreatTime != null : !this$tbCreatTime.equals(other$tbCreatTime))
            return false;
        Object this$tbUpdateTime = this.getTbUpdateTime();
        Object other$tbUpdateTime = other.getTbUpdateTime();
        if (this$tbUpdateTime == null ? other$tbUpdateTime != null : !this$tbUpdateTime.equals(other$tbUpdateTime))
            return false;
        Object this$community = this.getCommunity();
        Object other$community = other.getCommunity();
        // Delegates to Community.equals, so the result depends on how that class defines equality.
        if (this$community == null ? other$community != null : !this$community.equals(other$community)) return false;
        Object this$houses = this.getHouses();
        Object other$houses = other.getHouses();
        // List.equals needs the same size and pairwise-equal House elements in the same order. A
        // null list equals only another null, never an empty list.
        if (this$houses == null ? other$houses != null : !this$houses.equals(other$houses)) return false;
        if (this.getTohId() != other.getTohId()) return false;
        Object this$toName = this.getToName();
        Object other$toName = other.getToName();
        if (this$toName == null ? other$toName != null : !this$toName.equals(other$toName)) return false;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // stays consistent with the bit-based hashing below.
        if (Double.compare(this.getScore(), other.getScore()) != 0) return false;
        Object this$toPhoto = this.getToPhoto();
        Object other$toPhoto = other.getToPhoto();
        if (this$toPhoto == null ? other$toPhoto != null : !this$toPhoto.equals(other$toPhoto)) return false;
        Object this$tcName = this.getTcName();
        Object other$tcName = other.getTcName();
        if (this$tcName == null ? other$tcName != null : !this$tcName.equals(other$tcName)) return false;
        return true;
    }

    /**
     * Uses the same multiply-by-59 scheme and field order as equals, with 43 for null references.
     * score is hashed from its IEEE bit pattern rather than its numeric value.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getTbId();
        result = result * 59 + this.getTcId();
        result = result * 59 + this.getTbPeriod();
        Object $tbUnitNum = this.getTbUnitNum();
        result = result * 59 + ($tbUnitNum == null ? 43 : $tbUnitNum.hashCode());
        Object $tbName = this.getTbName();
        result = result * 59 + ($tbName == null ? 43 : $tbName.hashCode());
        Object $tbNum = this.getTbNum();
        result = result * 59 + ($tbNum == null ? 43 : $tbNum.hashCode());
        Object $tbNumber = this.getTbNumber();
        result = result * 59 + ($tbNumber == null ? 43 : $tbNumber.hashCode());
        result = result * 59 + this.getTbElevator();
        result = result * 59 + this.getTbStatus();
        Object $tbCreatTime = this.getTbCreatTime();
        result = result * 59 + ($tbCreatTime == null ? 43 : $tbCreatTime.hashCode());
        Object $tbUpdateTime = this.getTbUpdateTime();
        result = result * 59 + ($tbUpdateTime == null ? 43 : $tbUpdateTime.hashCode());
        Object $community = this.getCommunity();
        result = result * 59 + ($community == null ? 43 : $community.hashCode());
        Object $houses = this.getHouses();
        // List.hashCode combines the hashCode of every House, so hashing a building costs one pass
        // over the whole list.
        result = result * 59 + ($houses == null ? 43 : $houses.hashCode());
        result = result * 59 + this.getTohId();
        Object $toName = this.getToName();
        result = result * 59 + ($toName == null ? 43 : $toName.hashCode());
        // Folds the 64-bit pattern into 32 bits by XORing the high half into the low half. For
        // score 1.0 the bits are 0x3FF0000000000000, so the added value is 0x3FF00000.
        long $score = Double.doubleToLongBits(this.getScore());
        result = result * 59 + (int) ($score >>> 32 ^ $score);
        Object $toPhoto = this.getToPhoto();
        result = result * 59 + ($toPhoto == null ? 43 : $toPhoto.hashCode());
        Object $tcName = this.getTcName();
        result = result * 59 + ($tcName == null ? 43 : $tcName.hashCode());
        return result;
    }

    public Community getCommunity() {
        return community;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing houses through it changes
     * this bean's equals and hashCode results.
     */
    public List<House> getHouses() {
        return houses;
    }

    public double getScore() {
        return score;
    }

    public String getTbCreatTime() {
        return tbCreatTime;
    }

    public int getTbElevator() {
        return tbElevator;
    }

    public int getTbId() {
        return tbId;
    }

    public String getTbName() {
        return tbName;
    }

    public String getTbNum() {
        return tbNum;
    }

    public String getTbNumber() {
        return tbNumber;
    }

    public int getTbPeriod() {
        return tbPeriod;
    }

    public int getTbStatus() {
        return tbStatus;
    }

    public String getTbUnitNum() {
        return tbUnitNum;
    }

    public String getTbUpdateTime() {
        return tbUpdateTime;
    }

    public int getTcId() {
        return tcId;
    }

    public String getTcName() {
        return tcName;
    }

    public String getToName() {
        return toName;
    }

    public String getToPhoto() {
        return toPhoto;
    }

    public int getTohId() {
        return tohId;
    }

    /**
     * Setters assign without validation or copying. Mutating a bean held in a hash-based
     * collection breaks lookups, because its hash changes.
     */
    public void setCommunity(Community community) {
        this.community = community;
    }

    public void setHouses(List<House> houses) {
        this.houses = houses;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTbCreatTime(String tbCreatTime) {
        this.tbCreatTime = tbCreatTime;
    }

    public void setTbElevator(int tbElevator) {
        this.tbElevator = tbElevator;
    }

    public void setTbId(int tbId) {
        this.tbId = tbId;
    }

    public void setTbName(String tbName) {
        this.tbName = tbName;
    }

    public void setTbNum(String tbNum) {
        this.tbNum = tbNum;
    }

    public void setTbNumber(String tbNumber) {
        this.tbNumber = tbNumber;
    }

    public void setTbPeriod(int tbPeriod) {
        this.tbPeriod = tbPeriod;
    }

    public void setTbStatus(int tbStatus) {
        this.tbStatus = tbStatus;
    }

    public void setTbUnitNum(String tbUnitNum) {
        this.tbUnitNum = tbUnitNum;
    }

    public void setTbUpdateTime(String tbUpdateTime) {
        this.tbUpdateTime = tbUpdateTime;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToPhoto(String toPhoto) {
        this.toPhoto = toPhoto;
    }

    public void setTohId(int tohId) {
        this.tohId = tohId;
    }

    /**
     * Also prints community and the full houses list through their own toString, so output length
     * grows with the number of houses.
     */
    @Override
    public String toString() {
        return "BuildScore(tbId=" + this.getTbId() + ", tcId=" + this.getTcId() + ", tbPeriod=" + this.getTbPeriod() + ", tbUnitNum=" + this.getTbUnitNum() + ", tbName=" + this.getTbName() + ", tbNum=" + this.getTbNum() + ", tbNumber=" + this.getTbNumber() + ", tbElevator=" + this.getTbElevator() + ", tbStatus=" + this.getTbStatus() + ", tbCreatTime=" + this.getTbCreatTime() + ", tbUpdateTime=" + this.getTbUpdateTime() + ", community=" + this.getCommunity() + ", houses=" + this.getHouses() + ", tohId=" + this.getTohId() + ", toName=" + this.getToName() + ", score=" + this.getScore() + ", toPhoto=" + this.getToPhoto() + ", tcName=" + this.getTcName() + ")";
    }
}
