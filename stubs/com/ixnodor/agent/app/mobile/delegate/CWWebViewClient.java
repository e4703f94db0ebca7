// Stand-in for the ixnodor APM agent's CWWebViewClient: the WebViewClient the agent's page-timing
// hooks live in. No agent here, so it behaves as a plain WebViewClient.
package com.ixnodor.agent.app.mobile.delegate;

import android.webkit.WebViewClient;

public class CWWebViewClient extends WebViewClient {
}
