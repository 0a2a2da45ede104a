/*
 * Keeps two independent sets of fields in one object: nine flat strings at the top level and a
 * nested Words_result whose entries are Words wrappers around text. The sets are never linked, so
 * filling one leaves the other null, and a caller must read the set matching the reply it holds.
 * In the nested shape a value takes three calls, getWords_result(), the field getter, then
 * getWords(), each of which can yield null.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Vehicle licence OCR reply, in both shapes its callers read: the server OCR shape (code, vclN, vin, ...;
 * AddCarActivity, RecVechileLicenceActivity) and the Baidu OCR shape (words_result; CameraVehicleActivity,
 * AlbumVehicleActivity, AlbumRoadTransportActivity).
 */
public class OCRVehicleLicenseBean {

    private String code;
    private String vclN;
    private String vin;
    private String licensedateOfissue;
    private String issuingAuthority;
    private String ownerName;
    private String regTime;
    /**
     * The field and its accessors use this exact concatenated spelling, so name-based mappings
     * must match it.
     */
    private String cardrivingLicencesValidUntil;
    /**
     * Plain text, with no list or date structure.
     */
    private String inspectionRecord;
    private Words_result words_result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVclN() {
        return vclN;
    }

    public void setVclN(String vclN) {
        this.vclN = vclN;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicensedateOfissue() {
        return licensedateOfissue;
    }

    public void setLicensedateOfissue(String licensedateOfissue) {
        this.licensedateOfissue = licensedateOfissue;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getCardrivingLicencesValidUntil() {
        return cardrivingLicencesValidUntil;
    }

    public void setCardrivingLicencesValidUntil(String cardrivingLicencesValidUntil) {
        this.cardrivingLicencesValidUntil = cardrivingLicencesValidUntil;
    }

    public String getInspectionRecord() {
        return inspectionRecord;
    }

    public void setInspectionRecord(String inspectionRecord) {
        this.inspectionRecord = inspectionRecord;
    }

    public Words_result getWords_result() {
        return words_result;
    }

    public void setWords_result(Words_result words_result) {
        this.words_result = words_result;
    }

    /**
     * Non-static inner class whose entries are of the sibling Words type declared below in this
     * bean, not the one in the driving licence bean.
     */
    public class Words_result {

        private Words vehicleNo;
        /**
         * The field name is used as it stands. It is a Words wrapper like its siblings, so its
         * text comes from getClsbdh().getWords().
         */
        private Words clsbdh;
        /**
         * Both dates arrive as recognised text inside Words and are not parsed here.
         */
        private Words passDate;
        private Words registerDate;
        private Words carType;

        public Words getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(Words vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public Words getClsbdh() {
            return clsbdh;
        }

        public void setClsbdh(Words clsbdh) {
            this.clsbdh = clsbdh;
        }

        public Words getPassDate() {
            return passDate;
        }

        public void setPassDate(Words passDate) {
            this.passDate = passDate;
        }

        public Words getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(Words registerDate) {
            this.registerDate = registerDate;
        }

        public Words getCarType() {
            return carType;
        }

        public void setCarType(Words carType) {
            this.carType = carType;
        }
    }

    /**
     * One recognised field; words holds the recognised text.
     */
    public class Words {

        /**
         * The single recognised text of one field, null until set.
         */
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
