package com.talrimex.lgtdriver.bean;

/**
 * One deduction row (explanation and amount) built by OrderDetailActivity / OrderSettlementRuleActivity.
 */
public class KouKuanBean {

    private String explain;
    private String money;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
