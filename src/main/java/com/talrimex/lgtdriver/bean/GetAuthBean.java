/*
 * Holds a reply status code and message with one Data object carrying an integer result and the
 * real name and ID card number it reports.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the face recognition result query for the e-seal (ESealActivity).
 */
public class GetAuthBean {

    private String code;
    private Data data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Non-static inner class, tied to an enclosing GetAuthBean instance.
     */
    public class Data {

        /**
         * An int, so it reads 0 when never set; the bean gives no meaning to any value and leaves
         * interpretation to callers.
         */
        private int result;
        private String realName;
        private String idCardNo;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }
    }
}
