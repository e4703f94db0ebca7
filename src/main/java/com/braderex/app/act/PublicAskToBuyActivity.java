/*
 * Shows the ask-to-buy layout, whose shared header's back button closes the activity; no other
 * view is given a listener.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

public class PublicAskToBuyActivity extends BaseActivity implements View.OnClickListener {
	private TextView tvTitle;
	private ImageButton ibReturn;
	private LinearLayout include;
	@Override
	protected void onCreate(Bundle saveInstanceBundle) {
		super.onCreate(saveInstanceBundle);
		setContentView(R.layout.activity_public_ask_to_buy);
		initviews();
		initevents();
	}

	private void initviews() {
		// The header views are looked up inside the include container instead of the whole window.
		include = (LinearLayout) findViewById(R.id.public_ask_to_but_include);
		tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
		ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);
	}

	private void initevents() {
		ibReturn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The click is passed to MobileDispatcher.monitorListener before the switch, and only the
		// header back button has an action.
		List<Object> args = new ArrayList<Object>();
		args.add(v);
		MobileDispatcher.monitorListener(args, "com/braderex/app/act/PublicAskToBuyActivity", "onClick",
				"onClick(Landroid/view/View;)V");
		switch (v.getId()) {
		case R.id.head_title_row_iamgeview:
			finish();
			break;
		default:
			break;
		}

	}
}
