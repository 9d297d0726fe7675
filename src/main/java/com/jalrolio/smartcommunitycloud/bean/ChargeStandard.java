/*
 * Carries one charge standard record as a data bean; most fields are strings, while the two ids
 * and the type are int, so they read as zero when unset.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChargeStandard extends BaseBean {
    public String name;
    public String quotaCharge;
    public int csId;
    public int csType;
    public String csName;
    public int tcId;
    public String csCycle;
    public String csBillingCycle;
    public String csQuotaCharge;
    public String csOrderCalculation;
    public String createTime;
    public String updateTime;
    public String tc_name;


}
