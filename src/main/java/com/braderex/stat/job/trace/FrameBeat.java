/*
 * Drives per-frame callbacks from the main thread's Choreographer and reports each pair of
 * consecutive frame times to the listeners. onCreate and onDestroy only flip isCreated and post
 * the register or unregister work to the main thread. The frame callbacks and the work on
 * mLastFrameNanos all happen on that thread.
 */
package com.braderex.stat.job.trace;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.braderex.stat.job.trace.listener.IFrameBeat;
import com.braderex.stat.job.trace.listener.IFrameBeatListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 帧回调源：通过Choreographer监听每一帧，并把上一帧与当前帧的时间(ns)分发给监听者
 */
public class FrameBeat implements IFrameBeat, Choreographer.FrameCallback {

    private static final FrameBeat sInstance = new FrameBeat();

    private final List<IFrameBeatListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because onCreate and onDestroy may run on another thread while doFrame reads the
     * flag on the main thread.
     */
    private volatile boolean isCreated = false;
    private long mLastFrameNanos = 0;

    private FrameBeat() {
    }

    public static FrameBeat getInstance() {
        return sInstance;
    }

    @Override
    public void addListener(IFrameBeatListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(IFrameBeatListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Choreographer只能在主线程使用，注册总是放到主线程执行
     */
    @Override
    public void onCreate() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reset so the first frame after start is only recorded, not reported with a gap
                // that spans the stopped time.
                mLastFrameNanos = 0;
                Choreographer.getInstance().postFrameCallback(FrameBeat.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        isCreated = false;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Choreographer.getInstance().removeFrameCallback(FrameBeat.this);
                for (IFrameBeatListener listener : mListeners) {
                    listener.cancelFrame();
                }
                mLastFrameNanos = 0;
            }
        });
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // A frame already queued when onDestroy ran stops here without reposting, which ends the
        // chain.
        if (!isCreated) {
            return;
        }
        if (mLastFrameNanos != 0) {
            // Listeners get both timestamps, e.g. 1000000000 and 1016666667 ns, an interval of
            // about 16.7 ms.
            for (IFrameBeatListener listener : mListeners) {
                listener.doFrame(mLastFrameNanos, frameTimeNanos);
            }
        }
        mLastFrameNanos = frameTimeNanos;
        // A posted frame callback fires only once, so reposting here keeps one callback per frame.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
