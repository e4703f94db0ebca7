/*
 * Groups contact details (a person, a mobile number and an email) with a list of enterprises, each
 * a pair of credit code and organisation name. All fields are read through getters and stay null
 * when unset.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class FindEnterpriseResultBean {
    private String contactMan;
    private String contactMobile;
    private String emailContact;
    /**
     * null rather than empty when never assigned, so check it for null before iterating.
     */
    private List<FindEnterpriseBean> enterprise;

    public String getContactMan() {
        return contactMan;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getEmailContact() {
        return emailContact;
    }

    public List<FindEnterpriseBean> getEnterprise() {
        return enterprise;
    }

    public static class FindEnterpriseBean {
        private String creditCode;
        private String orgName;

        public String getCreditCode() {
            return creditCode;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}
