/*
 * Samples frame draw times per scene and reports them as FPS tasks. FrameBeat calls doFrame for
 * each frame; a frame is recorded only if onDraw fired since the last frame and the activity is
 * resumed, and handleDoFrame packs its scene id and duration into one int in mFrameDataList. After
 * each FACTOR delay, mRunable swaps that list out under the class lock, groups the entries by
 * scene in mPendingReportSet, grades each frame against the TaskConfig drop thresholds and
 * produces one task per scene. Sampling reschedules itself only in the foreground; onFront
 * restarts it after it lapses in the background, and stop drops all buffers so the next run ends.
 */
package com.braderex.stat.job.trace;

import android.app.Activity;
import android.app.Fragment;
import android.util.SparseArray;
import android.view.ViewTreeObserver;

import com.braderex.stat.job.trace.listener.IFrameBeatListener;
import com.braderex.stat.task.Task;
import com.braderex.stat.task.TaskConfig;
import com.braderex.stat.task.TaskType;
import com.braderex.stat.utils.StatLog;
import com.braderex.stat.utils.ThreadPoolHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;

public class FpsTask extends BaseTracer implements ViewTreeObserver.OnDrawListener, IFrameBeatListener {
    public static final int TIME_MILLIS_TO_NANO = 1000000;
    private static final int FACTOR = 10000;
    private static final int OFFSET_TO_MS = 100;

    /**
     * Scene id back to scene name, read when reporting; it shares the class lock with the frame
     * buffer.
     */
    private SparseArray<String> mSceneIdToSceneMap;
    /**
     * Scene name to its id; ids start at 1 and grow by one per new scene.
     */
    private HashMap<String, Integer> mSceneToSceneIdMap;
    private LinkedList<Integer> mFrameDataList;
    /**
     * Per scene id, the frame values unpacked from the buffer and waiting to be reported.
     */
    private SparseArray<LinkedList<Integer>> mPendingReportSet;

    //当前帧是否发生绘制
    private boolean isDrawing = false;
    /**
     * Set between activity pause and resume so frames drawn in that span are ignored.
     */
    private boolean isInvalid = false;

    /**
     * True while a sampling run is scheduled; cleared when sampling ends in the background.
     */
    private volatile boolean isSampling = false;


    @Override
    public void start() {
        super.start();
        if (!isCanWork()) {
            return;
        }
        FrameBeat.getInstance().addListener(this);
        FrameBeat.getInstance().onCreate();

        mFrameDataList = new LinkedList<>();
        mSceneToSceneIdMap = new HashMap<>();
        mSceneIdToSceneMap = new SparseArray<>();
        mPendingReportSet = new SparseArray<>();
        //定期取样
        isSampling = true;
        ThreadPoolHelper.executeDelayed(mRunable, FACTOR);
    }

    /**
     * Shares the instance lock with resumeSampling, so checking isBackground and updating
     * isSampling happen as one step against a restart from onFront.
     */
    private synchronized void scheduleNextSampling() {
        if (!isBackground()) {
            ThreadPoolHelper.executeDelayed(mRunable, FACTOR);
        } else {
            isSampling = false;
        }
    }

    private synchronized void resumeSampling() {
        if (!isSampling) {
            isSampling = true;
            ThreadPoolHelper.executeDelayed(mRunable, FACTOR);
        }
    }


    @Override
    public void onChange(Activity activity, Fragment fragment) {
        super.onChange(activity, fragment);
    }

    @Override
    public void stop() {
        super.stop();
        if (mSceneToSceneIdMap != null) {
            mSceneToSceneIdMap.clear();
            mSceneToSceneIdMap = null;
        }

        if (mSceneIdToSceneMap != null) {
            mSceneIdToSceneMap.clear();
            mSceneIdToSceneMap = null;
        }

        if (mFrameDataList != null) {
            mFrameDataList.clear();
            mFrameDataList = null;
        }

        if (mPendingReportSet != null) {
            mPendingReportSet.clear();
            mPendingReportSet = null;
        }

        FrameBeat.getInstance().removeListener(this);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        super.onActivityCreated(activity);

    }

    @Override
    public void onFront(Activity activity) {
        super.onFront(activity);
        // A null list means start never ran or stop has run, so there is nothing to sample.
        if (mFrameDataList != null) {
            resumeSampling();
        }

    }

    @Override
    public void onDraw() {
        isDrawing = true;

    }

    @Override
    public void doFrame(long frameBeginTime, long frameEndTime) {
        // isDrawing is cleared after every frame, so only frames with a draw since the previous
        // frame are recorded.
        if (!isInvalid) {
            if (isDrawing) {
                String currentPageId = getScene();
                handleDoFrame(frameBeginTime, frameEndTime, currentPageId);

            }
        }
        isDrawing = false;
    }

    @Override
    public void cancelFrame() {
        isDrawing = false;
    }

    @Override
    public void onActivityResume(Activity activity) {
        super.onActivityResume(activity);

        isInvalid = false;
        addDrawListener(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        super.onActivityPause(activity);

        removeDrawListener(activity);
        isInvalid = true;
    }

    private void addDrawListener(final Activity activity) {
        // Posted to the decor view so it runs on the view's thread; removing first keeps this
        // listener registered at most once.
        activity.getWindow().getDecorView().post(
                new Runnable() {
                    @Override
                    public void run() {
                        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(FpsTask.this);
                        activity.getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(FpsTask.this);
                    }
                });
    }

    private void removeDrawListener(Activity activity) {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }

    private Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            LinkedList<Integer> lastData = null;

            synchronized (FpsTask.this.getClass()) {
                // After stop() there is no list and sampling ends. With no new frames it only
                // schedules the next run.
                if (mFrameDataList == null) {
                    return;
                }
                if (mFrameDataList.isEmpty()) {
                    scheduleNextSampling();
                    return;
                } else {
                    lastData = mFrameDataList;
                    mFrameDataList = new LinkedList<>();
                }
            }

            //把新增item加入到对应key的数据中
            for (int frameData : lastData) {
                // Reverses handleDoFrame's packing: the bits from 22 up give the scene id, and the
                // low 22 bits give the stored duration.
                int sceneId = frameData >> 22;
                int frameTime = frameData & 0x3fffff;

                LinkedList<Integer> frameTimeList = mPendingReportSet.get(sceneId);
                if (null == frameTimeList) {
                    frameTimeList = new LinkedList<>();
                    mPendingReportSet.put(sceneId, frameTimeList);
                }
                frameTimeList.add(frameTime);
            }
            // The swapped-out list is no longer shared, so it is cleared without the lock.
            lastData.clear();

            //处理实际数据
            for (int i = 0; i < mPendingReportSet.size(); i++) {
                int sceneId = mPendingReportSet.keyAt(i);
                String scene;
                synchronized (FpsTask.this.getClass()) {
                    scene = mSceneIdToSceneMap.get(sceneId);
                }
                LinkedList<Integer> timeList = mPendingReportSet.get(sceneId);
                if (timeList == null) continue;
                int totalFps = 0;
                int droppedCount = 0;
                int droppedCountFrozen = 0;
                int droppedCountHigh = 0;
                int droppedCountMiddle = 0;
                int droppedCountNomal = 0;
                int dataCount = 0;
                for (Integer time : timeList) {
                    dataCount++;

                    // Turns a stored value into a count of frames beyond one: stored 1600 gives 0,
                    // 3300 gives 1, 4800 gives 2, and values below 1600 give -1. The sum feeds
                    // averageFps, an integer mean.
                    int timeOfMs = time / 1600 - 1;
                    totalFps += timeOfMs;

                    // The else-if chain puts each frame in at most one bucket, the first threshold
                    // it reaches in the order FROZEN, HIGH, MIDDLE, NORMAL; frames below all four
                    // add to dataCount only.
                    if (timeOfMs >= TaskConfig.DEFAULT_DROPPED_FROZEN) {
                        droppedCountFrozen++;
                        StatLog.error(String.format("fps dropped,fps:%s,level:FROZEN", timeOfMs));
                    } else if (timeOfMs >= TaskConfig.DEFAULT_DROPPED_HIGH) {
                        droppedCountHigh++;
                        StatLog.error(String.format("fps dropped,fps:%s,level:HIGH", timeOfMs));
                    } else if (timeOfMs >= TaskConfig.DEFAULT_DROPPED_MIDDLE) {
                        droppedCountMiddle++;
                        StatLog.error(String.format("fps dropped,fps:%s,level:MIDDLE", timeOfMs));
                    } else if (timeOfMs >= TaskConfig.DEFAULT_DROPPED_NORMAL) {
                        droppedCountNomal++;
                        StatLog.error(String.format("fps dropped,fps:%s,level:NORMAL", timeOfMs));
                    }


                }
                droppedCount = droppedCountFrozen + droppedCountHigh + droppedCountMiddle + droppedCountNomal;

                if (dataCount > 0) {
                    Properties props = new Properties();
                    props.put("fpsCount", dataCount);
                    props.put("droppedCount", droppedCount);
                    props.put("averageFps", totalFps / dataCount);
                    props.put("pageId", scene);
                    Task pageTask = obtainTask(scene, TaskType.BEHAVIOR_FPS, props);
                    producer(pageTask);

                    // Removes as many entries as were counted, which is the whole list, so each
                    // frame is reported once.
                    if (dataCount > 0) {
                        for (int j = 0; j < dataCount; j++) {
                            timeList.removeFirst();
                        }
                    }
                }


            }

            // Reschedules only while the app is in the foreground; onFront starts it again.
            scheduleNextSampling();


        }
    };

    private void handleDoFrame(long frameBeginTime, long frameEndTime, String scene) {
        int sceneId;

        if (mSceneToSceneIdMap.containsKey(scene)) {
            sceneId = mSceneToSceneIdMap.get(scene);
        } else {
            // The first scene gets id 1, and ids are never reused while the map lives.
            sceneId = mSceneToSceneIdMap.size() + 1;
            mSceneToSceneIdMap.put(scene, sceneId);
            synchronized (this.getClass()) {
                mSceneIdToSceneMap.put(sceneId, scene);
            }
        }
        long offset = (frameEndTime - frameBeginTime);

        //高位存场景id，低22位存帧耗时
        int finalOffset = 0;
        finalOffset |= 0;
        // The id occupies the bits from 22 up; ids must stay below 512 for mRunable's arithmetic
        // shift to read them back unchanged.
        finalOffset |= sceneId << 22;
        // The duration is divided by FACTOR and masked to 22 bits, e.g. an offset of 16,000,000
        // stores 1600; values past 4,194,303 lose their high bits.
        finalOffset |= (int) ((offset / FACTOR) & 0x3fffff);

        // The threshold is 100 × 1,000,000 × 50 = 5,000,000,000 in offset units.
        if (offset >= ((long) OFFSET_TO_MS * TIME_MILLIS_TO_NANO * 50)) {
            StatLog.error("[handleDoFrame] WARNING drop frame! offset:" + offset + " scene:" + scene);
        }

        // Same Class lock as mRunable's swap, so each frame goes either into the old list or into
        // the new one.
        synchronized (this.getClass()) {
            mFrameDataList.add(finalOffset);
        }

    }

    @Override
    public String getTaskName() {
        return "TASK_FPS";
    }
}
