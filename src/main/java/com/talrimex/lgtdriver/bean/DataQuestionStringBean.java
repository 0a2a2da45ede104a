/*
 * Wraps a single Wi holder whose eight string fields are each set and read through their own
 * accessor. The outer class only stores and returns the Wi reference, and nothing is derived or
 * checked.
 */
package com.talrimex.lgtdriver.bean;

public class DataQuestionStringBean {

    /**
     * wi is null until setWi is called, so getWi() can return null and callers must check it
     * before reading its fields.
     */
    private Wi wi;

    public void setWi(Wi wi) {
        this.wi = wi;
    }

    public Wi getWi() {
        return wi;
    }

    /**
     * Wi is a non-static inner class, so creating one requires an existing DataQuestionStringBean,
     * for example outer.new Wi(). Each Wi holds a reference to that outer object.
     */
    public class Wi {
        private String wpa;
        private String wpb;
        private String wph;
        private String wtx;
        private String wye;
        private String wyy;
        private String ztx;
        private String zye;

        public void setWpa(String wpa) {
            this.wpa = wpa;
        }

        public String getWpa() {
            return wpa;
        }

        public void setWpb(String wpb) {
            this.wpb = wpb;
        }

        public String getWpb() {
            return wpb;
        }

        public void setWph(String wph) {
            this.wph = wph;
        }

        public String getWph() {
            return wph;
        }

        public void setWtx(String wtx) {
            this.wtx = wtx;
        }

        public String getWtx() {
            return wtx;
        }

        public void setWye(String wye) {
            this.wye = wye;
        }

        public String getWye() {
            return wye;
        }

        public void setWyy(String wyy) {
            this.wyy = wyy;
        }

        public String getWyy() {
            return wyy;
        }

        public void setZtx(String ztx) {
            this.ztx = ztx;
        }

        public String getZtx() {
            return ztx;
        }

        public void setZye(String zye) {
            this.zye = zye;
        }

        public String getZye() {
            return zye;
        }
    }
}
