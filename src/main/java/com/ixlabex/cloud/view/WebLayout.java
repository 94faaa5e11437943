/*
 * Creates its WebView in code from the inflation context and adds it as the only child; the
 * two-argument constructor lets layouts inflate it from XML.
 */
package com.ixlabex.cloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Holds the WebView that shows the H5 pages.
 */
public class WebLayout extends FrameLayout {
    private final WebView mWebView;

    public WebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView);
    }

    public WebView getWebView() {
        return mWebView;
    }
}
