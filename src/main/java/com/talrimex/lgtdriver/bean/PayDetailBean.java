/*
 * Holds one reply: a string code and message plus a single Data object with nine String fields,
 * among them two times, a bank number, a card holder, an amount, a code and a type. Every accessor
 * is a plain field read or write, so nothing here formats dates or amounts. Whatever text is
 * stored is what a reader gets back.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the flow item detail request (PaymentsDetailActivity).
 */
public class PayDetailBean {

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
     * Data is a non-static inner class, so creating one in code needs a PayDetailBean instance, as
     * in detail.new Data().
     */
    public class Data {

        /**
         * liushui, like every field in Data, is a String and stays null until set.
         */
        private String liushui;
        /**
         * tradeTime and deliverOrderTime are stored as unparsed text, so their format is whatever
         * the setter received. Comparing them as strings orders them correctly only if both use
         * one fixed-width format: "9:05" sorts after "10:05" because '9' is greater than '1'.
         */
        private String tradeTime;
        private String bankNo;
        private String cardHolder;
        /**
         * amount is also text, so any arithmetic on it needs a parse first.
         */
        private String amount;
        private String deliverOrderTime;
        private String remark;
        private String code;
        /**
         * type is a String, so a check against a value must be a string comparison such as
         * "1".equals(type), never ==.
         */
        private String type;

        public String getLiushui() {
            return liushui;
        }

        public void setLiushui(String liushui) {
            this.liushui = liushui;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getCardHolder() {
            return cardHolder;
        }

        public void setCardHolder(String cardHolder) {
            this.cardHolder = cardHolder;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDeliverOrderTime() {
            return deliverOrderTime;
        }

        public void setDeliverOrderTime(String deliverOrderTime) {
            this.deliverOrderTime = deliverOrderTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
