/*
 * Models a member-state response: BaseBean fields plus a DataBean made of five status sections.
 * Four of the sections are personal, real-name, enterprise and resources certification, each with
 * a state int, a review remark and a checkState. The fifth is a service section that holds one
 * state int. Every type in the tree implements Serializable, and none has behaviour beyond its
 * getters and setters. The checkState values are the kind of int that the CheckHelper classes use
 * to pick which status views to show.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;

/**
 * The top-level class is not declared Serializable itself; only DataBean and its nested types are.
 */
public class MemStateBean extends BaseBean {


    /**
     * data : {"personalCertification":{"certificateState":"","checkRemark":"","checkState":""},"realnameCertification":{"certificationState":"","checkRemark":"","checkState":""},"service":{"state":"1"},"enterpriseCertification":{"certificateState":"","checkRemark":"","checkState":""},"resourcesCertification":{"certificateState":"","checkRemark":"","checkState":""}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field type in this tree implements Serializable, so the whole DataBean can go through
     * Java serialization. Adding a field whose type is not Serializable would make that throw
     * NotSerializableException at runtime.
     */
    public static class DataBean implements Serializable{
        /**
         * personalCertification : {"certificateState":"","checkRemark":"","checkState":""}
         * realnameCertification : {"certificationState":"","checkRemark":"","checkState":""}
         * service : {"state":"1"}
         * enterpriseCertification : {"certificateState":"","checkRemark":"","checkState":""}
         * resourcesCertification : {"certificateState":"","checkRemark":"","checkState":""}
         */

        private PersonalCertification personalCertification;
        /**
         * The sample payload sends its state fields as strings, "" or "1", while these beans
         * declare them as int.
         */
        private RealnameCertificationBean realnameCertification;
        private ServiceBean service;
        private EnterpriseCertificationBean enterpriseCertification;
        private ResourcesCertificationBean resourcesCertification;

        public PersonalCertification getPersonalCertification() {
            return personalCertification;
        }

        public void setPersonalCertification(PersonalCertification personalCertification) {
            this.personalCertification = personalCertification;
        }

        public RealnameCertificationBean getRealnameCertification() {
            return realnameCertification;
        }

        public void setRealnameCertification(RealnameCertificationBean realnameCertification) {
            this.realnameCertification = realnameCertification;
        }

        public ServiceBean getService() {
            return service;
        }

        public void setService(ServiceBean service) {
            this.service = service;
        }

        public EnterpriseCertificationBean getEnterpriseCertification() {
            return enterpriseCertification;
        }

        public void setEnterpriseCertification(EnterpriseCertificationBean enterpriseCertification) {
            this.enterpriseCertification = enterpriseCertification;
        }

        public ResourcesCertificationBean getResourcesCertification() {
            return resourcesCertification;
        }

        public void setResourcesCertification(ResourcesCertificationBean resourcesCertification) {
            this.resourcesCertification = resourcesCertification;
        }

        public static class PersonalCertification implements Serializable{



            private int certificateState;
            private String checkRemark;
            /**
             * The -1 initializer means that a freshly constructed section reports checkState -1
             * until it is set. CheckHelperPersonalResource and CheckHelperResource leave all views
             * unchanged for -1, and CheckHelper also changes nothing, since it handles only 0, 1
             * and 2. certificateState has no initializer and starts at 0.
             */
            private int checkState=-1;

            public int getCertificateState() {
                return certificateState;
            }

            public void setCertificateState(int certificateState) {
                this.certificateState = certificateState;
            }

            public String getCheckRemark() {
                return checkRemark;
            }

            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }

            public int getCheckState() {
                return checkState;
            }

            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }
        }

        public static class ResourcesCertificationBean implements Serializable {



            private int certificateState;
            private String checkRemark;
            /**
             * Same layout and defaults as PersonalCertification: checkState starts at -1 and
             * certificateState at 0.
             */
            private int checkState = -1;

            public int getCertificateState() {
                return certificateState;
            }

            public void setCertificateState(int certificateState) {
                this.certificateState = certificateState;
            }

            public String getCheckRemark() {
                return checkRemark;
            }

            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }

            public int getCheckState() {
                return checkState;
            }

            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }
        }

        public static class EnterpriseCertificationBean implements Serializable {



            private int certificateState;
            private String checkRemark;
            /**
             * Same layout and defaults as the other certification sections: checkState starts at
             * -1 and certificateState at 0.
             */
            private int checkState = -1;

            public int getCertificateState() {
                return certificateState;
            }

            public void setCertificateState(int certificateState) {
                this.certificateState = certificateState;
            }

            public String getCheckRemark() {
                return checkRemark;
            }

            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }

            public int getCheckState() {
                return checkState;
            }

            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }
        }

        /**
         * Holds one int, which starts at 0 when no value is set; the sample payload shows "1".
         */
        public static class ServiceBean implements Serializable{

            private int state;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        public static class RealnameCertificationBean implements Serializable{


            /**
             * This section names its field certificationState, to match the "certificationState"
             * key in the sample, whereas the other three sections use certificateState. Renaming
             * either field would break its link to that key.
             */
            private int certificationState;
            private String checkRemark;
            /**
             * Like the other sections, checkState starts at -1 until a value is set.
             */
            private int checkState = -1;

            public int getCertificationState() {
                return certificationState;
            }

            public void setCertificationState(int certificationState) {
                this.certificationState = certificationState;
            }

            public String getCheckRemark() {
                return checkRemark;
            }

            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }

            public int getCheckState() {
                return checkState;
            }

            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }
        }
    }
}
