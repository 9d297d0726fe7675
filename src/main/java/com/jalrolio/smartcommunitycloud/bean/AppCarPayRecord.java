/*
 * Bundles one parking payment record with the car park, the temporary-parking charge rule and the
 * monthly-rent entry it relates to, so all four travel together as one object. Two instances are
 * equal when all four parts are equal under their own equals, with null matching only null.
 * hashCode mixes the same four parts in the same order, so equal bundles hash alike. Setters
 * return the instance, so a bundle can be built with chained calls.
 */
package com.jalrolio.smartcommunitycloud.bean;

import app.pay.CarPayRecord;

public class AppCarPayRecord extends BaseBean {

    /**
     * Like the other three parts, this is public and may be null; equals and hashCode handle null
     * for each part.
     */
    public CarPayRecord carPayRecord;
    /**
     * 停车场
     **/
    public CarPark carPark;
    /**
     * 临时车规范
     **/
    public CarChargeTemporaryNorm carChargeTemporaryNorm;
    /**
     * 租月费表
     **/
    public CarMonthlyRent carMonthlyRent;

    /**
     * All four parts start null; such bundles equal each other and share one fixed hash.
     */
    public AppCarPayRecord() {
    }

    /**
     * Stores the four references as given, without copying them.
     */
    public AppCarPayRecord(CarPayRecord carPayRecord, CarPark carPark, CarChargeTemporaryNorm carChargeTemporaryNorm, CarMonthlyRent carMonthlyRent) {
        this.carPayRecord = carPayRecord;
        this.carPark = carPark;
        this.carChargeTemporaryNorm = carChargeTemporaryNorm;
        this.carMonthlyRent = carMonthlyRent;
    }

    /**
     * equals asks the other object's canEqual for permission, so a subclass that overrides this to
     * reject plain instances keeps equality symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof AppCarPayRecord;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppCarPayRecord)) return false;
        AppCarPayRecord other = (AppCarPayRecord) o;
        // Called on the other object, not this one, so that a subclass can decline equality with
        // its parent type.
        if (!other.canEqual((Object) this)) return false;
        Object this$carPayRecord = this.getCarPayRecord();
        Object other$carPayRecord = other.getCarPayRecord();
        // Null-safe check: two nulls match, one null against a value fails, otherwise the part's
        // own equals decides.
        if (this$carPayRecord == null ? other$carPayRecord != null : !this$carPayRecord.equals(other$carPayRecord))
            return false;
        Object this$carPark = this.getCarPark();
        Object other$carPark = other.getCarPark();
        if (this$carPark == null ? other$carPark != null : !this$carPark.equals(other$carPark)) return false;
        Object this$carChargeTemporaryNorm = this.getCarChargeTemporaryNorm();
        Object other$carChargeTemporaryNorm = other.getCarChargeTemporaryNorm();
        if (this$carChargeTemporaryNorm == null ? other$carChargeTemporaryNorm != null : !this$carChargeTemporaryNorm.equals(other$carChargeTemporaryNorm))
            return false;
        Object this$carMonthlyRent = this.getCarMonthlyRent();
        Object other$carMonthlyRent = other.getCarMonthlyRent();
        // The last part's result is returned directly instead of being tested and then returning
        // true.
        return this$carMonthlyRent == null ? other$carMonthlyRent == null : this$carMonthlyRent.equals(other$carMonthlyRent);
    }

    public CarChargeTemporaryNorm getCarChargeTemporaryNorm() {
        return carChargeTemporaryNorm;
    }

    public CarMonthlyRent getCarMonthlyRent() {
        return carMonthlyRent;
    }

    public CarPark getCarPark() {
        return carPark;
    }

    public CarPayRecord getCarPayRecord() {
        return carPayRecord;
    }

    public int hashCode() {
        // 59 is the multiplier applied before each part is added, and 43 stands in for a null
        // part, so the part order changes the result.
        int PRIME = 59;
        int result = 1;
        Object $carPayRecord = this.getCarPayRecord();
        // With all four parts null, result steps 1 → 102 → 6061 → 357642 → 21100921, which still
        // fits in an int.
        result = result * PRIME + ($carPayRecord == null ? 43 : $carPayRecord.hashCode());
        Object $carPark = this.getCarPark();
        result = result * PRIME + ($carPark == null ? 43 : $carPark.hashCode());
        Object $carChargeTemporaryNorm = this.getCarChargeTemporaryNorm();
        result = result * PRIME + ($carChargeTemporaryNorm == null ? 43 : $carChargeTemporaryNorm.hashCode());
        Object $carMonthlyRent = this.getCarMonthlyRent();
        result = result * PRIME + ($carMonthlyRent == null ? 43 : $carMonthlyRent.hashCode());
        return result;
    }

    /**
     * Returns this so calls such as setCarPark(p).setCarMonthlyRent(r) can be chained.
     */
    public AppCarPayRecord setCarChargeTemporaryNorm(CarChargeTemporaryNorm carChargeTemporaryNorm) {
        this.carChargeTemporaryNorm = carChargeTemporaryNorm;
        return this;
    }

    public AppCarPayRecord setCarMonthlyRent(CarMonthlyRent carMonthlyRent) {
        this.carMonthlyRent = carMonthlyRent;
        return this;
    }

    public AppCarPayRecord setCarPark(CarPark carPark) {
        this.carPark = carPark;
        return this;
    }

    public AppCarPayRecord setCarPayRecord(CarPayRecord carPayRecord) {
        this.carPayRecord = carPayRecord;
        return this;
    }

    public String toString() {
        // Each part prints through its own toString, and null parts print as null.
        return "AppCarPayRecord(carPayRecord=" + this.getCarPayRecord() + ", carPark=" + this.getCarPark() + ", carChargeTemporaryNorm=" + this.getCarChargeTemporaryNorm() + ", carMonthlyRent=" + this.getCarMonthlyRent() + ")";
    }
}
