/*
 * A mutable holder made of nested objects. The outer object carries a code string, a message
 * string, an int count and one Data. Data holds a weight string, one Order, a list of Waybill and
 * a list of Line, and each Waybill carries lists of FeedbackMap, AbnormalType and ErrorType
 * objects. None of the methods compute anything: each setter stores the reference it is given and
 * each getter returns the stored reference, so lists passed in stay shared with the caller rather
 * than copied. Every nested class is a non-static inner class, so an instance can only be created
 * from an existing instance of its enclosing class. No call order is required, and anything never
 * set stays null, false or 0.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class's members. Adding, removing or retyping a field here changes that value, and copies
 * serialized before the change will no longer read back.
 */
public class OrderBean implements Serializable{

    /**
     * code and msg are plain strings that are stored and returned exactly as set; nothing here
     * interprets or checks them.
     */
    private String code;
    private String msg;
    /**
     * A primitive int, so it reads 0 when never set. The other two beans in this package hold
     * count as a String instead.
     */
    private int count;
    /**
     * The only link to the nested payload. It stays null until setData is called, so callers must
     * check it before reaching into Data's lists.
     */
    private Data data;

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
     * Stores the given Data by reference. A Data instance has to be created with orderBean.new
     * Data(), because Data is an inner class.
     */
    public void setData(Data data){
        this.data = data;
    }

    public Data getData(){
        return data;
    }

    /**
     * A non-static inner class with a hidden reference to its enclosing OrderBean. Serializing a
     * Data on its own therefore also writes out that OrderBean, whose own data field points back
     * to this Data.
     */
    public class Data implements Serializable{

        /**
         * The weight is kept as text with no parsing here. A caller that needs a number must
         * handle null and non-numeric values itself.
         */
        private String weight;
        /**
         * A single Order, separate from the Waybill list; it is null unless setOrder is called.
         */
        private Order order;
        /**
         * waybill holds full Waybill records, while line holds Line records with int ids. The two
         * lists are independent: either may be null, and they can differ in length.
         */
        private List<Waybill> waybill;
        private List<Line> line;

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * The caller's list is kept as is, so later changes the caller makes to that list show up
         * through getWaybill.
         */
        public void setWaybill(List<Waybill> waybill){
            this.waybill = waybill;
        }

        public List<Waybill> getWaybill(){
            return waybill;
        }

        public void setLine(List<Line> line){
            this.line = line;
        }

        public List<Line> getLine(){
            return line;
        }


        /**
         * One element of Data's waybill list. It is a flat record made mostly of String fields,
         * plus three primitive fields and four nested lists. Its three inner classes can only be
         * created through an existing Waybill.
         */
        public class Waybill implements Serializable{

            /**
             * lineId and lineGoodsRelId are Strings here, while Line stores lineId and
             * line_goods_rel_id as ints. Matching a Waybill to a Line therefore needs a
             * conversion, for example comparing the String "12" with the int 12.
             */
            private String lineId;
            private String lineName;
            private String vehicleNumber;
            private String estimateGoodsWeight;
            private String fromName;
            private String endName;
            private String realName;
            private String phone;
            private String goodsName;
            /**
             * A primitive flag that is false when never set. isInfoFull and getInfoFull both read
             * this same field.
             */
            private boolean infoFull;
            private String pageShowCode;
            private String orderExecuteStatus;
            /**
             * Times are held as plain strings; no date parsing or formatting happens in this
             * class.
             */
            private String deliverOrderTime;
            private String lineGoodsRelId;
            private String createTime;
            private String orderBusinessCode;
            /**
             * A primitive int, so an unset value reads 0 and cannot be told apart from an explicit
             * 0.
             */
            private int deliverOrderUserId;
            /**
             * buttons is a single String and button is a List of Strings. They are separate
             * fields, and nothing here keeps one in step with the other.
             */
            private String buttons;
            private List<String> button;
            /**
             * This field shadows OrderBean's own code inside Waybill. Here, code and this.code
             * refer to the Waybill field, and OrderBean.this.code is needed to reach the outer
             * one.
             */
            private String code;
            /**
             * Six upper-case String fields. Each has a getter and a setter whose names keep the
             * same upper-case spelling, so a rename must change the accessors as well.
             */
            private String FEIYONGJFYC;
            private String GUIJIYC;
            private String HETONGYC;
            private String LOUDANBUDAN;
            private String QIANDAOYC;
            private String TIAOTONGSG;
            /**
             * A list of AbnormalType wrappers, each holding one string. ErrorType, used by
             * errorType below, carries the same string plus a dealProgress.
             */
            private List<AbnormalType> abnormalType;
            private String carAuditStatus;
            private String currentCarriageUnitPrice;
            private String deliverOrderUserPhone;
            private List<ErrorType> errorType;
            /**
             * A list of FeedbackMap entries; each entry owns its own nested Oi object.
             */
            private List<FeedbackMap> feedbackMap;
            private String goodsSourceCode;
            private String goodsSourceInfoId;
            private String insuranceStatus;
            /**
             * insure and waitComment are primitive booleans, so they read false when never set.
             */
            private boolean insure;
            private String isScore;
            /**
             * Unlike Data.line, which is a typed List<Line>, this list holds untyped maps. Readers
             * must look values up by key and cast the Object results themselves; a missing key
             * yields null from the Map.
             */
            private List<Map<String, Object>> line;
            private String packStatus;
            private String payVersion;
            private String ruleId;
            private String userAuditStatus;
            private boolean waitComment;

            public String getInsuranceStatus(){
                return insuranceStatus;
            }

            public void setInsuranceStatus(String insuranceStatus){
                this.insuranceStatus = insuranceStatus;
            }

            /**
             * Primitive boolean properties use the is prefix here, following JavaBeans naming.
             */
            public boolean isInsure(){
                return insure;
            }

            public void setInsure(boolean insure){
                this.insure = insure;
            }

            public String getCarAuditStatus(){
                return carAuditStatus;
            }

            public void setCarAuditStatus(String carAuditStatus){
                this.carAuditStatus = carAuditStatus;
            }

            public String getUserAuditStatus(){
                return userAuditStatus;
            }

            public void setUserAuditStatus(String userAuditStatus){
                this.userAuditStatus = userAuditStatus;
            }

            public boolean isWaitComment(){
                return waitComment;
            }

            public void setWaitComment(boolean waitComment){
                this.waitComment = waitComment;
            }

            public List<AbnormalType> getAbnormalType(){
                return abnormalType;
            }

            /**
             * Keeps the caller's list reference; the elements must be AbnormalType instances
             * created through a Waybill.
             */
            public void setAbnormalType(List<AbnormalType> abnormalType){
                this.abnormalType = abnormalType;
            }

            public String getPayVersion(){
                return payVersion;
            }

            public void setPayVersion(String payVersion){
                this.payVersion = payVersion;
            }

            public String getIsScore(){
                return isScore;
            }

            public void setIsScore(String isScore){
                this.isScore = isScore;
            }

            public List<FeedbackMap> getFeedbackMap(){
                return feedbackMap;
            }

            public void setFeedbackMap(List<FeedbackMap> feedbackMap){
                this.feedbackMap = feedbackMap;
            }

            public String getCurrentCarriageUnitPrice(){
                return currentCarriageUnitPrice;
            }

            public void setCurrentCarriageUnitPrice(String currentCarriageUnitPrice){
                this.currentCarriageUnitPrice = currentCarriageUnitPrice;
            }

            public String getGoodsSourceCode(){
                return goodsSourceCode;
            }

            public void setGoodsSourceCode(String goodsSourceCode){
                this.goodsSourceCode = goodsSourceCode;
            }

            public String getGoodsSourceInfoId(){
                return goodsSourceInfoId;
            }

            public void setGoodsSourceInfoId(String goodsSourceInfoId){
                this.goodsSourceInfoId = goodsSourceInfoId;
            }

            public String getPackStatus(){
                return packStatus;
            }

            public void setPackStatus(String packStatus){
                this.packStatus = packStatus;
            }

            public String getDeliverOrderUserPhone(){
                return deliverOrderUserPhone;
            }

            public void setDeliverOrderUserPhone(String deliverOrderUserPhone){
                this.deliverOrderUserPhone = deliverOrderUserPhone;
            }

            public List<ErrorType> getErrorType(){
                return errorType;
            }

            public void setErrorType(List<ErrorType> errorType){
                this.errorType = errorType;
            }

            /**
             * Returns the list of raw maps, not Line objects. Code that expects Data.getLine's
             * type cannot use this result directly.
             */
            public List<Map<String, Object>> getLine(){
                return line;
            }

            public void setLine(List<Map<String, Object>> line){
                this.line = line;
            }

            public String getGUIJIYC(){
                return GUIJIYC;
            }

            /**
             * The setter assigns without this. because the parameter is named s and does not
             * collide with the field; the other upper-case setters follow the same pattern.
             */
            public void setGUIJIYC(String s){
                GUIJIYC = s;
            }

            public String getQIANDAOYC(){
                return QIANDAOYC;
            }

            public void setQIANDAOYC(String s){
                QIANDAOYC = s;
            }

            public String getHETONGYC(){
                return HETONGYC;
            }

            public void setHETONGYC(String s){
                HETONGYC = s;
            }

            public String getFEIYONGJFYC(){
                return FEIYONGJFYC;
            }

            public void setFEIYONGJFYC(String s){
                FEIYONGJFYC = s;
            }

            public String getTIAOTONGSG(){
                return TIAOTONGSG;
            }

            public void setTIAOTONGSG(String s){
                TIAOTONGSG = s;
            }

            public String getLOUDANBUDAN(){
                return LOUDANBUDAN;
            }

            public void setLOUDANBUDAN(String s){
                LOUDANBUDAN = s;
            }

            public String getRuleId(){
                return ruleId;
            }

            public void setRuleId(String ruleId){
                this.ruleId = ruleId;
            }

            /**
             * Returns the same infoFull field as getInfoFull further down, so either accessor
             * gives the same result.
             */
            public boolean isInfoFull(){
                return infoFull;
            }

            /**
             * Sets the Waybill's own code, not OrderBean's, because the field declared in Waybill
             * shadows the outer one.
             */
            public void setCode(String code){
                this.code = code;
            }

            public String getCode(){
                return code;
            }
            public void setLineId(String lineId){
                this.lineId = lineId;
            }

            public String getLineId(){
                return lineId;
            }

            public void setButtons(String buttons){
                this.buttons = buttons;
            }

            public String getButtons(){
                return buttons;
            }

            /**
             * The list is stored by reference. It is independent of the buttons String set by
             * setButtons.
             */
            public void setButton(List<String> button){
                this.button = button;
            }

            public List<String> getButton(){
                return button;
            }

            public void setLineGoodsRelId(String lineGoodsRelId){
                this.lineGoodsRelId = lineGoodsRelId;
            }

            public String getLineGoodsRelId(){
                return lineGoodsRelId;
            }

            public void setCreateTime(String createTime){
                this.createTime = createTime;
            }

            public String getCreateTime(){
                return createTime;
            }

            public void setOrderBusinessCode(String orderBusinessCode){
                this.orderBusinessCode = orderBusinessCode;
            }

            public String getOrderBusinessCode(){
                return orderBusinessCode;
            }

            /**
             * Takes a primitive int, so this property cannot be cleared to null; 0 is its unset
             * value.
             */
            public void setDeliverOrderUserId(int deliverOrderUserId){
                this.deliverOrderUserId = deliverOrderUserId;
            }

            public int getDeliverOrderUserId(){
                return deliverOrderUserId;
            }



            public void setDeliverOrderTime(String deliverOrderTime){
                this.deliverOrderTime = deliverOrderTime;
            }

            public String getDeliverOrderTime(){
                return deliverOrderTime;
            }

            public void setEstimateGoodsWeight(String estimateGoodsWeight) {
                this.estimateGoodsWeight = estimateGoodsWeight;
            }

            public String getEstimateGoodsWeight() {
                return estimateGoodsWeight;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            public String getFromName() {
                return fromName;
            }

            public void setEndName(String endName) {
                this.endName = endName;
            }

            public String getEndName() {
                return endName;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public String getLineName() {
                return lineName;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public void setPageShowCode(String pageShowCode){
                this.pageShowCode = pageShowCode;
            }

            public String getPageShowCode(){
                return pageShowCode;
            }

            public void setOrderExecuteStatus(String orderExecuteStatus){
                this.orderExecuteStatus = orderExecuteStatus;
            }

            public String getOrderExecuteStatus(){
                return orderExecuteStatus;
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

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setInfoFull(boolean infoFull) {
                this.infoFull = infoFull;
            }

            /**
             * A second accessor for infoFull; it returns the same value as isInfoFull.
             */
            public boolean getInfoFull() {
                return infoFull;
            }

            /**
             * One entry of Waybill.feedbackMap, holding four strings and one Oi. The fields
             * data_problem_type and operate_method keep their underscores, and so do their
             * accessors (getData_problem_type, setOperate_method), so the property names stay
             * identical to the field names.
             */
            public class FeedbackMap implements Serializable{
                private String data_problem_type;
                private String handleProblemInfo;
                /**
                 * The nested Oi object; it stays null until setOi is called.
                 */
                private Oi oi;
                private String operate_method;
                private String problemDescription;

                public String getHandleProblemInfo(){
                    return handleProblemInfo;
                }

                public void setHandleProblemInfo(String handleProblemInfo){
                    this.handleProblemInfo = handleProblemInfo;
                }

                public void setOperate_method(String operate_method){
                    this.operate_method = operate_method;
                }

                public String getOperate_method(){
                    return operate_method;
                }

                public void setProblemDescription(String problemDescription){
                    this.problemDescription = problemDescription;
                }

                public String getProblemDescription(){
                    return problemDescription;
                }

                public void setData_problem_type(String data_problem_type){
                    this.data_problem_type = data_problem_type;
                }

                public String getData_problem_type(){
                    return data_problem_type;
                }

                /**
                 * An Oi must be created from an existing FeedbackMap (feedbackMap.new Oi()),
                 * because Oi is an inner class.
                 */
                public void setOi(Oi oi){
                    this.oi = oi;
                }

                public Oi getOi(){
                    return oi;
                }

                /**
                 * Twelve String fields, each stored and returned unchanged by its own setter and
                 * getter, with no checks. Like the other inner classes, it needs an enclosing
                 * FeedbackMap instance to be created.
                 */
                public class Oi implements Serializable{
                    private String cn;
                    private String dw;
                    private String ew;
                    private String gs;
                    private String js;
                    private String md;
                    private String oc;
                    private String pw;
                    private String up;
                    private String upt;
                    private String xh;
                    private String zh;

                    public void setXh(String xh){
                        this.xh = xh;
                    }

                    public String getXh(){
                        return xh;
                    }

                    public void setEw(String ew){
                        this.ew = ew;
                    }

                    public String getEw(){
                        return ew;
                    }

                    public void setDw(String dw){
                        this.dw = dw;
                    }

                    public String getDw(){
                        return dw;
                    }

                    public void setOc(String oc){
                        this.oc = oc;
                    }

                    public String getOc(){
                        return oc;
                    }

                    public void setPw(String pw){
                        this.pw = pw;
                    }

                    public String getPw(){
                        return pw;
                    }

                    public void setMd(String md){
                        this.md = md;
                    }

                    public String getMd(){
                        return md;
                    }

                    public void setUpt(String upt){
                        this.upt = upt;
                    }

                    public String getUpt(){
                        return upt;
                    }

                    public void setJs(String js){
                        this.js = js;
                    }

                    public String getJs(){
                        return js;
                    }

                    public void setCn(String cn){
                        this.cn = cn;
                    }

                    public String getCn(){
                        return cn;
                    }

                    public void setUp(String up){
                        this.up = up;
                    }

                    public String getUp(){
                        return up;
                    }

                    public void setGs(String gs){
                        this.gs = gs;
                    }

                    public String getGs(){
                        return gs;
                    }

                    public void setZh(String zh){
                        this.zh = zh;
                    }

                    public String getZh(){
                        return zh;
                    }
                }
            }

            /**
             * Wraps a single string whose field has the same name as the class.
             * Waybill.getAbnormalType returns the list of these wrappers, while
             * AbnormalType.getAbnormalType returns the wrapped string.
             */
            public class AbnormalType implements Serializable{
                private String abnormalType;

                public void setAbnormalType(String abnormalType){
                    this.abnormalType = abnormalType;
                }

                public String getAbnormalType(){
                    return abnormalType;
                }
            }

            /**
             * Carries the same abnormalType string as AbnormalType plus a dealProgress string. The
             * two classes are unrelated types, so one cannot be assigned to the other.
             */
            public class ErrorType implements Serializable{
                private String abnormalType;
                private String dealProgress;

                public void setAbnormalType(String abnormalType){
                    this.abnormalType = abnormalType;
                }

                public String getAbnormalType(){
                    return abnormalType;
                }

                public void setDealProgress(String dealProgress){
                    this.dealProgress = dealProgress;
                }

                public String getDealProgress(){
                    return dealProgress;
                }
            }
        }

        /**
         * One element of Data.line. Its ids are primitive ints, unlike the String ids in Waybill.
         */
        public class Line  implements Serializable{

            private String endName;
            private String fromName;
            /**
             * Both ids are primitive ints, so they read 0 when never set.
             */
            private int line_goods_rel_id;
            private int lineId;
            private String lineName;

            public String getEndName() {
                return endName;
            }

            public void setEndName(String endName) {
                this.endName = endName;
            }

            public String getFromName() {
                return fromName;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            /**
             * The underscore in the field name is kept in the accessor names getLine_goods_rel_id
             * and setLine_goods_rel_id.
             */
            public int getLine_goods_rel_id() {
                return line_goods_rel_id;
            }

            public void setLine_goods_rel_id(int line_goods_rel_id) {
                this.line_goods_rel_id = line_goods_rel_id;
            }

            public int getLineId() {
                return lineId;
            }

            public void setLineId(int lineId) {
                this.lineId = lineId;
            }

            public String getLineName() {
                return lineName;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }
        }
        /**
         * The single Order attached to Data, holding three strings. Its orderBusinessCode is a
         * separate field from Waybill.orderBusinessCode, and nothing here keeps the two equal.
         */
        public class Order implements Serializable{

            private String endCode;
            private String fromCode;
            private String orderBusinessCode;

            public String getOrderBusinessCode() {
                return orderBusinessCode;
            }

            public void setOrderBusinessCode(String orderBusinessCode) {
                this.orderBusinessCode = orderBusinessCode;
            }

            public String getFromCode() {
                return fromCode;
            }

            public void setFromCode(String fromCode) {
                this.fromCode = fromCode;
            }

            public String getEndCode() {
                return endCode;
            }

            public void setEndCode(String endCode) {
                this.endCode = endCode;
            }
        }
    }


}
