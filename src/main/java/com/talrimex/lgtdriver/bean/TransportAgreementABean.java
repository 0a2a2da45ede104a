/*
 * Holds a single agreement record wrapped with a code, message and count; here data is one Data
 * object, not a list. Data is a flat set of string fields covering the order, goods, weights,
 * fees, parties' names, phones and id numbers, the vehicle, times and route. Each setter stores
 * its argument and each getter returns it unchanged. No field is parsed, validated or derived from
 * another, so totals such as estimateTotalFee or totalFreight are only as consistent as whatever
 * sets them. Data is a non-static inner class, so it can only be created through an enclosing
 * instance.
 */
package com.talrimex.lgtdriver.bean;

public class TransportAgreementABean {
    private String code;
    private String msg;
    /**
     * Unlike the int count in SourceListBean, this count is a String, so it can be null, and
     * numeric use needs Integer.parseInt with handling for null and malformed text.
     */
    private String count;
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
    /**
     * Returns the stored reference, which is null unless setData has run, so callers must check it
     * before reading any field.
     */
    public Data getData(){
        return this.data;
    }
    /**
     * Inner class, created as bean.new Data(); each instance holds an implicit link to its
     * TransportAgreementABean.
     */
    public class Data {

        /**
         * The fields are declared in a different order from the accessors below, and nothing here
         * depends on either order.
         */
        private String orderBusinessCode;
        /**
         * arrivalTime, departureTime and limitTime are raw strings; no date or time format is
         * checked or parsed here.
         */
        private String arrivalTime;
        private String goodsName;
        private String estimateGoodsWeight;
        private String companyName;
        private String receiveGoodsContacter;
        private String receiveGoodsContacterPhone;
        /**
         * The money fields (estimateTotalFee, serviceFee, balance, advance, remainingSum,
         * totalFreight, countFreight, advancePayment, goodsUnitPrice) are all strings, and no
         * relation between them is enforced. For example, setting totalFreight leaves remainingSum
         * unchanged. Parse them before doing arithmetic; BigDecimal keeps decimal amounts exact
         * where double would round.
         */
        private String estimateTotalFee;
        /**
         * primaryWeight and estimateGoodsWeight are separate strings, and neither is filled from
         * the other.
         */
        private String primaryWeight;
        private String fromName;
        private String deliverGoodsContacter;
        private String deliverGoodsContacterPhone;
        private String endName;
        private String limitTime;
        private String agentRelaName;
        private String agentPhone;
        /**
         * Identity numbers and phone numbers are kept as raw strings, so leading zeros and letters
         * survive; converting them to a numeric type would lose both.
         */
        private String agentIdcard;
        private String carrierName;
        private String businessLicenseNo;

        /**
         * realName, phone, vehicleNumber and idcard have no prefix, unlike the agent and
         * ctypecaptain fields, and are separate values; setting one never fills the others.
         */
        private String realName;
        private String phone;
        private String vehicleNumber;
        private String idcard;
        private String serviceFee;
        private String departureTime;
        private String balance;
        private String goodsUnitPrice;
        private String transportationRoute;
        /**
         * Free text; no set of allowed colour values is checked.
         */
        private String plateColor;
        private String ctypecaptainRealName;
        private String ctypecaptainPhone;
        private String ctypecaptainIdcard;
        private String advance;
        private String remainingSum;
        private String totalFreight;
        private String countFreight;
        private String advancePayment;

        /**
         * countFreight is a separate field from totalFreight, and neither getter computes its
         * value from the other.
         */
        public String getCountFreight() {
            return countFreight;
        }

        public void setCountFreight(String countFreight) {
            this.countFreight = countFreight;
        }

        public String getTotalFreight() {
            return totalFreight;
        }

        public void setTotalFreight(String totalFreight) {
            this.totalFreight = totalFreight;
        }

        public String getAdvancePayment() {
            return advancePayment;
        }

        public void setAdvancePayment(String advancePayment) {
            this.advancePayment = advancePayment;
        }


        /**
         * advance is a separate field from advancePayment with its own setter, so updating one
         * leaves the other unchanged.
         */
        public String getAdvance() {
            return advance;
        }

        public void setAdvance(String advance) {
            this.advance = advance;
        }

        public String getRemainingSum() {
            return remainingSum;
        }

        public void setRemainingSum(String remainingSum) {
            this.remainingSum = remainingSum;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public void setGoodsUnitPrice(String goodsUnitPrice) {
            this.goodsUnitPrice = goodsUnitPrice;
        }

        public String getTransportationRoute() {
            return transportationRoute;
        }

        public void setTransportationRoute(String transportationRoute) {
            this.transportationRoute = transportationRoute;
        }

        public String getPlateColor() {
            return plateColor;
        }

        public void setPlateColor(String plateColor) {
            this.plateColor = plateColor;
        }

        public String getCtypecaptainRealName() {
            return ctypecaptainRealName;
        }

        public void setCtypecaptainRealName(String ctypecaptainRealName) {
            this.ctypecaptainRealName = ctypecaptainRealName;
        }

        public String getCtypecaptainPhone() {
            return ctypecaptainPhone;
        }

        public void setCtypecaptainPhone(String ctypecaptainPhone) {
            this.ctypecaptainPhone = ctypecaptainPhone;
        }

        public String getCtypecaptainIdcard() {
            return ctypecaptainIdcard;
        }

        public void setCtypecaptainIdcard(String ctypecaptainIdcard) {
            this.ctypecaptainIdcard = ctypecaptainIdcard;
        }


        /**
         * carrierName and businessLicenseNo are set independently; nothing requires a licence
         * number when a carrier name is present.
         */
        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setBusinessLicenseNo(String businessLicenseNo) {
            this.businessLicenseNo = businessLicenseNo;
        }

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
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

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setOrderBusinessCode(String orderBusinessCode) {
            this.orderBusinessCode = orderBusinessCode;
        }

        public String getOrderBusinessCode() {
            return orderBusinessCode;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setEstimateGoodsWeight(String estimateGoodsWeight) {
            this.estimateGoodsWeight = estimateGoodsWeight;
        }

        public String getEstimateGoodsWeight() {
            return estimateGoodsWeight;
        }

        public void setPrimaryWeight(String primaryWeight) {
            this.primaryWeight = primaryWeight;
        }

        public String getPrimaryWeight() {
            return primaryWeight;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getFromName() {
            return fromName;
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

        public void setEndName(String endName) {
            this.endName = endName;
        }

        public String getEndName() {
            return endName;
        }

        public void setReceiveGoodsContacter(String receiveGoodsContacter) {
            this.receiveGoodsContacter = receiveGoodsContacter;
        }

        public String getReceiveGoodsContacter() {
            return receiveGoodsContacter;
        }

        public void setReceiveGoodsContacterPhone(String receiveGoodsContacterPhone) {
            this.receiveGoodsContacterPhone = receiveGoodsContacterPhone;
        }

        public String getReceiveGoodsContacterPhone() {
            return receiveGoodsContacterPhone;
        }

        public void setLimitTime(String limitTime) {
            this.limitTime = limitTime;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public void setEstimateTotalFee(String estimateTotalFee) {
            this.estimateTotalFee = estimateTotalFee;
        }

        public String getEstimateTotalFee() {
            return estimateTotalFee;
        }

        public void setAgentRelaName(String agentRelaName) {
            this.agentRelaName = agentRelaName;
        }

        public String getAgentRelaName() {
            return agentRelaName;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public void setAgentIdcard(String agentIdcard) {
            this.agentIdcard = agentIdcard;
        }

        public String getAgentIdcard() {
            return agentIdcard;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        /**
         * Returns null when the fee was never set, as does every getter in Data, because no field
         * has an initializer.
         */
        public String getServiceFee() {
            return serviceFee;
        }
    }
}
