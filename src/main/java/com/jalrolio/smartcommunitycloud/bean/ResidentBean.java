/*
 * Holds one resident's feedback or complaint record: who submitted it and how to contact them, its
 * title and content, the department's reply, the resident's rating of that reply, processing
 * state, owning community and image paths. Lombok adds getters, setters and constructors around
 * the public fields.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The generated equals and hashCode compare every field declared here, but not BaseBean's, since
 * Lombok leaves callSuper false by default; the all-args constructor takes the fields in
 * declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ResidentBean extends BaseBean {

    /**
     * id
     */
    public int id;
    /**
     * 远程logoId
     */
    public String remoteId;
    /**
     * 回答内容
     */
    public String answercontent;
    /**
     * 回复部门
     */
    public String answerdepartment;
    /**
     * 回复时间
     */
    public String answertime;
    /**
     * 评论内容
     */
    public String appraisecontent;
    /**
     * 附件地址
     */
    public String attchPath;
    /**
     * 是否评论
     */
    public String isappraise;
    /**
     * 意见投诉编号
     */
    public String itemNo;
    /**
     * 处理状态
     */
    public String state;
    /**
     * 提交居民用户id
     */
    public String userid;
    /**
     * 联系地址
     */
    public String writeaddress;
    /**
     * 内容
     */
    public String writecontent;
    /**
     * 联系人
     */
    public String writename;
    /**
     * 联系电话
     */
    public String writetel;
    /**
     * 提交时间
     */
    public String writetime;
    /**
     * 标题
     */
    public String writetitle;
    /**
     * 创建日期
     */
    public String createTime;
    /**
     * 更新日期
     */
    public String updateTime;
    /**
     * 所属社区id
     */
    public int communityId;
    /**
     * 所属社区名称
     */
    public String communityName;
    /**
     * 图片路径
     */
    public String diskPath;
    /**
     * 图片
     */
    public String picPath;
}
