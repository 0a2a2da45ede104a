/*
 * Holds an upload reply: a string code, two separate text fields msg and message, and a Data
 * object whose only field is filePath.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the image upload (HttpTool.uploadImg); both msg and message are read.
 */
public class UpLoadIMGBean {

    private String code;
    private Data data;
    /**
     * msg and message are independent fields, and either may be null, so a reader that wants
     * whichever one is present must check both.
     */
    private String msg;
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

    /**
     * Data is a non-static inner class, created with bean.new Data() when built in code. getData()
     * returns null until set, so reading getData().getFilePath() needs a null check first.
     */
    public class Data {

        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
