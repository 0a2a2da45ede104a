/*
 * Holds a result envelope of a code, a message and a count, all kept as strings, plus one nested
 * Data record of flat string and boolean fields covering identity-card, certificate and
 * driving-licence details, audit and upload states, and paging values. Every method is a plain
 * accessor: nothing is parsed, checked, trimmed or defaulted, so a field reads back exactly what
 * was last set. A field never set reads back as null, or as false for the two booleans. Data is a
 * non-static inner class, so each instance is bound to an enclosing AuthResultBean. No call order
 * is required between any of the methods.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Mutable and without synchronization, so one instance shared across threads needs outside locking
 * around its setters and getters.
 */
public class AuthResultBean {

    /**
     * The result code is kept as a string, and no method here compares it to anything, so callers
     * do their own check; it stays null until setCode runs, so test for null before calling equals
     * on it.
     */
    private String code;
    /**
     * Message text kept verbatim as set; no formatting or lookup happens here.
     */
    private String msg;
    /**
     * The count is a String rather than a number, so arithmetic needs parsing first:
     * Integer.parseInt("3") gives 3, but a null or non-numeric value makes it throw
     * NumberFormatException.
     */
    private String count;
    /**
     * The single payload record; it is null until setData is called, so a chain like
     * getData().getRealName() needs a null check first or it throws NullPointerException.
     */
    private Data data;

    /**
     * Stores the reference as given; passing null clears the code.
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

    /**
     * No check that the text is numeric, so any string, including an empty one, is accepted and
     * later parsing must cope with it.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    /**
     * Stores the given Data reference without copying, so later changes made through the caller's
     * own reference show up here too.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns the same Data object held here, not a copy, so mutating it changes this bean's
     * payload directly.
     */
    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class: code outside AuthResultBean must create one through an enclosing
     * instance, as in outer.new Data(), and each Data keeps a hidden reference to that outer
     * object; a reflective creator that calls only a no-argument constructor finds none, since the
     * compiled constructor takes the outer instance as a parameter.
     */
    public class Data {
        /**
         * Stored as an opaque string; this class never reads or decodes its contents.
         */
        private String sealImage;

        public String getSealImage() {
            return sealImage;
        }

        public void setSealImage(String sealImage) {
            this.sealImage = sealImage;
        }

        /**
         * Reads endDriverSignStatus, whose field is declared further down; Java lets methods use
         * instance fields declared later in the class body, so the declaration's position does not
         * change behaviour.
         */
        public String getEndDriverSignStatus() {
            return endDriverSignStatus;
        }

        public void setEndDriverSignStatus(String endDriverSignStatus) {
            this.endDriverSignStatus = endDriverSignStatus;
        }

        /**
         * Like every other String field here, it starts as null and changes only through its
         * setter.
         */
        private String endDriverSignStatus;

        /**
         * id and driverDid are separate strings; nothing here ties one to the other or enforces
         * that either is unique or non-empty.
         */
        private String id;
        private String driverDid;
        private String realName;
        private String namePhone;
        private String shortName;
        private String orgName;
        private String address;
        /**
         * Primitive boolean, so it defaults to false and cannot represent an unknown state;
         * isAddressState and getAddressState both read this one field.
         */
        private boolean addressState;
        private String userLogisticsRole;
        private String idcard;
        private String idcardValidBeginning;
        private String idcardValidUntil;
        private String idcardIssueQrganization;
        private String idcardSex;
        private String idcardEthnicity;
        private String idcardBirth;
        /**
         * The photo fields hold plain strings; whatever they refer to is resolved by callers, not
         * by this class.
         */
        private String idcardPhoto1;
        private String idcardPhoto2;
        private String phone;
        private String email;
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
        private String drivingLicencesSex;
        private String drivingLicencesNationality;
        private String drivingLicencesBirthday;
        private String drivingLicencesPhoto1;
        private String drivingLicencesPhoto2;
        private String otherPhoto1;
        private String otherPhoto2;
        private String remark;
        /**
         * Four general-purpose string slots; this class gives them no meaning and never reads them
         * itself.
         */
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        private String workflowId;
        /**
         * auditStatus and auditStatusStr are set through separate setters and nothing derives one
         * from the other, so a caller that updates only one leaves the pair out of step.
         */
        private String auditStatus;
        private String auditOpinion;
        private String auditTime;
        private String createUser;
        private String createTime;
        private String updateUser;
        private String updateTime;
        /**
         * Primitive boolean defaulting to false; isEnable and getEnable both return it.
         */
        private boolean enable;
        private String drivingLicencesRecord;
        private String ifOnlineSign;
        private String issuer;
        private String serialNumber;
        private String beginTime;
        private String endTime;
        /**
         * uploadedStatus and the three status fields below it are independent strings; setting one
         * never updates the others.
         */
        private String uploadedStatus;
        private String uploadedTime;
        private String uploadedData;
        private String khyuploadedStatus;
        private String sduploadedStatus;
        private String ahuploadedStatus;
        private String auditStatusStr;
        /**
         * order, page, porp, porpType and size are all strings with no range check, so a zero,
         * negative or empty value passes through unchanged to whoever reads it.
         */
        private String order;
        private String page;
        private String porp;
        private String porpType;
        private String size;

        /**
         * The certificate, idcard and drivingLicences groups each carry a status, a display string
         * and an opinion as plain fields with separate setters, so changing a status does not
         * refresh its Str or Opinion partner.
         */
        private String certificateStatus;
        private String certificateStatusStr;
        private String certificateOpinion;

        private String idcardStatus;
        private String idcardOpinion;
        private String idcardStatusStr;

        private String drivingLicencesStatus;
        private String drivingLicencesOpinion;
        private String drivingLicencesStatusStr;

        /**
         * These three are strings despite their flag-like names, so a caller must compare string
         * content rather than test a boolean, and an unset one is null, not false.
         */
        private String idcardIfNull;
        private String certificateIfNull;
        private String drivingLicencesIfNull;

        /**
         * Declared apart from the other fields but treated the same way: stored and returned
         * untouched.
         */
        private String endUserDateType;

        public String getEndUserDateType() {
            return endUserDateType;
        }

        public void setEndUserDateType(String endUserDateType) {
            this.endUserDateType = endUserDateType;
        }

        /**
         * Returns the raw string; Integer.parseInt on it gives 2 for "2" but throws
         * NumberFormatException for null, "" or non-digits.
         */
        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        /**
         * Returns porp exactly as stored; the name is kept as it stands and no value is checked.
         */
        public String getPorp() {
            return porp;
        }

        public void setPorp(String porp) {
            this.porp = porp;
        }

        public String getPorpType() {
            return porpType;
        }

        public void setPorpType(String porpType) {
            this.porpType = porpType;
        }

        /**
         * Same handling as getPage: a caller wanting a number must parse this and handle null or
         * non-numeric text itself.
         */
        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Returns the stored string; an unset value is null rather than any default text.
         */
        public String getIdcardIfNull() {
            return idcardIfNull;
        }

        public void setIdcardIfNull(String idcardIfNull) {
            this.idcardIfNull = idcardIfNull;
        }

        public String getCertificateIfNull() {
            return certificateIfNull;
        }

        public void setCertificateIfNull(String certificateIfNull) {
            this.certificateIfNull = certificateIfNull;
        }

        public String getDrivingLicencesIfNull() {
            return drivingLicencesIfNull;
        }

        public void setDrivingLicencesIfNull(String drivingLicencesIfNull) {
            this.drivingLicencesIfNull = drivingLicencesIfNull;
        }

        /**
         * Returns the same field as getAddressState further down, so the two readers can never
         * disagree.
         */
        public boolean isAddressState() {
            return addressState;
        }

        /**
         * Returns the same field as getEnable further down, so the two readers always agree.
         */
        public boolean isEnable() {
            return enable;
        }

        /**
         * Returns only the status code; the matching text lives in idcardStatusStr and must be
         * read separately.
         */
        public String getIdcardStatus() {
            return idcardStatus;
        }

        public void setIdcardStatus(String idcardStatus) {
            this.idcardStatus = idcardStatus;
        }

        public String getIdcardOpinion() {
            return idcardOpinion;
        }

        public void setIdcardOpinion(String idcardOpinion) {
            this.idcardOpinion = idcardOpinion;
        }

        public String getDrivingLicencesStatus() {
            return drivingLicencesStatus;
        }

        public void setDrivingLicencesStatus(String drivingLicencesStatus) {
            this.drivingLicencesStatus = drivingLicencesStatus;
        }

        public String getDrivingLicencesOpinion() {
            return drivingLicencesOpinion;
        }

        public void setDrivingLicencesOpinion(String drivingLicencesOpinion) {
            this.drivingLicencesOpinion = drivingLicencesOpinion;
        }

        /**
         * Display string for the certificate status; it is not computed from certificateStatus and
         * may hold a value that no longer matches it.
         */
        public String getCertificateStatusStr() {
            return certificateStatusStr;
        }

        public void setCertificateStatusStr(String certificateStatusStr) {
            this.certificateStatusStr = certificateStatusStr;
        }

        public String getCertificateOpinion() {
            return certificateOpinion;
        }

        public void setCertificateOpinion(String certificateOpinion) {
            this.certificateOpinion = certificateOpinion;
        }

        public String getDrivingLicencesStatusStr() {
            return drivingLicencesStatusStr;
        }

        public void setDrivingLicencesStatusStr(String drivingLicencesStatusStr) {
            this.drivingLicencesStatusStr = drivingLicencesStatusStr;
        }

        public String getIdcardStatusStr() {
            return idcardStatusStr;
        }

        public void setIdcardStatusStr(String idcardStatusStr) {
            this.idcardStatusStr = idcardStatusStr;
        }

        public String getCertificateStatus () {
            return certificateStatus;
        }

        public void setCertificateStatus(String certificateStatus) {
            this.certificateStatus = certificateStatus;
        }

        /**
         * Accepts any string, including null or a duplicate of another record's id; no uniqueness
         * is checked here.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setDriverDid(String driverDid) {
            this.driverDid = driverDid;
        }

        public String getDriverDid() {
            return driverDid;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public void setNamePhone(String namePhone) {
            this.namePhone = namePhone;
        }

        public String getNamePhone() {
            return namePhone;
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

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        /**
         * The parameter is primitive, so a caller passing a null Boolean fails with
         * NullPointerException during unboxing, before this setter runs.
         */
        public void setAddressState(boolean addressState) {
            this.addressState = addressState;
        }

        public boolean getAddressState() {
            return addressState;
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

        /**
         * Accessor names follow the field's spelling exactly, so code that reaches this value by
         * accessor name must use the same spelling.
         */
        public void setIdcardIssueQrganization(String idcardIssueQrganization) {
            this.idcardIssueQrganization = idcardIssueQrganization;
        }

        public String getIdcardIssueQrganization() {
            return idcardIssueQrganization;
        }

        public void setIdcardSex(String idcardSex) {
            this.idcardSex = idcardSex;
        }

        public String getIdcardSex() {
            return idcardSex;
        }

        public void setIdcardEthnicity(String idcardEthnicity) {
            this.idcardEthnicity = idcardEthnicity;
        }

        public String getIdcardEthnicity() {
            return idcardEthnicity;
        }

        public void setIdcardBirth(String idcardBirth) {
            this.idcardBirth = idcardBirth;
        }

        public String getIdcardBirth() {
            return idcardBirth;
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

        /**
         * Stored as given, with no format or length check on the phone text.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        /**
         * The certificate fields that follow are all strings, including the date-like ones, so
         * ordering or comparing those dates needs parsing by the caller.
         */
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

        /**
         * Date-like values for the driving licence are plain strings; no check ensures the
         * beginning falls before the until value.
         */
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

        public void setDrivingLicencesSex(String drivingLicencesSex) {
            this.drivingLicencesSex = drivingLicencesSex;
        }

        public String getDrivingLicencesSex() {
            return drivingLicencesSex;
        }

        public void setDrivingLicencesNationality(String drivingLicencesNationality) {
            this.drivingLicencesNationality = drivingLicencesNationality;
        }

        public String getDrivingLicencesNationality() {
            return drivingLicencesNationality;
        }

        public void setDrivingLicencesBirthday(String drivingLicencesBirthday) {
            this.drivingLicencesBirthday = drivingLicencesBirthday;
        }

        public String getDrivingLicencesBirthday() {
            return drivingLicencesBirthday;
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

        /**
         * Free text stored verbatim; an empty string and null stay distinct.
         */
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
         * Sets only the code; call setAuditStatusStr as well if the display text must match the
         * new status.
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

        /**
         * Time values here are strings, so comparing two of them works only if callers keep one
         * consistent text format.
         */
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

        /**
         * Primitive parameter: a null Boolean argument throws NullPointerException at the call
         * site during unboxing.
         */
        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        /**
         * Returns the same value as isEnable; both read the one primitive field.
         */
        public boolean getEnable() {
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

        /**
         * Updates only uploadedStatus; the three other upload status fields keep their previous
         * values.
         */
        public void setUploadedStatus(String uploadedStatus) {
            this.uploadedStatus = uploadedStatus;
        }

        public String getUploadedStatus() {
            return uploadedStatus;
        }

        public void setUploadedTime(String uploadedTime) {
            this.uploadedTime = uploadedTime;
        }

        public String getUploadedTime() {
            return uploadedTime;
        }

        public void setUploadedData(String uploadedData) {
            this.uploadedData = uploadedData;
        }

        public String getUploadedData() {
            return uploadedData;
        }

        public void setKhyuploadedStatus(String khyuploadedStatus) {
            this.khyuploadedStatus = khyuploadedStatus;
        }

        public String getKhyuploadedStatus() {
            return khyuploadedStatus;
        }

        public void setSduploadedStatus(String sduploadedStatus) {
            this.sduploadedStatus = sduploadedStatus;
        }

        public String getSduploadedStatus() {
            return sduploadedStatus;
        }

        public void setAhuploadedStatus(String ahuploadedStatus) {
            this.ahuploadedStatus = ahuploadedStatus;
        }

        public String getAhuploadedStatus() {
            return ahuploadedStatus;
        }

        /**
         * Sets only the display text; auditStatus keeps whatever value it had.
         */
        public void setAuditStatusStr(String auditStatusStr) {
            this.auditStatusStr = auditStatusStr;
        }

        public String getAuditStatusStr() {
            return auditStatusStr;
        }

        /**
         * Stored as a plain string; nothing here checks it against a set of allowed sort values.
         */
        public void setOrder(String order) {
            this.order = order;
        }

        /**
         * Last accessor of Data; like every other getter here it returns the field unchanged, null
         * if never set.
         */
        public String getOrder() {
            return order;
        }
    }
}
