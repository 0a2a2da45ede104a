/*
 * Holds one driver record as a mutable JavaBean: identity and contact strings, several pairs of
 * document fields that share a name stem, transport and vehicle detail strings, and four int
 * fields. Callers fill it through the setters and read it back through the getters. No method
 * validates, converts or cross-checks a value, and no call order is needed. It implements
 * Serializable, and since no field is transient or static, every field is part of its serialized
 * form.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * 创建司机信息的bean
 */
public class CreatUserBean implements Serializable {
    /**
     * A new instance comes only from the implicit no-argument constructor, so every String field
     * starts as null and every int field as 0 until its setter runs.
     */
    private String yunshuxukezhenghaozhu;
    private String yunshuxukezhenghaofu;
    private String xingshizhengzhu;
    private String xingshizhengfu;
    /**
     * type accepts any int and has no constants or range checks here, so the 0 of an unset field
     * reads the same as an explicit 0.
     */
    private int type;
    /**
     * The id fields are plain int, not Integer, so an id that was never set reads as 0 and cannot
     * be told apart from a real 0. Values outside the int range cannot be stored.
     */
    private int accouontid;
    private int enduserinfoId;
    private String chezhuzhengmingzhu;
    private String chezhuzhengmingfu;
    private int bankcardId;
    private String carNo;
    private String transportOwnerAddress;
    private String transportEcnomyType;
    private String transportOperationScope;
    private String transportIssueCompany;
    /**
     * Date, weight, tonnage and passenger-count values are kept as String, so no date format, unit
     * or number check is applied; for example, setVehicleLoadTon("abc") stores "abc" and
     * getVehicleLoadTon returns "abc".
     */
    private String transportIssueDate;
    private String transportVechileWeight;
    private String transportVehicleCode;
    private String transportCode;//营运证编号
    private String vehicleUseType;//使用性质
    private String vehicleVclBrand;//车辆品牌型号
    private String vehicleEngine;
    private String vehicleRecordId;//登记编号
    private String vehiclePassengers;//准乘人数
    private String vehicleEnTn;
    private String vehicleLoadTon;
    private String vehicleNote;
    private String vehicleAddress;
    private String vehicleApproveTon;
    private String vehicleInspectionRecord;
    private String vehicleBarCode;
    private String vehicleOverallDimen;
    /**
     * transportImg1 and transportImg2 have separate setters and nothing links them, so either may
     * be set while the other stays null.
     */
    private String transportImg1;
    private String transportImg2;
    /**
     * phone, name and idno are stored exactly as given, with no trimming, length or format check.
     */
    private String phone;
    private String name;
    private String idno;
    /**
     * The remaining fields come in pairs sharing a stem, and each half has its own setter. A
     * caller that needs both must set both, and one being present says nothing about the other.
     */
    private String shenfenzhengzhuye;
    private String shenfenzhengfuye;
    private String jiashizhengzhuye;
    private String jiashizhengfuye;
    private String congyezigezhengzhuye;
    /**
     * This field list is the serialized form. Because no serialVersionUID is declared, the runtime
     * computes one from the class structure, so adding, removing or retyping any field makes
     * previously serialized copies fail to deserialize with InvalidClassException.
     */
    private String congyezigezhengfuye;

    /**
     * Each accessor is get or set plus the field name with its first letter capitalised. Tools
     * that map properties by accessor or field name rely on that match, so renaming only one side
     * changes the property seen from outside.
     */
    public String getTransportImg1() {
        return transportImg1;
    }

    /**
     * Setters store the given reference as it is, null included, and overwrite any earlier value;
     * nothing is notified of the change.
     */
    public void setTransportImg1(String transportImg1) {
        this.transportImg1 = transportImg1;
    }

    public String getTransportImg2() {
        return transportImg2;
    }

    public void setTransportImg2(String transportImg2) {
        this.transportImg2 = transportImg2;
    }

    public String getTransportCode() {
        return transportCode;
    }

    public void setTransportCode(String transportCode) {
        this.transportCode = transportCode;
    }

    public String getTransportVehicleCode() {
        return transportVehicleCode;
    }

    public void setTransportVehicleCode(String transportVehicleCode) {
        this.transportVehicleCode = transportVehicleCode;
    }

    public String getVehicleUseType() {
        return vehicleUseType;
    }

    public void setVehicleUseType(String vehicleUseType) {
        this.vehicleUseType = vehicleUseType;
    }

    public String getVehicleVclBrand() {
        return vehicleVclBrand;
    }

    public void setVehicleVclBrand(String vehicleVclBrand) {
        this.vehicleVclBrand = vehicleVclBrand;
    }

    public String getVehicleEngine() {
        return vehicleEngine;
    }

    public void setVehicleEngine(String vehicleEngine) {
        this.vehicleEngine = vehicleEngine;
    }

    public String getVehicleRecordId() {
        return vehicleRecordId;
    }

    public void setVehicleRecordId(String vehicleRecordId) {
        this.vehicleRecordId = vehicleRecordId;
    }

    public String getVehiclePassengers() {
        return vehiclePassengers;
    }

    public void setVehiclePassengers(String vehiclePassengers) {
        this.vehiclePassengers = vehiclePassengers;
    }

    public String getVehicleEnTn() {
        return vehicleEnTn;
    }

    public void setVehicleEnTn(String vehicleEnTn) {
        this.vehicleEnTn = vehicleEnTn;
    }

    public String getVehicleLoadTon() {
        return vehicleLoadTon;
    }

    public void setVehicleLoadTon(String vehicleLoadTon) {
        this.vehicleLoadTon = vehicleLoadTon;
    }

    public String getVehicleNote() {
        return vehicleNote;
    }

    public void setVehicleNote(String vehicleNote) {
        this.vehicleNote = vehicleNote;
    }

    public String getVehicleAddress() {
        return vehicleAddress;
    }

    public void setVehicleAddress(String vehicleAddress) {
        this.vehicleAddress = vehicleAddress;
    }

    public String getVehicleApproveTon() {
        return vehicleApproveTon;
    }

    public void setVehicleApproveTon(String vehicleApproveTon) {
        this.vehicleApproveTon = vehicleApproveTon;
    }

    public String getVehicleInspectionRecord() {
        return vehicleInspectionRecord;
    }

    public void setVehicleInspectionRecord(String vehicleInspectionRecord) {
        this.vehicleInspectionRecord = vehicleInspectionRecord;
    }

    public String getVehicleBarCode() {
        return vehicleBarCode;
    }

    public void setVehicleBarCode(String vehicleBarCode) {
        this.vehicleBarCode = vehicleBarCode;
    }

    public String getVehicleOverallDimen() {
        return vehicleOverallDimen;
    }

    public void setVehicleOverallDimen(String vehicleOverallDimen) {
        this.vehicleOverallDimen = vehicleOverallDimen;
    }

    public String getTransportIssueDate() {
        return transportIssueDate;
    }

    public void setTransportIssueDate(String transportIssueDate) {
        this.transportIssueDate = transportIssueDate;
    }

    public String getTransportIssueCompany() {
        return transportIssueCompany;
    }

    public void setTransportIssueCompany(String transportIssueCompany) {
        this.transportIssueCompany = transportIssueCompany;
    }

    public String getTransportEcnomyType() {
        return transportEcnomyType;
    }

    public void setTransportEcnomyType(String transportEcnomyType) {
        this.transportEcnomyType = transportEcnomyType;
    }

    public String getTransportOperationScope() {
        return transportOperationScope;
    }

    public void setTransportOperationScope(String transportOperationScope) {
        this.transportOperationScope = transportOperationScope;
    }

    public String getTransportOwnerAddress() {
        return transportOwnerAddress;
    }

    public void setTransportOwnerAddress(String transportOwnerAddress) {
        this.transportOwnerAddress = transportOwnerAddress;
    }

    public String getTransportVechileWeight() {
        return transportVechileWeight;
    }

    public void setTransportVechileWeight(String transportVechileWeight) {
        this.transportVechileWeight = transportVechileWeight;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    /**
     * Returns 0 when setBankcardId has never been called, as the other int getters do.
     */
    public int getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(int bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getChezhuzhengmingzhu() {
        return chezhuzhengmingzhu;
    }

    public void setChezhuzhengmingzhu(String chezhuzhengmingzhu) {
        this.chezhuzhengmingzhu = chezhuzhengmingzhu;
    }

    public String getChezhuzhengmingfu() {
        return chezhuzhengmingfu;
    }

    public void setChezhuzhengmingfu(String chezhuzhengmingfu) {
        this.chezhuzhengmingfu = chezhuzhengmingfu;
    }

    public int getEnduserinfoId() {
        return enduserinfoId;
    }

    public void setEnduserinfoId(int enduserinfoId) {
        this.enduserinfoId = enduserinfoId;
    }

    /**
     * The property name follows the field spelling exactly, so any data key or code that addresses
     * this property must use accouontid as written.
     */
    public int getAccouontid() {
        return accouontid;
    }

    public void setAccouontid(int accouontid) {
        this.accouontid = accouontid;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is kept, negative values included, because no check is made before the assignment.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getYunshuxukezhenghaozhu() {
        return yunshuxukezhenghaozhu;
    }

    public void setYunshuxukezhenghaozhu(String yunshuxukezhenghaozhu) {
        this.yunshuxukezhenghaozhu = yunshuxukezhenghaozhu;
    }

    public String getYunshuxukezhenghaofu() {
        return yunshuxukezhenghaofu;
    }

    public void setYunshuxukezhenghaofu(String yunshuxukezhenghaofu) {
        this.yunshuxukezhenghaofu = yunshuxukezhenghaofu;
    }

    public String getXingshizhengzhu() {
        return xingshizhengzhu;
    }

    public void setXingshizhengzhu(String xingshizhengzhu) {
        this.xingshizhengzhu = xingshizhengzhu;
    }

    public String getXingshizhengfu() {
        return xingshizhengfu;
    }

    public void setXingshizhengfu(String xingshizhengfu) {
        this.xingshizhengfu = xingshizhengfu;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getShenfenzhengzhuye() {
        return shenfenzhengzhuye;
    }

    public void setShenfenzhengzhuye(String shenfenzhengzhuye) {
        this.shenfenzhengzhuye = shenfenzhengzhuye;
    }

    public String getShenfenzhengfuye() {
        return shenfenzhengfuye;
    }

    public void setShenfenzhengfuye(String shenfenzhengfuye) {
        this.shenfenzhengfuye = shenfenzhengfuye;
    }

    public String getJiashizhengzhuye() {
        return jiashizhengzhuye;
    }

    public void setJiashizhengzhuye(String jiashizhengzhuye) {
        this.jiashizhengzhuye = jiashizhengzhuye;
    }

    public String getJiashizhengfuye() {
        return jiashizhengfuye;
    }

    public void setJiashizhengfuye(String jiashizhengfuye) {
        this.jiashizhengfuye = jiashizhengfuye;
    }

    public String getCongyezigezhengzhuye() {
        return congyezigezhengzhuye;
    }

    public void setCongyezigezhengzhuye(String congyezigezhengzhuye) {
        this.congyezigezhengzhuye = congyezigezhengzhuye;
    }

    public String getCongyezigezhengfuye() {
        return congyezigezhengfuye;
    }

    public void setCongyezigezhengfuye(String congyezigezhengfuye) {
        this.congyezigezhengfuye = congyezigezhengfuye;
    }
}
