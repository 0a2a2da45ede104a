/*
 * Holds a reply status code and message and a Data object with a serial number and an identify
 * URL. The code, msg and data are set independently, so a caller should check data for null before
 * reading either Data field.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the face recognition request for the e-seal (ESealActivity).
 */
public class FaceRecBean {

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
     * Non-static inner class: building one directly takes an enclosing FaceRecBean instance.
     */
    public class Data {

        private String serialNo;
        private String identifyUrl;

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getIdentifyUrl() {
            return identifyUrl;
        }

        public void setIdentifyUrl(String identifyUrl) {
            this.identifyUrl = identifyUrl;
        }
    }
}
