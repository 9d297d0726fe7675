/*
 * Carries a resident's house record together with its review state, identity, comma-joined
 * building and house ids, a list of House objects and a platform refusal reason. Lombok generates
 * accessors, constructors, equals and hashCode.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 住户的所有住宅信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppHouseList extends BaseBean {

    public int thId;   //房屋ID
    public int tcId; //小区ID
    public int tbId; //楼栋ID
    public int toId;    //住宅用户ID
    public String thSerialNum; //检索编号
    public String thActualFloor;   //实际楼层
    public String tcName;  //小区名称
    public String tbName;  //楼栋名称
    public String tbUnitNum;   //单元编号

    public int examineState;   //审核状态
    public int toClientele;   //身份
    public String tbIds;   //楼栋ID(以逗号分割)
    public String thIds;   //房屋ID(以逗号分割)
    public List<House> houses;  //房屋信息
    public String refuse;  //平台失败原因

    /**
     * The generated equals calls this on the other object, so only AppHouseList instances can
     * compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof AppHouseList;
    }

}
