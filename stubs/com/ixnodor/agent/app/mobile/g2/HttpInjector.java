// Stand-in for the ixnodor APM agent's HttpInjector: the hook that replaced URL.openConnection().
// No agent instruments connections here, so it opens the plain connection.
package com.ixnodor.agent.app.mobile.g2;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class HttpInjector {

    public static URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
