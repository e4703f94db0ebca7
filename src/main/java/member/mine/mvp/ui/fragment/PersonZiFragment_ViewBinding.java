/*
 * Wires PersonZiFragment's view fields to the views in an inflated layout and later clears them
 * again. The constructor looks up each view by its resource id, checks its type and stores it in
 * the matching field of the target. unbind() releases the same fields.
 */
package member.mine.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.common.ui.widget.RoundImageView;

public class PersonZiFragment_ViewBinding implements Unbinder {
  private PersonZiFragment target;

  /**
   * Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
   * type under it, fails here instead of leaving a null field.
   */
  @UiThread
  public PersonZiFragment_ViewBinding(PersonZiFragment target, View source) {
    this.target = target;

    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.rlMemberTop = Utils.findRequiredViewAsType(source, R.id.rl_member_top, "field 'rlMemberTop'", RelativeLayout.class);
    target.rivMemberIcon = Utils.findRequiredViewAsType(source, R.id.riv_member_icon, "field 'rivMemberIcon'", RoundImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.llIcons = Utils.findRequiredViewAsType(source, R.id.ll_icons, "field 'llIcons'", LinearLayout.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    target.ivAuthPerIcon = Utils.findRequiredViewAsType(source, R.id.iv_auth_per_icon, "field 'ivAuthPerIcon'", ImageView.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    target.tvBeMember = Utils.findRequiredViewAsType(source, R.id.tv_be_member, "field 'tvBeMember'", TextView.class);
    target.tvBeMember2 = Utils.findRequiredViewAsType(source, R.id.tv_be_member2, "field 'tvBeMember2'", TextView.class);
    target.tvToZhi = Utils.findRequiredViewAsType(source, R.id.tv_to_zhishang, "field 'tvToZhi'", TextView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.llZiyuan = Utils.findRequiredViewAsType(source, R.id.ll_ziyuan, "field 'llZiyuan'", LinearLayout.class);
    target.rlHasLogin = Utils.findRequiredViewAsType(source, R.id.rl_has_login, "field 'rlHasLogin'", RelativeLayout.class);
    // v1 is stored as a plain View, so its type is not checked.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  /**
   * Can only run once for each binding, because the target reference is dropped before the fields
   * are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonZiFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the fragment object itself lives on.
    target.ivSetting = null;
    target.rlMemberTop = null;
    target.rivMemberIcon = null;
    target.tvNikeName = null;
    target.llIcons = null;
    target.tvGrowthValue = null;
    target.ivAuthPerIcon = null;
    target.llAuth = null;
    target.tvBeMember = null;
    target.tvBeMember2 = null;
    target.tvToZhi = null;
    target.ll_order = null;
    target.llZiyuan = null;
    target.rlHasLogin = null;
    target.v1 = null;
    target.ivAdv = null;
    target.rlMember = null;
    target.rlRefresh = null;
  }
}
