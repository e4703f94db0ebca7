/*
 * Shows a dialog where the user picks a goods specification and then adds it to the cart or buys
 * it now. The spec picker view and both actions come from the IServiceTradeHelper passed in, and
 * the view tree is built once in the constructor. The add-cart and buy-now buttons ask the helper
 * whether a valid spec is chosen. If so, they call the matching helper action and dismiss;
 * otherwise they show a toast and keep the dialog open. Callers refresh the name and price text
 * through updateGoodsInfo.
 */
package com.braderex.app.map.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.map.helper.IServiceTradeHelper;
import com.braderex.app.serviceshop.bean.GoodsDetailBean;
import com.braderex.app.shopcart.act.OrderConfirmActivity;
import com.braderex.app.shopcart.helper.AddCartHelper;
import com.braderex.app.shopcart.model.ShoppingModel;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

public class TrademarkAttributeDialog extends Dialog implements View.OnClickListener {


    private GoodsDetailBean.DataBean goodsInfo;
    private View rootView;

    private TextView tvGoodsPrice;
    private TextView tvGoodsName;

    private LinearLayout llSpecBlock;
    private TextView tvAddCart;
    private TextView tvBuyNow;

    private Context mContext;
    private LayoutInflater mInflater;

    private IServiceTradeHelper helper;

    private String goodsId;
    private String type;

    public TrademarkAttributeDialog(Context context, IServiceTradeHelper helper) {
        // Leaves goodsInfo null and goodsId and type empty, so buyNow and addShopcart have no
        // goods to work with when the dialog is built this way.
        this(context, helper, null, "", "");
    }


    public TrademarkAttributeDialog(Context context, IServiceTradeHelper helper, GoodsDetailBean.DataBean goodsInfo, String goodsId, String type) {
        this(context, helper, goodsInfo, goodsId, type, 0);
    }

    public TrademarkAttributeDialog(Context context, IServiceTradeHelper helper, GoodsDetailBean.DataBean goodsInfo, String goodsId, String type, int themeResId) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.helper = helper;
        this.goodsInfo = goodsInfo;
        this.goodsId = goodsId;
        this.type = type;

        // Runs during construction, so helper must already be non-null and able to supply its spec
        // view.
        initView();
    }

    private void initView() {
        rootView = mInflater.inflate(R.layout.dialog_trademark_attribute, null);
        tvGoodsPrice = (TextView) rootView.findViewById(R.id.tv_trademark_attribute_price);
        tvGoodsName = (TextView) rootView.findViewById(R.id.tv_trademark_attribute_info);
        rootView.findViewById(R.id.iv_trademark_attribute_close).setOnClickListener(this);

        llSpecBlock = (LinearLayout) rootView.findViewById(R.id.ll_layout_spec);
        tvAddCart = (TextView) rootView.findViewById(R.id.tv_trademark_attribute_add_cart);
        tvBuyNow = (TextView) rootView.findViewById(R.id.tv_trademark_attribute_buy_now);

        tvAddCart.setOnClickListener(this);
        tvBuyNow.setOnClickListener(this);

        // An Android view may have only one parent, so the view returned here must not already be
        // attached elsewhere, or addView throws.
        llSpecBlock.addView(helper.getSpecView(true));

        setContentView(rootView);
    }

    public void updateGoodsInfo(String name, String price) {
        tvGoodsName.setText(name);
        tvGoodsPrice.setText(price);
    }

    public void showDialog() {
        // Skips show() when the dialog is already visible, so repeated calls do not re-show the
        // window.
        if (!isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        dismiss();
    }

    @Override
    public void onClick(final View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/view/TrademarkAttributeDialog", "onClick", "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.iv_trademark_attribute_close:
                hideDialog();
                break;
            case R.id.tv_trademark_attribute_add_cart:
                // Nothing is added until the helper reports a complete spec choice; the toast text
                // asks the user to choose a specification.
                if (helper.isSubmit()) {
                    helper.addShopCart();
                    hideDialog();
                } else {
                    T.showShort(getContext(), "请选择规格");
                }
                break;
            case R.id.tv_trademark_attribute_buy_now:
                if (helper.isSubmit()) {
                    helper.nowBuyShop();
                    hideDialog();
                } else {
                    T.showShort(getContext(), "请选择规格");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 立即购买需要登录的情况
     */
    private void buyNow() {
        // Opens login if the user is logged out; otherwise starts OrderConfirmActivity for one
        // unit of goodsId. The else branch reads goodsInfo, so it needs the full constructor with
        // non-null goods data, and mContext must be a BaseActivity for the login branch cast.
        UserInfo userInfo = UserInfo.getUserInfo(mContext);
        if (userInfo.getLogin() == false) {
            ((BaseActivity) mContext).gotoActivity(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putInt("accountingType", 2);
            bundle.putInt("goodsQuantity", 1);
            bundle.putString("goodsId", goodsId);
            ShoppingModel.DataBean.CartBean mData = new ShoppingModel.DataBean.CartBean();
            mData.setGoodName(goodsInfo.getProductName());
            mData.setGoodsQuantity(1);
            // Uses the first image as the cover, so the image list must hold at least one entry.
            mData.setCover(goodsInfo.getImageUrls().get(0));
            mData.setGoodPrice(goodsInfo.getPrice());
            bundle.putSerializable("goodsInfo", mData);
            Intent intent = new Intent(mContext, OrderConfirmActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * 添加购物车
     */
    private void addShopcart() {
        // Sends one unit of goodsId with the stored type through the shared AddCartHelper. The
        // reply counts as success only when the message equals the literal request-succeeded text,
        // which then shows a fixed success toast; any other message is shown as is.
        getAddCartCallBack()
                .setGoodsId(goodsId)
                .setGoodsNum(1)
                .setType(type)
                .excute(new AddCartHelper.AddCartCallBack() {
                    @Override
                    public void onFinish(int code, String message, String cartId) {
                        if (message.equals("请求成功")) {
                            T.showShort(mContext, "添加购物车成功");
                        } else {
                            T.showShort(mContext, message);
                        }
                    }
                });
    }


    private AddCartHelper mAddCartCallBack;

    /**
     * Created lazily on first use and reused for later requests.
     */
    private AddCartHelper getAddCartCallBack() {
        if (mAddCartCallBack == null) {
            mAddCartCallBack = new AddCartHelper(mContext);
        }
        return mAddCartCallBack;
    }
}
