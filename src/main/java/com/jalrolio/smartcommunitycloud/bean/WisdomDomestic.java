/*
 * Holds one household-service worker profile: name, introduction, phone, identity card number,
 * type, portrait, address, photo, timestamps and owning community. Lombok generates the accessors
 * and toString. The hand-written equals and hashCode make wdId the only identity.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class WisdomDomestic extends BaseBean {
    public int wdId;// 智慧傢政id
    public String wdName;// 人员名字
    public String wdIntroduction;// 人员简介
    public String wdPhone;// 人员电话
    public String wdIdCard;// 身份证号
    public int wdType;// 人员类型
    public String wdHeadPortrait;// 头像
    public String wdAddress;// 人员地址
    public String wdPhoto;// 相关照片
    public String createTime;// 创建时间
    public String updateTime;// 更新时间
    public int tcId;// 所属小区ID
    public String tcName;// 所属区域名称

    public WisdomDomestic() {
    }

    /**
     * Parameter order mirrors field order; with many adjacent String parameters, a transposed
     * argument compiles without error.
     */
    public WisdomDomestic(int wdId, String wdName, String wdIntroduction, String wdPhone, String wdIdCard, int wdType, String wdHeadPortrait, String wdAddress, String wdPhoto, String createTime, String updateTime, int tcId, String tcName) {
        this.wdId = wdId;
        this.wdName = wdName;
        this.wdIntroduction = wdIntroduction;
        this.wdPhone = wdPhone;
        this.wdIdCard = wdIdCard;
        this.wdType = wdType;
        this.wdHeadPortrait = wdHeadPortrait;
        this.wdAddress = wdAddress;
        this.wdPhoto = wdPhoto;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.tcId = tcId;
        this.tcName = tcName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (WisdomDomestic.class != o.getClass()) return false;
        WisdomDomestic other = (WisdomDomestic) o;
        // Only wdId is compared, so two profiles with the same id but a different phone or address
        // are equal.
        if (this.getWdId() != other.getWdId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns wdId, keeping hashCode consistent with the id-only equals.
        return getWdId();
    }

}
