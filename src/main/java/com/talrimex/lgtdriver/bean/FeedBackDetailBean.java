/*
 * Models a feedback-detail reply: a code, msg and count envelope around a list of Data entries.
 * Each entry holds three texts, an operate_method and one nested Oi of twelve Strings. Values pass
 * through setters and getters unchanged, so every field, the list and each Oi stay null until set.
 * Data and Oi match FeedbackMap and FeedbackMap.Oi field for field, but they share no type, so
 * moving an entry across means copying each value through its own accessors.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * 反馈详情 返回 数据 实体类
 *
 */

public class FeedBackDetailBean {

    private String code;
    private String msg;
    /**
     * count is text, not a number; a caller needing an int must parse it, e.g.
     * Integer.parseInt("3") gives 3, while null or "" throw NumberFormatException.
     */
    private String count;
    /**
     * Stored and returned as the same List reference with no copy, so adding to the list from
     * getData changes this bean's contents; a list never set reads as null, not empty.
     */
    private List<Data> data;

    public void setCode(String code){
        this.code = code;
    }
    public String getCode(){
        return this.code;
    }
    public void setMsg(String msg){
        this.msg = msg;
    }
    public String getMsg(){
        return this.msg;
    }
    public void setCount(String count){
        this.count = count;
    }
    public String getCount(){
        return this.count;
    }
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so an entry is built from a reply object, e.g. reply.new
     * Data(), and holds a hidden link to that reply.
     */
    public class Data {
        private String data_problem_type;
        private String handleProblemInfo;
        private String problemDescription;
        /**
         * Null until setOi runs; a call such as getOi().getOc() must check it first or it throws
         * NullPointerException.
         */
        private Oi oi;

        private String operate_method;

        public String getOperate_method() {
            return operate_method;
        }

        public void setOperate_method(String operate_method) {
            this.operate_method = operate_method;
        }

        public String getData_problem_type() {
            return data_problem_type;
        }

        public void setData_problem_type(String data_problem_type) {
            this.data_problem_type = data_problem_type;
        }

        public void setHandleProblemInfo(String handleProblemInfo){
            this.handleProblemInfo = handleProblemInfo;
        }
        public String getHandleProblemInfo(){
            return handleProblemInfo;
        }
        public void setProblemDescription(String problemDescription){
            this.problemDescription = problemDescription;
        }
        public String getProblemDescription(){
            return problemDescription;
        }
        public void setOi(Oi oi){
            this.oi = oi;
        }
        public Oi getOi(){
            return oi;
        }

        /**
         * Oi is nested two levels deep, so building one needs a Data first: reply.new Data(), then
         * data.new Oi().
         */
        public class Oi {
            private String oc;
            private String cn;
            private String gs;
            private String up;
            private String upt;
            private String pw;
            private String dw;
            private String zh;
            private String xh;
            private String md;
            private String js;
            private String ew;

            public void setOc(String oc){
                this.oc = oc;
            }
            public String getOc(){
                return oc;
            }
            public void setCn(String cn){
                this.cn = cn;
            }
            public String getCn(){
                return cn;
            }
            public void setGs(String gs){
                this.gs = gs;
            }
            public String getGs(){
                return gs;
            }
            public void setUp(String up){
                this.up = up;
            }
            public String getUp(){
                return up;
            }
            public void setUpt(String upt){
                this.upt = upt;
            }
            public String getUpt(){
                return upt;
            }
            public void setPw(String pw){
                this.pw = pw;
            }
            public String getPw(){
                return pw;
            }
            public void setDw(String dw){
                this.dw = dw;
            }
            public String getDw(){
                return dw;
            }
            public void setZh(String zh){
                this.zh = zh;
            }
            public String getZh(){
                return zh;
            }

            public void setXh(String xh){
                this.xh = xh;
            }
            public String getXh(){
                return xh;
            }

            public void setMd(String md){
                this.md = md;
            }
            public String getMd(){
                return md;
            }

            public void setJs(String js){
                this.js = js;
            }
            public String getJs(){
                return js;
            }

            public void setEw(String ew){
                this.ew = ew;
            }
            public String getEw(){
                return ew;
            }
        }
    }
}
