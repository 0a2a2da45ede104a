/*
 * Gson model of the driver's car list. Each Data row holds a plate number, two separate audit
 * status fields and several id fields. All values stay text, and the list is null when absent from
 * the json.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Reply of the car list request (CarListActivity, AddCarInsureActivity, GrabOrderActivity,
 * SourceFragment, CarListAdapter).
 */
public class CarListBean {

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

        private String id;
        private String vehicleNumber;
        /**
         * auditStatus and carAuditStatus are distinct keys and may differ, so callers read the one
         * their check needs.
         */
        private String auditStatus;
        private String carAuditStatus;
        /**
         * The three id fields after id are filled from their own json keys and are never derived
         * from each other here.
         */
        private String enduserId;
        private String endcarId;
        private String enduserIdRel;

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

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCarAuditStatus() {
            return carAuditStatus;
        }

        public void setCarAuditStatus(String carAuditStatus) {
            this.carAuditStatus = carAuditStatus;
        }

        public String getEnduserId() {
            return enduserId;
        }

        public void setEnduserId(String enduserId) {
            this.enduserId = enduserId;
        }

        public String getEndcarId() {
            return endcarId;
        }

        public void setEndcarId(String endcarId) {
            this.endcarId = endcarId;
        }

        public String getEnduserIdRel() {
            return enduserIdRel;
        }

        public void setEnduserIdRel(String enduserIdRel) {
            this.enduserIdRel = enduserIdRel;
        }
    }
}
