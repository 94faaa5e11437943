/*
 * OkHttp interceptor that copies a shared, mutable header map onto each outgoing request before
 * passing it down the chain.
 */
package com.dravefen.databinding.http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the headers added here on every request.
 */
public class HeaderInterceptor implements Interceptor {
    /**
     * A concurrent map, so headers can be added or removed from any thread while a request is
     * iterating over it.
     */
    private final Map<String, String> mHeaders = new ConcurrentHashMap<>();

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public void removeHeader(String key) {
        mHeaders.remove(key);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            // header() replaces any value the request already has for that name, so a stored
            // header overrides one the caller set.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
