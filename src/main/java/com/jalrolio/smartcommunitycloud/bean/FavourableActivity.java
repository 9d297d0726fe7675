/*
 * Plain data holder for an activity record; Lombok generates accessors, equals, hashCode and
 * toString, plus an empty constructor and one taking all fifteen fields in declaration order.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FavourableActivity extends BaseBean {
    public int faId;

    public String faName;

    public String faPeriodValidity;

    public int faType;

    public int stId;

    public int tcId;

    public int faSuchRequirements;

    public int faPersisting;

    public int faReliefType;

    public int faNumber;

    public String createTime;

    public String updateTime;

    /**
     * Snake-case name, so Lombok's accessors become getTc_name and setTc_name.
     */
    public String tc_name;

    public String st_name;

    public int faValidity;
}
