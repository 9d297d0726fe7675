/*
 * Carries three integer counters, which stay zero until they are set.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Statistical extends BaseBean {
    //待处理
    public int total;
    //选手
    public int contestants;
    //票数
    public int numberVotes;
}
