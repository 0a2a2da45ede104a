/*
 * Stand-in for the Tencent HuiYan face SDK (com.tencent.could.huiyansdk.entity.CustomerConfig):
 * an identity service the project has no licence for. Holds the UI options the app sets.
 */
package com.tencent.could.huiyansdk.entity;

public class CustomerConfig {

    private boolean showCountdown;
    private boolean hiddenProtocolPage;

    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    public boolean isShowCountdown() {
        return showCountdown;
    }

    public void setHiddenProtocolPage(boolean hiddenProtocolPage) {
        this.hiddenProtocolPage = hiddenProtocolPage;
    }

    public boolean isHiddenProtocolPage() {
        return hiddenProtocolPage;
    }
}
