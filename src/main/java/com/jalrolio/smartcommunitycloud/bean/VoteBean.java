/*
 * Holds one vote topic with its text, timing, type, voting frequency and community scope. It also
 * carries nested lists of its options and of the selections already made, plus a per-person
 * statistics object. Lombok's Data generates the accessors, such as the getCv_id used below. The
 * hand-written equals and hashCode take the place of generated ones and base identity on cv_id
 * alone.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class VoteBean extends BaseBean{
    public int cv_id;// 投票主键id
    public String cv_title;// 投票主题
    public String cv_content;// 投票说明
    public String cv_time;// 投票时间
    public String cv_details;// 投票详情
    public String cv_area;// 投票地区
    public String cv_create_time;// 创建时间
    public int cv_type;// 投票类型
    public String strValue;// 投票類型描述
    public int cv_voting_options;// 投票频率
    /**
     * The constructor stores the list reference it is given, so later changes to the caller's list
     * show here, and a null argument stays null.
     */
    public List<VoteOptions> voteOptions;// 投票选项
    public List<VoteStatistical> voteStatisticals;// 投票已选项目
    public Statistical statistical;// 单人统计各选项投票个数
    public String startTime;
    public int tc_id;// 投票范围
    public String tc_name;

    public VoteBean() {
    }

    public VoteBean(int cv_id, String cv_title, String cv_content, String cv_time,
                    String cv_details, String cv_area, String cv_create_time, int cv_type,
                    String strValue, int cv_voting_options, List<VoteOptions> voteOptions, List<VoteStatistical> voteStatisticals,
                    Statistical statistical, String startTime, int tc_id, String tc_name) {
        this.cv_id = cv_id;
        this.cv_title = cv_title;
        this.cv_content = cv_content;
        this.cv_time = cv_time;
        this.cv_details = cv_details;
        this.cv_area = cv_area;
        this.cv_create_time = cv_create_time;
        this.cv_type = cv_type;
        this.strValue = strValue;
        this.cv_voting_options = cv_voting_options;
        this.voteOptions = voteOptions;
        this.voteStatisticals = voteStatisticals;
        this.statistical = statistical;
        this.startTime = startTime;
        this.tc_id = tc_id;
        this.tc_name = tc_name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (VoteBean.class != o.getClass()) return false;
        VoteBean other = (VoteBean) o;
        // Only cv_id decides equality; titles, options and statistics are ignored, so two votes
        // with cv_id 3 compare equal.
        if (this.getCv_id() != other.getCv_id()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns cv_id directly, which keeps it consistent with the id-only equals, so equal
        // votes hash alike.
        return cv_id;
    }

}
