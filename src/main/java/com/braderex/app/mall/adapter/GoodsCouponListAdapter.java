/*
 * Binds coupon rows for a goods detail page through the shared quick-adapter base, using a fixed
 * item layout.
 */
package com.braderex.app.mall.adapter;

import android.support.annotation.Nullable;

import com.braderex.app.lib.common.module.mall.bean.GoodsCouponListBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.app.mall.R;

import java.util.List;

public class GoodsCouponListAdapter extends BaseQuickAdapter<GoodsCouponListBean, BaseViewHolder> {

    public GoodsCouponListAdapter(@Nullable List<GoodsCouponListBean> data) {
        super(R.layout.mall_goods_detail_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsCouponListBean goodsCouponListBean, int i) {
        // Numbers are concatenated to "" so they are set as text.
        viewHolder.setText(R.id.tv_coupon_value, "" + goodsCouponListBean.getCpValue());
        viewHolder.setText(R.id.tv_coupon_over_money, "" + goodsCouponListBean.getOverMoney());
        // Expiry type 0 shows a fixed start-to-end date range. Any other type shows a period
        // counted from claiming, e.g. 7 effective days gives "领券7天内有效".
        if (goodsCouponListBean.getExpiryType() == 0) {

            viewHolder.setText(R.id.tv_coupon_effective_days, "有效期" + SimpleDateTime.formatDate(goodsCouponListBean.getCpStartTime()) + "至" + SimpleDateTime.formatDate(goodsCouponListBean.getCpEndTime()));
        } else {
            viewHolder.setText(R.id.tv_coupon_effective_days, "领券" + goodsCouponListBean.getEffectiveDays() + "天内有效");
        }
    }
}
