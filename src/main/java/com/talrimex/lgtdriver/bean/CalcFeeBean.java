/*
 * Gson model of a fee reply. data holds a single carriage fee and may be null when the reply has
 * none.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the carriage fee calculation (GrabOrderActivity).
 */
public class CalcFeeBean {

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
         * Kept as a String, so it shows as the server formats it and must be parsed before any
         * arithmetic.
         */
        private String carriageFee;

        public String getCarriageFee() {
            return carriageFee;
        }

        public void setCarriageFee(String carriageFee) {
            this.carriageFee = carriageFee;
        }
    }
}
