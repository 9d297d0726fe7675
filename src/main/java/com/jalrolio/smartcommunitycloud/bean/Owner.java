/*
 * Carries one resident record: identity and card details, contact and address data, coded status
 * fields, and links to a community (tcId) and a household (thId, thIds, tbIds). It also holds
 * image references, a score and an age. Every field is public and also has a getter and setter,
 * and the full constructor takes all 37 values in declaration order. Equality and hashing depend
 * on toId alone, while toString prints every field through its getter.
 */
package com.jalrolio.smartcommunitycloud.bean;

/**
 * 业主表(Owner)实体类
 */
public class Owner  extends BaseBean {

    /**
     * This is the only key for equals and hashCode; every other field, including toCardNum, is
     * ignored when owners are compared.
     */
    public int toId;
    public String toName;
    /**
     * Stored as a bare int; this class attaches no meaning to its values and never range-checks
     * them.
     */
    public int toSex;
    /**
     * Because this is a String, leading zeros and letters are kept as entered. Read it together
     * with toCardType.
     */
    public String toCardNum;
    /**
     * 1身份证   2护照    3驾驶证
     */
    public int toCardType;
    public String toPhone;
    /**
     * The birthday is a String and age is a separate int field. Nothing in this class derives one
     * from the other, so the two can disagree.
     */
    public String toBirthday;
    /**
     * 户籍地址
     */
    public String toCensusRegister;
    /**
     * 现居住地
     */
    public String toLiveNow;
    /**
     * toCardTimeLimit is a String, so any date range it holds is neither parsed nor checked in
     * this class.
     */
    public String toCardTimeLimit;
    /**
     * 签证机关
     */
    public String toLicenseIssuingAgencies;
    public String toEthnic;
    /**
     * 官方证件上籍贯地址
     */
    public String toNative;
    /**
     * 0无党派 1群众  2中共预备党员
     * 3中共党员  4中共党员-农工民主党
     * 5中国民主建国者  6中国农工民主党
     * 7九三学社 8民革会员  9民盟盟员
     */
    public int toPoliticalOutlook;
    /**
     * 工作单位
     */
    public String toWorkUnits;
    /**
     * 0迁出  1未迁出
     */
    public int toStatus;
    /**
     * toPhoto, toCardPositive, toCardBack and toFaceCard are all Strings. Their contents are
     * whatever the caller assigns, with no format check here.
     */
    public String toPhoto;
    /**
     * 证件正面
     */
    public String toCardPositive;
    /**
     * 证件背面
     */
    public String toCardBack;
    /**
     * 记录创建时间
     */
    public String toCreatTime;
    /**
     * 记录修改时间
     */
    public String toUpStringTime;
    /**
     * 小区id
     */
    public int tcId;
    /**
     * 0锁定  1审核中   2通过  3拒绝
     */
    public int toAuditStatus;
    /**
     * 1无 2租住户 3外籍人士
     * 4流动人口 5登记暂住人员
     */
    public int toClientele;
    /**
     * 0非常住户  1常住户
     */
    public int toRelation;
    /**
     * 0无  1是
     */
    public int toRelevancyOwner;
    /**
     * 0无关注 1老人 2四老人员
     * 3残疾人 4事业军人家属
     * 5流浪人员 6精神病人 7重点(重大/长期)人员
     * 8计生对象 9吸毒人员 10邪教人员
     */
    public int toSpecialPerson;
    /**
     * 楼户id
     */
    public int thId;
    /**
     * 1自有 2超管
     */
    public int toPhoneLevel;
    /**
     * 1系统 2其它(华为)
     */
    public int toCloudPhone;
    /**
     * 人脸图像是否已发给摄像机  1是发
     * 0未发
     */
    public int toIsSendFace;
    /**
     * 人脸图像
     */
    public String toFaceCard;
    /**
     * 本住户所有楼牌
     */
    public String tbIds;
    /**
     * 本住户所有楼户
     */
    public String thIds;

    /**
     * 所属党组织
     */
    public String toPartyOrganization;

    /**
     * score defaults to 0.0, and nothing in this class computes it from other fields.
     */
    public double score;//分数

    /**
     * age defaults to 0 when the owner is built with the no-argument constructor.
     */
    public int age;//年龄


    /**
     * Takes all 37 fields in declaration order. There are long runs of Strings (toBirthday through
     * toNative) and of ints (toAuditStatus through toIsSendFace), so a swapped pair still
     * compiles; match the order exactly.
     */
    public Owner(int toId, String toName, int toSex, String toCardNum, int toCardType, String toPhone, String toBirthday, String toCensusRegister, String toLiveNow, String toCardTimeLimit, String toLicenseIssuingAgencies, String toEthnic, String toNative, int toPoliticalOutlook, String toWorkUnits, int toStatus, String toPhoto, String toCardPositive, String toCardBack, String toCreatTime, String toUpStringTime, int tcId, int toAuditStatus, int toClientele, int toRelation, int toRelevancyOwner, int toSpecialPerson, int thId, int toPhoneLevel, int toCloudPhone, int toIsSendFace, String toFaceCard, String tbIds, String thIds, String toPartyOrganization, double score, int age) {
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
        this.toCreatTime = toCreatTime;
        this.toUpStringTime = toUpStringTime;
        this.tcId = tcId;
        this.toAuditStatus = toAuditStatus;
        this.toClientele = toClientele;
        this.toRelation = toRelation;
        this.toRelevancyOwner = toRelevancyOwner;
        this.toSpecialPerson = toSpecialPerson;
        // thId holds one household id, while thIds is a String. Nothing here makes sure thId
        // appears within thIds.
        this.thId = thId;
        this.toPhoneLevel = toPhoneLevel;
        this.toCloudPhone = toCloudPhone;
        this.toIsSendFace = toIsSendFace;
        this.toFaceCard = toFaceCard;
        // tbIds and thIds are single Strings, and this class never splits or parses them.
        this.tbIds = tbIds;
        this.thIds = thIds;
        this.toPartyOrganization = toPartyOrganization;
        this.score = score;
        this.age = age;
    }

    /**
     * This constructor leaves toId and every other int at 0, Strings at null and score at 0.0.
     * Such owners all equal each other until setToId gives them distinct ids.
     */
    public Owner() {
    }

    /**
     * Getters are listed alphabetically, not in field order. toString reads every field through
     * them, so a subclass that overrides a getter also changes toString output.
     */
    public int getAge() {
        return age;
    }

    public double getScore() {
        return score;
    }

    public String getTbIds() {
        return tbIds;
    }

    /**
     * tcId is a single int, unlike the String-valued tbIds and thIds.
     */
    public int getTcId() {
        return tcId;
    }

    public int getThId() {
        return thId;
    }

    public String getThIds() {
        return thIds;
    }

    public int getToAuditStatus() {
        return toAuditStatus;
    }

    public String getToBirthday() {
        return toBirthday;
    }

    public String getToCardBack() {
        return toCardBack;
    }

    public String getToCardNum() {
        return toCardNum;
    }

    public String getToCardPositive() {
        return toCardPositive;
    }

    public String getToCardTimeLimit() {
        return toCardTimeLimit;
    }

    public int getToCardType() {
        return toCardType;
    }

    public String getToCensusRegister() {
        return toCensusRegister;
    }

    public int getToClientele() {
        return toClientele;
    }

    public int getToCloudPhone() {
        return toCloudPhone;
    }

    public String getToCreatTime() {
        return toCreatTime;
    }

    public String getToEthnic() {
        return toEthnic;
    }

    public String getToFaceCard() {
        return toFaceCard;
    }

    public int getToId() {
        return toId;
    }

    public int getToIsSendFace() {
        return toIsSendFace;
    }

    public String getToLicenseIssuingAgencies() {
        return toLicenseIssuingAgencies;
    }

    public String getToLiveNow() {
        return toLiveNow;
    }

    public String getToName() {
        return toName;
    }

    public String getToNative() {
        return toNative;
    }

    public String getToPartyOrganization() {
        return toPartyOrganization;
    }

    /**
     * The phone number is a String, and this class applies no format check to it.
     */
    public String getToPhone() {
        return toPhone;
    }

    public int getToPhoneLevel() {
        return toPhoneLevel;
    }

    public String getToPhoto() {
        return toPhoto;
    }

    public int getToPoliticalOutlook() {
        return toPoliticalOutlook;
    }

    public int getToRelation() {
        return toRelation;
    }

    public int getToRelevancyOwner() {
        return toRelevancyOwner;
    }

    /**
     * toSex and the other coded ints come back exactly as stored, with no range check.
     */
    public int getToSex() {
        return toSex;
    }

    public int getToSpecialPerson() {
        return toSpecialPerson;
    }

    public int getToStatus() {
        return toStatus;
    }

    public String getToUpStringTime() {
        return toUpStringTime;
    }

    public String getToWorkUnits() {
        return toWorkUnits;
    }

    /**
     * hashCode is derived from toId as well, so hash-based sets hold no duplicates by toId.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null) return false;
        // Because the check uses getClass, an Owner subclass never equals a plain Owner, even with
        // the same toId.
        if(Owner.class!=o.getClass()) return false;
        Owner owner = (Owner)o;
        if(this.getToId() != owner.getToId())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Returns toId unchanged, so toId 7 hashes to 7, matching equals. If setToId changes the
        // id after the owner is added as a HashMap key, it stays under its old hash and lookups
        // miss it.
        return getToId();
    }

    /**
     * Every field is public, so it can also be assigned directly; setters like this one add no
     * checks.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTbIds(String tbIds) {
        this.tbIds = tbIds;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public void setThId(int thId) {
        this.thId = thId;
    }

    public void setThIds(String thIds) {
        this.thIds = thIds;
    }

    public void setToAuditStatus(int toAuditStatus) {
        this.toAuditStatus = toAuditStatus;
    }

    public void setToBirthday(String toBirthday) {
        this.toBirthday = toBirthday;
    }

    public void setToCardBack(String toCardBack) {
        this.toCardBack = toCardBack;
    }

    public void setToCardNum(String toCardNum) {
        this.toCardNum = toCardNum;
    }

    public void setToCardPositive(String toCardPositive) {
        this.toCardPositive = toCardPositive;
    }

    public void setToCardTimeLimit(String toCardTimeLimit) {
        this.toCardTimeLimit = toCardTimeLimit;
    }

    public void setToCardType(int toCardType) {
        this.toCardType = toCardType;
    }

    public void setToCensusRegister(String toCensusRegister) {
        this.toCensusRegister = toCensusRegister;
    }

    public void setToClientele(int toClientele) {
        this.toClientele = toClientele;
    }

    public void setToCloudPhone(int toCloudPhone) {
        this.toCloudPhone = toCloudPhone;
    }

    public void setToCreatTime(String toCreatTime) {
        this.toCreatTime = toCreatTime;
    }

    public void setToEthnic(String toEthnic) {
        this.toEthnic = toEthnic;
    }

    public void setToFaceCard(String toFaceCard) {
        this.toFaceCard = toFaceCard;
    }

    /**
     * Changing the id here also changes the results of equals and hashCode for this object.
     */
    public void setToId(int toId) {
        this.toId = toId;
    }

    public void setToIsSendFace(int toIsSendFace) {
        this.toIsSendFace = toIsSendFace;
    }

    public void setToLicenseIssuingAgencies(String toLicenseIssuingAgencies) {
        this.toLicenseIssuingAgencies = toLicenseIssuingAgencies;
    }

    public void setToLiveNow(String toLiveNow) {
        this.toLiveNow = toLiveNow;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToNative(String toNative) {
        this.toNative = toNative;
    }

    public void setToPartyOrganization(String toPartyOrganization) {
        this.toPartyOrganization = toPartyOrganization;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public void setToPhoneLevel(int toPhoneLevel) {
        this.toPhoneLevel = toPhoneLevel;
    }

    public void setToPhoto(String toPhoto) {
        this.toPhoto = toPhoto;
    }

    public void setToPoliticalOutlook(int toPoliticalOutlook) {
        this.toPoliticalOutlook = toPoliticalOutlook;
    }

    public void setToRelation(int toRelation) {
        this.toRelation = toRelation;
    }

    public void setToRelevancyOwner(int toRelevancyOwner) {
        this.toRelevancyOwner = toRelevancyOwner;
    }

    public void setToSex(int toSex) {
        this.toSex = toSex;
    }

    public void setToSpecialPerson(int toSpecialPerson) {
        this.toSpecialPerson = toSpecialPerson;
    }

    public void setToStatus(int toStatus) {
        this.toStatus = toStatus;
    }

    /**
     * toUpStringTime, like toCreatTime, is a plain String. No timestamp is filled in automatically
     * when a setter runs.
     */
    public void setToUpStringTime(String toUpStringTime) {
        this.toUpStringTime = toUpStringTime;
    }

    public void setToWorkUnits(String toWorkUnits) {
        this.toWorkUnits = toWorkUnits;
    }

    /**
     * The output includes every field, among them toCardNum, toPhone and toFaceCard, so anything
     * that logs this string records them too. Null Strings print as null.
     */
    public String toString() {
        return "Owner(toId=" + this.getToId() + ", toName=" + this.getToName() + ", toSex=" + this.getToSex() + ", toCardNum=" + this.getToCardNum() + ", toCardType=" + this.getToCardType() + ", toPhone=" + this.getToPhone() + ", toBirthday=" + this.getToBirthday() + ", toCensusRegister=" + this.getToCensusRegister() + ", toLiveNow=" + this.getToLiveNow() + ", toCardTimeLimit=" + this.getToCardTimeLimit() + ", toLicenseIssuingAgencies=" + this.getToLicenseIssuingAgencies() + ", toEthnic=" + this.getToEthnic() + ", toNative=" + this.getToNative() + ", toPoliticalOutlook=" + this.getToPoliticalOutlook() + ", toWorkUnits=" + this.getToWorkUnits() + ", toStatus=" + this.getToStatus() + ", toPhoto=" + this.getToPhoto() + ", toCardPositive=" + this.getToCardPositive() + ", toCardBack=" + this.getToCardBack() + ", toCreatTime=" + this.getToCreatTime() + ", toUpStringTime=" + this.getToUpStringTime() + ", tcId=" + this.getTcId() + ", toAuditStatus=" + this.getToAuditStatus() + ", toClientele=" + this.getToClientele() + ", toRelation=" + this.getToRelation() + ", toRelevancyOwner=" + this.getToRelevancyOwner() + ", toSpecialPerson=" + this.getToSpecialPerson() + ", thId=" + this.getThId() + ", toPhoneLevel=" + this.getToPhoneLevel() + ", toCloudPhone=" + this.getToCloudPhone() + ", toIsSendFace=" + this.getToIsSendFace() + ", toFaceCard=" + this.getToFaceCard() + ", tbIds=" + this.getTbIds() + ", thIds=" + this.getThIds() + ", toPartyOrganization=" + this.getToPartyOrganization() + ", score=" + this.getScore() + ", age=" + this.getAge() + ")";
    }
}
