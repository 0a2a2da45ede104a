/*
 * Holds a reply status code and message with one Data object describing a stored driving licence:
 * two photo strings, a licence code, an approved driving type and a valid-until value. Every Data
 * field is a plain String with no parsing or checking, so dates and types arrive as whatever text
 * was set. Callers read through getData(), which is null until set.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the stored driving licence request (RecDriveLicenceActivity).
 */
public class GetDrivingLicBean {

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

    public class Data {

        /**
         * The two photo fields, numbered 1 and 2, are separate strings set and read independently;
         * either may be null while the other is filled.
         */
        private String drivingLicencesPhoto1;
        private String drivingLicencesPhoto2;
        private String drivingLicencesCode;
        private String approveDrivingType;
        /**
         * A String, not a date type, so comparing or formatting it needs parsing by the caller.
         */
        private String drivingLicencesValidUntil;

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

        public String getDrivingLicencesCode() {
            return drivingLicencesCode;
        }

        public void setDrivingLicencesCode(String drivingLicencesCode) {
            this.drivingLicencesCode = drivingLicencesCode;
        }

        public String getApproveDrivingType() {
            return approveDrivingType;
        }

        public void setApproveDrivingType(String approveDrivingType) {
            this.approveDrivingType = approveDrivingType;
        }

        public String getDrivingLicencesValidUntil() {
            return drivingLicencesValidUntil;
        }

        public void setDrivingLicencesValidUntil(String drivingLicencesValidUntil) {
            this.drivingLicencesValidUntil = drivingLicencesValidUntil;
        }
    }
}
