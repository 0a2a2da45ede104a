/*
 * Adds one string payload to BaseBean, with plain get and set access.
 */
package com.talrimex.lgtdriver.bean;

public class DriverSignBean extends BaseBean{
    /**
     * data has package access, so classes in this package can read or write it without going
     * through the accessors.
     */
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
