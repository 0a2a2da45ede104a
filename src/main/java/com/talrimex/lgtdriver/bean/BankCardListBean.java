/*
 * Gson model of the bank card list. Every outer field has only a getter and is filled by Gson
 * through its fields.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Bank card list reply; only the row type Data is used (BankCardListAdapter).
 */
public class BankCardListBean {
    private String code;
    private String msg;
    /**
     * Null when the reply has no data array.
     */
    private List<Data> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {
        /**
         * id has no setter, so it is set only when Gson fills the object.
         */
        private String id;

        public String getId() {
            return id;
        }

        private String bankName;
        private String acctName;
        private String acctNo;
        /**
         * A missing key leaves this false.
         */
        private boolean isDefault;
        /**
         * Both status fields are kept as text exactly as the server sends them.
         */
        private String perfectState;
        private String bindStatusStr;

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

        public String getAcctNo() {
            return acctNo;
        }

        public void setAcctNo(String acctNo) {
            this.acctNo = acctNo;
        }

        public boolean getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public String getPerfectState() {
            return perfectState;
        }

        public void setPerfectState(String perfectState) {
            this.perfectState = perfectState;
        }

        public String getBindStatusStr() {
            return bindStatusStr;
        }

        public void setBindStatusStr(String bindStatusStr) {
            this.bindStatusStr = bindStatusStr;
        }
    }
}
