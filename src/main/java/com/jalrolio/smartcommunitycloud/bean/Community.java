/*
 * Carries one community record as a data bean, holding its location as double coordinates and its
 * utility totals as strings, with accessors from Lombok.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Only getters and setters are generated here, so unlike the other beans it has no generated
 * equals, hashCode or toString and only the implicit no-argument constructor.
 */
@Getter
@Setter
public class Community extends BaseBean {
    /**
     * 编号
     */
    public String tcNumber;
    /**
     * 更新时间
     */
    public String tcUpdateTime;
    /**
     * This and the other int fields read as zero when never set.
     */
    public int tcPercentage;
    public String tsName;
    public int saId;
    /**
     * 燃气总计
     */
    public String tcNatgasSum;
    /**
     * 社区名称
     */
    public String tcName;
    public int period;
    /**
     * 社区分布经度
     */
    public double tcLongitude;
    /**
     * 电费总计
     */
    public String tcElectricitySum;
    /**
     * 社区分布纬度
     */
    public double tcLatitude;
    /**
     * 创建时间
     */
    public String tcCreatTime;
    /**
     * 社区id
     */
    public int tcId;
    public String saName;
    /**
     * 地区编号
     */
    public String tcArea;
    /**
     * 社区地址
     */
    public String tcAdress;
    /**
     * 社区人数
     */
    public int tcPersonNum;
    /**
     * 社区类型
     */
    public int tcType;
    /**
     * 社区状态
     */
    public int tcStatus;
    /**
     * 社区总建筑数
     */
    public int tcBuildNum;
    /**
     * 用水总计
     */
    public String tcWaterSum;
    /**
     * 地区名称
     */
    public String tcAreaName;

}
