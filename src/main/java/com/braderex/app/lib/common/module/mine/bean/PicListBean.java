/*
 * Carries five document image references as strings: the two identity card sides plus three
 * company certificates. Each field has a plain getter and setter with no checks, and every field
 * stays null until its setter runs.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class PicListBean {

    private String businessLicensePic;//企业营业执照
    private String organizationCodePic;//	企业统一社会信用代码证书
    private String taxRegistrationPic;//企业税务登记证
    private String positivePic;//身份证正面

    public String getBusinessLicensePic() {
        return businessLicensePic;
    }

    public void setBusinessLicensePic(String businessLicensePic) {
        this.businessLicensePic = businessLicensePic;
    }

    public String getOrganizationCodePic() {
        return organizationCodePic;
    }

    public void setOrganizationCodePic(String organizationCodePic) {
        this.organizationCodePic = organizationCodePic;
    }

    public String getTaxRegistrationPic() {
        return taxRegistrationPic;
    }

    public void setTaxRegistrationPic(String taxRegistrationPic) {
        this.taxRegistrationPic = taxRegistrationPic;
    }

    public String getPositivePic() {
        return positivePic;
    }

    public void setPositivePic(String positivePic) {
        this.positivePic = positivePic;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    /**
     * Declared after the accessors that use it, which Java allows because field order does not
     * affect them. Like the others, it is null until setBackPic is called.
     */
    private String backPic;//身份证反面

}
