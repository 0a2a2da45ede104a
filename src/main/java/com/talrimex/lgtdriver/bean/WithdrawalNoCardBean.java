/*
 * Holds a reply whose data carries a page list and a wallet with one balance as text. The list's
 * entries use WithDrawalBean's nested ListPage type, so a change to ListPage also changes what
 * this reply holds.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Withdrawal page data read without the card part (HxWithdrawalActivity, WithDrawalActivity).
 */
public class WithdrawalNoCardBean {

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
     * An inner class, and Wallet is an inner class of it, so building a Wallet by hand needs a
     * Data instance, which in turn needs an enclosing bean.
     */
    public class Data {

        private List<WithDrawalBean.Data.ListPage> listPage;
        private Wallet wallet;

        public List<WithDrawalBean.Data.ListPage> getListPage() {
            return listPage;
        }

        public void setListPage(List<WithDrawalBean.Data.ListPage> listPage) {
            this.listPage = listPage;
        }

        public Wallet getWallet() {
            return wallet;
        }

        public void setWallet(Wallet wallet) {
            this.wallet = wallet;
        }

        public class Wallet {

            /**
             * Kept as text and null until set; any numeric use must parse it first.
             */
            private String accountBalance;

            public String getAccountBalance() {
                return accountBalance;
            }

            public void setAccountBalance(String accountBalance) {
                this.accountBalance = accountBalance;
            }
        }
    }
}
