/*
 * Stand-in for the Tencent HuiYan face SDK (com.tencent.could.huiyansdk.entity.AuthConfig): an
 * identity service the project has no licence for. Holds the options the app sets.
 */
package com.tencent.could.huiyansdk.entity;

import com.tencent.could.huiyansdk.enums.PageColorStyle;

public class AuthConfig {

    private PageColorStyle pageColorStyle = PageColorStyle.Light;
    private int authTimeOutMs;
    private String authLicense;
    private CustomerConfig customerConfig;

    public void setPageColorStyle(PageColorStyle pageColorStyle) {
        this.pageColorStyle = pageColorStyle;
    }

    public PageColorStyle getPageColorStyle() {
        return pageColorStyle;
    }

    public void setAuthTimeOutMs(int authTimeOutMs) {
        this.authTimeOutMs = authTimeOutMs;
    }

    public int getAuthTimeOutMs() {
        return authTimeOutMs;
    }

    /** Name of the licence file in the app's assets. */
    public void setAuthLicense(String authLicense) {
        this.authLicense = authLicense;
    }

    public String getAuthLicense() {
        return authLicense;
    }

    public void setCustomerConfig(CustomerConfig customerConfig) {
        this.customerConfig = customerConfig;
    }

    public CustomerConfig getCustomerConfig() {
        return customerConfig;
    }
}
