/*
 * Models a reply with road transport licence details: the same code, msg and count envelope as the
 * other reply beans, around a single Data with eight String fields. Every value passes through
 * setters and getters unchanged and reads null until set.
 */
package com.talrimex.lgtdriver.bean;

public class GetTransportDescBean {

    private String code;
    private String msg;
    /**
     * count is kept as text; parse it before using it as a number, and expect null until setCount
     * runs.
     */
    private String count;
    /**
     * A single Data rather than a list as in FeedBackDetailBean; it is null until setData runs, so
     * getData().getId() needs a null check first.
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
     * Data is a non-static inner class, so it is created from an outer object, e.g. desc.new
     * Data(), and keeps a link to it.
     */
    public class Data {
        private String id;
        /**
         * Both photo fields are plain Strings; nothing here loads, checks or links their contents.
         */
        private String roadTransportOperationLicensePhoto1;
        private String roadTransportOperationLicensePhoto2;
        private String roadTransportCertificateNumber;
        private String roadTransportOperationLicenseCode;
        private String licensePlateColor;
        /**
         * The issue date is a String, not a date type, so any format is accepted; comparing or
         * sorting needs parsing first.
         */
        private String roadTransportOperationLicenseIssueDate;
        /**
         * dataFrom takes any String; this class defines no values for it.
         */
        private String dataFrom;

        public void setId(String id){
            this.id = id;
        }
        public String getId(){
            return this.id;
        }
        public void setRoadTransportOperationLicensePhoto1(String roadTransportOperationLicensePhoto1){
            this.roadTransportOperationLicensePhoto1 = roadTransportOperationLicensePhoto1;
        }
        public String getRoadTransportOperationLicensePhoto1(){
            return this.roadTransportOperationLicensePhoto1;
        }
        public void setRoadTransportOperationLicensePhoto2(String roadTransportOperationLicensePhoto2){
            this.roadTransportOperationLicensePhoto2 = roadTransportOperationLicensePhoto2;
        }
        public String getRoadTransportOperationLicensePhoto2(){
            return this.roadTransportOperationLicensePhoto2;
        }
        public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber){
            this.roadTransportCertificateNumber = roadTransportCertificateNumber;
        }
        public String getRoadTransportCertificateNumber(){
            return this.roadTransportCertificateNumber;
        }
        public void setRoadTransportOperationLicenseCode(String roadTransportOperationLicenseCode){
            this.roadTransportOperationLicenseCode = roadTransportOperationLicenseCode;
        }
        public String getRoadTransportOperationLicenseCode(){
            return this.roadTransportOperationLicenseCode;
        }
        public void setLicensePlateColor(String licensePlateColor){
            this.licensePlateColor = licensePlateColor;
        }
        public String getLicensePlateColor(){
            return this.licensePlateColor;
        }
        public void setRoadTransportOperationLicenseIssueDate(String roadTransportOperationLicenseIssueDate){
            this.roadTransportOperationLicenseIssueDate = roadTransportOperationLicenseIssueDate;
        }
        public String getRoadTransportOperationLicenseIssueDate(){
            return this.roadTransportOperationLicenseIssueDate;
        }
        public void setDataFrom(String dataFrom){
            this.dataFrom = dataFrom;
        }
        public String getDataFrom(){
            return this.dataFrom;
        }
    }
}
