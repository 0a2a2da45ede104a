/*
 * Gathers the parties and vehicle details for one grab as strings, with no checks. These are
 * client and entrust names, a captain's id, name, phone and id number, a vehicle number with
 * linked end-user and car ids, and an end user's name, phone and id. They also include an end
 * agent's details, a card owner's phone, name and id, and a car owner id. Because the class
 * implements Serializable and every field is a String, the whole set can pass through Java
 * serialization as one object. Accessors only read or write fields, so unset values stay null.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and copies serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class GrabParamBean implements Serializable {

    private String clientName;
    private String entrustName;
    private String captainId;
    private String captainName;
    private String captainPhone;
    private String captainIdCard;//队长证件号
    private String vehicleNumber;
    private String enduserCarRelId;
    private String enduserId;

    /**
     * realName, phone and idcard form one person's set, distinct from the Rel-suffixed set and
     * from the captain and agent sets. Nothing here copies values between these sets, so each must
     * be filled on its own.
     */
    private String realName;
    private String phone;
    private String idcard;

    private String endcarId;

    /** 终端代理人 */
    private String endAgentIdCard;
    private String endAgentName;
    private String endAgentPhone;
    private String endAgentId;


    /** 卡主手机号、姓名、身份证号 */
    private String phoneRel;
    /**
     * idcard and idCardRel differ only by suffix and case, giving getIdcard and getIdCardRel;
     * mixing them up reads the wrong person's id number.
     */
    private String realNameRel;
    private String idCardRel;

    /** 车 所有人id */
    private String endCarOwnerId;

    /**
     * Each getter returns the field as stored and each setter overwrites it, with no trimming,
     * format check or null check on names, phones or id numbers.
     */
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

    public String getCaptainId() {
        return captainId;
    }

    public void setCaptainId(String captainId) {
        this.captainId = captainId;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getCaptainPhone() {
        return captainPhone;
    }

    public void setCaptainPhone(String captainPhone) {
        this.captainPhone = captainPhone;
    }

    public String getCaptainIdCard() {
        return captainIdCard;
    }

    public void setCaptainIdCard(String captainIdCard) {
        this.captainIdCard = captainIdCard;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getEnduserCarRelId() {
        return enduserCarRelId;
    }

    public void setEnduserCarRelId(String enduserCarRelId) {
        this.enduserCarRelId = enduserCarRelId;
    }

    public String getEnduserId() {
        return enduserId;
    }

    public void setEnduserId(String enduserId) {
        this.enduserId = enduserId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getEndcarId() {
        return endcarId;
    }

    public void setEndcarId(String endcarId) {
        this.endcarId = endcarId;
    }

    public String getEndAgentIdCard() {
        return endAgentIdCard;
    }

    public void setEndAgentIdCard(String endAgentIdCard) {
        this.endAgentIdCard = endAgentIdCard;
    }

    public String getEndAgentName() {
        return endAgentName;
    }

    public void setEndAgentName(String endAgentName) {
        this.endAgentName = endAgentName;
    }

    public String getEndAgentPhone() {
        return endAgentPhone;
    }

    public void setEndAgentPhone(String endAgentPhone) {
        this.endAgentPhone = endAgentPhone;
    }

    public String getEndAgentId() {
        return endAgentId;
    }

    public void setEndAgentId(String endAgentId) {
        this.endAgentId = endAgentId;
    }

    public String getPhoneRel() {
        return phoneRel;
    }

    public void setPhoneRel(String phoneRel) {
        this.phoneRel = phoneRel;
    }

    public String getRealNameRel() {
        return realNameRel;
    }

    public void setRealNameRel(String realNameRel) {
        this.realNameRel = realNameRel;
    }

    public String getIdCardRel() {
        return idCardRel;
    }

    public void setIdCardRel(String idCardRel) {
        this.idCardRel = idCardRel;
    }

    public String getEndCarOwnerId() {
        return endCarOwnerId;
    }

    public void setEndCarOwnerId(String endCarOwnerId) {
        this.endCarOwnerId = endCarOwnerId;
    }
}
