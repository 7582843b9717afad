/*
 * Shows a web page in a WebView, reached through the router path "/app/activity/webview" with a
 * title and a url. The router fills title and url before bindView configures the WebView and
 * initData loads the url. Each finished page then puts its own title in the title bar and calls a
 * page script function with an app name chosen by channel. Back, from the key or the title bar's
 * close view, first steps back through the WebView history and only closes the activity when no
 * history is left; onDestroy blanks, detaches and destroys the WebView.
 */
package com.elnorio.dianchiyisheng.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.fragment.task.WebMethod;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.util.ToolUtils;

@Route(path = "/app/activity/webview")
public class ComWebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @Autowired
    String title;
    @Autowired
    String url;

    /**
     * Passes an empty title, which initData and setTitleBar both skip, so the bar keeps its
     * default text until a page with a title finishes loading.
     */
    public static void jump(String url) {
        jump("", url);
    }

    /**
     * Both extras are always put, even when null, under the keys the Autowired injector reads
     * back.
     */
    public static void jump(String title, String url) {
        ARouter.getInstance().build("/app/activity/webview")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_com_webview;
    }

    @Override
    protected void bindView() {
        initWebView();
    }

    @Override
    protected void initData() {
        Log.e("ZZZ", "url = " + url);
        if (!TextUtils.isEmpty(title)) {
            setTitleBar(title);
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setFocusable(true);
        webView.setClickable(true);
        WebView.setWebContentsDebuggingEnabled(true);
        WebSettings settings = webView.getSettings();
        // Exposes a WebMethod object to page scripts under the name "android"; it and the
        // JavaScript switch below are both set here, before initData loads any page.
        webView.addJavascriptInterface(new WebMethod(this, webView), "android");
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A cached copy is used whenever one exists, even if stale, and the network is contacted
        // only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page's title overrides the intent title; setTitleBar ignores an empty one,
                // so a page without a title keeps the previous text.
                setTitleBar(view.getTitle());
                // Runs after the page has finished so the page's setAppName script function exists
                // when it is called.
                replaceLicenseAppName(webView);
            }
        });
    }

    /**
     * Returns true when there is no history, meaning the caller may close; otherwise it goes back
     * one page as a side effect and returns false.
     */
    private boolean canBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setTitleBar(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        super.setTitleBar(title);
        // Attached on every title update; each call replaces the previous listener on the close
        // view.
        $(R.id.title_ll_close).setOnClickListener(v -> {
            if (canBack()) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed when canBack took a history step; with no history it falls
        // through to the default handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canBack()) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Loading an empty page first stops the current content before the view is cleared,
            // detached from its parent and destroyed; any exception during this teardown is only
            // printed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 替换应用名字
    private void replaceLicenseAppName(WebView webView) {
        String appName;
        // Two pairs of channel values each select one app name; any other channel, including an
        // unlisted one, gets the last name.
        if (ToolUtils.getUMChannel().equals("mkvivo") || ToolUtils.getUMChannel().equals("mkbd")) {
            appName = "电池医生超人";
        } else if (ToolUtils.getUMChannel().equals("mkxm") || ToolUtils.getUMChannel().equals("mkhw")) {
            appName = "电池医生极速版";
        } else {
            appName = "电池医生";
        }
        webView.loadUrl("javascript:setAppName('" + appName + "')");
    }
}
