/*
 * Holds a record reply: a status code and a message as text, an integer count, and a list of
 * entries with six text fields each. The getters hand back the stored references, and nothing here
 * ties the count to the list's size.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the withdrawal record list (WithdrawalRecordActivity, WithdrawalRecordAdapter).
 */
public class WithdrawalRecordBean {

    private String code;
    /**
     * Set separately from data, so it can differ from data.size(); when it is never set it reads
     * 0.
     */
    private int count;
    /**
     * Null when never set, so callers must check it before iterating.
     */
    private List<Data> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
     * A non-static inner class; an entry built by hand needs outerBean.new Data().
     */
    public class Data {

        private String orderPayStatusStr;
        private String date;
        /**
         * The amounts are held as text, so any formatting passes through as given and arithmetic
         * needs a parse first.
         */
        private String returnAmount;
        private String errorMsg;
        private String orderTotalPayment;
        /**
         * Kept exactly as whatever text was set; nothing here masks or shortens it.
         */
        private String bankNo;

        public String getOrderPayStatusStr() {
            return orderPayStatusStr;
        }

        public void setOrderPayStatusStr(String orderPayStatusStr) {
            this.orderPayStatusStr = orderPayStatusStr;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getOrderTotalPayment() {
            return orderTotalPayment;
        }

        public void setOrderTotalPayment(String orderTotalPayment) {
            this.orderTotalPayment = orderTotalPayment;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }
    }
}
