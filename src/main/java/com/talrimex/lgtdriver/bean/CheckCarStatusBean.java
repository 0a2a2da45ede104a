/*
 * Gson model of the status check reply. The outer code gives the request outcome, and data carries
 * a status, an order business code and a code of its own.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the driver/car status check after a scan (MainActivity).
 */
public class CheckCarStatusBean {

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
         * Kept as text, so callers compare it by string value.
         */
        private String status;
        private String orderBussinessCode;
        /**
         * This is separate from the outer code, so each must be read from its own object.
         */
        private String code;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrderBussinessCode() {
            return orderBussinessCode;
        }

        public void setOrderBussinessCode(String orderBussinessCode) {
            this.orderBussinessCode = orderBussinessCode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
