/*
 * Holds five picture references as plain strings, one per document image. Each is set and read on
 * its own through its getter and setter, with no link between them.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class UploadPictureByQuickOrderBean {

    /**
     * Every field starts null, and no setter checks its input, so a picture that was never set
     * reads back as null.
     */
    private String businessLicensePic;
    private String organizationCodePic;
    private String taxRegistrationPic;
    private String positivePic;
    private String backPic;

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

}
