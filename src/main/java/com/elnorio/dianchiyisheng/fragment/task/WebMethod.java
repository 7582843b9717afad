/*
 * Stores the activity and WebView given to its constructor in final fields, so an instance holds
 * both for as long as it is referenced.
 */
package com.elnorio.dianchiyisheng.fragment.task;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The "android" JavaScript interface of the web screen. The app's pages call none of its methods
 * yet, so it only keeps its screen and view.
 */
public class WebMethod {
    private final Activity activity;
    private final WebView webView;

    public WebMethod(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
