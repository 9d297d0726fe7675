/*
 * Holds one community announcement as plain data whose fields are public and also reachable
 * through getters and setters, with the same effect either way. Equality and hashing depend on the
 * integer ID alone, so hash-based collections deduplicate announcements by ID. No constructors or
 * toString are declared here.
 */
package com.jalrolio.smartcommunitycloud.bean;

public class CommunityAnnouncement extends BaseBean {
    public int ca_id;  //社区公告ID
    public String ca_title;    //标题
    public String ca_time; //公告时间
    public String ca_content;  //社区公告内容
    public int ca_type;    //类型
    public String ca_create_time;  //创建时间
    public String ca_update_time;  //更新时间
    /**
     * The street is carried twice, as tc_id and as tc_name; nothing here keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    public int tc_id;  //街道ID
    public String tc_name; //街道名称
    public int ca_push;    //推送方式
    /**
     * Identity is the ID alone: two announcements with the same ca_id are equal even if every
     * other field differs. hashCode is derived from ca_id alone, so it agrees with equals in
     * hash-based collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Returning false here keeps the obj.getClass() call below from throwing on null.
        if (obj == null)
            return false;
        // Exact class comparison means an instance of any subclass never equals a plain
        // CommunityAnnouncement, even with the same ca_id.
        if (CommunityAnnouncement.class != obj.getClass())
            return false;
        CommunityAnnouncement communityAnnouncement = (CommunityAnnouncement)obj;
        // Because ca_id is an int that defaults to 0, two announcements whose IDs were never set
        // compare equal.
        if (getCa_id() != communityAnnouncement.getCa_id())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return getCa_id();
    }

    public String getCa_content() {
        return ca_content;
    }

    public String getCa_create_time() {
        return ca_create_time;
    }

    public int getCa_id() {
        return ca_id;
    }

    public int getCa_push() {
        return ca_push;
    }

    public String getCa_time() {
        return ca_time;
    }

    public String getCa_title() {
        return ca_title;
    }

    public int getCa_type() {
        return ca_type;
    }

    public String getCa_update_time() {
        return ca_update_time;
    }

    public int getTc_id() {
        return tc_id;
    }

    public String getTc_name() {
        return tc_name;
    }

    public void setCa_content(String ca_content) {
        this.ca_content = ca_content;
    }

    public void setCa_create_time(String ca_create_time) {
        this.ca_create_time = ca_create_time;
    }

    public void setCa_id(int ca_id) {
        this.ca_id = ca_id;
    }

    public void setCa_push(int ca_push) {
        this.ca_push = ca_push;
    }

    public void setCa_time(String ca_time) {
        this.ca_time = ca_time;
    }

    public void setCa_title(String ca_title) {
        this.ca_title = ca_title;
    }

    public void setCa_type(int ca_type) {
        this.ca_type = ca_type;
    }

    public void setCa_update_time(String ca_update_time) {
        this.ca_update_time = ca_update_time;
    }

    public void setTc_id(int tc_id) {
        this.tc_id = tc_id;
    }

    public void setTc_name(String tc_name) {
        this.tc_name = tc_name;
    }
}
