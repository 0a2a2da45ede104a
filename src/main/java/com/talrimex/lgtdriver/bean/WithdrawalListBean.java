/*
 * Holds one list reply: a status code and a message as text, plus a list of entries whose fields
 * are all text except an integer type. The getters return the stored references as they are, so
 * the list is null when it was never set.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the withdrawal list (WithdrawalListActivity, WithdrawalListAdapter).
 */
public class WithdrawalListBean {

    private String code;
    /**
     * May be null or empty; callers that iterate it must check first, because nothing here puts an
     * empty list in its place.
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
     * A non-static inner class, so each entry is tied to an enclosing WithdrawalListBean instance;
     * code that builds one by hand needs outerBean.new Data().
     */
    public class Data {

        /**
         * The only numeric field; when it is never set it reads as 0, the int default, not null.
         */
        private int type;
        private String code;
        /**
         * Kept as text, so any decimal formatting passes through untouched.
         */
        private String money;
        private String createTime;
        private String remark;
        private String withdrawalTime;
        private String goodsName;
        private String deliverOrderTime;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getWithdrawalTime() {
            return withdrawalTime;
        }

        public void setWithdrawalTime(String withdrawalTime) {
            this.withdrawalTime = withdrawalTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDeliverOrderTime() {
            return deliverOrderTime;
        }

        public void setDeliverOrderTime(String deliverOrderTime) {
            this.deliverOrderTime = deliverOrderTime;
        }
    }
}
