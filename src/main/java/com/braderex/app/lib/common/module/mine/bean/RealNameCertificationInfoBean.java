/*
 * Holds one account's real-name certification record in a single flat class: int status and flag
 * codes, image paths, name and number strings, date text and rejection reasons. Each field is read
 * and written through its own getter and setter with no validation. Codes are not translated and
 * dates are not parsed here, so callers interpret every value themselves; reference fields stay
 * null and int fields 0 until set.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the Java-derived id changes when a field is added or
 * removed, and copies serialized before such a change will not deserialize.
 */
public class RealNameCertificationInfoBean implements Serializable {

    private String mobile;//个人手机号

    /**
     * Its comment codes 1 as yes and 0 as no, the same as materialIsEverlasting;
     * agentIsLegalPerson uses a different scheme.
     */
    private int agentMaterialIsEverlasting;//系统代理证件是否永久性	1 true 是；0 false 不是
    /**
     * The listed codes start at 1, so the unset default 0 matches none of them. The same holds for
     * certifMaterialStatus and legalerMaterialStatus, whereas verifyStatus and agentVerifyStatus
     * list 0 as an initial state.
     */
    private int agentMaterialStatus;//	系统代理证件状态	// 1 待审核 ; 2 审核成功；3 审核失败 ；
    private int certifMaterialStatus;//	认证类信息审核状态	1 待审核 ; 2 审核成功；3 审核失败
    private int legalerMaterialStatus;//	系统法人证件状态	1	待审核;2 审核成功；3 审核失败
    private int materialIsEverlasting;//证件是否永久性 0 否  1 是

    /**
     * Stored as text only. The sample in its comment includes a time of day, while
     * materialBeginTime and materialEndTime are noted as yyyy-MM-dd, so one date parser will not
     * fit both pairs.
     */
    private String agentMaterialBeginTime;//系统无代理证件起始时间	2018-08-27 00:00:00
    private String agentMaterialEndTime;//系统无代理证件结束时间	2018-08-27 00:00:00
    private String etpLinkman;//联系人名称	string
    private String contactMobile;//联系手机号
    private String etpName;//	关联企业名称
    private String licenseNumber;//营业执照号
    /**
     * Separate from verifyStatus although both use codes 0 to 3; its comment ties it to the
     * customer's certification, and nothing here keeps the two in step.
     */
    private int agentVerifyStatus;//	0 初始状态 1 待审核 2 审核通过 3 审核失败（代表客户的认证状态）
    private String agentBookImgPic;//代理商协议照片
    private int verifyStatus;//	0 初始状态 1 待审核 2 审核通过 3 审核失败
    private String backPic;//身份证反面
    private String identityName;//身份证姓名 string
    private String agentName;//代理商姓名
    private String agentPositivePic;//代理商身份证正面图路径
    private String businessLicensePic;//营业执照图片
    private String positivePic;//身份证正面图片
    private String identityNo;//身份证号码

    private String materialBeginTime;//证件起始时间 String 格式：yyyy-MM-dd
    private String materialEndTime;//证件结束时间 String 格式：yyyy-MM-dd

    public String getAgentBookImgPic() {
        return agentBookImgPic;
    }

    public void setAgentBookImgPic(String agentBookImgPic) {
        this.agentBookImgPic = agentBookImgPic;
    }

    public String getAgentIdentityNo() {
        return agentIdentityNo;
    }

    public void setAgentIdentityNo(String agentIdentityNo) {
        this.agentIdentityNo = agentIdentityNo;
    }

    private String agentIdentityNo;//系统代理实际证件号	string

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Free-text note returned as stored; it is null until setExtra runs and is distinct from the
     * reason fields.
     */
    private String extra;//备注
    /**
     * A String, not a number or date type, so ordering by it depends on the text format the caller
     * receives.
     */
    private String verifyTime;//	审核时间
    private String agentbackPic;//代理商身份证反面图路径
    private String taxRegistrationPic;//税务登记证

    private String organizationCodePic;//	企业统一社会信用代码证书

    /**
     * Codes jump from 2 to 6, so a range check such as certifType <= 2 would miss codes 6 and 7.
     */
    private int certifType;//	认证类型	1 个人 2 企业 6 商标代理 7 专利代理
    private String reason;

    private String modelDocUtl;//	法人义务父亲模板
    /**
     * Uses 1 for no and 2 for yes, unlike the everlasting flags where 1 means yes. A value of 1
     * reads as yes in materialIsEverlasting but no here, and the unset default 0 matches neither
     * code.
     */
    private int agentIsLegalPerson;//代理商是否为法人	1:否 ；2:是

    private String legalPersonInfoReason;//法人证件信息审核不通过原因
    private String agentInfoReason;//	代理证件信息审核失败原因

    public String getAgentReason() {
        return agentReason;
    }

    public void setAgentReason(String agentReason) {
        this.agentReason = agentReason;
    }

    /**
     * Distinct from agentInfoReason despite the same description. getAgentReason and
     * getAgentInfoReason each return only their own field, so a value set through one is not
     * visible through the other.
     */
    private String agentReason;//代理证件信息审核失败原因

    public String getAgentMaterialBeginTime() {
        return agentMaterialBeginTime;
    }

    public void setAgentMaterialBeginTime(String agentMaterialBeginTime) {
        this.agentMaterialBeginTime = agentMaterialBeginTime;
    }

    public String getAgentMaterialEndTime() {
        return agentMaterialEndTime;
    }

    public void setAgentMaterialEndTime(String agentMaterialEndTime) {
        this.agentMaterialEndTime = agentMaterialEndTime;
    }

    public int getAgentMaterialIsEverlasting() {
        return agentMaterialIsEverlasting;
    }

    public void setAgentMaterialIsEverlasting(int agentMaterialIsEverlasting) {
        this.agentMaterialIsEverlasting = agentMaterialIsEverlasting;
    }

    public int getAgentMaterialStatus() {
        return agentMaterialStatus;
    }

    public void setAgentMaterialStatus(int agentMaterialStatus) {
        this.agentMaterialStatus = agentMaterialStatus;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentPositivePic() {
        return agentPositivePic;
    }

    public void setAgentPositivePic(String agentPositivePic) {
        this.agentPositivePic = agentPositivePic;
    }

    /**
     * The accessor name follows the field's lower-case b, getAgentbackPic rather than
     * getAgentBackPic, so anything matching properties by name must use this spelling.
     */
    public String getAgentbackPic() {
        return agentbackPic;
    }

    public void setAgentbackPic(String agentbackPic) {
        this.agentbackPic = agentbackPic;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getBusinessLicensePic() {
        return businessLicensePic;
    }

    public void setBusinessLicensePic(String businessLicensePic) {
        this.businessLicensePic = businessLicensePic;
    }

    public int getCertifMaterialStatus() {
        return certifMaterialStatus;
    }

    public void setCertifMaterialStatus(int certifMaterialStatus) {
        this.certifMaterialStatus = certifMaterialStatus;
    }

    public int getCertifType() {
        return certifType;
    }

    public void setCertifType(int certifType) {
        this.certifType = certifType;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getMaterialBeginTime() {
        return materialBeginTime;
    }

    public void setMaterialBeginTime(String materialBeginTime) {
        this.materialBeginTime = materialBeginTime;
    }

    public String getMaterialEndTime() {
        return materialEndTime;
    }

    public void setMaterialEndTime(String materialEndTime) {
        this.materialEndTime = materialEndTime;
    }

    public int getMaterialIsEverlasting() {
        return materialIsEverlasting;
    }

    public void setMaterialIsEverlasting(int materialIsEverlasting) {
        this.materialIsEverlasting = materialIsEverlasting;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrganizationCodePic() {
        return organizationCodePic;
    }

    public void setOrganizationCodePic(String organizationCodePic) {
        this.organizationCodePic = organizationCodePic;
    }

    public String getPositivePic() {
        return positivePic;
    }

    public void setPositivePic(String positivePic) {
        this.positivePic = positivePic;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTaxRegistrationPic() {
        return taxRegistrationPic;
    }

    public void setTaxRegistrationPic(String taxRegistrationPic) {
        this.taxRegistrationPic = taxRegistrationPic;
    }

    /**
     * Returns 0 both for the initial state and when no value was ever set, so the two cannot be
     * told apart from this getter alone.
     */
    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getEtpLinkman() {
        return etpLinkman;
    }

    public void setEtpLinkman(String etpLinkman) {
        this.etpLinkman = etpLinkman;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getEtpName() {
        return etpName;
    }

    public void setEtpName(String etpName) {
        this.etpName = etpName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public int getAgentVerifyStatus() {
        return agentVerifyStatus;
    }

    public void setAgentVerifyStatus(int agentVerifyStatus) {
        this.agentVerifyStatus = agentVerifyStatus;
    }

    public int getAgentIsLegalPerson() {
        return agentIsLegalPerson;
    }

    public void setAgentIsLegalPerson(int agentIsLegalPerson) {
        this.agentIsLegalPerson = agentIsLegalPerson;
    }

    public String getModelDocUtl() {
        return modelDocUtl;
    }

    public void setModelDocUtl(String modelDocUtl) {
        this.modelDocUtl = modelDocUtl;
    }

    public int getLegalerMaterialStatus() {
        return legalerMaterialStatus;
    }

    public void setLegalerMaterialStatus(int legalerMaterialStatus) {
        this.legalerMaterialStatus = legalerMaterialStatus;
    }

    public String getAgentInfoReason() {
        return agentInfoReason;
    }

    public void setAgentInfoReason(String agentInfoReason) {
        this.agentInfoReason = agentInfoReason;
    }

    public String getLegalPersonInfoReason() {
        return legalPersonInfoReason;
    }

    public void setLegalPersonInfoReason(String legalPersonInfoReason) {
        this.legalPersonInfoReason = legalPersonInfoReason;
    }

    /**
     * Separate from mobile and contactMobile; each of the three mobile fields is read only through
     * its own getter.
     */
    private String agentMobile;

}
