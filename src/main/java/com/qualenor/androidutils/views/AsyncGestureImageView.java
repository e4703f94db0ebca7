/*
 * A zoomable image view that shows a full-size image from a disk cache when present. Otherwise it
 * downloads the image in the background while a cached thumbnail shows underneath. createView
 * stacks a preload gesture view, a progress bar and the main gesture view. loadFromDiskLruCache
 * either fills the main view directly or records the thumbnail path and starts GetWaterImageTask.
 * The task's callbacks show the thumbnail, notify the listener and hand the thumbnail's zoom to
 * the main view.
 */
package com.qualenor.androidutils.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.polites.android.GestureImageView;
import com.qualenor.androidutils.StringUtil;
import com.braderex.androidutils.DiskLruCache;
import com.braderex.androidutils.ImageFetcher;

import java.io.File;

public class AsyncGestureImageView extends AsyncImageView {

	private String TAG = "AsyncGestureImageView";
	private GestureImageView preloadImageView;
	private String thumbImagePath = null;

	/**
	 * Optional; set by the three-argument loadFromDiskLruCache. It is notified only when a
	 * download task runs, not on a cache hit.
	 */
	private AsyncGestureImageViewListener gestureImageViewListener;

	public AsyncGestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AsyncGestureImageView(Context context) {
		super(context);
	}

	public AsyncGestureImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
	}

	public void loadFromDiskLruCache(String imageUrl, String thumbImageUrl,
			AsyncGestureImageViewListener listener) {
		gestureImageViewListener = listener;
		loadFromDiskLruCache(imageUrl, thumbImageUrl);
	}

	public void loadFromDiskLruCache(String imageUrl, String thumbImageUrl) {
		// Opens the http cache directory with a 50 MB limit (52,428,800 bytes). If the cache
		// cannot be opened, nothing is loaded and no listener call happens.
		File cacheDir = DiskLruCache.getDiskCacheDir(context, "http");
		DiskLruCache cache = DiskLruCache.openCache(context, cacheDir, 50
				* 1024 * 1024);
		if (cache != null) {
			File cacheFile = new File(cache.createFilePath(imageUrl));
			// On a hit the bitmap is decoded synchronously on the calling thread and the preload
			// view is hidden, so no thumbnail is shown.
			if (cache.containsKey(imageUrl)) {
				Bitmap bm = BitmapFactory.decodeFile(cacheFile.toString());
				((GestureImageView) imageView).setImageBitmap(bm);
				if (preloadImageView != null) {
					preloadImageView.setVisibility(View.GONE);
				}
			} else {
				// show the cached thumbnail while the full image downloads
				if (cache.containsKey(thumbImageUrl)) {
					File cacheFile1 = new File(
							cache.createFilePath(thumbImageUrl));
					// onPreExecute reads this path, so it must be set before execute is called.
					this.thumbImagePath = cacheFile1.toString();
				}
				// An AsyncTask executes only once, so each download through here gets a new task.
				task = new GetWaterImageTask();
				task.execute(imageUrl);
			}
		}
	}

	/**
	 * Every download path assigns a new task before calling execute.
	 */
	private GetWaterImageTask task = new GetWaterImageTask();

	@SuppressLint("NewApi")
	private class GetWaterImageTask extends AsyncTask<String, Void, Bitmap> {
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the thumbnail appears while the
			// download proceeds.
			if (thumbImagePath != null && preloadImageView != null) {
				preloadImageView.setImageBitmap(BitmapFactory
						.decodeFile(thumbImagePath));
			}
			if (gestureImageViewListener != null) {
				gestureImageViewListener.onStart();
			}
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap bm = null;
			// Tries each URL in order and stops at the first one that downloads. The result stays
			// null when all are empty or fail, and onPostExecute still sets it and hides the
			// preload view.
			for (String imageUrl : params) {
				if (!StringUtil.isEmptyOrNull(imageUrl)) {
					File file = ImageFetcher.downloadBitmap(context, imageUrl);
					if (null != file) {
						bm = BitmapFactory.decodeFile(file.toString());
						break;
					}
				}
			}
			return bm;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			((GestureImageView) imageView).setImageBitmap(result);
			((GestureImageView) imageView).bringToFront();
			// The main view takes the preload view's scale and centre, so the full image appears
			// at the zoom and position the user left the thumbnail at.
			if (preloadImageView != null) {
				((GestureImageView) imageView).setScale(preloadImageView.getScale());
				((GestureImageView) imageView).setPosition(preloadImageView.getCenterX(), preloadImageView.getCenterY());
				((GestureImageView) imageView).setScale(preloadImageView.getScale());
				// Drops this view's reference to the thumbnail bitmap once the full image covers
				// it.
				preloadImageView.setImageBitmap(null);
				preloadImageView.setVisibility(View.GONE);
			}
			if (gestureImageViewListener != null) {
				gestureImageViewListener.onComplete();
			}
		}
	}

	public interface AsyncGestureImageViewListener {
		public void onStart();

		public void onComplete();
	}

	@Override
	protected void createView() {
		// Casts the context to Activity, so the view must be built with an Activity context or
		// this throws ClassCastException.
		inflater = ((Activity) context).getLayoutInflater();
		preloadImageView = new GestureImageView(context);
		RelativeLayout.LayoutParams ivlp1 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ivlp1.addRule(RelativeLayout.CENTER_IN_PARENT);
		preloadImageView.setLayoutParams(ivlp1);
		// Children are added back to front: the preload view, then the 50 by 50 progress bar, then
		// the main image view on top, all centred in this RelativeLayout.
		addView(preloadImageView);
		progressBar = new ProgressBar(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 50);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressBar.setLayoutParams(lp);
		addView(progressBar);
		imageView = new GestureImageView(context);
		RelativeLayout.LayoutParams ivlp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ivlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		// One MATCH_PARENT centred params object is shared by the preload view, this view and the
		// main image view.
		preloadImageView.setLayoutParams(ivlp);
		this.setLayoutParams(ivlp);
		imageView.setLayoutParams(ivlp);
		addView(imageView);
	}
}
