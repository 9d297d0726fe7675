/*
 * Records one user's choice of a vote option by tying the option id voId to the user id aacId,
 * along with the selection and update times. Lombok's Data supplies the accessors and
 * field-by-field equality.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.Data;

@Data
public class VoteStatistical extends BaseBean {
    public int vsId;// 主键id
    public int voId;// 投票选项id
    public int aacId;// 用户id
    public String creatTime;// 选择时间
    public String updateTime;// 更新时间

    public VoteStatistical() {
    }

    public VoteStatistical(int vsId, int voId, int aacId, String creatTime, String updateTime) {
        this.vsId = vsId;
        this.voId = voId;
        this.aacId = aacId;
        this.creatTime = creatTime;
        this.updateTime = updateTime;
    }
}
