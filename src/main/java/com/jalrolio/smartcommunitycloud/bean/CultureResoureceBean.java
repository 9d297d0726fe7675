/*
 * Models one cultural site entry with its type, address, name, opening hours, synopsis, contact
 * details and up to three photo links, plus a nested Community object. An empty constructor serves
 * setter-based filling, and a twelve-argument constructor takes the fields in declaration order.
 * Equality and hashing follow tcl_id alone, and toString lists every field through its getter. All
 * twelve fields are public and also have getters and setters.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * 红色文化
* @Description: 红色文化表
 */
public class CultureResoureceBean extends BaseBean {

    public int tcl_id;//	ID
    public String tcl_type;//景区类型
    public String tcl_site;//地址
	public String tcl_name;//景区名称
	public String tcl_time;//开放时间

	/**
	 * Holds a whole Community object rather than an ID; the constructor and setter store the given
	 * reference as is, and nothing here checks it for null.
	 */
	public Community community;

	public String tcl_synopsis;//简介
	public String tcl_toncact;//联系方式

	public String tcl_photoOne;
	public String tcl_photoTwo;
	public String tcl_photoThree;
    /**
     * id is separate from tcl_id; equals and hashCode ignore it, so two entries differing only in
     * id are equal.
     */
    public int id;

    public CultureResoureceBean() {
    }

    /**
     * Nine of the twelve parameters are Strings in a fixed order, so swapped string arguments
     * compile but land in the wrong fields.
     */
    public CultureResoureceBean(int tcl_id, String tcl_type, String tcl_site, String tcl_name, String tcl_time, Community community, String tcl_synopsis, String tcl_toncact, String tcl_photoOne, String tcl_photoTwo, String tcl_photoThree, int id) {
        this.tcl_id = tcl_id;
        this.tcl_type = tcl_type;
        this.tcl_site = tcl_site;
        this.tcl_name = tcl_name;
        this.tcl_time = tcl_time;
        this.community = community;
        this.tcl_synopsis = tcl_synopsis;
        this.tcl_toncact = tcl_toncact;
        this.tcl_photoOne = tcl_photoOne;
        this.tcl_photoTwo = tcl_photoTwo;
        this.tcl_photoThree = tcl_photoThree;
        this.id = id;
    }

    /**
     * Only tcl_id is compared; id, community and the photo links are ignored. hashCode is derived
     * from tcl_id too, so hashed collections agree with this equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match: a subclass instance is never equal here, even with the same tcl_id.
        if (CultureResoureceBean.class != obj.getClass())
            return false;
        CultureResoureceBean cultureResoureceBean = (CultureResoureceBean)obj;
        if (getTcl_id() != cultureResoureceBean.getTcl_id())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Returning the ID itself gives equal objects equal hashes; for example, tcl_id 7 hashes
        // to 7.
        return getTcl_id();
    }

    public Community getCommunity() {
        return community;
    }

    public int getId() {
        return id;
    }

    public int getTcl_id() {
        return tcl_id;
    }

    public String getTcl_name() {
        return tcl_name;
    }

    public String getTcl_photoOne() {
        return tcl_photoOne;
    }

    public String getTcl_photoThree() {
        return tcl_photoThree;
    }

    public String getTcl_photoTwo() {
        return tcl_photoTwo;
    }

    public String getTcl_site() {
        return tcl_site;
    }

    public String getTcl_synopsis() {
        return tcl_synopsis;
    }

    public String getTcl_time() {
        return tcl_time;
    }

    public String getTcl_toncact() {
        return tcl_toncact;
    }

    public String getTcl_type() {
        return tcl_type;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTcl_id(int tcl_id) {
        this.tcl_id = tcl_id;
    }

    public void setTcl_name(String tcl_name) {
        this.tcl_name = tcl_name;
    }

    public void setTcl_photoOne(String tcl_photoOne) {
        this.tcl_photoOne = tcl_photoOne;
    }

    public void setTcl_photoThree(String tcl_photoThree) {
        this.tcl_photoThree = tcl_photoThree;
    }

    public void setTcl_photoTwo(String tcl_photoTwo) {
        this.tcl_photoTwo = tcl_photoTwo;
    }

    public void setTcl_site(String tcl_site) {
        this.tcl_site = tcl_site;
    }

    public void setTcl_synopsis(String tcl_synopsis) {
        this.tcl_synopsis = tcl_synopsis;
    }

    public void setTcl_time(String tcl_time) {
        this.tcl_time = tcl_time;
    }

    public void setTcl_toncact(String tcl_toncact) {
        this.tcl_toncact = tcl_toncact;
    }

    public void setTcl_type(String tcl_type) {
        this.tcl_type = tcl_type;
    }

    public String toString() {
        // The community field is concatenated through getCommunity, so its own toString text
        // appears here, or the word null when it is unset.
        return "CultureResoureceBean(tcl_id=" + getTcl_id() + ", tcl_type=" + getTcl_type() + ", tcl_site=" + getTcl_site() + ", tcl_name=" + getTcl_name() + ", tcl_time=" + getTcl_time() + ", community=" + getCommunity() + ", tcl_synopsis=" + getTcl_synopsis() + ", tcl_toncact=" + getTcl_toncact() + ", tcl_photoOne=" + getTcl_photoOne() + ", tcl_photoTwo=" + getTcl_photoTwo() + ", tcl_photoThree=" + getTcl_photoThree() + ", id=" + getId() + ")";
    }

}
