/*
 * Assigns OpinionFeedBackActivity's five view fields by looking each id up under a root view.
 * unbind nulls those fields and may run only once, because a second call throws.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ContainsEmojiEditText;

public class OpinionFeedBackActivity_ViewBinding implements Unbinder {
  private OpinionFeedBackActivity target;

  @UiThread
  public OpinionFeedBackActivity_ViewBinding(OpinionFeedBackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionFeedBackActivity_ViewBinding(OpinionFeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // without any of these five ids cannot be bound.
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
    target.opinionText = Utils.findRequiredViewAsType(source, R.id.opinion_text, "field 'opinionText'", ContainsEmojiEditText.class);
    target.showText = Utils.findRequiredViewAsType(source, R.id.show_text, "field 'showText'", TextView.class);
    target.showAllTest = Utils.findRequiredViewAsType(source, R.id.show_allTest, "field 'showAllTest'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFeedBackActivity target = this.target;
    // target being null means bindings were already cleared, and it is set to null before the
    // fields so a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barCommon = null;
    target.opinionText = null;
    target.showText = null;
    target.showAllTest = null;
    target.sure = null;
  }
}
