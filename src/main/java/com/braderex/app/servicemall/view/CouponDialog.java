/*
 * A bottom-sheet dialog that lists checkout coupons and returns the one the user picks. Tapping a
 * row stores that coupon's id and bean in selectMap, marks the bean selected and rebuilds the
 * adapter so every row is redrawn. getView then checks only the row whose id matches the stored
 * one. Confirm passes the stored bean to SwitchCouponListener, and both buttons dismiss the
 * dialog.
 */
package com.braderex.app.servicemall.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.servicemall.bean.MallConfirmOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener {

    private TextView tvCancel;
    private TextView tvSure;
    private Context mContext;
    private ListView listView;
    private CouponAdapter couponAdapter;
    private List<MallConfirmOrderBean.DataBean.CheckoutCouponsBean> mCouponList;
    /**
     * Empty until the first row tap, then holds the keys "couponId" (the coupon id) and "coupon"
     * (the bean); each tap overwrites both.
     */
    private HashMap<String, Object> selectMap = new HashMap<String, Object>();
    private SwitchCouponListener switchCouponListener;

    public CouponDialog(Context context, List<MallConfirmOrderBean.DataBean.CheckoutCouponsBean> checkoutCoupons) {
        super(context, R.style.bottom_dialog_style);
        setContentView(R.layout.dialog_coupon);
        this.mContext = context;
        this.mCouponList = checkoutCoupons;
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        couponAdapter = new CouponAdapter();
        listView.setAdapter(couponAdapter);
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.lv_order_coupon);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Object> monitorArgs = new ArrayList<Object>();
                monitorArgs.add(adapterView);
                monitorArgs.add(view);
                monitorArgs.add(Integer.valueOf(i));
                monitorArgs.add(Long.valueOf(l));
                MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/CouponDialog$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                selectMap.put("couponId", mCouponList.get(i).getCouponId());
                selectMap.put("coupon", mCouponList.get(i));
                // Earlier tapped beans keep their selected flag, but once selectMap is filled
                // getView overrides the flag with the id comparison, so only the latest tap shows
                // as checked.
                mCouponList.get(i).setSelected(true);
                // A new adapter replaces the old one so that all visible rows are rebound with the
                // new selection.
                couponAdapter = new CouponAdapter();
                listView.setAdapter(couponAdapter);
            }
        });
    }

    @Override
    public void onClick(View view) {
        List<Object> monitorArgs = new ArrayList<Object>();
        monitorArgs.add(view);
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/CouponDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // If no row was tapped, selectMap has no "coupon" entry, so the listener receives
                // null.
                switchCouponListener.switchCoupon((MallConfirmOrderBean.DataBean.CheckoutCouponsBean) selectMap.get("coupon"));
                dismiss();
                break;
        }
    }

    public void setSwitchCouponListener(SwitchCouponListener switchCouponListener) {
        this.switchCouponListener = switchCouponListener;
    }

    public interface SwitchCouponListener {
        void switchCoupon(MallConfirmOrderBean.DataBean.CheckoutCouponsBean checkoutCouponsBean);
    }

    /**
     * Binds coupon beans straight from mCouponList, so the list must not change size while the
     * dialog is shown.
     */
    private class CouponAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mCouponList.size();
        }

        @Override
        public MallConfirmOrderBean.DataBean.CheckoutCouponsBean getItem(int position) {
            return mCouponList.get(position);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so the id passed to onItemClick is always 0 and the handler
            // relies on the position instead.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CouponHolder couponHolder;
            // A recycled row already carries its holder in its tag, which saves repeating the view
            // lookups.
            if (view != null) {
                couponHolder = (CouponHolder) view.getTag();
            } else {
                couponHolder = new CouponHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.confirm_order_coupon_item, null);
                couponHolder.tvFaceValue = (TextView) view.findViewById(R.id.tv_face_value);
                couponHolder.tvOverMoney = (TextView) view.findViewById(R.id.tv_over_money);
                couponHolder.tvCouponUseType = (TextView) view.findViewById(R.id.tv_coupon_use_type);
                couponHolder.cbCoupon = (CheckBox) view.findViewById(R.id.cb_coupon);
                view.setTag(couponHolder);
            }
            couponHolder.tvFaceValue.setText(getItem(i).getCouponValue() + "");
            // A threshold of 0 shows "usable at any amount"; otherwise the text reads "usable
            // from" followed by the threshold, for example 100.
            if (getItem(i).getOverMoney() == 0) {
                couponHolder.tvOverMoney.setText("满任意金额可用");
            } else {
                couponHolder.tvOverMoney.setText("满" + getItem(i).getOverMoney() + "可用");
            }
            // Use types 0, 1 and 2 map to whole platform, self-operated goods and third-party
            // merchants. Any other value leaves a recycled row's earlier text in place.
            if (getItem(i).getCouponUseType() == 0) {
                couponHolder.tvCouponUseType.setText("全平台");
            } else if (getItem(i).getCouponUseType() == 1) {
                couponHolder.tvCouponUseType.setText("自营商品");
            } else if (getItem(i).getCouponUseType() == 2) {
                couponHolder.tvCouponUseType.setText("第三方商家");
            }

            couponHolder.cbCoupon.setChecked(getItem(i).isSelected());
            // Once a tap has happened, the stored id decides the check state and the bean flag set
            // just above is overwritten. The cast unboxes the stored Integer.
            if (!selectMap.isEmpty()) {
                if ((int) selectMap.get("couponId") == getItem(i).getCouponId()) {
                    couponHolder.cbCoupon.setChecked(true);
                } else {
                    couponHolder.cbCoupon.setChecked(false);
                }
            }
            return view;
        }
    }

    private class CouponHolder {
        TextView tvFaceValue;
        TextView tvOverMoney;
        TextView tvCouponUseType;
        CheckBox cbCoupon;
    }
}
