/*
 * Holds ten String values, each with a getter and a setter, including state. There is no logic,
 * check or default, so every value is null until its setter runs.
 */
package com.talrimex.lgtdriver.bean;

public class OiBean {

    private String cn;
    private String upt;
    private String gs;
    private String up;
    private String pw;
    private String dw;
    private String md;
    private String js;
    private String oc;

    /**
     * state is declared below its accessors; Java lets methods use a field declared later in the
     * class body, so this order has no effect.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String state;//（新建 老）

    public String getUpt() {
        return upt;
    }

    public void setUpt(String upt) {
        this.upt = upt;
    }

    public String getOc() {
        return oc;
    }

    public void setOc(String oc) {
        this.oc = oc;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }
}
