package com.talrimex.lgtdriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Customer (client) list (SignedActivity, ChooseCustomerNameAdapter). Data is passed through an
 * Intent as a Serializable ("khmc_bean"); as a non-static inner class it carries its outer bean,
 * so the outer class is Serializable too.
 */
public class ChooseClientBean implements Serializable {

    private String code;
    private List<Data> data;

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

    public class Data implements Serializable {

        private int id;
        private String clientName;
        private String clientContactPhone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getClientContactPhone() {
            return clientContactPhone;
        }

        public void setClientContactPhone(String clientContactPhone) {
            this.clientContactPhone = clientContactPhone;
        }
    }
}
