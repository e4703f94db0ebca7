/*
 * Fills ChannelFragment's view fields from the inflated source view and wires its click handlers,
 * then undoes all of it in unbind. The constructor looks each id up with required lookups, assigns
 * the result to the fragment's field, and for clickable views also keeps the view in a private
 * field and sets a debounced listener that forwards to onClick. Six views forward the clicked view
 * to onClick(View), and rl_member_video forwards to the no-argument onClick(). unbind must be
 * called at most once: it nulls every fragment field, detaches each stored listener and finally
 * clears target.
 */
package com.braderex.app.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ChannelFragment_ViewBinding<T extends ChannelFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null last in unbind so a second unbind can be
   * detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can clear their listeners, whether or not the fragment
   * holds a field for them.
   */
  private View view2131691402;

  private View view2131691404;

  private View view2131691406;

  private View view2131691409;

  private View view2131691412;

  private View view2131691413;

  private View view2131691403;

  @UiThread
  public ChannelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvMoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_more_title, "field 'tvMoreTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_action, "field 'tvMoreAction' and method 'onClick'");
    target.tvMoreAction = Utils.castView(view, R.id.tv_more_action, "field 'tvMoreAction'", TextView.class);
    view2131691402 = view;
    // Forwards the clicked view so the fragment's onClick(View) can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_member_voice, "field 'ivMemberVoice' and method 'onClick'");
    target.ivMemberVoice = Utils.castView(view, R.id.iv_member_voice, "field 'ivMemberVoice'", ImageView.class);
    view2131691404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHotVideoListLabel = Utils.findRequiredViewAsType(source, R.id.tv_hot_video_list_label, "field 'tvHotVideoListLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_video_list_more, "field 'tvHotVideoListMore' and method 'onClick'");
    target.tvHotVideoListMore = Utils.castView(view, R.id.tv_hot_video_list_more, "field 'tvHotVideoListMore'", TextView.class);
    view2131691406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_member_voices_one, "field 'ivMemberVoicesOne' and method 'onClick'");
    target.ivMemberVoicesOne = Utils.castView(view, R.id.iv_member_voices_one, "field 'ivMemberVoicesOne'", ImageView.class);
    view2131691409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoreTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_more_title1, "field 'tvMoreTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_member_voices_two, "field 'ivMemberVoicesTwo' and method 'onClick'");
    target.ivMemberVoicesTwo = Utils.castView(view, R.id.iv_member_voices_two, "field 'ivMemberVoicesTwo'", ImageView.class);
    view2131691412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_title_two, "field 'tvMoreTitleTwo' and method 'onClick'");
    target.tvMoreTitleTwo = Utils.castView(view, R.id.tv_more_title_two, "field 'tvMoreTitleTwo'", TextView.class);
    view2131691413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field named rlMemberVideo is bound to ll_audio; rl_member_video is looked up separately
    // below.
    target.rlMemberVideo = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'rlMemberVideo'", PercentLinearLayout.class);
    target.rlHotRes = Utils.findRequiredViewAsType(source, R.id.rl_hotres_audeo, "field 'rlHotRes'", PercentLinearLayout.class);
    target.llVideoOne = Utils.findRequiredViewAsType(source, R.id.ll_video_one, "field 'llVideoOne'", PercentLinearLayout.class);
    target.llVideoTwo = Utils.findRequiredViewAsType(source, R.id.ll_video_two, "field 'llVideoTwo'", PercentLinearLayout.class);
    // Has only a method binding, so no fragment field is set; the view is still kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_member_video, "method 'onClick'");
    view2131691403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This one calls the no-argument onClick, not onClick(View).
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, since the end of this method clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views.
    target.llContent = null;
    target.tvMoreTitle = null;
    target.tvMoreAction = null;
    target.ivMemberVoice = null;
    target.tvHotVideoListLabel = null;
    target.tvHotVideoListMore = null;
    target.ivMemberVoicesOne = null;
    target.tvMoreTitle1 = null;
    target.ivMemberVoicesTwo = null;
    target.tvMoreTitleTwo = null;
    target.rlMemberVideo = null;
    target.rlHotRes = null;
    target.llVideoOne = null;
    target.llVideoTwo = null;

    // Clearing each listener drops the forwarding listener and its hold on target, and also
    // removes any listener the fragment set later, such as those from showVideoInfo.
    view2131691402.setOnClickListener(null);
    view2131691402 = null;
    view2131691404.setOnClickListener(null);
    view2131691404 = null;
    view2131691406.setOnClickListener(null);
    view2131691406 = null;
    view2131691409.setOnClickListener(null);
    view2131691409 = null;
    view2131691412.setOnClickListener(null);
    view2131691412 = null;
    view2131691413.setOnClickListener(null);
    view2131691413 = null;
    view2131691403.setOnClickListener(null);
    view2131691403 = null;

    this.target = null;
  }
}
