/*
 * Holds a wallet reply: a string code and message around one Data object. Data nests a TWallet
 * with three amount strings and a list of ListPage flow rows, and also carries two int fields, a
 * boolean ifWithdraw and two message strings. The types nest as non-static inner classes, so code
 * that builds the tree itself must go from outer to inner. For example: WalletListBean b = new
 * WalletListBean(); WalletListBean.Data d = b.new Data(); then d.new TWallet() and d.new
 * ListPage(). The accessors only read and write fields.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Wallet summary and flow list (WalletActivity, FlowingWaterDetailActivity, WalletListAdapter).
 */
public class WalletListBean {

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
         * ifOpenRole and hxbankNum are ints, so a value that was never set reads 0 and looks the
         * same as a real 0. A check like hxbankNum > 0 treats both cases alike.
         */
        private int ifOpenRole;
        private int hxbankNum;
        private String openResponseDesc;
        /**
         * The field is named tWallet but its accessors are getTWallet and setTWallet, so renaming
         * either side means updating the other by hand.
         */
        private TWallet tWallet;
        /**
         * ifWithdraw is a primitive boolean that stays false until set, so a missing value and an
         * explicit false are indistinguishable. Its getter is isIfWithdraw.
         */
        private boolean ifWithdraw;
        /**
         * withdrawErrorMessage is separate from ifWithdraw, and nothing here derives one from the
         * other.
         */
        private String withdrawErrorMessage;
        /**
         * Null until set. getListPage returns the stored list itself, not a copy.
         */
        private List<ListPage> listPage;

        public int getIfOpenRole() {
            return ifOpenRole;
        }

        public void setIfOpenRole(int ifOpenRole) {
            this.ifOpenRole = ifOpenRole;
        }

        public int getHxbankNum() {
            return hxbankNum;
        }

        public void setHxbankNum(int hxbankNum) {
            this.hxbankNum = hxbankNum;
        }

        public String getOpenResponseDesc() {
            return openResponseDesc;
        }

        public void setOpenResponseDesc(String openResponseDesc) {
            this.openResponseDesc = openResponseDesc;
        }

        public TWallet getTWallet() {
            return tWallet;
        }

        public void setTWallet(TWallet tWallet) {
            this.tWallet = tWallet;
        }

        public boolean isIfWithdraw() {
            return ifWithdraw;
        }

        public void setIfWithdraw(boolean ifWithdraw) {
            this.ifWithdraw = ifWithdraw;
        }

        public String getWithdrawErrorMessage() {
            return withdrawErrorMessage;
        }

        public void setWithdrawErrorMessage(String withdrawErrorMessage) {
            this.withdrawErrorMessage = withdrawErrorMessage;
        }

        public List<ListPage> getListPage() {
            return listPage;
        }

        public void setListPage(List<ListPage> listPage) {
            this.listPage = listPage;
        }

        /**
         * All of TWallet's amounts are Strings, so they must be parsed before adding or comparing.
         * For example, "100.50" and "20" sum to 120.5 only after parsing, while joining the
         * strings gives "100.5020".
         */
        public class TWallet {

            /**
             * These field names use underscores, unlike accountBalance in
             * WithDrawalBean.Data.Wallet. The two wallet types share no field names, so values
             * must be copied between them by hand.
             */
            private String account_balance;
            private String withdraw_amount;
            private String collected_amount;

            public String getAccount_balance() {
                return account_balance;
            }

            public void setAccount_balance(String account_balance) {
                this.account_balance = account_balance;
            }

            public String getWithdraw_amount() {
                return withdraw_amount;
            }

            public void setWithdraw_amount(String withdraw_amount) {
                this.withdraw_amount = withdraw_amount;
            }

            public String getCollected_amount() {
                return collected_amount;
            }

            public void setCollected_amount(String collected_amount) {
                this.collected_amount = collected_amount;
            }
        }

        /**
         * Every field in a flow row is a String, including id and amount, so sorting rows by id as
         * text puts "10" before "9".
         */
        public class ListPage {

            private String id;
            private String item_value;
            /**
             * zftype and item_code are text codes, so branching on them needs string comparison
             * such as "1".equals(zftype).
             */
            private String zftype;
            private String item_code;
            private String tradeTime;
            private String param1;
            private String amount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItem_value() {
                return item_value;
            }

            public void setItem_value(String item_value) {
                this.item_value = item_value;
            }

            public String getZftype() {
                return zftype;
            }

            public void setZftype(String zftype) {
                this.zftype = zftype;
            }

            public String getItem_code() {
                return item_code;
            }

            public void setItem_code(String item_code) {
                this.item_code = item_code;
            }

            public String getTradeTime() {
                return tradeTime;
            }

            public void setTradeTime(String tradeTime) {
                this.tradeTime = tradeTime;
            }

            public String getParam1() {
                return param1;
            }

            public void setParam1(String param1) {
                this.param1 = param1;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
