// A small replacement of AgentWeb (com.just.agentweb) for this project: the base of the settings
// object given to AgentWeb's builder. toSetting sets the defaults listed below on the WebView;
// subclasses call super and then change what they need. AgentWeb calls bindAgentWebSupport once
// the AgentWeb exists.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {

    private WebSettings mWebSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings<?> toSetting(WebView webView) {
        if (webView == null) {
            return this;
        }
        WebSettings settings = webView.getSettings();
        mWebSettings = settings;
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
