/*
 * Holds one order record as a tree of plain, mutable objects. An outer holder keeps the code, msg
 * and count strings and one Data object. Data keeps the order's many values and points to a list
 * of FeedbackMap objects and one OrderInfoWeight, and each FeedbackMap points to one Oi. No method
 * computes, checks or converts anything: every method either stores its argument in a field or
 * returns a field, so a value reads back exactly as it was set. Data, OrderInfoWeight, FeedbackMap
 * and Oi are inner, non-static classes, so each instance is tied to an enclosing instance and must
 * be created through it.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder with no logic. A Data belonging to a holder is created as holder.new Data(),
 * because Data is an inner class. Serializing a Data therefore also writes out this holder through
 * the hidden reference to its enclosing instance. No serialVersionUID is declared, so the JVM
 * derives one from the class shape. Adding, removing or retyping fields or methods then changes
 * that value, and bytes written before the change fail to load with InvalidClassException.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Stored as text, so a caller that needs a number must parse it. For example,
     * Integer.parseInt("0") gives 0, while a null code makes parseInt throw NumberFormatException.
     */
    private String code;
    private String msg;
    /**
     * A String despite the name, kept apart from any list length. Nothing ties it to the contents
     * of data. Integer.parseInt("3") yields 3, but an unset count stays null and cannot be parsed.
     */
    private String count;
    /**
     * A single object rather than a list. It stays null until setData runs, so callers must
     * null-check getData() before reading any order value.
     */
    private Data data;

    /**
     * Stores the argument as given, including null or an empty string. Nothing here validates or
     * trims it.
     */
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
    /**
     * Keeps the reference that was passed in, not a copy. Later changes made to that Data object
     * are therefore visible through getData on this holder.
     */
    public void setData(Data data){
        this.data = data;
    }
    public Data getData(){
        return this.data;
    }

    /**
     * Order payload. Nearly every value is a String, including amounts, weights, times and ids, so
     * arithmetic or date handling means parsing the text first. For example, new
     * BigDecimal("1200.50") gives an exact amount, and a null field throws NullPointerException
     * there. Only id, lineGoodsCarriageRuleId and endAgentId are int, and only five flags are
     * boolean. When never set, those read as 0 or false, which cannot be told apart from a real 0
     * or false. Field declarations are scattered among the accessors; Java lets methods use fields
     * declared later in the body.
     */
    public class Data implements Serializable {

        /**
         * Primitive int, so it reads 0 until setId runs. It is separate from the String code
         * below, and setting one never changes the other.
         */
        private int id;
        private String code;
        /**
         * Third identifier-like text alongside id and code. Its one-line accessors store and
         * return it unchanged.
         */
        private String orderBusinessCode;
        private String lineId;
        private String lineName;
        private String companyName;
        /**
         * Declared here next to the line and company values, but its accessors sit with the agent
         * block further down. It is still a plain field with no link to agentId or agentName.
         */
        private String agentPhone;
        private String fromName;
        private String endName;
        private String goodsName;
        /**
         * Separate from the carriageUnitPrice and carriageUnitPrice2 fields inside
         * OrderInfoWeight. Writing any one of the three leaves the others untouched.
         */
        private String carriageUnitPrice;  //运费单独价
        private String carriagePayment; //运费金额
        /**
         * Independent of carriagePayment above. Setting either one never updates the other, so
         * code that compares them is comparing two separately supplied strings.
         */
        private String userConfirmCarriagePayment; //用户确认运费金额
        /**
         * Kept apart from carriageUnitPrice. This class neither combines the two strings nor
         * formats one with the other.
         */
        private String carriagePriceUnit;
        private String efficientTime;
        /**
         * String, whereas lineGoodsCarriageRuleId is an int and ruleId is another String. The
         * three are separate fields with no shared value.
         */
        private String carriageRuleId;
        private String ruleName;
        /**
         * Paired with stateNodeValue only by name. Each has its own setter, so a caller that
         * changes the code must set the value too if both are shown together.
         */
        private String stateNodeCode;
        private String stateNodeValue;
        private String operateTime;
        private String realName;
        private String phone;
        private String broker;
        /**
         * Text status. contractStatus, carState and driverState each have a separate *StateCode or
         * *StatusCode companion further down that is never derived from it.
         */
        private String auditStatus;
        private String contractStatus;
        private String vehicleNumber;
        private String owner;
        /**
         * Three deduction strings. The boolean cutWaterIsCalcvalue and cutImpuritiesIsCalcvalue
         * flags further down are stored separately, and nothing here reads a flag to decide how
         * these values are filled.
         */
        private String loseOrRiseCut;
        private String goodsCutWater;
        private String goodsCutImpurities;
        private String deliverOrderTime;
        private String pageShowCode;
        /**
         * Deliver-side note values: photo, weight, time and upload time. They mirror the
         * receive-side group below field for field, and each is an independent String.
         */
        private String deliverWeightNotesPhoto;
        private String deliverWeightNotesWeight;
        private String primaryWeight;
        private String dischargeWeight;
        private String deliverWeightNotesTime;
        private String deliverWeightNotesUploadTime;
        /**
         * Data's own copies of three names also declared inside OrderInfoWeight:
         * deliverWeightNotesWeight1, receiveWeightNotesWeight1 and primaryWeight1. The copies are
         * separate storage, so setting getOrderInfoWeight().setPrimaryWeight1("5") leaves Data's
         * primaryWeight1 as it was.
         */
        private String deliverWeightNotesWeight1;
        private String receiveWeightNotesWeight1;
        private String primaryWeight1;
        private String createUser;
        private String remark;
        /**
         * Receive-side counterpart of the deliver-side group above, stored independently. Filling
         * one side never fills the other.
         */
        private String receiveWeightNotesPhoto;
        private String receiveWeightNotesWeight;
        private String receiveWeightNotesTime;
        private String receiveWeightNotesUploadTime;
        /**
         * Primitive int, so an absent value reads 0 rather than null. This differs from the String
         * rule ids around it.
         */
        private int lineGoodsCarriageRuleId;
        private String goodsType;
        private String goodsUnitPrice;
        private String lineGoodsCarriageChangeId;
        /**
         * The spelling realDispathWeight also forms the accessor names, getRealDispathWeight and
         * setRealDispathWeight. Renaming the field without renaming the accessors breaks any code
         * that matches properties by name.
         */
        private String realDeliverWeight;
        private String realDispathWeight;
        private String loseOrRise;
        private String createTime;
        /**
         * Tolerance coefficient and weight are kept as text. This class does not multiply or
         * compare them.
         */
        private String tolerantValueCoefficient;
        private String tolerantValueWeight;
        /**
         * Loss and rise cut expressions are held as raw strings. Nothing in this class parses or
         * evaluates them, so any evaluation happens wherever they are read.
         */
        private String lossCutExpression;
        private String riseCutExpression;
        /**
         * toleranceItem and toleranceItemValue, declared a few lines apart, form a pair only by
         * name. Each is set and read on its own.
         */
        private String toleranceItem;
        /**
         * The fixed cut fee is paired with fixCutRemark by name alone. The fee is text, so a
         * caller that sums it must parse it.
         */
        private String fixCutFee;
        private String fixCutRemark;
        private String toleranceItemValue;
        /**
         * Four numbered fee slots matched by index to otherCutRemark1 through otherCutRemark4. A
         * fee and its remark are separate fields, so setting otherCutFee2 does not touch
         * otherCutRemark2.
         */
        private String otherCutFee1;
        private String otherCutFee2;
        private String otherCutFee3;
        private String otherCutFee4;
        private String otherCutRemark1;
        private String otherCutRemark2;
        private String otherCutRemark3;
        private String otherCutRemark4;
        /**
         * Payable expressions for loss and rise are kept as plain strings and never interpreted
         * here.
         */
        private String lossPayableExpression;
        private String risePayableExpression;
        /**
         * Rule, name and amount for the same cut are stored as three independent strings.
         */
        private String carriageZeroCutPaymentRule;
        private String carriageZeroCutPaymentName;
        private String carriageZeroCutPayment;
        private String dataEnable;
        /**
         * Four numbered string slots that are stored and returned unchanged. This class gives them
         * no fixed meaning.
         */
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        /**
         * orderExecuteStatus and orderExecuteName are set separately and are not derived from each
         * other.
         */
        private String orderExecuteStatus;
        private String orderExecuteName;
        private String statusTime;
        /**
         * Document values. Each numbered pair, such as idcardPhoto1 and idcardPhoto2, is two
         * independent strings with their own accessors.
         */
        private String businessLicenseNo;
        private String businessLicensePhoto;
        private String idcard;
        private String idcardPhoto1;
        private String idcardPhoto2;
        private String drivingLicencesPhoto1;
        private String drivingLicencesPhoto2;
        private String certificatePhoto1;
        private String certificatePhoto2;
        private String driverState;
        private String workflowId;
        /**
         * A String, not a boolean, so its accessor is getIsDisplay rather than isDisplay. Callers
         * must compare its text instead of testing it as a flag.
         */
        private String isDisplay;
        /**
         * Road transport values sit beside the steer photos. Every numbered pair here is again two
         * independent strings.
         */
        private String roadTransportCertificateNumber;
        private String steerPhoto1;
        private String steerPhoto2;
        private String roadTransportOperationLicensePhoto1;
        private String roadTransportOperationLicensePhoto2;
        private String carState;
        private String lineGoodsRelId;
        /**
         * settleAccountsWeight, subtotal and cutCount are stored as given. This class never
         * recomputes one from the others.
         */
        private String settleAccountsWeight;
        private String subtotal;
        private String cutCount;
        /**
         * Stored by reference and returned as the same List object. If it is serialized with the
         * bean, the concrete list must itself be Serializable, or writing fails with
         * NotSerializableException.
         */
        private List<String> contractlist;
        /**
         * The code forms of contractStatus, carState and driverState, kept separately from those
         * text fields.
         */
        private String contractStatusCode;
        private String carStateCode;
        private String driverStateCode;
        private String estimateGoodsWeight;
        private String auditOpinion;
        /**
         * Primitive flags that read false until set. Each flag has two getters,
         * isCutWaterIsCalcvalue and getCutWaterIsCalcvalue (likewise for impurities), and both
         * return the same field.
         */
        private boolean cutWaterIsCalcvalue;
        private boolean cutImpuritiesIsCalcvalue;
        private String endCarId;
        private String deficitWeight;
        private String ruleId;
        private String payNodeType;
        /**
         * A list of inner FeedbackMap objects. Each element is bound to a Data instance, so
         * elements are created as data.new FeedbackMap().
         */
        private List<FeedbackMap> feedbackMap;
        /**
         * Single nested weight record. It reads null until setOrderInfoWeight runs, so a caller
         * must null-check it before reading any of its weights.
         */
        private OrderInfoWeight orderInfoWeight;
        /**
         * Primitive flag that reads false when unset. It stays separate from the serviceFee and
         * userConfirmServiceFee strings below.
         */
        private boolean updateServiceFee;
        private String serviceFee;
        /**
         * Independent of serviceFee above. Neither setter updates the other.
         */
        private String userConfirmServiceFee;
        private String agentId;
        private String agentName;
        private String agentStateCode;
        private String agentStatus;
        private String shareMethod;
        /**
         * Primitive int, unlike the String agentId, so an absent value reads 0.
         */
        private int endAgentId;
        private String capitalTransferPattern;
        private String orderRemark;
        private String calRemark;
        private String receiverOrderTime;
        private String orderCreateTime;
        private String projectName;
        /**
         * Two primitive flags read through isLoading and isUnloading, both false until set.
         */
        private boolean loading;
        private boolean unloading;
        private String orderCreateType;
        private String feedbackStatus;
        private String paymentAuditState;
        private String paymentAuditRemark;
        private String orderPayStatus;
        private String stateRemark;
        private String estimatedTravelTime;
        private String grossWeight;
        private String estimateLoadTime;
        private String estimatedLoadingWeight;
        private String carAuditOpinion;
        private String carOwnerPhone;
        private String endCarOwnerId;
        private String carCaptainName; //队长名称
        private String carCaptainPhone; // 车队长电话
        private String carCaptainAuditOpinion; //车队长审核意见
        private String carCaptainAuditStatus; //车队长审核状态
        private String carCaptainId; //车队长id
        /**
         * Stored beside capitalTransferPattern, but the two are separate fields that are set and
         * read on their own.
         */
        private String capitalTransferType;
        private String vehicleId;
        private String endDriverId;
        /**
         * Four photo strings declared in one statement. Each still has its own getter and setter
         * pair just below the insurance accessors.
         */
        private String loadingCarPhoto, loadingCarPhotoInfo, unloadCarPhoto, unloadCarPhotoInfo;

        private String insuranceStatus; //保障服务，是否保理保险
        private String insuredAmount; //保险金额

        public String getOrderCreateType() {
            return orderCreateType;
        }

        public void setOrderCreateType(String orderCreateType) {
            this.orderCreateType = orderCreateType;
        }

        /**
         * Reads estimateTotalFee, whose declaration comes later in the body. That is legal Java,
         * because field order does not limit access from methods.
         */
        public String getEstimateTotalFee() {
            return estimateTotalFee;
        }

        public void setEstimateTotalFee(String estimateTotalFee) {
            this.estimateTotalFee = estimateTotalFee;
        }

        private String estimateTotalFee; //  运单预计金额。
        private String otherCompensation1; //  其他索赔金额
        private String otherCompensationNote1; //  其他索赔备注

        /**
         * Only a number-1 compensation amount and note are declared. Each is a plain String with a
         * direct getter and setter.
         */
        public String getOtherCompensation1() {
            return otherCompensation1;
        }

        public void setOtherCompensation1(String otherCompensation1) {
            this.otherCompensation1 = otherCompensation1;
        }

        public String getOtherCompensationNote1() {
            return otherCompensationNote1;
        }

        public void setOtherCompensationNote1(String otherCompensationNote1) {
            this.otherCompensationNote1 = otherCompensationNote1;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        public void setInsuranceStatus(String insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        public String getInsuredAmount() {
            return insuredAmount;
        }

        public void setInsuredAmount(String insuredAmount) {
            this.insuredAmount = insuredAmount;
        }

        /**
         * The loading photo and its info string are separate fields. Setting the photo leaves the
         * info as it was.
         */
        public String getLoadingCarPhoto() {
            return loadingCarPhoto;
        }

        public void setLoadingCarPhoto(String loadingCarPhoto) {
            this.loadingCarPhoto = loadingCarPhoto;
        }

        public String getLoadingCarPhotoInfo() {
            return loadingCarPhotoInfo;
        }

        public void setLoadingCarPhotoInfo(String loadingCarPhotoInfo) {
            this.loadingCarPhotoInfo = loadingCarPhotoInfo;
        }

        public String getUnloadCarPhoto() {
            return unloadCarPhoto;
        }

        public void setUnloadCarPhoto(String unloadCarPhoto) {
            this.unloadCarPhoto = unloadCarPhoto;
        }

        public String getUnloadCarPhotoInfo() {
            return unloadCarPhotoInfo;
        }

        public void setUnloadCarPhotoInfo(String unloadCarPhotoInfo) {
            this.unloadCarPhotoInfo = unloadCarPhotoInfo;
        }

        /**
         * Accessors for Data's own "1" fields. OrderInfoWeight has fields with the same names, but
         * they are not reached or synced through these methods.
         */
        public String getDeliverWeightNotesWeight1() {
            return deliverWeightNotesWeight1;
        }

        public void setDeliverWeightNotesWeight1(String deliverWeightNotesWeight1) {
            this.deliverWeightNotesWeight1 = deliverWeightNotesWeight1;
        }

        public String getPrimaryWeight1() {
            return primaryWeight1;
        }

        public void setPrimaryWeight1(String primaryWeight1) {
            this.primaryWeight1 = primaryWeight1;
        }

        public String getReceiveWeightNotesWeight1() {
            return receiveWeightNotesWeight1;
        }

        public void setReceiveWeightNotesWeight1(String receiveWeightNotesWeight1) {
            this.receiveWeightNotesWeight1 = receiveWeightNotesWeight1;
        }

        /**
         * Returns the stored reference itself, so edits made through the returned object change
         * this Data's nested record.
         */
        public OrderInfoWeight getOrderInfoWeight() {
            return orderInfoWeight;
        }

        public void setOrderInfoWeight(OrderInfoWeight orderInfoWeight) {
            this.orderInfoWeight = orderInfoWeight;
        }

        public String getCarriagePriceUnit() {
            return carriagePriceUnit;
        }

        public void setCarriagePriceUnit(String carriagePriceUnit) {
            this.carriagePriceUnit = carriagePriceUnit;
        }

        public String getEstimatedTravelTime() {
            return estimatedTravelTime;
        }

        public void setEstimatedTravelTime(String estimatedTravelTime) {
            this.estimatedTravelTime = estimatedTravelTime;
        }

        public String getGrossWeight() {
            return grossWeight;
        }

        public void setGrossWeight(String grossWeight) {
            this.grossWeight = grossWeight;
        }


        public String getEstimateLoadTime() {
            return estimateLoadTime;
        }

        public void setEstimateLoadTime(String estimateLoadTime) {
            this.estimateLoadTime = estimateLoadTime;
        }

        public String getEstimatedLoadingWeight() {
            return estimatedLoadingWeight;
        }

        public void setEstimatedLoadingWeight(String estimatedLoadingWeight) {
            this.estimatedLoadingWeight = estimatedLoadingWeight;
        }

        public String getCarAuditOpinion() {
            return carAuditOpinion;
        }

        public void setCarAuditOpinion(String carAuditOpinion) {
            this.carAuditOpinion = carAuditOpinion;
        }

        public String getCarOwnerPhone() {
            return carOwnerPhone;
        }

        public void setCarOwnerPhone(String carOwnerPhone) {
            this.carOwnerPhone = carOwnerPhone;
        }

        public String getEndCarOwnerId() {
            return endCarOwnerId;
        }

        public void setEndCarOwnerId(String endCarOwnerId) {
            this.endCarOwnerId = endCarOwnerId;
        }

        /**
         * Fleet-captain accessors. The captain's name, phone, audit opinion, audit status and id
         * are stored independently.
         */
        public String getCarCaptainName() {
            return carCaptainName;
        }

        public void setCarCaptainName(String carCaptainName) {
            this.carCaptainName = carCaptainName;
        }

        public String getCarCaptainPhone() {
            return carCaptainPhone;
        }

        public void setCarCaptainPhone(String carCaptainPhone) {
            this.carCaptainPhone = carCaptainPhone;
        }


        public String getCarCaptainAuditOpinion() {
            return carCaptainAuditOpinion;
        }

        public void setCarCaptainAuditOpinion(String carCaptainAuditOpinion) {
            this.carCaptainAuditOpinion = carCaptainAuditOpinion;
        }

        public String getCarCaptainAuditStatus() {
            return carCaptainAuditStatus;
        }

        public void setCarCaptainAuditStatus(String carCaptainAuditStatus) {
            this.carCaptainAuditStatus = carCaptainAuditStatus;
        }

        public String getCarCaptainId() {
            return carCaptainId;
        }

        public void setCarCaptainId(String carCaptainId) {
            this.carCaptainId = carCaptainId;
        }

        public String getCapitalTransferType() {
            return capitalTransferType;
        }

        public void setCapitalTransferType(String capitalTransferType) {
            this.capitalTransferType = capitalTransferType;
        }

        /**
         * Returns the pay node type as text, null if never set.
         */
        public String getPayNodeType() {
            return payNodeType;
        }

        public void setPayNodeType(String payNodeType) {
            this.payNodeType = payNodeType;
        }

        /**
         * Four prefixes, zh, xh, sd and wk, each own a PaymentFee, a RulePaymentFee and an
         * updateTime string. The three fields for one prefix are not tied together, so updating
         * zhPaymentFee does not change zhupdateTime.
         */
        private String zhPaymentFee;
        private String xhPaymentFee;
        private String sdPaymentFee;
        private String wkPaymentFee;
        private String zhRulePaymentFee;
        private String xhRulePaymentFee;
        private String sdRulePaymentFee;
        private String wkRulePaymentFee;
        /**
         * The lower-case u in these names carries into the accessors, giving getZhupdateTime and
         * setZhupdateTime. Renaming to camel case changes the property names that tools derive
         * from the accessors.
         */
        private String zhupdateTime;
        private String xhupdateTime;
        private String sdupdateTime;
        private String wkupdateTime;

        public String getZhPaymentFee() {
            return zhPaymentFee;
        }

        public void setZhPaymentFee(String zhPaymentFee) {
            this.zhPaymentFee = zhPaymentFee;
        }

        public String getXhPaymentFee() {
            return xhPaymentFee;
        }

        public void setXhPaymentFee(String xhPaymentFee) {
            this.xhPaymentFee = xhPaymentFee;
        }

        public String getSdPaymentFee() {
            return sdPaymentFee;
        }

        public void setSdPaymentFee(String sdPaymentFee) {
            this.sdPaymentFee = sdPaymentFee;
        }

        public String getWkPaymentFee() {
            return wkPaymentFee;
        }

        public void setWkPaymentFee(String wkPaymentFee) {
            this.wkPaymentFee = wkPaymentFee;
        }

        public String getZhRulePaymentFee() {
            return zhRulePaymentFee;
        }

        public void setZhRulePaymentFee(String zhRulePaymentFee) {
            this.zhRulePaymentFee = zhRulePaymentFee;
        }

        public String getXhRulePaymentFee() {
            return xhRulePaymentFee;
        }

        public void setXhRulePaymentFee(String xhRulePaymentFee) {
            this.xhRulePaymentFee = xhRulePaymentFee;
        }

        public String getSdRulePaymentFee() {
            return sdRulePaymentFee;
        }

        public void setSdRulePaymentFee(String sdRulePaymentFee) {
            this.sdRulePaymentFee = sdRulePaymentFee;
        }

        public String getWkRulePaymentFee() {
            return wkRulePaymentFee;
        }

        public void setWkRulePaymentFee(String wkRulePaymentFee) {
            this.wkRulePaymentFee = wkRulePaymentFee;
        }

        public String getZhupdateTime() {
            return zhupdateTime;
        }

        public void setZhupdateTime(String zhupdateTime) {
            this.zhupdateTime = zhupdateTime;
        }

        public String getXhupdateTime() {
            return xhupdateTime;
        }

        public void setXhupdateTime(String xhupdateTime) {
            this.xhupdateTime = xhupdateTime;
        }

        public String getSdupdateTime() {
            return sdupdateTime;
        }

        public void setSdupdateTime(String sdupdateTime) {
            this.sdupdateTime = sdupdateTime;
        }

        public String getWkupdateTime() {
            return wkupdateTime;
        }

        public void setWkupdateTime(String wkupdateTime) {
            this.wkupdateTime = wkupdateTime;
        }

        public String getIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(String isDisplay) {
            this.isDisplay = isDisplay;
        }

        /**
         * Returns false both when the flag was set to false and when it was never set.
         */
        public boolean isUpdateServiceFee() {
            return updateServiceFee;
        }

        public void setUpdateServiceFee(boolean updateServiceFee) {
            this.updateServiceFee = updateServiceFee;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        /**
         * Independent of getServiceFee. Each returns only its own field.
         */
        public String getUserConfirmServiceFee() {
            return userConfirmServiceFee;
        }

        public void setUserConfirmServiceFee(String userConfirmServiceFee) {
            this.userConfirmServiceFee = userConfirmServiceFee;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public String getAgentStateCode() {
            return agentStateCode;
        }

        public void setAgentStateCode(String agentStateCode) {
            this.agentStateCode = agentStateCode;
        }

        public String getAgentStatus() {
            return agentStatus;
        }

        public void setAgentStatus(String agentStatus) {
            this.agentStatus = agentStatus;
        }

        public String getShareMethod() {
            return shareMethod;
        }

        public void setShareMethod(String shareMethod) {
            this.shareMethod = shareMethod;
        }

        /**
         * Returns 0 when the agent id was never set, because the field is a primitive int.
         */
        public int getEndAgentId() {
            return endAgentId;
        }

        public void setEndAgentId(int endAgentId) {
            this.endAgentId = endAgentId;
        }

        public String getCapitalTransferPattern() {
            return capitalTransferPattern;
        }

        public void setCapitalTransferPattern(String capitalTransferPattern) {
            this.capitalTransferPattern = capitalTransferPattern;
        }

        /**
         * Hands back the stored list object itself, not a copy. Adding or removing elements
         * through it changes this Data, and it returns null until setFeedbackMap runs.
         */
        public List<FeedbackMap> getFeedbackMap() {
            return feedbackMap;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list show up
         * here.
         */
        public void setFeedbackMap(List<FeedbackMap> feedbackMap) {
            this.feedbackMap = feedbackMap;
        }

        /**
         * Returns the primitive loading flag, false by default.
         */
        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean isUnloading() {
            return unloading;
        }

        public void setUnloading(boolean unloading) {
            this.unloading = unloading;
        }

        public String getFeedbackStatus() {
            return feedbackStatus;
        }

        public void setFeedbackStatus(String feedbackStatus) {
            this.feedbackStatus = feedbackStatus;
        }

        public String getPaymentAuditState() {
            return paymentAuditState;
        }

        public void setPaymentAuditState(String paymentAuditState) {
            this.paymentAuditState = paymentAuditState;
        }

        public String getPaymentAuditRemark() {
            return paymentAuditRemark;
        }

        public void setPaymentAuditRemark(String paymentAuditRemark) {
            this.paymentAuditRemark = paymentAuditRemark;
        }

        public String getOrderPayStatus() {
            return orderPayStatus;
        }

        public void setOrderPayStatus(String orderPayStatus) {
            this.orderPayStatus = orderPayStatus;
        }

        public String getStateRemark() {
            return stateRemark;
        }

        public void setStateRemark(String stateRemark) {
            this.stateRemark = stateRemark;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * Accessors for the unnumbered deliver and receive weights. They are separate from the "1"
         * variants above and inside OrderInfoWeight.
         */
        public String getDeliverWeightNotesWeight() {
            return deliverWeightNotesWeight;
        }

        public void setDeliverWeightNotesWeight(String deliverWeightNotesWeight) {
            this.deliverWeightNotesWeight = deliverWeightNotesWeight;
        }

        public String getReceiveWeightNotesWeight() {
            return receiveWeightNotesWeight;
        }

        public void setReceiveWeightNotesWeight(String receiveWeightNotesWeight) {
            this.receiveWeightNotesWeight = receiveWeightNotesWeight;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public String getCalRemark() {
            return calRemark;
        }

        public void setCalRemark(String calRemark) {
            this.calRemark = calRemark;
        }

        public String getReceiverOrderTime() {
            return receiverOrderTime;
        }

        public void setReceiverOrderTime(String receiverOrderTime) {
            this.receiverOrderTime = receiverOrderTime;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public String getContractStatusCode() {
            return contractStatusCode;
        }

        public void setContractStatusCode(String contractStatusCode) {
            this.contractStatusCode = contractStatusCode;
        }

        public String getCarStateCode() {
            return carStateCode;
        }

        public void setCarStateCode(String carStateCode) {
            this.carStateCode = carStateCode;
        }

        public String getDriverStateCode() {
            return driverStateCode;
        }

        public void setDriverStateCode(String driverStateCode) {
            this.driverStateCode = driverStateCode;
        }

        public String getEndCarId() {
            return endCarId;
        }

        public void setEndCarId(String endCarId) {
            this.endCarId = endCarId;
        }

        public String getDeficitWeight() {
            return deficitWeight;
        }

        public void setDeficitWeight(String deficitWeight) {
            this.deficitWeight = deficitWeight;
        }

        public String getRuleId() {
            return ruleId;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        /**
         * The is-form getter. getCutWaterIsCalcvalue further down returns the same field, so the
         * two always agree.
         */
        public boolean isCutWaterIsCalcvalue() {
            return cutWaterIsCalcvalue;
        }

        /**
         * The is-form getter for the impurities flag. getCutImpuritiesIsCalcvalue returns the same
         * field.
         */
        public boolean isCutImpuritiesIsCalcvalue() {
            return cutImpuritiesIsCalcvalue;
        }

        public String getEstimateGoodsWeight() {
            return estimateGoodsWeight;
        }

        public void setEstimateGoodsWeight(String estimateGoodsWeight) {
            this.estimateGoodsWeight = estimateGoodsWeight;
        }


        /**
         * Takes a primitive int, so null cannot be passed. Callers holding an Integer that might
         * be null must handle it before calling.
         */
        public void setId(int id){
            this.id = id;
        }
        public int getId(){
            return this.id;
        }
        public void setCode(String code){
            this.code = code;
        }
        public String getCode(){
            return this.code;
        }
        /**
         * One-line accessors for orderBusinessCode that store and return it unchanged.
         */
        public void setOrderBusinessCode(String orderBusinessCode){this.orderBusinessCode = orderBusinessCode;}
        public String getOrderBusinessCode(){return this.orderBusinessCode;}

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setLineId(String lineId){
            this.lineId = lineId;
        }
        public String getLineId(){
            return this.lineId;
        }
        public void setLineName(String lineName){
            this.lineName = lineName;
        }
        public String getLineName(){
            return this.lineName;
        }
        public void setFromName(String fromName){
            this.fromName = fromName;
        }
        public String getFromName(){
            return this.fromName;
        }
        public void setEndName(String endName){
            this.endName = endName;
        }
        public String getEndName(){
            return this.endName;
        }
        public void setGoodsName(String goodsName){
            this.goodsName = goodsName;
        }
        public String getGoodsName(){
            return this.goodsName;
        }
        public void setCarriageUnitPrice(String carriageUnitPrice){
            this.carriageUnitPrice = carriageUnitPrice;
        }
        public String getCarriageUnitPrice(){
            return this.carriageUnitPrice;
        }
        public void setEfficientTime(String efficientTime){
            this.efficientTime = efficientTime;
        }
        public String getEfficientTime(){
            return this.efficientTime;
        }
        public void setCarriageRuleId(String carriageRuleId){
            this.carriageRuleId = carriageRuleId;
        }
        public String getCarriageRuleId(){
            return this.carriageRuleId;
        }
        public void setRuleName(String ruleName){
            this.ruleName = ruleName;
        }
        public String getRuleName(){
            return this.ruleName;
        }
        public void setStateNodeCode(String stateNodeCode){
            this.stateNodeCode = stateNodeCode;
        }
        public String getStateNodeCode(){
            return this.stateNodeCode;
        }
        public void setStateNodeValue(String stateNodeValue){
            this.stateNodeValue = stateNodeValue;
        }
        public String getStateNodeValue(){
            return this.stateNodeValue;
        }
        public void setOperateTime(String operateTime){
            this.operateTime = operateTime;
        }
        public String getOperateTime(){
            return this.operateTime;
        }
        public void setRealName(String realName){
            this.realName = realName;
        }
        public String getRealName(){
            return this.realName;
        }
        public void setPhone(String phone){
            this.phone = phone;
        }
        public String getPhone(){
            return this.phone;
        }
        public void setBroker(String broker){
            this.broker = broker;
        }
        public String getBroker(){
            return this.broker;
        }
        public void setAuditStatus(String auditStatus){
            this.auditStatus = auditStatus;
        }
        public String getAuditStatus(){
            return this.auditStatus;
        }
        public void setContractStatus(String contractStatus){
            this.contractStatus = contractStatus;
        }
        public String getContractStatus(){
            return this.contractStatus;
        }
        public void setVehicleNumber(String vehicleNumber){
            this.vehicleNumber = vehicleNumber;
        }
        public String getVehicleNumber(){
            return this.vehicleNumber;
        }
        public void setOwner(String owner){
            this.owner = owner;
        }
        public String getOwner(){
            return this.owner;
        }

        /**
         * Compact one-line accessors, each a direct field store or read with no checks.
         */
        public void setDeliverOrderTime(String deliverOrderTime){this.deliverOrderTime = deliverOrderTime;}
        public String getDeliverOrderTime(){return this.deliverOrderTime;}
        public void setPageShowCode(String pageShowCode){this.pageShowCode = pageShowCode;}
        public String getPageShowCode(){return this.pageShowCode;}
        public void setDeliverWeightNotesPhoto(String deliverWeightNotesPhoto){this.deliverWeightNotesPhoto = deliverWeightNotesPhoto;}
        public String getDeliverWeightNotesPhoto(){return this.deliverWeightNotesPhoto;}
        public void setReceiveWeightNotesPhoto(String receiveWeightNotesPhoto){this.receiveWeightNotesPhoto = receiveWeightNotesPhoto;}
        public String getReceiveWeightNotesPhoto(){return this.receiveWeightNotesPhoto;}
        public void setPrimaryWeight(String primaryWeight){this.primaryWeight = primaryWeight;}
        public String getPrimaryWeight(){return this.primaryWeight;}
        public void setDischargeWeight(String dischargeWeight){this.dischargeWeight = dischargeWeight;}
        public String getDischargeWeight(){return this.dischargeWeight;}
        public void setDeliverWeightNotesTime(String deliverWeightNotesTime){this.deliverWeightNotesTime = deliverWeightNotesTime;}
        public String getDeliverWeightNotesTime(){return this.deliverWeightNotesTime;}
        public void setReceiveWeightNotesTime(String receiveWeightNotesTime){this.receiveWeightNotesTime = receiveWeightNotesTime;}
        public String getReceiveWeightNotesTime(){return this.receiveWeightNotesTime;}
        /**
         * The only int among these rule-related accessors. The other rule ids are Strings.
         */
        public void setLineGoodsCarriageRuleId(int lineGoodsCarriageRuleId){this.lineGoodsCarriageRuleId = lineGoodsCarriageRuleId;}
        public int getLineGoodsCarriageRuleId(){return this.lineGoodsCarriageRuleId;}
        public void setGoodsType(String goodsType){this.goodsType = goodsType;}
        public String getGoodsType(){return this.goodsType;}
        public void setGoodsUnitPrice(String goodsUnitPrice){this.goodsUnitPrice = goodsUnitPrice;}
        public String getGoodsUnitPrice(){return this.goodsUnitPrice;}
        public void setLineGoodsCarriageChangeId(String lineGoodsCarriageChangeId){this.lineGoodsCarriageChangeId = lineGoodsCarriageChangeId;}
        public String getLineGoodsCarriageChangeId(){return this.lineGoodsCarriageChangeId;}
        public void setRealDeliverWeight(String realDeliverWeight){this.realDeliverWeight = realDeliverWeight;}
        public String getRealDeliverWeight(){return this.realDeliverWeight;}
        /**
         * The accessor names follow the field spelling realDispathWeight exactly.
         */
        public void setRealDispathWeight(String realDispathWeight){this.realDispathWeight = realDispathWeight;}
        public String getRealDispathWeight(){return this.realDispathWeight;}
        public void setLoseOrRise(String loseOrRise){this.loseOrRise = loseOrRise;}
        public String getLoseOrRise(){return this.loseOrRise;}
        public void setTolerantValueCoefficient(String tolerantValueCoefficient){this.tolerantValueCoefficient = tolerantValueCoefficient;}
        public String getTolerantValueCoefficient(){return this.tolerantValueCoefficient;}
        public void setTolerantValueWeight(String tolerantValueWeight){this.tolerantValueWeight = tolerantValueWeight;}
        public String getTolerantValueWeight(){return this.tolerantValueWeight;}
        public void setLossCutExpression(String lossCutExpression){this.lossCutExpression = lossCutExpression;}
        public String getLossCutExpression(){return this.lossCutExpression;}
        public void setRiseCutExpression(String riseCutExpression){this.riseCutExpression = riseCutExpression;}
        public String getRiseCutExpression(){return this.riseCutExpression;}

        /**
         * Deduction accessors. They set or return the raw text without looking at the cut flags.
         */
        public void setLoseOrRiseCut(String loseOrRiseCut){
            this.loseOrRiseCut = loseOrRiseCut;
        }
        public String getLoseOrRiseCut(){
            return loseOrRiseCut;
        }
        public void setGoodsCutWater(String goodsCutWater){
            this.goodsCutWater = goodsCutWater;
        }
        public String getGoodsCutWater(){
            return goodsCutWater;
        }
        public void setGoodsCutImpurities(String goodsCutImpurities){
            this.goodsCutImpurities = goodsCutImpurities;
        }
        public String getGoodsCutImpurities(){
            return goodsCutImpurities;
        }
        public void setToleranceItem(String toleranceItem){this.toleranceItem = toleranceItem;}
        public String getToleranceItem(){return this.toleranceItem;}
        public void setToleranceItemValue(String toleranceItemValue){this.toleranceItemValue = toleranceItemValue;}
        public String getToleranceItemValue(){return this.toleranceItemValue;}

        /**
         * Setting this field changes what both isCutWaterIsCalcvalue and getCutWaterIsCalcvalue
         * report.
         */
        public void setCutWaterIsCalcvalue(boolean cutWaterIsCalcvalue){
            this.cutWaterIsCalcvalue = cutWaterIsCalcvalue;
        }
        /**
         * The get-form twin of isCutWaterIsCalcvalue. It reads the same boolean and can never
         * return a different value.
         */
        public boolean getCutWaterIsCalcvalue(){
            return cutWaterIsCalcvalue;
        }
        public void setCutImpuritiesIsCalcvalue(boolean cutImpuritiesIsCalcvalue){
            this.cutImpuritiesIsCalcvalue = cutImpuritiesIsCalcvalue;
        }
        /**
         * Returns the same field as isCutImpuritiesIsCalcvalue.
         */
        public boolean getCutImpuritiesIsCalcvalue(){
            return cutImpuritiesIsCalcvalue;
        }
        public void setFixCutFee(String fixCutFee){this.fixCutFee =  fixCutFee;}
        public String getFixCutFee(){return this.fixCutFee;}
        public void setFixCutRemark(String fixCutRemark){this.fixCutRemark = fixCutRemark;}
        public String getFixCutRemark(){return this.fixCutRemark;}
       /**
        * Numbered fee and remark accessors. Index n of a fee matches index n of a remark only by
        * naming.
        */
       public void setOtherCutFee1(String otherCutFee1){this.otherCutFee1 = otherCutFee1;}
        public String getOtherCutFee1(){return this.otherCutFee1;}


        public void setOtherCutFee2(String otherCutFee2){this.otherCutFee2 = otherCutFee2;}
        public String getOtherCutFee2(){return this.otherCutFee2;}
        public void setOtherCutFee3(String otherCutFee3){this.otherCutFee3 = otherCutFee3;}
        public String getOtherCutFee3(){return this.otherCutFee3;}
        public void setOtherCutFee4(String otherCutFee4){this.otherCutFee4 = otherCutFee4;}
        public String getOtherCutFee4(){return this.otherCutFee4;}
        public void setOtherCutRemark1(String otherCutRemark1){this.otherCutRemark1 = otherCutRemark1;}
        public String getOtherCutRemark1(){return this.otherCutRemark1;}
        public void setOtherCutRemark2(String otherCutRemark2){this.otherCutRemark2 = otherCutRemark2;}
        public String getOtherCutRemark2(){return this.otherCutRemark2;}
        public void setOtherCutRemark3(String otherCutRemark3){this.otherCutRemark3 = otherCutRemark3;}
        public String getOtherCutRemark3(){return this.otherCutRemark3;}
        public void setOtherCutRemark4(String otherCutRemark4){this.otherCutRemark4 = otherCutRemark4;}
        public String getOtherCutRemark4(){return this.otherCutRemark4;}
        public void setLossPayableExpression(String lossPayableExpression){this.lossPayableExpression = lossPayableExpression;}
        public String getLossPayableExpression(){return this.lossPayableExpression;}
        public void setRisePayableExpression(String risePayableExpression){this.risePayableExpression = risePayableExpression;}
        public String getRisePayableExpression(){return this.risePayableExpression;}
        public void setCarriageZeroCutPaymentRule(String carriageZeroCutPaymentRule){this.carriageZeroCutPaymentRule = carriageZeroCutPaymentRule;}
        public String getCarriageZeroCutPaymentRule(){return this.carriageZeroCutPaymentRule;}
        public void setCarriageZeroCutPaymentName(String carriageZeroCutPaymentName){this.carriageZeroCutPaymentName = carriageZeroCutPaymentName;}
        public String getCarriageZeroCutPaymentName(){return this.carriageZeroCutPaymentName;}
        public void setCarriageZeroCutPayment(String carriageZeroCutPayment){this.carriageZeroCutPayment = carriageZeroCutPayment;}
        public String getCarriageZeroCutPayment(){return this.carriageZeroCutPayment;}

        /**
         * Accessors for the two carriage payment values. Each setter writes only its own field.
         */
        public void setCarriagePayment(String carriagePayment) {
            this.carriagePayment = carriagePayment;
        }

        public String getCarriagePayment() {
            return carriagePayment;
        }

        public void setUserConfirmCarriagePayment(String userConfirmCarriagePayment) {
            this.userConfirmCarriagePayment = userConfirmCarriagePayment;
        }

        public String getUserConfirmCarriagePayment() {
            return userConfirmCarriagePayment;
        }

        public void setDeliverWeightNotesUploadTime(String deliverWeightNotesUploadTime){this.deliverWeightNotesUploadTime = deliverWeightNotesUploadTime;}
        public String getDeliverWeightNotesUploadTime(){return this.deliverWeightNotesUploadTime;}
        public void setReceiveWeightNotesUploadTime(String receiveWeightNotesUploadTime){this.receiveWeightNotesUploadTime = receiveWeightNotesUploadTime;}
        public String getReceiveWeightNotesUploadTime(){return this.receiveWeightNotesUploadTime;}
        /**
         * dataEnable is a String, so callers compare its text rather than test a boolean.
         */
        public void setDataEnable(String dataEnable){this.dataEnable = dataEnable;}
        public String getDataEnable(){return this.dataEnable;}
        public void setRemark(String remark){this.remark = remark;}
        public String getRemark(){return this.remark;}
        public void setParam1(String param1){this.param1 = param1;}
        public String getParam1(){return this.param1;}
        public void setParam2(String param2){this.param2 = param2;}
        public String getParam2(){return this.param2;}
        public void setParam3(String param3){this.param3 = param3;}
        public String getParam3(){return this.param3;}
        public void setParam4(String param4){this.param4 = param4;}
        public String getParam4(){return this.param4;}
        /**
         * Status accessors. They store code and name independently, and statusTime is separate
         * again.
         */
        public void setOrderExecuteStatus(String orderExecuteStatus){this.orderExecuteStatus = orderExecuteStatus;}
        public String getOrderExecuteStatus(){return this.orderExecuteStatus;}
        public void setOrderExecuteName(String orderExecuteName){this.orderExecuteName = orderExecuteName;}
        public String getOrderExecuteName(){return this.orderExecuteName;}
        public void setStatusTime(String statusTime){this.statusTime = statusTime;}
        public String getStatusTime(){return this.statusTime;}

        /**
         * Identity and licence accessors, each a plain one-line store or read.
         */
        public void setBusinessLicenseNo(String businessLicenseNo){this.businessLicenseNo = businessLicenseNo;}
        public String getBusinessLicenseNo(){return this.businessLicenseNo;}
        public void setBusinessLicensePhoto(String businessLicensePhoto){this.businessLicensePhoto = businessLicensePhoto;}
        public String getBusinessLicensePhoto(){return this.businessLicensePhoto;}
        public void setIdcard(String idcard){this.idcard = idcard;}
        public String getIdcard(){return this.idcard;}
        public void setIdcardPhoto1(String idcardPhoto1){this.idcardPhoto1 = idcardPhoto1;}
        public String getIdcardPhoto1(){return this.idcardPhoto1;}
        public void setIdcardPhoto2(String idcardPhoto2){this.idcardPhoto2 = idcardPhoto2;}
        public String getIdcardPhoto2(){return this.idcardPhoto2;}
        public void setDrivingLicencesPhoto1(String drivingLicencesPhoto1){this.drivingLicencesPhoto1 = drivingLicencesPhoto1;}
        public String getDrivingLicencesPhoto1(){return this.drivingLicencesPhoto1;}
        public void setDrivingLicencesPhoto2(String drivingLicencesPhoto2){this.drivingLicencesPhoto2 = drivingLicencesPhoto2;}
        public String getDrivingLicencesPhoto2(){return this.drivingLicencesPhoto2;}
        public void setCertificatePhoto1(String certificatePhoto1){this.certificatePhoto1 = certificatePhoto1;}
        public String getCertificatePhoto1(){return this.certificatePhoto1;}
        public void setCertificatePhoto2(String certificatePhoto2){this.certificatePhoto2 = certificatePhoto2;}
        public String getCertificatePhoto2(){return this.certificatePhoto2;}
        public void setDriverState(String driverState){this.driverState = driverState;}
        public String getDriverState(){return this.driverState;}
        public void setWorkflowId(String workflowId){this.workflowId = workflowId;}
        public String getWorkflowId(){return this.workflowId;}
        public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber){this.roadTransportCertificateNumber = roadTransportCertificateNumber;}
        public String getRoadTransportCertificateNumber(){return this.roadTransportCertificateNumber;}
        public void setSteerPhoto1(String steerPhoto1){this.steerPhoto1 = steerPhoto1;}
        public String getSteerPhoto1(){return this.steerPhoto1;}
        public void setSteerPhoto2(String steerPhoto2){this.steerPhoto2 = steerPhoto2;}
        public String getSteerPhoto2(){return this.steerPhoto2;}
        public void setRoadTransportOperationLicensePhoto1(String roadTransportOperationLicensePhoto1){this.roadTransportOperationLicensePhoto1 = roadTransportOperationLicensePhoto1;}
        public String getRoadTransportOperationLicensePhoto1(){return this.roadTransportOperationLicensePhoto1;}
        public void setRoadTransportOperationLicensePhoto2(String roadTransportOperationLicensePhoto2){this.roadTransportOperationLicensePhoto2 = roadTransportOperationLicensePhoto2;}
        public String getRoadTransportOperationLicensePhoto2(){return this.roadTransportOperationLicensePhoto2;}
        public void setCarState(String carState){this.carState = carState;}
        public String getCarState(){return this.carState;}
        public void setLineGoodsRelId(String lineGoodsRelId){this.lineGoodsRelId = lineGoodsRelId;}
        public String getLineGoodsRelId(){return this.lineGoodsRelId;}
        public void setSettleAccountsWeight(String settleAccountsWeight){this.settleAccountsWeight = settleAccountsWeight;}
        public String getSettleAccountsWeight(){return this.settleAccountsWeight;}
        public void setSubtotal(String subtotal){this.subtotal = subtotal;}
        public String getSubtotal(){return this.subtotal;}
        public void setCutCount(String cutCount){this.cutCount = cutCount;}
        public String getCutCount(){return this.cutCount;}
        /**
         * Stores the caller's list reference without copying, and getContractlist returns that
         * same list.
         */
        public void setContractlist(List<String> contractlist){this.contractlist = contractlist;}
        public List<String> getContractlist(){return this.contractlist;}

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public String getCreateTime() {
            return createTime;
        }

        /**
         * The end driver and vehicle ids are Strings with plain accessors, null until set.
         */
        public void setEndDriverId(String endDriverId) {
            this.endDriverId = endDriverId;
        }

        public String getEndDriverId() {
            return endDriverId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        /**
         * Inner class of Data holding numbered "1" and "2" sets of note weights, photos and times,
         * plus gross, discharge, settle, estimate, price and box values. Every field is a String
         * and every method is a plain accessor. Its own id is a String while Data's id is an int,
         * and none of its values are copied into or out of Data.
         */
        public class OrderInfoWeight implements Serializable{
            /**
             * A String id, separate from Data's int id. The two are never compared or synced here.
             */
            private String id;
            private String deliverWeightNotesWeight1;
            private String deliverWeightNotesPhoto1;
            private String deliverWeightNotesTime1;
            private String receiveWeightNotesPhoto1;
            private String receiveWeightNotesTime1;
            private String primaryWeight1;
            private String receiveWeightNotesWeight1;
            /**
             * The "2" set mirrors the "1" set field for field, but each field is independent.
             * Filling set 1 leaves set 2 null.
             */
            private String deliverWeightNotesWeight2;
            private String deliverWeightNotesPhoto2;
            private String deliverWeightNotesTime2;
            private String receiveWeightNotesPhoto2;
            private String receiveWeightNotesTime2;
            private String primaryWeight2;
            private String receiveWeightNotesWeight2;
            /**
             * estimateGoodsWeight here is separate from Data's field of the same name, and
             * estimateGoodsWeight2 is a third independent value.
             */
            private String estimateGoodsWeight;
            /**
             * Numbered gross weights, separate from Data's unnumbered grossWeight.
             */
            private String grossWeight1;
            private String grossWeight2;
            private String dischargeWeight1;
            private String settleAccountsWeight2;
            private String dischargeWeight2;
            /**
             * An unnumbered primaryWeight beside primaryWeight1 and primaryWeight2. All three are
             * stored on their own.
             */
            private String primaryWeight;
            private String estimateGoodsWeight2;
            /**
             * Carriage prices for the two sets, independent of Data's carriageUnitPrice.
             */
            private String carriageUnitPrice;
            private String carriageUnitPrice2;
            /**
             * Box count kept as text, so Integer.parseInt("4") would give 4 and a null value would
             * throw.
             */
            private String boxNum;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            /**
             * The setter for deliverWeightNotesWeight1. Its getter comes later, at
             * getDeliverWeightNotesWeight1 below.
             */
            public void setDeliverWeightNotesWeight1(String deliverWeightNotesWeight1) {
                this.deliverWeightNotesWeight1 = deliverWeightNotesWeight1;
            }

            public String getDischargeWeight1() {
                return dischargeWeight1;
            }

            public void setDischargeWeight1(String dischargeWeight1) {
                this.dischargeWeight1 = dischargeWeight1;
            }

            public String getPrimaryWeight1() {
                return primaryWeight1;
            }

            public void setPrimaryWeight1(String primaryWeight1) {
                this.primaryWeight1 = primaryWeight1;
            }

            /**
             * settleAccountsWeight2 is a plain String with no link to Data's settleAccountsWeight.
             */
            public String getSettleAccountsWeight2() {
                return settleAccountsWeight2;
            }

            public void setSettleAccountsWeight2(String settleAccountsWeight2) {
                this.settleAccountsWeight2 = settleAccountsWeight2;
            }

            public String getDischargeWeight2() {
                return dischargeWeight2;
            }

            public void setDischargeWeight2(String dischargeWeight2) {
                this.dischargeWeight2 = dischargeWeight2;
            }

            public String getPrimaryWeight2() {
                return primaryWeight2;
            }

            public void setPrimaryWeight2(String primaryWeight2) {
                this.primaryWeight2 = primaryWeight2;
            }

            public String getEstimateGoodsWeight2() {
                return estimateGoodsWeight2;
            }

            public void setEstimateGoodsWeight2(String estimateGoodsWeight2) {
                this.estimateGoodsWeight2 = estimateGoodsWeight2;
            }

            public String getPrimaryWeight() {
                return primaryWeight;
            }

            public void setPrimaryWeight(String primaryWeight) {
                this.primaryWeight = primaryWeight;
            }

            public String getEstimateGoodsWeight() {
                return estimateGoodsWeight;
            }

            public void setEstimateGoodsWeight(String estimateGoodsWeight) {
                this.estimateGoodsWeight = estimateGoodsWeight;
            }

            public String getCarriageUnitPrice() {
                return carriageUnitPrice;
            }

            public void setCarriageUnitPrice(String carriageUnitPrice) {
                this.carriageUnitPrice = carriageUnitPrice;
            }

            public String getCarriageUnitPrice2() {
                return carriageUnitPrice2;
            }

            public void setCarriageUnitPrice2(String carriageUnitPrice2) {
                this.carriageUnitPrice2 = carriageUnitPrice2;
            }

            public String getBoxNum() {
                return boxNum;
            }

            public void setBoxNum(String boxNum) {
                this.boxNum = boxNum;
            }

            /**
             * Reads the field set by setDeliverWeightNotesWeight1 earlier in this class.
             */
            public String getDeliverWeightNotesWeight1() {
                return deliverWeightNotesWeight1;
            }

            public String getDeliverWeightNotesPhoto1() {
                return deliverWeightNotesPhoto1;
            }

            public void setDeliverWeightNotesPhoto1(String deliverWeightNotesPhoto1) {
                this.deliverWeightNotesPhoto1 = deliverWeightNotesPhoto1;
            }

            public String getDeliverWeightNotesTime1() {
                return deliverWeightNotesTime1;
            }

            public void setDeliverWeightNotesTime1(String deliverWeightNotesTime1) {
                this.deliverWeightNotesTime1 = deliverWeightNotesTime1;
            }

            public String getGrossWeight1() {
                return grossWeight1;
            }

            public void setGrossWeight1(String grossWeight1) {
                this.grossWeight1 = grossWeight1;
            }

            public String getDeliverWeightNotesWeight2() {
                return deliverWeightNotesWeight2;
            }

            public void setDeliverWeightNotesWeight2(String deliverWeightNotesWeight2) {
                this.deliverWeightNotesWeight2 = deliverWeightNotesWeight2;
            }

            public String getDeliverWeightNotesPhoto2() {
                return deliverWeightNotesPhoto2;
            }

            public void setDeliverWeightNotesPhoto2(String deliverWeightNotesPhoto2) {
                this.deliverWeightNotesPhoto2 = deliverWeightNotesPhoto2;
            }

            public String getDeliverWeightNotesTime2() {
                return deliverWeightNotesTime2;
            }

            public void setDeliverWeightNotesTime2(String deliverWeightNotesTime2) {
                this.deliverWeightNotesTime2 = deliverWeightNotesTime2;
            }

            public String getGrossWeight2() {
                return grossWeight2;
            }

            public void setGrossWeight2(String grossWeight2) {
                this.grossWeight2 = grossWeight2;
            }

            public String getReceiveWeightNotesTime1() {
                return receiveWeightNotesTime1;
            }

            public void setReceiveWeightNotesTime1(String receiveWeightNotesTime1) {
                this.receiveWeightNotesTime1 = receiveWeightNotesTime1;
            }

            public String getReceiveWeightNotesWeight1() {
                return receiveWeightNotesWeight1;
            }

            public void setReceiveWeightNotesWeight1(String receiveWeightNotesWeight1) {
                this.receiveWeightNotesWeight1 = receiveWeightNotesWeight1;
            }

            public String getReceiveWeightNotesPhoto1() {
                return receiveWeightNotesPhoto1;
            }

            public void setReceiveWeightNotesPhoto1(String receiveWeightNotesPhoto1) {
                this.receiveWeightNotesPhoto1 = receiveWeightNotesPhoto1;
            }

            public String getReceiveWeightNotesTime2() {
                return receiveWeightNotesTime2;
            }

            public void setReceiveWeightNotesTime2(String receiveWeightNotesTime2) {
                this.receiveWeightNotesTime2 = receiveWeightNotesTime2;
            }

            public String getReceiveWeightNotesWeight2() {
                return receiveWeightNotesWeight2;
            }

            public void setReceiveWeightNotesWeight2(String receiveWeightNotesWeight2) {
                this.receiveWeightNotesWeight2 = receiveWeightNotesWeight2;
            }

            public String getReceiveWeightNotesPhoto2() {
                return receiveWeightNotesPhoto2;
            }

            public void setReceiveWeightNotesPhoto2(String receiveWeightNotesPhoto2) {
                this.receiveWeightNotesPhoto2 = receiveWeightNotesPhoto2;
            }
        }

        /**
         * Inner class of Data for one feedback entry. It holds problem type, description, operate
         * method, handling info and one Oi. Some fields use snake_case and their accessors keep
         * it, such as getData_problem_type. Renaming such a field changes its property name for
         * anything that maps by accessor names.
         */
        public class FeedbackMap implements Serializable{
            /**
             * This getter sits above the field it reads. Java allows that because field order in
             * the body does not matter to methods.
             */
            public String getHandleProblemInfo() {
                return handleProblemInfo;
            }

            public void setHandleProblemInfo(String handleProblemInfo) {
                this.handleProblemInfo = handleProblemInfo;
            }

            /**
             * Snake_case field. Its accessors are setData_problem_type and getData_problem_type.
             */
            private String data_problem_type;
            private String problemDescription;
            private String operate_method;
            private String handleProblemInfo;
            /**
             * A single Oi reference, null until setOi runs.
             */
            private Oi oi;

            /**
             * The operate_method accessors keep the underscore from the field name.
             */
            public void setOperate_method(String operate_method){
                this.operate_method = operate_method;
            }
            public String getOperate_method(){
                return this.operate_method;
            }
            public void setProblemDescription(String problemDescription){
                this.problemDescription = problemDescription;
            }
            public String getProblemDescription(){
                return this.problemDescription;
            }
            public void setData_problem_type(String data_problem_type){
                this.data_problem_type = data_problem_type;
            }
            public String getData_problem_type(){
                return this.data_problem_type;
            }
            /**
             * Stores the Oi reference as passed. Later changes to that Oi are visible through
             * getOi.
             */
            public void setOi(Oi oi){
                this.oi = oi;
            }
            public Oi getOi(){
                return this.oi;
            }

        /**
         * Declared inside FeedbackMap, not beside it in Data, so an Oi is created as feedback.new
         * Oi() from an existing FeedbackMap. Serializing an Oi also writes out its FeedbackMap,
         * that entry's Data and the outer holder. It holds twelve String fields, each with a plain
         * setter and getter and null until set.
         */
        public class Oi implements Serializable{
            /**
             * Each field here is stored and returned unchanged. None is parsed or derived from
             * another.
             */
            private String xh;
            private String ew;
            private String dw;
            private String oc;
            private String pw;
            private String md;
            private String upt;
            private String js;
            private String cn;
            private String up;
            private String gs;
            private String zh;

            /**
             * Plain setter; any value, including null, is stored as given.
             */
            public void setXh(String xh){
                this.xh = xh;
            }
            public String getXh(){
                return this.xh;
            }
            public void setEw(String ew){
                this.ew = ew;
            }
            public String getEw(){
                return this.ew;
            }
            public void setDw(String dw){
                this.dw = dw;
            }
            public String getDw(){
                return this.dw;
            }
            public void setOc(String oc){
                this.oc = oc;
            }
            public String getOc(){
                return this.oc;
            }
            public void setPw(String pw){
                this.pw = pw;
            }
            public String getPw(){
                return this.pw;
            }
            public void setMd(String md){
                this.md = md;
            }
            public String getMd(){
                return this.md;
            }
            public void setUpt(String upt){
                this.upt = upt;
            }
            public String getUpt(){
                return this.upt;
            }
            public void setJs(String js){
                this.js = js;
            }
            public String getJs(){
                return this.js;
            }
            public void setCn(String cn){
                this.cn = cn;
            }
            public String getCn(){
                return this.cn;
            }
            public void setUp(String up){
                this.up = up;
            }
            public String getUp(){
                return this.up;
            }
            public void setGs(String gs){
                this.gs = gs;
            }
            public String getGs(){
                return this.gs;
            }
            /**
             * The last Oi accessor pair, again a direct store and read with no checks.
             */
            public void setZh(String zh){
                this.zh = zh;
            }
            public String getZh(){
                return this.zh;
            }

        }
        }
    }
}
