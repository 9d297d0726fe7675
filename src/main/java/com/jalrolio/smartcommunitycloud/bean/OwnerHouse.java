/*
 * Holds one owner or resident record as a Lombok @Data bean: identity and card data, contact
 * details, building and house location, audit and face-recognition state, tenancy dates, and
 * display text such as building and unit names. Lombok generates accessors, equals, hashCode and
 * toString from the fields declared here, and the fields are also public, so callers may read or
 * write them directly. Code can build a record empty and fill it, or fill every field in one call
 * through the all-args constructor. The explicit canEqual takes part in the generated equals,
 * which by default does not compare fields inherited from BaseBean.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.Date;

import lombok.Data;

/**
 * 业主和住户管理实体类
 */
@Data
public class OwnerHouse extends BaseBean {

    /**
     * 业主或住户编码
     */
    public int toId;

    /**
     * 业主或住户姓名
     */
    public String toName;

    /**
     * 性别： 1：男，2：女，0：未定义
     * */
    public int toSex;

    /**
     * 证件号码
     * */
    public String toCardNum;

    /**
     * 证件类型: 01 居民身份证 02 临时居民身份证 03 中国人民解放军军官证
     * */
    public int toCardType;

    /**
     * 联系电话
     * */
    public String toPhone;

    /**
     * 出生日期
     * */
    public String toBirthday;

    /**
     * 户籍地址
     * */
    public String toCensusRegister;

    /**
     * 现居住地
     * */
    public String toLiveNow;

    /**
     * 证件有效期
     * */
    public String toCardTimeLimit;

    /**
     * 签发机关
     * */
    public String toLicenseIssuingAgencies;

    /**
     * 民族
     * */
    public String toEthnic;

    /**
     * 籍贯
     * */
    public String toNative;

    /**
     * 政治面貌： 1：中共党员 2：中共预备党员 3：共青团员 4：民革党员 5：民盟盟员 6：民建会员 7：民进会员 8：农工党党员 9：致公党党员 10：九三学社社员 11：台盟盟员 12：无党派民主人士 13：群众
     * */
    public int toPoliticalOutlook;

    /**
     * 工作单位
     * */
    public String toWorkUnits;

    /**
     * 业主/住户状态：0:已退户，1：在住，2：外出，3：待审核
     * */
    public int toStatus;

    /**
     * 头像
     * */
    public String toPhoto;

    /**
     * 证件照片正面
     * */
    public String toCardPositive;

    /**
     * 证件照片反面
     * */
    public String toCardBack;

    /**
     * 创建时间
     * */
    public Date toCreatTime;

    /**
     * 修改时间
     * */
    public Date toUpdateTime;

    /**
     * 产权证编号
     * */
    public int tcId;

    /**
     * 权限审核通过(0：暂未审核;1：审核通过;2：审核未通过;3：待审核;4：已注销)
     * */
    public int toAuditStatus;

    /**
     * 旧字段-业主客户类型: 1：控制客户，2：低,3:中,4:高,5:一级，6：二级，7：三级
     * 新-客户类型: 1:大客户，2：小客户
     * */
    public int toClientele;

    /**
     * 业主与住户关系: 1:业主父亲,2:业主母亲,3:业主丈夫,4:业主妻子,5:业主儿子,6:业主女儿,7:业主兄弟,8:业主姐妹,9:亲属,10:朋友,11:租客,12:其他
     * */
    public int toRelation;

    /**
     * 是否关联业主: 0:否，1：是
     * */
    public int toRelevancyOwner;

    /**
     * 是否特殊人员: 0的时候正常 1的时候是特殊人
     * */
    public int toSpecialPerson;

    /**
     * 楼宇id
     * */
    public int tbId;

    /**
     * 房屋id
     * */
    public int thId;

    /**
     * 优先拨打的电话
     * */
    public int toPhoneLevel;

    /**
     * 云对讲: 0:停用，1：启用
     * */
    public int toCloudPhone;

    /**
     * 云对讲排序
     * */
    public int toCloudSort;

    /**
     * 是否需下发: 0:否，1：是
     * */
    public int toIsSendFace;

    /**
     * 云平台返回的giface_card
     * */
    public String toFaceCard;

    /**
     * 表情识别返回的UUID（人脸人员对应的唯一标志、不能重复）
     * */
    public String toRecordId;

    /**
     * 修改时审核状态: 0：待提交；1：待审核；2：通过，保存修改后用户信息；3：驳回原因(见refuse)
     * */
    public int examineState;

    /**
     * 是否租客: 0：不是；1：是
     * */
    public int isTenant;

    /**
     * 待审核关联的住户ID
     * */
    public int realToId;

    /**
     * 户籍类型
     * */
    public String tcName;

    /**
     * 楼宇名称
     * */
    public String tbName;

    /**
     * 单元名称
     * */
    public String tbUnitNum;

    /**
     * 楼宇名称+单元名称
     */
    public String tbNameUnitNum;

    /**
     * 房号
     */
    public String thSerialNum;

    /**
     * 审核未通过原因
     * */
    public String refuse;

    /**
     * 租房开始时间（非家庭成员时）
     * */
    public String tenancyStartTime;

    /**
     * 租房结束时间（非家庭成员时）
     * */
    public String tenancyEndTime;

    /**
     *  年龄
     * */
    public int age;

    /**
     * 是否认证: 0：未认证；1：已认证
     * */
    public int isAuthentication;

    /**
     * 姓名
     */
    public String name;

    /**
     * 身份证号
     */
    public String iDNumber;

    /**
     * 性别
     */
    public String gender;

    /**
     * 民族
     */
    public String nationality;

    /**
     * 实名认证时请求的图片
     * */
    public String toRealCard;

    /**
     * 是否已上传过人脸认证图片: 0：未上传; 1：已上传
     * */
    public String toPhotoOld;


    /**
     * Like every int flag here, this reads 0 on a fresh instance, so an unset record counts as not
     * enabled until a caller stores 1.
     */
    public int toUseState; //是否启用 0：否，1：是

    public String toCardTh;  //卡号


    /**
     * Defaults to 0, so a record built without this value reads as awaiting handover.
     */
    public int toEntryState; //是否移交:  0:待移交  1：已移交

    public int toIsPush; //是否需要推送：0:否，1：是-------------对应表单：是否推送字段

    /**
     * Held as free text in a String, so nothing in this class checks the format of the stored
     * value.
     */
    public String toPushPhone;  //推送amp的arp交换机绑定的mac地址---------对应表单：推送amp的arp

    public String verificationCode; //验证码

    //更换头像是否面审： 0次卡片不审核 1是卡片需要人力审核 2失败
    public String toPhotoState;
    /**
     * Kept as text separate from the numeric toClientele code; nothing in this class keeps the two
     * in step.
     */
    public String toClienteleName; //客户名称--------------对应表单：客户类型
    public String thInternalProportion; //-------------内外部比例
    /**
     * A separate String from toBirthday; setting one leaves the other unchanged.
     */
    public String toBirthdays; //------------------生日

    /**
     * Stored apart from toLicenseIssuingAgencies, so the two can hold different values for the
     * same person.
     */
    public String toFailIssued;  //身份证签发机关
    public String toPartyOrganization;  //中共党员时的所在支部
    public String toCar;  //车牌号

    /**
     * Both ends of the authorization window are plain Strings; no ordering or format check is made
     * here, so an end before the start is accepted.
     */
    public String startTime;  //用户授权时间（开始时间）
    public String endTime; //用户授权时间 （结束时间）
    public String address; //住户详细地址
    public String source; //住户来源
    /**
     * Only a filter value for queries; no other member of this class reads it.
     */
    public String typeOwner; //业主/住户区分字段，仅作为查询依据
    /**
     * Community and owner ids are Strings while toId, tbId and thId are ints, so comparing them
     * needs an explicit conversion.
     */
    public String communityId; //小区id
    public String ownerId;//默认住户ID

    /**
     * Set as the last parameter of the all-args constructor and otherwise only through the
     * generated setter or direct access.
     */
    public String ywlsh;    // 微信请求认证添加住户，传递ywlsh



    /**
     * Leaves every int at 0 and every reference at null; several codes give 0 a meaning, for
     * example toStatus 0 means moved out and toAuditStatus 0 means not yet audited, so a blank
     * record is not neutral.
     */
    public OwnerHouse() {
    }

    /**
     * Each argument is stored in the same-named field with no validation, and BaseBean is set up
     * only through its no-arg constructor. Many neighbouring parameters share a type, so swapping
     * two ints such as toRelation and toRelevancyOwner still compiles and silently stores wrong
     * codes; match the order against this signature when calling.
     */
    public OwnerHouse(int toId, String toName, int toSex, String toCardNum, int toCardType, String toPhone, String toBirthday, String toCensusRegister, String toLiveNow, String toCardTimeLimit, String toLicenseIssuingAgencies, String toEthnic, String toNative, int toPoliticalOutlook, String toWorkUnits, int toStatus, String toPhoto, String toCardPositive, String toCardBack, Date toCreatTime, Date toUpdateTime, int tcId, int toAuditStatus, int toClientele, int toRelation, int toRelevancyOwner, int toSpecialPerson, int tbId, int thId, int toPhoneLevel, int toCloudPhone, int toCloudSort, int toIsSendFace, String toFaceCard, String toRecordId, int examineState, int isTenant, int realToId, String tcName, String tbName, String tbUnitNum, String tbNameUnitNum, String thSerialNum, String refuse, String tenancyStartTime, String tenancyEndTime, int age, int isAuthentication, String name, String iDNumber, String gender, String nationality, String toRealCard, String toPhotoOld, int toUseState, String toCardTh, int toEntryState, int toIsPush, String toPushPhone, String verificationCode, String toPhotoState, String toClienteleName, String thInternalProportion, String toBirthdays, String toFailIssued, String toPartyOrganization, String toCar, String startTime, String endTime, String address, String source, String typeOwner, String communityId, String ownerId,String ywlsh) {
        this.toId = toId;
        this.toName = toName;
        this.toSex = toSex;
        this.toCardNum = toCardNum;
        this.toCardType = toCardType;
        this.toPhone = toPhone;
        this.toBirthday = toBirthday;
        this.toCensusRegister = toCensusRegister;
        this.toLiveNow = toLiveNow;
        this.toCardTimeLimit = toCardTimeLimit;
        this.toLicenseIssuingAgencies = toLicenseIssuingAgencies;
        this.toEthnic = toEthnic;
        this.toNative = toNative;
        this.toPoliticalOutlook = toPoliticalOutlook;
        this.toWorkUnits = toWorkUnits;
        this.toStatus = toStatus;
        this.toPhoto = toPhoto;
        this.toCardPositive = toCardPositive;
        this.toCardBack = toCardBack;
        // Both Date arguments are stored by reference, so a caller that later mutates its Date
        // object also changes this record's creation or update time.
        this.toCreatTime = toCreatTime;
        this.toUpdateTime = toUpdateTime;
        this.tcId = tcId;
        this.toAuditStatus = toAuditStatus;
        this.toClientele = toClientele;
        this.toRelation = toRelation;
        this.toRelevancyOwner = toRelevancyOwner;
        this.toSpecialPerson = toSpecialPerson;
        this.tbId = tbId;
        this.thId = thId;
        this.toPhoneLevel = toPhoneLevel;
        this.toCloudPhone = toCloudPhone;
        this.toCloudSort = toCloudSort;
        this.toIsSendFace = toIsSendFace;
        this.toFaceCard = toFaceCard;
        this.toRecordId = toRecordId;
        this.examineState = examineState;
        this.isTenant = isTenant;
        this.realToId = realToId;
        this.tcName = tcName;
        this.tbName = tbName;
        this.tbUnitNum = tbUnitNum;
        this.tbNameUnitNum = tbNameUnitNum;
        this.thSerialNum = thSerialNum;
        this.refuse = refuse;
        this.tenancyStartTime = tenancyStartTime;
        this.tenancyEndTime = tenancyEndTime;
        // Age is stored as given and is not derived from toBirthday or the card number.
        this.age = age;
        this.isAuthentication = isAuthentication;
        this.name = name;
        this.iDNumber = iDNumber;
        this.gender = gender;
        this.nationality = nationality;
        this.toRealCard = toRealCard;
        this.toPhotoOld = toPhotoOld;
        this.toUseState = toUseState;
        this.toCardTh = toCardTh;
        this.toEntryState = toEntryState;
        this.toIsPush = toIsPush;
        this.toPushPhone = toPushPhone;
        this.verificationCode = verificationCode;
        this.toPhotoState = toPhotoState;
        this.toClienteleName = toClienteleName;
        this.thInternalProportion = thInternalProportion;
        this.toBirthdays = toBirthdays;
        this.toFailIssued = toFailIssued;
        this.toPartyOrganization = toPartyOrganization;
        this.toCar = toCar;
        this.startTime = startTime;
        this.endTime = endTime;
        this.address = address;
        this.source = source;
        this.typeOwner = typeOwner;
        this.communityId = communityId;
        this.ownerId = ownerId;
        // Last assignment; any new field must be added both to the signature and here, or this
        // constructor leaves it at its default.
        this.ywlsh = ywlsh;

    }

    /**
     * Public, and true for any OwnerHouse or subclass instance, false for null. The generated
     * equals calls other.canEqual(this), so a subclass that does not override this method can
     * compare equal to a plain OwnerHouse whose declared fields match.
     */
    public boolean canEqual(Object o) {
        return o instanceof OwnerHouse;
    }
}
