/*
 * Holds one response envelope whose code, msg and count are kept as text and whose data is a
 * single nested Data record. Data in turn holds two lists of nested records, Cars and Manager.
 * Both are non-static inner classes, so a Data can only be made through an enclosing
 * SelectGoodSourceBean and a Cars or Manager only through an enclosing Data. Every member is a
 * plain field with a setter that stores its argument and a getter that returns it unchanged. No
 * method reads or writes any other field, so setters and getters can be called in any order and
 * nothing is derived or checked.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Unlike SourceDetailBean this envelope does not implement Serializable, so neither it nor its
 * Data can be written with Java object serialization as declared.
 */
public class SelectGoodSourceBean {
    private String code;
    private String msg;
    /**
     * The count is held as a String, not a number, so a caller wanting arithmetic must parse it
     * and handle null when it was never set.
     */
    private String count;
    /**
     * Holds a single Data object rather than a list; it is null until setData is called, so
     * callers of getData must check for null before reading nested fields.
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
     * Data is a non-static inner class and so keeps a hidden reference to its enclosing
     * SelectGoodSourceBean. Code that builds one by hand must write bean.new Data(), and the Data
     * keeps that bean reachable for as long as it lives.
     */
    public class Data {
        private String vehicleNumber;
        private String currentCarriageUnitPrice;
        private String fromName;
        private String capitalTransferType;
        /**
         * The int identifiers here (enduserId, projectId, goodsSourceInfoId, companyId) default to
         * 0 when never set, so a value of 0 cannot be told apart from a missing one.
         */
        private int enduserId;
        private String carrierId;
        private String goodsName;
        private int projectId;
        /**
         * Null until setManager is called. getManager returns the stored list itself, not a copy,
         * so adding to or clearing the returned list changes this Data.
         */
        private List<Manager> manager;
        /**
         * Weights and prices in Data are Strings; nothing here parses or validates them. A caller
         * doing Double.parseDouble on a value such as "30.5" gets 30.5, but must guard against
         * null and non-numeric text.
         */
        private String estimateGoodsWeight;
        private int goodsSourceInfoId;
        private String companyName;
        private String realName;
        private List<Cars> cars;
        private int companyId;
        /**
         * This one boolean is read by two getters, isBusinessAssist and getBusinessAssist, which
         * both return this same field and default to false.
         */
        private boolean businessAssist;
        private String phone;
        private String endName;
        private String payMethod;
        private String idcard;
        private String idcardStatus;
        private String carriagePriceUnit;
        private String lineType;
        private String rate;

        private String piccFreightInsurance;

        public String getCityFromCode() {
            return cityFromCode;
        }

        public void setCityFromCode(String cityFromCode) {
            this.cityFromCode = cityFromCode;
        }

        public String getCityEndCode() {
            return cityEndCode;
        }

        public void setCityEndCode(String cityEndCode) {
            this.cityEndCode = cityEndCode;
        }

        /**
         * City codes are separate from the fromName and endName text fields; nothing keeps the two
         * in step, so setting one does not update the other.
         */
        private String cityFromCode;
        private String cityEndCode;

        public boolean isThirdPartySource() {
            return thirdPartySource;
        }

        public void setThirdPartySource(boolean thirdPartySource) {
            this.thirdPartySource = thirdPartySource;
        }

        /**
         * Defaults to false until setThirdPartySource is called.
         */
        private boolean thirdPartySource;



        public String getFromCoordinates() {
            return fromCoordinates;
        }

        public void setFromCoordinates(String fromCoordinates) {
            this.fromCoordinates = fromCoordinates;
        }

        public String getEndCoordinates() {
            return endCoordinates;
        }

        public void setEndCoordinates(String endCoordinates) {
            this.endCoordinates = endCoordinates;
        }

        /**
         * Each endpoint's coordinates are one String; no method here splits or checks them, so any
         * format rule lives with the caller.
         */
        private String fromCoordinates;
        private String endCoordinates;



        public String getIdcardStatus() {
            return idcardStatus;
        }

        public void setIdcardStatus(String idcardStatus) {
            this.idcardStatus = idcardStatus;
        }

        public String getPiccFreightInsurance() {
            return piccFreightInsurance;
        }

        public void setPiccFreightInsurance(String piccFreightInsurance) {
            this.piccFreightInsurance = piccFreightInsurance;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public void setGoodsUnitPrice(String goodsUnitPrice) {
            this.goodsUnitPrice = goodsUnitPrice;
        }

        /**
         * goodsUnitPrice is independent of currentCarriageUnitPrice and carriagePriceUnit; no
         * method combines them into a total.
         */
        private String goodsUnitPrice;
        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        private String carrierName;

        public String getCarStatus() {
            return carStatus;
        }

        public void setCarStatus(String carStatus) {
            this.carStatus = carStatus;
        }

        /**
         * This carStatus belongs to Data and is a different field from the carStatus of each Cars
         * entry; setting one leaves the other unchanged.
         */
        private String carStatus;

        public String getDriverStatus() {
            return driverStatus;
        }

        public void setDriverStatus(String driverStatus) {
            this.driverStatus = driverStatus;
        }

        private String driverStatus;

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

        private String insuredGoodsType;
        private String insuranceMethod;

        public String getLineType() {
            return lineType;
        }

        public void setLineType(String lineType) {
            this.lineType = lineType;
        }

        public String getCarriagePriceUnit() {
            return carriagePriceUnit;
        }

        public void setCarriagePriceUnit(String carriagePriceUnit) {
            this.carriagePriceUnit = carriagePriceUnit;
        }

        /**
         * grossWeight, primaryWeight and estimateGoodsWeight are three independent Strings; none
         * is computed from another here.
         */
        private String grossWeight;

        public String getGrossWeight() {
            return grossWeight;
        }

        public void setGrossWeight(String grossWeight) {
            this.grossWeight = grossWeight;
        }

        public boolean isSignContract() {
            return signContract;
        }

        public void setSignContract(boolean signContract) {
            this.signContract = signContract;
        }

        /**
         * Defaults to false until setSignContract is called.
         */
        private boolean signContract;

        public int getEndDriverId() {
            return endDriverId;
        }

        public void setEndDriverId(int endDriverId) {
            this.endDriverId = endDriverId;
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

        public String getSignUserId() {
            return signUserId;
        }

        public void setSignUserId(String signUserId) {
            this.signUserId = signUserId;
        }

        public String getEndDriverSealImage() {
            return endDriverSealImage;
        }

        public void setEndDriverSealImage(String endDriverSealImage) {
            this.endDriverSealImage = endDriverSealImage;
        }

        /**
         * endDriverId is an int that defaults to 0, while the related signing fields below it are
         * Strings that default to null.
         */
        private int endDriverId;
        private String endDriverSignStatus;
        private String endDriverSignStatusStr;
        private String signUserId;
        private String endDriverSealImage;

        public boolean isIfRelClient() {
            return ifRelClient;
        }

        public void setIfRelClient(boolean ifRelClient) {
            this.ifRelClient = ifRelClient;
        }

        public boolean isIfRelEntrust() {
            return ifRelEntrust;
        }

        public void setIfRelEntrust(boolean ifRelEntrust) {
            this.ifRelEntrust = ifRelEntrust;
        }

        public String getLineGoodsRelId() {
            return lineGoodsRelId;
        }

        public void setLineGoodsRelId(String lineGoodsRelId) {
            this.lineGoodsRelId = lineGoodsRelId;
        }

        /**
         * Both relationship flags default to false, and lineGoodsRelId is a String id, unlike the
         * int ids declared at the top of Data.
         */
        private boolean ifRelClient;
        private boolean ifRelEntrust;
        private String lineGoodsRelId;
        public String getCaptainName() {
            return captainName;
        }

        public void setCaptainName(String captainName) {
            this.captainName = captainName;
        }

        public String getCaptainId() {
            return captainId;
        }

        public void setCaptainId(String captainId) {
            this.captainId = captainId;
        }

        public String getCaptainIdcard() {
            return captainIdcard;
        }

        public void setCaptainIdcard(String captainIdcard) {
            this.captainIdcard = captainIdcard;
        }

        public String getCaptainPhone() {
            return captainPhone;
        }

        public void setCaptainPhone(String captainPhone) {
            this.captainPhone = captainPhone;
        }

        public String getPrimaryWeight() {
            return primaryWeight;
        }

        public void setPrimaryWeight(String primaryWeight) {
            this.primaryWeight = primaryWeight;
        }

        /**
         * All captain fields, including captainId, are Strings and stay null until set.
         */
        private String captainName;
        private String captainId;
        private String captainIdcard;
        private String captainPhone;
        private String primaryWeight;
        private String companyClient;
        private String companyEntrust;

        public String getCompanyClient() {
            return companyClient;
        }

        public void setCompanyClient(String companyClient) {
            this.companyClient = companyClient;
        }

        public String getCompanyEntrust() {
            return companyEntrust;
        }

        public void setCompanyEntrust(String companyEntrust) {
            this.companyEntrust = companyEntrust;
        }

        public String getRandom() {
            return random;
        }

        public void setRandom(String random) {
            this.random = random;
        }

        private String random;

        /**
         * Returns the same field as getBusinessAssist; either accessor name reads one shared
         * value.
         */
        public boolean isBusinessAssist() {
            return businessAssist;
        }

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list are visible through getManager.
         */
        public void setManager(List<Manager> manager) {
            this.manager = manager;
        }
        public List<Manager> getManager() {
            return this.manager;
        }
        public void setEstimateGoodsWeight(String estimateGoodsWeight) {
            this.estimateGoodsWeight = estimateGoodsWeight;
        }
        public String getEstimateGoodsWeight() {
            return this.estimateGoodsWeight;
        }
        public void setGoodsSourceInfoId(int goodsSourceInfoId) {
            this.goodsSourceInfoId = goodsSourceInfoId;
        }
        public int getGoodsSourceInfoId() {
            return this.goodsSourceInfoId;
        }
        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
        public String getCompanyName() {
            return this.companyName;
        }
        public void setRealName(String realName) {
            this.realName = realName;
        }
        public String getRealName() {
            return this.realName;
        }
        /**
         * Stores the caller's list reference directly; getCars returns that same list, which is
         * null if never set.
         */
        public void setCars(List<Cars> cars) {
            this.cars = cars;
        }
        public List<Cars> getCars() {
            return this.cars;
        }
        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }
        public int getCompanyId() {
            return this.companyId;
        }
        public void setBusinessAssist(boolean businessAssist) {
            this.businessAssist = businessAssist;
        }
        /**
         * Second accessor for businessAssist; returns exactly what isBusinessAssist returns.
         */
        public boolean getBusinessAssist() {
            return this.businessAssist;
        }
        public void setPhone(String phone) {
            this.phone = phone;
        }
        public String getPhone() {
            return this.phone;
        }
        public void setEndName(String endName) {
            this.endName = endName;
        }
        public String getEndName() {
            return this.endName;
        }
        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }
        public String getPayMethod() {
            return this.payMethod;
        }
        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }
        public String getIdcard() {
            return this.idcard;
        }
        public void setCurrentCarriageUnitPrice(String currentCarriageUnitPrice) {
            this.currentCarriageUnitPrice = currentCarriageUnitPrice;
        }
        public String getCurrentCarriageUnitPrice() {
            return this.currentCarriageUnitPrice;
        }
        public void setFromName(String fromName) {
            this.fromName = fromName;
        }
        public String getFromName() {
            return this.fromName;
        }
        public void setCapitalTransferType(String capitalTransferType) {
            this.capitalTransferType = capitalTransferType;
        }
        public String getCapitalTransferType() {
            return this.capitalTransferType;
        }
        public void setEnduserId(int enduserId) {
            this.enduserId = enduserId;
        }
        public int getEnduserId() {
            return this.enduserId;
        }
        public void setCarrierId(String carrierId) {
            this.carrierId = carrierId;
        }
        public String getCarrierId() {
            return this.carrierId;
        }
        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
        public String getGoodsName() {
            return this.goodsName;
        }
        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }
        public int getProjectId() {
            return this.projectId;
        }
        /**
         * Cars is a non-static inner class of Data, so a Cars instance must be created as data.new
         * Cars() and keeps its enclosing Data reachable. Its vehicleNumber and carStatus are
         * separate from the same-named fields on Data.
         */
        public class Cars {
            /**
             * The int ids in Cars (endcarId, enduserCarRelId, endCarOwnerId) default to 0 when
             * never set.
             */
            private int endcarId;
            private String vehicleNumber;
            private String userCarRelationType;
            private String phoneRel;
            private String realNameRel;
            private String idCardRel;
            private int enduserCarRelId;

            public String getCarInsuranceStatus() {
                return carInsuranceStatus;
            }

            public void setCarInsuranceStatus(String carInsuranceStatus) {
                this.carInsuranceStatus = carInsuranceStatus;
            }

            /**
             * Text status with no set of allowed values enforced here; null until set.
             */
            private String carInsuranceStatus;

            public String getCarStatus() {
                return carStatus;
            }

            public void setCarStatus(String carStatus) {
                this.carStatus = carStatus;
            }

            private String carStatus;

            /**
             * Declared after several accessors; field order has no effect on behaviour. Defaults
             * to 0.
             */
            private int endCarOwnerId;
            public void setEndcarId(int endcarId) {
                this.endcarId = endcarId;
            }
            public int getEndcarId() {
                return this.endcarId;
            }
            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }
            public String getVehicleNumber() {
                return this.vehicleNumber;
            }
            public void setUserCarRelationType(String userCarRelationType) {
                this.userCarRelationType = userCarRelationType;
            }
            public String getUserCarRelationType() {
                return this.userCarRelationType;
            }
            public void setPhoneRel(String phoneRel) {
                this.phoneRel = phoneRel;
            }
            public String getPhoneRel() {
                return this.phoneRel;
            }
            public void setRealNameRel(String realNameRel) {
                this.realNameRel = realNameRel;
            }
            public String getRealNameRel() {
                return this.realNameRel;
            }
            public void setIdCardRel(String idCardRel) {
                this.idCardRel = idCardRel;
            }
            public String getIdCardRel() {
                return this.idCardRel;
            }
            public void setEnduserCarRelId(int enduserCarRelId) {
                this.enduserCarRelId = enduserCarRelId;
            }
            public int getEnduserCarRelId() {
                return this.enduserCarRelId;
            }
            public void setEndCarOwnerId(int endCarOwnerId) {
                this.endCarOwnerId = endCarOwnerId;
            }
            public int getEndCarOwnerId() {
                return this.endCarOwnerId;
            }

        }
        /**
         * Manager is a non-static inner class of Data, created as data.new Manager(); each entry
         * in the Data manager list is one of these.
         */
        public class Manager {
            /**
             * Defaults to 0 when never set, so 0 cannot be told apart from a missing id.
             */
            private int endAgentId;
            private String endAgentName;
            private String endAgentPhone;
            private String endAgentIdCard;
            public void setEndAgentId(int endAgentId) {
                this.endAgentId = endAgentId;
            }
            public int getEndAgentId() {
                return this.endAgentId;
            }
            public void setEndAgentName(String endAgentName) {
                this.endAgentName = endAgentName;
            }
            public String getEndAgentName() {
                return this.endAgentName;
            }
            public void setEndAgentPhone(String endAgentPhone) {
                this.endAgentPhone = endAgentPhone;
            }
            public String getEndAgentPhone() {
                return this.endAgentPhone;
            }
            public void setEndAgentIdCard(String endAgentIdCard) {
                this.endAgentIdCard = endAgentIdCard;
            }
            public String getEndAgentIdCard() {
                return this.endAgentIdCard;
            }
        }
    }
}
