// A small replacement of AgentWeb (com.just.agentweb) for this project, written from the calls the
// app makes: AgentWeb.with(activity).setAgentWebParent(parent, params)...createAgentWeb().ready()
// .go(url) puts a real android.webkit.WebView (with a thin progress bar and a hidden error page)
// into the parent and loads the url. The given WebChromeClient and WebViewClient are set on the
// WebView itself, so titles, JS alert/confirm, file choosers and URL overrides reach the app.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class AgentWeb {

    public enum SecurityType {
        /**
         * Pages loaded from file: URLs may not read other files or other origins, and the
         * JavaScript bridges that old WebViews exposed on their own are removed.
         */
        STRICT_CHECK
    }

    public static Builder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null");
        }
        return new Builder(activity);
    }

    private final Activity mActivity;
    private final FrameLayout mContainer;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private final DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
    private View mErrorView;
    private boolean mMainFrameFailed;

    private AgentWeb(Builder b) {
        mActivity = b.activity;
        mErrorLayout = b.errorLayout;
        mErrorClickId = b.errorClickId;
        mOpenOtherPageWays = b.openOtherPageWays;

        mContainer = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mContainer.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (b.defaultIndicator) {
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            mIndicator.setVisibility(View.GONE);
            mContainer.addView(mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(3), Gravity.TOP));
        } else {
            mIndicator = null;
        }
        if (b.parent != null) {
            if (b.layoutParams != null) {
                b.parent.addView(mContainer, b.layoutParams);
            } else {
                b.parent.addView(mContainer);
            }
        }

        if (b.webChromeClient instanceof WebChromeClient) {
            ((WebChromeClient) b.webChromeClient).agentWeb = this;
        }
        mWebView.setWebChromeClient(b.webChromeClient != null ? b.webChromeClient : attach(new WebChromeClient()));
        if (b.webViewClient instanceof WebViewClient) {
            ((WebViewClient) b.webViewClient).agentWeb = this;
        }
        mWebView.setWebViewClient(b.webViewClient != null ? b.webViewClient : attach(new WebViewClient()));
    }

    private WebChromeClient attach(WebChromeClient client) {
        client.agentWeb = this;
        return client;
    }

    private WebViewClient attach(WebViewClient client) {
        client.agentWeb = this;
        return client;
    }

    private void applySettings(Builder b) {
        AbsAgentWebSettings settings = b.settings;
        if (settings == null) {
            settings = new AbsAgentWebSettings() {
                @Override
                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
        }
        settings.toSetting(mWebView);
        if (b.securityType == SecurityType.STRICT_CHECK) {
            WebSettings ws = mWebView.getSettings();
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        settings.bindAgentWebSupport(this);
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace() {
            @Override
            public void quickCallJs(String method) {
                quickCallJs(method, new String[0]);
            }

            @Override
            public void quickCallJs(String method, String... params) {
                if (method == null || method.isEmpty()) {
                    return;
                }
                StringBuilder js = new StringBuilder(method).append('(');
                if (params != null) {
                    for (int i = 0; i < params.length; i++) {
                        if (i > 0) {
                            js.append(',');
                        }
                        appendJsString(js, params[i]);
                    }
                }
                js.append(')');
                runOnMain(() -> mWebView.evaluateJavascript(js.toString(), null));
            }
        };
    }

    private static void appendJsString(StringBuilder out, String s) {
        if (s == null) {
            out.append("null");
            return;
        }
        out.append('\'');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                case '<': out.append("\\x3c"); break;
                default: out.append(c);
            }
        }
        out.append('\'');
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mWebView.post(r);
        }
    }

    private void load(String url) {
        if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        }
    }

    // ---- called by this package's WebViewClient / WebChromeClient ----

    void onProgress(int progress) {
        if (mIndicator == null) {
            return;
        }
        if (progress >= 100) {
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setProgress(progress);
        }
    }

    void onPageStarted() {
        mMainFrameFailed = false;
        onProgress(0);
    }

    void onPageFinished() {
        onProgress(100);
        if (!mMainFrameFailed && mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    void onMainFrameError() {
        mMainFrameFailed = true;
        if (mErrorView == null) {
            mErrorView = createErrorView();
            mContainer.addView(mErrorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View clickTarget = mErrorClickId == -1 ? null : mErrorView.findViewById(mErrorClickId);
            if (clickTarget == null) {
                clickTarget = mErrorView;
            }
            clickTarget.setOnClickListener(v -> {
                mErrorView.setVisibility(View.GONE);
                mWebView.reload();
            });
        }
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.bringToFront();
    }

    private View createErrorView() {
        // This stub treats the library's own error layout id like no layout and shows the TextView
        // page below instead; the library inflates that layout as its default error page.
        if (mErrorLayout != 0 && mErrorLayout != R.layout.agentweb_error_page) {
            try {
                return LayoutInflater.from(mActivity).inflate(mErrorLayout, mContainer, false);
            } catch (RuntimeException notInflatable) {
                // Falls back to the built-in page below.
            }
        }
        TextView page = new TextView(mActivity);
        page.setText("页面加载失败，点击重试");
        page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        page.setTextColor(Color.GRAY);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        page.setClickable(true);
        return page;
    }

    void openOtherPage(String url) {
        Intent intent;
        try {
            intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        } catch (java.net.URISyntaxException bad) {
            return;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (intent.resolveActivity(mActivity.getPackageManager()) == null
                || mActivity.isFinishing()) {
            return;
        }
        final Intent target = intent;
        if (mOpenOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(mActivity)
                    .setMessage("该页面请求打开其他应用，是否允许？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", (d, w) -> startOther(target))
                    .show();
        } else {
            startOther(target);
        }
    }

    private void startOther(Intent intent) {
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
            // Nothing can take the link.
        }
    }

    private int dp(int value) {
        return Math.round(value * mActivity.getResources().getDisplayMetrics().density);
    }

    /** Collects the options of one AgentWeb; every setter returns this builder. */
    public static final class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean defaultIndicator;
        android.webkit.WebChromeClient webChromeClient;
        android.webkit.WebViewClient webViewClient;
        int errorLayout = 0;
        int errorClickId = -1;
        /**
         * Stays null unless set, and then applySettings skips the strict steps. The library's
         * SecurityType also has DEFAULT_CHECK, which this stub's enum lacks.
         */
        SecurityType securityType;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        AbsAgentWebSettings settings;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The WebView is added to this parent with these layout params. */
        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a thin progress bar above the page while it loads. */
        public Builder useDefaultIndicator() {
            this.defaultIndicator = true;
            return this;
        }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /**
         * Shown over the page when the main frame fails to load; a click on the view with
         * clickId (or on the whole page when clickId is -1) reloads.
         */
        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickId;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public Builder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /** Creates the WebView and adds it to the parent. */
        public Created createAgentWeb() {
            return new Created(this, new AgentWeb(this));
        }
    }

    /** An AgentWeb whose WebView exists; ready() applies the settings and go() loads a page. */
    public static final class Created {
        private final Builder builder;
        private final AgentWeb agentWeb;
        private boolean ready;

        Created(Builder builder, AgentWeb agentWeb) {
            this.builder = builder;
            this.agentWeb = agentWeb;
        }

        public Created ready() {
            if (!ready) {
                ready = true;
                agentWeb.applySettings(builder);
            }
            return this;
        }

        /** Loads url (nothing when it is null or empty) and returns the AgentWeb. */
        public AgentWeb go(String url) {
            ready();
            agentWeb.load(url);
            return agentWeb;
        }
    }
}
