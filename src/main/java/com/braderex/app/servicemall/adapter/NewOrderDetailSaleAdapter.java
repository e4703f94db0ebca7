/*
 * Binds the goods lines of one order-detail response into list rows. Each row shows a picture,
 * name, price, quantity, gift tags, specification tags, a service-state label and at most one
 * action button. setList takes the whole order data: it keeps that data for the order-level status
 * and member id, and copies the goods list from CommonUtiles.getData into the adapter's own list.
 * getView picks the button from the order status together with the item's own status and trade
 * type. A tap on the button either opens a TipsDialog, hands the row position to the
 * OnApplyClickListener given at construction, or starts ReplyEvaluateActivity with the id from
 * setOrderId.
 */
package com.braderex.app.servicemall.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.servicemall.act.ReplyEvaluateActivity;
import com.braderex.app.servicemall.bean.NewOrderDetailBean;
import com.braderex.app.servicemall.utils.CommonUtiles;
import com.braderex.app.servicemall.view.TipsDialog;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:服务商商品信息adapter
 */
public class NewOrderDetailSaleAdapter extends BaseAdapter {

    /**
     * The list the adapter renders. setList empties and refills it in place instead of replacing
     * it, so a reference taken through getDatas stays current.
     */
    private List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean> mDatas;
    private Context context;
    private OnApplyClickListener callBack;

    /**
     * Order id passed to ReplyEvaluateActivity. It stays null unless setOrderId is called before
     * an evaluate button is tapped.
     */
    private String orderId;

    /**
     * Order data kept from the last setList call. getView reads its status and member id on every
     * row, so it must be non-null whenever the list is non-empty; before the first setList the
     * count is 0 and getView is not reached.
     */
    private NewOrderDetailBean.DataBean dataBean;

    public NewOrderDetailSaleAdapter(Context context, OnApplyClickListener onApplyOrderClickListener) {
        this.context = context;
        this.callBack = onApplyOrderClickListener;
        mDatas = new ArrayList<>();

    }

    /**
     * Returns the adapter's own list rather than a copy, so a position passed to
     * OnApplyClickListener indexes straight into it.
     */
    public List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces all rows with the goods list that CommonUtiles.getData extracts from dataBean. A
     * null result leaves the adapter empty, but dataBean is still stored.
     */
    public void setList(NewOrderDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
        List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean> list = CommonUtiles.getData(dataBean);
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;

    }

    @Override
    public int getCount() {
        return mDatas.size();
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.layout_new_order_detail, null);
            viewHolder.iv_product_icon = (ImageView) convertView.findViewById(R.id.iv_product_icon);
            viewHolder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
            viewHolder.tv_product_price = (TextView) convertView.findViewById(R.id.tv_product_price);
            viewHolder.tv_original_cost = (TextView) convertView.findViewById(R.id.tv_original_cost);
            viewHolder.tv_order_num = (TextView) convertView.findViewById(R.id.tv_order_num);
            viewHolder.tv_service_type = (TextView) convertView.findViewById(R.id.tv_service_type);
            viewHolder.tv_buy_service = (TextView) convertView.findViewById(R.id.tv_buy_service);
            viewHolder.tv_submit = (TextView) convertView.findViewById(R.id.tv_submit);
            viewHolder.tv_sure_service = (TextView) convertView.findViewById(R.id.tv_sure_service);
            viewHolder.tv_evaluate = (TextView) convertView.findViewById(R.id.tv_evaluate);
            viewHolder.ll_add_item = (LinearLayout) convertView.findViewById(R.id.ll_giveaway);
            viewHolder.tv_add_tag = (LinearLayout) convertView.findViewById(R.id.tv_add);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row can still show another item's buttons and tags, so all four buttons
            // are hidden and both tag containers emptied before binding. A freshly inflated row
            // starts from the layout's own state.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.tv_submit.setVisibility(View.GONE);
            viewHolder.tv_evaluate.setVisibility(View.GONE);
            viewHolder.tv_buy_service.setVisibility(View.GONE);
            viewHolder.tv_sure_service.setVisibility(View.GONE);
            viewHolder.tv_add_tag.removeAllViews();
            viewHolder.ll_add_item.removeAllViews();
        }
        final NewOrderDetailBean.DataBean.OrderDetailGoodsListBean model = mDatas.get(position);
        // A null or empty picture URL falls back to the bundled placeholder, so a recycled row
        // never keeps the previous item's image.
        if (!TextUtils.isEmpty(model.getGoodsPic())) {
            ImageUtil.loadPicByIv(context, model.getGoodsPic(), viewHolder.iv_product_icon);
        } else {
            viewHolder.iv_product_icon.setImageResource(R.drawable.zhanwei100);
        }


        if (!TextUtils.isEmpty(model.getGoodsName())) {
            viewHolder.tv_product_name.setText(model.getGoodsName());
        } else {
            viewHolder.tv_product_name.setText("");
        }
        // When a discounted price exists it goes in the main price field, and the goods price
        // moves to the struck-through original-cost field. When both discounted prices are
        // present, the member price is shown because it is written last.
        if (model.getExtInfo() != null && (model.getExtInfo().getActivityPrice() != null || model.getExtInfo().getMemberPrice() != null)) {
            if (model.getExtInfo().getActivityPrice() != null) {
                viewHolder.tv_product_price.setText("¥" + model.getExtInfo().getActivityPrice());
            }
            if (model.getExtInfo().getMemberPrice() != null) {
                viewHolder.tv_product_price.setText("¥" + model.getExtInfo().getMemberPrice());
            }
            //原价
            viewHolder.tv_original_cost.setVisibility(View.VISIBLE);
            viewHolder.tv_original_cost.setText("¥" + model.getGoodsPrice());
        } else {
            viewHolder.tv_original_cost.setVisibility(View.GONE);
            viewHolder.tv_product_price.setText("¥" + model.getGoodsPrice());
        }


        viewHolder.tv_order_num.setText("x" + model.getCount());

        // setFlags replaces every paint flag instead of adding to them, leaving only
        // strike-through and anti-aliasing. It runs on every bind, including when the field is
        // hidden.
        viewHolder.tv_original_cost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中划线
        //赠品
        List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean.TagListBean> tagList = model.getTagList();
        // Each gift tag becomes an outlined label whose colour comes from CommonUtiles.getTagType
        // for that tag's name.
        if (tagList != null && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                viewHolder.ll_add_item.addView(addText(tagList.get(i).getName(), CommonUtiles.getTagType(tagList.get(i).getName(), context)));
            }
        }
        //规格
        List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean.PropertyList> propertyList = model.getPropertyList();
        // Specification entries render as plain text "name：value"; for example, name "size" and
        // value "L" give "size：L". Passing -1 tells addText to skip the outline.
        if (propertyList != null && propertyList.size() > 0) {
            for (int i = 0; i < propertyList.size(); i++) {
                viewHolder.tv_add_tag.addView(addText(propertyList.get(i).getName() + "：" + propertyList.get(i).getValue(), -1));
            }
        }

        viewHolder.tv_service_type.setText(CommonUtiles.getShoppingType(model.getStatus(), context));

        // Order status 3 with item status "2" shows the submit-service button, but only for trade
        // types 3, 4, 5, 9, 10 or 13. Item "8" shows apply-check, and item "6" shows the
        // evaluation button only when isCommented is 1. Order status 4 allows only that last case;
        // item "4" and every other combination show nothing.
        if (dataBean.getStatusDto().getStatus() == 3) {
            if ("2".equals(model.getStatus())) {
                if (model.getTradeType() == 4 || model.getTradeType() == 3 || model.getTradeType() == 5 || model.getTradeType() == 10 || model.getTradeType() == 9 || model.getTradeType() == 13) {
                    viewHolder.tv_buy_service.setVisibility(View.VISIBLE);
                    viewHolder.tv_buy_service.setText(context.getString(R.string.submit_service));
                }

            } else if ("8".equals(model.getStatus())) {
                viewHolder.tv_submit.setVisibility(View.VISIBLE);
                viewHolder.tv_submit.setText(context.getString(R.string.apply_check));

            } else if ("4".equals(model.getStatus())) {

            } else if ("6".equals(model.getStatus())) {
                if (model.getIsCommented() == 1) {
                    viewHolder.tv_evaluate.setText(context.getString(R.string.myevaluation_reply));
                    viewHolder.tv_evaluate.setVisibility(View.VISIBLE);
                }
            }
        } else if (dataBean.getStatusDto().getStatus() == 4) {
            if ("6".equals(model.getStatus())) {
                if (model.getIsCommented() == 1) {
                    viewHolder.tv_evaluate.setText(context.getString(R.string.myevaluation_reply));
                    viewHolder.tv_evaluate.setVisibility(View.VISIBLE);
                }

            }
        }

        // Listeners are reassigned on every bind, replacing those of the recycled row, so each one
        // captures this row's position and model. Each handler first passes the clicked view and
        // its own class and method descriptors to MobileDispatcher.monitorListener.
        viewHolder.tv_buy_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //提交购买资料
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailSaleAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                showDialog(context);
            }
        });
        viewHolder.tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//申请审核
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailSaleAdapter$2", "onClick", "onClick(Landroid/view/View;)V");
                // The position indexes into getDatas() and stays valid until the next setList.
                callBack.clickApplyOrder(position);
            }
        });
        viewHolder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //我的评价
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailSaleAdapter$3", "onClick", "onClick(Landroid/view/View;)V");
                // Casts context to Activity, so the adapter must be built with an Activity
                // wherever this button can appear. The numeric ids become strings by concatenation
                // with "".
                ReplyEvaluateActivity.startReplyEvaluateActivity((Activity) context, orderId, model.getGoodsInstId() + "", dataBean.getStatusDto().getMemberId() + "");

            }
        });

        return convertView;
    }

    /**
     * 提交弹窗
     *
     * @param context
     */
    private void showDialog(Context context) {
        TipsDialog dialog = new TipsDialog(context);
        dialog.show();
    }

    class ViewHolder {
        ImageView iv_product_icon;
        TextView tv_product_name;
        TextView tv_product_price;
        TextView tv_original_cost;
        TextView tv_order_num;
        TextView tv_service_type;
        TextView tv_buy_service;
        TextView tv_submit;
        TextView tv_sure_service;
        TextView tv_evaluate;
        LinearLayout ll_add_item;
        LinearLayout tv_add_tag;
    }

    /**
     * Starts cls from mContext with the bundle's entries copied in as extras; the overload below
     * starts it with no extras.
     */
    public void gotoActivity(Context mContext, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public void gotoActivity(Context mContext, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }

    /**
     * Inflates one tag label from tv_text_item. A color of -1 means plain text in new_text_bg. Any
     * other value is read as a colour resource id and used for both the text and a 1-pixel
     * outline, with a 5-pixel right margin to space neighbouring tags.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private TextView addText(String text, int color) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvSort = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_text_item, null);

        if (color != -1) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, context.getResources().getColor(color));
            tvSort.setTextColor(context.getResources().getColor(color));
            tvSort.setBackgroundDrawable(gradientDrawable);
            layoutParams.setMargins(0, 0, 5, 0);
        } else {
            tvSort.setTextColor(context.getResources().getColor(R.color.new_text_bg));
        }
        tvSort.setText(text);
        tvSort.setLayoutParams(layoutParams);
        return tvSort;
    }

    /**
     * Told the row position when that row's apply-check button is tapped.
     */
    public interface OnApplyClickListener {

        void clickApplyOrder(int position);

    }
}
