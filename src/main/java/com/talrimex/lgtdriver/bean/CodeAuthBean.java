package com.talrimex.lgtdriver.bean;

/**
 * Reply of the e-seal SMS code authentication (ESealActivity).
 */
public class CodeAuthBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
