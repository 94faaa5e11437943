/*
 * Builds Retrofit clients for HTTP APIs and caches one per base URL, behind a singleton that is
 * created lazily. Every cached Retrofit shares one OkHttpClient that carries the header
 * interceptor, so a header set through addHeader reaches every base URL. getApiService reads the
 * current baseUrl, fetches or builds its Retrofit through createRetrofit, and returns a service
 * proxy. reSetBaseUrl switches that URL for later calls.
 */
package com.dravefen.databinding.http;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API请求接口管理类
 */

public class ApiRepertory {
    /**
     * Read and write timeout, in seconds; connecting uses the shorter DEFAULT_CONNECT_TIMEOUT.
     */
    public static final int DEFAULT_TIMEOUT = 60;
    public static final int DEFAULT_CONNECT_TIMEOUT = 10;
    private OkHttpClient okHttpClient;
    private Retrofit mRetrofit;
    private HeaderInterceptor headerInterceptor = new HeaderInterceptor();
    private Api mTApi;
    /**
     * volatile so that getBaseUrl, which takes no lock, sees the value last written by
     * reSetBaseUrl.
     */
    private volatile String baseUrl = Api.baseApiUrl;
    /**
     * Keyed by the exact URL string, so strings that differ only by a trailing slash get separate
     * Retrofits.
     */
    private final HashMap<String, Retrofit> mRetrofitMap = new HashMap<>();

    private ApiRepertory() {
        //init
        init();
    }

    public void init() {
        // Level NONE keeps the logging interceptor in the chain but prints nothing.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        //OkhttpClient.Builder
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        //Retrofit
        mRetrofit = createRetrofit(baseUrl);
        mRetrofitMap.put(baseUrl, mRetrofit);
    }

    /**
     * Returns the cached Retrofit for baseUrl, or builds one and caches it. It also overwrites
     * mRetrofit, which getApiService falls back on when baseUrl is empty. It must run after
     * okHttpClient is built, because each new Retrofit captures the client current at that moment.
     */
    private synchronized Retrofit createRetrofit(String baseUrl) {
        // 查找该baseUrl是否有对应的Retrofit
        mRetrofit = mRetrofitMap.get(baseUrl);
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
            mRetrofitMap.put(baseUrl, mRetrofit);
        }

        return mRetrofit;
    }


    /**
     * 添加请求头
     *
     * @param key
     * @param value
     */
    public void addHeader(String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so either value removes the header
        // instead of adding it.
        if (TextUtils.isEmpty(value)) {
            headerInterceptor.removeHeader(key);
        } else {
            headerInterceptor.addHeader(key, value);
        }
    }


    public static ApiRepertory getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * "{TApi extends Api}" 我们自己定义的 api 均实现子Api 接口，这将约束了泛型apiClass
     *
     * @param apiClass 类型
     * @param <TApi> 子接口
     * @return
     */
    public synchronized <TApi extends Api> TApi getApiService(Class<TApi> apiClass) {
        // With a null or empty baseUrl, the Retrofit left in mRetrofit by the previous call is
        // used.
        if (!TextUtils.isEmpty(baseUrl)) {
            mRetrofit = createRetrofit(baseUrl);
        }
        mTApi = mRetrofit.create(apiClass);
        return (TApi) mTApi;
    }

    /**
     * 获取baseUrl
     *
     * @return
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 重新设置 BaseUrl [中途改变baseUrl]
     *
     * @param baseUrl
     */
    public synchronized String reSetBaseUrl(String baseUrl) {
        // A null value is stored as is; no Retrofit is then looked up, and getApiService keeps the
        // last one.
        this.baseUrl = baseUrl;
        if (this.baseUrl != null) {
            mRetrofit = createRetrofit(this.baseUrl);
        }
        return this.baseUrl;
    }

    /**
     * 清除指定baseUrl的api缓存
     *
     * @param apiClass
     * @param baseUrl
     */
    public void clear(Class<Api> apiClass, String baseUrl) {
        // Removes only the cache entry; the next getApiService for this URL builds a fresh
        // Retrofit.
        mRetrofitMap.remove(baseUrl);
    }

    /**
     * 清除所有api缓存
     */
    public void clear() {
        mRetrofitMap.clear();
    }

    /**
     * The JVM builds the instance when getInstance first touches this holder, so init runs once
     * and on first use.
     */
    private static class SingletonHolder {
        private static final ApiRepertory instance = new ApiRepertory();
    }
}
