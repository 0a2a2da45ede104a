/*
 * Wraps one Ui holder of ten string fields: nine with short names and one named state. The outer
 * class only stores and returns the Ui reference. Every field is set and read through its own
 * accessor, with no checks.
 */
package com.talrimex.lgtdriver.bean;

public class FeeProblemDesBean {

    /**
     * ui stays null until setUi runs, so code that reads getUi().getState() must first check for
     * null.
     */
    private Ui ui;

    public void setUi(Ui ui) {
        this.ui = ui;
    }

    public Ui getUi() {
        return ui;
    }

    /**
     * Ui is a non-static inner class: an instance can only be made from an existing
     * FeeProblemDesBean, as in outer.new Ui(), and it keeps a reference to that object.
     */
    public class Ui {
        private String uup;
        private String upa;
        private String upb;
        private String uph;
        private String udw;
        private String ujs;
        private String uyy;
        private String umd;
        private String upw;
        /**
         * state is a String rather than a number or an enum, so any text is accepted and
         * comparisons against it must be textual.
         */
        private String state;

        public void setUdw(String udw) {
            this.udw = udw;
        }

        public String getUdw() {
            return udw;
        }

        public void setUjs(String ujs) {
            this.ujs = ujs;
        }

        public String getUjs() {
            return ujs;
        }

        public void setUmd(String umd) {
            this.umd = umd;
        }

        public String getUmd() {
            return umd;
        }

        public void setUpa(String upa) {
            this.upa = upa;
        }

        public String getUpa() {
            return upa;
        }

        public void setUpb(String upb) {
            this.upb = upb;
        }

        public String getUpb() {
            return upb;
        }

        public void setUph(String uph) {
            this.uph = uph;
        }

        public String getUph() {
            return uph;
        }

        public void setUpw(String upw) {
            this.upw = upw;
        }

        public String getUpw() {
            return upw;
        }

        public void setUup(String uup) {
            this.uup = uup;
        }

        public String getUup() {
            return uup;
        }

        public void setUyy(String uyy) {
            this.uyy = uyy;
        }

        public String getUyy() {
            return uyy;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }
}
