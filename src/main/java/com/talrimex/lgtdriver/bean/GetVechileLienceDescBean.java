/*
 * Models a reply with vehicle licence details: the shared code, msg and count envelope around one
 * Data of nine String fields, including three photo texts and two dates. Values are stored and
 * returned unchanged, and each one reads null until set.
 */
package com.talrimex.lgtdriver.bean;

public class GetVechileLienceDescBean {

    private String code;
    private String msg;
    /**
     * count is text and must be parsed before numeric use: Integer.parseInt("1") gives 1, while
     * null throws.
     */
    private String count;
    /**
     * Null until setData runs; check it before calling Data getters.
     */
    private Data data;

    public void setCode(String code){
        this.code = code;
    }
    public String getCode(){
        return this.code;
    }
    public void setMsg(String msg){
        this.msg = msg;
    }
    public String getMsg(){
        return this.msg;
    }
    public void setCount(String count){
        this.count = count;
    }
    public String getCount(){
        return this.count;
    }
    public void setData(Data data){
        this.data = data;
    }
    public Data getData(){
        return this.data;
    }
    /**
     * Data is a non-static inner class, built from an outer object as desc.new Data().
     */
    public class Data {
        private String id;
        /**
         * The three photo fields are plain Strings; nothing here checks or fetches their contents.
         */
        private String drivingLicencesPhoto1;
        private String drivingLicencesPhoto2;
        private String drivingLicencesYearPhoto;
        private String vehicleNumber;
        private String vehicleIdentificationCode;
        /**
         * Both dates are Strings, so any format is kept. Comparing issueDate with
         * cardrivingLicencesValidUntil needs both parsed with a shared format first, since as text
         * "9" sorts after "10".
         */
        private String issueDate;
        private String cardrivingLicencesValidUntil;
        /**
         * dataFrom accepts any String; this class defines no allowed values.
         */
        private String dataFrom;

        public void setId(String id){
            this.id = id;
        }
        public String getId(){
            return this.id;
        }
        public void setDrivingLicencesPhoto1(String drivingLicencesPhoto1){
            this.drivingLicencesPhoto1 = drivingLicencesPhoto1;
        }
        public String getDrivingLicencesPhoto1(){
            return this.drivingLicencesPhoto1;
        }
        public void setDrivingLicencesPhoto2(String drivingLicencesPhoto2){
            this.drivingLicencesPhoto2 = drivingLicencesPhoto2;
        }
        public String getDrivingLicencesPhoto2(){
            return this.drivingLicencesPhoto2;
        }
        public void setDrivingLicencesYearPhoto(String drivingLicencesYearPhoto){
            this.drivingLicencesYearPhoto = drivingLicencesYearPhoto;
        }
        public String getDrivingLicencesYearPhoto(){
            return this.drivingLicencesYearPhoto;
        }
        public void setVehicleNumber(String vehicleNumber){
            this.vehicleNumber = vehicleNumber;
        }
        public String getVehicleNumber(){
            return this.vehicleNumber;
        }
        public void setVehicleIdentificationCode(String vehicleIdentificationCode){
            this.vehicleIdentificationCode = vehicleIdentificationCode;
        }
        public String getVehicleIdentificationCode(){
            return this.vehicleIdentificationCode;
        }
        public void setIssueDate(String issueDate){
            this.issueDate = issueDate;
        }
        public String getIssueDate(){
            return this.issueDate;
        }
        public void setCardrivingLicencesValidUntil(String cardrivingLicencesValidUntil){
            this.cardrivingLicencesValidUntil = cardrivingLicencesValidUntil;
        }
        public String getCardrivingLicencesValidUntil(){
            return this.cardrivingLicencesValidUntil;
        }
        public void setDataFrom(String dataFrom){
            this.dataFrom = dataFrom;
        }
        public String getDataFrom(){
            return this.dataFrom;
        }
    }
}
