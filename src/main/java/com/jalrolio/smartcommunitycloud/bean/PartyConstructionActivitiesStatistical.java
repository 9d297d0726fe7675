/*
 * Row linking a pcaId to an aacId with a psType code; Lombok @Data generates accessors and
 * field-by-field equals and hashCode.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PartyConstructionActivitiesStatistical extends BaseBean {

    public int psId;
    public int pcaId;
    public int aacId;
    public int psType;
    public String createTime;
}
