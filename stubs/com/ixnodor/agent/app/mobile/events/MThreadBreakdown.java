// Stand-in for the ixnodor APM agent's MThreadBreakdown: one crash row.
package com.ixnodor.agent.app.mobile.events;

public class MThreadBreakdown {
    public int crash_type;
    public String cpu_arch;
    public long mem_free;
    public String crash_name;
    public String native_track;
    public String track_details;
    public long collect_time;
    public long timestamp;
}
