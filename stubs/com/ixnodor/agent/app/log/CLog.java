// Stand-in for the ixnodor APM agent's CLog: the agent's own log, sent to logcat here.
package com.ixnodor.agent.app.log;

import android.util.Log;

public class CLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
