/*
 * Binds the views of the settings screen to fields of SetActivity and clears them again. A binding
 * takes the activity and a root view, looks up each view by id at once, and keeps the activity
 * until unbind runs; after that one call the instance is spent. The two constructors differ only
 * in which root view they search.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another class; the
    // quoted text names the field in that error. Fields are assigned in order, so a failure leaves
    // earlier fields set and later ones untouched.
    target.setPersion = Utils.findRequiredViewAsType(source, R.id.set_persion, "field 'setPersion'", RelativeLayout.class);
    target.setChangPassword = Utils.findRequiredViewAsType(source, R.id.set_chang_password, "field 'setChangPassword'", RelativeLayout.class);
    target.setAddress = Utils.findRequiredViewAsType(source, R.id.set_address, "field 'setAddress'", RelativeLayout.class);
    target.setTongzhi = Utils.findRequiredViewAsType(source, R.id.set_tongzhi, "field 'setTongzhi'", RelativeLayout.class);
    target.cleanCache = Utils.findRequiredViewAsType(source, R.id.clean_cache, "field 'cleanCache'", RelativeLayout.class);
    target.setShiming = Utils.findRequiredViewAsType(source, R.id.set_shiming, "field 'setShiming'", RelativeLayout.class);
    target.zizhi = Utils.findRequiredViewAsType(source, R.id.zizhi, "field 'zizhi'", RelativeLayout.class);
    target.setHetong = Utils.findRequiredViewAsType(source, R.id.set_hetong, "field 'setHetong'", RelativeLayout.class);
    target.setZhican = Utils.findRequiredViewAsType(source, R.id.set_zhican, "field 'setZhican'", RelativeLayout.class);
    target.setWe = Utils.findRequiredViewAsType(source, R.id.set_we, "field 'setWe'", RelativeLayout.class);
    target.setLaw = Utils.findRequiredViewAsType(source, R.id.set_law, "field 'setLaw'", RelativeLayout.class);
    target.setOpinion = Utils.findRequiredViewAsType(source, R.id.set_opinion, "field 'setOpinion'", RelativeLayout.class);
    target.setEvaluate = Utils.findRequiredViewAsType(source, R.id.set_evaluate, "field 'setEvaluate'", RelativeLayout.class);
    // versionText and tvSettingOut are bound as TextView and barCommon as the shared title bar;
    // every other row here is a RelativeLayout.
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionText'", TextView.class);
    target.setCheck = Utils.findRequiredViewAsType(source, R.id.set_check, "field 'setCheck'", RelativeLayout.class);
    target.tvSettingOut = Utils.findRequiredViewAsType(source, R.id.tv_setting_out, "field 'tvSettingOut'", TextView.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled, so a
    // second unbind finds null and throws instead of doing nothing.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they are not held past
    // unbinding.
    target.setPersion = null;
    target.setChangPassword = null;
    target.setAddress = null;
    target.setTongzhi = null;
    target.cleanCache = null;
    target.setShiming = null;
    target.zizhi = null;
    target.setHetong = null;
    target.setZhican = null;
    target.setWe = null;
    target.setLaw = null;
    target.setOpinion = null;
    target.setEvaluate = null;
    target.versionText = null;
    target.setCheck = null;
    target.tvSettingOut = null;
    target.barCommon = null;
  }
}
