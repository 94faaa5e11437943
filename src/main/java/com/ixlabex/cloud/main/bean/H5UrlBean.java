/*
 * Holds the H5 page URL returned by the h5 config call.
 */
package com.ixlabex.cloud.main.bean;

public class H5UrlBean {
    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }
}
