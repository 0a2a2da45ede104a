/*
 * Carries role-opening form data as one Serializable object. It holds a flag for whether the role
 * is open and flags for registration, selection and default card. Its strings cover card number,
 * card owner and phone, id number, address, two id image values, and id validity start and end
 * dates. Accessors only read and write fields; the four booleans start false and the strings start
 * null.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

public class OpenRoleParamBean implements Serializable {
    /**
     * 是否开通了角色
     */
    private boolean isOpenRole;


    private String openRoleCardNo;
    private String cardOwner;
    private String openRoleCardOwnerPhone;
    private String idcard;
    private String idAddress;

    /**
     * Boolean fields keep an is prefix, but the setters drop it (setFromReg, setFromSelect,
     * setDefaultCard, setOpenRole). The bean property names are therefore fromReg, fromSelect,
     * defaultCard and openRole rather than the field names.
     */
    private boolean isFromReg;
    private boolean isFromSelect;

    private boolean isDefaultCard;

    public boolean isFromSelect() {
        return isFromSelect;
    }

    public void setFromSelect(boolean fromSelect) {
        isFromSelect = fromSelect;
    }

    public boolean isFromReg() {
        return isFromReg;
    }

    public void setFromReg(boolean fromReg) {
        isFromReg = fromReg;
    }

    public boolean isDefaultCard() {
        return isDefaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        isDefaultCard = defaultCard;
    }

    private String id_img_url1;//身份证照片
    private String id_img_url2;//身份证照片

    public String getId_img_url1() {
        return id_img_url1;
    }

    public void setId_img_url1(String id_img_url1) {
        this.id_img_url1 = id_img_url1;
    }

    public String getId_img_url2() {
        return id_img_url2;
    }

    public void setId_img_url2(String id_img_url2) {
        this.id_img_url2 = id_img_url2;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    /**
     * Because IDValueDateStart begins with two capital letters, standard bean introspection keeps
     * the property name IDValueDateStart unchanged instead of lowercasing its first letter.
     */
    public String getIDValueDateStart() {
        return IDValueDateStart;
    }

    public void setIDValueDateStart(String IDValueDateStart) {
        this.IDValueDateStart = IDValueDateStart;
    }

    public String getIDValueDateEnd() {
        return IDValueDateEnd;
    }

    public void setIDValueDateEnd(String IDValueDateEnd) {
        this.IDValueDateEnd = IDValueDateEnd;
    }

    private String IDValueDateStart;//签发日期
    private String IDValueDateEnd;//失效日期

    public boolean isOpenRole() {
        return isOpenRole;
    }

    public void setOpenRole(boolean openRole) {
        isOpenRole = openRole;
    }

    public String getOpenRoleCardNo() {
        return openRoleCardNo;
    }

    public void setOpenRoleCardNo(String openRoleCardNo) {
        this.openRoleCardNo = openRoleCardNo;
    }

    public String getCardOwner() {
        return cardOwner;
    }

    public void setCardOwner(String cardOwner) {
        this.cardOwner = cardOwner;
    }

    public String getOpenRoleCardOwnerPhone() {
        return openRoleCardOwnerPhone;
    }

    public void setOpenRoleCardOwnerPhone(String openRoleCardOwnerPhone) {
        this.openRoleCardOwnerPhone = openRoleCardOwnerPhone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
