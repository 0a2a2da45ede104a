package com.talrimex.lgtdriver.bean;

/**
 * Warning reply of a scan / grab request (SeleceReasonActivity, SignedActivity); data is the salesman contact.
 */
public class WarnBean {

    private String code;
    private String data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
