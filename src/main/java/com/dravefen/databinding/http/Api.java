/*
 * Root interface that every service passed to ApiRepertory.getApiService must extend; it also
 * holds the default base URL.
 */
package com.dravefen.databinding.http;

/**
 * 请求地址
 */

public interface Api {
    String baseApiUrl = "https://api.vendor.example/";
}
