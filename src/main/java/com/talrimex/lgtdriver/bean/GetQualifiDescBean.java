/*
 * Holds a reply status code and message with one Data object describing a stored qualification
 * certificate: two photos, a certificate number, an address and a valid-until value. Each Data
 * field is a String kept exactly as set, with nothing parsed or checked, and getData() returns
 * null until a Data is set.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the stored qualification certificate request (RecQualifiActivity).
 */
public class GetQualifiDescBean {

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
     * Non-static inner class, so code that builds one by hand needs an enclosing
     * GetQualifiDescBean, as in bean.new Data().
     */
    public class Data {

        private String certificatePhoto1;
        private String certificatePhoto2;
        private String certificateNo;
        private String certificateAddress;
        /**
         * Text rather than a date type, so any expiry check has to parse it first.
         */
        private String certificateValidUntil;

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

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getCertificateAddress() {
            return certificateAddress;
        }

        public void setCertificateAddress(String certificateAddress) {
            this.certificateAddress = certificateAddress;
        }

        public String getCertificateValidUntil() {
            return certificateValidUntil;
        }

        public void setCertificateValidUntil(String certificateValidUntil) {
            this.certificateValidUntil = certificateValidUntil;
        }
    }
}
