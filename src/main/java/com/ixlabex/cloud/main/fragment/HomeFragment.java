/*
 * Shows the H5 home page in a WebView and connects it to the app. The page calls
 * window.android.postMessage with JSON; the fragment parses it into an H5ParamsForm and hands it
 * to HomeViewModel on the UI thread. QR codes decoded by CustomScanningActivity arrive as EventBus
 * Results and also go to the view model. If the main page fails to load, an error layout appears,
 * and tapping it reloads through the view model.
 */
package com.ixlabex.cloud.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravefen.databinding.DataBindingFragment;
import com.dravefen.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.FragmentHomeBinding;
import com.ixlabex.cloud.main.bean.H5ParamsForm;
import com.ixlabex.cloud.main.vm.HomeViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends DataBindingFragment<FragmentHomeBinding, HomeViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than its view's, and matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = dataBinding.web.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from images, scripts and other sub-resources are ignored; only a failed
                // main page shows the error layout.
                if (request.isForMainFrame()) {
                    viewModel.isLoadUrlError = true;
                    dataBinding.errorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // H5 calls window.android.postMessage(json)
        webView.addJavascriptInterface(this, "android");
        dataBinding.errorLayout.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            viewModel.loadUrl();
        });
        viewModel.loadUrl();
    }

    @JavascriptInterface
    public void postMessage(String json) {
        H5ParamsForm<Object, String> form = GsonUtils.getInstance().fromJson(json,
                new TypeToken<H5ParamsForm<Object, String>>() {}.getType());
        // JavaScript bridge calls arrive on a WebView background thread, so the view model is only
        // called on the UI thread.
        requireActivity().runOnUiThread(() -> viewModel.requestH5Url(form));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResult(Result result) {
        viewModel.onCallBackScan(result.getText());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
