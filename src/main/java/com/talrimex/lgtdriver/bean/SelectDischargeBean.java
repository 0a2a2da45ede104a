/*
 * Holds one decoded server reply about an order: three top-level text values (code, msg, count)
 * and a single nested Data record, which in turn can hold one OrderInfoWeight record of paired
 * weighing details. No method computes, checks or converts anything; every method reads or writes
 * exactly one field, so any value relationship (weights, fees, times) is left to whoever fills or
 * reads the bean. Data is a non-static inner class of SelectDischargeBean and OrderInfoWeight is a
 * non-static inner class of Data, so each inner object carries a hidden reference to the object
 * that created it. With Java serialization, writing an inner object therefore also writes its
 * enclosing objects.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level reply holder with no declared constructor, so the compiler's no-argument constructor
 * is used and all four fields start as null. It implements Serializable without declaring
 * serialVersionUID, so the JVM derives that identifier from the class's shape; adding, removing or
 * retyping a member changes the derived value, and bytes written under the old shape will not read
 * back into the new one.
 */
public class SelectDischargeBean implements Serializable {

    /**
     * Kept as text rather than a number, so a caller testing it has to compare strings; it is null
     * until setCode runs, and a caller calling equals on it directly would hit a
     * NullPointerException in that case.
     */
    private String code;
    /**
     * Free text carried alongside code; nothing here ties its content to the value of code, and it
     * is null when never set.
     */
    private String msg;
    /**
     * A count stored as a String: any caller doing arithmetic must parse it first, and
     * Integer.parseInt throws NumberFormatException for null, an empty string or non-digit text
     * such as "3.0".
     */
    private String count;
    /**
     * A single Data object, not a list, even though the count field sits next to it; it stays null
     * until setData is called, so callers reading getData().getX() must check for null first.
     */
    private Data data;

    /**
     * Plain assignment with no check: null, empty and any text are all accepted and simply replace
     * the previous value.
     */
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
     * Stores the given Data reference itself, so later changes made through that reference are
     * visible through getData; passing null clears the record.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * One order record. Because it is an inner (non-static) class, creating it outside
     * SelectDischargeBean needs an outer instance, written as outer.new Data(), and its implicit
     * constructor takes that outer object as a hidden argument. Most fields are Strings holding
     * values such as weights, fees and times as text; the int, long and boolean fields fall back
     * to 0 or false when never set, so an unset value cannot be told apart from a real zero or
     * false.
     */
    public class Data  implements Serializable{

        /**
         * Numeric key of the record as a long; it defaults to 0 when never set. It is unrelated to
         * the String id declared in OrderInfoWeight, which has its own accessors.
         */
        private long id;
        /**
         * Separate from the outer class's code field despite the same name:
         * SelectDischargeBean.getCode and Data.getCode return independent values, and setting one
         * does not touch the other.
         */
        private String code;
        private String orderBusinessCode;
        private String goodsSourceVehicleDriverInfoCode;
        private String goodSourceCode;
        /**
         * Held as a String while the neighbouring lineGoodsRelId, lineId and companyId are ints,
         * so callers comparing identifiers across these fields have to convert types themselves.
         */
        private String carrierId;
        /**
         * The int key fields from here down to companyProjectId default to 0 when not set; an int
         * cannot hold null, so "missing" and "zero" look the same to callers.
         */
        private int lineGoodsRelId;
        private int lineId;
        private int companyId;
        private int companyProjectId;
        /**
         * Line code, name and short name are independent strings; none is derived from another, so
         * changing lineCode does not update lineName or lineShortName.
         */
        private String lineCode;
        private String lineName;
        private String lineShortName;
        /**
         * Start and end points each come as a code, a name and a coordinates string; the
         * coordinates text is stored as given and never split or parsed here, so its format is
         * whatever the source supplied.
         */
        private String cityFromCode;
        private String fromName;
        private String fromCoordinates;
        private String cityEndCode;
        private String endName;
        private String endCoordinates;
        /**
         * Kept as raw text; no set of allowed values is enforced, so any string, including null,
         * can be stored.
         */
        private String lineType;
        /**
         * Goods key as an int (0 when unset), next to a String name and unit that are not checked
         * against it.
         */
        private int goodsId;
        private String goodsName;
        private String bigKindCode;
        private String goodsUnit;
        /**
         * Estimated weight, unit price and estimated total fee are all text; estimateTotalFee is
         * not computed from the other two anywhere in this class, so it can disagree with their
         * product.
         */
        private String estimateGoodsWeight;
        private String currentCarriageUnitPrice;
        private String estimateTotalFee;
        /**
         * Two user keys stored as ints (default 0) beside principalOrderUserId, which is a String,
         * so the three cannot be compared without converting one side.
         */
        private int deliverOrderUserId;
        private int receiveOrderUserId;
        private String principalOrderUserId;
        /**
         * Order and weigh-note times are plain strings: no date parsing, time zone handling or
         * ordering check happens here, so a finish time earlier than the deliver time is stored
         * unchanged.
         */
        private String deliverOrderTime;
        private String receiveOrderTime;
        private String orderFinishTime;
        private String deliverWeightNotesTime;
        /**
         * Several weight values live side by side (deliverWeightNotesWeight, primaryWeight,
         * receiveWeightNotesWeight, dischargeWeight, settledWeight, grossWeight,
         * deliverWeightNotesGrossWeight and deliverWeightNotesWeight1); each is set on its own and
         * none is derived from another here.
         */
        private String deliverWeightNotesWeight;
        private String primaryWeight;
        private String receiveWeightNotesTime;
        private String receiveWeightNotesWeight;
        private String dischargeWeight;
        /**
         * Payment amount held as text; rulePaymentAmount and userConfirmPaymentAmount are separate
         * fields and setting one leaves the other unchanged.
         */
        private String rulePaymentAmount;
        /**
         * A single String per weigh-note photo, unlike goodsPhoto which is a List; whatever form
         * several images take inside this text is not split or interpreted by this class.
         */
        private String deliverWeightNotesPhoto;
        //图片集合
        private String receiveWeightNotesPhoto;
        private String settledWeight;
        private String userConfirmPaymentAmount;
        /**
         * Status text stored as given; no transition rules between status values are enforced by
         * the setter.
         */
        private String contractStatus;
        /**
         * Vehicle and end-driver keys are ints and default to 0 when the source leaves them out.
         */
        private int vehicleId;
        private int endDriverId;
        /**
         * The four fee fields are independent strings: totalFee is not recalculated from
         * dispatchFee, serviceFee and otherFee, so a caller that changes one fee must update the
         * total itself if the two should agree.
         */
        private String dispatchFee;
        private String serviceFee;
        private String otherFee;
        private String totalFee;
        /**
         * Mixed key types again: endUserCarRelId and endCarOwnerId are ints while agentId and
         * endAgentId are Strings.
         */
        private int endUserCarRelId;
        private String agentId;
        private String endAgentId;
        private int endCarOwnerId;
        /**
         * Contact names and phone numbers for both ends are stored as given, with no format check
         * on the phone text.
         */
        private String deliverGoodsContacter;
        private String deliverGoodsContacterPhone;
        private String receiveGoodsContacter;
        private String receiveGoodsContacterPhone;
        /**
         * Settlement way, create type and execute status are all free text; nothing here maps them
         * to fixed choices.
         */
        private String feeSettlementWay;
        private String orderCreateType;
        private String orderExecuteStatus;
        /**
         * Its accessors follow directly below the field, while most other fields in Data have
         * accessors further down; in Java the placement of members inside a class does not affect
         * how they behave.
         */
        private String deliverWeightNotesGrossWeight;

        public String getDeliverWeightNotesGrossWeight() {
            return deliverWeightNotesGrossWeight;
        }

        public void setDeliverWeightNotesGrossWeight(String deliverWeightNotesGrossWeight) {
            this.deliverWeightNotesGrossWeight = deliverWeightNotesGrossWeight;
        }

        /**
         * Seal image reference stored as a String; this class neither loads nor checks the image.
         */
        private String endDriverSealImage;

        /**
         * Signing user key stored as a String, unlike the int user keys above.
         */
        private String  signUserId;
        /**
         * Two getters read this same field, isEnable and getEnable, with setEnable as the only
         * writer; both getters always return the same value, and false is returned when it was
         * never set.
         */
        private boolean enable;

        /**
         * Same pattern as enable: isBusinessAssist and getBusinessAssist both return this field,
         * written through setBusinessAssist, defaulting to false.
         */
        private boolean businessAssist;
        /**
         * A status value and a separate display-text field; setting endDriverSignStatus does not
         * update endDriverSignStatusStr.
         */
        private String endDriverSignStatus;
        private String endDriverSignStatusStr;
        /**
         * page and size are Strings, so a caller paging with them must parse them to numbers
         * first; porp and porpType are stored as given.
         */
        private String page;
        private String size;
        private String porp;
        private String porpType;

        /**
         * The status fields in this block are raw text with no enforced set of values.
         */
        private String vehicleGpsBdStatus;
        private String orderPayStatus;
        private String companyEntrust;
        private String companyClient;
        private String packStatus;
        private String remark;
        /**
         * Five generic text slots with plain accessors; this class gives them no meaning and never
         * reads them itself.
         */
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        private String param5;
        /**
         * Operation method and operator IP are stored as plain text, with no validation of the
         * address form.
         */
        private String operateMethod;
        private String operatorIp;
        /**
         * Create and update user and time are strings set independently; updateTime is not
         * refreshed automatically by any setter.
         */
        private String createUser;
        private String createTime;
        private String updateUser;
        private String updateTime;


        /**
         * Turn-history time, type and operator are three separate strings with no link enforced
         * between them.
         */
        private String turnHistoryTime;
        private String turnHistoryType;
        private String turnHistoryOperator;
        /**
         * Shared payment amount and shared dispatch fee are text and are not compared to the main
         * payment or dispatchFee fields.
         */
        private String sharePaymentAmount;
        private String shareDispatchFee;
        private String unqualifiedRemark;
        private String userConfirmServiceFee;

        /**
         * Stored and returned unchanged; the class attaches no logic to it.
         */
        private String randomHy;
        /**
         * Distinct from uploadDatas declared further down: the two names refer to separate fields
         * with separate accessors.
         */
        private String uploadData;
        /**
         * Descriptive text fields for vehicle, company and carrier; none is looked up from the int
         * keys above.
         */
        private String vehicleNumber;
        private String companyName;
        private String carrierName;
        private String companyContactsPhone;
        /**
         * Personal name, phone and identity-card text are held as plain Strings with no masking or
         * format check.
         */
        private String realName;
        private String realPhone;
        private String idcard;
        private String shortName;
        private String agentName;
        private String agentPhone;
        /**
         * Sign-in flag kept as a String rather than a boolean, so its values are whatever text the
         * source sends.
         */
        private String ifSignIn;
        private String typeSign;
        private String operateGeographyPosition;
        private String deletePersonPhone;
        private String verificationCode;
        private String deleteReason;
        private String carStatus;
        private String errorMemo;
        /**
         * Despite its name this is one String, not a List; any list structure inside it is not
         * parsed here.
         */
        private String positionList;
        private String txStr;
        private String bankId;
        private String phone;
        /**
         * Text forms of the deliver and receive order times, held apart from deliverOrderTime and
         * receiveOrderTime; neither pair is converted from the other.
         */
        private String deliverOrderTimeStr;
        private String receiveOrderTimeStr;
        /**
         * Task key, type, request parameter and type code are stored as text, and the class does
         * not tie a task type to its code.
         */
        private String taskId;
        private String taskType;
        private String requestParameter;
        private String taskTypeCode;
        /**
         * errorMessage and errorMemo above are two different fields.
         */
        private String errorMessage;
        private String type;
        private String createTimeStr;
        private String businessLicenseNo;
        private String orderCodeStr;
        private String roleType;
        private String accountId;
        private String smsType;
        private String newUserConfirmCarriagePayment;
        private String withdrawType;
        private String paymentAuditRemark;
        private String paymentProcess;
        /**
         * A separate text field from code; nothing here splits it into individual codes.
         */
        private String codes;
        private String auditStatus;
        private String auditType;
        /**
         * minTime and maxTime are not checked against each other, so a minTime later than maxTime
         * is accepted.
         */
        private String minTime;
        private String maxTime;
        /**
         * orderCode, orderCodeStr, cargoOrder and order are four unrelated fields; setting one
         * leaves the others unchanged.
         */
        private String orderCode;
        private String stateRemark;
        /**
         * Start and end time strings with no ordering check, like minTime and maxTime.
         */
        private String startTime;
        private String endTime;
        private String ifCarTrajectory;
        private String auditCode;
        private String driverStatus;
        /**
         * Advance payment amount stored as text, not added to or compared with any other fee here.
         */
        private String advancePayment;
        /**
         * Agent certificate and identity-card details, each photo in its own numbered field (1 and
         * 2); validity dates are text and are not compared to the current date.
         */
        private String agentCertificateNo;
        private String agentCertificateValidUntil;
        private String agentCertificatePhoto1;
        private String agentCertificatePhoto2;
        private String agentIdcard;
        private String agentIdcardPhoto1;
        private String agentIdcardPhoto2;
        private String agentIdcardValidUntil;
        private String agentUserLogisticsRole;
        private String companyProjectName;
        /**
         * Short phone and display flag are plain strings; isDisplay is a String field, so its
         * accessors are getIsDisplay and setIsDisplay rather than a boolean-style isX getter.
         */
        private String shortPhone;
        private String isDisplay;
        /**
         * Province, city and country names for the start point, plus lineCityFromCode, which is
         * held apart from cityFromCode near the top of the class.
         */
        private String proviceFrom;
        private String cityFrom;
        private String countryFrom;
        private String lineCityFromCode;
        /**
         * The end-point counterparts of the block above, likewise stored without cross-checks
         * against cityEndCode.
         */
        private String proviceEnd;
        private String cityEnd;
        private String countryEnd;
        private String lineCityEndCode;
        private String bussinessPlatformSignCode;
        private String companyBusinessLicenseNo;
        /**
         * The three Did fields are independent strings; the class treats them only as text.
         */
        private String driverDid;
        private String platformDid;
        private String companyDid;
        private String cargoOrder;
        /**
         * qyTime, ydTime and ydTimeNew are three separate time strings; ydTimeNew does not replace
         * ydTime.
         */
        private String qyTime;
        private String ydTime;
        private String ydTimeNew;
        private String sort;
        private String statisticalType;
        /**
         * A String, unlike the int companyId, so it can carry text an int cannot, such as several
         * values joined together.
         */
        private String companyIds;
        private String openId;
        private String royaltPayment;
        /**
         * Stored and returned as plain text; the class performs no cryptographic work with it.
         */
        private String thirdPartyInterfacePublicKey;
        private String payVersion;
        private String capitalTransferType;
        /**
         * Captain name, key, identity card and phone are plain strings; ifCaptain further down is
         * also text, not a boolean.
         */
        private String captainName;
        private String captainId;
        /**
         * fromCode and endCode are separate from cityFromCode, lineCityFromCode and their end-side
         * versions.
         */
        private String fromCode;
        private String endCode;
        private String uploadDatas;
        private String captainIdcard;
        private String captainPhone;
        private String carId;
        private String ifCaptain;
        /**
         * Stored as given, with plain accessors near the end of the class.
         */
        private String cname;
        private String cphone;
        private String order;

        /**
         * Head, tail and angle photos of the car are one String each.
         */
        private String carHeadPhoto;

        private String carTailPhoto;

        private String carAnglePhoto;

        /**
         * The only collection field here. setGoodsPhoto stores the caller's list reference and
         * getGoodsPhoto returns that same object, so later changes by either side are seen by
         * both; it is null until set. With Java serialization, a list whose class is not
         * Serializable makes writeObject throw NotSerializableException.
         */
        private List<String> goodsPhoto;

        public String getCarHeadPhoto() {
            return carHeadPhoto;
        }

        public void setCarHeadPhoto(String carHeadPhoto) {
            this.carHeadPhoto = carHeadPhoto;
        }

        public String getCarTailPhoto() {
            return carTailPhoto;
        }

        public void setCarTailPhoto(String carTailPhoto) {
            this.carTailPhoto = carTailPhoto;
        }

        public String getCarAnglePhoto() {
            return carAnglePhoto;
        }

        public void setCarAnglePhoto(String carAnglePhoto) {
            this.carAnglePhoto = carAnglePhoto;
        }

        public List<String> getGoodsPhoto() {
            return goodsPhoto;
        }

        public void setGoodsPhoto(List<String> goodsPhoto) {
            this.goodsPhoto = goodsPhoto;
        }

        /**
         * Declared before its field further down; Java allows members in any order, and the getter
         * returns false if the value was never set.
         */
        public boolean isThirdPartySource() {
            return thirdPartySource;
        }

        public void setThirdPartySource(boolean thirdPartySource) {
            this.thirdPartySource = thirdPartySource;
        }

        private boolean thirdPartySource;

        /**
         * An int, so it reads 0 when never set and cannot express "unknown".
         */
        private int insure;

        public int getInsure() {
            return insure;
        }

        public void setInsure(int insure) {
            this.insure = insure;
        }

        /**
         * Returns false by default; setInsuranceCancellation is the only writer.
         */
        public boolean isInsuranceCancellation() {
            return insuranceCancellation;
        }

        public void setInsuranceCancellation(boolean insuranceCancellation) {
            this.insuranceCancellation = insuranceCancellation;
        }

        private boolean insuranceCancellation;

        /**
         * Insurance status as text, not linked to the insure int or to insuranceCancellation.
         */
        private String carInsuranceStatus;

        public String getCarInsuranceStatus() {
            return carInsuranceStatus;
        }

        public void setCarInsuranceStatus(String carInsuranceStatus) {
            this.carInsuranceStatus = carInsuranceStatus;
        }

        /**
         * Accessors for the carId field declared with the captain fields higher up.
         */
        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        private String piccFreightInsurance;

        public String getPiccFreightInsurance() {
            return piccFreightInsurance;
        }

        public void setPiccFreightInsurance(String piccFreightInsurance) {
            this.piccFreightInsurance = piccFreightInsurance;
        }

        /**
         * Rate stored as text and declared just below its accessors; no numeric range is enforced.
         */
        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        private String rate;

        /**
         * Goods unit price is separate from currentCarriageUnitPrice and carriagePriceUnit; none
         * of the three is computed from the others.
         */
        private String goodsUnitPrice;

        public String getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public void setGoodsUnitPrice(String goodsUnitPrice) {
            this.goodsUnitPrice = goodsUnitPrice;
        }

        /**
         * Insured goods type and insurance method are free text with no fixed list of choices.
         */
        private String insuredGoodsType;
        private String insuranceMethod;

        public String getInsuredGoodsType() {
            return insuredGoodsType;
        }

        public void setInsuredGoodsType(String insuredGoodsType) {
            this.insuredGoodsType = insuredGoodsType;
        }

        public String getInsuranceMethod() {
            return insuranceMethod;
        }

        public void setInsuranceMethod(String insuranceMethod) {
            this.insuranceMethod = insuranceMethod;
        }

        /**
         * Loading and unloading photos each pair with an Info string; the pairs are set
         * independently, so a photo can be present without its info and the reverse.
         */
        private String loadingCarPhoto;
        private String loadingCarPhotoInfo;
        private String unloadCarPhoto;
        private String unloadCarPhotoInfo;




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
         * Belongs to Data and is separate from OrderInfoWeight.getDeliverWeightNotesWeight1; the
         * two return different fields even though the method names match.
         */
        public String getDeliverWeightNotesWeight1() {
            return deliverWeightNotesWeight1;
        }

        public void setDeliverWeightNotesWeight1(String deliverWeightNotesWeight1) {
            this.deliverWeightNotesWeight1 = deliverWeightNotesWeight1;
        }

        /**
         * Declared after its accessors; it defaults to null like the other String fields.
         */
        private String deliverWeightNotesWeight1;



        /**
         * Nested weighing details; null until setOrderInfoWeight runs, so callers reading
         * getOrderInfoWeight().getX() must check for null first.
         */
        private OrderInfoWeight orderInfoWeight;

        public OrderInfoWeight getOrderInfoWeight() {
            return orderInfoWeight;
        }

        public void setOrderInfoWeight(OrderInfoWeight orderInfoWeight) {
            this.orderInfoWeight = orderInfoWeight;
        }

        /**
         * Weighing details in two numbered slots for each end: deliver and receive each have a
         * photo, time and weight for slots 1 and 2, and grossWeight1 and grossWeight2 sit beside
         * them. As an inner class of the inner class Data, it can only be created as data.new
         * OrderInfoWeight(), and serializing it also writes the enclosing Data and, through Data,
         * the outer bean. Every method reads or writes exactly one field.
         */
        public class OrderInfoWeight implements Serializable {
            /**
             * Order key held as text, while Data.id is a long; no link between the two is checked
             * here.
             */
            private String orderId;

            /**
             * Box count stored as a String, so a caller must parse it before using it as a number.
             */
            private String boxNum;
            /**
             * Slot 1 and slot 2 fields are fully independent: filling slot 2 does not require slot
             * 1, and no total across slots is computed.
             */
            private String receiveWeightNotesPhoto1;
            private String receiveWeightNotesPhoto2;
            private String receiveWeightNotesWeight1;
            private String receiveWeightNotesWeight2;
            private String receiveWeightNotesTime1;
            private String receiveWeightNotesTime2;
            private String deliverWeightNotesPhoto1;
            private String deliverWeightNotesPhoto2;
            private String deliverWeightNotesTime1;
            private String deliverWeightNotesTime2;
            private String deliverWeightNotesWeight1;
            private String deliverWeightNotesWeight2;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getBoxNum() {
                return boxNum;
            }

            public void setBoxNum(String boxNum) {
                this.boxNum = boxNum;
            }

            public String getDeliverWeightNotesWeight1() {
                return deliverWeightNotesWeight1;
            }

            public void setDeliverWeightNotesWeight1(String deliverWeightNotesWeight1) {
                this.deliverWeightNotesWeight1 = deliverWeightNotesWeight1;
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

            /**
             * Accessors for grossWeight1, which is declared further down next to grossWeight2.
             */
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

            /**
             * Set separately from deliverWeightNotesWeight1; neither value is derived from the
             * other.
             */
            private String grossWeight1;

            private String grossWeight2;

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

            /**
             * String id of the weighing record, unrelated to Data's long id; setting one does not
             * change the other.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Declared at the end of the class body; the position has no effect in Java.
             */
            private String id;


        }
        /**
         * Carriage price unit as text, declared just below its accessors.
         */
        public String getCarriagePriceUnit() {
            return carriagePriceUnit;
        }

        public void setCarriagePriceUnit(String carriagePriceUnit) {
            this.carriagePriceUnit = carriagePriceUnit;
        }

        private String carriagePriceUnit;
        /**
         * Separate from deliverWeightNotesGrossWeight and from grossWeight1 and grossWeight2 in
         * OrderInfoWeight.
         */
        private String grossWeight;

        public String getGrossWeight() {
            return grossWeight;
        }

        public void setGrossWeight(String grossWeight) {
            this.grossWeight = grossWeight;
        }

        /**
         * Returns false when never set; setSignContract is the only writer.
         */
        public boolean isSignContract() {
            return signContract;
        }

        public void setSignContract(boolean signContract) {
            this.signContract = signContract;
        }

        private boolean signContract;

        public String getEndDriverSealImage() {
            return endDriverSealImage;
        }

        public void setEndDriverSealImage(String endDriverSealImage) {
            this.endDriverSealImage = endDriverSealImage;
        }

        public String getSignUserId() {
            return signUserId;
        }

        public void setSignUserId(String signUserId) {
            this.signUserId = signUserId;
        }

        /**
         * One of the two getters over enable; it returns the same value as getEnable.
         */
        public boolean isEnable() {
            return enable;
        }

        /**
         * One of the two getters over businessAssist; it matches getBusinessAssist.
         */
        public boolean isBusinessAssist() {
            return businessAssist;
        }

        public String getEndDriverSignStatus() {
            return endDriverSignStatus;
        }

        public void setEndDriverSignStatus(String endDriverSignStatus) {
            this.endDriverSignStatus = endDriverSignStatus;
        }

        public String getEndDriverSignStatusStr() {
            return endDriverSignStatusStr;
        }

        public void setEndDriverSignStatusStr(String endDriverSignStatusStr) {
            this.endDriverSignStatusStr = endDriverSignStatusStr;
        }

        /**
         * Paging values are stored as strings, so a value like "abc" is accepted here and only
         * fails once a caller tries to parse it.
         */
        public void setPage(String page) {
            this.page = page;
        }

        public String getPage() {
            return page;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        public void setPorp(String porp) {
            this.porp = porp;
        }

        public String getPorp() {
            return porp;
        }

        public void setPorpType(String porpType) {
            this.porpType = porpType;
        }

        public String getPorpType() {
            return porpType;
        }

        /**
         * Takes a primitive long, so null cannot be passed, and a caller unboxing a null Long to
         * call it would get a NullPointerException.
         */
        public void setId(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        /**
         * Writes Data's own code; the outer bean's code stays as it was.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setOrderBusinessCode(String orderBusinessCode) {
            this.orderBusinessCode = orderBusinessCode;
        }

        public String getOrderBusinessCode() {
            return orderBusinessCode;
        }

        public void setGoodsSourceVehicleDriverInfoCode(String goodsSourceVehicleDriverInfoCode) {
            this.goodsSourceVehicleDriverInfoCode = goodsSourceVehicleDriverInfoCode;
        }

        public String getGoodsSourceVehicleDriverInfoCode() {
            return goodsSourceVehicleDriverInfoCode;
        }

        public void setGoodSourceCode(String goodSourceCode) {
            this.goodSourceCode = goodSourceCode;
        }

        public String getGoodSourceCode() {
            return goodSourceCode;
        }

        public void setCarrierId(String carrierId) {
            this.carrierId = carrierId;
        }

        public String getCarrierId() {
            return carrierId;
        }

        /**
         * These int setters accept any int, including negative values; no range check is done.
         */
        public void setLineGoodsRelId(int lineGoodsRelId) {
            this.lineGoodsRelId = lineGoodsRelId;
        }

        public int getLineGoodsRelId() {
            return lineGoodsRelId;
        }

        public void setLineId(int lineId) {
            this.lineId = lineId;
        }

        public int getLineId() {
            return lineId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyProjectId(int companyProjectId) {
            this.companyProjectId = companyProjectId;
        }

        public int getCompanyProjectId() {
            return companyProjectId;
        }

        public void setLineCode(String lineCode) {
            this.lineCode = lineCode;
        }

        public String getLineCode() {
            return lineCode;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineShortName(String lineShortName) {
            this.lineShortName = lineShortName;
        }

        public String getLineShortName() {
            return lineShortName;
        }

        public void setCityFromCode(String cityFromCode) {
            this.cityFromCode = cityFromCode;
        }

        public String getCityFromCode() {
            return cityFromCode;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromCoordinates(String fromCoordinates) {
            this.fromCoordinates = fromCoordinates;
        }

        public String getFromCoordinates() {
            return fromCoordinates;
        }

        public void setCityEndCode(String cityEndCode) {
            this.cityEndCode = cityEndCode;
        }

        public String getCityEndCode() {
            return cityEndCode;
        }

        public void setEndName(String endName) {
            this.endName = endName;
        }

        public String getEndName() {
            return endName;
        }

        public void setEndCoordinates(String endCoordinates) {
            this.endCoordinates = endCoordinates;
        }

        public String getEndCoordinates() {
            return endCoordinates;
        }

        public void setLineType(String lineType) {
            this.lineType = lineType;
        }

        public String getLineType() {
            return lineType;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setBigKindCode(String bigKindCode) {
            this.bigKindCode = bigKindCode;
        }

        public String getBigKindCode() {
            return bigKindCode;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        /**
         * Accepts any text, so "12.5", "" and null are all stored as given; parsing happens, if at
         * all, where the value is used.
         */
        public void setEstimateGoodsWeight(String estimateGoodsWeight) {
            this.estimateGoodsWeight = estimateGoodsWeight;
        }

        public String getEstimateGoodsWeight() {
            return estimateGoodsWeight;
        }

        public void setCurrentCarriageUnitPrice(String currentCarriageUnitPrice) {
            this.currentCarriageUnitPrice = currentCarriageUnitPrice;
        }

        public String getCurrentCarriageUnitPrice() {
            return currentCarriageUnitPrice;
        }

        public void setEstimateTotalFee(String estimateTotalFee) {
            this.estimateTotalFee = estimateTotalFee;
        }

        public String getEstimateTotalFee() {
            return estimateTotalFee;
        }

        public void setDeliverOrderUserId(int deliverOrderUserId) {
            this.deliverOrderUserId = deliverOrderUserId;
        }

        public int getDeliverOrderUserId() {
            return deliverOrderUserId;
        }

        public void setReceiveOrderUserId(int receiveOrderUserId) {
            this.receiveOrderUserId = receiveOrderUserId;
        }

        public int getReceiveOrderUserId() {
            return receiveOrderUserId;
        }

        public void setPrincipalOrderUserId(String principalOrderUserId) {
            this.principalOrderUserId = principalOrderUserId;
        }

        public String getPrincipalOrderUserId() {
            return principalOrderUserId;
        }

        public void setDeliverOrderTime(String deliverOrderTime) {
            this.deliverOrderTime = deliverOrderTime;
        }

        public String getDeliverOrderTime() {
            return deliverOrderTime;
        }

        public void setReceiveOrderTime(String receiveOrderTime) {
            this.receiveOrderTime = receiveOrderTime;
        }

        public String getReceiveOrderTime() {
            return receiveOrderTime;
        }

        public void setOrderFinishTime(String orderFinishTime) {
            this.orderFinishTime = orderFinishTime;
        }

        public String getOrderFinishTime() {
            return orderFinishTime;
        }

        public void setDeliverWeightNotesTime(String deliverWeightNotesTime) {
            this.deliverWeightNotesTime = deliverWeightNotesTime;
        }

        public String getDeliverWeightNotesTime() {
            return deliverWeightNotesTime;
        }

        /**
         * Writes only this weight; the other weight fields are left unchanged.
         */
        public void setDeliverWeightNotesWeight(String deliverWeightNotesWeight) {
            this.deliverWeightNotesWeight = deliverWeightNotesWeight;
        }

        public String getDeliverWeightNotesWeight() {
            return deliverWeightNotesWeight;
        }

        public void setPrimaryWeight(String primaryWeight) {
            this.primaryWeight = primaryWeight;
        }

        public String getPrimaryWeight() {
            return primaryWeight;
        }

        public void setReceiveWeightNotesTime(String receiveWeightNotesTime) {
            this.receiveWeightNotesTime = receiveWeightNotesTime;
        }

        public String getReceiveWeightNotesTime() {
            return receiveWeightNotesTime;
        }

        public void setReceiveWeightNotesWeight(String receiveWeightNotesWeight) {
            this.receiveWeightNotesWeight = receiveWeightNotesWeight;
        }

        public String getReceiveWeightNotesWeight() {
            return receiveWeightNotesWeight;
        }

        public void setDischargeWeight(String dischargeWeight) {
            this.dischargeWeight = dischargeWeight;
        }

        public String getDischargeWeight() {
            return dischargeWeight;
        }

        public void setRulePaymentAmount(String rulePaymentAmount) {
            this.rulePaymentAmount = rulePaymentAmount;
        }

        public String getRulePaymentAmount() {
            return rulePaymentAmount;
        }

        public void setDeliverWeightNotesPhoto(String deliverWeightNotesPhoto) {
            this.deliverWeightNotesPhoto = deliverWeightNotesPhoto;
        }

        public String getDeliverWeightNotesPhoto() {
            return deliverWeightNotesPhoto;
        }

        public void setReceiveWeightNotesPhoto(String receiveWeightNotesPhoto) {
            this.receiveWeightNotesPhoto = receiveWeightNotesPhoto;
        }

        public String getReceiveWeightNotesPhoto() {
            return receiveWeightNotesPhoto;
        }

        public void setSettledWeight(String settledWeight) {
            this.settledWeight = settledWeight;
        }

        public String getSettledWeight() {
            return settledWeight;
        }

        public void setUserConfirmPaymentAmount(String userConfirmPaymentAmount) {
            this.userConfirmPaymentAmount = userConfirmPaymentAmount;
        }

        public String getUserConfirmPaymentAmount() {
            return userConfirmPaymentAmount;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public void setEndDriverId(int endDriverId) {
            this.endDriverId = endDriverId;
        }

        public int getEndDriverId() {
            return endDriverId;
        }

        public void setDispatchFee(String dispatchFee) {
            this.dispatchFee = dispatchFee;
        }

        public String getDispatchFee() {
            return dispatchFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setOtherFee(String otherFee) {
            this.otherFee = otherFee;
        }

        public String getOtherFee() {
            return otherFee;
        }

        /**
         * Sets the total on its own; the dispatch, service and other fees are not adjusted to
         * match.
         */
        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setEndCarOwnerId(int endCarOwnerId) {
            this.endCarOwnerId = endCarOwnerId;
        }

        public int getEndCarOwnerId() {
            return endCarOwnerId;
        }

        public void setEndAgentId(String endAgentId) {
            this.endAgentId = endAgentId;
        }

        public String getEndAgentId() {
            return endAgentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setEndUserCarRelId(int endUserCarRelId) {
            this.endUserCarRelId = endUserCarRelId;
        }

        public int getEndUserCarRelId() {
            return endUserCarRelId;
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

        public void setFeeSettlementWay(String feeSettlementWay) {
            this.feeSettlementWay = feeSettlementWay;
        }

        public String getFeeSettlementWay() {
            return feeSettlementWay;
        }

        public void setOrderCreateType(String orderCreateType) {
            this.orderCreateType = orderCreateType;
        }

        public String getOrderCreateType() {
            return orderCreateType;
        }

        public void setOrderExecuteStatus(String orderExecuteStatus) {
            this.orderExecuteStatus = orderExecuteStatus;
        }

        public String getOrderExecuteStatus() {
            return orderExecuteStatus;
        }

        public void setVehicleGpsBdStatus(String vehicleGpsBdStatus) {
            this.vehicleGpsBdStatus = vehicleGpsBdStatus;
        }

        public String getVehicleGpsBdStatus() {
            return vehicleGpsBdStatus;
        }

        public void setOrderPayStatus(String orderPayStatus) {
            this.orderPayStatus = orderPayStatus;
        }

        public String getOrderPayStatus() {
            return orderPayStatus;
        }

        public void setCompanyEntrust(String companyEntrust) {
            this.companyEntrust = companyEntrust;
        }

        public String getCompanyEntrust() {
            return companyEntrust;
        }

        public void setCompanyClient(String companyClient) {
            this.companyClient = companyClient;
        }

        public String getCompanyClient() {
            return companyClient;
        }

        public void setPackStatus(String packStatus) {
            this.packStatus = packStatus;
        }

        public String getPackStatus() {
            return packStatus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setParam1(String param1) {
            this.param1 = param1;
        }

        public String getParam1() {
            return param1;
        }

        public void setParam2(String param2) {
            this.param2 = param2;
        }

        public String getParam2() {
            return param2;
        }

        public void setParam3(String param3) {
            this.param3 = param3;
        }

        public String getParam3() {
            return param3;
        }

        public void setParam4(String param4) {
            this.param4 = param4;
        }

        public String getParam4() {
            return param4;
        }

        public void setParam5(String param5) {
            this.param5 = param5;
        }

        public String getParam5() {
            return param5;
        }

        public void setOperateMethod(String operateMethod) {
            this.operateMethod = operateMethod;
        }

        public String getOperateMethod() {
            return operateMethod;
        }

        public void setOperatorIp(String operatorIp) {
            this.operatorIp = operatorIp;
        }

        public String getOperatorIp() {
            return operatorIp;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * The only writer of enable; both isEnable and getEnable see the new value right away.
         */
        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        /**
         * Returns the same field as isEnable.
         */
        public boolean getEnable() {
            return enable;
        }

        public void setTurnHistoryTime(String turnHistoryTime) {
            this.turnHistoryTime = turnHistoryTime;
        }

        public String getTurnHistoryTime() {
            return turnHistoryTime;
        }

        public void setTurnHistoryType(String turnHistoryType) {
            this.turnHistoryType = turnHistoryType;
        }

        public String getTurnHistoryType() {
            return turnHistoryType;
        }

        public void setTurnHistoryOperator(String turnHistoryOperator) {
            this.turnHistoryOperator = turnHistoryOperator;
        }

        public String getTurnHistoryOperator() {
            return turnHistoryOperator;
        }

        public void setSharePaymentAmount(String sharePaymentAmount) {
            this.sharePaymentAmount = sharePaymentAmount;
        }

        public String getSharePaymentAmount() {
            return sharePaymentAmount;
        }

        public void setShareDispatchFee(String shareDispatchFee) {
            this.shareDispatchFee = shareDispatchFee;
        }

        public String getShareDispatchFee() {
            return shareDispatchFee;
        }

        public void setUnqualifiedRemark(String unqualifiedRemark) {
            this.unqualifiedRemark = unqualifiedRemark;
        }

        public String getUnqualifiedRemark() {
            return unqualifiedRemark;
        }

        public void setUserConfirmServiceFee(String userConfirmServiceFee) {
            this.userConfirmServiceFee = userConfirmServiceFee;
        }

        public String getUserConfirmServiceFee() {
            return userConfirmServiceFee;
        }

        /**
         * The only writer of businessAssist, read by both isBusinessAssist and getBusinessAssist.
         */
        public void setBusinessAssist(boolean businessAssist) {
            this.businessAssist = businessAssist;
        }

        public boolean getBusinessAssist() {
            return businessAssist;
        }

        public void setRandomHy(String randomHy) {
            this.randomHy = randomHy;
        }

        public String getRandomHy() {
            return randomHy;
        }

        public void setUploadData(String uploadData) {
            this.uploadData = uploadData;
        }

        public String getUploadData() {
            return uploadData;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setCompanyContactsPhone(String companyContactsPhone) {
            this.companyContactsPhone = companyContactsPhone;
        }

        public String getCompanyContactsPhone() {
            return companyContactsPhone;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealPhone(String realPhone) {
            this.realPhone = realPhone;
        }

        public String getRealPhone() {
            return realPhone;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public void setIfSignIn(String ifSignIn) {
            this.ifSignIn = ifSignIn;
        }

        public String getIfSignIn() {
            return ifSignIn;
        }

        public void setTypeSign(String typeSign) {
            this.typeSign = typeSign;
        }

        public String getTypeSign() {
            return typeSign;
        }

        public void setOperateGeographyPosition(String operateGeographyPosition) {
            this.operateGeographyPosition = operateGeographyPosition;
        }

        public String getOperateGeographyPosition() {
            return operateGeographyPosition;
        }

        public void setDeletePersonPhone(String deletePersonPhone) {
            this.deletePersonPhone = deletePersonPhone;
        }

        public String getDeletePersonPhone() {
            return deletePersonPhone;
        }

        public void setVerificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public void setDeleteReason(String deleteReason) {
            this.deleteReason = deleteReason;
        }

        public String getDeleteReason() {
            return deleteReason;
        }

        public void setCarStatus(String carStatus) {
            this.carStatus = carStatus;
        }

        public String getCarStatus() {
            return carStatus;
        }

        public void setErrorMemo(String errorMemo) {
            this.errorMemo = errorMemo;
        }

        public String getErrorMemo() {
            return errorMemo;
        }

        public void setPositionList(String positionList) {
            this.positionList = positionList;
        }

        public String getPositionList() {
            return positionList;
        }

        /**
         * Stored and returned unchanged, with no interpretation.
         */
        public void setTxStr(String txStr) {
            this.txStr = txStr;
        }

        public String getTxStr() {
            return txStr;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankId() {
            return bankId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setDeliverOrderTimeStr(String deliverOrderTimeStr) {
            this.deliverOrderTimeStr = deliverOrderTimeStr;
        }

        public String getDeliverOrderTimeStr() {
            return deliverOrderTimeStr;
        }

        public void setReceiveOrderTimeStr(String receiveOrderTimeStr) {
            this.receiveOrderTimeStr = receiveOrderTimeStr;
        }

        public String getReceiveOrderTimeStr() {
            return receiveOrderTimeStr;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setRequestParameter(String requestParameter) {
            this.requestParameter = requestParameter;
        }

        public String getRequestParameter() {
            return requestParameter;
        }

        public void setTaskTypeCode(String taskTypeCode) {
            this.taskTypeCode = taskTypeCode;
        }

        public String getTaskTypeCode() {
            return taskTypeCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setBusinessLicenseNo(String businessLicenseNo) {
            this.businessLicenseNo = businessLicenseNo;
        }

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
        }

        public void setOrderCodeStr(String orderCodeStr) {
            this.orderCodeStr = orderCodeStr;
        }

        public String getOrderCodeStr() {
            return orderCodeStr;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setSmsType(String smsType) {
            this.smsType = smsType;
        }

        public String getSmsType() {
            return smsType;
        }

        public void setNewUserConfirmCarriagePayment(String newUserConfirmCarriagePayment) {
            this.newUserConfirmCarriagePayment = newUserConfirmCarriagePayment;
        }

        public String getNewUserConfirmCarriagePayment() {
            return newUserConfirmCarriagePayment;
        }

        public void setWithdrawType(String withdrawType) {
            this.withdrawType = withdrawType;
        }

        public String getWithdrawType() {
            return withdrawType;
        }

        public void setPaymentAuditRemark(String paymentAuditRemark) {
            this.paymentAuditRemark = paymentAuditRemark;
        }

        public String getPaymentAuditRemark() {
            return paymentAuditRemark;
        }

        public void setPaymentProcess(String paymentProcess) {
            this.paymentProcess = paymentProcess;
        }

        public String getPaymentProcess() {
            return paymentProcess;
        }

        public void setCodes(String codes) {
            this.codes = codes;
        }

        public String getCodes() {
            return codes;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditType(String auditType) {
            this.auditType = auditType;
        }

        public String getAuditType() {
            return auditType;
        }

        /**
         * No comparison with maxTime is made when it is set.
         */
        public void setMinTime(String minTime) {
            this.minTime = minTime;
        }

        public String getMinTime() {
            return minTime;
        }

        public void setMaxTime(String maxTime) {
            this.maxTime = maxTime;
        }

        public String getMaxTime() {
            return maxTime;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setStateRemark(String stateRemark) {
            this.stateRemark = stateRemark;
        }

        public String getStateRemark() {
            return stateRemark;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setIfCarTrajectory(String ifCarTrajectory) {
            this.ifCarTrajectory = ifCarTrajectory;
        }

        public String getIfCarTrajectory() {
            return ifCarTrajectory;
        }

        public void setAuditCode(String auditCode) {
            this.auditCode = auditCode;
        }

        public String getAuditCode() {
            return auditCode;
        }

        public void setDriverStatus(String driverStatus) {
            this.driverStatus = driverStatus;
        }

        public String getDriverStatus() {
            return driverStatus;
        }

        public void setAdvancePayment(String advancePayment) {
            this.advancePayment = advancePayment;
        }

        public String getAdvancePayment() {
            return advancePayment;
        }

        public void setAgentCertificateNo(String agentCertificateNo) {
            this.agentCertificateNo = agentCertificateNo;
        }

        public String getAgentCertificateNo() {
            return agentCertificateNo;
        }

        public void setAgentCertificateValidUntil(String agentCertificateValidUntil) {
            this.agentCertificateValidUntil = agentCertificateValidUntil;
        }

        public String getAgentCertificateValidUntil() {
            return agentCertificateValidUntil;
        }

        public void setAgentCertificatePhoto1(String agentCertificatePhoto1) {
            this.agentCertificatePhoto1 = agentCertificatePhoto1;
        }

        public String getAgentCertificatePhoto1() {
            return agentCertificatePhoto1;
        }

        public void setAgentCertificatePhoto2(String agentCertificatePhoto2) {
            this.agentCertificatePhoto2 = agentCertificatePhoto2;
        }

        public String getAgentCertificatePhoto2() {
            return agentCertificatePhoto2;
        }

        public void setAgentIdcard(String agentIdcard) {
            this.agentIdcard = agentIdcard;
        }

        public String getAgentIdcard() {
            return agentIdcard;
        }

        public void setAgentIdcardPhoto1(String agentIdcardPhoto1) {
            this.agentIdcardPhoto1 = agentIdcardPhoto1;
        }

        public String getAgentIdcardPhoto1() {
            return agentIdcardPhoto1;
        }

        public void setAgentIdcardPhoto2(String agentIdcardPhoto2) {
            this.agentIdcardPhoto2 = agentIdcardPhoto2;
        }

        public String getAgentIdcardPhoto2() {
            return agentIdcardPhoto2;
        }

        public void setAgentIdcardValidUntil(String agentIdcardValidUntil) {
            this.agentIdcardValidUntil = agentIdcardValidUntil;
        }

        public String getAgentIdcardValidUntil() {
            return agentIdcardValidUntil;
        }

        public void setAgentUserLogisticsRole(String agentUserLogisticsRole) {
            this.agentUserLogisticsRole = agentUserLogisticsRole;
        }

        public String getAgentUserLogisticsRole() {
            return agentUserLogisticsRole;
        }

        public void setCompanyProjectName(String companyProjectName) {
            this.companyProjectName = companyProjectName;
        }

        public String getCompanyProjectName() {
            return companyProjectName;
        }

        public void setShortPhone(String shortPhone) {
            this.shortPhone = shortPhone;
        }

        public String getShortPhone() {
            return shortPhone;
        }

        public void setIsDisplay(String isDisplay) {
            this.isDisplay = isDisplay;
        }

        public String getIsDisplay() {
            return isDisplay;
        }

        public void setProviceFrom(String proviceFrom) {
            this.proviceFrom = proviceFrom;
        }

        public String getProviceFrom() {
            return proviceFrom;
        }

        public void setCityFrom(String cityFrom) {
            this.cityFrom = cityFrom;
        }

        public String getCityFrom() {
            return cityFrom;
        }

        public void setCountryFrom(String countryFrom) {
            this.countryFrom = countryFrom;
        }

        public String getCountryFrom() {
            return countryFrom;
        }

        public void setLineCityFromCode(String lineCityFromCode) {
            this.lineCityFromCode = lineCityFromCode;
        }

        public String getLineCityFromCode() {
            return lineCityFromCode;
        }

        public void setProviceEnd(String proviceEnd) {
            this.proviceEnd = proviceEnd;
        }

        public String getProviceEnd() {
            return proviceEnd;
        }

        public void setCityEnd(String cityEnd) {
            this.cityEnd = cityEnd;
        }

        public String getCityEnd() {
            return cityEnd;
        }

        public void setCountryEnd(String countryEnd) {
            this.countryEnd = countryEnd;
        }

        public String getCountryEnd() {
            return countryEnd;
        }

        public void setLineCityEndCode(String lineCityEndCode) {
            this.lineCityEndCode = lineCityEndCode;
        }

        public String getLineCityEndCode() {
            return lineCityEndCode;
        }

        public void setBussinessPlatformSignCode(String bussinessPlatformSignCode) {
            this.bussinessPlatformSignCode = bussinessPlatformSignCode;
        }

        public String getBussinessPlatformSignCode() {
            return bussinessPlatformSignCode;
        }

        public void setCompanyBusinessLicenseNo(String companyBusinessLicenseNo) {
            this.companyBusinessLicenseNo = companyBusinessLicenseNo;
        }

        public String getCompanyBusinessLicenseNo() {
            return companyBusinessLicenseNo;
        }

        public void setDriverDid(String driverDid) {
            this.driverDid = driverDid;
        }

        public String getDriverDid() {
            return driverDid;
        }

        public void setPlatformDid(String platformDid) {
            this.platformDid = platformDid;
        }

        public String getPlatformDid() {
            return platformDid;
        }

        public void setCompanyDid(String companyDid) {
            this.companyDid = companyDid;
        }

        public String getCompanyDid() {
            return companyDid;
        }

        public void setCargoOrder(String cargoOrder) {
            this.cargoOrder = cargoOrder;
        }

        public String getCargoOrder() {
            return cargoOrder;
        }

        /**
         * Each of the qy and yd time setters writes only its own field.
         */
        public void setQyTime(String qyTime) {
            this.qyTime = qyTime;
        }

        public String getQyTime() {
            return qyTime;
        }

        public void setYdTime(String ydTime) {
            this.ydTime = ydTime;
        }

        public String getYdTime() {
            return ydTime;
        }

        public void setYdTimeNew(String ydTimeNew) {
            this.ydTimeNew = ydTimeNew;
        }

        public String getYdTimeNew() {
            return ydTimeNew;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSort() {
            return sort;
        }

        public void setStatisticalType(String statisticalType) {
            this.statisticalType = statisticalType;
        }

        public String getStatisticalType() {
            return statisticalType;
        }

        public void setCompanyIds(String companyIds) {
            this.companyIds = companyIds;
        }

        public String getCompanyIds() {
            return companyIds;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getOpenId() {
            return openId;
        }

        public void setRoyaltPayment(String royaltPayment) {
            this.royaltPayment = royaltPayment;
        }

        public String getRoyaltPayment() {
            return royaltPayment;
        }

        public void setThirdPartyInterfacePublicKey(String thirdPartyInterfacePublicKey) {
            this.thirdPartyInterfacePublicKey = thirdPartyInterfacePublicKey;
        }

        public String getThirdPartyInterfacePublicKey() {
            return thirdPartyInterfacePublicKey;
        }

        public void setPayVersion(String payVersion) {
            this.payVersion = payVersion;
        }

        public String getPayVersion() {
            return payVersion;
        }

        public void setCapitalTransferType(String capitalTransferType) {
            this.capitalTransferType = capitalTransferType;
        }

        public String getCapitalTransferType() {
            return capitalTransferType;
        }

        public void setCaptainName(String captainName) {
            this.captainName = captainName;
        }

        public String getCaptainName() {
            return captainName;
        }

        public void setCaptainId(String captainId) {
            this.captainId = captainId;
        }

        public String getCaptainId() {
            return captainId;
        }

        public void setFromCode(String fromCode) {
            this.fromCode = fromCode;
        }

        public String getFromCode() {
            return fromCode;
        }

        public void setEndCode(String endCode) {
            this.endCode = endCode;
        }

        public String getEndCode() {
            return endCode;
        }

        /**
         * Writes uploadDatas; uploadData is a separate field with its own setter.
         */
        public void setUploadDatas(String uploadDatas) {
            this.uploadDatas = uploadDatas;
        }

        public String getUploadDatas() {
            return uploadDatas;
        }

        public void setCaptainIdcard(String captainIdcard) {
            this.captainIdcard = captainIdcard;
        }

        public String getCaptainIdcard() {
            return captainIdcard;
        }

        public void setCaptainPhone(String captainPhone) {
            this.captainPhone = captainPhone;
        }

        public String getCaptainPhone() {
            return captainPhone;
        }

        public void setIfCaptain(String ifCaptain) {
            this.ifCaptain = ifCaptain;
        }

        public String getIfCaptain() {
            return ifCaptain;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCname() {
            return cname;
        }

        public void setCphone(String cphone) {
            this.cphone = cphone;
        }

        public String getCphone() {
            return cphone;
        }

        /**
         * Last accessor pair in Data: order is a plain String with no link to orderCode,
         * orderCodeStr or cargoOrder.
         */
        public void setOrder(String order) {
            this.order = order;
        }

        /**
         * Returns null until setOrder has been called.
         */
        public String getOrder() {
            return order;
        }
    }
}
