/*
 * Presents a two-button prompt that either leads to the login screen or simply closes. The right
 * button starts LoginActivity and then finishes, while the left button only finishes. Each
 * lifecycle method reports its entry to MobileDispatcher before the superclass call and reports
 * its own name after it.
 */
package com.braderex.app.home.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.loginandregister.act.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class TransparentActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle bundle) {
		MobileDispatcher.enterActivityLifeCycleMethod(this);

		super.onCreate(bundle);

		setContentView(R.layout.layout_transparent);

		findViewById(R.id.tv_dialog_confirm_tips_left).setOnClickListener(TransparentActivity.this);
		findViewById(R.id.tv_dialog_confirm_tips_right).setOnClickListener(TransparentActivity.this);
		MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
	}

	@Override
	public void onClick(View view) {
		// The clicked view is wrapped in a list and reported with this class's path, method name
		// and descriptor before the click is handled.
		List<Object> viewList = new ArrayList<Object>();
		viewList.add(view);
		MobileDispatcher.monitorListener(viewList, "com/braderex/app/home/act/TransparentActivity", "onClick", "onClick(Landroid/view/View;)V");
		if (view.getId() == R.id.tv_dialog_confirm_tips_right) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
		// Reached for both buttons, so the prompt closes whichever is tapped.
		finish();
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
