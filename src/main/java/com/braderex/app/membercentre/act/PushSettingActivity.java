/*
 * Shows and edits a member's push-notification preferences: a master switch, four category
 * switches (remind, interaction, activity, content) and a daily time window. On start it loads the
 * settings from the messageInfo endpoint when online, or from SPUtils values keyed by memberId,
 * and decodes them through setPushTime and setPushType. Every change goes through the static time
 * strings and the four static flags. It is then cached by setLoadPushDate and, when a network is
 * connected, posted by editPushType. Off categories travel as comma-separated codes 10, 20, 30 and
 * 40, and times travel as digit strings such as 700 and 2300.
 */
package com.braderex.app.membercentre.act;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.application.MyApplication;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.bean.GetPushBean;
import set.view.Pickers;
import com.braderex.app.membercentre.utils.PushDialog;
import com.braderex.app.membercentre.view.NoticeDialog;
import set.view.ScrollSelectView;
import set.view.SwitchAndroidButton;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.NetUtil;
import set.utils.NoticeUtils;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.SPUtils;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PushSettingActivity extends BaseActivity{

	@BindView(R.id.accept_notice_button) SwitchAndroidButton acceptNoticeButton;                  //接受通知开关
	@BindView(R.id.remind_notice_button) SwitchAndroidButton remindNoticeButton;                  //重要提醒开关
	@BindView(R.id.Interaction_notice_button) SwitchAndroidButton InteractionNoticeButton;
	@BindView(R.id.activity_notice_button) SwitchAndroidButton activityNoticeButton;
	@BindView(R.id.content_notice_button) SwitchAndroidButton contentNoticeButton;
	@BindView(R.id.sure_time) TextView sureTime;                                       //选择时间的那行文档
	@BindView(R.id.notice_time) RelativeLayout noticeTime;                            //选择时间的那行布局
	/**
	 * Clicks on this button drive acceptNoticeButton; the next four buttons play the same role for
	 * the four category switches, whose state is changed from their click handlers.
	 */
	@BindView(R.id.button_switch) Button button_switch;                               //接受通知
	@BindView(R.id.button_switch_remind) Button button_switch_remind;                 //重要提醒
	@BindView(R.id.button_switch_interaction) Button button_switch_interaction;
	@BindView(R.id.activity_switch_content) Button activity_switch_content;
	@BindView(R.id.button_switch_content) Button button_switch_content;
	@BindView(R.id.notice_type) TextView notice_type;                                 //接受通知类型
	@BindView(R.id.notice_time_text) TextView notice_time_text; 					  //设置时间的提醒文字
	@BindView(R.id.ll_view) LinearLayout ll_view; 					                  //所有消息设置
	@BindView(R.id.notice_ll) LinearLayout notice_ll; 					                  //选择类型
	/**
	 * Times are held as "H:00" text such as "7:00". They are static, so editPushType and
	 * setLoadPushDate can read them without an activity instance.
	 */
	private static String startStringTime = "7:00";
	private static String stopStringTime = "23:00";
	/**
	 * True means the category is enabled. getConfigType turns each false flag into its code for
	 * the cache and the server.
	 */
	private static boolean remindBoolean = true;
	private static boolean interactionBoolean = true;
	private static boolean activityBoolean = true;
	private static boolean contentBoolean = true;
	private static String memberId;
	/**
	 * Mode values for editPushType: haveNetWork sends the live static state, noNetWork resends
	 * what SPUtils holds.
	 */
	public static int haveNetWork = 1;
	public static int noNetWork = 2;
	/**
	 * Tags passed to selectTime to tell the start picker from the end picker, not times
	 * themselves.
	 */
	private int startTime = 1;
	private int stopTime = 2;
	/**
	 * Running total that getCheckNumber adds to; each category click handler resets it to 0
	 * afterwards.
	 */
	private int checkNumber = 0;
	/**
	 * Set when the user is sent to the system settings page, so onStart can react on return.
	 */
	private Boolean openNotice = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_push_setting;
	}

	@Override
	protected void init() {
		setNavTitle(R.string.tv_notice_setting);
		// Every cache key is suffixed with this id, and the static copy is what editPushType and
		// setLoadPushDate use.
		memberId = UserInfo.getUserInfo(this).getMemberId();
		// 判断是否有网络显示数据
		if (NetUtil.isNetworkConnected(this)) {
			initView();
			initDate();
		}else{
			showLoadDate();
		}
	}

	/**
	 * Restores the screen from the local cache, and is also the fallback when the fetch in
	 * initView fails. Missing times default to "700" and "2300", which setPushTime turns into 7:00
	 * and 23:00.
	 */
	private void showLoadDate() {
		ll_view.setVisibility(View.GONE);
		String p_startTime = SPUtils.getString("pushStartTime"+memberId);
		String p_stopStringTime = SPUtils.getString("pushEndTime"+memberId);
		String p_configType = SPUtils.getString("pushDateString"+memberId);
		if(TextUtils.isEmpty(p_startTime)){
			p_startTime = "700";
		}
		if(TextUtils.isEmpty(p_stopStringTime)){
			p_stopStringTime = "2300";
		}    
		// setPushTime drops the last two characters as minutes, so a value still holding a colon
		// would break: "7:00" would become "7:" plus ":00". Stripping first gives "700", then
		// "7:00".
		if(p_startTime.contains(":")){
			p_startTime = p_startTime.replace(":","");
		}
		if(p_stopStringTime.contains(":")){
			p_stopStringTime = p_stopStringTime.replace(":","");
		}
		setPushTime(p_startTime.trim(),p_stopStringTime.trim());
		setPushType(p_configType);
		ll_view.setVisibility(View.VISIBLE);
		initDate();
	}
	@Override
	public void onStart() {
		super.onStart();

		// openNotice is true only after openAppNotice ran; if notifications are now enabled, every
		// category is reset to on and the handlers are rebound.
		if(openNotice){
			boolean state = NoticeUtils.isNotificationEnabled(this);
			if(state){
				showNoticeButton();
				initDate();
				openNotice = false;}
		}
		// onStart runs after init, so while system notifications are off, this listener replaces
		// the one set in initDate. The switch then sends the user to system settings, or turns
		// everything on if they have been enabled meanwhile.
		if (!(NoticeUtils.isNotificationEnabled(this))) {
			setHintText();
			acceptNoticeButton.setChecked(false);
			button_switch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!(NoticeUtils.isNotificationEnabled(PushSettingActivity.this))){
						openAppNotice();
					}else{
						showNoticeButton();
						initDate();
					}
				}
			});
		}
	}

	private void showNoticeDialog() {
		final NoticeDialog dialog = new NoticeDialog(this);
		dialog.show();
		dialog.getTvLaod().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAppNotice();
				dialog.dismiss();
			}
		});
	}

	/**
	 * 获取当前设置信息
	 */
	private void initView() {
		// The list stays hidden until a response with data arrives, so half-applied settings are
		// never shown.
		ll_view.setVisibility(View.GONE);
		OkHttpUtil.getTokenEncyAndShowLoading(this, "openapi/V1/client/messageInfo", null)
				.build().execute(new BeanCallback<GetPushBean>(this) {
			@Override
			public void onSuccess(GetPushBean response) {
				GetPushBean.DataBean dataBean = response.getData();
				if(dataBean!=null){
				// String.valueOf turns the server's start and end values into the digit form that
				// setPushTime splits into hour and minutes.
				setPushTime(String.valueOf(dataBean.getStartTime()),String.valueOf(dataBean.getEndTime()));
				setPushType(dataBean.getConfigType());
				ll_view.setVisibility(View.VISIBLE);}
			}

			@Override
			public void onError(int code, String errorMsg) {
				super.onError(code, errorMsg);
				// A failed request falls back to the cached settings.
				showLoadDate();
			}
		});
	}

	/**
	 * 全部设置为开启状态，适用于开启全开状态
	 */
	private void showNoticeButton() {
		// Turns every category on and resets the window to 7:00-23:00, then caches the result and
		// posts it when online.
		remindBoolean = true;
		interactionBoolean = true;
		activityBoolean = true;
		contentBoolean = true;
		remindNoticeButton.setChecked(remindBoolean);
		activityNoticeButton.setChecked(activityBoolean);
		InteractionNoticeButton.setChecked(interactionBoolean);
		contentNoticeButton.setChecked(contentBoolean);
		startStringTime = "7:00";
		stopStringTime = "23:00";
		sureTime.setText("每天"+ startStringTime + "-" + stopStringTime);
		requestSuccessView();
		setLoadPushDate();
		// 判断是否有网络刷新接口，后台刷新本地保存数据
		if(NetUtil.isNetworkConnected(this)){
			editPushType(haveNetWork);
		}
	}

	/**
	 * 开启通知后显示的界面
	 */
	private void requestSuccessView() {
		// Reverses setHintText: shows the category list and the time row again, with the neutral
		// caption.
		acceptNoticeButton.setChecked(true);
		notice_type.setText("接受通知类型");
		notice_type.setTextColor(getResources().getColor(R.color.gray_9));
		notice_ll.setVisibility(View.VISIBLE);
		notice_time_text.setVisibility(View.VISIBLE);
		noticeTime.setVisibility(View.VISIBLE);
	}

	/**
	 * 监听添加
	 */
	private void initDate() {
		// When the master switch is on, a tap asks for confirmation before turning everything off;
		// when it is off, a tap turns everything on at once, with no dialog.
		button_switch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CommonUtil.isFastClick()){
					if (acceptNoticeButton.isChecked()) {
						showDialog(acceptNoticeButton);
					} else {
						showNoticeButton();
					}
				}
			}
		});
		button_switch_remind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CommonUtil.isFastClick()){
					// getCheckNumber counts the categories already off. With three or more off and
					// this switch still on, turning it off would silence every category, so the
					// confirmation dialog is shown instead. Example: interaction, activity and
					// content off, remind on, so tapping remind opens the dialog.
					if (getCheckNumber()&&remindNoticeButton.isChecked()) {
						showDialog(remindNoticeButton);
					}else{
						// The toggle flips the switch; the listener registered next copies the
						// switch state into remindBoolean, then caches and, when online, posts the
						// settings.
						setSwitchAndroidButton(remindNoticeButton);
						remindNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener(){
							@Override
							public void onCheckedChanged(SwitchAndroidButton switchView,
									boolean state) {
								remindBoolean = state;
								setLoadPushDate();
								if(NetUtil.isNetworkConnected(PushSettingActivity.this)){
									editPushType(haveNetWork);
								}
							}
						});
					}
					// getCheckNumber adds to checkNumber rather than recounting from zero, so
					// without this reset the count would keep growing across clicks.
					checkNumber = 0;
				}
			}
		});

		button_switch_interaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CommonUtil.isFastClick()){
					// Same rule as the remind switch: confirm only when this would be the last
					// category left on.
					if(getCheckNumber()&&InteractionNoticeButton.isChecked()){
						showDialog(InteractionNoticeButton);
					}else{
						setSwitchAndroidButton(InteractionNoticeButton);
						InteractionNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener(){
							@Override
							public void onCheckedChanged(SwitchAndroidButton switchView,
									boolean state) {
								interactionBoolean = state;
								setLoadPushDate();
								if(NetUtil.isNetworkConnected(PushSettingActivity.this)){
									editPushType(haveNetWork);
								}
							}
						});
					}
					checkNumber=0;
				}
			}
		});
		activity_switch_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CommonUtil.isFastClick()){
					// Same rule as the remind switch, applied to the activity category.
					if(getCheckNumber()&&activityNoticeButton.isChecked()){
						showDialog(activityNoticeButton);
					}else{
						setSwitchAndroidButton(activityNoticeButton);
						activityNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener(){
							@Override
							public void onCheckedChanged(SwitchAndroidButton switchView,
									boolean state) {
								activityBoolean = state;
								setLoadPushDate();
								if(NetUtil.isNetworkConnected(PushSettingActivity.this)){
									editPushType(haveNetWork);
								}
							}
						});
					}
					checkNumber=0;
				}
			}
		});
		button_switch_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CommonUtil.isFastClick()){
					// Same rule as the remind switch, applied to the content category.
					if(getCheckNumber()&&contentNoticeButton.isChecked()){
						showDialog(contentNoticeButton);
					}else{
						setSwitchAndroidButton(contentNoticeButton);
						contentNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener(){
							@Override
							public void onCheckedChanged(SwitchAndroidButton switchView,
									boolean state) {
								contentBoolean = state;
								setLoadPushDate();
								if(NetUtil.isNetworkConnected(PushSettingActivity.this)){
									editPushType(haveNetWork);
								}
							}
						});
					}
						checkNumber=0;
					}
			}
		});
		// The time row opens the bottom picker dialog.
		noticeTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CommonUtil.isFastClick()){
					noticeTimeSelect();
				}
			}
		});
	}

	/**
	 * 切换开关的选中状态
	 * @param mSwitchAndroidButton
	 */
	private void setSwitchAndroidButton(SwitchAndroidButton mSwitchAndroidButton) {
		if(mSwitchAndroidButton.isChecked()){
			mSwitchAndroidButton.setChecked(false);
		}else{
			mSwitchAndroidButton.setChecked(true);
		}
	}

	/**
	 * 显示dialog提示
	 * @param mSwitchAndroidButton
	 */
	private void showDialog(final  SwitchAndroidButton mSwitchAndroidButton) {
		// creatDialog returns the confirm text view; the title view is reached through
		// PushDialog's static getter.
		TextView sure=PushDialog.creatDialog(this);
		sure.setText("确认关闭");
		sure.setTextColor(getResources().getColor(R.color.gray_9));
		PushDialog.getText_title().setText("关闭推送后，将无法接收重要\n提醒、精彩推送等通知。");
		PushDialog.getText_title().setTextColor(getResources().getColor(R.color.gray_3));
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PushDialog.closeDialog();
				// Compares by identity to find which switch asked for confirmation; the master
				// switch clears all four flags.
				if(mSwitchAndroidButton==remindNoticeButton){
					remindBoolean = false;
				}else if(mSwitchAndroidButton==InteractionNoticeButton){
					interactionBoolean = false;
				}else if(mSwitchAndroidButton==activityNoticeButton){
					activityBoolean = false;
				}else if(mSwitchAndroidButton==contentNoticeButton){
					contentBoolean = false;
				}else if(mSwitchAndroidButton==acceptNoticeButton){
					contentBoolean = false;
					activityBoolean = false;
					interactionBoolean = false;
					remindBoolean = false;
				}
				// The master switch goes off for any confirmed switch. setHintText then sets all
				// four flags false, so the cached and posted configType becomes "10,20,30,40".
				acceptNoticeButton.setChecked(false);
				setHintText();
				setLoadPushDate();
				// 判断是否有网络接口调用控制
				if(NetUtil.isNetworkConnected(PushSettingActivity.this)){
					editPushType(haveNetWork);
				}
			}
		});
	}
	/**
	 * 设置提示语
	 */
	private void setHintText() {
		// Clears all four flags, hides the category list and time row, and shows the warning
		// caption in orange; it does not change the category switches' checked state.
		setCheckFalse();
		notice_ll.setVisibility(View.GONE);
		notice_time_text.setVisibility(View.GONE);
		noticeTime.setVisibility(View.GONE);
		notice_type.setText("您可能会错过重要提醒、精彩推送等通知，请开启消息通知");
		notice_type.setTextColor(getResources().getColor(R.color.orange_bt_normal));
	}
	/**
	 * 选择时间
	 */
	private void noticeTimeSelect() {
		// 此处为自定义dialog(选择时间)
		final Dialog dialog = new Dialog(this, R.style.newset_dialog);
		// Bottom-aligned, full-width dialog 248dp tall holding the two hour pickers.
		View view = View.inflate(this, R.layout.push_time_select, null);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 设置靠齐屏幕底部对齐
		window.setWindowAnimations(R.style.dialogStyle);
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;//这种方式，设置dialog宽度为全屏
		lp.height = DensityUtil.dip2px(this, 248.0F);
		window.setAttributes(lp);
		dialog.setContentView(view);

		TextView tv_cancle = (TextView) view.findViewById(R.id.cancel);
		TextView tv_sure = (TextView) view.findViewById(R.id.sure);
		ScrollSelectView select_start=(ScrollSelectView) view.findViewById(R.id.select_start);
		ScrollSelectView select_stop=(ScrollSelectView) view.findViewById(R.id.select_stop);
		// The pickers write startStringTime and stopStringTime as soon as a value is selected, so
		// the old values are kept here to restore them on cancel.
		final String oldStart = startStringTime;
		final String oldStop = stopStringTime;
		selectTime(select_start,startTime);
		selectTime(select_stop,stopTime);
		tv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		// Runs on the cancel button and on back; dismiss() after a valid confirm does not call it,
		// so confirmed values are kept.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				startStringTime = oldStart;
				stopStringTime = oldStop;
			}
		});
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("选中的时间=="+startStringTime+"   "+stopStringTime);
				String start = startStringTime;
				String end = stopStringTime;
				String replace = start.replace(":", "");
				String replace1 = end.replace(":", "");
				// Compares times as integers after removing the colon: "9:00" gives 900 and
				// "23:00" gives 2300. Start 23:00 and end 7:00 give 2300 >= 700, so the dialog
				// stays open with a toast, and a window crossing midnight cannot be set.
				if(Integer.parseInt(replace)>=Integer.parseInt(replace1)){
					//此处时间弹窗
					ToastUtil.showToast("开始时间不能大于/等于结束时间");
				}else{
					if(TextUtils.isEmpty(startStringTime)){
						startStringTime ="7:00";
					}
					if(TextUtils.isEmpty(stopStringTime)){
						stopStringTime ="23:00";
					}
					// Shows the confirmed window, then caches it and posts it when online before
					// closing.
					sureTime.setText("每天"+ startStringTime + "-" + stopStringTime+" >");
					setLoadPushDate();
					// 判断是否有网络控制修改接口
					if(NetUtil.isNetworkConnected(PushSettingActivity.this)){
						editPushType(haveNetWork);
					}
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}
	/**
	 * 选择时间具体判断
	 * @param select_start
	 * @param select_start2
	 */
	private void selectTime(ScrollSelectView select_start, int select_start2) {
		// Builds 25 entries, "00:00" then "1:00" up to "24:00", each with its hour as value. Only
		// hour 0 is zero-padded, matching what setPushTime yields: "0000" gives "00:00" and "700"
		// gives "7:00".
		ArrayList<Pickers> list=new ArrayList<Pickers>();
		int select_start3 = 6;
		int select_stop =24;
		for(int i=0;i<=24;i++){
			if(i==0){
				list.add(new Pickers("0"+i+":"+ "00",""+i));
			}else{
				list.add(new Pickers(""+i+":"+ "00",""+i));
			}
		}
		select_start.setData(list);


		/** 循环取出页面展示选择时间，如果有，取出对应的角标*/
		for (int a=0;a<list.size();a++){
			String showConetnt = list.get(a).getText();
			if(showConetnt.equals(startStringTime)){
				select_start3 = a;
			}

			if(showConetnt.equals(stopStringTime)){
				select_stop = a;
			}
		}
        /** 默认选中角标并选中时监听*/
		if(select_start2 == startTime){
		    select_start.setSelected(select_start3);
			select_start.setOnSelectListener(new ScrollSelectView.onSelectListener() {

				@Override
				public void onSelected(Pickers pickers) {
					System.out.println("开始时间==》》"+pickers.getText());
					startStringTime=pickers.getText();
				}
			});
		}else{
		    select_start.setSelected(select_stop);
			select_start.setOnSelectListener(new ScrollSelectView.onSelectListener() {

				@Override
				public void onSelected(Pickers pickers) {
					System.out.println("结束时间==》》"+pickers.getText());
					stopStringTime =pickers.getText();
				}
			});
		}

	}
	/**
	 * 提交推送设置
	 */
	public static void editPushType(int choosetype){
		// Static so it can run without an activity; it posts with the application context.
		Map<String, Object> map = new HashMap<>();
		String startStringTimeTemp ;
		String stopStringTimeTemp;
		String configType ;
		// In noNetWork mode the cached colon-less value, such as "700", is sent as-is and also
		// copied into startStringTime.
		if(choosetype==noNetWork){
			startStringTimeTemp = SPUtils.getString("pushStartTime"+memberId);
			startStringTime = startStringTimeTemp;
			map.put("startTime",startStringTime);
		}else{
			// Live mode keeps only the hour and appends "00": "7:00" gives "700" and "23:00" gives
			// "2300". Minutes are always sent as 00.
			String[] strs = startStringTime.split(":");
			map.put("startTime",strs[0]+"00");
		}
		if(choosetype==noNetWork){
			stopStringTimeTemp = SPUtils.getString("pushEndTime"+memberId);
			stopStringTime = stopStringTimeTemp;
			map.put("endTime",stopStringTime);
		}else{
			String[] strs1 = stopStringTime.split(":");
			map.put("endTime",strs1[0]+"00");
		}

		if(choosetype==noNetWork){
			configType = SPUtils.getString("pushDateString"+memberId);
		}else{
			configType = getConfigType().toString();
		}

		// Removes the trailing comma that getConfigType and the cache always leave: "10,30,"
		// becomes "10,30". An empty string means every category is on.
		if(configType.length()!=0){
             map.put("configType",configType.substring(0, configType.length()-1));
		}else{
			map.put("configType","");
		}

		OkHttpUtil.postByToken(MyApplication.getContext(), "openapi/V1/client/messageInfo", map)
				.build().execute(new BeanCallback<BaseBean>(MyApplication.getContext()) {
			@Override
			public void onSuccess(BaseBean response) {
				L.e("网络访问是否成功==》》","成功");
				// changePushSet+memberId is false after a successful post and true after a failed
				// one, so it records whether the server copy may be behind the cache.
				SPUtils.saveBoolean("changePushSet"+memberId, false);
				setLoadPushDate();
			}
			@Override
			public void onError(int code, String errorMsg) {
				super.onError(code, errorMsg);
				L.e("网络访问是否成功==》》","失败");
				SPUtils.saveBoolean("changePushSet"+memberId, true);
			}
		});
	}

	/**
	 * 设置获取的通知时间
	 */
	public void setPushTime(String startTime,String endTime){
		// A lone "0" stands for midnight and is widened to "0000", so dropping two characters
		// still leaves "00". When both are "0", the 7:00-23:00 default is used.
		if("0".equals(startTime)&&!"0".equals(endTime)){
			startTime = "0000";
		}
		if("0".equals(endTime)&&!"0".equals(startTime)){
			endTime = "0000";
		}

		if("0".equals(startTime)&&"0".equals(endTime)){
			startTime = "700";
			endTime = "2300";
		}
		L.e("传递的时间数据==》》",startTime+"  "+endTime);
		// Each time needs at least two characters at this point; the last two are dropped as
		// minutes. Example: "2300" gives "23", so "23:00".
		String substring1 = startTime.substring(0, startTime.length()-2);
		String substring2 = endTime.substring(0, endTime.length()-2);
		startStringTime = substring1.trim()+":00";
		stopStringTime = substring2.trim()+":00";
		sureTime.setText("每天"+ startStringTime + "-" + stopStringTime+" >");
	}

	/**
	 * 2获取到typeId，判断是否选中
	 */
	public void setPushType(String configType){
		// Starts from all flags on, so only the codes listed below turn a category off.
		setCheckTrue();
		if(!TextUtils.isEmpty(configType)){
			// Accepts both bracketed server text such as "[10, 30]" and cached text such as
			// "10,30,". String.split drops trailing empty parts, so both give two codes.
			String StringType = configType.replace("[", "").replace("]","");
			if(!TextUtils.isEmpty(StringType)){
				String[] split = StringType.split(",");
				// Any four codes mean every category is off, so the list is hidden and the master
				// switch goes off instead of clearing each switch.
				if(split.length==4){
					setHintText();
					acceptNoticeButton.setChecked(false);
				}else{
					for (int i=0; i<split.length; i++){
						System.out.println("判断数据==》》"+Integer.parseInt(split[i].trim()));
						setSwitchType(Integer.parseInt(split[i].trim()));
					}
				}
			}else{
				setCheckTrue();
			}
		}else{
			setCheckTrue();
		}
		// Caches the decoded state so an offline launch shows the same settings.
		setLoadPushDate();
	}

	private void setCheckFalse() {
		remindBoolean = false;
		interactionBoolean =  false;
		activityBoolean =  false;
		contentBoolean = false;
	}

	private void setCheckTrue() {
		remindBoolean = true;
		interactionBoolean =  true;
		activityBoolean =  true;
		contentBoolean = true;
	}

	/**
	 * 3根据选择结果取对应类型
	 * @param i
	 */
	public void setSwitchType(int i){
		// Maps each code to its category and unchecks it; codes other than 10, 20, 30 and 40 are
		// ignored.
		switch(i){
		case 10:
			remindNoticeButton.setChecked(false);
			remindBoolean = false;
			break;
		case 20:
			InteractionNoticeButton.setChecked(false);
			interactionBoolean =  false;
			break;
		case 30:
			activityNoticeButton.setChecked(false);
			activityBoolean =  false;
			break;
		case 40:
			contentNoticeButton.setChecked(false);
			contentBoolean = false;
			break;
		}		
	}

	/**
	 * 累计关闭的类型数量，达到3个及以上时返回true
	 */ 
	public boolean getCheckNumber() {
		// Adds the number of false flags to checkNumber and compares the total with 3. Example:
		// remind and content off with checkNumber 0 gives 2, so false; adding a third off flag
		// gives 3, so true.
		ArrayList<Boolean> checkList = new ArrayList<Boolean>();
		checkList.add(remindBoolean);
		checkList.add(interactionBoolean);
		checkList.add(activityBoolean);
		checkList.add(contentBoolean);
		for (int i = 0; i < checkList.size(); i++) {
			if(!checkList.get(i)){
				checkNumber++;
			}
		}
		return checkNumber>=3;
	}
	
	/**
	 * 根据选择的结果，取关闭类型对应的编号
	 */
	private static StringBuffer getConfigType(){
		// Codes are appended in fixed order with a comma after each: remind and content off give
		// "10,40,". editPushType strips the last comma before sending.
		StringBuffer configType = new StringBuffer();
		System.out.println("remindBoolean来==>"+remindBoolean+"  interactionBoolean==>>"+interactionBoolean+"  activityBoolean==>>"+activityBoolean+"  contentBoolean==>>"+contentBoolean);
		
		if(!remindBoolean){
			configType.append("10").append(",");
		}
		if(!interactionBoolean){
			configType.append("20").append(",");
		}
		if(!activityBoolean){
			configType.append("30").append(",");
		}
		if(!contentBoolean){
			configType.append("40").append(",");
		}
		return configType;		
	}


	/**
	 * 跳转通知管理页面
	 */
	public void openAppNotice() {
		try {
			Intent localIntent = new Intent();
			localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				// Opens this package's app details page in system settings, where notifications
				// can be switched on.
				localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
				localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
			} else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				localIntent.setAction(Intent.ACTION_VIEW);
				localIntent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
				localIntent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
			}
			startActivity(localIntent);
		} catch (Exception e) {
			e.printStackTrace();
			L.e("打开失败");
			Intent intent=new Intent(Settings.ACTION_SETTINGS);
			startActivity(intent);
		}
		// Set even when the fallback ran, so onStart rechecks the notification state once the user
		// comes back.
		openNotice = true;
	}




	/**
	 * 设置保存本地数据
	 */
	private static void setLoadPushDate() {
		// Stores times without the colon, for example "7:00" as "700", and the config codes with
		// their trailing comma. showLoadDate and editPushType in noNetWork mode read these keys
		// back.
		String p_startTime = startStringTime;
		String p_stopStringTime = stopStringTime;
		String replace = p_startTime.replace(":", "");
		String replace1 = p_stopStringTime.replace(":", "");
		SPUtils.saveString("pushStartTime"+memberId, replace);
		SPUtils.saveString("pushEndTime"+memberId, replace1);
		SPUtils.saveString("pushDateString"+memberId, getConfigType().toString());
		// Read back only for the log line below.
		String ss1 = SPUtils.getString("pushStartTime"+memberId);
		String ss2 = SPUtils.getString("pushEndTime"+memberId);
		String ss3 = SPUtils.getString("pushDateString"+memberId);
		L.e("本地保存的数据", ss1+"==="+ss2+"===="+ss3);
	}

}
