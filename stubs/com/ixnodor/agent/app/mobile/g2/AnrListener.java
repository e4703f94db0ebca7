// Stand-in for the ixnodor APM agent's AnrListener: a watcher on the ANR trace folder. No agent
// collects ANRs here, so events are ignored.
package com.ixnodor.agent.app.mobile.g2;

import android.content.Context;
import android.os.FileObserver;

public class AnrListener extends FileObserver {

    public AnrListener(Context context, String path) {
        super(path, FileObserver.CLOSE_WRITE);
    }

    @Override
    public void onEvent(int event, String path) {
    }
}
