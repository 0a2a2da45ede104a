/*
 * Holds nine string values and one list of strings, each with a getter and a setter, as a plain
 * mutable bean with no computation, no checks and no required call order.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

public class FeedBackDetailAnswerBean {

    private String ptm;
    private String pyy;
    private String pjd;
    private String pxh;
    private String pzh;
    private String pdw;
    private String pjs;
    private String pup;
    private String ppw;
    /**
     * ppa keeps the exact list passed to setPpa, so later changes the caller makes to that list
     * show through getPpa. It is null until set, not empty.
     */
    private List<String> ppa;

    public String getPjs() {
        return pjs;
    }

    public void setPjs(String pjs) {
        this.pjs = pjs;
    }

    public String getPdw() {
        return pdw;
    }

    public void setPdw(String pdw) {
        this.pdw = pdw;
    }

    public String getPup() {
        return pup;
    }

    public void setPup(String pup) {
        this.pup = pup;
    }

    public String getPpw() {
        return ppw;
    }

    public void setPpw(String ppw) {
        this.ppw = ppw;
    }

    public void setPjd(String pjd) {
        this.pjd = pjd;
    }

    public String getPjd() {
        return pjd;
    }

    public void setPpa(List<String> ppa) {
        this.ppa = ppa;
    }

    public List<String> getPpa() {
        return ppa;
    }

    public void setPtm(String ptm) {
        this.ptm = ptm;
    }

    public String getPtm() {
        return ptm;
    }

    public void setPxh(String pxh) {
        this.pxh = pxh;
    }

    public String getPxh() {
        return pxh;
    }

    public void setPyy(String pyy) {
        this.pyy = pyy;
    }

    public String getPyy() {
        return pyy;
    }

    public void setPzh(String pzh) {
        this.pzh = pzh;
    }

    public String getPzh() {
        return pzh;
    }

}
