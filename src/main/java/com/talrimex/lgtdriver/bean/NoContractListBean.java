/*
 * Models a list response as a small envelope: a String code, a message, an int count and one Data
 * object. Data carries a driver id, a sign status in raw and text form, a seal image value, a
 * phone and a list of ResultList rows. Each row holds an order's codes, delivery time, name,
 * vehicle, goods source and phone. Both nested classes are non-static inner classes, so each Data
 * is tied to an outer bean and each ResultList to a Data.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

public class NoContractListBean {
    private String code;
    private String msg;
    /**
     * count is an int, so a value never set reads as 0, the same as a real zero. It is not
     * compared with the size of resultList anywhere here.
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
    public Data getData(){
        return this.data;
    }

    /**
     * As a non-static inner class, Data's implicit constructor takes the enclosing
     * NoContractListBean. Code outside must therefore create it as outer.new Data() rather than
     * new Data().
     */
    public class Data{
        /**
         * endDriverId is an int that defaults to 0 until set, so a missing id cannot be told apart
         * from an id of 0.
         */
        private int endDriverId;
        /**
         * Sign status is kept twice, as endDriverSignStatus and endDriverSignStatusStr. Their
         * setters are independent, so updating one leaves the other unchanged.
         */
        private String endDriverSignStatus;
        private String endDriverSealImage;
        /**
         * resultList is null until set, and getResultList returns the stored list itself rather
         * than a copy. Callers must check for null before iterating, and any edits through the
         * returned list change this Data.
         */
        private List<ResultList> resultList;
        private String endDriverSignStatusStr;
        /**
         * This realPhone is separate from the realPhone on each ResultList row; neither is filled
         * from the other.
         */
        private String realPhone;

        public void setRealPhone(String realPhone){
            this.realPhone = realPhone;
        }
        public String getRealPhone(){
            return this.realPhone;
        }
        public void setEndDriverId(int endDriverId){
            this.endDriverId = endDriverId;
        }
        public int getEndDriverId(){
            return this.endDriverId;
        }
        public void setEndDriverSignStatus(String endDriverSignStatus){
            this.endDriverSignStatus = endDriverSignStatus;
        }
        public String getEndDriverSignStatus(){
            return this.endDriverSignStatus;
        }
        public void setEndDriverSealImage(String endDriverSealImage){
            this.endDriverSealImage = endDriverSealImage;
        }
        public String getEndDriverSealImage(){
            return this.endDriverSealImage;
        }
        public void setResultList(List<ResultList> resultList){
            this.resultList = resultList;
        }
        public List<ResultList> getResultList(){
            return this.resultList;
        }
        public void setEndDriverSignStatusStr(String endDriverSignStatusStr){
            this.endDriverSignStatusStr = endDriverSignStatusStr;
        }
        public String getEndDriverSignStatusStr(){
            return this.endDriverSignStatusStr;
        }


        /**
         * Also a non-static inner class, so each row needs a Data instance and is created as
         * data.new ResultList().
         */
        public class ResultList {
            private String deliverOrderTime;
            private String realName;
            private String orderBusinesscode;
            private String vehicleNumber;
            private String orderCode;
            private String goodsSource;
            private String realPhone;

            public void setRealPhone(String realPhone){
                this.realPhone = realPhone;
            }
            public String getRealPhone(){
                return this.realPhone;
            }
            public void setDeliverOrderTime(String deliverOrderTime){
                this.deliverOrderTime = deliverOrderTime;
            }
            public String getDeliverOrderTime(){
                return this.deliverOrderTime;
            }
            public void setRealName(String realName){
                this.realName = realName;
            }
            public String getRealName(){
                return this.realName;
            }
            public void setOrderBusinesscode(String orderBusinesscode){
                this.orderBusinesscode = orderBusinesscode;
            }
            public String getOrderBusinesscode(){
                return this.orderBusinesscode;
            }
            public void setVehicleNumber(String vehicleNumber){
                this.vehicleNumber = vehicleNumber;
            }
            public String getVehicleNumber(){
                return this.vehicleNumber;
            }
            public void setOrderCode(String orderCode){
                this.orderCode = orderCode;
            }
            public String getOrderCode(){
                return this.orderCode;
            }
            public void setGoodsSource(String goodsSource){
                this.goodsSource = goodsSource;
            }
            public String getGoodsSource(){
                return this.goodsSource;
            }
        }
    }
}
