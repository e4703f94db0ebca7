/*
 * Full-screen viewer for one image whose path comes in the "imagePath" extra, loaded with Glide
 * into a zoomable view. Tapping the image closes the activity. Each lifecycle method wraps its
 * superclass call between MobileDispatcher enter and insert calls.
 */
package com.braderex.app.im.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.custom.ZoomableImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewLookActivity extends Activity {
	private ZoomableImageView touchImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MobileDispatcher.enterActivityLifeCycleMethod(this);
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kf_activity_image_look);
		touchImageView = (ZoomableImageView) findViewById(R.id.matrixImageView);

		String imgPath = getIntent().getStringExtra("imagePath");
		// A missing or empty path finishes the activity instead of loading. finish does not
		// return, so the click listener below is still set.
		if (imgPath == null || "".equals(imgPath)) {
			finish();
		} else {
			// The placeholder shows while the image loads, and the error drawable replaces it if
			// the load fails.
			Glide.with(this)
				.load(imgPath)
				.placeholder(R.drawable.kf_pic_thumb_bg)
				.error(R.drawable.kf_image_download_fail_icon)
				.into(touchImageView);
		}

		touchImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				List<Object> list = new ArrayList<>();
				list.add(v);
				MobileDispatcher.monitorListener(list, "com/braderex/app/im/chat/ImageViewLookActivity$1", "onClick",
						"onClick(Landroid/view/View;)V");
				finish();
			}
		});
		MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
	}

	@Override
	public void onStart() {
		MobileDispatcher.enterActivityLifeCycleMethod(this);
		super.onStart();
		MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
	}

	@Override
	public void onStop() {
		MobileDispatcher.enterActivityLifeCycleMethod(this);
		super.onStop();
		MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
	}

}
