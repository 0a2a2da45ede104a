/*
 * Holds text fields and image locations for one driver's identity, licence, vehicle and transport
 * paperwork in a single mutable, serializable value object. Every field is a String that starts
 * out null, and each has one getter and one setter that read or overwrite it directly. There is no
 * validation, trimming, parsing or cross-field check. Callers fill the object through the setters
 * in any order and read it back through the getters. Nothing in the class ties one field to
 * another, so keeping related values consistent is up to the code that fills it.
 */
package com.talrimex.lgtdriver.bean;

import java.io.Serializable;

/**
 * The class declares no constructor, so the compiler's public no-argument one is used and every
 * field begins null. All fields are Strings, so the whole object goes through default Java
 * serialization. The stream identifier is computed from the class's members, so adding, removing
 * or renaming a field or accessor makes instances written before the change unreadable afterwards.
 */
public class UrlBean implements Serializable {
    /**
     * No field has an initial value, so a getter called before its setter returns null, not an
     * empty string. Code that reads these values must allow for null.
     */
    private  String name;
    private  String idNo;
    private  String idEndDate;
    /**
     * There are eight image location fields in numbered pairs, one pair each for the id, driver
     * licence, vehicle licence and transport licence. Each is stored on its own, so setting url1
     * of a pair leaves url2 null until it is set separately.
     */
    private  String id_img_url1;
    private  String id_img_url2;
    private  String driver_license_img_url1;
    private  String driver_license_img_url2;
    private  String vehicle_license_img_url1;
    private  String vehicle_license_img_url2;
    private  String transport_license_img_url1;
    private  String transport_license_img_url2;



    /**
     * Number fields such as vehicleNo and driverLicenseNo are stored exactly as passed in, so
     * leading zeros, spaces, letters and mixed case survive unchanged. Any normalising or matching
     * has to happen outside the bean.
     */
    private  String vehicleNo;
    private  String transportLicenseNo;
    private  String driverLicenseNo;
    /**
     * Date-like fields are kept as raw strings and never parsed, so no format is enforced. Sorting
     * or comparing them, or checking that an end date follows a start date, needs conversion by
     * the caller. IDValueDateEnd and idEndDate are separate fields: setting IDValueDateEnd leaves
     * idEndDate null, and the reverse is also true.
     */
    private  String IDValueDateStart;
    private  String IDValueDateEnd;
    private  String driverLicenseValueDateStart;
    private  String driverLicenseValueDateEnd;
    private  String canDriveCarType;
    private  String owner;
    private  String useProperty;
    /**
     * maxQuality is a plain String, so numeric content is not checked; the setter stores "10.5"
     * and "abc" alike.
     */
    private  String maxQuality;
    private  String transportVehicleNo;
    private  String clsbdm;
    private  String vehicleExDate;
    private  String vehicleRegisterDate;
    private  String vehicleIssueDate;



    /**
     * These fields follow the same pattern as the rest: free text, no enumeration of allowed
     * values, and an empty string stored as empty rather than turned into null.
     */
    private  String carEnergyType;
    private  String transportIssueDate;
    private  String transportOwnerAddress;
    private  String transportEcnomyType;
    private  String transportOperationScope;
    private  String transportIssueCompany;
    private  String idAddress;
    private  String vehicleOverallDimen;
    private  String vehicleInspectionRecord;



    /**
     * The tonnage and passenger fields are Strings, so any arithmetic on them needs parsing by the
     * caller. A null or empty value makes Integer.parseInt or Double.parseDouble throw, so guard
     * before converting.
     */
    private  String vehicleApproveTon;
    private  String vehicleAddress;
    private  String vehicleNote;
    private  String vehicleLoadTon;
    private  String vehicleEnTn;
    private  String vehiclePassengers;
    private  String vehicleRecordId;
    private  String vehicleEngine;
    private  String vehicleVclBrand;
    private  String vehicleBarCode;
    private  String idSex;


    /**
     * Several fields here repeat similar details for different documents, for example idBirth and
     * driverBirth, or idSex and driverSex. They are independent: writing one never updates the
     * other, and the two may hold different text.
     */
    private  String idEthnicity; //民族
    private  String idBirth; //出生日期
    private  String vehicleUseType;   //使用性质 A（公路客运）
    private  String idIssue;  //签发机关
    private  String driverNational; //国籍或地区代码（中国）
    private  String driverSex; //性别（男）
    private  String driverFirstGet; //初次领证日期
    private  String driverBirth;//出生日期
    private  String vehicleUntilDate;//有效期到
    private  String vehicleIssuingAuthority;//签发机关

    /**
     * The values described by the existing comments on these lines are still free strings; nothing
     * checks that a number or code has the expected shape.
     */
    private  String vehicleVclDrwTn;//整车载重
    private  String vehicleVcltype;//车辆类型
    private  String transportVehicleCode;//道路运输证ic卡编号
    private  String transportCode;//证件编号
    private  String driverIssuingAuthority;//驾驶证签发机构
    /**
     * Unlike most of its neighbours, this field uses snake case. Its accessors are
     * getVehicle_year_check and setVehicle_year_check, so JavaBeans introspection derives the
     * property name "vehicle_year_check" from them.
     */
    private String vehicle_year_check;//年度检验日期


    /**
     * Getters return the stored reference unchanged. Because String is immutable, a caller cannot
     * change the bean's state through the returned value.
     */
    public String getVehicle_year_check() {
        return vehicle_year_check;
    }

    /**
     * Setters overwrite without conditions: passing null clears the field, and calling twice keeps
     * only the last value. The fields are plain and unsynchronized, so sharing one instance across
     * threads needs outside coordination.
     */
    public void setVehicle_year_check(String vehicle_year_check) {
        this.vehicle_year_check = vehicle_year_check;
    }

    public String getDriverIssuingAuthority() {
        return driverIssuingAuthority;
    }

    public void setDriverIssuingAuthority(String driverIssuingAuthority) {
        this.driverIssuingAuthority = driverIssuingAuthority;
    }

    public String getVehicleVcltype() {
        return vehicleVcltype;
    }

    public void setVehicleVcltype(String vehicleVcltype) {
        this.vehicleVcltype = vehicleVcltype;
    }

    public String getVehicleVclDrwTn() {
        return vehicleVclDrwTn;
    }

    public void setVehicleVclDrwTn(String vehicleVclDrwTn) {
        this.vehicleVclDrwTn = vehicleVclDrwTn;
    }

    public String getVehicleIssuingAuthority() {
        return vehicleIssuingAuthority;
    }

    public void setVehicleIssuingAuthority(String vehicleIssuingAuthority) {
        this.vehicleIssuingAuthority = vehicleIssuingAuthority;
    }

    public String getVehicleUntilDate() {
        return vehicleUntilDate;
    }

    public void setVehicleUntilDate(String vehicleUntilDate) {
        this.vehicleUntilDate = vehicleUntilDate;
    }

    public String getTransportCode() {
        return transportCode;
    }

    public void setTransportCode(String transportCode) {
        this.transportCode = transportCode;
    }

    /**
     * transportVehicleCode and transportCode are two distinct fields beside transportLicenseNo and
     * transportVehicleNo. Each getter returns only what its own setter stored.
     */
    public String getTransportVehicleCode() {
        return transportVehicleCode;
    }

    public void setTransportVehicleCode(String transportVehicleCode) {
        this.transportVehicleCode = transportVehicleCode;
    }

    public String getDriverNational() {
        return driverNational;
    }

    public void setDriverNational(String driverNational) {
        this.driverNational = driverNational;
    }

    public String getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(String driverSex) {
        this.driverSex = driverSex;
    }

    public String getDriverFirstGet() {
        return driverFirstGet;
    }

    public void setDriverFirstGet(String driverFirstGet) {
        this.driverFirstGet = driverFirstGet;
    }

    public String getDriverBirth() {
        return driverBirth;
    }

    public void setDriverBirth(String driverBirth) {
        this.driverBirth = driverBirth;
    }

    public String getIdIssue() {
        return idIssue;
    }

    public void setIdIssue(String idIssue) {
        this.idIssue = idIssue;
    }

    public String getIdSex() {
        return idSex;
    }

    public void setIdSex(String idSex) {
        this.idSex = idSex;
    }

    public String getIdEthnicity() {
        return idEthnicity;
    }

    public void setIdEthnicity(String idEthnicity) {
        this.idEthnicity = idEthnicity;
    }

    public String getIdBirth() {
        return idBirth;
    }

    public void setIdBirth(String idBirth) {
        this.idBirth = idBirth;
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

    /**
     * vehicleInspectionRecord is a separate field from vehicle_year_check. Setting one leaves the
     * other as it was.
     */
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

    public String getTransportOwnerAddress() {
        return transportOwnerAddress;
    }

    public void setTransportOwnerAddress(String transportOwnerAddress) {
        this.transportOwnerAddress = transportOwnerAddress;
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

    public String getTransportIssueCompany() {
        return transportIssueCompany;
    }

    public void setTransportIssueCompany(String transportIssueCompany) {
        this.transportIssueCompany = transportIssueCompany;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public String getTransportVehicleNo() {
        return transportVehicleNo;
    }

    public void setTransportVehicleNo(String transportVehicleNo) {
        this.transportVehicleNo = transportVehicleNo;
    }

    public String getClsbdm() {
        return clsbdm;
    }

    public void setClsbdm(String clsbdm) {
        this.clsbdm = clsbdm;
    }

    public String getVehicleExDate() {
        return vehicleExDate;
    }

    public void setVehicleExDate(String vehicleExDate) {
        this.vehicleExDate = vehicleExDate;
    }

    public String getVehicleRegisterDate() {
        return vehicleRegisterDate;
    }

    public void setVehicleRegisterDate(String vehicleRegisterDate) {
        this.vehicleRegisterDate = vehicleRegisterDate;
    }

    public String getVehicleIssueDate() {
        return vehicleIssueDate;
    }

    public void setVehicleIssueDate(String vehicleIssueDate) {
        this.vehicleIssueDate = vehicleIssueDate;
    }

    public String getCarEnergyType() {
        return carEnergyType;
    }

    public void setCarEnergyType(String carEnergyType) {
        this.carEnergyType = carEnergyType;
    }

    public String getTransportIssueDate() {
        return transportIssueDate;
    }

    public void setTransportIssueDate(String transportIssueDate) {
        this.transportIssueDate = transportIssueDate;
    }

    public String getMaxQuality() {
        return maxQuality;
    }

    public void setMaxQuality(String maxQuality) {
        this.maxQuality = maxQuality;
    }

    public String getUseProperty() {
        return useProperty;
    }

    public void setUseProperty(String useProperty) {
        this.useProperty = useProperty;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getDriverLicenseNo() {
        return driverLicenseNo;
    }

    public void setDriverLicenseNo(String driverLicenseNo) {
        this.driverLicenseNo = driverLicenseNo;
    }

    /**
     * The name after "get" begins with two capitals, so JavaBeans introspection leaves it as is:
     * the property is "IDValueDateStart", not "iDValueDateStart". Renaming this accessor changes
     * the property name that any introspection-based mapper sees.
     */
    public String getIDValueDateStart() {
        return IDValueDateStart;
    }

    /**
     * The parameter shadows the field of the same name, so the explicit "this." is what makes the
     * assignment reach the field rather than the parameter.
     */
    public void setIDValueDateStart(String IDValueDateStart) {
        this.IDValueDateStart = IDValueDateStart;
    }

    public String getIDValueDateEnd() {
        return IDValueDateEnd;
    }

    public void setIDValueDateEnd(String IDValueDateEnd) {
        this.IDValueDateEnd = IDValueDateEnd;
    }

    public String getDriverLicenseValueDateStart() {
        return driverLicenseValueDateStart;
    }

    public void setDriverLicenseValueDateStart(String driverLicenseValueDateStart) {
        this.driverLicenseValueDateStart = driverLicenseValueDateStart;
    }

    public String getDriverLicenseValueDateEnd() {
        return driverLicenseValueDateEnd;
    }

    public void setDriverLicenseValueDateEnd(String driverLicenseValueDateEnd) {
        this.driverLicenseValueDateEnd = driverLicenseValueDateEnd;
    }

    public String getCanDriveCarType() {
        return canDriveCarType;
    }

    public void setCanDriveCarType(String canDriveCarType) {
        this.canDriveCarType = canDriveCarType;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getTransportLicenseNo() {
        return transportLicenseNo;
    }

    public void setTransportLicenseNo(String transportLicenseNo) {
        this.transportLicenseNo = transportLicenseNo;
    }

    /**
     * For snake_case fields only the first letter is capitalised after "get", so introspection
     * reports "transport_license_img_url1" as the property name. This matches the field name
     * exactly and keeps field-based and accessor-based mapping in step.
     */
    public String getTransport_license_img_url1() {
        return transport_license_img_url1;
    }

    public void setTransport_license_img_url1(String transport_license_img_url1) {
        this.transport_license_img_url1 = transport_license_img_url1;
    }

    public String getTransport_license_img_url2() {
        return transport_license_img_url2;
    }

    public void setTransport_license_img_url2(String transport_license_img_url2) {
        this.transport_license_img_url2 = transport_license_img_url2;
    }

    public String getVehicle_license_img_url1() {
        return vehicle_license_img_url1;
    }

    public void setVehicle_license_img_url1(String vehicle_license_img_url1) {
        this.vehicle_license_img_url1 = vehicle_license_img_url1;
    }

    public String getVehicle_license_img_url2() {
        return vehicle_license_img_url2;
    }

    public void setVehicle_license_img_url2(String vehicle_license_img_url2) {
        this.vehicle_license_img_url2 = vehicle_license_img_url2;
    }

    public String getDriver_license_img_url1() {
        return driver_license_img_url1;
    }

    public void setDriver_license_img_url1(String driver_license_img_url1) {
        this.driver_license_img_url1 = driver_license_img_url1;
    }

    public String getDriver_license_img_url2() {
        return driver_license_img_url2;
    }

    public void setDriver_license_img_url2(String driver_license_img_url2) {
        this.driver_license_img_url2 = driver_license_img_url2;
    }

    /**
     * The id image pair is read and written only through these accessors. There is no combined
     * accessor, so code that needs both images must call each getter and check each for null.
     */
    public String getId_img_url1() {
        return id_img_url1;
    }

    public void setId_img_url1(String id_img_url1) {
        this.id_img_url1 = id_img_url1;
    }

    public String getId_img_url2() {
        return id_img_url2;
    }

    public void setId_img_url2(String id_img_url2) {
        this.id_img_url2 = id_img_url2;
    }

    /**
     * name is not checked. An empty string is stored as empty and stays distinct from null, so
     * callers that treat both as missing must test both.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * Returns only what setIdEndDate stored. It never falls back to IDValueDateEnd, even when that
     * field holds a value and this one is null.
     */
    public String getIdEndDate() {
        return idEndDate;
    }

    /**
     * Like every setter here, this stores the argument as given, whether null, empty or in any
     * date format.
     */
    public void setIdEndDate(String idEndDate) {
        this.idEndDate = idEndDate;
    }


}
