/*
 * Binds the push-setting screen's views into the matching fields of PushSettingActivity and later
 * clears them. The constructor looks up each id under a root view, which is the window's decor
 * view by default, and casts it to the field's declared type. unbind() nulls the same fields and
 * works once per binding object. Any field added to one list must also be added to the other, or
 * the activity keeps holding that view after unbinding.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.SwitchAndroidButton;

public class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise every required lookup below fails.
   */
  @UiThread
  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSettingActivity_ViewBinding(PushSettingActivity target, View source) {
    // The stored target is what unbind() clears; once it is null, the binding counts as released.
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class makes construction
    // throw, and the quoted text names the field in that error.
    target.acceptNoticeButton = Utils.findRequiredViewAsType(source, R.id.accept_notice_button, "field 'acceptNoticeButton'", SwitchAndroidButton.class);
    target.buttonSwitch = Utils.findRequiredViewAsType(source, R.id.button_switch, "field 'buttonSwitch'", Button.class);
    target.noticeType = Utils.findRequiredViewAsType(source, R.id.notice_type, "field 'noticeType'", TextView.class);
    target.remindNoticeButton = Utils.findRequiredViewAsType(source, R.id.remind_notice_button, "field 'remindNoticeButton'", SwitchAndroidButton.class);
    target.buttonSwitchRemind = Utils.findRequiredViewAsType(source, R.id.button_switch_remind, "field 'buttonSwitchRemind'", Button.class);
    target.InteractionNotice = Utils.findRequiredViewAsType(source, R.id.Interaction_notice, "field 'InteractionNotice'", TextView.class);
    target.InteractionNoticeButton = Utils.findRequiredViewAsType(source, R.id.Interaction_notice_button, "field 'InteractionNoticeButton'", SwitchAndroidButton.class);
    target.buttonSwitchInteraction = Utils.findRequiredViewAsType(source, R.id.button_switch_interaction, "field 'buttonSwitchInteraction'", Button.class);
    target.activityNoticeButton = Utils.findRequiredViewAsType(source, R.id.activity_notice_button, "field 'activityNoticeButton'", SwitchAndroidButton.class);
    target.activitySwitchContent = Utils.findRequiredViewAsType(source, R.id.activity_switch_content, "field 'activitySwitchContent'", Button.class);
    target.contentNoticeButton = Utils.findRequiredViewAsType(source, R.id.content_notice_button, "field 'contentNoticeButton'", SwitchAndroidButton.class);
    target.buttonSwitchContent = Utils.findRequiredViewAsType(source, R.id.button_switch_content, "field 'buttonSwitchContent'", Button.class);
    target.noticeLl = Utils.findRequiredViewAsType(source, R.id.notice_ll, "field 'noticeLl'", LinearLayout.class);
    target.noticeTimeText = Utils.findRequiredViewAsType(source, R.id.notice_time_text, "field 'noticeTimeText'", TextView.class);
    target.sureTime = Utils.findRequiredViewAsType(source, R.id.sure_time, "field 'sureTime'", TextView.class);
    target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", RelativeLayout.class);
    // These ids resolve through the module's R class, so the layout the activity inflates must
    // contain every one of them.
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so even a partial failure below leaves the binding
    // marked as released.
    this.target = null;

    // Each field assigned in the constructor is nulled here, in the same order.
    target.acceptNoticeButton = null;
    target.buttonSwitch = null;
    target.noticeType = null;
    target.remindNoticeButton = null;
    target.buttonSwitchRemind = null;
    target.InteractionNotice = null;
    target.InteractionNoticeButton = null;
    target.buttonSwitchInteraction = null;
    target.activityNoticeButton = null;
    target.activitySwitchContent = null;
    target.contentNoticeButton = null;
    target.buttonSwitchContent = null;
    target.noticeLl = null;
    target.noticeTimeText = null;
    target.sureTime = null;
    target.noticeTime = null;
    target.llView = null;
    target.barCommon = null;
  }
}
