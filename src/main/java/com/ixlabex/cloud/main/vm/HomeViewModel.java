/*
 * Bridges a web page shown in the home fragment's WebView to native app features. loadUrl fetches
 * the page address and either loads it or reveals the error layout. The page sends numbered
 * actions to requestH5Url, which either acts locally (preferences, language, opening screens, a
 * download link) or replies through onCallBack. onCallBack serializes an H5ParamsForm and
 * evaluates a JavaScript call in the WebView. Scan and QR-code requests finish later, so their
 * callback names are kept in fields until onCallBackScan or createQRCodeSaveResult sends the
 * reply.
 */
package com.ixlabex.cloud.main.vm;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravefen.databinding.http.ApiRepertory;
import com.dravefen.databinding.http.BaseDataBean;
import com.dravefen.databinding.rxjava3.CommonDisposableObserver;
import com.dravefen.databinding.rxjava3.ComposeUtil;
import com.dravefen.databinding.vm.BaseViewModel;
import com.dravefen.utils.AppUtils;
import com.dravefen.utils.DpUtil;
import com.dravefen.utils.FileUtil;
import com.dravefen.utils.GsonUtils;
import com.dravefen.utils.LanguageUtil;
import com.dravefen.utils.SPUtils;
import com.dravefen.utils.TimeUtil;
import com.dravefen.utils.VersionUtils;
import com.king.zxing.util.CodeUtils;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.FragmentHomeBinding;
import com.ixlabex.cloud.http.ApiService;
import com.ixlabex.cloud.main.activity.BluFiConfigureActivity;
import com.ixlabex.cloud.main.bean.H5ParamsForm;
import com.ixlabex.cloud.main.bean.H5UrlBean;
import com.ixlabex.cloud.main.bean.LanguageBean;
import com.ixlabex.cloud.main.bean.MapBean;
import com.ixlabex.cloud.main.bean.VersionBean;
import com.ixlabex.cloud.zxing.activity.CustomScanningActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;

public class HomeViewModel extends BaseViewModel<FragmentHomeBinding, Object> {

    private static final String TAG = "HomeViewModel";

    /**
     * Public so other code can read or set it; within this class it is only reset to false right
     * before a fetched URL is loaded.
     */
    public boolean isLoadUrlError = false;

    /**
     * Callback name from the latest action 5 request, kept until onCallBackScan replies; a newer
     * scan request overwrites it.
     */
    private String onCallBackScanName;

    /**
     * One bean reused across action 10 requests; only its version is refreshed before each reply.
     */
    private VersionBean mVersionBean = new VersionBean();

    /**
     * Callback name from the latest action 9 request, used by every createQRCodeSaveResult reply,
     * including the permission-denied one.
     */
    private String onCallBackQRCodeSaveName;

    /**
     * Chosen lazily on the first QR-code request and reused afterwards, since the SDK level does
     * not change while the app runs.
     */
    private String[] filePermissions = null;

    public HomeViewModel(Application application) {
        super(application);
    }

    /**
     * 请求URL地址
     */
    public void loadUrl() {
        Observable<BaseDataBean<H5UrlBean>> observable = ApiRepertory.getInstance().getApiService(ApiService.class).getH5UrlConfig("YOUR_APP_KEY", LanguageUtil.getCurrentLanguage(false));
        CommonDisposableObserver<BaseDataBean<H5UrlBean>> observer = new CommonDisposableObserver<BaseDataBean<H5UrlBean>>(mView) {
            @Override
            public void onNext(BaseDataBean<H5UrlBean> baseDataBean) {
                H5UrlBean rel = baseDataBean.getRel();
                String url = rel != null ? rel.getH5Url() : null;

                // Both the success flag and a non-empty URL are required; a success response with
                // a null rel or a blank URL still shows the error layout.
                if (baseDataBean.isSuccess() && !TextUtils.isEmpty(url)) {
                    // 加载URL
                    isLoadUrlError = false;
                    dataBinding.web.getWebView().loadUrl(url);
                } else {
                    dataBinding.errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first, then the error layout is shown the
                // same way as for an unusable response.
                super.onError(e);
                dataBinding.errorLayout.setVisibility(View.VISIBLE);
            }
        };
        observable.compose(ComposeUtil.compose(mView)).subscribeWith(observer);
        // Registered through addDisposable so the base view model can dispose of the request.
        addDisposable(observer);
    }

    /**
     * 与H5交互的接口
     */
    public void requestH5Url(H5ParamsForm<Object, String> h5ParamsForm) {
        // Actions 2, 7, 8, 10 and 12 reply at once; 5 and 9 reply later through stored callback
        // names; the rest send no reply. Unknown codes are ignored silently.
        switch (h5ParamsForm.getAction()) {
            case 1:
                // 存
                String json = h5ParamsForm.getData();
                MapBean mapBean = GsonUtils.getInstance().fromJson(json, MapBean.class);
                // A null parse result skips the store with no reply to the page.
                if (mapBean != null) {
                    SPUtils.putString(mapBean.getKey(), mapBean.getValue());
                }
                break;
            case 2:
                // 取
                String json1 = h5ParamsForm.getData();
                MapBean mapBean1 = GsonUtils.getInstance().fromJson(json1, MapBean.class);
                if (mapBean1 != null) {
                    // A missing key reads back as an empty string, so the reply always carries a
                    // value.
                    String value = SPUtils.getString(mapBean1.getKey(), "");
                    mapBean1.setValue(value);
                    onCallBackMap(2, mapBean1, h5ParamsForm.getCallBackName());
                }
                break;
            case 3:
                // 移除
                String json2 = h5ParamsForm.getData();
                MapBean mapBean2 = GsonUtils.getInstance().fromJson(json2, MapBean.class);
                if (mapBean2 != null) {
                    // Removal writes an empty string instead of deleting the key, so a later
                    // action 2 read returns the same empty value as a key that was never set.
                    SPUtils.putString(mapBean2.getKey(), "");
                }
                break;
            case 4:
                // 进入配网页面
                BluFiConfigureActivity.startActivity(dataBinding.getRoot().getContext());
                break;
            case 5:
                // 扫一扫
                onCallBackScanName = h5ParamsForm.getCallBackName();
                CustomScanningActivity.startActivity(dataBinding.getRoot().getContext());
                break;
            case 6:
                // 设置APP语言
                String languageJson = h5ParamsForm.getData();
                LanguageBean languageBean = GsonUtils.getInstance().fromJson(languageJson, LanguageBean.class);
                if (languageBean != null) {
                    // Only the preference is written here; nothing in this method reapplies the
                    // language.
                    SPUtils.putString("KEY_LANGUAGE", languageBean.getLanguage());
                }
                break;
            case 7:
                // 获取APP当前语言
                String currentLanguage = LanguageUtil.getCurrentLanguage(false);
                LanguageBean languageBean1 = new LanguageBean();
                languageBean1.setLanguage(currentLanguage);
                H5ParamsForm<LanguageBean, Object> h5ParamsForm1 = new H5ParamsForm<>();
                h5ParamsForm1.setAction(7);
                h5ParamsForm1.setRel(languageBean1);
                onCallBack(h5ParamsForm1, h5ParamsForm.getCallBackName());
                break;
            case 8:
                // 获取APP当前语言+时区
                String languageTimeZone = LanguageUtil.getCurrentLanguage(true);
                LanguageBean languageBean2 = new LanguageBean();
                languageBean2.setLanguage(languageTimeZone);
                languageBean2.setTimeZone(TimeUtil.getTimeZone());
                H5ParamsForm<LanguageBean, Object> h5ParamsForm2 = new H5ParamsForm<>();
                h5ParamsForm2.setAction(8);
                h5ParamsForm2.setRel(languageBean2);
                onCallBack(h5ParamsForm2, h5ParamsForm.getCallBackName());
                break;
            case 9:
                // 生成二维码
                onCallBackQRCodeSaveName = h5ParamsForm.getCallBackName();
                qrCodeSavePermissions(h5ParamsForm.getData());
                break;
            case 10:
                // 查询版本信息
                H5ParamsForm<VersionBean, Object> h5ParamsForm3 = new H5ParamsForm<>();
                h5ParamsForm3.setAction(10);
                // The version name is read again on each request and written into the shared bean.
                mVersionBean.setVersion(VersionUtils.getVersionName(AppUtils.getAppContext()));
                h5ParamsForm3.setRel(mVersionBean);
                onCallBack(h5ParamsForm3, h5ParamsForm.getCallBackName());
                break;
            case 11:
                // APP下载
                downLoadApk(h5ParamsForm.getData());
                break;
            case 12:
                // 获取APP默认的KEY
                H5ParamsForm<String, Object> h5ParamsForm4 = new H5ParamsForm<>();
                h5ParamsForm4.setAction(12);
                // Replies with the same key literal that loadUrl sends to the server.
                h5ParamsForm4.setRel("YOUR_APP_KEY");
                onCallBack(h5ParamsForm4, h5ParamsForm.getCallBackName());
                break;
            default:
                break;
        }
    }

    /**
     * H5回调
     */
    public void onCallBack(H5ParamsForm baseRespData, String callBackName) {
        String resultJson = GsonUtils.getInstance().toJson(baseRespData);
        Log.d(TAG, "resultJson: " + resultJson);
        // 回调H5
        String callBackFun = TextUtils.isEmpty(callBackName) ? "onCallBack" : callBackName;
        // The JSON text is serialized a second time as a JSON string. For example, a form
        // serialized as {...} yields the script name("{...}") with inner quotes escaped, so the
        // page function receives one string that it must parse itself.
        String resultArg = GsonUtils.getInstance().toJson(resultJson);
        String callBackScript = callBackFun + "(" + resultArg + ")";
        // No result callback is given, so the script's return value is ignored.
        dataBinding.web.getWebView().evaluateJavascript(callBackScript, null);
    }

    /**
     * Map回调
     */
    public void onCallBackMap(int action, MapBean mapBean, String callBackName) {
        H5ParamsForm<MapBean, Object> h5ParamsForm = new H5ParamsForm<>();
        h5ParamsForm.setAction(action);
        h5ParamsForm.setRel(mapBean);
        // 回调H5
        onCallBack(h5ParamsForm, callBackName);
    }

    /**
     * 扫码回调
     */
    public void onCallBackScan(String value) {
        H5ParamsForm<String, Object> h5ParamsForm = new H5ParamsForm<>();
        h5ParamsForm.setAction(5);
        h5ParamsForm.setRel(value);
        // Uses the name saved by the last action 5; if none was saved, it is null and the default
        // onCallBack function receives the result.
        onCallBack(h5ParamsForm, onCallBackScanName);
    }

    /**
     * 申请权限
     */
    public void qrCodeSavePermissions(String shareUrl) {
        if (filePermissions == null) {
            // From Android 13 (TIRAMISU), image access uses READ_MEDIA_IMAGES; older versions
            // request the legacy external storage read and write pair.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                filePermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            } else {
                filePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            }
        }
        dataBinding.getFragment().requestPermissions(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // A grant leads to generation and saving; a denial is reported as code 3.
                if (aBoolean) {
                    // 生成二维码
                    createQRCodeSave(shareUrl);
                } else {
                    // 保存失败
                    createQRCodeSaveResult(3);
                }
            }
        }, filePermissions);
    }

    /**
     * 生成二维码
     */
    public void createQRCodeSave(String shareUrl) {
        // An empty URL returns without any reply to the page, unlike the failure paths below.
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        CommonDisposableObserver<String> observer = new CommonDisposableObserver<String>(mView) {
            @Override
            public void onNext(String file) {
                // An empty path from the map step means both save attempts failed, which is
                // reported as code 2.
                if (!TextUtils.isEmpty(file)) {
                    // 保存成功
                    createQRCodeSaveResult(1);
                } else {
                    // 保存失败
                    createQRCodeSaveResult(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 保存失败
                createQRCodeSaveResult(2);

            }
        };
        Observable.just(shareUrl)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String shareUrl) throws Exception {
                        //绘制二维码
                        Bitmap btlogo = ((BitmapDrawable) ContextCompat.getDrawable(AppUtils.getAppContext(), R.mipmap.ic_launcher)).getBitmap();
                        // The QR image side is 160 dp, converted to pixels.
                        Bitmap bitmap = CodeUtils.createQRCode(shareUrl, DpUtil.dp2px(160), btlogo);
                        // The image goes to the shared public Pictures directory; the mkdirs
                        // result is not checked, so an existing directory passes through.
                        File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        dirFile.mkdirs();// 如果没有这个目录就创建
                        try {
                            // Pauses 500 ms before the first save attempt.
                            Thread.sleep(500);
                            File resultFile = FileUtil.saveImgFile(AppUtils.getAppContext(), bitmap, dirFile.getAbsolutePath());
                            if (resultFile != null) {
                                return resultFile.getAbsolutePath();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "保存失败", e);
                            // One retry after an exception; a null file from either attempt falls
                            // through to the empty result.
                            try {
                                File resultFile = FileUtil.saveImgFile(AppUtils.getAppContext(), bitmap, dirFile.getAbsolutePath());
                                if (resultFile != null) {
                                    return resultFile.getAbsolutePath();
                                }
                            } catch (Exception e2) {
                                Log.e(TAG, "保存失败", e2);
                            }
                        }

                        return "";
                    }
                }).compose(ComposeUtil.compose(mView, true)).subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 生成二维码回调
     */
    public void createQRCodeSaveResult(int value) {
        // Result codes sent under action 9: 1 saved, 2 generation or save failed, 3 permission
        // denied.
        H5ParamsForm<Integer, Object> h5ParamsForm = new H5ParamsForm<>();
        h5ParamsForm.setAction(9);
        h5ParamsForm.setRel(value);
        onCallBack(h5ParamsForm, onCallBackQRCodeSaveName);
    }

    /**
     * Hands the link to any app that handles ACTION_VIEW; a missing handler or a bad URI is only
     * logged, and the page gets no reply.
     */
    private void downLoadApk(String apkUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(apkUrl));//文件的链接
            dataBinding.getRoot().getContext().startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "downLoadApk: 新版本下载失败");
        }
    }

}
