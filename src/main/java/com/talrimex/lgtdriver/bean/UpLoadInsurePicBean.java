/*
 * Holds an upload reply with a string code, msg and message. Unlike in UpLoadIMGBean, data here is
 * a plain String rather than a nested object.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the insurance picture upload (AddCarInsureActivity, CarInsureDetailActivity); data is the path.
 */
public class UpLoadInsurePicBean {

    private String code;
    private String data;
    private String msg;
    /**
     * msg and message are separate fields, so either may be null while the other is set.
     */
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
