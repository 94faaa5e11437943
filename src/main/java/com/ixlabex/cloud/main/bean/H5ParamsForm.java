package com.ixlabex.cloud.main.bean;

/**
 * A message between the H5 page and the app: the page's request or the app's answer (rel).
 */
public class H5ParamsForm<R, D> {
    private int action;
    private D data;
    private String callBackName;
    private R rel;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public D getData() {
        return data;
    }

    public String getCallBackName() {
        return callBackName;
    }

    public void setRel(R rel) {
        this.rel = rel;
    }
}
