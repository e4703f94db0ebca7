/*
 * Looks up JianJieActivity's edit box and title bar from a root view and stores them in its
 * fields, then sets those fields back to null on unbind.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ContainsEmojiEditText;

public class JianJieActivity_ViewBinding implements Unbinder {
  private JianJieActivity target;

  @UiThread
  public JianJieActivity_ViewBinding(JianJieActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JianJieActivity_ViewBinding(JianJieActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ContainsEmojiEditText, and names the field
    // in the message.
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", ContainsEmojiEditText.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JianJieActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jianjie = null;
    target.barCommon = null;
  }
}
