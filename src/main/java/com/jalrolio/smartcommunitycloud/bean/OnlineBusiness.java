/*
 * Carries one online business listing: a name, price, description text, a type code, three picture
 * slots, a contact name and phone, a tcIds string and two timestamps. Values come in through the
 * all-field constructor or the setters and are read through getters or the public fields. Equality
 * and hashing depend only on obId.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * 线上商业表(OnlineBusiness)实体类
 */
public class OnlineBusiness  extends BaseBean {
    public int obId;
    public String obName;
    /**
     * The price is kept as a String, so any arithmetic or comparison needs the caller to parse it
     * first.
     */
    public String obPrice;
    public String obText;
    public int obType;
    /**
     * Pictures occupy three fixed fields rather than a collection, so this type holds at most
     * three image references.
     */
    public String obPictureOne;
    public String obPictureTwo;
    public String obPictureThree;
    public String obContact;
    public String obContactPhone;
    /**
     * This is a single String even though the name is plural, and this class never splits or
     * validates it.
     */
    public String tcIds;
    public String creatTime;
    public String updateTime;

    /**
     * Most parameters are Strings in long runs, for example obPictureOne through obContactPhone,
     * so a swapped argument compiles silently. Follow the field order exactly.
     */
    public OnlineBusiness(int obId, String obName, String obPrice, String obText, int obType, String obPictureOne, String obPictureTwo, String obPictureThree, String obContact, String obContactPhone, String tcIds, String creatTime, String updateTime) {
        this.obId = obId;
        this.obName = obName;
        this.obPrice = obPrice;
        this.obText = obText;
        this.obType = obType;
        this.obPictureOne = obPictureOne;
        this.obPictureTwo = obPictureTwo;
        this.obPictureThree = obPictureThree;
        this.obContact = obContact;
        this.obContactPhone = obContactPhone;
        this.tcIds = tcIds;
        this.creatTime = creatTime;
        this.updateTime = updateTime;
    }

    /**
     * This constructor leaves obId at 0, so all instances created here and never given an id equal
     * one another and share one hash.
     */
    public OnlineBusiness() {
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getObContact() {
        return obContact;
    }

    public String getObContactPhone() {
        return obContactPhone;
    }

    public int getObId() {
        return obId;
    }

    public String getObName() {
        return obName;
    }

    public String getObPictureOne() {
        return obPictureOne;
    }

    public String getObPictureThree() {
        return obPictureThree;
    }

    public String getObPictureTwo() {
        return obPictureTwo;
    }

    public String getObPrice() {
        return obPrice;
    }

    public String getObText() {
        return obText;
    }

    public int getObType() {
        return obType;
    }

    public String getTcIds() {
        return tcIds;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * hashCode is derived from obId as well, so HashMap or HashSet lookups find equal objects.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null) return false;
        // Because the check uses getClass, a subclass instance is never equal to an
        // OnlineBusiness, even with the same obId.
        if(OnlineBusiness.class!=o.getClass()) return false;
        OnlineBusiness onlineBusiness = (OnlineBusiness)o;
        if(this.getObId() != onlineBusiness.getObId())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The raw id is the hash, so ids 1 and 2 hash to 1 and 2. Changing obId after the object
        // is placed in a hash collection leaves it under the old hash, and lookups miss it.
        return getObId();
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setObContact(String obContact) {
        this.obContact = obContact;
    }

    public void setObContactPhone(String obContactPhone) {
        this.obContactPhone = obContactPhone;
    }

    public void setObId(int obId) {
        this.obId = obId;
    }

    public void setObName(String obName) {
        this.obName = obName;
    }

    public void setObPictureOne(String obPictureOne) {
        this.obPictureOne = obPictureOne;
    }

    public void setObPictureThree(String obPictureThree) {
        this.obPictureThree = obPictureThree;
    }

    public void setObPictureTwo(String obPictureTwo) {
        this.obPictureTwo = obPictureTwo;
    }

    public void setObPrice(String obPrice) {
        this.obPrice = obPrice;
    }

    public void setObText(String obText) {
        this.obText = obText;
    }

    public void setObType(int obType) {
        this.obType = obType;
    }

    public void setTcIds(String tcIds) {
        this.tcIds = tcIds;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
