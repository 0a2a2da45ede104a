/*
 * Carries one driver-and-vehicle relation record as flat string fields plus a nested
 * GrabParamBean, with a getter and setter for each field and no other logic. Values are stored and
 * returned exactly as given: nothing is parsed, checked or defaulted, so unset fields read as
 * null.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * Serializable, so Java serialization writes every non-transient field, including param; if param
 * holds an object whose class is not Serializable, ObjectOutputStream.writeObject throws
 * NotSerializableException.
 */
public class CarDriverRelBean implements Serializable {
    /**
     * Weight, time and photo values are strings, so numeric use of primaryWeight needs parsing,
     * which fails on null or non-numeric text.
     */
    private String capitalTransferType;
    private String companyClient;
    private String companyEntrust;
    private String primaryWeight;
    private String deliverWeightNotesTime;
    private String deliverWeightNotesPhoto;
    /**
     * Identifier fields are opaque strings; none is checked for presence, format or agreement with
     * the others.
     */
    private String enduserCarRelId;
    private String goodsSourceInfoId;
    private String carrierId;
    private String projectId;
    private String companyId;
    /**
     * Stored as given; this class never generates or changes the value.
     */
    private String random;
    /**
     * The only non-string field, kept by reference; its own contents are not touched here.
     */
    private GrabParamBean param;
    private String payMethod;
    /**
     * The three Rel fields sit beside realName, phone and idcard with no link between them, so
     * setting one group leaves the other unchanged.
     */
    private String phoneRel;
    private String realNameRel;
    private String idCardRel;
    private String endCarOwnerId;
    private String enduserId;
    private String realName;
    private String phone;
    private String idcard;
    private String endcarId;
    /**
     * The four endAgent fields are independent; setting endAgentId does not fill in the name,
     * phone or id card.
     */
    private String endAgentId;
    private String endAgentIdCard;
    private String endAgentName;
    private String endAgentPhone;


    public String getEnduserCarRelId() {
        return enduserCarRelId;
    }

    public void setEnduserCarRelId(String enduserCarRelId) {
        this.enduserCarRelId = enduserCarRelId;
    }

    /**
     * Returns the held GrabParamBean itself, not a copy, so changes to it affect this bean.
     */
    public GrabParamBean getParam() {
        return param;
    }

    /**
     * Keeps the caller's reference; a later change to that object is seen here, and null clears
     * the field.
     */
    public void setParam(GrabParamBean param) {
        this.param = param;
    }

    public String getGoodsSourceInfoId() {
        return goodsSourceInfoId;
    }

    public void setGoodsSourceInfoId(String goodsSourceInfoId) {
        this.goodsSourceInfoId = goodsSourceInfoId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getCapitalTransferType() {
        return capitalTransferType;
    }

    public void setCapitalTransferType(String capitalTransferType) {
        this.capitalTransferType = capitalTransferType;
    }

    public String getCompanyClient() {
        return companyClient;
    }

    public void setCompanyClient(String companyClient) {
        this.companyClient = companyClient;
    }

    public String getCompanyEntrust() {
        return companyEntrust;
    }

    public void setCompanyEntrust(String companyEntrust) {
        this.companyEntrust = companyEntrust;
    }

    /**
     * Raw string: Double.parseDouble("12.5") gives 12.5, but null throws NullPointerException and
     * other non-numeric text throws NumberFormatException.
     */
    public String getPrimaryWeight() {
        return primaryWeight;
    }

    public void setPrimaryWeight(String primaryWeight) {
        this.primaryWeight = primaryWeight;
    }


    public String getDeliverWeightNotesTime() {
        return deliverWeightNotesTime;
    }

    public void setDeliverWeightNotesTime(String deliverWeightNotesTime) {
        this.deliverWeightNotesTime = deliverWeightNotesTime;
    }

    public String getDeliverWeightNotesPhoto() {
        return deliverWeightNotesPhoto;
    }

    public void setDeliverWeightNotesPhoto(String deliverWeightNotesPhoto) {
        this.deliverWeightNotesPhoto = deliverWeightNotesPhoto;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Returns only the Rel phone; the plain phone field is read through getPhone.
     */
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

    /**
     * Its field is declared before the other agent fields, but member order has no effect on how
     * these accessors behave.
     */
    public String getEndAgentId() {
        return endAgentId;
    }

    public void setEndAgentId(String endAgentId) {
        this.endAgentId = endAgentId;
    }
}
