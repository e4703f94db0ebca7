/*
 * Binds the fragment's views by id and wires click listeners to its onClick, then undoes both in
 * unbind. The constructor looks up each required view, stores text and grid views in the
 * fragment's fields, and for each view that triggers onClick keeps a reference here so unbind can
 * detach the listener. unbind may run only once: a second call throws because target has been
 * cleared.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollGridView;

public class EditMainBodyComFragment_ViewBinding<T extends EditMainBodyComFragment> implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that were given a click listener, kept only so unbind can remove it.
   */
  private View etCompanyNameView;

  private View etLisenseNumView;

  private View etRegisterAddressView;

  private View rlAreaSelectView;

  private View etContactView;

  private View etContactsMobileView;

  private View tvSaveAndUseView;

  @UiThread
  public EditMainBodyComFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has the wrong
    // type, naming the quoted field in its message.
    target.tvAreaSelect = Utils.findRequiredViewAsType(source, R.id.tv_edit_mbody_per_areaselect, "field 'tvAreaSelect'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_mbody_person_name, "field 'tvCompanyName'", TextView.class);
    // The company name input is both a bound field and a click source, so the view is found once,
    // cast for the field, and then given the listener.
    View view = Utils.findRequiredView(source, R.id.et_edit_mbody_person_name, "field 'etCompanyName' and method 'onClick'");
    target.etCompanyName = Utils.castView(view, R.id.et_edit_mbody_person_name, "field 'etCompanyName'", EditText.class);
    etCompanyNameView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still
    // pending, then forwards to the fragment's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvLisenseNum = Utils.findRequiredViewAsType(source, R.id.edit_mbody_person_identitynum, "field 'tvLisenseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_edit_mbody_person_identitynum, "field 'etLisenseNum' and method 'onClick'");
    target.etLisenseNum = Utils.castView(view, R.id.et_edit_mbody_person_identitynum, "field 'etLisenseNum'", EditText.class);
    etLisenseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.edit_mbody_person_identityaddress, "field 'tvRegisterAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_edit_mbody_person_identityaddress, "field 'etRegisterAddress' and method 'onClick'");
    target.etRegisterAddress = Utils.castView(view, R.id.et_edit_mbody_person_identityaddress, "field 'etRegisterAddress'", EditText.class);
    etRegisterAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These inputs are bound as fields only; their clickable rows use the separate
    // edit_mbody_person_contact and edit_mbody_person_mobile ids below.
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_edit_mbody_person_contact, "field 'etContacts'", EditText.class);
    target.etContactsMobile = Utils.findRequiredViewAsType(source, R.id.et_edit_mbody_person_mobile, "field 'etContactsMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_mbody_per_save, "field 'tvSaveAndUse' and method 'onClick'");
    target.tvSaveAndUse = Utils.castView(view, R.id.tv_edit_mbody_per_save, "field 'tvSaveAndUse'", TextView.class);
    tvSaveAndUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gvPapers = Utils.findRequiredViewAsType(source, R.id.gv_edit_mbody_papers, "field 'gvPapers'", NoScrollGridView.class);
    target.tvPapersHint = Utils.findRequiredViewAsType(source, R.id.tv_edit_mbody_papers_hint, "field 'tvPapersHint'", TextView.class);
    // The area, contact and mobile rows are click sources with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.rl_edit_mbody_per_areaselect, "method 'onClick'");
    rlAreaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mbody_person_contact, "method 'onClick'");
    etContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mbody_person_mobile, "method 'onClick'");
    etContactsMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields releases its references to the old view hierarchy.
    target.tvAreaSelect = null;
    target.tvCompanyName = null;
    target.etCompanyName = null;
    target.tvLisenseNum = null;
    target.etLisenseNum = null;
    target.tvRegisterAddress = null;
    target.etRegisterAddress = null;
    target.etContacts = null;
    target.etContactsMobile = null;
    target.tvSaveAndUse = null;
    target.gvPapers = null;
    target.tvPapersHint = null;

    // Each stored view loses its listener, which holds the target, before the reference here is
    // dropped.
    etCompanyNameView.setOnClickListener(null);
    etCompanyNameView = null;
    etLisenseNumView.setOnClickListener(null);
    etLisenseNumView = null;
    etRegisterAddressView.setOnClickListener(null);
    etRegisterAddressView = null;
    tvSaveAndUseView.setOnClickListener(null);
    tvSaveAndUseView = null;
    rlAreaSelectView.setOnClickListener(null);
    rlAreaSelectView = null;
    etContactView.setOnClickListener(null);
    etContactView = null;
    etContactsMobileView.setOnClickListener(null);
    etContactsMobileView = null;

    // Cleared last, so a later unbind fails at the check above.
    this.target = null;
  }
}
