/*
 * Holds one selectable option of a vote, linked to that vote by cvId, with its name, tally and a
 * selected flag. With no hand-written equals, Lombok's Data generates equality over every field.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.Data;

@Data
public class VoteOptions extends BaseBean {
    public int voId;// 投票选项主键id
    public int cvId;// 投票主键id
    public int statistical;// 选项统计数值
    public String voName;// 选项名称
    public String createTime;// 创建时间
    public boolean isCheck;

    public VoteOptions() {
    }

    public VoteOptions(int voId, int cvId, int statistical, String voName, String createTime, boolean isCheck) {
        this.voId = voId;
        this.cvId = cvId;
        this.statistical = statistical;
        this.voName = voName;
        this.createTime = createTime;
        this.isCheck = isCheck;
    }
}
