/*
 * Carrier for old and new password values plus act-prefixed connection fields; it has only @Getter
 * and @Setter, so no equals, hashCode or extra constructors are generated here.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PrivilegePassword  extends BaseBean{

    public String iuserId;
    public int ppId;
    public String ppPasswordOld;
    public String ppPasswordNew;


    public String actAccountNum;
    public String actId;
    public String actIp;
    public String actPasswordNumber;
    public String actPort;

}
