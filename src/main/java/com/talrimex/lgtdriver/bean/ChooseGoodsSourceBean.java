/*
 * Gson model of a goods source list. The outer fields have only getters, so Gson fills them. Each
 * row gives a goods name with its start and end detail names.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Goods source list of a project; only the row type Data is used (ChooseGoodsSourseAdapter).
 */
public class ChooseGoodsSourceBean {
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
         * Has only a getter, so it is set only through Gson's field access.
         */
        private String code;

        public String getCode() {
            return code;
        }

        private String goodsName;
        /**
         * Start and end detail names are kept as separate text fields.
         */
        private String fromDetailName;
        private String endDetailName;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getFromDetailName() {
            return fromDetailName;
        }

        public void setFromDetailName(String fromDetailName) {
            this.fromDetailName = fromDetailName;
        }

        public String getEndDetailName() {
            return endDetailName;
        }

        public void setEndDetailName(String endDetailName) {
            this.endDetailName = endDetailName;
        }
    }
}
