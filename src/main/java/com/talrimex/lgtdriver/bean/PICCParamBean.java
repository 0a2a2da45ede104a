/*
 * Carries thirteen String fields describing a carrier, a person, a vehicle, a route, goods and
 * pricing, each set one by one and read back through accessors. It implements Serializable and
 * every field is a String, so the whole object can be written and read with Java serialisation.
 * None of the setters check or convert input, so numbers such as weight, unit price and rate stay
 * as text.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * PICC freight insurance parameters, passed from SignedActivity to PICCActivity as a Serializable ("sign_data").
 */
public class PICCParamBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
     * removing or retyping a field changes that value, and an instance written before such a
     * change fails to read back after it.
     */
    private String carrierName;
    private String realName;
    private String idcard;
    private String phone;
    private String vehicleNumber;
    private String fromName;
    private String endName;
    private String goodsType;
    /**
     * Weight, unit price and rate are text, so any arithmetic on them must parse them first. A
     * null or non-numeric value fails at that parse: "12.5" parses to 12.5, but "12.5t" throws.
     */
    private String primaryWeight;
    private String currentCarriageUnitPrice;
    private String insuredGoodsType;
    private String rate;
    private String piccFreightInsurance;

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPrimaryWeight() {
        return primaryWeight;
    }

    public void setPrimaryWeight(String primaryWeight) {
        this.primaryWeight = primaryWeight;
    }

    public String getCurrentCarriageUnitPrice() {
        return currentCarriageUnitPrice;
    }

    public void setCurrentCarriageUnitPrice(String currentCarriageUnitPrice) {
        this.currentCarriageUnitPrice = currentCarriageUnitPrice;
    }

    public String getInsuredGoodsType() {
        return insuredGoodsType;
    }

    public void setInsuredGoodsType(String insuredGoodsType) {
        this.insuredGoodsType = insuredGoodsType;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPiccFreightInsurance() {
        return piccFreightInsurance;
    }

    public void setPiccFreightInsurance(String piccFreightInsurance) {
        this.piccFreightInsurance = piccFreightInsurance;
    }
}
