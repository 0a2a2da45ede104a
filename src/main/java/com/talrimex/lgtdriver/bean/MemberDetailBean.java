/*
 * Holds a status code, a message, a count and one nested data payload as plain mutable fields,
 * with one getter and one setter per field. The payload groups a car owner record, a car, a member
 * record, an account and two lists of card records. Each of these is a nested class of its own.
 * Nothing is computed or validated: each setter stores exactly the value or reference it is given,
 * and the matching getter returns it unchanged, so a field never set reads as null, 0 or false by
 * its type. Every nested type is a non-static inner class, so objects must be built outer first: a
 * MemberDetailBean before its Data, and a Data before any CarOwner, Car, Member, Account or card
 * object.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * The top level of the tree: code, msg and count are kept as strings exactly as set, and data
 * carries the payload. This class overrides neither equals nor hashCode, and neither does any
 * nested class here. Two instances with identical field values therefore still compare unequal and
 * count as separate keys in a HashSet or HashMap.
 */
public class MemberDetailBean {

    /**
     * Stored as a String, not a number, so a status check must use equals, not ==. For example,
     * expected.equals(getCode()) returns false when code is null, while getCode().equals(expected)
     * throws NullPointerException in that case.
     */
    private String code;
    private String msg;
    /**
     * The count is a String too, so arithmetic needs a parse first: Integer.parseInt("3") gives 3,
     * while null or text such as "3.0" makes parseInt throw NumberFormatException.
     */
    private String count;
    /**
     * Null until setData is called. Every path into the nested records goes through this
     * reference, so readers should check getData() first.
     */
    private Data data;

    public void setCode(String code) {
        this.code = code;
    }
    public String getCode() {
        return code;
    }

    /**
     * The message is kept as given, with no trimming and no null replacement, so code that
     * displays getMsg() has to handle null itself.
     */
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
     * Stores the reference as given, without copying. Data is an inner class, so the object passed
     * in keeps a hidden link to whichever MemberDetailBean created it. Setting a Data built by
     * another bean here does not change that link, and that other bean then stays reachable as
     * long as this Data does.
     */
    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }

    /**
     * A non-static inner class: an instance can only be made through an existing outer bean, as
     * bean.new Data(), and it holds an implicit reference to that bean. A bare new Data() compiles
     * only where an enclosing MemberDetailBean instance is in scope.
     */
    public class Data {

        /**
         * These single-valued parts of the payload are independent of each other. Each is null
         * until its own setter runs, so a car owner may be present while car or member is still
         * null.
         */
        private CarOwner carOwner;
        private Car car;
        private Member member;
        /**
         * The two card collections are lists rather than single objects. A null list and an empty
         * list are different states here, because nothing replaces null with an empty list. Code
         * that iterates should treat null as no cards.
         */
        private List<CarOwnerCard> carOwnerCard;
        private List<DriverCard> driverCard;
        /**
         * Account is the one nested type whose enable flag is a boolean; CarOwner and Member keep
         * enable as a String.
         */
        private Account account;

        public void setCarOwner(CarOwner carOwner) {
            this.carOwner = carOwner;
        }
        /**
         * Returns null until setCarOwner has been called, so a chain such as
         * getData().getCarOwner().getPhone() throws NullPointerException at the first null link.
         */
        public CarOwner getCarOwner() {
            return carOwner;
        }

        public void setCar(Car car) {
            this.car = car;
        }
        public Car getCar() {
            return car;
        }

        public void setMember(Member member) {
            this.member = member;
        }
        public Member getMember() {
            return member;
        }

        /**
         * Keeps the caller's list object itself. Elements added or removed later through the
         * caller's reference show up through getCarOwnerCard, and the reverse also holds.
         */
        public void setCarOwnerCard(List<CarOwnerCard> carOwnerCard) {
            this.carOwnerCard = carOwnerCard;
        }
        /**
         * Returns the stored list directly, so a caller that modifies the returned list changes
         * the state of this Data.
         */
        public List<CarOwnerCard> getCarOwnerCard() {
            return carOwnerCard;
        }

        /**
         * Same contract as setCarOwnerCard: the list reference is kept and its elements are not
         * copied.
         */
        public void setDriverCard(List<DriverCard> driverCard) {
            this.driverCard = driverCard;
        }
        public List<DriverCard> getDriverCard() {
            return driverCard;
        }

        public void setAccount(Account account) {
            this.account = account;
        }
        public Account getAccount() {
            return account;
        }
        /**
         * Nested inside Data, so creating one needs a Data instance, as data.new CarOwner(), and
         * the object keeps that Data, and through it the outer bean, reachable. The fields fall
         * into groups: card identifiers, personal identity, an identity certificate with its
         * validity window and photos, a driving licence with its window and photos, free-form
         * params, audit state, and create and update bookkeeping. No setter touches any field but
         * its own or checks its input.
         */
        public class CarOwner {

            /**
             * All of these are Strings, including times and flags, so no date or boolean format is
             * enforced. A value is returned exactly as it was set, and compareTo on two of them
             * orders by characters, not by date.
             */
            private String cardNo;
            private String cardOwnerIdcard;
            private String cardOwner;
            private String phone;
            private String certificateNo;
            private String certificateCategoryCode;
            private String certificateCategoryName;
            /**
             * First issue, valid beginning and valid until are three separate strings. Nothing
             * here ensures that the beginning precedes the end or that the first issue is the
             * earliest, so any such check belongs to the code that reads them.
             */
            private String certificateFirstIssueTime;
            private String certificateValidBeginning;
            private String certificateValidUntil;
            private String certificateIssueUnit;
            /**
             * Photo and document slots come in numbered pairs, and each slot is set and read on
             * its own. A record can therefore have slot 2 filled while slot 1 is still null.
             */
            private String certificatePhoto1;
            private String certificatePhoto2;
            private String approveDrivingType;
            private String drivingLicencesFirstIssueTime;
            private String drivingLicencesValidBeginning;
            private String drivingLicencesValidUntil;
            /**
             * Only CarOwner has certificateType; Member carries the same neighbouring certificate
             * fields but not this one. Code that copies values between the two classes must handle
             * this field separately.
             */
            private String certificateType;
            private String drivingLicencesCode;
            private String drivingLicencesIssueUnit;
            private String drivingLicencesPhoto1;
            private String drivingLicencesPhoto2;
            private String otherPhoto1;
            private String otherPhoto2;
            private String remark;
            /**
             * The four params are untyped extra strings, and this class gives them no meaning;
             * they are stored and returned unchanged.
             */
            private String param1;
            private String param2;
            private String param3;
            private String param4;
            private String workflowId;
            /**
             * Audit status, opinion and time are separate strings with no link enforced between
             * them. For example, an opinion can be set while the status stays null.
             */
            private String auditStatus;
            private String auditOpinion;
            private String auditTime;
            private String createUser;
            private String createTime;
            private String updateUser;
            private String updateTime;
            /**
             * The enable flag is a String here, while Account keeps enable as a boolean. A reader
             * testing it here must compare text instead of reading a flag.
             */
            private String enable;
            private String drivingLicencesRecord;
            private String ifOnlineSign;
            private String issuer;
            private String serialNumber;
            private String beginTime;
            private String endTime;
            private String certificateDoc1;
            private String certificateDoc2;

            /**
             * A primitive int, so an accountId that was never set reads as 0 and cannot be told
             * apart from an explicit 0. Account stores its accountId as a String, so matching the
             * two needs a conversion: String.valueOf(3) gives "3" for comparison with
             * Account.getAccountId().
             */
            private int accountId;
            private String driverStatus;
            /**
             * The id is an int in CarOwner but a String in Member, so the two cannot be compared
             * directly. Integer.parseInt on Member's "15" gives 15, and a null or non-numeric id
             * makes parseInt throw NumberFormatException.
             */
            private int id;
            /**
             * These identity fields repeat what Member holds. The two classes share no supertype,
             * so the same value has to be set on each object separately.
             */
            private String realName;
            private String shortName;
            private String orgName;
            private String userLogisticsRole;
            private String idcard;
            private String idcardValidBeginning;
            private String idcardValidUntil;
            private String idcardPhoto1;
            private String idcardPhoto2;

            public String getCertificateType() {
                return certificateType;
            }

            public void setCertificateType(String certificateType) {
                this.certificateType = certificateType;
            }

            public int getAccountId() {
                return accountId;
            }

            /**
             * Takes an int, so a caller holding the id as text must convert it first. No range
             * check is made, and negative values are stored as given.
             */
            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public void setDriverStatus(String driverStatus) {
                this.driverStatus = driverStatus;
            }
            public String getDriverStatus() {
                return driverStatus;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }
            public String getCardNo() {
                return cardNo;
            }

            public void setCardOwnerIdcard(String cardOwnerIdcard) {
                this.cardOwnerIdcard = cardOwnerIdcard;
            }
            public String getCardOwnerIdcard() {
                return cardOwnerIdcard;
            }

            public void setCardOwner(String cardOwner) {
                this.cardOwner = cardOwner;
            }
            public String getCardOwner() {
                return cardOwner;
            }

            /**
             * Stores the primitive id. If a caller passes a boxed Integer that is null, unboxing
             * throws NullPointerException before this method body runs.
             */
            public void setId(int id) {
                this.id = id;
            }
            public int getId() {
                return id;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
            public String getRealName() {
                return realName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }
            public String getShortName() {
                return shortName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }
            public String getOrgName() {
                return orgName;
            }

            public void setUserLogisticsRole(String userLogisticsRole) {
                this.userLogisticsRole = userLogisticsRole;
            }
            public String getUserLogisticsRole() {
                return userLogisticsRole;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }
            public String getIdcard() {
                return idcard;
            }

            /**
             * Setting the beginning neither clears nor checks the until value. Replacing an
             * identity card's dates means calling both setters; otherwise the old until value
             * remains.
             */
            public void setIdcardValidBeginning(String idcardValidBeginning) {
                this.idcardValidBeginning = idcardValidBeginning;
            }
            public String getIdcardValidBeginning() {
                return idcardValidBeginning;
            }

            public void setIdcardValidUntil(String idcardValidUntil) {
                this.idcardValidUntil = idcardValidUntil;
            }
            public String getIdcardValidUntil() {
                return idcardValidUntil;
            }

            public void setIdcardPhoto1(String idcardPhoto1) {
                this.idcardPhoto1 = idcardPhoto1;
            }
            public String getIdcardPhoto1() {
                return idcardPhoto1;
            }

            public void setIdcardPhoto2(String idcardPhoto2) {
                this.idcardPhoto2 = idcardPhoto2;
            }
            public String getIdcardPhoto2() {
                return idcardPhoto2;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
            public String getPhone() {
                return phone;
            }

            public void setCertificateNo(String certificateNo) {
                this.certificateNo = certificateNo;
            }
            public String getCertificateNo() {
                return certificateNo;
            }

            public void setCertificateCategoryCode(String certificateCategoryCode) {
                this.certificateCategoryCode = certificateCategoryCode;
            }
            public String getCertificateCategoryCode() {
                return certificateCategoryCode;
            }

            public void setCertificateCategoryName(String certificateCategoryName) {
                this.certificateCategoryName = certificateCategoryName;
            }
            public String getCertificateCategoryName() {
                return certificateCategoryName;
            }

            public void setCertificateFirstIssueTime(String certificateFirstIssueTime) {
                this.certificateFirstIssueTime = certificateFirstIssueTime;
            }
            public String getCertificateFirstIssueTime() {
                return certificateFirstIssueTime;
            }

            /**
             * As with the identity card, each end of the certificate validity window is replaced
             * on its own. Nothing compares the two, so a beginning later than the until value is
             * stored as given.
             */
            public void setCertificateValidBeginning(String certificateValidBeginning) {
                this.certificateValidBeginning = certificateValidBeginning;
            }
            public String getCertificateValidBeginning() {
                return certificateValidBeginning;
            }

            public void setCertificateValidUntil(String certificateValidUntil) {
                this.certificateValidUntil = certificateValidUntil;
            }
            public String getCertificateValidUntil() {
                return certificateValidUntil;
            }

            public void setCertificateIssueUnit(String certificateIssueUnit) {
                this.certificateIssueUnit = certificateIssueUnit;
            }
            public String getCertificateIssueUnit() {
                return certificateIssueUnit;
            }

            public void setCertificatePhoto1(String certificatePhoto1) {
                this.certificatePhoto1 = certificatePhoto1;
            }
            public String getCertificatePhoto1() {
                return certificatePhoto1;
            }

            public void setCertificatePhoto2(String certificatePhoto2) {
                this.certificatePhoto2 = certificatePhoto2;
            }
            public String getCertificatePhoto2() {
                return certificatePhoto2;
            }

            public void setApproveDrivingType(String approveDrivingType) {
                this.approveDrivingType = approveDrivingType;
            }
            public String getApproveDrivingType() {
                return approveDrivingType;
            }

            public void setDrivingLicencesFirstIssueTime(String drivingLicencesFirstIssueTime) {
                this.drivingLicencesFirstIssueTime = drivingLicencesFirstIssueTime;
            }
            public String getDrivingLicencesFirstIssueTime() {
                return drivingLicencesFirstIssueTime;
            }

            /**
             * The driving licence has its own validity window, separate from the certificate
             * window, and updating one leaves the other untouched.
             */
            public void setDrivingLicencesValidBeginning(String drivingLicencesValidBeginning) {
                this.drivingLicencesValidBeginning = drivingLicencesValidBeginning;
            }
            public String getDrivingLicencesValidBeginning() {
                return drivingLicencesValidBeginning;
            }

            public void setDrivingLicencesValidUntil(String drivingLicencesValidUntil) {
                this.drivingLicencesValidUntil = drivingLicencesValidUntil;
            }
            public String getDrivingLicencesValidUntil() {
                return drivingLicencesValidUntil;
            }

            public void setDrivingLicencesCode(String drivingLicencesCode) {
                this.drivingLicencesCode = drivingLicencesCode;
            }
            public String getDrivingLicencesCode() {
                return drivingLicencesCode;
            }

            public void setDrivingLicencesIssueUnit(String drivingLicencesIssueUnit) {
                this.drivingLicencesIssueUnit = drivingLicencesIssueUnit;
            }
            public String getDrivingLicencesIssueUnit() {
                return drivingLicencesIssueUnit;
            }

            public void setDrivingLicencesPhoto1(String drivingLicencesPhoto1) {
                this.drivingLicencesPhoto1 = drivingLicencesPhoto1;
            }
            public String getDrivingLicencesPhoto1() {
                return drivingLicencesPhoto1;
            }

            public void setDrivingLicencesPhoto2(String drivingLicencesPhoto2) {
                this.drivingLicencesPhoto2 = drivingLicencesPhoto2;
            }
            public String getDrivingLicencesPhoto2() {
                return drivingLicencesPhoto2;
            }

            public void setOtherPhoto1(String otherPhoto1) {
                this.otherPhoto1 = otherPhoto1;
            }
            public String getOtherPhoto1() {
                return otherPhoto1;
            }

            public void setOtherPhoto2(String otherPhoto2) {
                this.otherPhoto2 = otherPhoto2;
            }
            public String getOtherPhoto2() {
                return otherPhoto2;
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

            public void setWorkflowId(String workflowId) {
                this.workflowId = workflowId;
            }
            public String getWorkflowId() {
                return workflowId;
            }

            /**
             * The audit status is free text. Code that branches on it should compare with equals
             * and expect null when it was never set.
             */
            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }
            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditOpinion(String auditOpinion) {
                this.auditOpinion = auditOpinion;
            }
            public String getAuditOpinion() {
                return auditOpinion;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }
            public String getAuditTime() {
                return auditTime;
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

            public void setEnable(String enable) {
                this.enable = enable;
            }
            public String getEnable() {
                return enable;
            }

            public void setDrivingLicencesRecord(String drivingLicencesRecord) {
                this.drivingLicencesRecord = drivingLicencesRecord;
            }
            public String getDrivingLicencesRecord() {
                return drivingLicencesRecord;
            }

            public void setIfOnlineSign(String ifOnlineSign) {
                this.ifOnlineSign = ifOnlineSign;
            }
            public String getIfOnlineSign() {
                return ifOnlineSign;
            }

            public void setIssuer(String issuer) {
                this.issuer = issuer;
            }
            public String getIssuer() {
                return issuer;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }
            public String getSerialNumber() {
                return serialNumber;
            }

            /**
             * The begin and end times are stored separately with no ordering check, in the same
             * way as the validity windows above.
             */
            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }
            public String getBeginTime() {
                return beginTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
            public String getEndTime() {
                return endTime;
            }

            /**
             * Document slots follow the same numbered-pair pattern as the photo slots: each slot
             * is independent and may be null while the other is set.
             */
            public void setCertificateDoc1(String certificateDoc1) {
                this.certificateDoc1 = certificateDoc1;
            }
            public String getCertificateDoc1() {
                return certificateDoc1;
            }

            public void setCertificateDoc2(String certificateDoc2) {
                this.certificateDoc2 = certificateDoc2;
            }
            public String getCertificateDoc2() {
                return certificateDoc2;
            }
        }

        /**
         * The vehicle part of the payload, also created through a Data instance, as data.new
         * Car(). Its photo and audit fields share names with fields in CarOwner and Member but are
         * separate storage. Setting the car's auditStatus, for example, leaves the owner's
         * auditStatus unchanged.
         */
        public class Car {

            /**
             * The car status and the audit status are distinct strings, and nothing keeps them
             * consistent with each other.
             */
            private String carStatus;
            private String vehicleNumber;
            private String roadTransportCertificateNumber;
            /**
             * Car keeps its own pair of driving licence photo slots, apart from the pairs of the
             * same name in CarOwner and Member.
             */
            private String drivingLicencesPhoto1;
            private String drivingLicencesPhoto2;
            /**
             * The road transport licence photos form one more numbered pair, set and read
             * independently like the others.
             */
            private String roadTransportOperationLicensePhoto1;
            private String roadTransportOperationLicensePhoto2;
            private String auditStatus;
            private String auditOpinion;

            public void setCarStatus(String carStatus) {
                this.carStatus = carStatus;
            }
            public String getCarStatus() {
                return carStatus;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }
            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
                this.roadTransportCertificateNumber = roadTransportCertificateNumber;
            }
            public String getRoadTransportCertificateNumber() {
                return roadTransportCertificateNumber;
            }

            public void setDrivingLicencesPhoto1(String drivingLicencesPhoto1) {
                this.drivingLicencesPhoto1 = drivingLicencesPhoto1;
            }
            public String getDrivingLicencesPhoto1() {
                return drivingLicencesPhoto1;
            }

            public void setDrivingLicencesPhoto2(String drivingLicencesPhoto2) {
                this.drivingLicencesPhoto2 = drivingLicencesPhoto2;
            }
            public String getDrivingLicencesPhoto2() {
                return drivingLicencesPhoto2;
            }

            public void setRoadTransportOperationLicensePhoto1(String roadTransportOperationLicensePhoto1) {
                this.roadTransportOperationLicensePhoto1 = roadTransportOperationLicensePhoto1;
            }
            public String getRoadTransportOperationLicensePhoto1() {
                return roadTransportOperationLicensePhoto1;
            }

            public void setRoadTransportOperationLicensePhoto2(String roadTransportOperationLicensePhoto2) {
                this.roadTransportOperationLicensePhoto2 = roadTransportOperationLicensePhoto2;
            }
            public String getRoadTransportOperationLicensePhoto2() {
                return roadTransportOperationLicensePhoto2;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }
            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditOpinion(String auditOpinion) {
                this.auditOpinion = auditOpinion;
            }
            public String getAuditOpinion() {
                return auditOpinion;
            }
        }

        /**
         * Follows the same creation rule as its siblings, as data.new Member(). Its fields mirror
         * CarOwner's almost one for one, but id is a String instead of an int and there is no
         * certificateType. The two are unrelated types, so one cannot be passed where the other is
         * expected, and values move between them only by copying field by field.
         */
        public class Member {

            /**
             * A primitive int as in CarOwner, so it reads 0 when never set.
             */
            private int accountId;
            private String driverStatus;

            private String cardNo;
            private String cardOwnerIdcard;
            private String cardOwner;
            /**
             * A String here, so an unset id reads as null, whereas CarOwner's int id reads 0.
             */
            private String id;
            private String realName;
            private String shortName;
            private String orgName;
            private String userLogisticsRole;
            private String idcard;
            private String idcardValidBeginning;
            private String idcardValidUntil;
            private String idcardPhoto1;
            private String idcardPhoto2;
            private String phone;
            private String certificateNo;
            private String certificateCategoryCode;
            private String certificateCategoryName;
            private String certificateFirstIssueTime;
            private String certificateValidBeginning;
            private String certificateValidUntil;
            private String certificateIssueUnit;
            private String certificatePhoto1;
            private String certificatePhoto2;
            private String approveDrivingType;
            private String drivingLicencesFirstIssueTime;
            private String drivingLicencesValidBeginning;
            private String drivingLicencesValidUntil;
            private String drivingLicencesCode;
            private String drivingLicencesIssueUnit;
            private String drivingLicencesPhoto1;
            private String drivingLicencesPhoto2;
            private String otherPhoto1;
            private String otherPhoto2;
            private String remark;
            private String param1;
            private String param2;
            private String param3;
            private String param4;
            private String workflowId;
            private String auditStatus;
            private String auditOpinion;
            private String auditTime;
            private String createUser;
            private String createTime;
            private String updateUser;
            private String updateTime;
            /**
             * The enable flag is text here as in CarOwner, not the boolean that Account uses.
             */
            private String enable;
            private String drivingLicencesRecord;
            private String ifOnlineSign;
            private String issuer;
            private String serialNumber;
            private String beginTime;
            private String endTime;
            private String certificateDoc1;
            private String certificateDoc2;

            public int getAccountId() {
                return accountId;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public void setDriverStatus(String driverStatus) {
                this.driverStatus = driverStatus;
            }
            public String getDriverStatus() {
                return driverStatus;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }
            public String getCardNo() {
                return cardNo;
            }

            public void setCardOwnerIdcard(String cardOwnerIdcard) {
                this.cardOwnerIdcard = cardOwnerIdcard;
            }
            public String getCardOwnerIdcard() {
                return cardOwnerIdcard;
            }

            public void setCardOwner(String cardOwner) {
                this.cardOwner = cardOwner;
            }
            public String getCardOwner() {
                return cardOwner;
            }

            /**
             * Accepts any string, including a non-numeric one; nothing here converts or validates
             * it.
             */
            public void setId(String id) {
                this.id = id;
            }
            public String getId() {
                return id;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
            public String getRealName() {
                return realName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }
            public String getShortName() {
                return shortName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }
            public String getOrgName() {
                return orgName;
            }

            public void setUserLogisticsRole(String userLogisticsRole) {
                this.userLogisticsRole = userLogisticsRole;
            }
            public String getUserLogisticsRole() {
                return userLogisticsRole;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }
            public String getIdcard() {
                return idcard;
            }

            public void setIdcardValidBeginning(String idcardValidBeginning) {
                this.idcardValidBeginning = idcardValidBeginning;
            }
            public String getIdcardValidBeginning() {
                return idcardValidBeginning;
            }

            public void setIdcardValidUntil(String idcardValidUntil) {
                this.idcardValidUntil = idcardValidUntil;
            }
            public String getIdcardValidUntil() {
                return idcardValidUntil;
            }

            public void setIdcardPhoto1(String idcardPhoto1) {
                this.idcardPhoto1 = idcardPhoto1;
            }
            public String getIdcardPhoto1() {
                return idcardPhoto1;
            }

            public void setIdcardPhoto2(String idcardPhoto2) {
                this.idcardPhoto2 = idcardPhoto2;
            }
            public String getIdcardPhoto2() {
                return idcardPhoto2;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
            public String getPhone() {
                return phone;
            }

            public void setCertificateNo(String certificateNo) {
                this.certificateNo = certificateNo;
            }
            public String getCertificateNo() {
                return certificateNo;
            }

            public void setCertificateCategoryCode(String certificateCategoryCode) {
                this.certificateCategoryCode = certificateCategoryCode;
            }
            public String getCertificateCategoryCode() {
                return certificateCategoryCode;
            }

            public void setCertificateCategoryName(String certificateCategoryName) {
                this.certificateCategoryName = certificateCategoryName;
            }
            public String getCertificateCategoryName() {
                return certificateCategoryName;
            }

            public void setCertificateFirstIssueTime(String certificateFirstIssueTime) {
                this.certificateFirstIssueTime = certificateFirstIssueTime;
            }
            public String getCertificateFirstIssueTime() {
                return certificateFirstIssueTime;
            }

            public void setCertificateValidBeginning(String certificateValidBeginning) {
                this.certificateValidBeginning = certificateValidBeginning;
            }
            public String getCertificateValidBeginning() {
                return certificateValidBeginning;
            }

            public void setCertificateValidUntil(String certificateValidUntil) {
                this.certificateValidUntil = certificateValidUntil;
            }
            public String getCertificateValidUntil() {
                return certificateValidUntil;
            }

            public void setCertificateIssueUnit(String certificateIssueUnit) {
                this.certificateIssueUnit = certificateIssueUnit;
            }
            public String getCertificateIssueUnit() {
                return certificateIssueUnit;
            }

            public void setCertificatePhoto1(String certificatePhoto1) {
                this.certificatePhoto1 = certificatePhoto1;
            }
            public String getCertificatePhoto1() {
                return certificatePhoto1;
            }

            public void setCertificatePhoto2(String certificatePhoto2) {
                this.certificatePhoto2 = certificatePhoto2;
            }
            public String getCertificatePhoto2() {
                return certificatePhoto2;
            }

            public void setApproveDrivingType(String approveDrivingType) {
                this.approveDrivingType = approveDrivingType;
            }
            public String getApproveDrivingType() {
                return approveDrivingType;
            }

            public void setDrivingLicencesFirstIssueTime(String drivingLicencesFirstIssueTime) {
                this.drivingLicencesFirstIssueTime = drivingLicencesFirstIssueTime;
            }
            public String getDrivingLicencesFirstIssueTime() {
                return drivingLicencesFirstIssueTime;
            }

            public void setDrivingLicencesValidBeginning(String drivingLicencesValidBeginning) {
                this.drivingLicencesValidBeginning = drivingLicencesValidBeginning;
            }
            public String getDrivingLicencesValidBeginning() {
                return drivingLicencesValidBeginning;
            }

            public void setDrivingLicencesValidUntil(String drivingLicencesValidUntil) {
                this.drivingLicencesValidUntil = drivingLicencesValidUntil;
            }
            public String getDrivingLicencesValidUntil() {
                return drivingLicencesValidUntil;
            }

            public void setDrivingLicencesCode(String drivingLicencesCode) {
                this.drivingLicencesCode = drivingLicencesCode;
            }
            public String getDrivingLicencesCode() {
                return drivingLicencesCode;
            }

            public void setDrivingLicencesIssueUnit(String drivingLicencesIssueUnit) {
                this.drivingLicencesIssueUnit = drivingLicencesIssueUnit;
            }
            public String getDrivingLicencesIssueUnit() {
                return drivingLicencesIssueUnit;
            }

            public void setDrivingLicencesPhoto1(String drivingLicencesPhoto1) {
                this.drivingLicencesPhoto1 = drivingLicencesPhoto1;
            }
            public String getDrivingLicencesPhoto1() {
                return drivingLicencesPhoto1;
            }

            public void setDrivingLicencesPhoto2(String drivingLicencesPhoto2) {
                this.drivingLicencesPhoto2 = drivingLicencesPhoto2;
            }
            public String getDrivingLicencesPhoto2() {
                return drivingLicencesPhoto2;
            }

            public void setOtherPhoto1(String otherPhoto1) {
                this.otherPhoto1 = otherPhoto1;
            }
            public String getOtherPhoto1() {
                return otherPhoto1;
            }

            public void setOtherPhoto2(String otherPhoto2) {
                this.otherPhoto2 = otherPhoto2;
            }
            public String getOtherPhoto2() {
                return otherPhoto2;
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

            public void setWorkflowId(String workflowId) {
                this.workflowId = workflowId;
            }
            public String getWorkflowId() {
                return workflowId;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }
            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditOpinion(String auditOpinion) {
                this.auditOpinion = auditOpinion;
            }
            public String getAuditOpinion() {
                return auditOpinion;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }
            public String getAuditTime() {
                return auditTime;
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

            public void setEnable(String enable) {
                this.enable = enable;
            }
            public String getEnable() {
                return enable;
            }

            public void setDrivingLicencesRecord(String drivingLicencesRecord) {
                this.drivingLicencesRecord = drivingLicencesRecord;
            }
            public String getDrivingLicencesRecord() {
                return drivingLicencesRecord;
            }

            public void setIfOnlineSign(String ifOnlineSign) {
                this.ifOnlineSign = ifOnlineSign;
            }
            public String getIfOnlineSign() {
                return ifOnlineSign;
            }

            public void setIssuer(String issuer) {
                this.issuer = issuer;
            }
            public String getIssuer() {
                return issuer;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }
            public String getSerialNumber() {
                return serialNumber;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }
            public String getBeginTime() {
                return beginTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
            public String getEndTime() {
                return endTime;
            }

            public void setCertificateDoc1(String certificateDoc1) {
                this.certificateDoc1 = certificateDoc1;
            }
            public String getCertificateDoc1() {
                return certificateDoc1;
            }

            public void setCertificateDoc2(String certificateDoc2) {
                this.certificateDoc2 = certificateDoc2;
            }
            public String getCertificateDoc2() {
                return certificateDoc2;
            }
        }

        /**
         * Holds account data with three identifiers of mixed types: id as a String, enduserId as
         * an int and accountId as a String. Its enable flag is a primitive boolean, the only
         * boolean in this tree.
         */
        public class Account {

            private String id;
            /**
             * A primitive int, so an enduserId that was never set reads as 0.
             */
            private int enduserId;
            /**
             * A String here, unlike the int accountId of CarOwner and Member, so matching across
             * those classes needs the conversion described for CarOwner.
             */
            private String accountId;
            private String realName;
            private String realPosition;
            private String idcard;
            private String phone;
            private String createUser;
            private String createTime;
            private String updateUser;
            private String updateTime;
            /**
             * Defaults to false, so an Account whose enable was never set reads as false through
             * getEnable.
             */
            private boolean enable;

            public void setId(String id) {
                this.id = id;
            }
            public String getId() {
                return id;
            }

            public void setEnduserId(int enduserId) {
                this.enduserId = enduserId;
            }
            public int getEnduserId() {
                return enduserId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }
            public String getAccountId() {
                return accountId;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
            public String getRealName() {
                return realName;
            }

            public void setRealPosition(String realPosition) {
                this.realPosition = realPosition;
            }
            public String getRealPosition() {
                return realPosition;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }
            public String getIdcard() {
                return idcard;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
            public String getPhone() {
                return phone;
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
             * Takes a primitive boolean. A null Boolean passed by a caller throws
             * NullPointerException when it is unboxed.
             */
            public void setEnable(boolean enable) {
                this.enable = enable;
            }
            /**
             * Returns the primitive value, so the result is never null; the default is false.
             */
            public boolean getEnable() {
                return enable;
            }
        }
        /**
         * One element of the driverCard list, created through a Data instance, as data.new
         * DriverCard(). It has the same five string fields as CarOwnerCard but is an unrelated
         * type. A CarOwnerCard cannot be added to the driverCard list without first copying its
         * fields into a new DriverCard.
         */
        public class DriverCard {

            /**
             * All five fields are Strings and default to null. An element with only cardNo set is
             * stored the same way as a complete one.
             */
            private String id;
            private String cardOwnerPhone;
            private String cardNo;
            private String cardOwnerIdcard;
            private String cardOwner;

            public String getCardOwnerPhone() {
                return cardOwnerPhone;
            }

            public void setCardOwnerPhone(String cardOwnerPhone) {
                this.cardOwnerPhone = cardOwnerPhone;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCardOwnerIdcard(String cardOwnerIdcard) {
                this.cardOwnerIdcard = cardOwnerIdcard;
            }
            public String getCardOwnerIdcard() {
                return cardOwnerIdcard;
            }

            public void setCardOwner(String cardOwner) {
                this.cardOwner = cardOwner;
            }
            public String getCardOwner() {
                return cardOwner;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }
            public String getCardNo() {
                return cardNo;
            }
        }

        /**
         * The element type of the carOwnerCard list, created as data.new CarOwnerCard(). Each
         * element holds a reference back to its Data, so keeping even one card reachable keeps the
         * whole Data and the outer bean reachable too.
         */
        public class CarOwnerCard {
            private String id;
            private String cardOwnerPhone;
            private String cardNo;
            private String cardOwnerIdcard;
            private String cardOwner;

            public String getCardOwnerPhone() {
                return cardOwnerPhone;
            }

            public void setCardOwnerPhone(String cardOwnerPhone) {
                this.cardOwnerPhone = cardOwnerPhone;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCardOwnerIdcard(String cardOwnerIdcard) {
                this.cardOwnerIdcard = cardOwnerIdcard;
            }
            public String getCardOwnerIdcard() {
                return cardOwnerIdcard;
            }

            public void setCardOwner(String cardOwner) {
                this.cardOwner = cardOwner;
            }
            public String getCardOwner() {
                return cardOwner;
            }

            /**
             * Replaces cardNo only; the id, owner, owner ID card and phone fields of the same
             * element keep their earlier values.
             */
            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }
            public String getCardNo() {
                return cardNo;
            }
        }
    }
}
