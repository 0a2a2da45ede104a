/*
 * Gson model of one bank card's reply: code and msg describe the outcome, and data holds the card.
 * data stays null when the reply carries no card.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the bank card detail request (BankCardDetailActivity).
 */
public class BankCardDetailBean {

    /**
     * Kept as text, so callers compare it as a string.
     */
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

        private String id;
        private String bankName;
        private String acctName;
        /**
         * acctCard and acctNo are separate fields, each filled from its own json key.
         */
        private String acctCard;
        private String acctNo;
        /**
         * Gson maps this by field name, so the json key is "isDefault". A missing key leaves the
         * primitive false.
         */
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAcctName() {
            return acctName;
        }

        public void setAcctName(String acctName) {
            this.acctName = acctName;
        }

        public String getAcctCard() {
            return acctCard;
        }

        public void setAcctCard(String acctCard) {
            this.acctCard = acctCard;
        }

        public String getAcctNo() {
            return acctNo;
        }

        public void setAcctNo(String acctNo) {
            this.acctNo = acctNo;
        }

        /**
         * The getter is named getIsDefault, so the bean property reads as "isDefault".
         */
        public boolean getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
