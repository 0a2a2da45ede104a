/*
 * Holds three strings of a reply, a status code, a message and a URL, each read and written only
 * through its own getter and setter and each null until set.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the contract URL creation request (SignedActivity).
 */
public class CreatUrlBean {

    private String code;
    private String message;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
