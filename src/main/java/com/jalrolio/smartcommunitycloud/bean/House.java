/*
 * Holds one house record for the smart-community app as a plain data bean: identifiers,
 * descriptive text fields, status flags and related display values. It can be built either empty
 * and filled through the Lombok setters, or in one step with the all-fields constructor. Lombok
 * generates toString, equals and hashCode from this class's own fields. The hand-written canEqual
 * joins that generated equality, so a House matches only another House or a subclass instance.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * callSuper = false makes equals and hashCode compare only the fields declared here and ignore any
 * state held in BaseBean.
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class House extends BaseBean {
    @Getter
    @Setter
    public int thId;
    @Getter
    @Setter
    public int tcId;
    @Getter
    @Setter
    public int tbId;
    @Getter
    @Setter
    public int toId;
    @Getter
    @Setter
    public String thSerialNum;
    @Getter
    @Setter
    public String thActualFloor;
    /**
     * Time and numeric-looking values in this class are kept as plain Strings, so no parsing or
     * range check happens when they are set.
     */
    @Getter
    @Setter
    public String thType;
    @Getter
    @Setter
    public String thHouseLevel;
    @Getter
    @Setter
    public String thProportion;
    @Getter
    @Setter
    public String thInternalProportion;
    @Getter
    @Setter
    public String thToward;
    @Getter
    @Setter
    public String thRoomNum;
    @Getter
    @Setter
    public String thHallNum;
    @Getter
    @Setter
    public String thToiletNum;
    @Getter
    @Setter
    public String thDecorateLevel;
    @Getter
    @Setter
    public int thSellType;
    @Getter
    @Setter
    public String thSellTime;
    @Getter
    @Setter
    public String thBillingTime;
    @Getter
    @Setter
    public String thCreatTime;
    @Getter
    @Setter
    public String thUpdateTime;
    @Getter
    @Setter
    public int thStatus;
    @Getter
    @Setter
    public int thUserVisible;
    @Getter
    @Setter
    public String thHouseProperty;
    @Getter
    @Setter
    public String thAddress;
    @Getter
    @Setter
    public int verifyId;
    @Getter
    @Setter
    public int thPurpose;
    @Getter
    @Setter
    public String thAllBuAddress;
    @Getter
    @Setter
    public String thAllCoAddress;

    /**
     * Community and Owner take part in the generated equals and hashCode, so two houses compare
     * equal only if these nested objects are equal by their own equals.
     */
    @Setter
    @Getter
    public Community community;

    @Setter
    @Getter
    public Owner owner;

    /**
     * These flat values sit beside the owner object, and nothing in this class keeps them
     * consistent with it; a setter changes only its own field.
     */
    @Setter
    @Getter
    public String toName;

    @Setter
    @Getter
    public String toPhone;

    @Setter
    @Getter
    public String toCardNum;
    @Getter
    @Setter
    public int saId;
    @Getter
    @Setter
    public int tsId;
    @Getter
    @Setter
    public String tsArea;
    @Getter
    @Setter
    public String tsName;
    @Getter
    @Setter
    public String saName;
    @Getter
    @Setter
    public String tcName;
    @Getter
    @Setter
    public String tbName;
    @Getter
    @Setter
    public String tbUnitNum;

    /**
     * Arguments are assigned positionally to the fields of the same name. Many neighbouring
     * parameters share a type (int or String), so passing two of them in swapped order still
     * compiles and silently stores wrong values.
     */
    public House(int thId, int tcId, int tbId, int toId, String thSerialNum, String thActualFloor, String thType, String thHouseLevel, String thProportion, String thInternalProportion, String thToward, String thRoomNum, String thHallNum, String thToiletNum, String thDecorateLevel, int thSellType, String thSellTime, String thBillingTime, String thCreatTime, String thUpdateTime, int thStatus, int thUserVisible, String thHouseProperty, String thAddress, int verifyId, int thPurpose, String thAllBuAddress, String thAllCoAddress, Community community, Owner owner, String toName, String toPhone, String toCardNum, int saId, int tsId, String tsArea, String tsName, String saName, String tcName, String tbName, String tbUnitNum) {
        this.thId = thId;
        this.tcId = tcId;
        this.tbId = tbId;
        this.toId = toId;
        this.thSerialNum = thSerialNum;
        this.thActualFloor = thActualFloor;
        this.thType = thType;
        this.thHouseLevel = thHouseLevel;
        this.thProportion = thProportion;
        this.thInternalProportion = thInternalProportion;
        this.thToward = thToward;
        this.thRoomNum = thRoomNum;
        this.thHallNum = thHallNum;
        this.thToiletNum = thToiletNum;
        this.thDecorateLevel = thDecorateLevel;
        this.thSellType = thSellType;
        this.thSellTime = thSellTime;
        this.thBillingTime = thBillingTime;
        this.thCreatTime = thCreatTime;
        this.thUpdateTime = thUpdateTime;
        this.thStatus = thStatus;
        this.thUserVisible = thUserVisible;
        this.thHouseProperty = thHouseProperty;
        this.thAddress = thAddress;
        this.verifyId = verifyId;
        this.thPurpose = thPurpose;
        this.thAllBuAddress = thAllBuAddress;
        this.thAllCoAddress = thAllCoAddress;
        this.community = community;
        this.owner = owner;
        this.toName = toName;
        this.toPhone = toPhone;
        this.toCardNum = toCardNum;
        this.saId = saId;
        this.tsId = tsId;
        this.tsArea = tsArea;
        this.tsName = tsName;
        this.saName = saName;
        this.tcName = tcName;
        this.tbName = tbName;
        this.tbUnitNum = tbUnitNum;
    }

    /**
     * Leaves every int at 0 and every String and object reference null until setters run, so
     * callers must treat 0 and null as "not set".
     */
    public House() {
    }

    /**
     * Lombok's generated equals calls other.canEqual(this), so returning instanceof House here
     * lets a House equal only House instances or their subclasses.
     */
    public boolean canEqual(Object o) {
        return o instanceof House;
    }
}
