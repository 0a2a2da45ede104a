/*
 * Gson model of the insurance list: each Data row pairs a policy with its vehicle and its audit
 * state. The list is null when the reply has no data array.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the car insurance list request (CarInsureListActivity, CarInsureListAdapter).
 */
public class CarInsureListBean {

    private String code;
    private List<Data> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {

        /**
         * The row's id, which callers pass on to fetch that policy's detail.
         */
        private String id;
        private String vehicleNumber;
        private String policyNumber;
        /**
         * The audit status is text, compared by string value.
         */
        private String auditStatus;
        /**
         * Present alongside auditStatus and kept as text.
         */
        private String auditOpinion;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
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
    }
}
