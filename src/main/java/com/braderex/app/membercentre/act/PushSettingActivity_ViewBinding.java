/*
 * Butter Knife binding for PushSettingActivity. The constructor finds 16 views by id and assigns
 * them to the target fields of the same name, checking each type. There are five
 * SwitchAndroidButton toggles, one RelativeLayout, three TextViews, two LinearLayouts and five
 * plain Buttons. unbind clears all 16 in the same order and can be called only once.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import set.view.SwitchAndroidButton;

public class PushSettingActivity_ViewBinding<T extends PushSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PushSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The five SwitchAndroidButton toggles come from the set.view package; each id must point to
    // that class in the layout.
    target.acceptNoticeButton = Utils.findRequiredViewAsType(source, R.id.accept_notice_button, "field 'acceptNoticeButton'", SwitchAndroidButton.class);
    target.remindNoticeButton = Utils.findRequiredViewAsType(source, R.id.remind_notice_button, "field 'remindNoticeButton'", SwitchAndroidButton.class);
    // The field InteractionNoticeButton and its id both start with an uppercase I; both spellings
    // must match the activity exactly.
    target.InteractionNoticeButton = Utils.findRequiredViewAsType(source, R.id.Interaction_notice_button, "field 'InteractionNoticeButton'", SwitchAndroidButton.class);
    target.activityNoticeButton = Utils.findRequiredViewAsType(source, R.id.activity_notice_button, "field 'activityNoticeButton'", SwitchAndroidButton.class);
    target.contentNoticeButton = Utils.findRequiredViewAsType(source, R.id.content_notice_button, "field 'contentNoticeButton'", SwitchAndroidButton.class);
    // noticeTime is the only RelativeLayout; the three TextViews that follow are sureTime,
    // notice_type and notice_time_text.
    target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", RelativeLayout.class);
    target.sureTime = Utils.findRequiredViewAsType(source, R.id.sure_time, "field 'sureTime'", TextView.class);
    target.notice_type = Utils.findRequiredViewAsType(source, R.id.notice_type, "field 'notice_type'", TextView.class);
    target.notice_time_text = Utils.findRequiredViewAsType(source, R.id.notice_time_text, "field 'notice_time_text'", TextView.class);
    // notice_ll and ll_view are both LinearLayouts.
    target.notice_ll = Utils.findRequiredViewAsType(source, R.id.notice_ll, "field 'notice_ll'", LinearLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // These five are plain Buttons, distinct from the SwitchAndroidButton fields above;
    // activity_switch_content is among them despite its name.
    target.button_switch = Utils.findRequiredViewAsType(source, R.id.button_switch, "field 'button_switch'", Button.class);
    target.button_switch_remind = Utils.findRequiredViewAsType(source, R.id.button_switch_remind, "field 'button_switch_remind'", Button.class);
    target.button_switch_interaction = Utils.findRequiredViewAsType(source, R.id.button_switch_interaction, "field 'button_switch_interaction'", Button.class);
    target.activity_switch_content = Utils.findRequiredViewAsType(source, R.id.activity_switch_content, "field 'activity_switch_content'", Button.class);
    target.button_switch_content = Utils.findRequiredViewAsType(source, R.id.button_switch_content, "field 'button_switch_content'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 16 fields assigned in the constructor has a matching null line here; keep the
    // two lists in step.
    target.acceptNoticeButton = null;
    target.remindNoticeButton = null;
    target.InteractionNoticeButton = null;
    target.activityNoticeButton = null;
    target.contentNoticeButton = null;
    target.noticeTime = null;
    target.sureTime = null;
    target.notice_type = null;
    target.notice_time_text = null;
    target.notice_ll = null;
    target.ll_view = null;
    target.button_switch = null;
    target.button_switch_remind = null;
    target.button_switch_interaction = null;
    target.activity_switch_content = null;
    target.button_switch_content = null;
  }
}
