/*
 * Local message record stored through LitePal. The empty constructor lets LitePal create instances
 * when it reads rows, and the fields map to table columns.
 */
package com.jalrolio.smartcommunitycloud.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 系统消息（本地保存，推送收到时写入）
 */
public class SystemMsgBean extends LitePalSupport {
    public String phone;   //所属用户手机号
    public String title;   //标题
    public String content; //内容
    public String addTime; //收到时间 yyyy-MM-dd HH:mm:ss

    public SystemMsgBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }
}
