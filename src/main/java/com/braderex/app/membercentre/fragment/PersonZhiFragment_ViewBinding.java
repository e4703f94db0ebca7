/*
 * Wires a PersonZhiFragment layout to its fragment. Seventeen views are stored in fields on
 * target, and twenty-four views get a debouncing listener that passes the clicked view to
 * target.onViewClicked. Some clickable views are also fields and others are bound for the click
 * only; each clickable view is also kept in one of this class's own fields. unbind nulls the
 * target fields first, then uses those own fields to detach every listener, and clears target
 * last, so it works once and throws on a second call.
 */
package com.braderex.app.membercentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.view.RoundImageView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class PersonZhiFragment_ViewBinding<T extends PersonZhiFragment> implements Unbinder {
  /**
   * Null after unbind; the guard at the top of unbind depends on this.
   */
  protected T target;

  /**
   * This field and the ones after it each hold one clickable view, in the order the constructor
   * binds them, and are used only by unbind to remove that view's listener.
   */
  private View view2131700700;

  private View view2131700701;

  private View view2131700702;

  private View view2131700703;

  private View view2131700704;

  private View view2131700705;

  private View view2131700706;

  private View view2131700707;

  private View view2131700708;

  private View view2131700709;

  private View view2131700710;

  /**
   * From here on the fields hold views that have no field on target, so after the constructor
   * these references are the binding's only hold on them.
   */
  private View view2131700711;

  private View view2131700712;

  private View view2131700713;

  private View view2131700714;

  private View view2131700715;

  private View view2131700716;

  private View view2131700717;

  private View view2131700718;

  private View view2131700719;

  private View view2131700720;

  private View view2131700721;

  private View view2131700722;

  private View view2131700723;

  /**
   * Must be called on the main thread. Each lookup throws IllegalStateException if its id is
   * missing from source or the view has another type, which stops the constructor at that view.
   */
  @UiThread
  public PersonZhiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Register and login are clickable fields. Both feed the same onViewClicked, which must tell
    // them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131700700 = view;
    // Butter Knife's debouncing listener shares one enabled flag across its instances: after any
    // click, further clicks on any of these views are dropped until a step posted to the main
    // thread turns the flag back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131700701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only: a tap on this layout itself does not reach onViewClicked through this
    // binding.
    target.rlNoLogin = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rlNoLogin'", RelativeLayout.class);
    // The member icon is both a field and a click target; castView throws if it is not a
    // RoundImageView.
    view = Utils.findRequiredView(source, R.id.riv_member_icon, "field 'rivMemberIcon' and method 'onViewClicked'");
    target.rivMemberIcon = Utils.castView(view, R.id.riv_member_icon, "field 'rivMemberIcon'", RoundImageView.class);
    view2131700702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    view2131700703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nike_name, "field 'tvNikeName' and method 'onViewClicked'");
    target.tvNikeName = Utils.castView(view, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    view2131700704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two auth icons are separate click targets; onViewClicked receives either ivAuthPerIcon
    // or ivAuthComIcon and has to branch on which one.
    view = Utils.findRequiredView(source, R.id.iv_auth_per_icon, "field 'ivAuthPerIcon' and method 'onViewClicked'");
    target.ivAuthPerIcon = Utils.castView(view, R.id.iv_auth_per_icon, "field 'ivAuthPerIcon'", ImageView.class);
    view2131700705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auth_com_icon, "field 'ivAuthComIcon' and method 'onViewClicked'");
    target.ivAuthComIcon = Utils.castView(view, R.id.iv_auth_com_icon, "field 'ivAuthComIcon'", ImageView.class);
    view2131700706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llIcons and tvGrowthValue are fields without click handling.
    target.llIcons = Utils.findRequiredViewAsType(source, R.id.ll_icons, "field 'llIcons'", LinearLayout.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_be_member, "field 'tvBeMember' and method 'onViewClicked'");
    target.tvBeMember = Utils.castView(view, R.id.tv_be_member, "field 'tvBeMember'", TextView.class);
    view2131700707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adv, "field 'ivAdv' and method 'onViewClicked'");
    target.ivAdv = Utils.castView(view, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    view2131700708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A field only, like rlNoLogin.
    target.rlHasLogin = Utils.findRequiredViewAsType(source, R.id.rl_has_login, "field 'rlHasLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view2131700709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and the pull-to-refresh scroll view are fields only; this binding sets no item or
    // refresh listener on them.
    target.mgvMember = Utils.findRequiredViewAsType(source, R.id.mgv_member, "field 'mgvMember'", MyGridView.class);
    target.prsvZhi = Utils.findRequiredViewAsType(source, R.id.prsv_zhi, "field 'prsvZhi'", PullToRefreshScrollView.class);
    // The last view that is both a field and a click target; the lookups after it bind clicks
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_to_ziyuan, "field 'tvToZiyuan' and method 'onViewClicked'");
    target.tvToZiyuan = Utils.castView(view, R.id.tv_to_ziyuan, "field 'tvToZiyuan'", TextView.class);
    view2131700710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the click only: the description names no field, and the view is kept only in
    // view2131700711.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    view2131700711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privilege, "method 'onViewClicked'");
    view2131700712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    view2131700713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view2131700714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_collect, "method 'onViewClicked'");
    view2131700715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_collect, "method 'onViewClicked'");
    view2131700716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping_cart, "method 'onViewClicked'");
    view2131700717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // riv_member_icon_default is a separate id from riv_member_icon above, so each needs its own
    // listener.
    view = Utils.findRequiredView(source, R.id.riv_member_icon_default, "method 'onViewClicked'");
    view2131700718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_goods_collect2 and ll_shop_collect2 are separate ids from ll_goods_collect and
    // ll_shop_collect; all four reach onViewClicked, which sees four distinct views.
    view = Utils.findRequiredView(source, R.id.ll_goods_collect2, "method 'onViewClicked'");
    view2131700719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_collect2, "method 'onViewClicked'");
    view2131700720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    view2131700721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage, "method 'onViewClicked'");
    view2131700722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click binding. Adding a clickable view means a new field here, a listener in this
    // constructor and matching clear lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_my_evaluate, "method 'onViewClicked'");
    view2131700723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind; this.target is nulled only at the end, so this check also trips on
    // any call after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the seventeen fields drops the fragment's hold on these views; code in the fragment
    // must not touch them after unbind.
    target.tvRegister = null;
    target.tvLogin = null;
    target.rlNoLogin = null;
    target.rivMemberIcon = null;
    target.tvAuth = null;
    target.tvNikeName = null;
    target.ivAuthPerIcon = null;
    target.ivAuthComIcon = null;
    target.llIcons = null;
    target.tvGrowthValue = null;
    target.tvBeMember = null;
    target.ivAdv = null;
    target.rlHasLogin = null;
    target.ivMessage = null;
    target.mgvMember = null;
    target.prsvZhi = null;
    target.tvToZiyuan = null;

    // Listeners are removed through this class's own fields, not through target's, which were just
    // nulled. Each anonymous listener captures target, so leaving one set would keep the fragment
    // reachable from its view.
    view2131700700.setOnClickListener(null);
    view2131700700 = null;
    view2131700701.setOnClickListener(null);
    view2131700701 = null;
    view2131700702.setOnClickListener(null);
    view2131700702 = null;
    view2131700703.setOnClickListener(null);
    view2131700703 = null;
    view2131700704.setOnClickListener(null);
    view2131700704 = null;
    view2131700705.setOnClickListener(null);
    view2131700705 = null;
    view2131700706.setOnClickListener(null);
    view2131700706 = null;
    view2131700707.setOnClickListener(null);
    view2131700707 = null;
    view2131700708.setOnClickListener(null);
    view2131700708 = null;
    view2131700709.setOnClickListener(null);
    view2131700709 = null;
    view2131700710.setOnClickListener(null);
    view2131700710 = null;
    // The click-only views are reachable only through these fields, so skipping one here would
    // leave its listener attached.
    view2131700711.setOnClickListener(null);
    view2131700711 = null;
    view2131700712.setOnClickListener(null);
    view2131700712 = null;
    view2131700713.setOnClickListener(null);
    view2131700713 = null;
    view2131700714.setOnClickListener(null);
    view2131700714 = null;
    view2131700715.setOnClickListener(null);
    view2131700715 = null;
    view2131700716.setOnClickListener(null);
    view2131700716 = null;
    view2131700717.setOnClickListener(null);
    view2131700717 = null;
    view2131700718.setOnClickListener(null);
    view2131700718 = null;
    view2131700719.setOnClickListener(null);
    view2131700719 = null;
    view2131700720.setOnClickListener(null);
    view2131700720 = null;
    view2131700721.setOnClickListener(null);
    view2131700721 = null;
    view2131700722.setOnClickListener(null);
    view2131700722 = null;
    view2131700723.setOnClickListener(null);
    view2131700723 = null;

    this.target = null;
  }
}
