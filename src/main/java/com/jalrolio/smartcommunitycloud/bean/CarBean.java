/*
 * Holds a vehicle's colour and plate number as two public mutable strings, with value-based
 * equals, hashCode and toString over both.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * App车辆信息
 */
public class CarBean extends BaseBean
{
    /**
     * 车辆颜色
     */
    public String color;
    /**
     * 车牌号
     */
    public String number;

    public CarBean() {
    }

    public CarBean(String color, String number) {
        this.color = color;
        this.number = number;
    }

    /**
     * equals calls this on the other object, so a subclass narrowing it to its own type will not
     * compare equal to a plain CarBean.
     */
    public boolean canEqual(Object other) {
        return other instanceof CarBean;
    }

    /**
     * Two beans are equal when both color and number match. Each field matches only if both are
     * null or both have equal strings.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CarBean)) return false;
        CarBean other = (CarBean) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$color = this.getColor();
        Object other$color = other.getColor();
        if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
        Object this$number = this.getNumber();
        Object other$number = other.getNumber();
        if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
        return true;
    }

    /**
     * Combines color, then number, each multiplied in by 59, with 43 for null. With both fields
     * null the result is (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        int result = 1;
        Object $color = this.getColor();
        result = result * 59 + ($color == null ? 43 : $color.hashCode());
        Object $number = this.getNumber();
        result = result * 59 + ($number == null ? 43 : $number.hashCode());
        return result;
    }

    public String getColor() {
        return color;
    }

    public String getNumber() {
        return number;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Null fields print as the text null, with no quoting.
     */
    @Override
    public String toString() {
        return "CarBean(color=" + this.getColor() + ", number=" + this.getNumber() + ")";
    }
}
