/*
 * Binds a person main-body edit fragment's views to its fields and sends their clicks to its
 * single onClick. The constructor finds each view in source, failing at once if one is missing,
 * stores it on target, and for each clickable view keeps the View in a field and attaches a
 * debouncing listener that calls target.onClick. unbind clears the fields on target and removes
 * the listeners; a second call throws.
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

public class EditMainBodyPerFragment_ViewBinding<T extends EditMainBodyPerFragment> implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards, which is how unbind detects a second
   * call.
   */
  protected T target;

  /**
   * The view2131691 fields keep each clickable view so unbind can remove its listener; four of
   * these views are also stored on target, the other three only here.
   */
  private View view2131691431;

  private View view2131691434;

  private View view2131691436;

  private View view2131691438;

  private View view2131691442;

  private View view2131691444;

  private View view2131691445;

  @UiThread
  public EditMainBodyPerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, putting this description of the
    // field and method into the message, so a layout that lacks the view fails at bind time
    // instead of later.
    view = Utils.findRequiredView(source, R.id.tv_edit_mbody_per_save, "field 'tvSaveAndUse' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the field name if it is
    // not.
    target.tvSaveAndUse = Utils.castView(view, R.id.tv_edit_mbody_per_save, "field 'tvSaveAndUse'", TextView.class);
    view2131691445 = view;
    // DebouncingOnClickListener ignores clicks that come before the main thread runs its queued
    // re-enable, so a fast double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAreaSelect is only stored as a field; clicks for the area go through the row
    // rl_edit_mbody_per_areaselect bound further down.
    target.tvAreaSelect = Utils.findRequiredViewAsType(source, R.id.tv_edit_mbody_per_areaselect, "field 'tvAreaSelect'", TextView.class);
    // The name, ID number and ID address EditTexts also get listeners, all sent to the same
    // onClick, which has to tell them apart by the id of p0.
    view = Utils.findRequiredView(source, R.id.et_edit_mbody_person_name, "field 'etName' and method 'onClick'");
    target.etName = Utils.castView(view, R.id.et_edit_mbody_person_name, "field 'etName'", EditText.class);
    view2131691434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_edit_mbody_person_identitynum, "field 'etIdNum' and method 'onClick'");
    target.etIdNum = Utils.castView(view, R.id.et_edit_mbody_person_identitynum, "field 'etIdNum'", EditText.class);
    view2131691436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_edit_mbody_person_identityaddress, "field 'etIdAddress' and method 'onClick'");
    target.etIdAddress = Utils.castView(view, R.id.et_edit_mbody_person_identityaddress, "field 'etIdAddress'", EditText.class);
    view2131691438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contact and mobile EditTexts and the paper grid get no listener; their clicks come from
    // the separate edit_mbody_person_contact and edit_mbody_person_mobile views.
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_edit_mbody_person_contact, "field 'etContacts'", EditText.class);
    target.etContactsMobile = Utils.findRequiredViewAsType(source, R.id.et_edit_mbody_person_mobile, "field 'etContactsMobile'", EditText.class);
    target.gvPapers = Utils.findRequiredViewAsType(source, R.id.gv_edit_mbody_papers, "field 'gvPapers'", NoScrollGridView.class);
    // These last three views are not fields on target; the binding keeps them only to remove their
    // listeners in unbind.
    view = Utils.findRequiredView(source, R.id.rl_edit_mbody_per_areaselect, "method 'onClick'");
    view2131691431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mbody_person_contact, "method 'onClick'");
    view2131691442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mbody_person_mobile, "method 'onClick'");
    view2131691444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper: a subclass that overrides unbind must call this method so every reference is
   * dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target's fields lets the view hierarchy be collected while the fragment object
    // lives on.
    target.tvSaveAndUse = null;
    target.tvAreaSelect = null;
    target.etName = null;
    target.etIdNum = null;
    target.etIdAddress = null;
    target.etContacts = null;
    target.etContactsMobile = null;
    target.gvPapers = null;

    // Removing each listener drops the anonymous classes that hold target, then the view field
    // itself is cleared.
    view2131691445.setOnClickListener(null);
    view2131691445 = null;
    view2131691434.setOnClickListener(null);
    view2131691434 = null;
    view2131691436.setOnClickListener(null);
    view2131691436 = null;
    view2131691438.setOnClickListener(null);
    view2131691438 = null;
    view2131691431.setOnClickListener(null);
    view2131691431 = null;
    view2131691442.setOnClickListener(null);
    view2131691442 = null;
    view2131691444.setOnClickListener(null);
    view2131691444 = null;

    // Cleared last, after all views, so the check above fails on any later call.
    this.target = null;
  }
}
