/*
 * Connects AssetActivity's ButterKnife fields and clicks to its layout. The constructor looks up
 * each required view by id, casts it into the activity's field, and hooks tv_asset_type and
 * tv_tr_screen to onViewClicked through debouncing listeners. It keeps those two views so unbind
 * can detach them.
 */
package member.minewallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssetActivity_ViewBinding implements Unbinder {
  private AssetActivity target;

  private View assetTypeView;

  private View trScreenView;

  @UiThread
  public AssetActivity_ViewBinding(AssetActivity target) {
    // Without an explicit source view, lookups start from the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetActivity_ViewBinding(final AssetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_asset_type, "field 'tvAssetType' and method 'onViewClicked'");
    target.tvAssetType = Utils.castView(view, R.id.tv_asset_type, "field 'tvAssetType'", TextView.class);
    assetTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flAssetContent = Utils.findRequiredViewAsType(source, R.id.fl_asset_content, "field 'flAssetContent'", FrameLayout.class);
    target.rlTypeScreen = Utils.findRequiredViewAsType(source, R.id.rl_type_screen, "field 'rlTypeScreen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tr_screen, "method 'onViewClicked'");
    trScreenView = view;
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
    AssetActivity target = this.target;
    // unbind works once: it nulls target first, so a second call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssetType = null;
    target.flAssetContent = null;
    target.rlTypeScreen = null;

    // Listeners are removed as well as references, so the views no longer hold the activity
    // through their click callbacks.
    assetTypeView.setOnClickListener(null);
    assetTypeView = null;
    trScreenView.setOnClickListener(null);
    trScreenView = null;
  }
}
