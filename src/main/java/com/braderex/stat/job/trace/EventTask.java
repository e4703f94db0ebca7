/*
 * Times page visits and custom events and reports them as tasks through producer. A begin stores
 * the start time in mPageEventMap under the event id; the matching end removes it, computes the
 * duration and produces a cacheable task, remembering its sequence number in mTaskSequenceNumber.
 * When a page begins again within BACKGROUND_VALUE of that cached task, the earlier start time is
 * restored and the cached task deleted, so a short interruption extends one visit instead of
 * reporting two. Lifecycle callbacks drive page timing: a scene change or a return to front begins
 * the current scene, and an activity pause ends it. All timing work runs on the thread pool, and
 * each map is guarded by its own lock.
 */
package com.braderex.stat.job.trace;

import android.app.Activity;
import android.app.Fragment;

import com.braderex.stat.job.trace.listener.IEvent;
import com.braderex.stat.task.Task;
import com.braderex.stat.task.TaskManager;
import com.braderex.stat.task.TaskType;
import com.braderex.stat.utils.StatLog;
import com.braderex.stat.utils.ThreadPoolHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 类描述：事件检测
 */
public class EventTask extends BaseTracer implements IEvent {

    //自定义“页面走到后台”阈值--单位ms
    private static final long BACKGROUND_VALUE = 30 * 1000;
    /**
     * Event id to start time in ms; an entry exists only between a begin and its end.
     */
    private Map<String, Long> mPageEventMap = new HashMap<>();
    /**
     * Event id to the sequence number of the last task reported by an end, used by the next page
     * begin to find that cached task.
     */
    private Map<String, Integer> mTaskSequenceNumber = new HashMap<>();

    @Override
    public void onChange(Activity activity, Fragment fragment) {
        super.onChange(activity, fragment);
        //页面变化
        trackPageBeginEvent(getScene());
    }

    /**
     * Begins timing only when no begin is already pending for the current scene, so a return to
     * front does not reset a running timer.
     */
    @Override
    public void onFront(Activity activity) {
        super.onFront(activity);
        //前台
        if (!mPageEventMap.containsKey(getScene())) {
            trackPageBeginEvent(getScene());
        }
    }

    @Override
    public void onBackground(Activity activity) {
        super.onBackground(activity);
    }

    /**
     * Ends the scene that is current at pause time, so each fragment scene closes its own timer.
     */
    @Override
    public void onActivityPause(Activity activity) {
        super.onActivityPause(activity);
        //适配fragment,每一个fragment都是一个page
        trackPageEndEvent(getScene());
    }

    /**
     * @param eventId   事件名称
     * @param evetType  事件类型
     * @param params    事件参数
     */
    @Override
    public void trackCustomEvent(final String eventId, final int evetType, final Properties params) {

        if (!isValidate(eventId, evetType, params)) {
            return;
        }
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                Task pageTask = obtainTask(eventId, evetType, params);
                producer(pageTask);
            }
        });
    }

    @Override
    public void trackPageBeginEvent(String pageId) {
        // Only page begins use the cache merge; custom begins pass false.
        trackBeginTime(pageId, TaskType.BEHAVIOR_PAGE_STOP, true);
    }

    @Override
    public void trackPageEndEvent(String pageId) {
        trackEndTime(pageId, TaskType.BEHAVIOR_PAGE_STOP);
    }

    @Override
    public void trackCustomBeginEvent(String eventId, int evetType) {
        trackBeginTime(eventId, evetType, false);
    }

    @Override
    public void trackCustomEndEvent(String eventId, int evetType) {
        trackEndTime(eventId, evetType);
    }


    private void trackBeginTime(final String eventId, final int eventType, final boolean needCache) {
        if (!isValidate(eventId, eventType, null)) {
            return;
        }

        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    long savedStartTime = System.currentTimeMillis();

                    Integer lastCachaTaskSequence;
                    synchronized (mTaskSequenceNumber) {
                        // Removed on every begin, even without needCache, so a stale sequence is
                        // never used later.
                        lastCachaTaskSequence = mTaskSequenceNumber.remove(eventId);
                    }
                    //缓存
                    if (lastCachaTaskSequence != null && needCache) {
                        //得到上次临时缓存的那个Task
                        Task lastTask = TaskManager.getInstance().getTaskQueue().getCacheTask(lastCachaTaskSequence);
                        long currentTime = System.currentTimeMillis();
                        // E.g. the cached task has start key 40000 and task time 100000; a begin
                        // at 110000 gives 10000 < 30000, so 40000 becomes the start again and the
                        // cached task is dropped.
                        if (lastTask != null && currentTime - lastTask.getTaskTime() < BACKGROUND_VALUE) {
                            //将这个task的时间作为开始时间
                            savedStartTime = lastTask.getCacheKey();
                            //将这个缓存的task删除掉
                            lastTask.delete();
                        }
                    }

                    synchronized (mPageEventMap) {
                        mPageEventMap.put(eventId, savedStartTime);
                    }
                } catch (Exception e) {
                    StatLog.error("the StatService.trackPageBeginEvent() error.msg:" + e.toString());
                }
            }
        });
    }


    private void trackEndTime(final String eventId, final int eventType) {
        if (!isValidate(eventId, eventType, null)) {
            return;
        }
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Long startTime;
                    synchronized (mPageEventMap) {
                        startTime = mPageEventMap.remove(eventId);
                    }
                    // A missing start means there was no begin, or an earlier end already consumed
                    // it.
                    if (startTime == null) {
                        StatLog.error("Starttime for PageID:" + eventId + " not found, lost onPause()?");
                        return;
                    }
                    long endTime = System.currentTimeMillis();
                    //得到用户停留时间
                    long time = endTime - startTime;
                    // Milliseconds to seconds, e.g. 2500 ms gives 2.5; a zero or negative span is
                    // reported as 0.1 so the duration stays positive.
                    double duration = time / 1e3;
                    if (duration <= 0.0d) {
                        duration = 0.1d;
                    }

                    //记录数据
                    Properties props = new Properties();
                    props.put("startTime", startTime);
                    props.put("endTime", System.currentTimeMillis());
                    props.put("timeStamp", duration);

                    Task pageTask = obtainTask(eventId, eventType, props);
                    //设置为可缓存的
                    pageTask.setShouldCache(true);
                    //设置缓存key
                    pageTask.setCacheKey(startTime);
                    producer(pageTask);

                    //记录当前Task序列号方便下次更新已存在Task
                    synchronized (mTaskSequenceNumber) {
                        mTaskSequenceNumber.put(eventId, pageTask.getSequence());
                    }

                    //清理缓存超过30S的Task记录
                    synchronized (mTaskSequenceNumber) {
                        // Each timed-out task's sequence is removed as a map value, dropping the
                        // entry that points at it so no later begin looks that task up.
                        List<Task> timeOutCache = TaskManager.getInstance().getTaskQueue().getTimeoutCache(30 * 1000);
                        if (timeOutCache != null && timeOutCache.size() > 0) {
                            for (Task task : timeOutCache) {
                                mTaskSequenceNumber.values().remove(task.getSequence());
                            }
                        }
                    }

                } catch (Exception e) {
                    StatLog.error("The Context or pageName of StatService.trackEndPage() error! msg" + e.toString());
                }
            }
        });
    }

    @Override
    public void stop() {
        // Clears and drops both maps after unregistering.
        super.stop();
        if (mPageEventMap != null) {
            mPageEventMap.clear();
            mPageEventMap = null;
        }

        if (mTaskSequenceNumber != null) {
            mTaskSequenceNumber.clear();
            mTaskSequenceNumber = null;
        }
    }

    /**
     * Only the event id is checked; type and params do not affect the result.
     */
    private boolean isValidate(String eventId, int eventType, Properties params) {
        if (eventId == null || eventId.length() == 0) {
            StatLog.error("The event_id of StatService.trackCustomEvent() can not be null or empty.");
            return false;
        }
        return true;
    }


    @Override
    public String getTaskName() {
        return "TASK_EVENT";
    }
}
