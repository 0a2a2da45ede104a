/*
 * Holds only a list of Data entries, each pairing an int endUserId with a text label and a type
 * string. There is no code or message field.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Roles of the logged-in user (LoginActivity, FingerLoginActivity).
 */
public class SelectRoleBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so building an entry in code needs the outer bean, as in
     * bean.new Data().
     */
    public class Data {

        /**
         * endUserId is an int, so an entry that was never given one reads 0, and ids above
         * Integer.MAX_VALUE cannot be held.
         */
        private int endUserId;
        private String text;
        private String type;

        public int getEndUserId() {
            return endUserId;
        }

        public void setEndUserId(int endUserId) {
            this.endUserId = endUserId;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
