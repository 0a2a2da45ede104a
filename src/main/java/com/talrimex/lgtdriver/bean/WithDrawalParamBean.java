/*
 * A plain holder of five text fields, each with a getter and a setter. Nothing here checks or
 * converts a value, so whatever a caller sets is what gets written out, and a field that is never
 * set stays null.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Withdrawal parameters, Gson-serialised into the "txVO" parameter (HxWithdrawalActivity).
 */
public class WithDrawalParamBean {

    private String code;
    private String phone;
    /**
     * The amount is held as text rather than a number, so its digits and decimal places pass
     * through unchanged.
     */
    private String totalFee;
    private String bankCardId;
    private String ifRxdb;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getIfRxdb() {
        return ifRxdb;
    }

    public void setIfRxdb(String ifRxdb) {
        this.ifRxdb = ifRxdb;
    }
}
