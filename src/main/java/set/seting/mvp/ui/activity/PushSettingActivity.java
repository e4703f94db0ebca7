/*
 * Shows and edits the user's push-notification preferences: a master switch, four notification
 * types with codes 10, 20, 30 and 40, and a daily time window. When the network is available,
 * settings arrive from the presenter through showPushSetting; otherwise they come from the SPUtils
 * cache, with every key suffixed by memberId. Both paths pass through setTimeRange and
 * setConfigTypes. User changes update the static startTime, endTime and four enabled flags, which
 * saveLocalSettings caches and savePushSettings uploads. Only disabled types are stored in the
 * type list, so an empty list means every type is on.
 */
package set.seting.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.bean.GetPushBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.NetworkUtils;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;

import member.utils.CommonUtil;
import member.utils.DensityUtil;

import set.seting.di.component.DaggerPushSettingComponent;
import set.seting.di.module.PushSettingModule;
import set.seting.mvp.contract.PushSettingContract;
import set.seting.mvp.presenter.PushSettingPresenter;
import set.utils.NoticeUtils;
import com.braderex.app.membercentre.utils.PushDialog;
import set.utils.SPUtils;
import set.view.Pickers;
import set.view.ScrollSelectView;
import set.view.SwitchAndroidButton;

/**
 * 推送设置
 */
@Route(path = "/mine/PushSettingActivity")
public class PushSettingActivity extends BaseMvpActivity<PushSettingPresenter> implements PushSettingContract.View, View.OnClickListener {
    //推送开始时间
    private static String startTime = "7:00";
    //推送结束时间
    private static String endTime = "23:00";
    //开始标识
    private int startPicker = 1;
    //结束标识
    private int endPicker = 2;
    //充筛选统计
    private int disabledCount = 0;
    //提醒
    private static boolean remindEnabled = true;
    //互动
    private static boolean interactionEnabled = true;
    //活动
    private static boolean activityEnabled = true;
    //内容
    private static boolean contentEnabled = true;
    //重开过
    private Boolean reopenPending = false;
    //当前用户ID，用作本地缓存key的后缀
    private static String memberId;
    //网络请求判断
    public static final int MODE_CURRENT = 1;
    /**
     * MODE_SAVED makes savePushSettings resend the cached strings exactly as stored. Any other
     * mode, such as MODE_CURRENT, builds the request from the in-memory static fields.
     */
    public static final int MODE_SAVED = 2;

    @BindView(R2.id.Interaction_notice)
    TextView InteractionNotice;
    //接受通知按钮
    @BindView(R2.id.accept_notice_button)
    SwitchAndroidButton acceptNoticeButton;
    //预提醒活动通知按钮
    @BindView(R2.id.remind_notice_button)
    SwitchAndroidButton remindNoticeButton;
    //精彩互动通知按钮
    @BindView(R2.id.Interaction_notice_button)
    SwitchAndroidButton InteractionNoticeButton;
    //活动内容通知按钮
    @BindView(R2.id.activity_notice_button)
    SwitchAndroidButton activityNoticeButton;
    //活动信息通知按钮
    @BindView(R2.id.content_notice_button)
    SwitchAndroidButton contentNoticeButton;
    //时间方框
    @BindView(R2.id.notice_time_text)
    TextView noticeTimeText;
    //接受通知文字
    @BindView(R2.id.notice_type)
    TextView noticeType;
    //选择时间布局
    @BindView(R2.id.notice_time)
    RelativeLayout noticeTime;
    //接受通知整个布局
    @BindView(R2.id.notice_ll)
    LinearLayout noticeLl;
    //时间显示框
    @BindView(R2.id.sure_time)
    TextView sureTime;

    /**
     * These plain Buttons take the clicks for the type rows, and onClick maps each id to its
     * SwitchAndroidButton. For example, button_switch_remind drives remindNoticeButton, and
     * activity_switch_content drives activityNoticeButton.
     */
    @BindView(R2.id.button_switch_remind)
    Button buttonSwitchRemind;
    @BindView(R2.id.button_switch_interaction)
    Button buttonSwitchInteraction;
    @BindView(R2.id.button_switch_content)
    Button buttonSwitchContent;
    @BindView(R2.id.activity_switch_content)
    Button activitySwitchContent;

    /**
     * Click target for the master switch. onStart swaps its listener: it opens the app settings
     * while system notifications are off, and uses this activity's onClick otherwise.
     */
    @BindView(R2.id.button_switch)
    Button buttonSwitch;
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;
    /**
     * Kept GONE while settings are loading, and made VISIBLE only after times and types have been
     * applied to the views.
     */
    @BindView(R2.id.ll_view)
    LinearLayout llView;


    /**
     * The module receives this activity as the contract View, and inject() fills the presenter
     * field that initData later uses as mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPushSettingComponent.builder()
                .appComponent(appComponent)
                .pushSettingModule(new PushSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_push_setting;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

       // Every row routes to the single onClick below, which dispatches on the view id. onStart
       // may later replace buttonSwitch's listener.
       buttonSwitch.setOnClickListener(this);
        buttonSwitchRemind.setOnClickListener(this);
        buttonSwitchInteraction.setOnClickListener(this);
        activitySwitchContent.setOnClickListener(this);
        buttonSwitchContent.setOnClickListener(this);


        noticeTime.setOnClickListener(this);

        // The title bar's click simply closes the page. Nothing is saved here, because each change
        // is saved as it happens.
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int extraValue, String title) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before any cache access, since every SPUtils key used here is built as a fixed
        // prefix plus memberId.
        memberId = UserInfoManager.getInstance().getUserInfo().getMemberId();
        if (NetworkUtils.isAvailable()) {
            // Online, the panel stays hidden until showPushSetting receives data. Offline,
            // loadLocalSettings fills and shows it from the cache right away.
            llView.setVisibility(View.GONE);
            mPresenter.loadPushSetting(this);
        } else {
            loadLocalSettings();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // reopenPending is set only by openAppSettings. If the user returns with notifications now
        // allowed, everything is reset to on with the default window and saved, and then the flag
        // is cleared so this happens once.
        if (reopenPending && NoticeUtils.isNotificationEnabled(this)) {
            resetNoticeSettings();
            reopenPending = false;
        }
        // 通知权限未开启
        if (!NoticeUtils.isNotificationEnabled(PushSettingActivity.this)) {
            showNoticeDisabled();
            acceptNoticeButton.setChecked(false);
            // While permission is off, tapping the master switch only leads to the system settings
            // screen. It cannot re-enable pushes inside the app.
            buttonSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoticeUtils.isNotificationEnabled(PushSettingActivity.this)) {
                        openAppSettings();
                    }
                }
            });
        } else {
            buttonSwitch.setOnClickListener(this);
        }
    }

    @Override
    public void showPushSetting(GetPushBean dto) {
        // 设置接收通知的具体信息
        if (dto != null) {
            // The bean's times are turned into strings such as "700" or "2300", which setTimeRange
            // converts to "7:00" and "23:00".
            setTimeRange(String.valueOf(dto.getStartTime()), String.valueOf(dto.getEndTime()));
            setConfigTypes(dto.getConfigType());
            llView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPushSettingUpdated() {
        // After an update, the page is refreshed from the cache rather than from the server.
        loadLocalSettings();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_switch) {
            // Every branch acts only when CommonUtil.isClickAllowed() returns true.
            if (CommonUtil.isClickAllowed()) {
                // 接受通知显示否
                if (acceptNoticeButton.isChecked()) {
                    // A checked master switch asks for confirmation before turning everything off.
                    // An unchecked one turns everything back on straight away with default times.
                    confirmCloseNotice(acceptNoticeButton);
                } else { // 重新开启通知
                    resetNoticeSettings();
                }
            }
        } else if (id == R.id.button_switch_remind) {
            if (CommonUtil.isClickAllowed()) {
                //是否可关闭提醒
                if (countDisabledTypes()) {
                    //是否已关闭提醒
                    if (remindNoticeButton.isChecked()) {
                        confirmCloseNotice(remindNoticeButton);
                    } else {
                        // In every other case the switch is flipped directly. A listener is then
                        // registered that copies the new state into remindEnabled, caches it and
                        // uploads it when online.
                        toggleSwitch(remindNoticeButton);
                        remindNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchAndroidButton switchAndroidButton, boolean b) {
                                remindEnabled = b;
                                saveLocalSettings();
                                if (NetworkUtils.isAvailable()) {
                                    savePushSettings(MODE_CURRENT);
                                }
                            }
                        });
                    }
                } else {
                    toggleSwitch(remindNoticeButton);
                    remindNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SwitchAndroidButton switchAndroidButton, boolean b) {
                            remindEnabled = b;
                            saveLocalSettings();
                            if (NetworkUtils.isAvailable()) {
                                savePushSettings(MODE_CURRENT);
                            }
                        }
                    });
                }
                // Resets the running count so the next countDisabledTypes call starts from zero.
                // Without this, counts from earlier clicks would build up and trigger the dialog
                // too early.
                disabledCount = 0;
            }
        } else if (id == R.id.button_switch_interaction) {
            if (CommonUtil.isClickAllowed()) {
                //是否可关闭提醒
                if (countDisabledTypes()) {
                    //是否已关闭提醒
                    if (InteractionNoticeButton.isChecked()) {
                        confirmCloseNotice(InteractionNoticeButton);
                    } else {
                        toggleSwitch(InteractionNoticeButton);
                        InteractionNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchAndroidButton switchAndroidButton, boolean b) {
                                interactionEnabled = b;
                                saveLocalSettings();
                                if (NetworkUtils.isAvailable()) {
                                    savePushSettings(MODE_CURRENT);
                                }
                            }
                        });
                    }
                } else {
                    toggleSwitch(InteractionNoticeButton);
                    InteractionNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SwitchAndroidButton switchAndroidButton, boolean b) {
                            interactionEnabled = b;
                            saveLocalSettings();
                            if (NetworkUtils.isAvailable()) {
                                savePushSettings(MODE_CURRENT);
                            }
                        }
                    });
                }
                disabledCount = 0;
            }
        } else if (id == R.id.activity_switch_content) {
            if (CommonUtil.isClickAllowed()) {
                //是否可关闭提醒
                if (countDisabledTypes()) {
                    //是否已关闭提醒
                    if (activityNoticeButton.isChecked()) {
                        confirmCloseNotice(activityNoticeButton);
                    } else {
                        toggleSwitch(activityNoticeButton);
                        activityNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchAndroidButton switchAndroidButton, boolean b) {
                                activityEnabled = b;
                                saveLocalSettings();
                                if (NetworkUtils.isAvailable()) {
                                    savePushSettings(MODE_CURRENT);
                                }
                            }
                        });
                    }
                } else {
                    toggleSwitch(activityNoticeButton);
                    activityNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SwitchAndroidButton switchAndroidButton, boolean b) {
                            activityEnabled = b;
                            saveLocalSettings();
                            if (NetworkUtils.isAvailable()) {
                                savePushSettings(MODE_CURRENT);
                            }
                        }
                    });
                }
                disabledCount = 0;
            }
        } else if (id == R.id.button_switch_content) {
            if (CommonUtil.isClickAllowed()) {
                //是否可关闭提醒
                if (countDisabledTypes()) {
                    //是否已关闭提醒
                    if (contentNoticeButton.isChecked()) {
                        confirmCloseNotice(contentNoticeButton);
                    } else {
                        toggleSwitch(contentNoticeButton);
                        contentNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchAndroidButton switchAndroidButton, boolean b) {
                                contentEnabled = b;
                                saveLocalSettings();
                                if (NetworkUtils.isAvailable()) {
                                    savePushSettings(MODE_CURRENT);
                                }
                            }
                        });
                    }
                } else {
                    toggleSwitch(contentNoticeButton);
                    contentNoticeButton.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SwitchAndroidButton switchAndroidButton, boolean b) {
                            contentEnabled = b;
                            saveLocalSettings();
                            if (NetworkUtils.isAvailable()) {
                                savePushSettings(MODE_CURRENT);
                            }
                        }
                    });
                }
                disabledCount = 0;
            }
        } else if (id == R.id.notice_time && CommonUtil.isClickAllowed()) {
            showTimePickerDialog();
        }
    }

    /**
     * 加载本地缓存的数据
     */
    private void loadLocalSettings() {
        // Reads the cached window and disabled-type list. Empty or missing times fall back to
        // "700" and "2300", which is the 7:00–23:00 default.
        llView.setVisibility(View.GONE);
        String startTime = SPUtils.getString("pushStartTime" + memberId);
        String endTime = SPUtils.getString("pushEndTime" + memberId);
        String configType = SPUtils.getString("pushDateString" + memberId);
        if (TextUtils.isEmpty(startTime)) {
            startTime = "700";
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = "2300";
        }
        // Colons are removed so that setTimeRange always receives digits only. For example, "7:00"
        // becomes "700" and is then shown as "7:00".
        if (startTime.contains(":")) {
            startTime = startTime.replace(":", "");
        }
        if (endTime.contains(":")) {
            endTime = endTime.replace(":", "");
        }
        setTimeRange(startTime.trim(), endTime.trim());
        // setConfigTypes also writes the cache again, so after this call the cache holds the
        // normalised values.
        setConfigTypes(configType);
        llView.setVisibility(View.VISIBLE);
    }


    //时间选择器
    private void showTimePickerDialog() {
        // A bottom-anchored, full-width dialog with a fixed height of 248dp, containing two scroll
        // pickers: one for the start hour and one for the stop hour.
        final Dialog dialog = new Dialog(this, R.style.newset_dialog);
        View codeDownLoad = View.inflate(this, R.layout.layout_module_mine_push_time_select, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtil.dpToPx(this, 248.0F);
        window.setAttributes(lp);
        dialog.setContentView(codeDownLoad);
        TextView cancel = (TextView) codeDownLoad.findViewById(R.id.cancel);
        TextView sure = (TextView) codeDownLoad.findViewById(R.id.sure);
        ScrollSelectView selectStart = (ScrollSelectView) codeDownLoad.findViewById(R.id.select_start);
        ScrollSelectView selectStop = (ScrollSelectView) codeDownLoad.findViewById(R.id.select_stop);
        // Snapshot of the values before editing. The pickers write into the static fields as they
        // scroll, so the dismiss listener restores this snapshot unless "sure" has updated it
        // first.
        final String[] saved = {startTime, endTime};
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                startTime = saved[0];
                endTime = saved[1];
            }
        });
        // startPicker and endPicker only tell setupScrollPicker which field a given picker writes
        // to.
        setupScrollPicker(selectStart, startPicker);
        setupScrollPicker(selectStop, endPicker);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sStr = startTime;
                String fStr = endTime;
                sStr = sStr.replace(":", "");
                fStr = fStr.replace(":", "");
                // Times are compared as numbers after the colon is removed. For example, "7:00"
                // becomes 700 and "23:00" becomes 2300, so 700 < 2300 is accepted, while "9:00" to
                // "9:00" gives 900 >= 900 and is rejected.
                int starTime = Integer.parseInt(sStr);
                int finishTime = Integer.parseInt(fStr);
                if (starTime >= finishTime) {
                    SimpleToast.showToast("开始时间不能大于/等于结束时间");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    startTime = "7:00";
                }
                if (TextUtils.isEmpty(endTime)) {
                    endTime = "23:00";
                }
                // Nothing is written until the range is accepted. Any other dismissal restores the
                // startTime/endTime held before the dialog opened.
                sureTime.setText("每天" + startTime + "-" + endTime);
                saved[0] = startTime;
                saved[1] = endTime;
                // The cache is written on every confirm. The server is updated only when the
                // network is available.
                saveLocalSettings();
                if (NetworkUtils.isAvailable()) {
                    savePushSettings(MODE_CURRENT);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 设置选择时间
     *
     * @param scrollSelectView
     * @param i
     */
    private void setupScrollPicker(ScrollSelectView scrollSelectView, int i) {
        ArrayList<Pickers> pickerList = new ArrayList<>();
        int startPosition = 6;
        int finishPosition = 24;
        // Builds 25 entries, from "00:00" through "1:00" up to "24:00", each with the hour as its
        // value. Only hour 0 is zero-padded.
        for (int k = 0; k <= 24; k++) {
            if (k == 0) {
                pickerList.add(new Pickers("0" + k + ":00", k + ""));
            } else {
                pickerList.add(new Pickers(k + ":00", k + ""));
            }
        }
        scrollSelectView.setData(pickerList);
        // Finds the list index matching the current startTime and endTime text. If no entry
        // matches, the defaults are index 6 ("6:00") and index 24 ("24:00").
        for (int l = 0; l < pickerList.size(); l++) {
            String thisTime = pickerList.get(l).getText();
            if (thisTime.equals(startTime)) {
                startPosition = l;
            }
            if (thisTime.equals(endTime)) {
                finishPosition = l;
            }
        }
        // Both pickers are built from the same list. The id only decides which index is
        // preselected and which static field receives later selections.
        if (i == startPicker) {
            scrollSelectView.setSelected(startPosition);
            scrollSelectView.setOnSelectListener(new ScrollSelectView.onSelectListener() {
                @Override
                public void onSelected(Pickers pickers) {
                    startTime = pickers.getText();
                }
            });
        } else {
            scrollSelectView.setSelected(finishPosition);
            scrollSelectView.setOnSelectListener(new ScrollSelectView.onSelectListener() {
                @Override
                public void onSelected(Pickers pickers) {
                    endTime = pickers.getText();
                }
            });
        }
    }

    /**
     * 关闭提示
     */
    private void confirmCloseNotice(final SwitchAndroidButton switchAndroidButton) {
        // The dialog's confirm view is returned as "title"; the message text is set through
        // PushDialog.getText_title().
        TextView title = PushDialog.creatDialog(this);
        title.setText("确认关闭");
        title.setTextColor(getResources().getColor(R.color.gray_9));
        PushDialog.getText_title().setText("关闭推送后，将无法接收重要\n提醒、精彩推送等通知。");
        PushDialog.getText_title().setTextColor(getResources().getColor(R.color.gray_3));
        // On confirm, the chosen flag is cleared, but showNoticeDisabled then clears all four
        // flags and hides the type rows. As a result, confirming for one type ends with every type
        // disabled and the master switch off, and that state is cached and uploaded.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PushDialog.closeDialog();
                if (switchAndroidButton == remindNoticeButton) {
                    remindEnabled = false;
                } else if (switchAndroidButton == InteractionNoticeButton) {
                    interactionEnabled = false;
                } else if (switchAndroidButton == activityNoticeButton) {
                    activityEnabled = false;
                } else if (switchAndroidButton == contentNoticeButton) {
                    contentEnabled = false;
                } else if (switchAndroidButton == acceptNoticeButton) {
                    remindEnabled = false;
                    activityEnabled = false;
                    interactionEnabled = false;
                    contentEnabled = false;
                }
                acceptNoticeButton.setChecked(false);
                showNoticeDisabled();
                saveLocalSettings();
                if (NetworkUtils.isAvailable()) {
                    savePushSettings(MODE_CURRENT);
                }
            }
        });
    }


    /**
     * 打开通知权限回跳逻辑
     */
    private void resetNoticeSettings() {
        // Turns every type back on and restores the 7:00–23:00 window. Both the views and the
        // static fields are updated before saving, so that the cache and the upload agree with
        // what is shown.
        remindEnabled = true;
        interactionEnabled = true;
        activityEnabled = true;
        contentEnabled = true;
        remindNoticeButton.setChecked(remindEnabled);
        activityNoticeButton.setChecked(activityEnabled);
        InteractionNoticeButton.setChecked(interactionEnabled);
        contentNoticeButton.setChecked(contentEnabled);
        startTime = "7:00";
        endTime = "23:00";
        sureTime.setText("每天" + startTime + "-" + endTime);
        showNoticeEnabled();
        saveLocalSettings();
        if (NetworkUtils.isAvailable()) {
            savePushSettings(MODE_CURRENT);
        }
    }

    /**
     * 调用接口设置接受通知
     *
     * @param mode 那种模式 当前输入的 下次进入预加载的
     */
    public static void savePushSettings(int mode) {
        // Static so that it can run without an activity instance. It reads only the static fields
        // and the SPUtils cache.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        //开始时间
        if (mode == MODE_SAVED) {
            // In saved mode the cached colon-free strings, such as "700", are sent unchanged and
            // are also copied back into startTime and endTime.
            startTime = SPUtils.getString("pushStartTime" + memberId);
            paramsBuilder.add("startTime", startTime);
        } else {
            // In current mode only the hour part is kept and "00" is appended. For example, "7:00"
            // is sent as "700" and "00:00" as "0000".
            paramsBuilder.add("startTime", startTime.split(":")[0] + "00");
        }
        //结束时间
        if (mode == MODE_SAVED) {
            endTime = SPUtils.getString("pushEndTime" + memberId);
            paramsBuilder.add("endTime", endTime);
        } else {
            paramsBuilder.add("endTime", endTime.split(":")[0] + "00");
        }
        // 通知类型
        String content;
        if (mode == MODE_SAVED) {
            content = SPUtils.getString("pushDateString" + memberId);
        } else {
            content = buildConfigType().toString();
        }
        // Both sources end with a trailing comma, which is removed here. For example, "10,40," is
        // sent as "10,40", and an empty list is sent as "".
        if (content.length() != 0) {
            paramsBuilder.add("configType", content.substring(0, content.length() - 1));
        } else {
            paramsBuilder.add("configType", "");
        }
        //请求接口
        ServiceManager.getMineModule().postMessageInfo(paramsBuilder.toSignedMap())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The per-member changePushSet flag records whether the last upload
                        // failed. Success clears it and rewrites the cache from the current
                        // fields.
                        SPUtils.putValue("changePushSet" + memberId, false);
                        saveLocalSettings();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // The flag stays true after a failed request, and the cache keeps the
                        // local values.
                        SPUtils.putValue("changePushSet" + memberId, true);
                    }
                });
    }

    //保存推送设置到本地缓存
    private static void saveLocalSettings() {
        // Writes the times without colons, for example "23:00" as "2300", and writes the
        // disabled-type list with its trailing comma. loadLocalSettings and MODE_SAVED both expect
        // this format.
        String startCommon = startTime;
        String endCommon = endTime;
        startCommon = startCommon.replace(":", "");
        endCommon = endCommon.replace(":", "");
        SPUtils.putString("pushStartTime" + memberId, startCommon);
        SPUtils.putString("pushEndTime" + memberId, endCommon);
        SPUtils.putString("pushDateString" + memberId, buildConfigType().toString());
        String ss = SPUtils.getString("pushStartTime" + memberId);
        String ss1 = SPUtils.getString("pushEndTime" + memberId);
        String ss2 = SPUtils.getString("pushDateString" + memberId);
    }

    //获取配置类型string 处理
    private static StringBuffer buildConfigType() {
        // Appends the code of each disabled type followed by a comma. For example, with remind and
        // content disabled it returns "10,40,", and with all types enabled it returns an empty
        // buffer.
        StringBuffer configType = new StringBuffer();
        if (!remindEnabled) {
            configType.append("10");
            configType.append(",");
        }
        if (!interactionEnabled) {
            configType.append("20");
            configType.append(",");
        }
        if (!activityEnabled) {
            configType.append("30");
            configType.append(",");
        }
        if (!contentEnabled) {
            configType.append("40");
            configType.append(",");
        }
        return configType;
    }

    /**
     * 显示消息通知开启
     */
    private void showNoticeEnabled() {
        // Marks the master switch on and shows the type list and time rows again. It does not
        // change the type flags.
        acceptNoticeButton.setChecked(true);
        noticeType.setText("接受通知类型");
        noticeType.setTextColor(getResources().getColor(R.color.gray_9));
        noticeLl.setVisibility(View.VISIBLE);
        noticeTimeText.setVisibility(View.VISIBLE);
        noticeTime.setVisibility(View.VISIBLE);
    }

    /**
     * 显示消息通知关闭
     */
    private void showNoticeDisabled() {
        // Clears the four flags but leaves the individual switch views unchanged. It hides the
        // type and time sections and shows a warning prompt in their place.
        disableAllTypes();
        noticeLl.setVisibility(View.GONE);
        noticeTimeText.setVisibility(View.GONE);
        noticeTime.setVisibility(View.GONE);
        noticeType.setText("您可能会错过重要提醒、精彩推送等通知，请开启消息通知");
        noticeType.setTextColor(getResources().getColor(R.color.orange_bt_normal));
    }

    /**
     * 设置通知开始结束时间
     * @param start   开始时间
     * @param end     结束时间
     */
    public void setTimeRange(String start, String end) {
        // A lone "0" means midnight and is padded to "0000" so that the substring step below
        // works. If both values are "0", the range is treated as unset and falls back to 700 and
        // 2300.
        if ("0".equals(start) && !"0".equals(end)){
            start = "0000";
        }
        if ("0".equals(end) && !"0".equals(start)){
            end = "0000";
        }
        if ("0".equals(start) && "0".equals(end)){
            start = "700";
            end = "2300";
        }
        // The last two digits (the minutes) are dropped and ":00" is appended. For example, "2300"
        // becomes "23:00" and "0000" becomes "00:00". Inputs shorter than two characters leave the
        // current value as it is.
        if (start.length() >= 2) {
            startTime = start.substring(0, start.length() - 2).trim() + ":00";
        }
        if (end.length() >= 2) {
            endTime = end.substring(0, end.length() - 2).trim() + ":00";
        }
        sureTime.setText("每天" + startTime + "-" + endTime);
    }

    /**
     * 设置通知配置类型
     *
     * @param configTypes
     */
    public void setConfigTypes(String configTypes) {
        // All flags start as true, so any code not listed stays enabled. This resets the flags
        // only; the switch views are changed only by setTypeUnchecked.
        enableAllTypes();
        if (!TextUtils.isEmpty(configTypes)) {
            // Accepts both a bracketed list and a plain cached one. For example, "[10, 30]" and
            // "10,30," both split into 10 and 30.
            configTypes = configTypes.replace("[", "");
            configTypes = configTypes.replace("]", "");

            if (!TextUtils.isEmpty(configTypes)) {
                String[] frequencyCofigArr = configTypes.split(",");
                // Four entries means every type is disabled, which is treated like the master
                // switch being off.
                if (frequencyCofigArr.length == 4) {
                    showNoticeDisabled();
                    acceptNoticeButton.setChecked(false);
                } else {
                    for (int i = 0; i < frequencyCofigArr.length; i++) {
                        System.out.println("判断数据==》》" + Integer.parseInt(frequencyCofigArr[i].trim()));
                        // Each entry is trimmed before parsing, because list text such as "10, 30"
                        // leaves a space before 30.
                        setTypeUnchecked(Integer.parseInt(frequencyCofigArr[i].trim()));
                    }
                }

            } else {
                enableAllTypes();
            }
        } else {
            enableAllTypes();
        }
        // Whichever source was used, the result is cached again in saveLocalSettings format.
        saveLocalSettings();
    }

    /**
     * 关闭所有类型
     */
    private void disableAllTypes() {
        remindEnabled = false;
        interactionEnabled = false;
        activityEnabled = false;
        contentEnabled = false;
    }

    /**
     * 开启所有类型
     */
    private void enableAllTypes() {
        remindEnabled = true;
        interactionEnabled = true;
        activityEnabled = true;
        contentEnabled = true;
    }

    /**
     * 设置选中通知类型
     *
     * @param type 类型
     */
    public void setTypeUnchecked(int type) {
        // Unchecks the switch and clears the matching flag. Any code other than 10, 20, 30 or 40
        // changes nothing.
        switch (type) {
            case 10:
                remindNoticeButton.setChecked(false);
                remindEnabled = false;
                break;

            case 20:
                InteractionNoticeButton.setChecked(false);
                interactionEnabled = false;
                break;

            case 30:
                activityNoticeButton.setChecked(false);
                activityEnabled = false;
                break;

            case 40:
                contentNoticeButton.setChecked(false);
                contentEnabled = false;
                break;

        }
    }

    /**
     * 统计禁用类型数
     *
     * @return 禁用类型数是否不少于3个
     */
    public boolean countDisabledTypes() {
        // Counts the flags that are false into the disabledCount field, starting from its current
        // value. Callers reset it to 0 afterwards. With three types off and a starting count of 0,
        // it returns true.
        ArrayList<Boolean> booleans = new ArrayList<>();
        booleans.add(remindEnabled);
        booleans.add(interactionEnabled);
        booleans.add(activityEnabled);
        booleans.add(contentEnabled);
        for (int i = 0; i < booleans.size(); i++) {
            boolean isEnabled = booleans.get(i);
            if (!isEnabled) {
                disabledCount += 1;
            }
        }
        return disabledCount >= 3;
    }

    /**
     * 打开应用设置页面
     */
    public void openAppSettings() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // On API level 9 and above it opens this app's details page using a package URI. Older
            // levels use the legacy InstalledAppDetails component with the package name passed as
            // an extra.
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(intent);
        } catch (Exception e) {
            // If either intent fails to start, the general Settings screen is opened instead.
            e.printStackTrace();
            // 如果上述创建失败，只好退回到老方法
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
        // Set even when the fallback screen was used, so that onStart checks the permission again
        // when the user comes back.
        reopenPending = true;
    }


    private void toggleSwitch(SwitchAndroidButton switchAndroidButton) {
        // Flips the switch's checked state. Any persistence depends on the listener registered by
        // onClick.
        if (switchAndroidButton.isChecked()) {
            switchAndroidButton.setChecked(false);
        } else {
            switchAndroidButton.setChecked(true);
        }

    }

}
