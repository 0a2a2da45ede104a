/*
 * Holds a response whose data is a list of records, each a flat set of text fields whose names
 * cover names and organisation, identity card, certificate and driving-licence details with
 * validity ranges and photo references, audit and workflow state, create and update stamps, upload
 * state and paging or ordering values. The top level adds code, msg and an int count. Every member
 * is a plain field with a getter and setter that store and return values unchanged, with no
 * validation or copying. Both the outer class and its inner Data implement Serializable, and
 * because Data is a non-static inner class each record also carries a hidden reference to its
 * enclosing SearchCaptainBean, which Java serialization writes along with it.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping members changes it, and bytes written before such a change fail to read back with
 * InvalidClassException.
 */
public class SearchCaptainBean implements Serializable {
    /**
     * code and msg are plain text with no check on their content, and both stay null until set.
     */
    private String code;
    private String msg;
    /**
     * count is an int that defaults to 0 and is set independently of the list: setCount(5) with a
     * two-element list leaves getCount() at 5 and getData().size() at 2, since nothing keeps them
     * equal.
     */
    private int count;
    /**
     * data stays null until setData runs, so code that iterates getData() must handle null as well
     * as an empty list.
     */
    private List<Data> data;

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
     * setData keeps the caller's list itself, so both share the same entries; because that list is
     * written out with the bean, its own class must be serializable too or writeObject throws
     * NotSerializableException.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so one is created with bean.new Data(); serializing a
     * single Data also writes its outer bean, including the whole list that bean holds.
     */
    public class Data implements Serializable {

        /**
         * driverDid and the id declared at the end are separate String fields; nothing here ties
         * one to the other.
         */
        private String driverDid;
        private String realName;
        /**
         * shortName, orgName and userLogisticsRole are free text set independently of realName.
         */
        private String shortName;
        private String orgName;
        private String userLogisticsRole;
        /**
         * The identity-card validity range is two Strings, so no check keeps the beginning before
         * the until value.
         */
        private String idcard;
        private String idcardValidBeginning;
        private String idcardValidUntil;
        /**
         * Each photo field holds one String, not image data, and stays null when no value was set.
         */
        private String idcardPhoto1;
        private String idcardPhoto2;
        private String phone;
        private String otherPhoto1;
        private String otherPhoto2;
        /**
         * Certificate number, category code and category name are stored independently, so code
         * and name can disagree if only one of them is updated.
         */
        private String certificateNo;
        private String certificateCategoryCode;
        private String certificateCategoryName;
        private String certificateFirstIssueTime;
        private String certificateValidBeginning;
        private String certificateValidUntil;
        private String certificateIssueUnit;
        private String certificatePhoto1;
        private String certificatePhoto2;
        /**
         * The driving-licence group mirrors the certificate group, with its own first-issue time,
         * validity range, code, issuing unit and two photo strings.
         */
        private String approveDrivingType;
        private String drivingLicencesFirstIssueTime;
        private String drivingLicencesValidBeginning;
        private String drivingLicencesValidUntil;
        private String drivingLicencesCode;
        private String drivingLicencesIssueUnit;
        private String drivingLicencesPhoto1;
        private String drivingLicencesPhoto2;
        /**
         * workflowId and the three audit fields are plain text; no allowed set of status values is
         * enforced here.
         */
        private String workflowId;
        private String auditStatus;
        private String auditOpinion;
        private String auditTime;
        /**
         * Create and update users and times are text, so ordering records by time needs parsing
         * rather than String comparison.
         */
        private String createUser;
        private String createTime;
        private String updateUser;
        private String updateTime;
        /**
         * enable is a primitive boolean defaulting to false, while ProcessBean.Data.Trajectories
         * keeps its enable as a String.
         */
        private boolean enable;
        private String remark;
        /**
         * param1 to param4 are generic text slots whose meaning is not fixed by this class.
         */
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        private String drivingLicencesRecord;
        /**
         * ifOnlineSign defaults to false and is read through getIfOnlineSign(), with the get
         * prefix rather than is.
         */
        private boolean ifOnlineSign;
        private String issuer;
        private String serialNumber;
        /**
         * beginTime and endTime are separate from the card, certificate and licence validity
         * fields and are not derived from them.
         */
        private String beginTime;
        private String endTime;
        /**
         * uploadedStatus, uploadedTime and uploadedData are three independent Strings; setting one
         * does not change the others.
         */
        private String uploadedStatus;
        private String uploadedTime;
        private String uploadedData;
        /**
         * order, page, size, porp and porpType are all text, so numeric paging needs parsing, for
         * example Integer.parseInt("20") gives 20 and a null value throws NumberFormatException.
         */
        private String order;
        private String page;
        private String size;
        private String porp;

        private String porpType;
        private String id;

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
         * setId stores the record's id field, which is separate from driverDid as noted above.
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

        /**
         * getEnable returns a primitive, so it never yields null; a record whose flag was never
         * set reads false, the same as an explicit false.
         */
        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setDrivingLicencesRecord(String drivingLicencesRecord) {
            this.drivingLicencesRecord = drivingLicencesRecord;
        }

        public String getDrivingLicencesRecord() {
            return drivingLicencesRecord;
        }

        /**
         * setIfOnlineSign only stores the flag; nothing else in the record changes with it.
         */
        public void setIfOnlineSign(boolean ifOnlineSign) {
            this.ifOnlineSign = ifOnlineSign;
        }

        public boolean getIfOnlineSign() {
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
         * The upload status is stored as given; no value is checked or tied to uploadedTime.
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

        /**
         * order is kept as text like the other paging values and is returned unchanged by
         * getOrder.
         */
        public void setOrder(String order) {
            this.order = order;
        }

        public String getOrder() {
            return order;
        }

    }
}
