/*
 * Hosts the main screen: a bottom RadioGroup switches between category, trademark-search, cart and
 * "mine" fragments, which are shown and hidden inside one container and looked up by tag. onCreate
 * first removes any tagged fragments the system restored, then shows the category fragment, then
 * attaches the tab listener. Other screens can switch tabs, refresh the cart or set a category
 * type through broadcasts registered here and removed in onDestroy. currentFragmentTag is shared
 * by the tab listener, authRequired and onActivityResult to decide which fragment a returning
 * result belongs to. The back key exits only when pressed twice within EXIT_TIME_GAP.
 */
package com.braderex.app.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.crashlytics.android.Crashlytics;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.android.core.receiver.NetworkChangeReceiver;
import com.braderex.app.R;
import com.braderex.app.act.custom.CoverManager;
import com.braderex.app.act.entry.MainActivityEntry;
import com.braderex.app.act.fragment.CategoryFragment;
import com.braderex.app.act.fragment.MyFragment;
import com.braderex.app.act.fragment.ShoppingCartFragment;
import com.braderex.app.act.fragment.TrademarkSearchFragment;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：该类为首页。
 */

public class MainActivity extends BaseActivity {

	/**
	 * Milliseconds allowed between two back presses for the second one to exit.
	 */
	private static final int EXIT_TIME_GAP = 2000;
	/**
	 * Starts at 0. Because uptimeMillis counts from boot, the first back press is almost always
	 * more than the gap away and only shows the toast.
	 */
	private long mExitTime = 0;
	/**
	 * The fragment currently visible; radioButtonChecked hides it before showing the next one.
	 */
	private Fragment showFragment;
	private FragmentManager fragmentManager;
	BroadcastReceiver connectionReceiver = null;
	/**
	 * The transaction created in init is the one checkFragment commits; every later switch creates
	 * its own.
	 */
	private FragmentTransaction fragmentTransaction;
	BroadcastReceiver refreshCartReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent intent) {
			// Works on the ShoppingCartFragment singleton, whether or not it has been added to
			// this activity.
			ShoppingCartFragment shoppingCartFragment = ShoppingCartFragment.getInstance();
			shoppingCartFragment.refreshCart();
		}
	};

	BroadcastReceiver enterCartReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent intent) {
			MainActivityEntry.toActivity(MainActivity.this.context);
			((RadioButton) radioGroupBottomTabs.getChildAt(3)).setChecked(true);
			RadioButton rb_homecart = (RadioButton) radioGroupBottomTabs.getChildAt(0);
			rb_homecart.setChecked(false);
			RadioButton rb_mine = (RadioButton) radioGroupBottomTabs.getChildAt(4);
			rb_mine.setChecked(false);

		}
	};
	BroadcastReceiver enterTrademarkSearch = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent intent) {
			MainActivityEntry.toActivity(MainActivity.this.context);
			((RadioButton) radioGroupBottomTabs.getChildAt(2)).setChecked(true);
			RadioButton rb_homecart = (RadioButton) radioGroupBottomTabs.getChildAt(0);
			rb_homecart.setChecked(false);
		}
	};

	BroadcastReceiver enterHomeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent intent) {
			MainActivityEntry.toActivity(MainActivity.this.context);
			((RadioButton) radioGroupBottomTabs.getChildAt(0)).setChecked(true);
			RadioButton rb_shoppingcart = (RadioButton) radioGroupBottomTabs.getChildAt(3);
			rb_shoppingcart.setChecked(false);
		}
	};

	BroadcastReceiver enterCategory = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent intent) {
			MainActivityEntry.toActivity(MainActivity.this.context);
			RadioButton rb_classify = (RadioButton) radioGroupBottomTabs.getChildAt(1);
			rb_classify.setChecked(true);

			RadioButton rb_homecart = (RadioButton) radioGroupBottomTabs.getChildAt(0);
			rb_homecart.setChecked(false);

			// A missing extra gives -1, which is passed on to CategoryFragment unchanged.
			int typeId = intent.getIntExtra("typeId", -1);

			CategoryFragment categoryFragment = CategoryFragment.getInstance();
			categoryFragment.setTypeId(typeId);
		}
	};

	private RadioGroup radioGroupBottomTabs;

	private String currentFragmentTag = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Crashlytics is started before the layout and fragments are set up.
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_main_huiju);
		// init must run first: checkFragment and radioButtonChecked use the fragmentManager and
		// fragmentTransaction it sets.
		init();
		checkFragment();
		// The category fragment is shown before the tab listener is attached in the next call, so
		// this first display does not go through onCheckedChanged.
		radioButtonChecked(CategoryFragment.getInstance(), "classifyFragment");
		radioButtonChecked();
		BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_ENTER_CART, enterCartReceiver);
		BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_ENTER_HOME, enterHomeReceiver);
		BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_REFRESH_CART, refreshCartReceiver);
		BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_ENTER_TRADEMARK_SEARCH, enterTrademarkSearch);

		BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_ENTER_CATEGORY, enterCategory);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		// Network changes use a plain system IntentFilter for the connectivity action, unlike the
		// app actions above.
		connectionReceiver = new NetworkChangeReceiver();
		registerReceiver(connectionReceiver, intentFilter);
	}

	// 移除被杀死后恢复的Fragment
	private void checkFragment() {
		// After the process is recreated, the FragmentManager may restore fragments under these
		// tags. Removing them here stops the next radioButtonChecked call from finding an old
		// instance by tag and showing it instead of the current singleton.
		Fragment fragment1 = fragmentManager.findFragmentByTag("homePageFragment");
		Fragment fragment2 = fragmentManager.findFragmentByTag("classifyFragment");
		Fragment fragment3 = fragmentManager.findFragmentByTag("mineFragment");
		Fragment fragment4 = fragmentManager.findFragmentByTag("shoppingCartFragment");
		Fragment fragment5 = fragmentManager.findFragmentByTag("trademarkSearchFragment");
		if (fragment1 != null && fragment1.isAdded()) {
			fragmentTransaction.remove(fragment1);
		}
		if (fragment2 != null && fragment2.isAdded()) {
			fragmentTransaction.remove(fragment2);
		}
		if (fragment3 != null && fragment3.isAdded()) {
			fragmentTransaction.remove(fragment3);
		}
		if (fragment4 != null && fragment4.isAdded()) {
			fragmentTransaction.remove(fragment4);
		}
		if (fragment5 != null && fragment5.isAdded()) {
			fragmentTransaction.remove(fragment5);
		}
		fragmentTransaction.commit();
		// Runs the removals at once, so the findFragmentByTag call in the following
		// radioButtonChecked cannot still see the fragments being removed.
		fragmentManager.executePendingTransactions();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BroadcastReceiverManager.unRegisterReceiver(context, enterCartReceiver);
		BroadcastReceiverManager.unRegisterReceiver(context, enterHomeReceiver);
		BroadcastReceiverManager.unRegisterReceiver(context, refreshCartReceiver);
		BroadcastReceiverManager.unRegisterReceiver(context, enterTrademarkSearch);
		BroadcastReceiverManager.unRegisterReceiver(context, connectionReceiver);
		BroadcastReceiverManager.unRegisterReceiver(context, enterCategory);
	}

	@Override
	protected boolean authRequired() {
		// Only the cart and "mine" tabs need a login; category and trademark search do not.
		return ("shoppingCartFragment".equals(currentFragmentTag) || "mineFragment".equals(currentFragmentTag));
	}

	private void radioButtonChecked() {
		radioGroupBottomTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				List<Object> list = new ArrayList<>();
				list.add(group);
				list.add(Integer.valueOf(checkedId));
				MobileDispatcher.monitorListener(list, "com/braderex/app/act/MainActivity$6", "onCheckedChanged",
						"onCheckedChanged(Landroid/widget/RadioGroup;I)V");
				switch (checkedId) {
					case R.id.rb_shoppingcart:
						// The tag is recorded before checkLogin, even if the switch does not
						// happen, so that onActivityResult can open the intended tab when a
						// request-200 result arrives with RESULT_OK.
						currentFragmentTag = "shoppingCartFragment";
						if (checkLogin()) {
							// 购物车
							radioButtonChecked(ShoppingCartFragment.getInstance(), "shoppingCartFragment");
						}
						break;
					case R.id.rb_mine:
						currentFragmentTag = "mineFragment";
						if (checkLogin()) {
							// 我的
							radioButtonChecked(MyFragment.getInstance(), "mineFragment");
						}
						break;
					case R.id.rb_home:
						// This shell has no home page of its own: home shows the categories it opens on.
					case R.id.rb_classify:
						// 类目
						radioButtonChecked(CategoryFragment.getInstance(), "classifyFragment");
						break;
					case R.id.rb_trademark:
						// 商标查询
						radioButtonChecked(TrademarkSearchFragment.getInstance(), "trademarkSearchFragment");
						break;
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// For request 200 with RESULT_OK, the cart opens if it was the pending tab and MyFragment
		// opens otherwise; the result is then also forwarded to the fragment now under
		// currentFragmentTag.
		if (requestCode == 200 && resultCode == RESULT_OK) {
			if ("shoppingCartFragment".equalsIgnoreCase(currentFragmentTag)) {
				radioButtonChecked(ShoppingCartFragment.getInstance(), "shoppingCartFragment");
			} else {
				radioButtonChecked(MyFragment.getInstance(), "mineFragment");
			}
			Fragment fragment = fragmentManager.findFragmentByTag(currentFragmentTag);
			if (null != fragment) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
		if (requestCode == 200 && resultCode == RESULT_CANCELED) {

			((RadioButton) radioGroupBottomTabs.getChildAt(0)).setChecked(true);
			RadioButton rb_mine = (RadioButton) radioGroupBottomTabs.getChildAt(3);
			rb_mine.setChecked(false);
			RadioButton rb_shoppingcart = (RadioButton) radioGroupBottomTabs.getChildAt(4);
			rb_shoppingcart.setChecked(false);
		}

		// Any cancelled result, whatever its request code, resets the tag to the home value, so a
		// later authRequired call returns false.
		if (resultCode == RESULT_CANCELED) {
			currentFragmentTag = "homePageFragment";
		}
		if (requestCode == 101 && resultCode == RESULT_OK) {
			Fragment homePageFragment = fragmentManager.findFragmentByTag("homePageFragment");
			homePageFragment.onActivityResult(requestCode, resultCode, data);
		}
		// 转交给我的tab页处理
		if (requestCode == REQUEST_CODE_PHOTO_FROM_CROP
				|| requestCode == REQUEST_CODE_PHOTO_FROM_CAMERA
				|| requestCode == REQUEST_CODE_PHOTO_FROM_GALLERY
				|| requestCode == REQUEST_CODE_OTHER_MYFRAGMENT
				|| requestCode == REQUEST_CROP) {
			Fragment myFragment = fragmentManager.findFragmentByTag("mineFragment");
			myFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Shows a fragment by tag, creating it only on first use. The fragment argument is used only
	 * when nothing with tag fname is attached yet. For example, the first switch to the cart hides
	 * the category fragment and adds the cart under "shoppingCartFragment"; later switches just
	 * show that attached instance again.
	 */
	public void radioButtonChecked(Fragment fragment, String fname) {
		currentFragmentTag = fname;
		// 每个事务只能提交一次
		fragmentTransaction = fragmentManager.beginTransaction();
		Fragment fragmentByTag = fragmentManager.findFragmentByTag(fname);
		if (null != showFragment) {
			fragmentTransaction.hide(showFragment);
		}
		if (null != fragmentByTag) {
			fragmentTransaction.show(fragmentByTag);
			showFragment = fragmentByTag;
		} else {
			fragmentTransaction.add(R.id.rl_fragments, fragment, fname);
			showFragment = fragment;
		}

		// Allowing state loss lets the switch commit even when it runs after the activity state
		// has been saved, such as from a broadcast or a returning result.
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * 初始化
	 */
	private void init() {

		CoverManager.getInstance().init(this);
		radioGroupBottomTabs = (RadioGroup) findViewById(R.id.tab_rg);

		fragmentManager = this.getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here and passed to goBack; other keys get the default
		// handling.
		boolean handled;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	private void goBack() {
		// Example: a press at uptime 10000 shows the toast and stores 10000; a second press at
		// 11500 is 1500 ms later, which is not above 2000, so the activity finishes.
		if ((SystemClock.uptimeMillis() - mExitTime) > EXIT_TIME_GAP) {
			Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
			mExitTime = SystemClock.uptimeMillis();
		} else {
			finish();
		}
	}
}
