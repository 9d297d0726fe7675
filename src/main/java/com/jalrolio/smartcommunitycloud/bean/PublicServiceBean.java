/*
 * Holds one public-service entry, with Lombok generating accessors, constructors and toString, and
 * treats two entries as equal when both ncId and type match, so entries sharing an id but
 * differing in type stay distinct.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class PublicServiceBean extends BaseBean{
    public int ncId;//公共服务id
    public String ncContent;//公共服务关联id
    public String ncName;//公共服务名称
    public String ncPhone;//公共服务电话
    public int tcId;//公共服务类型id
    public String createTime;//创建时间
    public String updateTime;//更新时间
    public String tcName;//公共服务类型
    public int ncAuditStatus;//公共服务审批状态 0未审核  1 审核通过   -1未通过
    public String ncTitle;//公共服务标题
    public int aacId;//业主id
    public String aacName;//业主名称
    public String ncPhoto;//公共服务图片
    public int type;//0 行政部门   1物业


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o==null) return false;
        if (PublicServiceBean.class!=o.getClass()) return false;
        PublicServiceBean b=(PublicServiceBean)o;
        return this.getNcId()==b.getNcId() && this.getType()==b.getType();
    }

    @Override
    public int hashCode() {
        // Mixes both equality fields, so equal beans hash alike; for example ncId 5 with type 1
        // gives 31*5+1 = 156.
        return 31 * this.getNcId() + this.getType();
    }

}
