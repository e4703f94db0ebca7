// Stand-in for the yy push SDK's PushCallback: gets pass-through push data.
package com.yy.httpproxy.subscribe;

public interface PushCallback {

    void onPush(String data);
}
