/*
 * Stand-in for the location reporting SDK (com.hdgq.locationlib.entity.ShippingNoteInfo), a
 * regulator's service. One waybill as reported; the members the app calls, plus the getters
 * that tests read. The service keeps only the fields those getters and toString read.
 */
package com.hdgq.locationlib.entity;

public class ShippingNoteInfo {

    private String shippingNoteNumber;
    private String serialNumber;
    private String startCountrySubdivisionCode;
    private String vehicleNumber;
    private String driverName;
    /** Milliseconds between two sends, set by the service when a report is started. */
    private long interval;

    public String getShippingNoteNumber() { return shippingNoteNumber; }
    public void setShippingNoteNumber(String v) { shippingNoteNumber = v; }
    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String v) { serialNumber = v; }
    public String getStartCountrySubdivisionCode() { return startCountrySubdivisionCode; }
    public void setStartCountrySubdivisionCode(String v) { startCountrySubdivisionCode = v; }
    public void setEndCountrySubdivisionCode(String v) { }
    public void setStartLongitude(double v) { }
    public void setStartLatitude(double v) { }
    public void setEndLongitude(double v) { }
    public void setEndLatitude(double v) { }
    public void setStartLocationText(String v) { }
    public void setEndLocationText(String v) { }
    public String getVehicleNumber() { return vehicleNumber; }
    public void setVehicleNumber(String v) { vehicleNumber = v; }
    public void setDriverName(String v) { driverName = v; }
    public long getInterval() { return interval; }
    public void setInterval(long v) { interval = v; }

    @Override
    public String toString() {
        return "ShippingNoteInfo{" + shippingNoteNumber + ", serial=" + serialNumber
                + ", vehicle=" + vehicleNumber + ", driver=" + driverName + "}";
    }
}
