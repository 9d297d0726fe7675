/*
 * Plain location holder; the fields are public, and @Data adds accessors alongside them.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.Data;

/**
 * 定位结果：地址、城市、区县与经纬度
 */
@Data
public class LocationBean extends BaseBean {
    public String address;
    public String city;
    public String area;
    public double longitude;
    public double latitude;
}
