/*
 * Renders coupons in a list with their discount amount, expiry date, usage scope and a check box.
 * The check box shows the model's isCheck value, and a tap reports the row index with that stored
 * value to the CheckCallBack given to the constructor, which is responsible for changing
 * selection.
 */
package com.braderex.app.shopcart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.shopcart.model.CouponModel;
import com.braderex.app.utils.FormatUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends CommonAdapter<CouponModel.DataBean> {
    private CheckCallBack callBack = null;

    public CouponAdapter(Context context, CheckCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_coupon_item;
    }

    @Override
    public void convert(ViewHolder holder, final CouponModel.DataBean model, final int position) {
        // Appending "" turns the amount into text whatever its numeric type.
        holder.setText(R.id.order_coupon_price, model.getDiscountAmount() + "");
        holder.setText(R.id.order_coupon_data, FormatUtil.setCreatTime3(Long.valueOf(model.getPastDate())));
        // An empty type string is shown as "不限制".
        holder.setText(R.id.order_coupon_use_rang,model.getType().equals("")?"不限制":model.getType());
        final CheckBox couponCB = (CheckBox) holder.getView(R.id.order_coupon_cb);
        couponCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view, together with this listener's class name, method name and
                // signature, is passed to MobileDispatcher.monitorListener before the callback
                // runs.
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/adapter/CouponAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // isCheck is the value before the tap, so the callback decides the new state and
                // the row shows it only after being bound again.
                callBack.checkPosition(position, model.isCheck());
            }
        });
        // Always set from the model, because reused rows would otherwise keep another coupon's
        // state or the one the tap toggled.
        if (model.isCheck()) {
            couponCB.setChecked(true);
        } else {
            couponCB.setChecked(false);
        }
    }

    public interface CheckCallBack {
        void checkPosition(int position,boolean isCheck);
    }
}
