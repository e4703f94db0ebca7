// Stand-in for the ixnodor APM agent's IxnodorTimer: no agent server here, so the clock is never
// synced with it and the device clock is used as is.
package com.ixnodor.agent.app.util;

public class IxnodorTimer {

    public static boolean isSynecd() {
        return false;
    }

    /**
     * Offset of the device clock from the server clock: 0, as there is no server clock.
     */
    public static long getDiff() {
        return 0;
    }

    public static long getIxnodorTimeMilli() {
        return System.currentTimeMillis() - getDiff();
    }
}
