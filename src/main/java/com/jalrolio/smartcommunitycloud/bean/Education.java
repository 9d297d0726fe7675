/*
 * Lombok generates getters, setters, equals, hashCode and toString over the eleven fields declared
 * here, plus an empty constructor and one that takes all eleven in declaration order.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Education extends BaseBean{
    public String name;
    public String url;
    public int pmgsId;
    public String pmgsName;
    public String pmgsUrl;
    public String createTime;
    public String updateTime;
    public String rloName;
    public String rloUrl;
    public Integer tcId;
    public String tcName;

}
