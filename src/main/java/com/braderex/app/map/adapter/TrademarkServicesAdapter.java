/*
 * Shows trademark service rows, each with a pay button. The adapter itself is the click listener
 * for every button, and the button's tag carries its row position. A click with the pay button's
 * id hands that position to goBuy on the context, which must be a TrademarkServicesActivity.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.map.act.TrademarkServicesActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 商标服务
 */
public class TrademarkServicesAdapter extends CommonAdapter<BaseBean> implements View.OnClickListener {
    public TrademarkServicesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_trademark_services_item;
    }

    @Override
    public void convert(ViewHolder holder, BaseBean model, int position) {
        TextView tvPay = (TextView) holder.getView(R.id.tv_trademark_services_item_pay);
        // The position is stored on the view because one listener serves all rows and has no other
        // way to know which row was clicked; rebinding overwrites it for recycled views.
        tvPay.setTag(position);
        tvPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/adapter/TrademarkServicesAdapter", "onClick",
                "onClick(Landroid/view/View;)V");
        // Checks the id so that only the pay button triggers a purchase, even though the listener
        // is shared.
        int id = v.getId();
        if (id == R.id.tv_trademark_services_item_pay) {
            // Assumes the adapter was built with a TrademarkServicesActivity as its context; any
            // other context makes this cast throw ClassCastException.
            int position = (int) v.getTag();
            ((TrademarkServicesActivity)mContext).goBuy(position);
        }
    }
}
