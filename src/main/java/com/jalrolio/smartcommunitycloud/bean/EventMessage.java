/*
 * Wraps an event as an int flag, a message string and an optional payload of a caller-chosen type
 * T. The two-argument constructor leaves t null, and the empty one leaves flag at 0 with both
 * references null.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * 事件封装bean
 * @param <T>
 */
public class EventMessage<T> extends BaseBean {
    public int flag;//  事件类型标识
    public String message; //事件内容
    public T t;//    数据对象

    public EventMessage() {
    }

    public EventMessage(int flag, String message) {
        this.flag = flag;
        this.message = message;
    }

    public EventMessage(int flag, String message, T t) {
        this.flag = flag;
        this.message = message;
        this.t = t;
    }

    public int getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public T getT() {
        return t;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setT(T t) {
        this.t = t;
    }
}
