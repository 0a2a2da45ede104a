/*
 * Models the reply holding a user's detailed profile: the code, msg and count envelope around one
 * Data. Data has many String fields covering counters, balance, bank, car, driver, wallet and
 * audit states. Every value, including flags and amounts, is plain text stored and returned
 * unchanged, and is null until set. Both the outer class and Data are Serializable, so the whole
 * profile can be written out as one object graph.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * 获取个人详细信息
 *
 */

public class GetUserInfoBean implements Serializable {

    /**
     * code and msg are raw texts; no success value is defined in this class, so callers compare
     * them against their own constants.
     */
    private String code;
    private String msg;
    private String count;
    /**
     * Null until setData runs; any read through getData() must check it before calling Data
     * getters.
     */
    private Data data;

    public void setCode(String code){
        this.code = code;
    }
    public String getCode(){
        return this.code;
    }
    public void setMsg(String msg){
        this.msg = msg;
    }
    public String getMsg(){
        return this.msg;
    }
    public void setCount(String count){
        this.count = count;
    }
    public String getCount(){
        return this.count;
    }
    public void setData(Data data){
        this.data = data;
    }
    public Data getData(){
        return this.data;
    }

    /**
     * Data is a non-static inner class, so writing a Data instance alone also writes the
     * GetUserInfoBean it belongs to through its hidden outer reference; it is created as info.new
     * Data().
     */
    public class Data implements Serializable {

        /**
         * Five short-named Strings, each with its own accessor pair; their contents are not
         * interpreted here.
         */
        private String dfk;
        private String dpj;
        private String dsh;
        private String dxh;
        private String dzh;


        //账户余额
        private String balance;
        /**
         * The role is held as text; nothing here limits it to known values.
         */
        private String userlogisticsRole;

        private String carNum;
        /**
         * endUserId and idcard share one declaration but have separate accessors.
         */
        private String endUserId, idcard;

        /**
         * bankNum and myBankNum are separate fields; setting one leaves the other unchanged.
         */
        private String bankNum;
        private String bankStatus;

        private String carStatus;
        /**
         * carStauts is a separate field from carStatus, each with its own accessors, so a value
         * set through one is not seen through the other: setCarStatus("A") leaves getCarStauts()
         * null.
         */
        private String carStauts;

        /**
         * status is stored apart from driverStatus, carStatus and walletStatus; none of them is
         * derived from another.
         */
        private String status;
        /**
         * Flag fields such as isFullData and isOwnBankCard are Strings, not booleans, so test them
         * with equals on the text and never with ==, which compares references.
         */
        private String isFullData;
        private String isOwnBankCard;


        /**
         * Driver and car each have a status field and an audit field, all set independently.
         */
        private String driverStatus;
        private String driverAuditStatus;
        private String carAuditStatus;
        /**
         * ifOneselfOpen and ifPasswordSecurity are also text flags, held exactly as given.
         */
        private String ifOneselfOpen;
        private String openRealName;
        private String openIdCard;
        private String ifPasswordSecurity;
        //登入用户账号
        private String username;
        //用户手机号
        private String phone;
        /**
         * walletStatus is text with no fixed set of values in this class.
         */
        private String walletStatus;
        /**
         * auditStatus and auditOpinion are independent, so an opinion may be present or null
         * whatever the status holds.
         */
        private String auditStatus;
        private String auditOpinion;
        private String myBankNum;


        public void setIsOwnBankCard(String isOwnBankCard){
            this.isOwnBankCard = isOwnBankCard;
        }
        public String getIsOwnBankCard(){
            return this.isOwnBankCard;
        }
        public void setIsFullData(String isFullData){
            this.isFullData = isFullData;
        }
        public String getIsFullData(){
            return this.isFullData;
        }
        public void setDfk(String dfk){
            this.dfk = dfk;
        }
        public String getDfk(){
            return this.dfk;
        }
        public void setCarNum(String carNum){
            this.carNum = carNum;
        }
        public String getCarNum(){
            return this.carNum;
        }
        public void setUserlogisticsRole(String userlogisticsRole){
            this.userlogisticsRole = userlogisticsRole;
        }
        public String getUserlogisticsRole(){
            return this.userlogisticsRole;
        }
        public void setDzh(String dzh){
            this.dzh = dzh;
        }
        public String getDzh(){
            return this.dzh;
        }
        /**
         * The balance is text, so arithmetic needs parsing: new BigDecimal("12.50") gives 12.50,
         * while null throws NullPointerException and non-numeric text throws
         * NumberFormatException.
         */
        public void setBalance(String balance){
            this.balance = balance;
        }
        public String getBalance(){
            return this.balance;
        }
        public void setPhone(String phone){
            this.phone = phone;
        }
        public String getPhone(){
            return this.phone;
        }
        public void setDxh(String dxh){
            this.dxh = dxh;
        }
        public String getDxh(){
            return this.dxh;
        }
        public void setDsh(String dsh){
            this.dsh = dsh;
        }
        public String getDsh(){
            return this.dsh;
        }
        public void setAuditStatus(String auditStatus){
            this.auditStatus = auditStatus;
        }
        public String getAuditStatus(){
            return this.auditStatus;
        }
        public void setUsername(String username){
            this.username = username;
        }
        public String getUsername(){
            return this.username;
        }
        public void setDpj(String dpj){
            this.dpj = dpj;
        }
        public String getDpj(){
            return this.dpj;
        }

        public String getWalletStatus() {
            return walletStatus;
        }

        public void setWalletStatus(String walletStatus) {
            this.walletStatus = walletStatus;
        }

        public String getDriverStatus() {
            return driverStatus;
        }

        public void setDriverStatus(String driverStatus) {
            this.driverStatus = driverStatus;
        }

        public String getCarStauts() {
            return carStauts;
        }

        public void setCarStauts(String carStauts) {
            this.carStauts = carStauts;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDriverAuditStatus() {
            return driverAuditStatus;
        }

        public void setDriverAuditStatus(String driverAuditStatus) {
            this.driverAuditStatus = driverAuditStatus;
        }

        public String getCarAuditStatus() {
            return carAuditStatus;
        }

        public void setCarAuditStatus(String carAuditStatus) {
            this.carAuditStatus = carAuditStatus;
        }

        public String getIfOneselfOpen() {
            return ifOneselfOpen;
        }

        public void setIfOneselfOpen(String ifOneselfOpen) {
            this.ifOneselfOpen = ifOneselfOpen;
        }

        public String getOpenRealName() {
            return openRealName;
        }

        public void setOpenRealName(String openRealName) {
            this.openRealName = openRealName;
        }

        public String getOpenIdCard() {
            return openIdCard;
        }

        public void setOpenIdCard(String openIdCard) {
            this.openIdCard = openIdCard;
        }

        public String getIfPasswordSecurity() {
            return ifPasswordSecurity;
        }

        public void setIfPasswordSecurity(String ifPasswordSecurity) {
            this.ifPasswordSecurity = ifPasswordSecurity;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getMyBankNum() {
            return myBankNum;
        }

        public void setMyBankNum(String myBankNum) {
            this.myBankNum = myBankNum;
        }

        public String getEndUserId() {
            return endUserId;
        }

        public void setEndUserId(String endUserId) {
            this.endUserId = endUserId;
        }

        public String getBankStatus() {
            return bankStatus;
        }

        public void setBankStatus(String bankStatus) {
            this.bankStatus = bankStatus;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public void setBankNum(String bankNum){
            this.bankNum = bankNum;
        }
        public String getBankNum(){
            return this.bankNum;
        }

        public void setCarStatus(String carStatus){
            this.carStatus = carStatus;
        }
        public String getCarStatus(){
            return this.carStatus;
        }
    }
}
