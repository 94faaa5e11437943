/*
 * Retrofit declarations for the config server. Each call builds a GET on a path relative to the
 * current base URL, adds its arguments as query parameters and emits the parsed BaseDataBean.
 */
package com.ixlabex.cloud.http;

import com.dravefen.databinding.http.Api;
import com.dravefen.databinding.http.BaseDataBean;
import com.ixlabex.cloud.main.bean.H5UrlBean;
import com.ixlabex.cloud.main.bean.MapBean;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app-config server's calls.
 */
public interface ApiService extends Api {

    @GET("app/config/privacy")
    Observable<BaseDataBean<MapBean>> getPrivacyPolicy(@Query("appKey") String appKey, @Query("language") String language, @Query("key") String key);

    /**
     * The answer's rel object carries h5Url, which ApiRepertoryTest reads back after a blocking
     * call.
     */
    @GET("app/config/h5")
    Observable<BaseDataBean<H5UrlBean>> getH5UrlConfig(@Query("appKey") String appKey, @Query("language") String language);
}
