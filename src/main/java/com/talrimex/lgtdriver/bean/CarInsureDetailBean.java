/*
 * Gson model of one insurance policy's detail: the reply envelope, plus data holding the policy
 * number, vehicle, coverage dates and attached file paths. Every field is text or a list of text,
 * so no value is converted on parsing.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the car insurance detail request (CarInsureDetailActivity).
 */
public class CarInsureDetailBean {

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
         * enable is text, not a boolean, so callers compare it by string value.
         */
        private String enable;
        private String policyNumber;
        private String vehicleNumber;
        /**
         * Both dates stay in the server's text form. Any formatting, such as
         * BaseActivity.formatDateStr, is up to the caller.
         */
        private String insuranceDateStart;
        private String insuranceDateEnd;
        /**
         * One entry per attached file. It is null if the key is absent, so callers check before
         * indexing.
         */
        private List<String> filePath;

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getInsuranceDateStart() {
            return insuranceDateStart;
        }

        public void setInsuranceDateStart(String insuranceDateStart) {
            this.insuranceDateStart = insuranceDateStart;
        }

        public String getInsuranceDateEnd() {
            return insuranceDateEnd;
        }

        public void setInsuranceDateEnd(String insuranceDateEnd) {
            this.insuranceDateEnd = insuranceDateEnd;
        }

        public List<String> getFilePath() {
            return filePath;
        }

        public void setFilePath(List<String> filePath) {
            this.filePath = filePath;
        }
    }
}
