/*
 * Holds a code, a message, a String count and one nested Data of nine String fields, each written
 * and read by plain accessors with no validation. Neither class implements Serializable. Data is a
 * non-static inner class, so it needs an enclosing PerfectCarBean to be created.
 */
package com.talrimex.lgtdriver.bean;

public class PerfectCarBean {

    private String code;
    private String msg;
    private String count;
    /**
     * Stays null until setData is called, so callers must check it before reading Data fields.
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

    public class Data{

        private String auditOpinion;
        /**
         * The field and its accessors are spelled vehicleNumbe, which differs from vehicleNumber
         * in OrderBean's Waybill. Code that finds this property by name must use this exact
         * spelling.
         */
        private String vehicleNumbe;
        /**
         * Each photo type has two numbered slots. Slots 1 and 2 are independent fields, and either
         * may be null.
         */
        private String drivingLicencesPhoto1;
        private String roadTransportOperationLicensePhoto1;
        private String drivingLicencesPhoto2;
        private String roadTransportOperationLicensePhoto2;
        /**
         * auditStatus is held as text; no values are checked or enumerated here.
         */
        private String auditStatus;
        private String roadTransportCertificateNumber;
        /**
         * isCarBoss is a String, not a boolean, so its getter is getIsCarBoss rather than an is
         * form, and callers must compare it as text.
         */
        private String isCarBoss;

        public void setIsCarBoss(String isCarBoss){
            this.isCarBoss = isCarBoss;
        }

        public String getIsCarBoss(){
            return isCarBoss;
        }

        public void setAuditOpinion(String auditOpinion){
            this.auditOpinion = auditOpinion;
        }

        public String getAuditOpinion(){
            return auditOpinion;
        }

        public void setVehicleNumbe(String vehicleNumbe){
            this.vehicleNumbe = vehicleNumbe;
        }

        public String getVehicleNumbe(){
            return vehicleNumbe;
        }

        public void setDrivingLicencesPhoto1(String drivingLicencesPhoto1){
            this.drivingLicencesPhoto1 = drivingLicencesPhoto1;
        }

        public String getDrivingLicencesPhoto1(){
            return drivingLicencesPhoto1;
        }

        public void setRoadTransportOperationLicensePhoto1(String roadTransportOperationLicensePhoto1){
            this.roadTransportOperationLicensePhoto1 = roadTransportOperationLicensePhoto1;
        }

        public String getRoadTransportOperationLicensePhoto1(){
            return roadTransportOperationLicensePhoto1;
        }

        public void setDrivingLicencesPhoto2(String drivingLicencesPhoto2){
            this.drivingLicencesPhoto2 = drivingLicencesPhoto2;
        }

        public String getDrivingLicencesPhoto2(){
            return drivingLicencesPhoto2;
        }

        public void setRoadTransportOperationLicensePhoto2(String roadTransportOperationLicensePhoto2){
            this.roadTransportOperationLicensePhoto2 = roadTransportOperationLicensePhoto2;
        }

        public String getRoadTransportOperationLicensePhoto2(){
            return roadTransportOperationLicensePhoto2;
        }

        public void setAuditStatus(String auditStatus){
            this.auditStatus = auditStatus;
        }

        public String getAuditStatus(){
            return auditStatus;
        }

        /**
         * Stores the number as a String, so leading zeros and any non-digit characters are kept as
         * given.
         */
        public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber){
            this.roadTransportCertificateNumber = roadTransportCertificateNumber;
        }

        public String getRoadTransportCertificateNumber(){
            return roadTransportCertificateNumber;
        }

    }
}
