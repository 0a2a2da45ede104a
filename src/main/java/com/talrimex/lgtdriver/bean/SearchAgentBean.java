/*
 * Holds a search reply: a string code, an int count and a list of Data entries, each with an agent
 * id, name, phone and ID card number. Both the outer class and Data implement Serializable, so an
 * entry can be written out with Java serialisation. The accessors only read and write fields.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the agent search (SearchActivity, SearchAgentAdapter).
 */
public class SearchAgentBean implements Serializable {

    private String code;
    /**
     * count is an int that is set on its own. Nothing here keeps it equal to data.size(), so
     * either one can change without the other.
     */
    private int count;
    private List<Data> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so serialising one Data also writes its enclosing
     * SearchAgentBean, list included, because the inner instance holds a reference to it. The
     * outer class must therefore stay Serializable as well.
     */
    public class Data implements Serializable {

        private String endAgentId;
        private String endAgentName;
        private String endAgentPhone;
        private String endAgentIdCard;

        public String getEndAgentId() {
            return endAgentId;
        }

        public void setEndAgentId(String endAgentId) {
            this.endAgentId = endAgentId;
        }

        public String getEndAgentName() {
            return endAgentName;
        }

        public void setEndAgentName(String endAgentName) {
            this.endAgentName = endAgentName;
        }

        public String getEndAgentPhone() {
            return endAgentPhone;
        }

        public void setEndAgentPhone(String endAgentPhone) {
            this.endAgentPhone = endAgentPhone;
        }

        public String getEndAgentIdCard() {
            return endAgentIdCard;
        }

        public void setEndAgentIdCard(String endAgentIdCard) {
            this.endAgentIdCard = endAgentIdCard;
        }
    }
}
