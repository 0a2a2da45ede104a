/*
 * Holds a reply status code and message with a list of bank card rows, each giving the bank name,
 * card owner, card number, a default flag and a state string. getData() hands back the stored list
 * itself, so an adapter that keeps it sees later changes made through the same reference.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the bank card list request (AddBankCardActivity); the row type Data is used by
 * JDBankCardListAdapter.
 */
public class JDBankCardListBean {

    private String code;
    private String msg;
    private List<Data> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data {

        private String bankName;
        private String cardOwner;
        private String cardNo;
        /**
         * An int rather than a boolean, so it reads 0 when never set; which values mark the
         * default card is left to callers.
         */
        private int ifDefault;
        /**
         * A String that callers compare as text; it is null until set.
         */
        private String perfectState;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardOwner() {
            return cardOwner;
        }

        public void setCardOwner(String cardOwner) {
            this.cardOwner = cardOwner;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public int getIfDefault() {
            return ifDefault;
        }

        public void setIfDefault(int ifDefault) {
            this.ifDefault = ifDefault;
        }

        public String getPerfectState() {
            return perfectState;
        }

        public void setPerfectState(String perfectState) {
            this.perfectState = perfectState;
        }
    }
}
