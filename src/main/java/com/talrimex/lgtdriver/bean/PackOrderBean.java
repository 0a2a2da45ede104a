/*
 * Holds a reply with a string code, a message and a list of Data rows. Each row carries a code, a
 * bcode, money and a remark as text, and the accessors only read and write fields.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the pack order list (PackOrderActivity, PackOrderListAdapter).
 */
public class PackOrderBean {

    private String code;
    /**
     * This is a list rather than a single object, and it is null until set. getData hands out the
     * stored list itself, so callers that modify it change this bean.
     */
    private List<Data> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Data is a non-static inner class, so building a row directly needs an outer bean, as in
     * bean.new Data().
     */
    public class Data {

        private String code;
        private String bcode;
        /**
         * money is text, so summing rows means parsing each value first.
         */
        private String money;
        private String remark;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBcode() {
            return bcode;
        }

        public void setBcode(String bcode) {
            this.bcode = bcode;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
