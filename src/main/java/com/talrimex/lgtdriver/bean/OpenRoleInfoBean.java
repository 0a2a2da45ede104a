/*
 * Holds a reply made of a string code, a message and one Data object. Data carries an int
 * idCardQuantity, an idcard string and a list of BankCard entries, each with a card number and an
 * owner phone. Every accessor only reads or writes its field, with no checks, copying or defaults
 * beyond Java's own.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the account-opening info / add card requests (OpenJDAccountActivity, SecVerifiActivity).
 */
public class OpenRoleInfoBean {

    /**
     * code is a String, so a check against a status value must compare strings, not numbers.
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

    /**
     * Data is a non-static inner class, so code that builds one itself needs an OpenRoleInfoBean
     * first, as in bean.new Data(). BankCard in turn needs a Data instance, as in data.new
     * BankCard().
     */
    public class Data {

        /**
         * An int, so a count that was never set reads as 0 and can't be told apart from a real
         * zero.
         */
        private int idCardQuantity;
        private String idcard;
        /**
         * Null until set. getBankCard returns the stored list object itself, so a caller that adds
         * or removes cards changes this Data too.
         */
        private List<BankCard> bankCard;

        public int getIdCardQuantity() {
            return idCardQuantity;
        }

        public void setIdCardQuantity(int idCardQuantity) {
            this.idCardQuantity = idCardQuantity;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public List<BankCard> getBankCard() {
            return bankCard;
        }

        public void setBankCard(List<BankCard> bankCard) {
            this.bankCard = bankCard;
        }

        public class BankCard {

            private String cardNo;
            private String cardOwnerPhone;

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getCardOwnerPhone() {
                return cardOwnerPhone;
            }

            public void setCardOwnerPhone(String cardOwnerPhone) {
                this.cardOwnerPhone = cardOwnerPhone;
            }
        }
    }
}
