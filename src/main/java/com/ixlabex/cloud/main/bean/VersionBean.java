/*
 * Holds one version string, which can only be set.
 */
package com.ixlabex.cloud.main.bean;

public class VersionBean {
    private String version;

    public void setVersion(String version) {
        this.version = version;
    }
}
