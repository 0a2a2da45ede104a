/*
 * Holds a status code at two levels, one on the bean and one inside Data. These are separate
 * fields, so getCode() and getData().getCode() can hold different values.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the grab order request (SignedActivity).
 */
public class GrabOrderBean {

    private String code;
    private Data data;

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

    public class Data {

        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
