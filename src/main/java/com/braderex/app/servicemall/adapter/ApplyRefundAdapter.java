/*
 * Binds a list of refundable goods to list rows, reusing each inflated row through a holder stored
 * as its view tag. Every row shows the goods picture, name, pay amount and count, plus a checkbox.
 * The constructor flag sets that checkbox's visibility for the whole list, while its checked state
 * comes from each item. The adapter keeps the caller's list by reference rather than copying it,
 * so it always reads the caller's current contents.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.RefundGoodsListBean;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;

public class ApplyRefundAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<RefundGoodsListBean.DataBean> arrayList;
    /**
     * Unboxed in getView, so a null flag throws there. True shows every row's checkbox, and false
     * removes them from the layout with GONE.
     */
    private Boolean chexkBox;

    public ApplyRefundAdapter(Context context, ArrayList<RefundGoodsListBean.DataBean> arrayList, Boolean chexkBox) {
        this.mContext = context;
        this.arrayList = arrayList;
        this.chexkBox = chexkBox;
    }

    @Override
    public int getCount() {
        // The row count follows the list size at call time, and a null list throws here.
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // A null view means there is no row to recycle, so one is inflated and its child views are
        // looked up once and cached in the tag. Recycled rows skip these lookups.
        if (view == null) {
            viewHold = new ViewHold();
            view = View.inflate(mContext, R.layout.layout_apply_refund, null);

            viewHold.cb_item = (CheckBox) view.findViewById(R.id.cb_item);
            viewHold.iv_product_icon = (ImageView) view.findViewById(R.id.iv_product_icon);
            viewHold.tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            viewHold.tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
            viewHold.tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            viewHold.tv_giveaway = (TextView) view.findViewById(R.id.tv_giveaway);

            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }

        // Position i indexes the shared list directly, so the list must not shrink between
        // getCount and getView.
        RefundGoodsListBean.DataBean servicemeListBean = arrayList.get(i);

        if (chexkBox) {
            viewHold.cb_item.setVisibility(View.VISIBLE);
        } else {
            viewHold.cb_item.setVisibility(View.GONE);
        }

        ImageUtil.loadPicByIv(mContext, servicemeListBean.getGoodsPic(), viewHold.iv_product_icon);
        viewHold.tv_product_name.setText(servicemeListBean.getGoodsName());
        // Prefixes the yuan sign, so a pay amount of 12.5 shows as ¥12.5.
        viewHold.tv_product_price.setText(String.valueOf("\u00A5" + servicemeListBean.getPayAmount()));
        viewHold.tv_order_num.setText("x" + servicemeListBean.getCount());

        // Set on every bind because a recycled row still carries the previous item's checked
        // state.
        viewHold.cb_item.setChecked(servicemeListBean.getCheckBox());

        return view;
    }

    private class ViewHold {
        CheckBox cb_item;
        ImageView iv_product_icon;
        TextView tv_product_name;
        TextView tv_product_price;
        TextView tv_order_num;
        TextView tv_giveaway;
    }
}
