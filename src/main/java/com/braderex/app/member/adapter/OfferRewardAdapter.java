/*
 * Fills each offer reward list row from an OfferRewardBean, showing its title, requester name,
 * grade, price, view count and creation date.
 */
package com.braderex.app.member.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.model.OfferRewardBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class OfferRewardAdapter extends CommonAdapter<OfferRewardBean> {
    public OfferRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member_offrew_item;
    }

    @Override
    public void convert(ViewHolder holder, OfferRewardBean model, int position) {
        // The grade is shown with an "LV." prefix, for example 3 becomes "LV.3". Appending an
        // empty string turns the count into text. The price and date are passed through as the
        // bean returns them.
        holder.setText(R.id.tv_offerreward_title, model.getTitle())
                .setText(R.id.tv_offerreward_job, model.getNeedUserName())
                .setText(R.id.tv_offerreward_grade, "LV." + model.getGrade())
                .setText(R.id.tv_offerreward_price, model.getPrice())
                .setText(R.id.tv_reward_scan, model.getCount() + "")
                .setText(R.id.tv_reward_time, model.getCreateDate());
    }
}
