/*
 * Holds one list of strings and five single string values as a plain mutable bean, with a getter
 * and a setter for each; nothing is computed, checked or required in any order.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

public class DataQuestionAnswerStringBean {

    /**
     * ppa keeps the same list object it is given, so changes the caller makes to that list after
     * setPpa show through getPpa. It is null until set, not empty.
     */
    private List<String> ppa;
    private String ptm;
    private String ptx;
    private String pye;
    private String pyy;
    private String ppjd;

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

    public void setPtx(String ptx) {
        this.ptx = ptx;
    }

    public String getPtx() {
        return ptx;
    }

    public void setPye(String pye) {
        this.pye = pye;
    }

    public String getPye() {
        return pye;
    }

    public void setPyy(String pyy) {
        this.pyy = pyy;
    }

    public String getPyy() {
        return pyy;
    }

    public void setPpjd(String ppjd) {
        this.ppjd = ppjd;
    }

    public String getPpjd() {
        return ppjd;
    }

}
