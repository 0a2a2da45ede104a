/*
 * Stand-in for the Tencent HuiYan face SDK (com.tencent.could.huiyansdk.entity.CustomerConfig):
 * an identity service the project has no licence for. Takes the UI options the app sets; the
 * check fails before any is read.
 */
package com.tencent.could.huiyansdk.entity;

public class CustomerConfig {

    public void setShowCountdown(boolean showCountdown) {
    }

    public void setHiddenProtocolPage(boolean hiddenProtocolPage) {
    }
}
