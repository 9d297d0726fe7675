/*
 * Carries one temporary-vehicle charging rule as plain mutable state: free, fixed and overtime
 * durations kept as strings, the matching amounts and a cap as BigDecimal, plus two int ids, a
 * parking number and an exit timeout. Nothing here computes a fee; the class only stores values
 * for other code to read. Fields are public and mirrored by getters and setters, and equals,
 * hashCode and toString all read through the getters, so a subclass overriding a getter changes
 * all three. Equality is by value over the fields declared here and does not call the superclass's
 * equals.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.math.BigDecimal;

/**
 * 临时车
 */
public class CarChargeTemporaryNorm extends BaseBean {
    /**
     * Defaults to 0 under the no-arg constructor, and equals treats that 0 like any other id.
     */
    public int id;

    //免费时长
    public String freeParkTime;

    //固定时长
    public String fixedTime;

    //固定时长收费
    public BigDecimal fixedMoney;

    //超过时长时间
    public String beyondTime;

    //超过时长金额
    public BigDecimal beyondMoney;

    //最高金额
    public BigDecimal maxSumMoney;

    public int tcId;

    //异常金额
    public BigDecimal abnormalOrderMoney;

    public String parkNum;

    //出场超时时间
    public String chargeOutTime;


    /**
     * Leaves every reference field null and both ints 0 until the setters or public fields fill
     * them.
     */
    public CarChargeTemporaryNorm() {
    }

    /**
     * Assigns each argument straight to its field with no validation, so nulls are accepted.
     */
    public CarChargeTemporaryNorm(int id, String freeParkTime, String fixedTime, BigDecimal fixedMoney, String beyondTime, BigDecimal beyondMoney, BigDecimal maxSumMoney, int tcId, BigDecimal abnormalOrderMoney, String parkNum, String chargeOutTime) {
        this.id = id;
        this.freeParkTime = freeParkTime;
        this.fixedTime = fixedTime;
        this.fixedMoney = fixedMoney;
        this.beyondTime = beyondTime;
        this.beyondMoney = beyondMoney;
        this.maxSumMoney = maxSumMoney;
        this.tcId = tcId;
        this.abnormalOrderMoney = abnormalOrderMoney;
        this.parkNum = parkNum;
        this.chargeOutTime = chargeOutTime;
    }

    public int getId() {
        return id;
    }

    public String getFreeParkTime() {
        return freeParkTime;
    }

    public String getFixedTime() {
        return fixedTime;
    }

    public BigDecimal getFixedMoney() {
        return fixedMoney;
    }

    public String getBeyondTime() {
        return beyondTime;
    }

    public BigDecimal getBeyondMoney() {
        return beyondMoney;
    }

    public BigDecimal getMaxSumMoney() {
        return maxSumMoney;
    }

    public int getTcId() {
        return tcId;
    }

    public BigDecimal getAbnormalOrderMoney() {
        return abnormalOrderMoney;
    }

    public String getParkNum() {
        return parkNum;
    }

    public String getChargeOutTime() {
        return chargeOutTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFreeParkTime(String freeParkTime) {
        this.freeParkTime = freeParkTime;
    }

    public void setFixedTime(String fixedTime) {
        this.fixedTime = fixedTime;
    }

    public void setFixedMoney(BigDecimal fixedMoney) {
        this.fixedMoney = fixedMoney;
    }

    public void setBeyondTime(String beyondTime) {
        this.beyondTime = beyondTime;
    }

    public void setBeyondMoney(BigDecimal beyondMoney) {
        this.beyondMoney = beyondMoney;
    }

    public void setMaxSumMoney(BigDecimal maxSumMoney) {
        this.maxSumMoney = maxSumMoney;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public void setAbnormalOrderMoney(BigDecimal abnormalOrderMoney) {
        this.abnormalOrderMoney = abnormalOrderMoney;
    }

    public void setParkNum(String parkNum) {
        this.parkNum = parkNum;
    }

    public void setChargeOutTime(String chargeOutTime) {
        this.chargeOutTime = chargeOutTime;
    }

    /**
     * Checks identity, then type, then asks the other object's canEqual, so a subclass that
     * narrows canEqual makes the comparison fail whichever side calls it. Fields are then compared
     * in declaration order and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CarChargeTemporaryNorm)) return false;
        final CarChargeTemporaryNorm other = (CarChargeTemporaryNorm) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getId() != other.getId()) return false;
        final Object this$freeParkTime = this.getFreeParkTime();
        final Object other$freeParkTime = other.getFreeParkTime();
        // A null here matches only a null on the other side; otherwise String.equals decides.
        if (this$freeParkTime == null ? other$freeParkTime != null : !this$freeParkTime.equals(other$freeParkTime))
            return false;
        final Object this$fixedTime = this.getFixedTime();
        final Object other$fixedTime = other.getFixedTime();
        if (this$fixedTime == null ? other$fixedTime != null : !this$fixedTime.equals(other$fixedTime)) return false;
        final Object this$fixedMoney = this.getFixedMoney();
        final Object other$fixedMoney = other.getFixedMoney();
        if (this$fixedMoney == null ? other$fixedMoney != null : !this$fixedMoney.equals(other$fixedMoney))
            return false;
        final Object this$beyondTime = this.getBeyondTime();
        final Object other$beyondTime = other.getBeyondTime();
        if (this$beyondTime == null ? other$beyondTime != null : !this$beyondTime.equals(other$beyondTime))
            return false;
        final Object this$beyondMoney = this.getBeyondMoney();
        final Object other$beyondMoney = other.getBeyondMoney();
        if (this$beyondMoney == null ? other$beyondMoney != null : !this$beyondMoney.equals(other$beyondMoney))
            return false;
        final Object this$maxSumMoney = this.getMaxSumMoney();
        final Object other$maxSumMoney = other.getMaxSumMoney();
        if (this$maxSumMoney == null ? other$maxSumMoney != null : !this$maxSumMoney.equals(other$maxSumMoney))
            return false;
        // Compared as a primitive, so two unset (0) values match.
        if (this.getTcId() != other.getTcId()) return false;
        final Object this$abnormalOrderMoney = this.getAbnormalOrderMoney();
        final Object other$abnormalOrderMoney = other.getAbnormalOrderMoney();
        if (this$abnormalOrderMoney == null ? other$abnormalOrderMoney != null : !this$abnormalOrderMoney.equals(other$abnormalOrderMoney))
            return false;
        final Object this$parkNum = this.getParkNum();
        final Object other$parkNum = other.getParkNum();
        if (this$parkNum == null ? other$parkNum != null : !this$parkNum.equals(other$parkNum)) return false;
        final Object this$chargeOutTime = this.getChargeOutTime();
        final Object other$chargeOutTime = other.getChargeOutTime();
        if (this$chargeOutTime == null ? other$chargeOutTime != null : !this$chargeOutTime.equals(other$chargeOutTime))
            return false;
        return true;
    }

    /**
     * Called on the other object from equals; a subclass that overrides this to require its own
     * type stops instances of this class from equalling it.
     */
    public boolean canEqual(Object other) {
        return other instanceof CarChargeTemporaryNorm;
    }

    /**
     * Folds the same fields as equals, in the same order, into a running int: multiply by 59, add
     * the field's hash, with 43 standing in for null, and overflow wraps silently. Example: id=1
     * gives 1*59+1=60, then a null freeParkTime gives 60*59+43=3583. Objects that are equal
     * therefore always hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getId();
        final Object $freeParkTime = this.getFreeParkTime();
        result = result * PRIME + ($freeParkTime == null ? 43 : $freeParkTime.hashCode());
        final Object $fixedTime = this.getFixedTime();
        result = result * PRIME + ($fixedTime == null ? 43 : $fixedTime.hashCode());
        final Object $fixedMoney = this.getFixedMoney();
        result = result * PRIME + ($fixedMoney == null ? 43 : $fixedMoney.hashCode());
        final Object $beyondTime = this.getBeyondTime();
        result = result * PRIME + ($beyondTime == null ? 43 : $beyondTime.hashCode());
        final Object $beyondMoney = this.getBeyondMoney();
        result = result * PRIME + ($beyondMoney == null ? 43 : $beyondMoney.hashCode());
        final Object $maxSumMoney = this.getMaxSumMoney();
        result = result * PRIME + ($maxSumMoney == null ? 43 : $maxSumMoney.hashCode());
        result = result * PRIME + this.getTcId();
        final Object $abnormalOrderMoney = this.getAbnormalOrderMoney();
        result = result * PRIME + ($abnormalOrderMoney == null ? 43 : $abnormalOrderMoney.hashCode());
        final Object $parkNum = this.getParkNum();
        result = result * PRIME + ($parkNum == null ? 43 : $parkNum.hashCode());
        final Object $chargeOutTime = this.getChargeOutTime();
        result = result * PRIME + ($chargeOutTime == null ? 43 : $chargeOutTime.hashCode());
        return result;
    }

    /**
     * Lists every field by name in declaration order; null references print as "null" and amounts
     * keep their scale, so 5.00 stays 5.00.
     */
    @Override
    public String toString() {
        return "CarChargeTemporaryNorm(id=" + this.getId() + ", freeParkTime=" + this.getFreeParkTime() + ", fixedTime=" + this.getFixedTime() + ", fixedMoney=" + this.getFixedMoney() + ", beyondTime=" + this.getBeyondTime() + ", beyondMoney=" + this.getBeyondMoney() + ", maxSumMoney=" + this.getMaxSumMoney() + ", tcId=" + this.getTcId() + ", abnormalOrderMoney=" + this.getAbnormalOrderMoney() + ", parkNum=" + this.getParkNum() + ", chargeOutTime=" + this.getChargeOutTime() + ")";
    }
}
