package com.talrimex.lgtdriver.bean;

/**
 * Plain reply with only a code ("success" / "error" / ...) and a message.
 * DriverSignBean extends it.
 */
public class BaseBean {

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
