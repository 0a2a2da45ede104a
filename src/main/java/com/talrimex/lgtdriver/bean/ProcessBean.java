/*
 * Holds one response as nested beans: a top-level code, msg and count, plus one Data object that
 * groups an initial point, a loading-abnormals record and three lists of process steps, trajectory
 * points and driver operations. Every member is a private field with a plain getter and setter,
 * with no validation, conversion or copying, so a value is read back exactly as it was set,
 * including null. Data and each type inside it are non-static inner classes, so creating one in
 * code needs an enclosing instance, as in bean.new Data() and then data.new Process(). Object and
 * list fields start null and primitives start at 0 or false until a setter runs.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * The top level carries code, msg and count as Strings next to one Data object; none of the
 * setters check or convert what they receive.
 */
public class ProcessBean {

    private String code;
    private String msg;
    /**
     * count is kept as text, so arithmetic needs parsing: Integer.parseInt("12") gives 12, while a
     * null or non-numeric count makes parseInt throw NumberFormatException; SearchCaptainBean
     * keeps its count as an int instead.
     */
    private String count;
    /**
     * data is one object rather than a list and stays null until setData runs, so a chain such as
     * getData().getProcess() throws NullPointerException on a bean whose data was never set.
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
     * Because Data is not static, each instance keeps a hidden reference to the ProcessBean it was
     * created through, and every type nested inside it in turn needs a Data instance to exist.
     */
    public class Data {
        private InitialPoint initialPoint;
        private LoadingAbnormals loadingAbnormals;
        /**
         * The three lists are stored as given: no setter copies or wraps them, and each getter
         * returns null until its setter has run, so callers have to tell a missing list apart from
         * an empty one.
         */
        private List<Process> process;
        private List<Trajectories> trajectories;
        private List<DriverOperate> driverOperate;

        /**
         * The caller's list becomes the field itself, so adding or removing entries on that list
         * afterwards changes what getProcess returns, and changes made through getProcess reach
         * the caller's list.
         */
        public void setProcess(List<Process> process) {
            this.process = process;
        }

        public List<Process> getProcess() {
            return process;
        }

        public void setTrajectories(List<Trajectories> trajectories) {
            this.trajectories = trajectories;
        }

        public List<Trajectories> getTrajectories() {
            return trajectories;
        }

        public void setLoadingAbnormals(LoadingAbnormals loadingAbnormals) {
            this.loadingAbnormals = loadingAbnormals;
        }

        public LoadingAbnormals getLoadingAbnormals() {
            return loadingAbnormals;
        }

        public void setDriverOperate(List<DriverOperate> driverOperate) {
            this.driverOperate = driverOperate;
        }

        public List<DriverOperate> getDriverOperate() {
            return driverOperate;
        }

        public void setInitialPoint(InitialPoint initialPoint) {
            this.initialPoint = initialPoint;
        }

        public InitialPoint getInitialPoint() {
            return initialPoint;
        }

        /**
         * Each Process is one step of the process list, pairing the state fields with the vehicle,
         * its plate and a position reading tied to trajectoryReceiveTime.
         */
        public class Process {
            private String phone;
            private String createUser;
            private String operateTime;
            /**
             * stateNodeValue and stateValue are two independent text fields; nothing here keeps
             * them consistent with each other or with DriverOperate.stateNodeValue.
             */
            private String stateNodeValue;
            private String stateValue;
            /**
             * vehicleId is a String here but an int in Trajectories, so matching a step to its
             * trajectory points needs a conversion, for example String.valueOf(7).equals("7") is
             * true.
             */
            private String vehicleId;
            private String vehiclePlateNo;
            private String trajectoryReceiveTime;
            /**
             * Both coordinates are text; numeric use needs Double.parseDouble, which throws
             * NumberFormatException on non-numeric text and NullPointerException on null.
             */
            private String longitude;
            private String latitudes;
            private String vehicleStatus;
            /**
             * fromCoordinates and endCoordinates share names with InitialPoint but are separate
             * fields, so setting them on a step leaves the Data's initial point unchanged.
             */
            private String fromCoordinates;
            private String endCoordinates;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public void setStateNodeValue(String stateNodeValue) {
                this.stateNodeValue = stateNodeValue;
            }

            public String getStateNodeValue() {
                return stateNodeValue;
            }

            public void setStateValue(String stateValue) {
                this.stateValue = stateValue;
            }

            public String getStateValue() {
                return stateValue;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public void setVehiclePlateNo(String vehiclePlateNo) {
                this.vehiclePlateNo = vehiclePlateNo;
            }

            public String getVehiclePlateNo() {
                return vehiclePlateNo;
            }

            public void setTrajectoryReceiveTime(String trajectoryReceiveTime) {
                this.trajectoryReceiveTime = trajectoryReceiveTime;
            }

            public String getTrajectoryReceiveTime() {
                return trajectoryReceiveTime;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLatitudes(String latitudes) {
                this.latitudes = latitudes;
            }

            public String getLatitudes() {
                return latitudes;
            }

            public void setVehicleStatus(String vehicleStatus) {
                this.vehicleStatus = vehicleStatus;
            }

            public String getVehicleStatus() {
                return vehicleStatus;
            }

            public void setFromCoordinates(String fromCoordinates) {
                this.fromCoordinates = fromCoordinates;
            }

            public String getFromCoordinates() {
                return fromCoordinates;
            }

            public void setEndCoordinates(String endCoordinates) {
                this.endCoordinates = endCoordinates;
            }

            public String getEndCoordinates() {
                return endCoordinates;
            }
        }

        /**
         * Each Trajectories is one recorded vehicle position from the trajectories list, with
         * receive time and method, speed, direction, status, four generic param slots and create
         * and update stamps.
         */
        public class Trajectories {

            private String id;
            private String trajectoryCode;
            private String orderCode;
            /**
             * vehicleId is a primitive int, so a point whose id was never set reads back as 0 and
             * cannot be told apart from a real id of 0.
             */
            private int vehicleId;
            private String vehiclePlateNo;
            private String trajectoryReceiveTime;
            private String trajectoryReceiveMethod;
            private String longitude;
            private String latitudes;
            private String vehicleGeographyPosition;
            /**
             * Speed and direction are kept as text, so a comparison such as speed above a limit
             * must parse them first; comparing the Strings directly orders "9" after "10".
             */
            private String vehicleCurrentSpeed;
            private String vehicleCurrentDirection;
            private String vehicleStatus;
            private String param1;
            private String param2;
            private String param3;
            private String param4;
            private String createUser;
            private String createTime;
            private String updateUser;
            private String updateTime;
            /**
             * enable is text while dataEnable is a separate boolean that defaults to false; the
             * two are never synchronised, so they can hold values that disagree.
             */
            private String enable;
            private boolean dataEnable;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setTrajectoryCode(String trajectoryCode) {
                this.trajectoryCode = trajectoryCode;
            }

            public String getTrajectoryCode() {
                return trajectoryCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setVehicleId(int vehicleId) {
                this.vehicleId = vehicleId;
            }

            public int getVehicleId() {
                return vehicleId;
            }

            public void setVehiclePlateNo(String vehiclePlateNo) {
                this.vehiclePlateNo = vehiclePlateNo;
            }

            public String getVehiclePlateNo() {
                return vehiclePlateNo;
            }

            public void setTrajectoryReceiveTime(String trajectoryReceiveTime) {
                this.trajectoryReceiveTime = trajectoryReceiveTime;
            }

            public String getTrajectoryReceiveTime() {
                return trajectoryReceiveTime;
            }

            public void setTrajectoryReceiveMethod(String trajectoryReceiveMethod) {
                this.trajectoryReceiveMethod = trajectoryReceiveMethod;
            }

            public String getTrajectoryReceiveMethod() {
                return trajectoryReceiveMethod;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLatitudes(String latitudes) {
                this.latitudes = latitudes;
            }

            public String getLatitudes() {
                return latitudes;
            }

            public void setVehicleGeographyPosition(String vehicleGeographyPosition) {
                this.vehicleGeographyPosition = vehicleGeographyPosition;
            }

            public String getVehicleGeographyPosition() {
                return vehicleGeographyPosition;
            }

            public void setVehicleCurrentSpeed(String vehicleCurrentSpeed) {
                this.vehicleCurrentSpeed = vehicleCurrentSpeed;
            }

            public String getVehicleCurrentSpeed() {
                return vehicleCurrentSpeed;
            }

            public void setVehicleCurrentDirection(String vehicleCurrentDirection) {
                this.vehicleCurrentDirection = vehicleCurrentDirection;
            }

            public String getVehicleCurrentDirection() {
                return vehicleCurrentDirection;
            }

            public void setVehicleStatus(String vehicleStatus) {
                this.vehicleStatus = vehicleStatus;
            }

            public String getVehicleStatus() {
                return vehicleStatus;
            }

            public void setDataEnable(boolean dataEnable) {
                this.dataEnable = dataEnable;
            }

            /**
             * The boolean getter uses the get prefix, so callers read it as getDataEnable(), not
             * isDataEnable().
             */
            public boolean getDataEnable() {
                return dataEnable;
            }

            public void setParam1(String param1) {
                this.param1 = param1;
            }

            public String getParam1() {
                return param1;
            }

            public void setParam2(String param2) {
                this.param2 = param2;
            }

            public String getParam2() {
                return param2;
            }

            public void setParam3(String param3) {
                this.param3 = param3;
            }

            public String getParam3() {
                return param3;
            }

            public void setParam4(String param4) {
                this.param4 = param4;
            }

            public String getParam4() {
                return param4;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public String getEnable() {
                return enable;
            }
        }

        /**
         * LoadingAbnormals is a single object on Data, not a list, holding only driverStart and
         * driverEnd as text.
         */
        public class LoadingAbnormals {
            private String driverStart;
            private String driverEnd;

            public void setDriverStart(String driverStart) {
                this.driverStart = driverStart;
            }

            public String getDriverStart() {
                return driverStart;
            }

            public void setDriverEnd(String driverEnd) {
                this.driverEnd = driverEnd;
            }

            public String getDriverEnd() {
                return driverEnd;
            }
        }

        /**
         * DriverOperate carries only a stateNodeValue, one per element of the driverOperate list;
         * its field is distinct from the one on Process even though the names match.
         */
        public class DriverOperate {
            private String stateNodeValue;

            public void setStateNodeValue(String stateNodeValue) {
                this.stateNodeValue = stateNodeValue;
            }

            public String getStateNodeValue() {
                return stateNodeValue;
            }
        }

        /**
         * InitialPoint holds one from and end coordinate pair for the whole Data, kept apart from
         * the per-step pairs on Process.
         */
        public class InitialPoint {
            private String fromCoordinates;
            private String endCoordinates;

            public void setFromCoordinates(String fromCoordinates) {
                this.fromCoordinates = fromCoordinates;
            }

            public String getFromCoordinates() {
                return fromCoordinates;
            }

            public void setEndCoordinates(String endCoordinates) {
                this.endCoordinates = endCoordinates;
            }

            public String getEndCoordinates() {
                return endCoordinates;
            }
        }
    }

}
