/*
 * Butter Knife binding for PersonInformationActivity. The constructor resolves 25 views from
 * source by id and assigns each to the target field of the same name, checking its type. Most
 * entries come in pairs, a LinearLayout row such as setWeixin with a TextView such as
 * setWenxinText. A few are single: the ShapedImageView, the PullableScrollView, head_click, uesrId
 * and userPhone. unbind nulls all 25 fields in the same order and throws if it is called again.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.braderex.app.R;
import com.braderex.app.act.custom.PullableScrollView;

public class PersonInformationActivity_ViewBinding<T extends PersonInformationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ShapedImageView comes from the external shapedimageview library; a view with this id of
    // another type fails the lookup.
    target.setPersonHead = Utils.findRequiredViewAsType(source, R.id.set_person_head, "field 'setPersonHead'", ShapedImageView.class);
    // PullableScrollView is the app's own custom scroll view, so the layout must declare that
    // class for set_scrollview.
    target.setScrollview = Utils.findRequiredViewAsType(source, R.id.set_scrollview, "field 'setScrollview'", PullableScrollView.class);
    target.setName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'setName'", LinearLayout.class);
    target.setNicenameText = Utils.findRequiredViewAsType(source, R.id.set_nicename_text, "field 'setNicenameText'", TextView.class);
    target.setGender = Utils.findRequiredViewAsType(source, R.id.set_gender, "field 'setGender'", LinearLayout.class);
    // head_click is a LinearLayout bound on its own, with no TextView partner.
    target.head_click = Utils.findRequiredViewAsType(source, R.id.head_click, "field 'head_click'", LinearLayout.class);
    target.setGenderText = Utils.findRequiredViewAsType(source, R.id.set_gender_text, "field 'setGenderText'", TextView.class);
    // The field name setWenxinText and the row setWeixin are spelled differently; each must match
    // its field in the activity exactly.
    target.setWenxinText = Utils.findRequiredViewAsType(source, R.id.set_wenxin_text, "field 'setWenxinText'", TextView.class);
    target.setWeixin = Utils.findRequiredViewAsType(source, R.id.set_weixin, "field 'setWeixin'", LinearLayout.class);
    target.setQQText = Utils.findRequiredViewAsType(source, R.id.set_QQ_text, "field 'setQQText'", TextView.class);
    target.setQQ = Utils.findRequiredViewAsType(source, R.id.set_QQ, "field 'setQQ'", LinearLayout.class);
    target.setEmailText = Utils.findRequiredViewAsType(source, R.id.set_email_text, "field 'setEmailText'", TextView.class);
    target.setEmail = Utils.findRequiredViewAsType(source, R.id.set_email, "field 'setEmail'", LinearLayout.class);
    target.detailAddressText = Utils.findRequiredViewAsType(source, R.id.detail_address_text, "field 'detailAddressText'", TextView.class);
    target.detailAddressClick = Utils.findRequiredViewAsType(source, R.id.detail_address_click, "field 'detailAddressClick'", LinearLayout.class);
    target.persionInformationText = Utils.findRequiredViewAsType(source, R.id.persion_information_text, "field 'persionInformationText'", TextView.class);
    target.persionInformationClick = Utils.findRequiredViewAsType(source, R.id.persion_information_click, "field 'persionInformationClick'", LinearLayout.class);
    target.persionExpertiseText = Utils.findRequiredViewAsType(source, R.id.persion_expertise_text, "field 'persionExpertiseText'", TextView.class);
    // The field and id both use the spelling "cilck", so renaming one means renaming the other and
    // the activity field.
    target.persionExpertiseCilck = Utils.findRequiredViewAsType(source, R.id.persion_expertise_cilck, "field 'persionExpertiseCilck'", LinearLayout.class);
    target.setAddresspickerText = Utils.findRequiredViewAsType(source, R.id.set_addresspicker_text, "field 'setAddresspickerText'", TextView.class);
    target.setAddresspickerClick = Utils.findRequiredViewAsType(source, R.id.set_addresspicker_click, "field 'setAddresspickerClick'", LinearLayout.class);
    target.persionTimeText = Utils.findRequiredViewAsType(source, R.id.persion_time_text, "field 'persionTimeText'", TextView.class);
    target.persionTimeClick = Utils.findRequiredViewAsType(source, R.id.persion_time_click, "field 'persionTimeClick'", LinearLayout.class);
    // uesrId and userPhone are plain TextViews with no paired row layout.
    target.uesrId = Utils.findRequiredViewAsType(source, R.id.uesr_id, "field 'uesrId'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null on the first call, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; adding a binding means adding its
    // matching null line.
    target.setPersonHead = null;
    target.setScrollview = null;
    target.setName = null;
    target.setNicenameText = null;
    target.setGender = null;
    target.head_click = null;
    target.setGenderText = null;
    target.setWenxinText = null;
    target.setWeixin = null;
    target.setQQText = null;
    target.setQQ = null;
    target.setEmailText = null;
    target.setEmail = null;
    target.detailAddressText = null;
    target.detailAddressClick = null;
    target.persionInformationText = null;
    target.persionInformationClick = null;
    target.persionExpertiseText = null;
    target.persionExpertiseCilck = null;
    target.setAddresspickerText = null;
    target.setAddresspickerClick = null;
    target.persionTimeText = null;
    target.persionTimeClick = null;
    target.uesrId = null;
    target.userPhone = null;
  }
}
