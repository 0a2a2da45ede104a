/*
 * Stand-in for the Tencent HuiYan face SDK (com.tencent.could.huiyansdk.entity.AuthConfig): an
 * identity service the project has no licence for. Takes the options the app sets; the check
 * fails before any is read.
 */
package com.tencent.could.huiyansdk.entity;

import com.tencent.could.huiyansdk.enums.PageColorStyle;

public class AuthConfig {

    public void setPageColorStyle(PageColorStyle pageColorStyle) {
    }

    public void setAuthTimeOutMs(int authTimeOutMs) {
    }

    /** Name of the licence file in the app's assets. */
    public void setAuthLicense(String authLicense) {
    }

    public void setCustomerConfig(CustomerConfig customerConfig) {
    }
}
