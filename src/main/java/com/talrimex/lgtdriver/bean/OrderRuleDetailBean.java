/*
 * Holds a code, a message, a count and one nested Data whose fields are mostly Strings plus two
 * boolean flags. Each field is set and read through plain accessors, with no conversion or checks.
 * Unlike OrderBean, neither this class nor its Data implements Serializable, and count is a String
 * rather than an int. Data is a non-static inner class, so an instance can only be created from an
 * existing OrderRuleDetailBean.
 */
package com.talrimex.lgtdriver.bean;

public class OrderRuleDetailBean {

    private String code;
    private String msg;
    /**
     * count is text here. A caller that needs a number must parse it and handle null or
     * non-numeric input.
     */
    private String count;
    /**
     * Null until setData is called; every Data getter must be reached through it.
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

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setData(Data data){
        this.data = data;
    }

    public Data getData(){
        return data;
    }

    /**
     * Values such as goodsUnitPrice, cutFixFee, toleranceItemValue and tolerantValueCoefficient
     * are held as Strings with no parsing here. Any arithmetic on them belongs to callers, who
     * must handle null or non-numeric text.
     */
    public class Data{

        /**
         * otherCompensation1 and otherCompensationNote1 form this class's only numbered
         * compensation slot; there is no second one.
         */
        private String otherCompensation1;
        private String otherCompensationNote1;
        private String ruleName;
        private String goodsUnitPrice;
        /**
         * A plain string that this class stores and returns without interpreting it.
         */
        private String carriageZeroCutPaymentRule;
        /**
         * toleranceItem and toleranceItemValue are separate strings, and each can be set without
         * the other.
         */
        private String toleranceItem;
        private String toleranceItemValue;
        private String cutFixFee;
        private String cutFixRemark;
        private String tolerantValueWeight;
        private String tolerantValueCoefficient;
        /**
         * Primitive flags that read false when never set. Each has two getters, an is form and a
         * get form, and both return the same field.
         */
        private boolean cutWaterIsCalcvalue;
        private boolean cutImpuritiesIsCalcvalue;
        private String goodsCutWater;
        private String goodsCutImpurities;
        /**
         * Four numbered cut-payment strings sit beside four numbered note strings. Nothing in this
         * class ties otherCutPayment1 to cutPaymentNote1 or any other pair; each field is set and
         * read on its own, and an unused slot stays null.
         */
        private String otherCutPayment1;
        private String otherCutPayment2;
        private String otherCutPayment3;
        private String otherCutPayment4;
        private String cutPaymentNote1;
        private String cutPaymentNote2;
        private String cutPaymentNote3;
        private String cutPaymentNote4;

        /**
         * Declared before the setters; getCutWaterIsCalcvalue further down returns the same field,
         * so callers may use either.
         */
        public boolean isCutWaterIsCalcvalue() {
            return cutWaterIsCalcvalue;
        }

        /**
         * Returns the same field as getCutImpuritiesIsCalcvalue.
         */
        public boolean isCutImpuritiesIsCalcvalue() {
            return cutImpuritiesIsCalcvalue;
        }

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

        public void setRuleName(String ruleName){
            this.ruleName = ruleName;
        }

        public String getRuleName(){
            return ruleName;
        }

        public void setGoodsUnitPrice(String goodsUnitPrice){
            this.goodsUnitPrice = goodsUnitPrice;
        }

        public String getGoodsUnitPrice(){
            return goodsUnitPrice;
        }

        public void setCarriageZeroCutPaymentRule(String carriageZeroCutPaymentRule){
            this.carriageZeroCutPaymentRule = carriageZeroCutPaymentRule;
        }

        public String getCarriageZeroCutPaymentRule(){
            return carriageZeroCutPaymentRule;
        }

        public void setToleranceItem(String toleranceItem){
            this.toleranceItem = toleranceItem;
        }

        public String getToleranceItem(){
            return toleranceItem;
        }

        public void setToleranceItemValue(String toleranceItemValue){
            this.toleranceItemValue = toleranceItemValue;
        }

        public String getToleranceItemValue(){
            return toleranceItemValue;
        }

        public void setCutFixFee(String cutFixFee){
            this.cutFixFee = cutFixFee;
        }

        public String getCutFixFee(){
            return cutFixFee;
        }

        public void setCutFixRemark(String cutFixRemark){
            this.cutFixRemark = cutFixRemark;
        }

        public String getCutFixRemark(){
            return cutFixRemark;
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

        /**
         * Takes a primitive boolean, so the flag cannot be reset to an unknown state; false is its
         * unset value.
         */
        public void setCutWaterIsCalcvalue(boolean cutWaterIsCalcvalue){
            this.cutWaterIsCalcvalue = cutWaterIsCalcvalue;
        }

        public boolean getCutWaterIsCalcvalue(){
            return cutWaterIsCalcvalue;
        }

        public void setCutImpuritiesIsCalcvalue(boolean cutImpuritiesIsCalcvalue){
            this.cutImpuritiesIsCalcvalue = cutImpuritiesIsCalcvalue;
        }

        public boolean getCutImpuritiesIsCalcvalue(){
            return cutImpuritiesIsCalcvalue;
        }

        public void setTolerantValueCoefficient(String tolerantValueCoefficient){
            this.tolerantValueCoefficient = tolerantValueCoefficient;
        }

        public String getTolerantValueCoefficient(){
            return tolerantValueCoefficient;
        }

        public void setTolerantValueWeight(String tolerantValueWeight){
            this.tolerantValueWeight = tolerantValueWeight;
        }

        public String getTolerantValueWeight(){
            return tolerantValueWeight;
        }

        /**
         * Stores the string as given; the numbered setters for slots 2 to 4 below behave the same
         * way on their own fields.
         */
        public void setOtherCutPayment1(String otherCutPayment1){
            this.otherCutPayment1 = otherCutPayment1;
        }

        public String getOtherCutPayment1(){
            return otherCutPayment1;
        }

        public void setOtherCutPayment2(String otherCutPayment2){
            this.otherCutPayment2 = otherCutPayment2;
        }

        public String getOtherCutPayment2(){
            return otherCutPayment2;
        }

        public void setOtherCutPayment3(String otherCutPayment3){
            this.otherCutPayment3 = otherCutPayment3;
        }

        public String getOtherCutPayment3(){
            return otherCutPayment3;
        }

        public void setOtherCutPayment4(String otherCutPayment4){
            this.otherCutPayment4 = otherCutPayment4;
        }

        public String getOtherCutPayment4(){
            return otherCutPayment4;
        }

        /**
         * Sets only the note for slot 1; the matching otherCutPayment1 is left unchanged.
         */
        public void setCutPaymentNote1(String cutPaymentNote1){
            this.cutPaymentNote1 = cutPaymentNote1;
        }

        public String getCutPaymentNote1(){
            return cutPaymentNote1;
        }

        public void setCutPaymentNote2(String cutPaymentNote2){
            this.cutPaymentNote2 = cutPaymentNote2;
        }

        public String getCutPaymentNote2(){
            return cutPaymentNote2;
        }

        public void setCutPaymentNote3(String cutPaymentNote3){
            this.cutPaymentNote3 = cutPaymentNote3;
        }

        public String getCutPaymentNote3(){
            return cutPaymentNote3;
        }

        public void setCutPaymentNote4(String cutPaymentNote4){
            this.cutPaymentNote4 = cutPaymentNote4;
        }

        public String getCutPaymentNote4(){
            return cutPaymentNote4;
        }
    }
}
