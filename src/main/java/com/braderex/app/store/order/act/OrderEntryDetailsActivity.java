/*
 * Shows the details of a single service entry within an order. init() reads the serialized
 * OrderDetailsModel, a position into its service log, and the order status and payment texts from
 * the intent. It then fills the goods card, prices, progress, creation time and contract subject
 * fields. Clicks lead to EvaluateActivity with the entry's fields, to the shop cart, or to a
 * refund notice popup; the popup's text and picture come from the refund API, and its confirm
 * button opens ApplyRefundActivity. The popup is built once and reused, and the window is dimmed
 * while it shows.
 */
package com.braderex.app.store.order.act;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mall.activity.ShopCartActivity;
import com.braderex.app.store.order.model.MyOrderModel;
import com.braderex.app.store.order.model.OrderDetailsModel;
import com.braderex.app.store.order.model.RefundNoticeModel;
import com.braderex.app.utils.FormatUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  订单项详情页面
 */

public class OrderEntryDetailsActivity extends BaseActivity {

    @BindView(R.id.order_entry_details_service_num)
    TextView orderEntryDetailsServiceNum;
    @BindView(R.id.order_entry_details_statue)
    TextView orderEntryDetailsStatue;
    @BindView(R.id.order_entry_details_progress)
    TextView orderEntryDetailsProgress;
    @BindView(R.id.order_entry_details_time)
    TextView orderEntryDetailsTime;
    @BindView(R.id.order_entry_details_goods_prices)
    TextView orderEntryDetailsGoodsPrices;
    @BindView(R.id.order_entry_details_other_prices)
    TextView orderEntryDetailsOtherPrices;
    @BindView(R.id.order_entry_details_order_prices)
    TextView orderEntryDetailsOrderPrices;
    @BindView(R.id.order_entry_details_pay_info_tv)
    TextView orderEntryDetailsPayInfoTv;
    @BindView(R.id.order_entry_details_contract_type_tv)
    TextView orderEntryDetailsContractTypeTv;
    @BindView(R.id.order_entry_details_main_info_tv)
    TextView orderEntryDetailsMainInfoTv;
    @BindView(R.id.order_entry_details_business_license_tv)
    TextView orderEntryDetailsBusinessLicenseTv;
    @BindView(R.id.order_entry_details_registered_address_tv)
    TextView orderEntryDetailsRegisteredAddressTv;
    @BindView(R.id.order_entry_details_refund)
    Button orderEntryDetailsRefund;
    @BindView(R.id.order_entry_details_contract)
    Button orderEntryDetailsContract;
    @BindView(R.id.order_entry_details_order_statue)
    TextView orderEntryDetailsOrderStatue;
    @BindView(R.id.order_entry_details_shop_name_tv)
    TextView orderEntryDetailsShopNameTv;

    /**
     * Built lazily on the first refund click; the popup child views below stay null until then.
     */
    private PopupWindow noticeWindow;

    private TextView noticeSureTV;
    private ImageView closeNoticeIV;
    private TextView noticeContentTV;
    private ImageView progressIV;

    private String orderID;

    private ImageView orderEntryDetailsGoodsIV;
    private TextView orderEntryDetailsGoodsTitle;
    private TextView orderEntryDetailsGoodsContent;
    private TextView orderEntryDetailsGoodsPrice;
    private TextView orderEntryDetailsGoodsQuantity;

    private String orderStatus;
    private int position;
    private String payMent;

    private OrderDetailsModel.DataBean model;
    private MyOrderModel.DataBean.ServiceLogBean serviceLogBean;

    private static final String refundNoticeUrl = "refundnotice";

    @Override
    protected void init() {
        setNavTitleAndLine("订单项详情");
        setRightIcon(R.mipmap.search_news);

        // The goods card is an included layout, so its children are looked up inside it rather
        // than bound by annotation.
        View goodsView = findViewById(R.id.order_entry_details_include);

        orderEntryDetailsGoodsIV = (ImageView) goodsView.findViewById(R.id.myorder_details_item_iv);
        orderEntryDetailsGoodsTitle = (TextView) goodsView.findViewById(R.id.myorder_details_item_title_tv);
        orderEntryDetailsGoodsContent = (TextView) goodsView.findViewById(R.id.myorder_details_item_content_tv);
        orderEntryDetailsGoodsPrice = (TextView) goodsView.findViewById(R.id.myorder_details_item_price_tv);
        orderEntryDetailsGoodsQuantity = (TextView) goodsView.findViewById(R.id.myorder_details_item_number);

        orderStatus = getIntent().getStringExtra("orderStatus");
        position = getIntent().getIntExtra("position", -1);
        payMent = getIntent().getStringExtra("payment");

        // The intent must carry an OrderDetailsModel under orderModel, because the cast and the
        // getData call rely on it.
        model = ((OrderDetailsModel) getIntent().getSerializableExtra("orderModel")).getData();

        // position must be a valid index into the service log; with the -1 default used for a
        // missing extra, this lookup fails.
        serviceLogBean = model.getServiceLog().get(position);

        orderID = model.getOrderId();

        Log.e("jh", "支付方式--->"+payMent+"//serviceLogBean---->"+serviceLogBean.toString());
        // Glide crops the cover to fill the image view and falls back to the shopcar_test mipmap
        // when loading fails.
        Glide.with(this)
                .load(serviceLogBean.getCover())
                .centerCrop()
                .error(R.mipmap.shopcar_test)
                .into(orderEntryDetailsGoodsIV);

        orderEntryDetailsServiceNum.setText(serviceLogBean.getServiceNo());
        // getStatus turns the numeric goods status into a label; an unknown code gives null, which
        // leaves the view empty.
        orderEntryDetailsStatue.setText(getStatus(serviceLogBean.getGoodsStatus()));

        orderEntryDetailsGoodsTitle.setText(serviceLogBean.getGoodsName());
        orderEntryDetailsGoodsContent.setText(serviceLogBean.getGoodsTypeName());
        orderEntryDetailsGoodsPrice.setText(String.valueOf(serviceLogBean.getGoodsOriginalPrice()));
        orderEntryDetailsGoodsQuantity.setText(String.valueOf(serviceLogBean.getGoodsQuantity()));

        orderEntryDetailsShopNameTv.setText(model.getShopName());
        orderEntryDetailsOrderStatue.setText(orderStatus);
        orderEntryDetailsProgress.setText("当前进度： " + model.getServiceDesc());
        // createTime is passed through Long.valueOf before FormatUtil.setCreatTime formats it for
        // display.
        orderEntryDetailsTime.setText(FormatUtil.setCreatTime(Long.valueOf(model.getCreateTime())));

        // The line total is unit price times quantity, so a price of 100 and a quantity of 3 show
        // ￥ followed by 300. The order total below comes straight from the order amount instead.
        orderEntryDetailsGoodsPrices.setText("￥" + serviceLogBean.getGoodsOriginalPrice() * serviceLogBean.getGoodsQuantity());

        orderEntryDetailsOrderPrices.setText("￥" + model.getOrderAmount());

        orderEntryDetailsPayInfoTv.setText(payMent);
        orderEntryDetailsContractTypeTv.setText("合同类型： " + model.getCompactSubjectType());
        // The subject type appears both as the contract type and in brackets before the subject
        // name, as in 【type】name.
        orderEntryDetailsMainInfoTv.setText("主体信息： 【" + model.getCompactSubjectType() + "】" + model.getSubjectName());
        orderEntryDetailsBusinessLicenseTv.setText("营业执照： " + model.getBusinessLicense());
        orderEntryDetailsRegisteredAddressTv.setText("注册地址： " + model.getRegisteredAddress());

        // 根据订单的 tradeStatus 设置退款和合同按钮的显示
        if (model.getTradeStatus() == 3 || model.getTradeStatus() == 1) {
            orderEntryDetailsRefund.setVisibility(View.GONE);
            orderEntryDetailsContract.setVisibility(View.GONE);
        } else {
            orderEntryDetailsRefund.setVisibility(View.GONE);
            orderEntryDetailsContract.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_entry;
    }

    /**
     * One handler serves all three buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.order_entry_details_contract, R.id.order_entry_details_refund, R.id.shopcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_entry_details_contract:     // 写合同按钮
                // The numeric fields go to EvaluateActivity as strings, along with the order id
                // and the service entry id.
                Bundle bundle = new Bundle();
                bundle.putString("goodsType",serviceLogBean.getGoodsName());
                bundle.putString("itemSelectedCount",String.valueOf(serviceLogBean.getItemSelectedCount()));
                bundle.putString("goodsOriginalPrice",String.valueOf(serviceLogBean.getGoodsOriginalPrice()));
                bundle.putString("goodsQuantity",String.valueOf(serviceLogBean.getGoodsQuantity()));
                bundle.putString("orderid", orderID);
                bundle.putString("id",serviceLogBean.getId());
                gotoActivity(EvaluateActivity.class, bundle);
                break;
            case R.id.order_entry_details_refund:     // 申请退款
                // The notice request starts before the popup is shown, and its callback fills the
                // popup's content views when the response arrives.
                getRefunNoticeData();
                showRefundNotice();
                break;
            case R.id.shopcart:
                gotoActivity(ShopCartActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 退款弹窗
     */
    private void showRefundNotice() {
        // Only the first call inflates the layout, wires the listeners and creates the window;
        // later calls reuse them.
        if (noticeWindow == null) {
            View view = getInflater().inflate(R.layout.layout_refund_notice_view, null);

            closeNoticeIV = (ImageView) view.findViewById(R.id.refund_notice_close_iv);
            noticeSureTV = (TextView) view.findViewById(R.id.refund_notice_sure_tv);
            noticeContentTV = (TextView) view.findViewById(R.id.refund_notice_content_tv);
            progressIV = (ImageView) view.findViewById(R.id.refund_notice_progress_iv);

            closeNoticeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/store/order/act/OrderEntryDetailsActivity$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Dismissing also fires the dismiss listener, which sets full opacity again,
                    // so the window ends undimmed either way.
                    noticeWindow.dismiss();
                    backgroundAlpha(getThis(), 1.0f);
                }
            });

            noticeSureTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/store/order/act/OrderEntryDetailsActivity$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    noticeWindow.dismiss();
                    backgroundAlpha(getThis(), 1.0f);

                    // Only the confirm path goes on to ApplyRefundActivity, passing the service
                    // entry id.
                    Bundle bundle = new Bundle();
                    bundle.putString("id",serviceLogBean.getId());
                    gotoActivity(ApplyRefundActivity.class,bundle);
                }
            });

            noticeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A focusable popup receives key events, so the back key dismisses it.
            noticeWindow.setFocusable(true);
            noticeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Covers dismissals that bypass the two buttons, such as the back key, so the
                    // screen is restored after those too.
                    backgroundAlpha(getThis(), 1.0f);
                }
            });
        }
        // The window is dimmed to half opacity before showing, and the animation style is applied
        // again on each call.
        backgroundAlpha(this, 0.5f);          //0.0-1.0
        noticeWindow.setAnimationStyle(R.style.AnimBottom);
        // Repeated refund taps while the popup is open do not show it a second time.
        if (!noticeWindow.isShowing()) {
            noticeWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the given activity's whole window, where 0.5 dims it and 1.0
        // restores it. FLAG_DIM_BEHIND is added on every call and is not cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 从网络上面获取退款须知数据，再展示
     */
    private void getRefunNoticeData() {
        OkHttpUtil.postByToken(this, "openapi/V1/refundapi/refundnotice").build()
                .execute(new BeanCallback<RefundNoticeModel>(getThis()) {
                    @Override
                    public void onSuccess(RefundNoticeModel response) {
                        RefundNoticeModel refundNoticeModel = response;
                        // The warm prompt text is shown after a fixed prefix.
                        noticeContentTV.setText("温馨提示： " + refundNoticeModel.getData().getWarmPrompt());
                        // Only a non-empty image URL is loaded; otherwise the progress image keeps
                        // whatever it already shows.
                        if (!refundNoticeModel.getData().getImageUrl().equals("")) {
                            ImageUtil.loadPicByIv(getThis(), refundNoticeModel.getData().getImageUrl(), progressIV);
                        }
                    }
                });
    }

    /**
     * Maps a goods status code to its label. Codes 4 and 6 give the same label while 2 and 9
     * differ, and any other code, such as 7, returns null.
     */
    private String getStatus(int status) {
        String entryStatus = null;
        switch (status) {
            case 0:
                entryStatus = "未付款";
                break;
            case 1:
                entryStatus = "已支付";
                break;
            case 2:
                entryStatus = "待财务确认";
                break;
            case 3:
                entryStatus = "已完成";
                break;
            case 4:
                entryStatus = "已取消";
                break;
            case 5:
                entryStatus = "已受理";
                break;
            case 6:
                entryStatus = "已取消";
                break;
            case 9:
                entryStatus = "待财务确认收款";
                break;
            default:
                break;
        }
        return entryStatus;
    }
}
