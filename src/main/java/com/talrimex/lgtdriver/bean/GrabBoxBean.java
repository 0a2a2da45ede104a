/*
 * Holds one box's record as plain text fields, each with a getter and a setter. The fields cover
 * an identifier, a link to an order, a box code, a carriage price unit, and two numbered sets (1
 * and 2) of delivery and receipt weight, time and photo values, plus two gross weights. No method
 * computes, checks or converts anything: every accessor reads or writes its field directly. So
 * each value is null until set, and any parsing of weights or times falls to the caller. The class
 * has only the implicit no-argument constructor.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Without equals or hashCode overrides, instances compare by identity, so a list lookup by value
 * will not match a separate instance holding the same field values.
 */
public class GrabBoxBean {


    //发货重量
    private String deliverWeightNotesWeight1;
    /**
     * Identifier of this record, kept apart from orderId and boxNum; nothing here keeps the three
     * consistent with one another.
     */
    private String id;
    //箱码
    private String boxNum;
    //发货时间
    private String deliverWeightNotesTime2;
    //接收时间
    private String receiveWeightNotesTime1;

    //照片
    private String deliverWeightNotesPhoto1;
    //接收时间
    private String receiveWeightNotesTime2;

    /**
     * Links the box to an order as free text; an unset order id stays null rather than empty.
     */
    private String orderId;
    //照片
    private String deliverWeightNotesPhoto2;
    //接收重量
    private String receiveWeightNotesWeight2;
    //接收照片
    private String receiveWeightNotesPhoto1;

    /**
     * Only the unit of the carriage price is held here; no price amount field sits beside it in
     * this class.
     */
    private String  carriagePriceUnit;
    /**
     * Deliver and receive values come in parallel sets suffixed 1 and 2, and every accessor
     * touches only its own field, so setting a value in one set never changes the other.
     */
    private String deliverWeightNotesWeight2;
    /**
     * A weight such as "12.5" stays text here; numeric checks and arithmetic belong to the code
     * that reads it.
     */
    private String receiveWeightNotesWeight1;//箱码接收重量

    private String receiveWeightNotesPhoto2;//箱码接收照片
    private String deliverWeightNotesTime1;//箱码交付时间
    /**
     * Gross weights are stored independently and are never derived from the deliver or receive
     * weights in this class.
     */
    private String grossWeight1;//交付毛重
    private String grossWeight2;

    /**
     * Accessors follow get/set naming on the field name, so renaming a field without renaming its
     * accessors changes the property name that bean-based mapping code sees.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarriagePriceUnit() {
        return carriagePriceUnit;
    }

    public void setCarriagePriceUnit(String carriagePriceUnit) {
        this.carriagePriceUnit = carriagePriceUnit;
    }



    public String getReceiveWeightNotesTime1() {
        return receiveWeightNotesTime1;
    }

    public void setReceiveWeightNotesTime1(String receiveWeightNotesTime1) {
        this.receiveWeightNotesTime1 = receiveWeightNotesTime1;
    }

    public String getReceiveWeightNotesWeight1() {
        return receiveWeightNotesWeight1;
    }

    public void setReceiveWeightNotesWeight1(String receiveWeightNotesWeight1) {
        this.receiveWeightNotesWeight1 = receiveWeightNotesWeight1;
    }

    public String getReceiveWeightNotesPhoto1() {
        return receiveWeightNotesPhoto1;
    }

    public void setReceiveWeightNotesPhoto1(String receiveWeightNotesPhoto1) {
        this.receiveWeightNotesPhoto1 = receiveWeightNotesPhoto1;
    }

    public String getReceiveWeightNotesTime2() {
        return receiveWeightNotesTime2;
    }

    public void setReceiveWeightNotesTime2(String receiveWeightNotesTime2) {
        this.receiveWeightNotesTime2 = receiveWeightNotesTime2;
    }

    public String getReceiveWeightNotesWeight2() {
        return receiveWeightNotesWeight2;
    }

    public void setReceiveWeightNotesWeight2(String receiveWeightNotesWeight2) {
        this.receiveWeightNotesWeight2 = receiveWeightNotesWeight2;
    }

    public String getReceiveWeightNotesPhoto2() {
        return receiveWeightNotesPhoto2;
    }

    public void setReceiveWeightNotesPhoto2(String receiveWeightNotesPhoto2) {
        this.receiveWeightNotesPhoto2 = receiveWeightNotesPhoto2;
    }

    public String getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(String boxNum) {
        this.boxNum = boxNum;
    }
    public String getDeliverWeightNotesWeight1() {
        return deliverWeightNotesWeight1;
    }

    public void setDeliverWeightNotesWeight1(String deliverWeightNotesWeight1) {
        this.deliverWeightNotesWeight1 = deliverWeightNotesWeight1;
    }

    public String getDeliverWeightNotesPhoto1() {
        return deliverWeightNotesPhoto1;
    }

    public void setDeliverWeightNotesPhoto1(String deliverWeightNotesPhoto1) {
        this.deliverWeightNotesPhoto1 = deliverWeightNotesPhoto1;
    }

    public String getDeliverWeightNotesTime1() {
        return deliverWeightNotesTime1;
    }

    public void setDeliverWeightNotesTime1(String deliverWeightNotesTime1) {
        this.deliverWeightNotesTime1 = deliverWeightNotesTime1;
    }

    public String getGrossWeight1() {
        return grossWeight1;
    }

    public void setGrossWeight1(String grossWeight1) {
        this.grossWeight1 = grossWeight1;
    }

    public String getDeliverWeightNotesWeight2() {
        return deliverWeightNotesWeight2;
    }

    public void setDeliverWeightNotesWeight2(String deliverWeightNotesWeight2) {
        this.deliverWeightNotesWeight2 = deliverWeightNotesWeight2;
    }

    public String getDeliverWeightNotesPhoto2() {
        return deliverWeightNotesPhoto2;
    }

    public void setDeliverWeightNotesPhoto2(String deliverWeightNotesPhoto2) {
        this.deliverWeightNotesPhoto2 = deliverWeightNotesPhoto2;
    }

    public String getDeliverWeightNotesTime2() {
        return deliverWeightNotesTime2;
    }

    public void setDeliverWeightNotesTime2(String deliverWeightNotesTime2) {
        this.deliverWeightNotesTime2 = deliverWeightNotesTime2;
    }

    public String getGrossWeight2() {
        return grossWeight2;
    }

    public void setGrossWeight2(String grossWeight2) {
        this.grossWeight2 = grossWeight2;
    }
}
