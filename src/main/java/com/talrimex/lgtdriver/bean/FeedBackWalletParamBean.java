/*
 * Wraps one Wi holder of eight String fields with the same names and accessors as
 * FeedBackParamBean.Wi; each value is stored and returned unchanged.
 */
package com.talrimex.lgtdriver.bean;

public class FeedBackWalletParamBean {

    /**
     * Null until setWi runs; getWi returns that same reference.
     */
    private Wi wi;
    public void setWi(Wi wi){
        this.wi = wi;
    }
    public Wi getWi(){
        return wi;
    }
    /**
     * Its fields match FeedBackParamBean.Wi, but the two are separate types, so one cannot be
     * assigned or cast to the other; converting means copying all eight values through their
     * setters. Because it is a non-static inner class, it is created as wallet.new Wi().
     */
    public class Wi {
        private String zye;
        private String ztx;
        private String wtx;
        private String wye;
        private String wph;
        private String wyy;
        private String wpa;
        private String wpb;
        public void setZye(String zye){
            this.zye = zye;
        }
        public String getZye(){
            return this.zye;
        }
        public void setZtx(String ztx){
            this.ztx = ztx;
        }
        public String getZtx(){
            return this.ztx;
        }
        public void setWye(String wye){
            this.wye = wye;
        }
        public String getWye(){
            return this.wye;
        }
        public void setWtx(String wtx){
            this.wtx = wtx;
        }
        public String getWtx(){
            return this.wtx;
        }
        public void setWpa(String wpa){
            this.wpa = wpa;
        }
        public String getWpa(){
            return this.wpa;
        }
        public void setWpb(String wpb){
            this.wpb = wpb;
        }
        public String getWpb(){
            return this.wpb;
        }
        public void setWyy(String wyy){
            this.wyy = wyy;
        }
        public String getWyy(){
            return this.wyy;
        }
        public void setWph(String wph){
            this.wph = wph;
        }
        public String getWph(){
            return this.wph;
        }
    }
}
