// Stand-in for the ixnodor APM agent's CWWebViewUtil: the agent would add its JavaScript bridge
// for page timing to the WebView; no agent here, so nothing is added.
package com.ixnodor.agent.app.mobile.delegate;

import android.webkit.WebView;

public class CWWebViewUtil {

    public static void addJavascriptInterface(WebView webView, String className) {
    }
}
