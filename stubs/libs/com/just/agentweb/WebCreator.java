// A small replacement of AgentWeb (com.just.agentweb) for this project: gives access to the
// WebView that AgentWeb created.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
