/*
 * Holds feedback detail values as eleven string fields: order and waybill numbers, a customer
 * name, a source address, a unit price, two weight values, an update time and several short-named
 * strings. Each field has one getter and one setter. The class is Serializable, so the whole
 * object can pass through Java serialization, and nothing is computed or validated.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * 详情
 */

public class FeedBackContentBean implements Serializable{

    /**
     * The fields are declared in two groups but form one serialized state. Because no
     * serialVersionUID is declared, adding, removing or retyping any of them changes the computed
     * one, and older serialized copies then fail to load.
     */
    private String md;
    private String upt;
    /**
     * Price and weight values are Strings, so no number format, unit or rounding is applied; the
     * text set is the text returned.
     */
    private String unitPrice;
    private String zhWeight;
    private String xhWeight;
    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public String getUpt() {
        return upt;
    }

    public void setUpt(String upt) {
        this.upt = upt;
    }


    private String orderNo;//单号
    private String orderCode;//运单号
    /**
     * zxhFlag is a String, not a boolean, so any text is accepted and callers must agree on the
     * values they compare it against.
     */
    private String zxhFlag;
    private String company;//客户名称
    private String goodsSource;//货源地址
    private String updateTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getZxhFlag() {
        return zxhFlag;
    }

    public void setZxhFlag(String zxhFlag) {
        this.zxhFlag = zxhFlag;
    }


    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(String goodsSource) {
        this.goodsSource = goodsSource;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getZhWeight() {
        return zhWeight;
    }

    public void setZhWeight(String zhWeight) {
        this.zhWeight = zhWeight;
    }

    public String getXhWeight() {
        return xhWeight;
    }

    public void setXhWeight(String xhWeight) {
        this.xhWeight = xhWeight;
    }
}
