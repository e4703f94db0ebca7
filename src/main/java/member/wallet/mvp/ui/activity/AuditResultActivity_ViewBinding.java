/*
 * Wires the audit result screen's views into an AuditResultActivity and later releases them. The
 * constructor finds each required view in the source hierarchy and assigns it to the matching
 * activity field. For the three clickable text views, it also installs a debouncing listener that
 * forwards to the activity's onViewClicked. It keeps its own reference to those three views so
 * that unbind can detach their listeners. unbind clears the target first, so it can succeed only
 * once per instance; a second call throws.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class AuditResultActivity_ViewBinding implements Unbinder {
  private AuditResultActivity target;

  private View viewTextPersonalAgain;

  private View viewTextPersonalGiveUp;

  private View viewTextPersonalReturn;

  /**
   * Binds against the activity's whole window through its decor view, so the content view must
   * already be set or the required lookups throw.
   */
  @UiThread
  public AuditResultActivity_ViewBinding(AuditResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has the wrong type; the quoted
   * text is used only in that error message.
   */
  @UiThread
  public AuditResultActivity_ViewBinding(final AuditResultActivity target, View source) {
    this.target = target;

    View view;
    target.imgPersonalType = Utils.findRequiredViewAsType(source, R.id.img_personal_type, "field 'imgPersonalType'", ImageView.class);
    target.textPersonalType = Utils.findRequiredViewAsType(source, R.id.text_personal_type, "field 'textPersonalType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_personal_again, "field 'textPersonalAgain' and method 'onViewClicked'");
    target.textPersonalAgain = Utils.castView(view, R.id.text_personal_again, "field 'textPersonalAgain'", TextView.class);
    // Saved here because unbind must clear this view's listener after the activity's field has
    // been nulled.
    viewTextPersonalAgain = view;
    // The debouncing listener drops taps that arrive while an earlier debounced click is still
    // being handled, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share onViewClicked, which has to tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_personal_giveUp, "field 'textPersonalGiveUp' and method 'onViewClicked'");
    target.textPersonalGiveUp = Utils.castView(view, R.id.text_personal_giveUp, "field 'textPersonalGiveUp'", TextView.class);
    viewTextPersonalGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPersonalFail = Utils.findRequiredViewAsType(source, R.id.layout_personal_fail, "field 'layoutPersonalFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_personal_return, "field 'textPersonalReturn' and method 'onViewClicked'");
    target.textPersonalReturn = Utils.castView(view, R.id.text_personal_return, "field 'textPersonalReturn'", TextView.class);
    viewTextPersonalReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPersonalSuccess = Utils.findRequiredViewAsType(source, R.id.layout_personal_success, "field 'layoutPersonalSuccess'", LinearLayout.class);
    target.titlePersonal = Utils.findRequiredViewAsType(source, R.id.title_personal, "field 'titlePersonal'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditResultActivity target = this.target;
    // Because target is cleared right after this check, a second unbind always lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPersonalType = null;
    target.textPersonalType = null;
    target.textPersonalAgain = null;
    target.textPersonalGiveUp = null;
    target.layoutPersonalFail = null;
    target.textPersonalReturn = null;
    target.layoutPersonalSuccess = null;
    target.titlePersonal = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewTextPersonalAgain.setOnClickListener(null);
    viewTextPersonalAgain = null;
    viewTextPersonalGiveUp.setOnClickListener(null);
    viewTextPersonalGiveUp = null;
    viewTextPersonalReturn.setOnClickListener(null);
    viewTextPersonalReturn = null;
  }
}
