/*
 * Holds one feedback entry as a Serializable value: three texts, an operate_method and a nested Oi
 * of twelve Strings, the same fields as FeedBackDetailBean.Data and its Oi. All accessors store
 * and return values unchanged, so unset fields read null.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and data written under the older shape then fails to load
 * with InvalidClassException.
 */
public class FeedbackMap implements Serializable {
    private String data_problem_type;
    private String handleProblemInfo;
    private String problemDescription;
    /**
     * oi is written along with its parent when serialized; if it is null, null is restored.
     */
    private Oi oi;
    private String operate_method;

    public String getHandleProblemInfo() {
        return handleProblemInfo;
    }

    public void setHandleProblemInfo(String handleProblemInfo) {
        this.handleProblemInfo = handleProblemInfo;
    }

    public void setOperate_method(String operate_method) {
        this.operate_method = operate_method;
    }

    public String getOperate_method() {
        return operate_method;
    }

    public void setData_problem_type(String data_problem_type) {
        this.data_problem_type = data_problem_type;
    }

    public String getData_problem_type() {
        return data_problem_type;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }
    public String getProblemDescription() {
        return problemDescription;
    }

    public void setOi(Oi oi){
        this.oi = oi;
    }
    public Oi getOi(){
        return oi;
    }

    /**
     * Oi must also be Serializable, or writing a FeedbackMap with a non-null oi throws
     * NotSerializableException. As a non-static inner class it holds a hidden reference to its
     * FeedbackMap, which is written too, and it is created as map.new Oi().
     */
    public class Oi implements Serializable {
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

        public void setXh(String xh){
            this.xh = xh;
        }
        public String getXh(){
            return xh;
        }

        public void setEw(String ew){
            this.ew = ew;
        }
        public String getEw(){
            return ew;
        }

        public void setDw(String dw){
            this.dw = dw;
        }
        public String getDw(){
            return dw;
        }
        public void setOc(String oc){
            this.oc = oc;
        }
        public String getOc(){
            return oc;
        }
        public void setPw(String pw){
            this.pw = pw;
        }
        public String getPw(){
            return pw;
        }
        public void setMd(String md){
            this.md = md;
        }
        public String getMd(){
            return md;
        }
        public void setUpt(String upt){
            this.upt = upt;
        }
        public String getUpt(){
            return upt;
        }
        public void setJs(String js){
            this.js = js;
        }
        public String getJs(){
            return js;
        }
        public void setCn(String cn){
            this.cn = cn;
        }
        public String getCn(){
            return cn;
        }
        public void setUp(String up){
            this.up = up;
        }
        public String getUp(){
            return up;
        }
        public void setGs(String gs){
            this.gs = gs;
        }
        public String getGs(){
            return gs;
        }
        public void setZh(String zh){
            this.zh = zh;
        }
        public String getZh(){
            return zh;
        }
    }
}
