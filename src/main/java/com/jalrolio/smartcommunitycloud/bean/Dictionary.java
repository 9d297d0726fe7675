/*
 * Plain data for one dictionary record with an ID, name, numeric type, code, description and
 * parent ID, each public and also exposed through a getter and setter. No equals, hashCode or
 * toString is declared here, so those come from BaseBean or its ancestors.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * @item 数据字典
 */

public class Dictionary extends BaseBean{
    public int dicId;  //字典id
    public String dicName; //名称
    public int dicType;    //类型
    public String dicCode; //编号
    public String dicDesc; //描述
    /**
     * paId is a plain int, so an unset parent reads as 0.
     */
    public int paId;   //父级id


    public String getDicCode() {
        return dicCode;
    }

    public String getDicDesc() {
        return dicDesc;
    }

    public int getDicId() {
        return dicId;
    }

    public String getDicName() {
        return dicName;
    }

    public int getDicType() {
        return dicType;
    }

    public int getPaId() {
        return paId;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public void setDicDesc(String dicDesc) {
        this.dicDesc = dicDesc;
    }

    public void setDicId(int dicId) {
        this.dicId = dicId;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public void setDicType(int dicType) {
        this.dicType = dicType;
    }

    public void setPaId(int paId) {
        this.paId = paId;
    }

}
