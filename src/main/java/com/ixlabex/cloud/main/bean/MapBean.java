/*
 * A key and value pair, the body type of the privacy policy call.
 */
package com.ixlabex.cloud.main.bean;

public class MapBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
