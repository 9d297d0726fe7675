/*
 * Data holder for a party branch record; Lombok @Data generates accessors plus equals and hashCode
 * over every field declared here.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PartyBranch extends BaseBean {

    public int pbId;
    public String pbName;
    public String toIds;
    public int tcId;
    public String createTime;
    public String updateTime;

    public String tcName;
}
