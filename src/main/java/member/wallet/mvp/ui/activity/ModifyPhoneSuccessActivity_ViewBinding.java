/*
 * Connects a ModifyPhoneSuccessActivity to its layout views with ButterKnife. The constructor
 * looks up the title bar and the content text as required views and routes clicks on the back text
 * to onViewClicked. unbind later clears those references and the listener, and it works only once,
 * because a null target marks a binding already released.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class ModifyPhoneSuccessActivity_ViewBinding implements Unbinder {
  private ModifyPhoneSuccessActivity target;

  private View backView;

  @UiThread
  public ModifyPhoneSuccessActivity_ViewBinding(ModifyPhoneSuccessActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneSuccessActivity_ViewBinding(final ModifyPhoneSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleSuccess = Utils.findRequiredViewAsType(source, R.id.title_success, "field 'titleSuccess'", CommonTitleBar.class);
    target.textSuccessContent = Utils.findRequiredViewAsType(source, R.id.text_success_content, "field 'textSuccessContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_success_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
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
    ModifyPhoneSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSuccess = null;
    target.textSuccessContent = null;

    // backView is kept only so this listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
