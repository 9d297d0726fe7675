/*
 * Forms a tree of named area entries, each with a URL, child entries in childName and a checked
 * flag.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ServerBean extends BaseBean {

    public String areaName;

    public String url;

    public List<ServerBean> childName;

    public boolean isCheck;

}
