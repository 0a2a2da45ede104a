/*
 * Holds a reply status code and message with one Data object describing a stored ID card: two
 * photos, the holder's name, the card number, the issuing organization and the start and end of
 * validity. All Data fields are plain Strings set and read without any check or conversion, and
 * each stays null until set. Callers reach them through getData(), which itself may be null.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Reply of the stored ID card request (RecIDActivity).
 */
public class GetIdCardDescBean {

    private String code;
    private Data data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {

        private String idcardPhoto1;
        private String idcardPhoto2;
        private String username;
        private String idcard;
        /**
         * The field and its accessors spell the word as Qrganization, so any code or mapping that
         * refers to this field by name must use that exact spelling.
         */
        private String idcardIssueQrganization;
        /**
         * Both validity bounds are text, so ordering them or testing a date against them requires
         * parsing by the caller.
         */
        private String idcardValidBeginning;
        private String idcardValidUntil;

        public String getIdcardPhoto1() {
            return idcardPhoto1;
        }

        public void setIdcardPhoto1(String idcardPhoto1) {
            this.idcardPhoto1 = idcardPhoto1;
        }

        public String getIdcardPhoto2() {
            return idcardPhoto2;
        }

        public void setIdcardPhoto2(String idcardPhoto2) {
            this.idcardPhoto2 = idcardPhoto2;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcardIssueQrganization() {
            return idcardIssueQrganization;
        }

        public void setIdcardIssueQrganization(String idcardIssueQrganization) {
            this.idcardIssueQrganization = idcardIssueQrganization;
        }

        public String getIdcardValidBeginning() {
            return idcardValidBeginning;
        }

        public void setIdcardValidBeginning(String idcardValidBeginning) {
            this.idcardValidBeginning = idcardValidBeginning;
        }

        public String getIdcardValidUntil() {
            return idcardValidUntil;
        }

        public void setIdcardValidUntil(String idcardValidUntil) {
            this.idcardValidUntil = idcardValidUntil;
        }
    }
}
