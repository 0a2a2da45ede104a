/*
 * Keeps two independent sets of fields: camelCase strings at the top level, and a nested Result
 * whose snake_case fields mirror several of them and add owner name, maximum capacity and business
 * scope. The two sets are never copied into each other, so a caller reads only the set matching
 * the reply it parsed and finds the other null. Unlike the licence OCR beans, Result fields are
 * plain Strings rather than wrappers, so a value is one call deep inside getResult().
 */
package com.talrimex.lgtdriver.bean;

/**
 * Road transport permit OCR reply, in both shapes its callers read: the server OCR shape (code,
 * licenseNumber, businessCertificate, issueDate, vehicleNumber; AddCarActivity, RecTransportActivity)
 * and the Huawei OCR shape (result; CameraRoadTransportActivity, AlbumRoadTransportActivity).
 */
public class OCRTransportBean {

    private String code;
    private String licenseNumber;
    private String businessCertificate;
    private String issueDate;
    private String vehicleNumber;
    /**
     * Null until set, so callers must check it before reading any snake_case field.
     */
    private Result result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getBusinessCertificate() {
        return businessCertificate;
    }

    public void setBusinessCertificate(String businessCertificate) {
        this.businessCertificate = businessCertificate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Non-static inner class bound to an enclosing OCRTransportBean.
     */
    public class Result {

        /**
         * The underscore names carry into the accessors. For example, getVehicle_number reads this
         * field, while getVehicleNumber belongs to the top-level field.
         */
        private String vehicle_number;
        private String license_number;
        private String issue_date;
        private String owner_name;
        /**
         * Stored as text, so any numeric use of the capacity needs parsing by the caller.
         */
        private String maximum_capacity;
        private String business_scope;

        public String getVehicle_number() {
            return vehicle_number;
        }

        public void setVehicle_number(String vehicle_number) {
            this.vehicle_number = vehicle_number;
        }

        public String getLicense_number() {
            return license_number;
        }

        public void setLicense_number(String license_number) {
            this.license_number = license_number;
        }

        public String getIssue_date() {
            return issue_date;
        }

        public void setIssue_date(String issue_date) {
            this.issue_date = issue_date;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public String getMaximum_capacity() {
            return maximum_capacity;
        }

        public void setMaximum_capacity(String maximum_capacity) {
            this.maximum_capacity = maximum_capacity;
        }

        public String getBusiness_scope() {
            return business_scope;
        }

        public void setBusiness_scope(String business_scope) {
            this.business_scope = business_scope;
        }
    }
}
