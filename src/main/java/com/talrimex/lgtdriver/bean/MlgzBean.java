/*
 * Holds a reply status code and message with a list of items, each an item code and a name.
 * getData() returns the stored list, not a copy, and is null until set, so callers iterating it
 * need a null check.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Settlement rule items (OrderSettlementRuleActivity).
 */
public class MlgzBean {

    private String code;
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
     * Non-static inner class, so each row needs an enclosing MlgzBean.
     */
    public class Data {

        private String itemCode;
        private String name;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
