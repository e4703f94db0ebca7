/*
 * Binds NewPersonFragment's pager and cart icon from the source view into the target's fields and
 * routes cart clicks to target.onClick through a debouncing listener. unbind reverses this by
 * clearing the fields, the click listener and the target; a second unbind throws.
 */
package com.braderex.app.membercentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollViewPager;

public class NewPersonFragment_ViewBinding<T extends NewPersonFragment> implements Unbinder {
  protected T target;

  private View shopcartView;

  @UiThread
  public NewPersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of the wrong type, so a layout
    // without the pager fails at bind time.
    target.nsvpPersonCenter = Utils.findRequiredViewAsType(source, R.id.nsvp_person_center, "field 'nsvpPersonCenter'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shopcart, "field 'shopcart' and method 'onClick'");
    target.shopcart = Utils.castView(view, R.id.shopcart, "field 'shopcart'", ImageView.class);
    // Kept so unbind can detach the click listener.
    shopcartView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so rapid taps open at most one screen.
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
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nsvpPersonCenter = null;
    target.shopcart = null;

    shopcartView.setOnClickListener(null);
    shopcartView = null;

    // Clearing the target marks these bindings as released.
    this.target = null;
  }
}
