// Stand-in for the yy push SDK's ConnectCallback: told when the push connection comes and goes.
package com.yy.httpproxy.subscribe;

public interface ConnectCallback {

    void onConnect(String uid);

    void onDisconnect();
}
