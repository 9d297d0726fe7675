/*
 * Menu node that forms a tree through subMenus, with Lombok-generated accessors and constructors.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FunctionBean extends BaseBean{
    public int menu_id;
    public int parent_id;
    public String icon;
    public String url;
    public String name;
    public String perms;
    public List<FunctionBean> subMenus;
}
