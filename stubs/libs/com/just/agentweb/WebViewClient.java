// A small replacement of AgentWeb (com.just.agentweb) for this project: the WebViewClient that
// AgentWeb's callers subclass. It is set on the WebView as it is. Its own behaviour, reached when
// a subclass calls super or does not override: links with a scheme the WebView cannot load
// (tel:, an app's own scheme, intent:) go to AgentWeb, which asks before opening another app;
// page start/finish and main-frame errors drive the progress bar and the error page.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    /** Set by AgentWeb when this client is installed on its WebView. */
    AgentWeb agentWeb;

    public WebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request == null ? null : request.getUrl();
        if (url != null && !DefaultWebClient.isWebScheme(url.getScheme())) {
            if (agentWeb != null) {
                agentWeb.openOtherPage(url.toString());
            }
            // The WebView itself cannot load such a URL.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (agentWeb != null) {
            agentWeb.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (agentWeb != null) {
            agentWeb.onPageFinished();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request != null && request.isForMainFrame()) {
            agentWeb.onMainFrameError();
        }
    }
}
