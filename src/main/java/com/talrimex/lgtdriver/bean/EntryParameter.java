/*
 * Pairs a name with a value as two mutable strings. The constructor stores both as given, with no
 * null or empty check, and the setters may replace either later.
 */
package com.talrimex.lgtdriver.bean;

/**
 * One name/value pair of a form body (HttpTool.getSignBody).
 */
public class EntryParameter {

    private String name;
    private String value;

    public EntryParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
