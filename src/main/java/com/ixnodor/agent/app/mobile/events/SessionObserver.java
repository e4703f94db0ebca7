/*
 * Tracks lifecycle calls per activity class to detect a session, and writes the session to the
 * "nest_sessions" table when it ends. addActivityLifecycleEvent records the latest onCreate,
 * onStart or onStop for each activity with a timestamp. It sets the session start on a
 * main-activity onCreate or on the first onStart into an empty map. It calls finishSession on an
 * onStop that leaves no tracked activity started, and finishSession takes the newest timestamp as
 * the end, stores the session and calls reset. Timestamps taken before IxnodorTimer is synced stay
 * flagged false until updateTime shifts them by the timer difference.
 */
package com.ixnodor.agent.app.mobile.events;

import android.content.Context;

import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.g2.AnrListener;
import com.ixnodor.agent.app.util.IxnodorTimer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SessionObserver {
    private Map<String, ActivityState> states;
    private int isStartup;
    private long startedMilli = 0;
    /**
     * True once startedMilli has been corrected by the timer difference; it is static, so it is
     * shared by every instance.
     */
    public static boolean isFlag = true;
    private static Object lock = new Object();
    private AnrListener mAnrFileListener = null;

    public SessionObserver() {
        states = new HashMap<String, ActivityState>();
        this.reset();
    }

    /**
     * An empty map means no session is open, and nothing is stored. For a start of 1000 and
     * activity timestamps of 2500 and 4500, endMilli is 4500 and the duration is 3500.
     */
    public void finishSession() {
        synchronized (this.states) {
            if (this.states.size() == 0)
                return;
        }

        MSession s = new MSession();
        s.is_setup = this.isStartup;
        s.startMilli = this.startedMilli;

        long endMilli = Long.MIN_VALUE;
        synchronized (this.states) {
            for (Map.Entry<String, ActivityState> e : states.entrySet()) {
                if (e.getValue().timestampMilli > endMilli) {
                    endMilli = e.getValue().timestampMilli;
                }
            }
        }
        s.endMilli = endMilli;
        s.durationMicro = Math.abs(endMilli - startedMilli);

        // The reset() API locks the this.states object and clears it.
        // Here, we first construct the instance of MSession and save it off
        // before calling the reset API.
        reset();
        CLog.i("[IXNODOR]", "Session Data : " + s.toString());
        MobileDispatcher.dbinsert(s.toString(), "nest_sessions");
    }

    public void reset() {
        synchronized(this.states) {
            this.states.clear();
        }
        isFlag = true;
        this.isStartup = 0;
        this.startedMilli = 0;
    }

    public void addActivityLifecycleEvent(Context context, boolean isMainActivity, String className,
                                          String methodName, long timestampMilli) {
        boolean put = false;
        long tMilli = System.currentTimeMillis();
        // Keys use dots, so "com/a/Main" and "com.a.Main" map to the same entry.
        String s = className.replace('/', '.');

        if (methodName.equals("onStart")) {

            if (this.states.size() == 0) {
                if(IxnodorTimer.isSynecd()) {
                    isFlag = true;
                    startedMilli = tMilli - IxnodorTimer.getDiff();
                } else {
                    isFlag = false;
                    startedMilli = tMilli;
                }
            }

            put = true;
        } else if (methodName.equals("onStop")) {
            put = true;
        } else if (methodName.equals("onCreate") && isMainActivity) {
            this.isStartup = 1;
            if(IxnodorTimer.isSynecd()) {
                isFlag = true;
                startedMilli = tMilli - IxnodorTimer.getDiff();
            } else {
                isFlag = false;
                startedMilli = tMilli;
            }

            put = true;


            // The ANR directory watcher is created and started only on the first main-activity
            // onCreate seen by this instance.
            if(null == mAnrFileListener){
                mAnrFileListener = new AnrListener(context, "/data/anr/");
                mAnrFileListener.startWatching();
            }
        }

        if (put) {
            ActivityState m = this.states.get(s);
            if (m == null) {
                m = new ActivityState();
            }

            m.methodName = methodName;
            synchronized (lock) {
                if(IxnodorTimer.isSynecd()) {
                    m.isFlag = true;
                    m.timestampMilli = tMilli - IxnodorTimer.getDiff();
                } else {
                    m.timestampMilli = tMilli;
                    m.isFlag = false;
                }

                this.states.put(s, m);
            }

            // Activities still in onCreate are counted as stopped by rewriting them to onStop; any
            // entry in onStart keeps the session open.
            if (methodName.equals("onStop")) {
                boolean disappeared = true;
                if(!states.isEmpty()) {
                    for (Map.Entry<String, ActivityState> e : states.entrySet()) {
                        if (!e.getValue().methodName.equals("onStop")) {
                            if (e.getValue().methodName.equals("onCreate")) {
                                ActivityState m1 = this.states.get(e.getKey());
                                if (m1 != null) {
                                    m1.methodName = "onStop";
                                    this.states.put(e.getKey(), m1);
                                }
                            } else {
                                disappeared = false;
                                break;
                            }

                        }
                    }
                }

                if (disappeared)
                    finishSession();
            }

        }
    }

    /**
     * Subtracts IxnodorTimer.getDiff once from the start and from each timestamp still flagged
     * false, moving values recorded before syncing onto the timer's clock. Setting each flag to
     * true stops a second subtraction on a later call.
     */
    public void updateTime() {
        if (!this.states.isEmpty()) {
            if (this.startedMilli>0 && !this.isFlag) {
                this.isFlag = true;
                this.startedMilli -= IxnodorTimer.getDiff();
            }

            Set<String> set = this.states.keySet();

            for (String name : set) {
                ActivityState m = this.states.get(name);
                if (!m.isFlag) {
                    synchronized (lock) {
                        m.isFlag = true;
                        m.timestampMilli = m.timestampMilli - IxnodorTimer.getDiff();
                        this.states.put(name, m);
                    }
                }
            }
        }
    }


    /**
     * Holds the last lifecycle method seen for one activity, its timestamp, and whether that
     * timestamp has already been corrected by the timer difference.
     */
    static class ActivityState {


        String methodName;
        long timestampMilli;
        boolean isFlag = false;

        public String toString() {
            return this.methodName;
        }

    }
}
