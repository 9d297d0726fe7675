/*
 * Describes one resident demand event with its title, text, phone number, submitter type and
 * status. It also carries the related business, stored both as ids and as display names.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ResidentsDemands extends BaseBean {

    /**
     * 居民需求事件id
     */
    public int pdId;
    /**
     * 事件标题
     */
    public String pdName;
    /**
     * 内容
     */
    public String pdText;
    /**
     * 状态
     */
    public int aacId;
    /**
     * 手机号
     */
    public String pdPhone;
    /**
     * 提交人类型
     */
    public int pdType;
    /**
     * 受理内容
     */
    public int tcId;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 更新时间
     */
    public String updateTime;
    /**
     * 任务状态
     */
    public String aacName;
    /**
     * 关联业务
     */
    public String tcName;

    /**
     * 实体类中的equals和hashCode方法是为了判断实体是否相同
     */
    @Override
    public boolean equals(Object obj) {
        // Two demands count as equal when they share pdId, whatever their other fields hold; for
        // example, two objects with pdId 5 and different titles match, so hash sets keep only one.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact-class test means a subclass instance never equals a ResidentsDemands.
        if (ResidentsDemands.class != obj.getClass()) {
            return false;
        }
        ResidentsDemands other = (ResidentsDemands) obj;
        if (this.getPdId() != other.getPdId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returning pdId keeps hashCode consistent with equals, because equal objects always share
        // pdId.
        return getPdId();
    }
}
