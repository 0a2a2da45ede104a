/*
 * Holds a reply status code, a message and a Data object carrying one token string. Reading the
 * token takes getData().getToken(), so a null Data must be checked first; the message field is
 * named message here, not msg.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the HuiYan face-auth token request (FingerLoginActivity, HxWithdrawalActivity).
 */
public class HuiYanAuthBean {

    private String code;
    private Data data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class Data {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
