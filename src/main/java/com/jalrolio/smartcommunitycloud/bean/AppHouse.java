package com.jalrolio.smartcommunitycloud.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 住户的住宅信息
 */
@Getter
@Setter
public class AppHouse extends BaseBean {

    /**
     * Only getters and setters are generated, so equals compares identity and there is no all-args
     * constructor.
     */
    public int tcId; //小区ID
    public int tbId; //楼栋ID
    public int thId;   //房屋ID
    public int toId;    //住宅用户ID
    public String thSerialNum; //检索编号
    public String thActualFloor;   //实际楼层
    public String tcName;  //小区名称
    public String tbName;  //楼栋名称
    public String tbUnitNum;   //单元编号

}
