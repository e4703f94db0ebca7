// Stand-in for the UMeng share SDK's Weibo callback screen (not served by Maven): Weibo hands its
// share result to this screen; with no Weibo app here there is none to pass on, so it closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
