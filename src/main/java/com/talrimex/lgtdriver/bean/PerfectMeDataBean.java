/*
 * Holds a reply with a string code and message and one Data object describing a person: role,
 * name, ID number, audit status and opinion, plus six photo fields. The photo fields come in pairs
 * numbered 1 and 2, one pair each for ID card, driving licence and certificate. Every field is a
 * String, and the accessors neither copy nor check anything, so each field holds whatever string
 * it was given, or null.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the driver profile page request (PerfectMeDataActivity).
 */
public class PerfectMeDataBean {

    private String code;
    private Data data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Data is a non-static inner class, so code that builds one needs an outer instance, as in
     * bean.new Data().
     */
    public class Data {

        private String userLogisticsRole;
        private String name;
        private String idcard;
        /**
         * auditStatus is text, not a number or enum, so branching on it must compare strings. With
         * a null status, "0".equals(status) returns false, while status.equals("0") throws a
         * NullPointerException.
         */
        private String auditStatus;
        /**
         * Nothing here ties auditOpinion to auditStatus, so either one may be set without the
         * other.
         */
        private String auditOpinion;
        /**
         * Each side of a photo pair has its own setter, so one side can be null while the other
         * holds a value.
         */
        private String idcardPhoto1;
        private String idcardPhoto2;
        private String drivingLicencesPhoto1;
        private String drivingLicencesPhoto2;
        private String certificatePhoto1;
        private String certificatePhoto2;

        public String getUserLogisticsRole() {
            return userLogisticsRole;
        }

        public void setUserLogisticsRole(String userLogisticsRole) {
            this.userLogisticsRole = userLogisticsRole;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public String getIdcardPhoto1() {
            return idcardPhoto1;
        }

        public void setIdcardPhoto1(String idcardPhoto1) {
            this.idcardPhoto1 = idcardPhoto1;
        }

        public String getIdcardPhoto2() {
            return idcardPhoto2;
        }

        public void setIdcardPhoto2(String idcardPhoto2) {
            this.idcardPhoto2 = idcardPhoto2;
        }

        public String getDrivingLicencesPhoto1() {
            return drivingLicencesPhoto1;
        }

        public void setDrivingLicencesPhoto1(String drivingLicencesPhoto1) {
            this.drivingLicencesPhoto1 = drivingLicencesPhoto1;
        }

        public String getDrivingLicencesPhoto2() {
            return drivingLicencesPhoto2;
        }

        public void setDrivingLicencesPhoto2(String drivingLicencesPhoto2) {
            this.drivingLicencesPhoto2 = drivingLicencesPhoto2;
        }

        public String getCertificatePhoto1() {
            return certificatePhoto1;
        }

        public void setCertificatePhoto1(String certificatePhoto1) {
            this.certificatePhoto1 = certificatePhoto1;
        }

        public String getCertificatePhoto2() {
            return certificatePhoto2;
        }

        public void setCertificatePhoto2(String certificatePhoto2) {
            this.certificatePhoto2 = certificatePhoto2;
        }
    }
}
