/*
 * Binds the ID-card upload screen's views into fields of PersonRealNameUpdatePicActivity and sends
 * clicks on five of them to its onViewClicked method. The checkbox and the title text are looked
 * up but get no click listener here; the checkbox's change listener is attached by the activity
 * itself. The clickable views are kept in this object's own fields so unbind can remove their
 * listeners. unbind may run once, and a second call throws IllegalStateException.
 */
package set.realnameauth.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonRealNameUpdatePicActivity_ViewBinding implements Unbinder {
  private PersonRealNameUpdatePicActivity target;

  private View viewStarttime;

  private View viewEndtime;

  private View viewRealNamePositive;

  private View viewRealNameBack;

  private View viewRealNameNext;

  @UiThread
  public PersonRealNameUpdatePicActivity_ViewBinding(PersonRealNameUpdatePicActivity target) {
    // Searches the whole activity layout under the window's decor view, so the content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRealNameUpdatePicActivity_ViewBinding(final PersonRealNameUpdatePicActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not a CheckBox; the quoted text
    // only appears in that error.
    target.cbAllTime = Utils.findRequiredViewAsType(source, R.id.cb_all_time, "field 'cbAllTime'", CheckBox.class);
    // The single found view is used for both the field and the listener, and it is kept in
    // viewStarttime for unbind.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    viewStarttime = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending, so a quick double tap on a date opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    viewEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdName = Utils.findRequiredViewAsType(source, R.id.tv_id_name, "field 'tvIdName'", TextView.class);
    // The image views are clickable too, because tapping a photo slot starts the picker for that
    // side.
    view = Utils.findRequiredView(source, R.id.iv_real_name_positive, "field 'ivRealNamePositive' and method 'onViewClicked'");
    target.ivRealNamePositive = Utils.castView(view, R.id.iv_real_name_positive, "field 'ivRealNamePositive'", ImageView.class);
    viewRealNamePositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_name_back, "field 'ivRealNameBack' and method 'onViewClicked'");
    target.ivRealNameBack = Utils.castView(view, R.id.iv_real_name_back, "field 'ivRealNameBack'", ImageView.class);
    viewRealNameBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name_next, "field 'tvRealNameNext' and method 'onViewClicked'");
    target.tvRealNameNext = Utils.castView(view, R.id.tv_real_name_next, "field 'tvRealNameNext'", TextView.class);
    viewRealNameNext = view;
    // The next button always gets a listener; whether a submit goes ahead is decided by the
    // activity's checks, not by the button's colour.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRealNameUpdatePicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw instead of acting on released views.
    this.target = null;

    target.cbAllTime = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvIdName = null;
    target.ivRealNamePositive = null;
    target.ivRealNameBack = null;
    target.tvRealNameNext = null;

    // Each listener captures the activity, so it is removed from its view before that view's
    // reference is dropped.
    viewStarttime.setOnClickListener(null);
    viewStarttime = null;
    viewEndtime.setOnClickListener(null);
    viewEndtime = null;
    viewRealNamePositive.setOnClickListener(null);
    viewRealNamePositive = null;
    viewRealNameBack.setOnClickListener(null);
    viewRealNameBack = null;
    viewRealNameNext.setOnClickListener(null);
    viewRealNameNext = null;
  }
}
