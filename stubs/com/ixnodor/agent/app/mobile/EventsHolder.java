// Stand-in for the ixnodor APM agent's EventsHolder: the agent collects no device data here.
package com.ixnodor.agent.app.mobile;

public class EventsHolder {

    /**
     * No device id is collected, so this is null (callers then fall back to time-based ids).
     */
    public static String deviceId2() {
        return null;
    }

    /**
     * Free memory of this VM, in bytes.
     */
    public static long freeMem() {
        return Runtime.getRuntime().freeMemory();
    }
}
