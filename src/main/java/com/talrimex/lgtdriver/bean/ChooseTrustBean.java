package com.talrimex.lgtdriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Entrusting party list (SignedActivity, ChooseClientAdapter). Data is passed through an Intent as a
 * Serializable ("wtf_bean"); as a non-static inner class it carries its outer bean, so the outer
 * class is Serializable too.
 */
public class ChooseTrustBean implements Serializable {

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
        private String entrustName;
        private String entrustContactPhone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEntrustName() {
            return entrustName;
        }

        public void setEntrustName(String entrustName) {
            this.entrustName = entrustName;
        }

        public String getEntrustContactPhone() {
            return entrustContactPhone;
        }

        public void setEntrustContactPhone(String entrustContactPhone) {
            this.entrustContactPhone = entrustContactPhone;
        }
    }
}
