/*
 * Holds a reply with a string code and message and one Data object carrying two id strings,
 * accouontid and enduserinfoId. The accessors only read and write fields.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the customer registration request (CreatUserActivity).
 */
public class RegisterBean {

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
     * Data is a non-static inner class, so creating one directly needs a RegisterBean, as in
     * bean.new Data().
     */
    public class Data {

        /**
         * Both ids are Strings rather than numbers, so they keep leading zeros and any non-digit
         * characters exactly as given.
         */
        private String accouontid;
        private String enduserinfoId;

        public String getAccouontid() {
            return accouontid;
        }

        public void setAccouontid(String accouontid) {
            this.accouontid = accouontid;
        }

        public String getEnduserinfoId() {
            return enduserinfoId;
        }

        public void setEnduserinfoId(String enduserinfoId) {
            this.enduserinfoId = enduserinfoId;
        }
    }
}
