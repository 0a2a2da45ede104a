/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.IDCardResult): the fields read from
 * an ID card. The front gives name, id number and address; the back gives the sign (issue) and
 * expiry dates as yyyyMMdd (or "长期"). Fields of the other side are null.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private final String idCardSide;
    private final Word name;
    private final Word idNumber;
    private final Word address;
    private final Word signDate;
    private final Word expiryDate;
    private final String text;

    public IDCardResult(String idCardSide, Word name, Word idNumber, Word address,
                        Word signDate, Word expiryDate, String text) {
        this.idCardSide = idCardSide;
        this.name = name;
        this.idNumber = idNumber;
        this.address = address;
        this.signDate = signDate;
        this.expiryDate = expiryDate;
        this.text = text;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    /** The recognised text the fields were picked from. */
    public String getText() {
        return text;
    }
}
