/*
 * Holds an ID card recognition reply as six flat strings: a status code, the name, the card
 * number, the validity start and end, and the issuing authority. Nothing is nested or converted,
 * so dates stay as the text that was set and every field is null until set.
 */
package com.talrimex.lgtdriver.bean;

/**
 * ID card OCR reply of the server (RecIDActivity).
 */
public class OCRIDBean {

    private String code;
    private String name;
    private String idcard;
    private String validFrom;
    private String validTo;
    private String issue;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }
}
