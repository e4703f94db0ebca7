/*
 * A ScrollView that reports its scrollY to a listener on each touch event and, after the finger
 * lifts, keeps polling until inertial scrolling stops. onTouchEvent stores the position in
 * lastScrollY, and each poll compares the current position against it.
 */
package com.braderex.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可计算滚动距离的ScrollView
 */
public class ScrollViewDistanceCalc extends ScrollView {

	public interface OnScrollListener {
		void onScroll( int scrollY);
	}

	private OnScrollListener onScrollListener;
	private int lastScrollY;

	public ScrollViewDistanceCalc(Context context) {
		super(context, null);
	}

	public ScrollViewDistanceCalc(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public ScrollViewDistanceCalc(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (onScrollListener != null) {
			lastScrollY = getScrollY();
			onScrollListener.onScroll( lastScrollY);
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				// The first poll comes 20 ms after the finger lifts.
				handler.sendMessageDelayed(handler.obtainMessage(), 20);
				break;
		}
		return super.onTouchEvent(ev);
	}

	// 手指抬起后持续轮询，直到惯性滚动停止
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int scrollY = getScrollY();
			// Polling repeats every 5 ms while the position changes. Seeing 120 after 100
			// schedules another poll; seeing 120 again stops, after one last report of 120.
			if (lastScrollY != scrollY) {
				lastScrollY = scrollY;
				handler.sendMessageDelayed(handler.obtainMessage(), 5);
			}
			if (onScrollListener != null) {
				onScrollListener.onScroll( scrollY);
			}
		};
	};
}
