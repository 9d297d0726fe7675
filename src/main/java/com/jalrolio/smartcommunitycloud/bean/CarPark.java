/*
 * Carries one car park record as a data bean with public fields and Lombok-generated accessors.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Setters return this, so several fields can be set in one chained expression; the all-args
 * constructor takes the 17 fields in declared order.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CarPark extends BaseBean {
    public Integer id;
    public String parkName;
    public String parkNum;
    public Integer parkStallSum;
    public Integer parkOccupyStallNum;
    public Integer parkInNum;
    public Integer parkOutNum;
    public Integer tcId;
    public Date creatTime;
    public Date updateTime;
    public Integer blackIn;
    public Integer allowIn;
    public Integer fastOut;
    public String monthlyIds;
    public String publicIp;
    public Integer obscure;
    public String deadline;

}
