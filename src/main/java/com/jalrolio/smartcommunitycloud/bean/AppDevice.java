/*
 * Holds one device record for the app: its ids, number, state, category, photo and the names of
 * its community, building and unit. Lombok generates accessors, both constructors, equals and
 * hashCode.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * app的设备信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppDevice extends BaseBean {

    public int tcId; //小区ID
    public int tbId; //楼栋ID
    public String actId;   //设备ID
    public String actMachineNumber;    //设备编号
    public int actMachineState;    //设备状态
    public int actCategory;    //设备分类
    public String tcName;  //小区名称
    public String tbName;  //楼栋名称
    public String tbUnitNum;   //单元编号
    public String actName; //设备名称
    public String actPhoto; //设备照片

    /**
     * The generated equals calls this on the other object, so only AppDevice instances can compare
     * equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof AppDevice;
    }

}
