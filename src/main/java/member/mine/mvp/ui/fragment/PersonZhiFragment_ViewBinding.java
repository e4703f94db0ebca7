/*
 * Looks up views in a PersonZhiFragment layout, stores them in the fragment's fields, and routes
 * clicks from eighteen of them to the fragment's single onViewClicked handler. The constructor
 * does all binding in one pass over the source view. Each clickable view is also kept in a field
 * of this object so that unbind can later detach its listener. unbind clears the fragment's
 * fields, removes every listener set here, and can succeed only once per instance.
 */
package member.mine.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.common.ui.widget.RoundImageView;

public class PersonZhiFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; the first unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private PersonZhiFragment target;

  /**
   * Each of these holds a view that got a click listener here, so unbind can remove it; the refund
   * and ambassador views are held only here, as the fragment has no field for them.
   */
  private View imgMineMsgView;
  private View imgMineHeadView;
  private View textMineGoResourceView;
  private View textMineUserNameView;
  private View textMineLoginView;
  private View textMineRegisterView;
  private View textMineCouponView;
  private View textMineShopCarView;
  private View textMineBankcardView;
  private View rlMineOrderView;
  private View rlMineCollectView;
  private View rlMineEvaluateView;
  private View rlMineSetView;
  private View rlMineContractView;
  private View rlMineReceiptView;
  private View imgMineOpenVipView;
  private View rlMineRefundView;
  private View rlMineAmbassadorView;

  @UiThread
  public PersonZhiFragment_ViewBinding(final PersonZhiFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every block: one lookup goes into it, then it is copied into both
    // the fragment field and the matching holder field.
    View view;
    // The description string is used only for the exception message when the id is missing; it
    // names the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.img_mine_msg, "field 'imgMineMsg' and method 'onViewClicked'");
    // castView checks the found view against the requested class and throws if the type differs,
    // so changing the view type in the layout means changing the class argument here too.
    target.imgMineMsg = Utils.castView(view, R.id.img_mine_msg, "field 'imgMineMsg'", ImageView.class);
    imgMineMsgView = view;
    // DebouncingOnClickListener ignores a further click that arrives before its re-enable step,
    // posted to the main thread, has run, so a double tap reaches onViewClicked once. The handler
    // gets the clicked view and tells the views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_head, "field 'imgMineHead' and method 'onViewClicked'");
    // Bound as RoundImageView, so the layout must declare that widget or a subclass at this id.
    target.imgMineHead = Utils.castView(view, R.id.img_mine_head, "field 'imgMineHead'", RoundImageView.class);
    imgMineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mine_goResource, "field 'textMineGoResource' and method 'onViewClicked'");
    // Bound as an ImageView, so the view at this id in the layout has to be an ImageView or a
    // subclass.
    target.textMineGoResource = Utils.castView(view, R.id.text_mine_goResource, "field 'textMineGoResource'", ImageView.class);
    textMineGoResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mine_userName, "field 'textMineUserName' and method 'onViewClicked'");
    target.textMineUserName = Utils.castView(view, R.id.text_mine_userName, "field 'textMineUserName'", TextView.class);
    textMineUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mine_login, "field 'textMineLogin' and method 'onViewClicked'");
    target.textMineLogin = Utils.castView(view, R.id.text_mine_login, "field 'textMineLogin'", TextView.class);
    textMineLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mine_register, "field 'textMineRegister' and method 'onViewClicked'");
    target.textMineRegister = Utils.castView(view, R.id.text_mine_register, "field 'textMineRegister'", TextView.class);
    textMineRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which does the lookup and the
    // type check in one call and keeps no holder reference, because there is no listener to remove
    // later.
    target.llMineLevel = Utils.findRequiredViewAsType(source, R.id.ll_mine_level, "field 'llMineLevel'", LinearLayout.class);
    target.textMineGrowth = Utils.findRequiredViewAsType(source, R.id.text_mine_growth, "field 'textMineGrowth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_mine_coupon, "field 'textMineCoupon' and method 'onViewClicked'");
    target.textMineCoupon = Utils.castView(view, R.id.text_mine_coupon, "field 'textMineCoupon'", TextView.class);
    textMineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mine_shopCar, "field 'textMineShopCar' and method 'onViewClicked'");
    target.textMineShopCar = Utils.castView(view, R.id.text_mine_shopCar, "field 'textMineShopCar'", TextView.class);
    textMineShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mine_bankcard, "field 'textMineBankcard' and method 'onViewClicked'");
    target.textMineBankcard = Utils.castView(view, R.id.text_mine_bankcard, "field 'textMineBankcard'", TextView.class);
    textMineBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMineCenterFunction = Utils.findRequiredViewAsType(source, R.id.ll_mine_center_function, "field 'llMineCenterFunction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_order, "field 'rlMineOrder' and method 'onViewClicked'");
    target.rlMineOrder = Utils.castView(view, R.id.rl_mine_order, "field 'rlMineOrder'", RelativeLayout.class);
    rlMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_collect, "field 'rlMineCollect' and method 'onViewClicked'");
    target.rlMineCollect = Utils.castView(view, R.id.rl_mine_collect, "field 'rlMineCollect'", RelativeLayout.class);
    rlMineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_evaluate, "field 'rlMineEvaluate' and method 'onViewClicked'");
    target.rlMineEvaluate = Utils.castView(view, R.id.rl_mine_evaluate, "field 'rlMineEvaluate'", RelativeLayout.class);
    rlMineEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_set, "field 'rlMineSet' and method 'onViewClicked'");
    target.rlMineSet = Utils.castView(view, R.id.rl_mine_set, "field 'rlMineSet'", RelativeLayout.class);
    rlMineSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_contract, "field 'rlMineContract' and method 'onViewClicked'");
    target.rlMineContract = Utils.castView(view, R.id.rl_mine_contract, "field 'rlMineContract'", RelativeLayout.class);
    rlMineContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_receipt, "field 'rlMineReceipt' and method 'onViewClicked'");
    target.rlMineReceipt = Utils.castView(view, R.id.rl_mine_receipt, "field 'rlMineReceipt'", RelativeLayout.class);
    rlMineReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_openVip, "field 'imgMineOpenVip' and method 'onViewClicked'");
    target.imgMineOpenVip = Utils.castView(view, R.id.img_mine_openVip, "field 'imgMineOpenVip'", ImageView.class);
    imgMineOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and the refresh layout are bound only for the fragment's own use; this
    // object attaches no listener to them.
    target.svMineCenter = Utils.findRequiredViewAsType(source, R.id.sv_mine_center, "field 'svMineCenter'", ScrollView.class);
    target.bgaMine = Utils.findRequiredViewAsType(source, R.id.bga_mine, "field 'bgaMine'", BGARefreshLayout.class);
    // Only a click method is bound here, so the description names no field and the fragment gets
    // no reference to this view.
    view = Utils.findRequiredView(source, R.id.rl_mine_refund, "method 'onViewClicked'");
    rlMineRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_ambassador, "method 'onViewClicked'");
    rlMineAmbassadorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works only once; a subclass that overrides it must call super, as the CallSuper annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing this.target lets the rest of the method reach the
    // fragment while the instance is already marked as unbound.
    PersonZhiFragment target = this.target;
    // A second call finds target null and throws instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree.
    target.imgMineMsg = null;
    target.imgMineHead = null;
    target.textMineGoResource = null;
    target.textMineUserName = null;
    target.textMineLogin = null;
    target.textMineRegister = null;
    target.llMineLevel = null;
    target.textMineGrowth = null;
    target.textMineCoupon = null;
    target.textMineShopCar = null;
    target.textMineBankcard = null;
    target.llMineCenterFunction = null;
    target.rlMineOrder = null;
    target.rlMineCollect = null;
    target.rlMineEvaluate = null;
    target.rlMineSet = null;
    target.rlMineContract = null;
    target.rlMineReceipt = null;
    target.imgMineOpenVip = null;
    target.svMineCenter = null;
    target.bgaMine = null;

    // Each anonymous listener captures the fragment, so removing the listeners breaks the link
    // from these views back to it. Every holder was set by the constructor, so none is null here.
    imgMineMsgView.setOnClickListener(null);
    imgMineMsgView = null;
    imgMineHeadView.setOnClickListener(null);
    imgMineHeadView = null;
    textMineGoResourceView.setOnClickListener(null);
    textMineGoResourceView = null;
    textMineUserNameView.setOnClickListener(null);
    textMineUserNameView = null;
    textMineLoginView.setOnClickListener(null);
    textMineLoginView = null;
    textMineRegisterView.setOnClickListener(null);
    textMineRegisterView = null;
    textMineCouponView.setOnClickListener(null);
    textMineCouponView = null;
    textMineShopCarView.setOnClickListener(null);
    textMineShopCarView = null;
    textMineBankcardView.setOnClickListener(null);
    textMineBankcardView = null;
    rlMineOrderView.setOnClickListener(null);
    rlMineOrderView = null;
    rlMineCollectView.setOnClickListener(null);
    rlMineCollectView = null;
    rlMineEvaluateView.setOnClickListener(null);
    rlMineEvaluateView = null;
    rlMineSetView.setOnClickListener(null);
    rlMineSetView = null;
    rlMineContractView.setOnClickListener(null);
    rlMineContractView = null;
    rlMineReceiptView.setOnClickListener(null);
    rlMineReceiptView = null;
    imgMineOpenVipView.setOnClickListener(null);
    imgMineOpenVipView = null;
    // The last two holders have no fragment field, so this is the only cleanup those two views
    // get.
    rlMineRefundView.setOnClickListener(null);
    rlMineRefundView = null;
    rlMineAmbassadorView.setOnClickListener(null);
    rlMineAmbassadorView = null;
  }
}
