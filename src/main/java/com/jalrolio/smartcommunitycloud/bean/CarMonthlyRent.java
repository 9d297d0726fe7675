/*
 * Holds one monthly-rent charge option: an id, a name, a BigDecimal amount, creation and update
 * timestamps as text, and tcId. It is a mutable value holder with public fields, getters and void
 * setters. equals and hashCode treat two instances as equal only when all six fields match, and
 * canEqual keeps the check symmetric when subclasses are involved.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.math.BigDecimal;

public class CarMonthlyRent extends BaseBean {
    public int id;

    public String chargeName;

    /**
     * Compared with BigDecimal.equals, so 100 and 100.00 count as different charges.
     */
    public BigDecimal chargeMoney;

    public String creatTime;

    /**
     * Part of equality, so a copy whose updateTime changed no longer equals its earlier snapshot.
     */
    public String updateTime;

    public int tcId;

    public CarMonthlyRent() {
    }

    public CarMonthlyRent(int id, String chargeName, BigDecimal chargeMoney, String creatTime, String updateTime, int tcId) {
        this.id = id;
        this.chargeName = chargeName;
        this.chargeMoney = chargeMoney;
        this.creatTime = creatTime;
        this.updateTime = updateTime;
        this.tcId = tcId;
    }

    /**
     * Checks identity, type and the other object's canEqual, then each field in order; nulls match
     * only nulls.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CarMonthlyRent)) return false;
        final CarMonthlyRent other = (CarMonthlyRent) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getId() != other.getId()) return false;
        final Object this$chargeName = this.getChargeName();
        final Object other$chargeName = other.getChargeName();
        if (this$chargeName == null ? other$chargeName != null : !this$chargeName.equals(other$chargeName))
            return false;
        final Object this$chargeMoney = this.getChargeMoney();
        final Object other$chargeMoney = other.getChargeMoney();
        if (this$chargeMoney == null ? other$chargeMoney != null : !this$chargeMoney.equals(other$chargeMoney))
            return false;
        final Object this$creatTime = this.getCreatTime();
        final Object other$creatTime = other.getCreatTime();
        if (this$creatTime == null ? other$creatTime != null : !this$creatTime.equals(other$creatTime)) return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        if (this.getTcId() != other.getTcId()) return false;
        return true;
    }

    /**
     * A subclass overriding this to require its own type stops equality with plain CarMonthlyRent
     * instances from either side.
     */
    public boolean canEqual(Object other) {
        return other instanceof CarMonthlyRent;
    }

    /**
     * Multiplies by 59 and adds each field's hash, with 43 for null. Example: id=1, all references
     * null and tcId=0 run 60, 3583, 211440, 12475003, 736025220, and the last step 736025220*59
     * overflows int and wraps to 475815020.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getId();
        final Object $chargeName = this.getChargeName();
        result = result * PRIME + ($chargeName == null ? 43 : $chargeName.hashCode());
        final Object $chargeMoney = this.getChargeMoney();
        result = result * PRIME + ($chargeMoney == null ? 43 : $chargeMoney.hashCode());
        final Object $creatTime = this.getCreatTime();
        result = result * PRIME + ($creatTime == null ? 43 : $creatTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        result = result * PRIME + this.getTcId();
        return result;
    }

    @Override
    public String toString() {
        return "CarMonthlyRent(id=" + this.getId() + ", chargeName=" + this.getChargeName() + ", chargeMoney=" + this.getChargeMoney() + ", creatTime=" + this.getCreatTime() + ", updateTime=" + this.getUpdateTime() + ", tcId=" + this.getTcId() + ")";
    }

    public int getId() {
        return id;
    }

    public String getChargeName() {
        return chargeName;
    }

    public BigDecimal getChargeMoney() {
        return chargeMoney;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getTcId() {
        return tcId;
    }

    /**
     * Setters return nothing, so unlike a builder they cannot be chained.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setChargeMoney(BigDecimal chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }
}
