/*
 * Holds the fields a login reply may carry: a status code and message, an access token with its
 * scope, and an error string. Each of the five strings is independent and starts null, so any of
 * them may be absent.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the login requests (LoginActivity, FingerLoginActivity, CreatUserActivity, RealNameAuthActivity).
 */
public class LoginBean {

    private String code;
    private String msg;
    private String access_token;
    private String scope;
    private String error;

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

    /**
     * The accessors keep the underscore of the field name, giving getAccess_token rather than
     * getAccessToken.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
