/*
 * Keeps two independent sets of fields in one object: flat strings at the top level and a nested
 * Words_result in which every entry is a Words wrapper around its text. Nothing links the two
 * sets, so a caller reading one shape finds the other still null. In the nested shape a value is
 * read as getWords_result().getName().getWords(), with a null check needed at each of the three
 * steps.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Driving licence OCR reply, in both shapes its callers read: the server OCR shape (code, name,
 * quasiDriveType, endDate, fileNumber; RecDriveLicenceActivity) and the Baidu OCR shape
 * (words_result; CameraDriverLicenseActivity, AlbumDriverLicenseActivity).
 */
public class OCRDriverLicenseBean {

    private String code;
    private String name;
    private String quasiDriveType;
    /**
     * Distinct from Words_result.endDate: this one is a plain String, the nested one a Words
     * object, and setting one never changes the other.
     */
    private String endDate;
    private String fileNumber;
    private Words_result words_result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuasiDriveType() {
        return quasiDriveType;
    }

    public void setQuasiDriveType(String quasiDriveType) {
        this.quasiDriveType = quasiDriveType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public Words_result getWords_result() {
        return words_result;
    }

    public void setWords_result(Words_result words_result) {
        this.words_result = words_result;
    }

    /**
     * Non-static inner class bound to an enclosing OCRDriverLicenseBean; its name and endDate
     * fields are separate from the top-level fields of the same names.
     */
    public class Words_result {

        private Words name;
        private Words licenseNo;
        private Words endDate;
        private Words valueDate;
        private Words carType;

        public Words getName() {
            return name;
        }

        public void setName(Words name) {
            this.name = name;
        }

        public Words getLicenseNo() {
            return licenseNo;
        }

        public void setLicenseNo(Words licenseNo) {
            this.licenseNo = licenseNo;
        }

        public Words getEndDate() {
            return endDate;
        }

        public void setEndDate(Words endDate) {
            this.endDate = endDate;
        }

        public Words getValueDate() {
            return valueDate;
        }

        public void setValueDate(Words valueDate) {
            this.valueDate = valueDate;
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
         * Each Words instance owns one string. This Words type is separate from the Words type of
         * any other bean, so instances are not interchangeable.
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
