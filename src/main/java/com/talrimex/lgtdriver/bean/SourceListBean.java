/*
 * Holds one list response as plain mutable fields: a status code, a message, an integer count and
 * a Data object, which in turn carries a car status string and a list of resourceList entries.
 * Nothing is computed or checked. Each setter stores its argument and each getter returns the
 * stored reference. An unset field therefore reads as null, or 0 for count and false for
 * checkUserCarUseable. Data and resourceList are non-static inner classes, so each instance must
 * be created through an instance of its enclosing class.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

public class SourceListBean {
    private String code;
    private String msg;
    /**
     * Primitive int, so it can never be null; if it is never set it reads 0, which looks the same
     * as an explicit zero. Nothing here ties it to the size of the resource list.
     */
    private int count;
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
    public void setCount(int count){
        this.count = count;
    }
    public int getCount(){
        return this.count;
    }
    public void setData(Data data){
        this.data = data;
    }
    /**
     * Returns the stored Data itself, or null until setData runs, so a chain such as
     * getData().getResourceList() needs a null check at both levels.
     */
    public Data getData(){
        return this.data;
    }
    /**
     * Declared without static, so it needs an enclosing SourceListBean and is created as outer.new
     * Data(); each instance keeps an implicit reference to that outer object.
     */
    public class Data {
        private String carStatus;
        /**
         * Within Data the name resourceList means the nested class when used as a type and this
         * field when used as a value; the getter and setter spell the type out in full as
         * SourceListBean.Data.resourceList.
         */
        private List<resourceList> resourceList;

        public void setCarStatus(String carStatus){
            this.carStatus = carStatus;
        }
        public String getCarStatus(){
            return this.carStatus;
        }
        /**
         * Returns the list held in the field, not a copy, so adding or removing entries through
         * the result changes this Data; it is null if never set.
         */
        public List<SourceListBean.Data.resourceList> getResourceList(){
            return this.resourceList;
        }
        /**
         * Stores the given list reference as is; a null or empty list is accepted without any
         * check.
         */
        public void setResourceList(List<SourceListBean.Data.resourceList>resourceList){
            this.resourceList = resourceList;
        }

        /**
         * One entry of the list; like Data it is an inner class, so an instance is made from a
         * Data instance, for example data.new resourceList().
         */
        public class resourceList {
            private String companyId;
            private String projectId;
            private String id;
            private String lineGoodsRelId;
            private String shippingAddress;
            private String unloadingAddress;
            /**
             * transportDistance, carriageUnitPrice and estimateGoodsWeight are strings, so any
             * arithmetic must first parse them and handle null or non-numeric text.
             */
            private String transportDistance;
            private String goodsName;
            private String carriageUnitPrice;
            private String estimateGoodsWeight;
            private String goodsBanTime;
            private String deliverGoodsContacter;
            private String deliverGoodsContacterPhone;
            private String companyCustomerName;
            private String companyClients;
            private String goodsId;
            /**
             * Primitive boolean that defaults to false when never set, so an absent value and an
             * explicit false cannot be told apart.
             */
            private boolean checkUserCarUseable;
            private String distanceFromMe;

            public String getDistanceFromMe() {
                return distanceFromMe;
            }

            public void setDistanceFromMe(String distanceFromMe) {
                this.distanceFromMe = distanceFromMe;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setLineGoodsRelId(String lineGoodsRelId) {
                this.lineGoodsRelId = lineGoodsRelId;
            }

            public String getLineGoodsRelId() {
                return lineGoodsRelId;
            }

            public void setShippingAddress(String shippingAddress) {
                this.shippingAddress = shippingAddress;
            }

            public String getShippingAddress() {
                return shippingAddress;
            }

            public void setUnloadingAddress(String unloadingAddress) {
                this.unloadingAddress = unloadingAddress;
            }

            public String getUnloadingAddress() {
                return unloadingAddress;
            }

            public void setTransportDistance(String transportDistance) {
                this.transportDistance = transportDistance;
            }

            public String getTransportDistance() {
                return transportDistance;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setCarriageUnitPrice(String carriageUnitPrice) {
                this.carriageUnitPrice = carriageUnitPrice;
            }

            public String getCarriageUnitPrice() {
                return carriageUnitPrice;
            }

            public void setEstimateGoodsWeight(String estimateGoodsWeight) {
                this.estimateGoodsWeight = estimateGoodsWeight;
            }

            public String getEstimateGoodsWeight() {
                return estimateGoodsWeight;
            }

            public void setGoodsBanTime(String goodsBanTime) {
                this.goodsBanTime = goodsBanTime;
            }

            public String getGoodsBanTime() {
                return goodsBanTime;
            }

            public void setDeliverGoodsContacter(String deliverGoodsContacter) {
                this.deliverGoodsContacter = deliverGoodsContacter;
            }

            public String getDeliverGoodsContacter() {
                return deliverGoodsContacter;
            }

            public void setDeliverGoodsContacterPhone(String deliverGoodsContacterPhone) {
                this.deliverGoodsContacterPhone = deliverGoodsContacterPhone;
            }

            public String getDeliverGoodsContacterPhone() {
                return deliverGoodsContacterPhone;
            }

            public void setCompanyCustomerName(String companyCustomerName) {
                this.companyCustomerName = companyCustomerName;
            }

            public String getCompanyCustomerName() {
                return companyCustomerName;
            }

            public void setCompanyClients(String companyClients) {
                this.companyClients = companyClients;
            }

            public String getCompanyClients() {
                return companyClients;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setCheckUserCarUseable(boolean checkUserCarUseable) {
                this.checkUserCarUseable = checkUserCarUseable;
            }

            /**
             * Uses the get prefix rather than is for this boolean, so callers, and any code that
             * finds accessors by name, must use getCheckUserCarUseable.
             */
            public boolean getCheckUserCarUseable() {
                return checkUserCarUseable;
            }

        }

    }
}
