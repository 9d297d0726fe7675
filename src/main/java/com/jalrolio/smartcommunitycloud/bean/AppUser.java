package com.jalrolio.smartcommunitycloud.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * app用户信息
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class AppUser extends BaseBean {
    /**
     * Only getters and setters are generated, so equals and hashCode stay identity-based.
     */
    public int id; //住宅用户ID
    public String phone;    //手机号
    public String token;   //token

    public String toName; //姓名
    public String toSex; //性别
    public String toCardNum;   //身份证号码
    //单位信息
    public String aacWorkUnits;  //工作单位
    public String aacEthnic;    //民族
    public String aacNative;    //籍贯
    public String aacPoliticalOutlook;    //政治面貌
    public String aacPartyOrganization; //所在党组织
    public String aacPic;    //图片

    /**
     * May be null when built with the no-args constructor.
     */
    public List<Community> communitys; //小区信息

    /** 是否完成认证 */
    public int isAuthentication;

}
