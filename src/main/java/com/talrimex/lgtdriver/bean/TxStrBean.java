/*
 * Holds one item's code, type, bankId, money, payNodeType, ifDelayed and payVersion as Strings,
 * plus a boolean checked flag, all with plain accessors.
 */
package com.talrimex.lgtdriver.bean;

/**
 * One ticked withdrawal item, Gson-serialised into the "txStr" parameter (WithDrawalActivity).
 */
public class TxStrBean {

    private String code;
    /**
     * type is a String here, while WithDrawalBean.Data.ListPage keeps type as an int. Filling this
     * field from a ListPage therefore needs a conversion, such as String.valueOf(2) giving "2".
     */
    private String type;
    private String bankId;
    /**
     * money is text, so a total over several items must parse each value first.
     */
    private String money;
    private String payNodeType;
    private String ifDelayed;
    private String payVersion;
    /**
     * checked is a plain field that is not transient, so field-based serialisation writes it along
     * with the rest. It defaults to false, so an item whose setChecked is never called stays
     * unticked.
     */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayNodeType() {
        return payNodeType;
    }

    public void setPayNodeType(String payNodeType) {
        this.payNodeType = payNodeType;
    }

    public String getIfDelayed() {
        return ifDelayed;
    }

    public void setIfDelayed(String ifDelayed) {
        this.ifDelayed = ifDelayed;
    }

    public String getPayVersion() {
        return payVersion;
    }

    public void setPayVersion(String payVersion) {
        this.payVersion = payVersion;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
