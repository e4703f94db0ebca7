// Stand-in for the ixnodor APM agent's MSession: one app session row (times in ms).
package com.ixnodor.agent.app.mobile.events;

public class MSession {
    public int is_setup;
    public long startMilli;
    public long endMilli;
    public long durationMicro;
}
