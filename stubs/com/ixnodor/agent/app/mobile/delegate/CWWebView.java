// Stand-in for the ixnodor APM agent's CWWebView: the agent's instrumented WebView. No agent here,
// so it behaves as a plain WebView.
package com.ixnodor.agent.app.mobile.delegate;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CWWebView extends WebView {

    public CWWebView(Context context) {
        super(context);
    }

    public CWWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
