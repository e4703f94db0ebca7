// Stand-in for the yy push SDK's Logger: where the SDK sends its log lines (level is an
// android.util.Log priority).
package com.yy.httpproxy.util;

public interface Logger {

    void log(int level, String message, Throwable t);
}
