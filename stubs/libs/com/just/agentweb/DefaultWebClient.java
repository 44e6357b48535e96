// A small replacement of AgentWeb (com.just.agentweb) for this project: holds how AgentWeb treats
// links that would open another app (OpenOtherPageWays; ASK shows a dialog first) and which URL
// schemes the WebView loads itself.
package com.just.agentweb;

public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /** Ask the user before handing the link to another app. */
        ASK
    }

    /** Schemes the WebView loads itself; any other link is meant for another app. */
    static boolean isWebScheme(String scheme) {
        if (scheme == null) {
            return true;
        }
        switch (scheme.toLowerCase(java.util.Locale.ROOT)) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "blob":
            case "javascript":
                return true;
            default:
                return false;
        }
    }
}
