/*
 * Holds the result of a driver search as plain data: an outer object with a code, a message, a
 * count and a list of inner Data records. Unlike the vehicle search result, count is a String
 * here, so it is null rather than 0 when absent. Each Data record mixes primitive and String
 * fields, and its getters return exactly what the setters stored, with no checks or derived
 * values. Data is a non-static inner class, so every record belongs to an enclosing
 * SearchDriverBean, and both types implement Serializable.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;
import java.util.List;

public class SearchDriverBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Stored as text; Integer.parseInt throws on null or non-numeric text, so a caller needing a
     * number must check before parsing.
     */
    private String count;
    private List<Data> data;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    /**
     * Keeps the caller's list reference rather than a copy; data stays null until this is called.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data implements Serializable{

        /**
         * Primitive int, so an unset id reads 0 rather than null, and a caller cannot tell a
         * missing id from an id of 0.
         */
        private int enduserId;
        private String realName;
        private String phone;
        /**
         * enduserIdCard and the idcard field below are independent; neither setter fills the
         * other.
         */
        private String enduserIdCard;
        /**
         * Also a primitive int, so an unset status id reads 0.
         */
        private int enduserStatusId;
        private String currentDriverAccountNo;
        private String orgName;
        private String enduserAccountId;
        /**
         * The role and its RoleValue, like userStatus and userStatusValue below, are separate
         * strings; nothing here keeps a pair consistent.
         */
        private String userLogisticsRole;
        private String userLogisticsRoleValue;
        private String endAgentId;
        private String endAgentName;
        private String endAgentPhone;
        private String endAgentIdCard;
        private String idcard;
        private String idcardValidUntil;
        private String idcardPhoto1;
        private String idcardPhoto2;
        private String userStatus;
        private String userStatusValue;
        /**
         * Primitive boolean, so it reads false when never set; here usability is a boolean,
         * whereas the vehicle search record stores its usable flags as Strings.
         */
        private boolean userUseable;

        public void setEnduserId(int enduserId) {
            this.enduserId = enduserId;
        }

        public int getEnduserId() {
            return enduserId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setEnduserIdCard(String enduserIdCard) {
            this.enduserIdCard = enduserIdCard;
        }

        public String getEnduserIdCard() {
            return enduserIdCard;
        }

        public void setEnduserStatusId(int enduserStatusId) {
            this.enduserStatusId = enduserStatusId;
        }

        public int getEnduserStatusId() {
            return enduserStatusId;
        }

        public void setCurrentDriverAccountNo(String currentDriverAccountNo) {
            this.currentDriverAccountNo = currentDriverAccountNo;
        }

        public String getCurrentDriverAccountNo() {
            return currentDriverAccountNo;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setEnduserAccountId(String enduserAccountId) {
            this.enduserAccountId = enduserAccountId;
        }

        public String getEnduserAccountId() {
            return enduserAccountId;
        }

        public void setUserLogisticsRole(String userLogisticsRole) {
            this.userLogisticsRole = userLogisticsRole;
        }

        public String getUserLogisticsRole() {
            return userLogisticsRole;
        }

        public void setUserLogisticsRoleValue(String userLogisticsRoleValue) {
            this.userLogisticsRoleValue = userLogisticsRoleValue;
        }

        public String getUserLogisticsRoleValue() {
            return userLogisticsRoleValue;
        }

        public void setEndAgentId(String endAgentId) {
            this.endAgentId = endAgentId;
        }

        public String getEndAgentId() {
            return endAgentId;
        }

        public void setEndAgentName(String endAgentName) {
            this.endAgentName = endAgentName;
        }

        public String getEndAgentName() {
            return endAgentName;
        }

        public void setEndAgentPhone(String endAgentPhone) {
            this.endAgentPhone = endAgentPhone;
        }

        public String getEndAgentPhone() {
            return endAgentPhone;
        }

        public void setEndAgentIdCard(String endAgentIdCard) {
            this.endAgentIdCard = endAgentIdCard;
        }

        public String getEndAgentIdCard() {
            return endAgentIdCard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcardValidUntil(String idcardValidUntil) {
            this.idcardValidUntil = idcardValidUntil;
        }

        public String getIdcardValidUntil() {
            return idcardValidUntil;
        }

        public void setIdcardPhoto1(String idcardPhoto1) {
            this.idcardPhoto1 = idcardPhoto1;
        }

        public String getIdcardPhoto1() {
            return idcardPhoto1;
        }

        public void setIdcardPhoto2(String idcardPhoto2) {
            this.idcardPhoto2 = idcardPhoto2;
        }

        public String getIdcardPhoto2() {
            return idcardPhoto2;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatusValue(String userStatusValue) {
            this.userStatusValue = userStatusValue;
        }

        public String getUserStatusValue() {
            return userStatusValue;
        }

        public void setUserUseable(boolean userUseable) {
            this.userUseable = userUseable;
        }

        public boolean getUserUseable() {
            return userUseable;
        }
    }
}
