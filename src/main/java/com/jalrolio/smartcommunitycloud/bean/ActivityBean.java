/*
 * A neighbourhood activity record with its description, place, time, points, capacity, house id,
 * community name and the linked owner–house entries. Identity is the activity id alone: two beans
 * with the same id are equal and hash alike whatever their other fields hold. A no-argument
 * constructor plus setters, or a constructor taking every field, fills it. toString prints every
 * field through the getters, including the linked list.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.List;

/**
 * <p>Description: 活动表 (由用户id和活动id 中间表) 同时满足邻里互助</p>
 */
public class ActivityBean extends BaseBean {
    /**
     * The only field equals and hashCode read, so changing it while the bean is a key in a HashMap
     * or a member of a HashSet leaves the entry under its old hash.
     */
    public int ta_activityId;//活动id
    public String ta_introduction;//活动简介
    public String ta_site;//活动地点
    public String ta_activityContent;//活动内容
    public String ta_activityTime;//活动时间
    public  String ta_createTime;//创建时间
    public int ta_upperPeople;//观察人数
    public int ta_housingId;//房屋ID
    public  int ta_Integral;//活动积分
    public  String ta_UpdateTime;//更新时间
    /**
     * Kept by reference; the constructor and setter do not copy it, and it is null after the
     * no-argument constructor.
     */
    public  List<OwnerHouse> peopleAndAivities; //关联的业主和社区
    public  String ta_comunityName;//社区名称

    /**
     * Leaves every int at 0 and every reference null, so a bean built this way equals any other
     * default bean, since both ids are 0.
     */
    public ActivityBean() {
    }

    /**
     * Assigns each argument straight to its field in declared order, with no null checks or
     * defensive copies.
     */
    public ActivityBean(int ta_activityId, String ta_introduction, String ta_site, String ta_activityContent, String ta_activityTime, String ta_createTime, int ta_upperPeople, int ta_housingId, int ta_Integral, String ta_UpdateTime, List<OwnerHouse> peopleAndAivities, String ta_comunityName) {
        this.ta_activityId = ta_activityId;
        this.ta_introduction = ta_introduction;
        this.ta_site = ta_site;
        this.ta_activityContent = ta_activityContent;
        this.ta_activityTime = ta_activityTime;
        this.ta_createTime = ta_createTime;
        this.ta_upperPeople = ta_upperPeople;
        this.ta_housingId = ta_housingId;
        this.ta_Integral = ta_Integral;
        this.ta_UpdateTime = ta_UpdateTime;
        this.peopleAndAivities = peopleAndAivities;
        this.ta_comunityName = ta_comunityName;
    }

    /**
     * Uses getClass, so a subclass instance never equals an ActivityBean with the same id.
     * hashCode is overridden to match, so two equal beans land in the same bucket of a
     * HashMap or HashSet.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Checked before getClass, which would otherwise throw NullPointerException on a null
        // argument.
        if (o==null) return false;
        if (ActivityBean.class!=o.getClass()) return false;
        ActivityBean activityBean = (ActivityBean) o;

        // Only the ids are compared; a bean with id 7 at one site equals a bean with id 7 at
        // another site.
        return ta_activityId==(activityBean.getTa_activityId());
    }

    @Override
    public int hashCode() {
        // The id is the hash, so id 7 hashes to 7 and equal ids always hash equally.
        return ta_activityId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<OwnerHouse> getPeopleAndAivities() {
        return peopleAndAivities;
    }

    public int getTa_Integral() {
        return ta_Integral;
    }

    public String getTa_UpdateTime() {
        return ta_UpdateTime;
    }

    public String getTa_activityContent() {
        return ta_activityContent;
    }

    public int getTa_activityId() {
        return ta_activityId;
    }

    public String getTa_activityTime() {
        return ta_activityTime;
    }

    public String getTa_comunityName() {
        return ta_comunityName;
    }

    public String getTa_createTime() {
        return ta_createTime;
    }

    public int getTa_housingId() {
        return ta_housingId;
    }

    public String getTa_introduction() {
        return ta_introduction;
    }

    public String getTa_site() {
        return ta_site;
    }

    public int getTa_upperPeople() {
        return ta_upperPeople;
    }

    public void setPeopleAndAivities(List<OwnerHouse> peopleAndAivities) {
        this.peopleAndAivities = peopleAndAivities;
    }

    public void setTa_Integral(int ta_Integral) {
        this.ta_Integral = ta_Integral;
    }

    public void setTa_UpdateTime(String ta_UpdateTime) {
        this.ta_UpdateTime = ta_UpdateTime;
    }

    public void setTa_activityContent(String ta_activityContent) {
        this.ta_activityContent = ta_activityContent;
    }

    public void setTa_activityId(int ta_activityId) {
        this.ta_activityId = ta_activityId;
    }

    public void setTa_activityTime(String ta_activityTime) {
        this.ta_activityTime = ta_activityTime;
    }

    public void setTa_comunityName(String ta_comunityName) {
        this.ta_comunityName = ta_comunityName;
    }

    public void setTa_createTime(String ta_createTime) {
        this.ta_createTime = ta_createTime;
    }

    public void setTa_housingId(int ta_housingId) {
        this.ta_housingId = ta_housingId;
    }

    public void setTa_introduction(String ta_introduction) {
        this.ta_introduction = ta_introduction;
    }

    public void setTa_site(String ta_site) {
        this.ta_site = ta_site;
    }

    public void setTa_upperPeople(int ta_upperPeople) {
        this.ta_upperPeople = ta_upperPeople;
    }

    /**
     * Overrides Object.toString even without the annotation; the linked list prints through
     * List.toString, which in turn calls toString on each OwnerHouse.
     */
    public String toString() {
        return "ActivityBean(ta_activityId=" + this.getTa_activityId() + ", ta_introduction=" + this.getTa_introduction() + ", ta_site=" + this.getTa_site() + ", ta_activityContent=" + this.getTa_activityContent() + ", ta_activityTime=" + this.getTa_activityTime() + ", ta_createTime=" + this.getTa_createTime() + ", ta_upperPeople=" + this.getTa_upperPeople() + ", ta_housingId=" + this.getTa_housingId() + ", ta_Integral=" + this.getTa_Integral() + ", ta_UpdateTime=" + this.getTa_UpdateTime() + ", peopleAndAivities=" + this.getPeopleAndAivities() + ", ta_comunityName=" + this.getTa_comunityName() + ")";
    }


}
