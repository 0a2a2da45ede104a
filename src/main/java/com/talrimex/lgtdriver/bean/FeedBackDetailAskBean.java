/*
 * Carries a feedback-detail request as one outer object holding a single Ui, whose thirteen String
 * fields are filled and read through plain setter and getter pairs. Nothing is derived, converted
 * or checked, so what goes out is exactly what callers stored, and any field never set stays null.
 */
package com.talrimex.lgtdriver.bean;

/**
 * 反馈详情 请求 数据 实体类
 */

public class FeedBackDetailAskBean {

    /**
     * Null until setUi runs; getUi returns that same reference, so a caller that reads before
     * setting must handle null.
     */
    private Ui ui;
    public void setUi(Ui ui){
        this.ui = ui;
    }
    public Ui getUi(){
        return this.ui;
    }
    /**
     * Ui is a non-static inner class, so code outside this class builds one from an outer
     * instance, for example ask.new Ui(), and the Ui keeps a hidden link to that instance.
     */
    public class Ui {
        /**
         * state has no fixed set of values here; any String, empty or null, is stored as given.
         */
        private String state;

        private String udw,ujs,upa,upb,upc,upd;
        private String uph,upw,uup;

        private String uxh,uyy,uzh;
        public String getUjs() {
            return ujs;
        }

        public void setUjs(String ujs) {
            this.ujs = ujs;
        }

        public String getUdw(){
            return udw;
        }

        public void setUdw(String udw){
            this.udw = udw;
        }

        public String getUup() {
            return uup;
        }

        public void setUup(String uup) {
            this.uup = uup;
        }

        public String getUpw(){
            return upw;
        }

        public void setUpw(String upw){
            this.upw = upw;
        }

        public void setUpa(String upa){
            this.upa = upa;
        }
        public String getUpa(){
            return upa;
        }
        public void setUpb(String upb){
            this.upb = upb;
        }
        public String getUpb(){
            return upb;
        }

        public String getUpc() {
            return upc;
        }

        public void setUpc(String upc) {
            this.upc = upc;
        }

        public String getUpd() {
            return upd;
        }

        public void setUpd(String upd) {
            this.upd = upd;
        }

        public void setUph(String uph){
            this.uph = uph;
        }
        public String getUph(){
            return uph;
        }

        public void setUxh(String uxh){
            this.uxh = uxh;
        }
        public String getUxh(){
            return uxh;
        }
        public void setUyy(String uyy){
            this.uyy = uyy;
        }
        public String getUyy(){
            return uyy;
        }
        public void setUzh(String uzh){
            this.uzh = uzh;
        }
        public String getUzh(){
            return uzh;
        }


        public void setState(String state){
            this.state = state;
        }
        public String getState(){
            return state;
        }
    }
}
