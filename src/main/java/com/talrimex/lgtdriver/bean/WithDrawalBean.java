/*
 * Holds a withdrawal reply: a string code and message around one Data object. Data nests a
 * TBankCard with card and account details, a Wallet with one balance string, and a list of
 * ListPage rows. Each ListPage row carries an int type plus text fields for codes, audit statuses,
 * money, payNodeType, item value, time, vehicle number, bcode and remark. TBankCard, Wallet and
 * ListPage are inner classes of Data, so each needs a Data instance, as in data.new ListPage(). No
 * values are checked, converted or copied.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Withdrawal page data (HxWithdrawalActivity, WithDrawalActivity, WithDrawalMoneyAdapter).
 * Data is a non-static inner class: WithDrawalActivity builds one with new WithDrawalBean().new Data().
 */
public class WithDrawalBean {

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
         * The accessors for tBankCard are named getTBankCard and setTBankCard, so the field and
         * its accessors must be renamed together.
         */
        private TBankCard tBankCard;
        /**
         * Null until set, so reading getWallet().getAccountBalance() needs a null check on the
         * Wallet first.
         */
        private Wallet wallet;
        /**
         * getListPage returns the stored list object, so a caller that adds or removes rows
         * changes this Data too.
         */
        private List<ListPage> listPage;

        public TBankCard getTBankCard() {
            return tBankCard;
        }

        public void setTBankCard(TBankCard tBankCard) {
            this.tBankCard = tBankCard;
        }

        public Wallet getWallet() {
            return wallet;
        }

        public void setWallet(Wallet wallet) {
            this.wallet = wallet;
        }

        public List<ListPage> getListPage() {
            return listPage;
        }

        public void setListPage(List<ListPage> listPage) {
            this.listPage = listPage;
        }

        /**
         * TBankCard holds two similar pairs, cardNo/cardOwner and acctNo/acctName. They are
         * separate fields, and nothing here keeps them in step.
         */
        public class TBankCard {

            /**
             * id is a String, as is TxStrBean's bankId, so the value can be copied across without
             * conversion.
             */
            private String id;
            private String bankName;
            private String cardNo;
            private String cardOwner;
            private String acctNo;
            private String acctName;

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

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getCardOwner() {
                return cardOwner;
            }

            public void setCardOwner(String cardOwner) {
                this.cardOwner = cardOwner;
            }

            public String getAcctNo() {
                return acctNo;
            }

            public void setAcctNo(String acctNo) {
                this.acctNo = acctNo;
            }

            public String getAcctName() {
                return acctName;
            }

            public void setAcctName(String acctName) {
                this.acctName = acctName;
            }
        }

        public class Wallet {

            /**
             * accountBalance is text, so comparing it with an amount to withdraw needs both parsed
             * first. As strings, "9.00" sorts after "10.00".
             */
            private String accountBalance;

            public String getAccountBalance() {
                return accountBalance;
            }

            public void setAccountBalance(String accountBalance) {
                this.accountBalance = accountBalance;
            }
        }

        public class ListPage {

            /**
             * type is the only int in a row and reads 0 when unset. Copying it into TxStrBean's
             * String type needs a conversion, such as String.valueOf(type) turning 3 into "3".
             */
            private int type;
            private String code;
            private String businessAssist;
            /**
             * carAuditStatus and userAuditStatus are separate text fields, so a row can carry one
             * status without the other, and each must be compared as a string.
             */
            private String carAuditStatus;
            private String userAuditStatus;
            /**
             * money is text, so totalling ticked rows means parsing each value. For example,
             * "30.00" plus "12.5" gives 42.5 only after parsing.
             */
            private String money;
            /**
             * payNodeType is a String both here and in TxStrBean, so the value passes across
             * unchanged.
             */
            private String payNodeType;
            private String itemValue;
            /**
             * createTime is stored without parsing, so ordering rows by it as strings works only
             * if every value uses the same fixed-width format.
             */
            private String createTime;
            private String vehicleNumber;
            private String bcode;
            private String remark;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getBusinessAssist() {
                return businessAssist;
            }

            public void setBusinessAssist(String businessAssist) {
                this.businessAssist = businessAssist;
            }

            public String getCarAuditStatus() {
                return carAuditStatus;
            }

            public void setCarAuditStatus(String carAuditStatus) {
                this.carAuditStatus = carAuditStatus;
            }

            public String getUserAuditStatus() {
                return userAuditStatus;
            }

            public void setUserAuditStatus(String userAuditStatus) {
                this.userAuditStatus = userAuditStatus;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPayNodeType() {
                return payNodeType;
            }

            public void setPayNodeType(String payNodeType) {
                this.payNodeType = payNodeType;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            public String getBcode() {
                return bcode;
            }

            public void setBcode(String bcode) {
                this.bcode = bcode;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
