// A small replacement of AgentWeb (com.just.agentweb) for this project: the WebChromeClient that
// AgentWeb's callers subclass. It is set on the WebView as it is, so titles, JS dialogs, file
// choosers and permission requests reach the subclass; the only addition is that page progress
// also drives AgentWeb's progress bar.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Set by AgentWeb when this client is installed on its WebView. */
    AgentWeb agentWeb;

    public WebChromeClient() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.onProgress(newProgress);
        }
    }
}
