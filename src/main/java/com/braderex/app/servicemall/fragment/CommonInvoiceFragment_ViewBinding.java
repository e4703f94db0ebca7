/*
 * Connects an invoice form fragment's fields to views in the inflated layout and routes taps back
 * to it. The constructor looks up every view by id, casts it to the declared widget type and
 * assigns it to the fragment. Six tappable views all send their click to the same
 * target.onViewClicked: the paper and electronic choices, the confirm text and three picture
 * controls. That method must therefore tell them apart by the view passed in. unbind reverses this
 * work and may run only once per instance.
 */
package com.braderex.app.servicemall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;

public class CommonInvoiceFragment_ViewBinding<T extends CommonInvoiceFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Each of the six ...View fields keeps a tappable view so unbind can remove its click listener
   * after the fragment's own field has been cleared.
   */
  private View llPaperView;

  private View llElectronicView;

  private View tvConfirmInvoiceView;

  private View ivChoosePicView;

  private View ivUploadPicView;

  private View tvReloadPicView;

  @UiThread
  public CommonInvoiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each tappable view, because that view must be cast for the
    // fragment, stored in a field here and given a listener.
    View view;
    // A required lookup fails with an exception naming the quoted field when the layout has no
    // view with this id or the view has a different type.
    target.tvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tvPaper'", TextView.class);
    target.ivPaper = Utils.findRequiredViewAsType(source, R.id.iv_paper, "field 'ivPaper'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_paper, "field 'llPaper' and method 'onViewClicked'");
    target.llPaper = Utils.castView(view, R.id.ll_paper, "field 'llPaper'", LinearLayout.class);
    llPaperView = view;
    // DebouncingOnClickListener drops further taps, on this or any other debounced view, until
    // clicks are re-enabled on the main thread after the first one, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvElectronic = Utils.findRequiredViewAsType(source, R.id.tv_electronic, "field 'tvElectronic'", TextView.class);
    target.ivElectronic = Utils.findRequiredViewAsType(source, R.id.iv_electronic, "field 'ivElectronic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_electronic, "field 'llElectronic' and method 'onViewClicked'");
    target.llElectronic = Utils.castView(view, R.id.ll_electronic, "field 'llElectronic'", LinearLayout.class);
    llElectronicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    // The invoice number field is bound as ContainNoEmojiEditText, so the layout must use that
    // widget type for this id or the cast fails.
    target.etInvoiceNum = Utils.findRequiredViewAsType(source, R.id.et_invoice_num, "field 'etInvoiceNum'", ContainNoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_invoice, "field 'tvConfirmInvoice' and method 'onViewClicked'");
    target.tvConfirmInvoice = Utils.castView(view, R.id.tv_confirm_invoice, "field 'tvConfirmInvoice'", TextView.class);
    tvConfirmInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.llReceiverName = Utils.findRequiredViewAsType(source, R.id.ll_receiver_name, "field 'llReceiverName'", LinearLayout.class);
    target.etReceiverEmail = Utils.findRequiredViewAsType(source, R.id.et_receiver_email, "field 'etReceiverEmail'", EditText.class);
    target.llReceiverEmail = Utils.findRequiredViewAsType(source, R.id.ll_receiver_email, "field 'llReceiverEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_pic, "field 'ivChoosePic' and method 'onViewClicked'");
    target.ivChoosePic = Utils.castView(view, R.id.iv_choose_pic, "field 'ivChoosePic'", ImageView.class);
    ivChoosePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_pic, "field 'ivUploadPic' and method 'onViewClicked'");
    target.ivUploadPic = Utils.castView(view, R.id.iv_upload_pic, "field 'ivUploadPic'", ImageView.class);
    ivUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload_pic, "field 'tvReloadPic' and method 'onViewClicked'");
    target.tvReloadPic = Utils.castView(view, R.id.tv_reload_pic, "field 'tvReloadPic'", TextView.class);
    tvReloadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches and drops the six click listeners, and
   * finally nulls target; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPaper = null;
    target.ivPaper = null;
    target.llPaper = null;
    target.tvElectronic = null;
    target.ivElectronic = null;
    target.llElectronic = null;
    target.tvInvoiceTitle = null;
    target.etInvoiceNum = null;
    target.tvConfirmInvoice = null;
    target.etReceiverName = null;
    target.llReceiverName = null;
    target.etReceiverEmail = null;
    target.llReceiverEmail = null;
    target.ivChoosePic = null;
    target.ivUploadPic = null;
    target.tvReloadPic = null;

    // A null listener stops the view from holding the anonymous listener, which captures the
    // fragment through target.
    llPaperView.setOnClickListener(null);
    llPaperView = null;
    llElectronicView.setOnClickListener(null);
    llElectronicView = null;
    tvConfirmInvoiceView.setOnClickListener(null);
    tvConfirmInvoiceView = null;
    ivChoosePicView.setOnClickListener(null);
    ivChoosePicView = null;
    ivUploadPicView.setOnClickListener(null);
    ivUploadPicView = null;
    tvReloadPicView.setOnClickListener(null);
    tvReloadPicView = null;

    // Nulling target last marks this binding as cleared for the check at the top.
    this.target = null;
  }
}
