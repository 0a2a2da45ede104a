/*
 * Carries a car audit result: a code, a message and a count at the top, and a Data object. Data
 * holds the overall audit status and opinion, the vehicle number, and per-document fields for the
 * driving licence and the road transport operation papers. Every field is a String with a plain
 * getter and setter and no validation, so any value never set stays null.
 */
package com.talrimex.lgtdriver.bean;

public class AuthCarResultBean {

    private String code;
    private String msg;
    /**
     * Kept as a String like every other field, so callers that compare or count must parse it
     * themselves.
     */
    private String count;
    /**
     * Null until setData is called; a caller reading nested fields through a null data gets a
     * NullPointerException.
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

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so each instance holds a reference to an enclosing
     * AuthCarResultBean, and code outside needs outer.new Data() to build one.
     */
    public class Data {

        /**
         * Overall audit: a status, its Str form and an opinion, alongside the vehicle number.
         */
        private String auditStatusStr;
        private String auditOpinion;
        private String auditStatus;
        private String vehicleNumber;
        /**
         * Driving licence fields follow a four-part pattern of IfNull, Opinion, Status and
         * StatusStr, the same set the road transport fields use.
         */
        private String drivingLicencesIfNull;
        private String drivingLicencesOpinion;
        private String drivingLicencesStatus;
        private String drivingLicencesStatusStr;
        /**
         * The only date-related field, also kept as a String with no parsing here.
         */
        private String endCarDateType;
        /**
         * Road transport operation fields, in the same four-part pattern as the driving licence
         * group.
         */
        private String roadTransportOperationIfNull;
        private String roadTransportOperationOpinion;
        private String roadTransportOperationStatus;
        private String roadTransportOperationStatusStr;

        /**
         * The accessors run in a different order from the fields and neither check nor convert
         * values; each setter stores exactly what it is given, null included.
         */
        public String getEndCarDateType() {
            return endCarDateType;
        }

        public void setEndCarDateType(String endCarDateType) {
            this.endCarDateType = endCarDateType;
        }

        public String getRoadTransportOperationStatus() {
            return roadTransportOperationStatus;
        }

        public void setRoadTransportOperationStatus(String roadTransportOperationStatus) {
            this.roadTransportOperationStatus = roadTransportOperationStatus;
        }

        public String getRoadTransportOperationStatusStr() {
            return roadTransportOperationStatusStr;
        }

        public void setRoadTransportOperationStatusStr(String roadTransportOperationStatusStr) {
            this.roadTransportOperationStatusStr = roadTransportOperationStatusStr;
        }

        public String getRoadTransportOperationOpinion() {
            return roadTransportOperationOpinion;
        }

        public void setRoadTransportOperationOpinion(String roadTransportOperationOpinion) {
            this.roadTransportOperationOpinion = roadTransportOperationOpinion;
        }

        public String getDrivingLicencesStatus() {
            return drivingLicencesStatus;
        }

        public void setDrivingLicencesStatus(String drivingLicencesStatus) {
            this.drivingLicencesStatus = drivingLicencesStatus;
        }

        public String getDrivingLicencesStatusStr() {
            return drivingLicencesStatusStr;
        }

        public void setDrivingLicencesStatusStr(String drivingLicencesStatusStr) {
            this.drivingLicencesStatusStr = drivingLicencesStatusStr;
        }

        public String getDrivingLicencesOpinion() {
            return drivingLicencesOpinion;
        }

        public void setDrivingLicencesOpinion(String drivingLicencesOpinion) {
            this.drivingLicencesOpinion = drivingLicencesOpinion;
        }

        public String getRoadTransportOperationIfNull() {
            return roadTransportOperationIfNull;
        }

        public void setRoadTransportOperationIfNull(String roadTransportOperationIfNull) {
            this.roadTransportOperationIfNull = roadTransportOperationIfNull;
        }

        public String getDrivingLicencesIfNull() {
            return drivingLicencesIfNull;
        }

        public void setDrivingLicencesIfNull(String drivingLicencesIfNull) {
            this.drivingLicencesIfNull = drivingLicencesIfNull;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public String getAuditStatusStr() {
            return auditStatusStr;
        }

        public void setAuditStatusStr(String auditStatusStr) {
            this.auditStatusStr = auditStatusStr;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }
    }
}
