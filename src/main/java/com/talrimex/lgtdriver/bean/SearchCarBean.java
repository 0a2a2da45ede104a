/*
 * Holds the result of a vehicle search as plain data: an outer object with a code, a message, an
 * integer count and a list of inner Data records, each a flat set of String properties whose names
 * refer to cars, users, drivers and an agent. No method computes anything; each getter returns
 * exactly what the matching setter last stored, and fields never set stay null, or 0 for count.
 * Data is a non-static inner class, so every record is tied to an enclosing SearchCarBean
 * instance. Both types implement Serializable, so a whole result can be written out as one object
 * graph.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCarBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Primitive int, so it reads 0 when never set; it is stored separately from data and is never
     * checked against the size of that list.
     */
    private int count;
    /**
     * Null until setData is called, and no getter substitutes an empty list, so callers must check
     * for null before iterating.
     */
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

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getData and the other way round.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Because this is an inner class rather than a static nested one, creating a Data outside the
     * outer class needs an existing SearchCarBean, as in bean.new Data(). Each Data also keeps a
     * hidden reference to that bean, which is serialized along with the record.
     */
    public class Data implements Serializable{

        /**
         * Every property is a String, including ones named like ids, statuses and usable flags, so
         * no parsing or range check happens here and any comparison must be done on the text by
         * the caller.
         */
        private String endcarId;
        private String enduserId;
        private String vehicleNumber;
        private String userCarRelationType;
        private String endDriverId;
        private String realName;
        private String phone;
        private String idcard;
        private String enduserCarRelId;
        private String carStatus;
        private String carUseable;
        private String userStatus;
        private String userUseable;
        private String userReceiptsNo;
        private String userOrderState;
        private String carReceiptsNo;
        private String carCurrentDriver;
        private String userCurrentDriver;
        private String carOrderState;
        private String endAgentId;
        private String endAgentName;
        private String endAgentPhone;
        private String endAgentIdCard;
        /**
         * The fields ending in Rel are stored apart from enduserId, phone, realName and idcard;
         * nothing here copies or reconciles one group into the other.
         */
        private String enduserIdRel;
        private String phoneRel;
        private String realNameRel;
        private String idCardRel;

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        /**
         * Declared after its accessors, which Java allows; its position has no effect, and like
         * the other fields it defaults to null.
         */
        private String owner;

        public String getEndAgentShowName() {
            return endAgentShowName;
        }

        public void setEndAgentShowName(String endAgentShowName) {
            this.endAgentShowName = endAgentShowName;
        }

        private String endAgentShowName;



        private String score;//评分

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * carVehicleNumber and userVehicleNumber are kept apart from vehicleNumber, and setting
         * one never updates the others, so a caller reading a plate must pick the field that was
         * actually filled.
         */
        public String getCarVehicleNumber() {
            return carVehicleNumber;
        }

        public void setCarVehicleNumber(String carVehicleNumber) {
            this.carVehicleNumber = carVehicleNumber;
        }

        public String getUserVehicleNumber() {
            return userVehicleNumber;
        }

        public void setUserVehicleNumber(String userVehicleNumber) {
            this.userVehicleNumber = userVehicleNumber;
        }

        private String carVehicleNumber;
        private String userVehicleNumber;


        public String getRealNameRel() {
            return realNameRel;
        }

        public void setRealNameRel(String realNameRel) {
            this.realNameRel = realNameRel;
        }

        public String getPhoneRel() {
            return phoneRel;
        }

        public void setPhoneRel(String phoneRel) {
            this.phoneRel = phoneRel;
        }

        public String getIdCardRel() {
            return idCardRel;
        }

        public void setIdCardRel(String idCardRel) {
            this.idCardRel = idCardRel;
        }

        public String getEnduserIdRel() {
            return enduserIdRel;
        }

        public void setEnduserIdRel(String enduserIdRel) {
            this.enduserIdRel = enduserIdRel;
        }

        public String getEndAgentId() {
            return endAgentId;
        }

        public void setEndAgentId(String endAgentId) {
            this.endAgentId = endAgentId;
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

        public String getEndAgentIdCard() {
            return endAgentIdCard;
        }

        public void setEndAgentIdCard(String endAgentIdCard) {
            this.endAgentIdCard = endAgentIdCard;
        }

        public void setEndcarId(String endcarId) {
            this.endcarId = endcarId;
        }

        public String getEndcarId() {
            return endcarId;
        }

        public void setEnduserId(String enduserId) {
            this.enduserId = enduserId;
        }

        public String getEnduserId() {
            return enduserId;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setUserCarRelationType(String userCarRelationType) {
            this.userCarRelationType = userCarRelationType;
        }

        public String getUserCarRelationType() {
            return userCarRelationType;
        }

        public void setEndDriverId(String endDriverId) {
            this.endDriverId = endDriverId;
        }

        public String getEndDriverId() {
            return endDriverId;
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

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setEnduserCarRelId(String enduserCarRelId) {
            this.enduserCarRelId = enduserCarRelId;
        }

        public String getEnduserCarRelId() {
            return enduserCarRelId;
        }

        public void setCarStatus(String carStatus) {
            this.carStatus = carStatus;
        }

        public String getCarStatus() {
            return carStatus;
        }

        public void setCarUseable(String carUseable) {
            this.carUseable = carUseable;
        }

        public String getCarUseable() {
            return carUseable;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserUseable(String userUseable) {
            this.userUseable = userUseable;
        }

        public String getUserUseable() {
            return userUseable;
        }

        public void setUserReceiptsNo(String userReceiptsNo) {
            this.userReceiptsNo = userReceiptsNo;
        }

        public String getUserReceiptsNo() {
            return userReceiptsNo;
        }

        public void setUserOrderState(String userOrderState) {
            this.userOrderState = userOrderState;
        }

        public String getUserOrderState() {
            return userOrderState;
        }

        /**
         * The car-side and user-side fields come in parallel pairs (receipts number, current
         * driver, order state) that this class never compares or syncs, so each pair can disagree.
         */
        public void setCarReceiptsNo(String carReceiptsNo) {
            this.carReceiptsNo = carReceiptsNo;
        }

        public String getCarReceiptsNo() {
            return carReceiptsNo;
        }

        public void setCarCurrentDriver(String carCurrentDriver) {
            this.carCurrentDriver = carCurrentDriver;
        }

        public String getCarCurrentDriver() {
            return carCurrentDriver;
        }

        public void setUserCurrentDriver(String userCurrentDriver) {
            this.userCurrentDriver = userCurrentDriver;
        }

        public String getUserCurrentDriver() {
            return userCurrentDriver;
        }

        public void setCarOrderState(String carOrderState) {
            this.carOrderState = carOrderState;
        }

        public String getCarOrderState() {
            return carOrderState;
        }
    }
}
