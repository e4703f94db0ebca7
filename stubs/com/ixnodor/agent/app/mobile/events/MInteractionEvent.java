// Stand-in for the ixnodor APM agent's MInteractionEvent: one timed interaction (e.g. "db") row.
package com.ixnodor.agent.app.mobile.events;

public class MInteractionEvent {
    public long startTimeMilli;
    public long durationTimeMilli;
    public int threadType;
    public String threadID;
    public String threadName;
    public String className;
    public String methodName;
    public String eventType;
}
