/*
 * Server response envelope: a status code, a message, a success flag and a payload of type T in
 * rel.
 */
package com.dravefen.databinding.http;

/**
 * The server's answer envelope.
 */
public class BaseDataBean<T> {
    private int code;
    private String msg;
    private boolean success;
    private T rel;

    public boolean isSuccess() {
        return success;
    }

    public T getRel() {
        return rel;
    }
}
