/*
 * Holds one list or grid entry: a label, an icon resource id, a red-marker switch, a flag and a
 * count. The values are exposed as public fields and also through getters and setters. Each
 * constructor fills only the fields it names, so the rest keep Java defaults: a null name, 0 for
 * the ints and false for the marker.
 */
package com.jalrolio.smartcommunitycloud.bean;

public class MainItem extends BaseBean {
    /** 标题 */
    public String name;
    /** 图标 */
    public int resId;
    /** 是否显示红色提示 */
    public boolean isShowRed;
    /** 标识区分 */
    public int flag;
    /** 数目 */
    public int count;


    public MainItem(){

    }

    public MainItem(String name) {
        this.name = name;
    }

    public MainItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    /**
     * Which overload runs depends on the type of the third argument: an int here sets flag, while
     * a boolean picks the next constructor and sets isShowRed instead.
     */
    public MainItem(String name, int resId,int flag) {
        this.name = name;
        this.resId = resId;
        this.flag = flag;
    }

    public MainItem(String name, int resId, boolean isShowRed) {
        this.name = name;
        this.resId = resId;
        this.isShowRed = isShowRed;
    }

    public MainItem(String name, int resId, boolean isShowRed,int flag) {
        this.name = name;
        this.resId = resId;
        this.isShowRed = isShowRed;
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isShowRed() {
        return isShowRed;
    }

    /**
     * No constructor sets count, so it stays 0 until it is set here or written through the public
     * field.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setShowRed(boolean showRed) {
        isShowRed = showRed;
    }

}
