/*
 * Connects a RealNameAuthPerActivity layout to the activity's fields and sends taps on the submit
 * text and the back image to target.onClick. The constructor looks each view up in source and
 * stores it on target. The two clickable views are also kept in this class's own fields, which
 * unbind uses to detach their listeners after it has nulled target's fields. unbind then drops
 * target, so it works once.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.kdlibrary.View.NoScrollListView;
import set.view.AccountTextView;

public class RealNameAuthPerActivity_ViewBinding<T extends RealNameAuthPerActivity> implements Unbinder {
  protected T target;

  /**
   * Used only by unbind, which nulls target.tvSubmit before it removes listeners.
   */
  private View view2131700600;

  /**
   * The back view has no field on target, so this is the only handle unbind has on it.
   */
  private View view2131700601;

  /**
   * Must run on the main thread; each lookup throws IllegalStateException if its id is missing
   * from source or the view has another type.
   */
  @UiThread
  public RealNameAuthPerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvIdentityNum = Utils.findRequiredViewAsType(source, R.id.tv_identity_num, "field 'tvIdentityNum'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    // Lookup and cast are split so one view can be both stored on target and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131700600 = view;
    // The debouncing listener drops taps that arrive before its posted re-enable step runs, so a
    // fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", ScrollView.class);
    target.etAuthPersonIdentity = Utils.findRequiredViewAsType(source, R.id.et_auth_person_identity, "field 'etAuthPersonIdentity'", ContainNoEmojiEditText.class);
    target.etAutHPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_auth_person_phone, "field 'etAutHPersonPhone'", AccountTextView.class);
    target.etAutHPersonName = Utils.findRequiredViewAsType(source, R.id.et_auth_person_name, "field 'etAutHPersonName'", ContainNoEmojiEditText.class);
    target.gvUpLoad = Utils.findRequiredViewAsType(source, R.id.gv_upload, "field 'gvUpLoad'", NoScrollListView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131700601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIdentityNum = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.tvSubmit = null;
    target.slParent = null;
    target.etAuthPersonIdentity = null;
    target.etAutHPersonPhone = null;
    target.etAutHPersonName = null;
    target.gvUpLoad = null;
    target.tvHeadTitle = null;
    target.tvName = null;
    target.tvPhone = null;

    // Each listener captures target; removing it stops a view that outlives the activity from
    // holding on to the activity.
    view2131700600.setOnClickListener(null);
    view2131700600 = null;
    view2131700601.setOnClickListener(null);
    view2131700601 = null;

    this.target = null;
  }
}
