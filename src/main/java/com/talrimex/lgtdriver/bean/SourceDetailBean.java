/*
 * Holds one response envelope of code, msg, count and a single nested Data record describing a
 * source's route, goods, price, contacts and coordinates. Both the envelope and Data implement
 * Serializable, and every identifier in Data, such as companyId and projectId, is held as a
 * String. Each accessor only stores or returns its own field. The one boolean,
 * checkUserCarUseable, has two getters that read the same value.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * Implements Serializable without serialVersionUID, so the id is computed from the class shape and
 * changes whenever fields are added, removed or retyped.
 */
public class SourceDetailBean implements Serializable {
    private String code;
    private String msg;
    private String count;
    /**
     * Null until setData is called; callers must check before reading nested fields.
     */
    private Data data;
    public void setCode(String code) {
        this.code = code;
    }
    public String getCode() {
        return this.code;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return this.msg;
    }
    public void setCount(String count) {
        this.count = count;
    }
    public String getCount() {
        return this.count;
    }
    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return this.data;
    }
    /**
     * Data is a non-static inner class, so serializing a Data also writes its enclosing
     * SourceDetailBean through the hidden outer reference. That works only because the outer class
     * is Serializable too. Building one by hand requires bean.new Data().
     */
    public class Data implements Serializable {
        private String capitalTransferPattern;

        public String getCityFrom() {
            return cityFrom;
        }

        public void setCityFrom(String cityFrom) {
            this.cityFrom = cityFrom;
        }

        public String getCityEnd() {
            return cityEnd;
        }

        public void setCityEnd(String cityEnd) {
            this.cityEnd = cityEnd;
        }

        private String cityFrom;
        private String cityEnd;
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the same field as getCheckUserCarUseable; either name reads one value.
         */
        public boolean isCheckUserCarUseable() {
            return checkUserCarUseable;
        }

        /**
         * Declared here but set only through setCheckUserCarUseable further down; defaults to
         * false.
         */
        private boolean checkUserCarUseable;

        public String getCapitalTransferPattern() {
            return capitalTransferPattern;
        }

        public void setCapitalTransferPattern(String capitalTransferPattern) {
            this.capitalTransferPattern = capitalTransferPattern;
        }

        /**
         * companyId here is a String, whereas SelectGoodSourceBean.Data holds its companyId as an
         * int, so values moved between the two need conversion.
         */
        private String companyId;
        public void setManagerId(String managerId) {
            this.managerId = managerId;
        }

        public String getManagerId() {
            return this.managerId;
        }
        private String managerId;
        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
        public String getCompanyId() {
            return this.companyId;
        }
        /**
         * projectId is a String here too, unlike the int projectId in SelectGoodSourceBean.Data.
         */
        private String projectId;
        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }
        public String getProjectId() {
            return this.projectId;
        }
        private String id;
        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return this.id;
        }
        private String lineGoodsRelId;
        public void setLineGoodsRelId(String lineGoodsRelId) {
            this.lineGoodsRelId = lineGoodsRelId;
        }
        public String getLineGoodsRelId() {
            return this.lineGoodsRelId;
        }
        private String shippingAddress;
        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }
        public String getShippingAddress() {
            return this.shippingAddress;
        }
        private String unloadingAddress;
        public void setUnloadingAddress(String unloadingAddress) {
            this.unloadingAddress = unloadingAddress;
        }
        public String getUnloadingAddress() {
            return this.unloadingAddress;
        }
        private String transportDistance;
        public void setTransportDistance(String transportDistance) {
            this.transportDistance = transportDistance;
        }
        public String getTransportDistance() {
            return this.transportDistance;
        }
        private String goodsName;
        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
        public String getGoodsName() {
            return this.goodsName;
        }
        /**
         * The price is text; any arithmetic with estimateGoodsWeight requires the caller to parse
         * both and handle null or non-numeric values.
         */
        private String carriageUnitPrice;
        public void setCarriageUnitPrice(String carriageUnitPrice) {
            this.carriageUnitPrice = carriageUnitPrice;
        }
        public String getCarriageUnitPrice() {
            return this.carriageUnitPrice;
        }
        private String estimateGoodsWeight;
        public void setEstimateGoodsWeight(String estimateGoodsWeight) {
            this.estimateGoodsWeight = estimateGoodsWeight;
        }
        public String getEstimateGoodsWeight() {
            return this.estimateGoodsWeight;
        }
        /**
         * Kept as an unparsed String; no date format is applied or checked here.
         */
        private String goodsBanTime;
        public void setGoodsBanTime(String goodsBanTime) {
            this.goodsBanTime = goodsBanTime;
        }
        public String getGoodsBanTime() {
            return this.goodsBanTime;
        }
        private String deliverGoodsContacter;
        public void setDeliverGoodsContacter(String deliverGoodsContacter) {
            this.deliverGoodsContacter = deliverGoodsContacter;
        }
        public String getDeliverGoodsContacter() {
            return this.deliverGoodsContacter;
        }
        private String deliverGoodsContacterPhone;
        public void setDeliverGoodsContacterPhone(String deliverGoodsContacterPhone) {
            this.deliverGoodsContacterPhone = deliverGoodsContacterPhone;
        }
        public String getDeliverGoodsContacterPhone() {
            return this.deliverGoodsContacterPhone;
        }
        private String companyCustomerName;
        public void setCompanyCustomerName(String companyCustomerName) {
            this.companyCustomerName = companyCustomerName;
        }
        public String getCompanyCustomerName() {
            return this.companyCustomerName;
        }
        /**
         * A single String, not a list, even though the name is plural; any splitting is up to the
         * caller.
         */
        private String companyClients;
        public void setCompanyClients(String companyClients) {
            this.companyClients = companyClients;
        }
        public String getCompanyClients() {
            return this.companyClients;
        }
        private String goodsId;
        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
        public String getGoodsId() {
            return this.goodsId;
        }
        public void setCheckUserCarUseable(boolean checkUserCarUseable) {
            this.checkUserCarUseable = checkUserCarUseable;
        }
        /**
         * Second accessor for checkUserCarUseable; returns exactly what isCheckUserCarUseable
         * returns.
         */
        public boolean getCheckUserCarUseable() {
            return this.checkUserCarUseable;
        }



        /**
         * Each endpoint's coordinates are one String that this class neither splits nor validates.
         */
        private String fromCoordinates;
        public void setFromCoordinates(String fromCoordinates) {
            this.fromCoordinates = fromCoordinates;
        }
        public String getFromCoordinates() {
            return this.fromCoordinates;
        }
        private String endCoordinates;
        public void setEndCoordinates(String endCoordinates) {
            this.endCoordinates = endCoordinates;
        }
        public String getEndCoordinates() {
            return this.endCoordinates;
        }

    }
}
