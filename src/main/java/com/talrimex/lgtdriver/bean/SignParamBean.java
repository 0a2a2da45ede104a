/*
 * Gathers the values of one signing or status step for a vehicle as a flat, serializable set of
 * text fields: ids, status, error memo, position, weights, weight-note photos and times, city
 * codes, vehicle, captain and client names. Every field, including the yes/no style flags and the
 * weights, is a String that stays null until its setter is called. Each method touches only its
 * own field, so nothing is validated or derived.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or retyping a field changes that id, and a stream written before
 * the change fails to read after it.
 */
public class SignParamBean implements Serializable {
    private String id;
    private String carStatus;
    private String errorMemo;
    private String operateGeographyPosition;
    /**
     * primaryWeight and dischargeWeight are separate text values; nothing here compares them or
     * computes a difference.
     */
    private String primaryWeight;
    /**
     * The receive note has a photo and a time but no weight field of its own, unlike the deliver
     * note further down.
     */
    private String receiveWeightNotesPhoto;
    private String dischargeWeight;
    private String receiveWeightNotesTime;
    private String typeSign;
    private String orderBusinessCode;

    private String cityFromCode;
    private String cityEndCode;

    private String vehicleId;
    private String vehicleNumber;
    private String clientName;
    private String entrustName;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getEntrustName() {
        return entrustName;
    }

    public void setEntrustName(String entrustName) {
        this.entrustName = entrustName;
    }

    private String captainId;

    public String getCaptainId() {
        return captainId;
    }

    public void setCaptainId(String captainId) {
        this.captainId = captainId;
    }

    public String getIfCaptain() {
        return ifCaptain;
    }

    public void setIfCaptain(String ifCaptain) {
        this.ifCaptain = ifCaptain;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Held as a String rather than a boolean, so callers compare text and must allow for null.
     */
    private String ifCaptain;

    public String getIfSignIn() {
        return ifSignIn;
    }

    public void setIfSignIn(String ifSignIn) {
        this.ifSignIn = ifSignIn;
    }

    /**
     * Also a String flag; null when never set.
     */
    private String ifSignIn;

    public String getDeliverWeightNotesPhoto() {
        return deliverWeightNotesPhoto;
    }

    public void setDeliverWeightNotesPhoto(String deliverWeightNotesPhoto) {
        this.deliverWeightNotesPhoto = deliverWeightNotesPhoto;
    }

    public String getDeliverWeightNotesWeight() {
        return deliverWeightNotesWeight;
    }

    public void setDeliverWeightNotesWeight(String deliverWeightNotesWeight) {
        this.deliverWeightNotesWeight = deliverWeightNotesWeight;
    }

    public String getDeliverWeightNotesTime() {
        return deliverWeightNotesTime;
    }

    public void setDeliverWeightNotesTime(String deliverWeightNotesTime) {
        this.deliverWeightNotesTime = deliverWeightNotesTime;
    }

    /**
     * The deliver weight note carries photo, weight and time together, whereas the receive note
     * lacks the weight.
     */
    private String deliverWeightNotesPhoto;
    private String deliverWeightNotesWeight;
    private String deliverWeightNotesTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(String carStatus) {
        this.carStatus = carStatus;
    }

    public String getErrorMemo() {
        return errorMemo;
    }

    public void setErrorMemo(String errorMemo) {
        this.errorMemo = errorMemo;
    }

    public String getOperateGeographyPosition() {
        return operateGeographyPosition;
    }

    public void setOperateGeographyPosition(String operateGeographyPosition) {
        this.operateGeographyPosition = operateGeographyPosition;
    }

    public String getPrimaryWeight() {
        return primaryWeight;
    }

    public void setPrimaryWeight(String primaryWeight) {
        this.primaryWeight = primaryWeight;
    }

    public String getReceiveWeightNotesPhoto() {
        return receiveWeightNotesPhoto;
    }

    public void setReceiveWeightNotesPhoto(String receiveWeightNotesPhoto) {
        this.receiveWeightNotesPhoto = receiveWeightNotesPhoto;
    }

    public String getDischargeWeight() {
        return dischargeWeight;
    }

    public void setDischargeWeight(String dischargeWeight) {
        this.dischargeWeight = dischargeWeight;
    }

    public String getReceiveWeightNotesTime() {
        return receiveWeightNotesTime;
    }

    public void setReceiveWeightNotesTime(String receiveWeightNotesTime) {
        this.receiveWeightNotesTime = receiveWeightNotesTime;
    }

    public String getTypeSign() {
        return typeSign;
    }

    public void setTypeSign(String typeSign) {
        this.typeSign = typeSign;
    }

    public String getOrderBusinessCode() {
        return orderBusinessCode;
    }

    public void setOrderBusinessCode(String orderBusinessCode) {
        this.orderBusinessCode = orderBusinessCode;
    }

    public String getCityFromCode() {
        return cityFromCode;
    }

    public void setCityFromCode(String cityFromCode) {
        this.cityFromCode = cityFromCode;
    }

    public String getCityEndCode() {
        return cityEndCode;
    }

    public void setCityEndCode(String cityEndCode) {
        this.cityEndCode = cityEndCode;
    }
}
