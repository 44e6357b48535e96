// A small replacement of AgentWeb (com.just.agentweb) for this project: the settings contract
// AgentWeb applies to its WebView (see AbsAgentWebSettings).
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {

    /** The settings of the WebView last passed to {@link #toSetting(WebView)}. */
    T getWebSettings();

    /** Applies these settings to the WebView and returns this. */
    IAgentWebSettings<?> toSetting(WebView webView);
}
