/*
 * Shows a bottom dialog listing checkout coupons as single-choice rows and reports the chosen
 * coupon, or null for none, to a SwitchCouponListener. Selection is kept in each coupon bean's
 * checked flag and in checkedPosition. List clicks update both and refresh the adapter, which
 * draws each checkbox from the bean. The constructor binds views, sets the adapter and then wires
 * listeners, and the wiring step also preselects the first coupon. The checked flags are changed
 * in place on the beans in the list the caller passed.
 */
package com.braderex.app.mall.views;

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

import com.braderex.app.lib.common.module.mall.bean.MallConfirmOrderBean;
import com.braderex.app.mall.R;
import com.braderex.common.basic.AppContext;

import java.util.HashMap;
import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener {

    private List<MallConfirmOrderBean.CheckoutCouponsBean> coupons;

    private ListView couponListView;
    private TextView cancelView;
    private TextView sureView;

    private CouponAdapter couponAdapter;
    /**
     * Read only by getView. When it is not empty, its couponId entry decides which checkbox is
     * ticked, instead of the bean flags.
     */
    private HashMap<String, Object> extras = new HashMap<>();

    private Context context;
    /**
     * Index of the checked coupon, or -1 when none is checked.
     */
    private int checkedPosition = -1;

    public CouponDialog(Context context,List<MallConfirmOrderBean.CheckoutCouponsBean> coupons) {
        super(context, R.style.bottom_dialog_style);
        setContentView(R.layout.dialog_coupon);
        this.context = context;
        this.coupons = coupons;

        bindViews();
        setupAdapter();
        bindListeners();

    }

    private void setupAdapter(){
        couponAdapter = new CouponAdapter();
        couponListView.setAdapter(couponAdapter);
    }

    private void bindViews(){
        couponListView = (ListView) findViewById(R.id.lv_order_coupon);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        sureView = (TextView) findViewById(R.id.tv_sure);
    }

    private void bindListeners(){
        // Preselects the first coupon. With coupons [A, B, C], A is checked and B and C are
        // cleared.
        for(int i=0;i<coupons.size();i++){
            coupons.get(i).setChecked(i == 0);
        }
        checkedPosition = 0;
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exclusive toggle. With A checked, clicking B checks B and clears A. Clicking B
                // again clears it and sets checkedPosition to -1.
                for(int i=0;i<coupons.size();i++){
                    if(i == position){
                        if(checkedPosition == i){
                            coupons.get(i).setChecked(false);
                            checkedPosition = -1;
                        }else{
                            checkedPosition = position;
                            coupons.get(i).setChecked(true);
                        }
                    }else {
                        coupons.get(i).setChecked(false);
                    }
                }
                couponAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // Recomputed from the bean flags rather than checkedPosition. If several beans were
            // checked, the last one wins.
            int checkedIndex = -1;
            for(int i=0;i<coupons.size();i++){
                if(coupons.get(i).isChecked()){
                    AppContext.logger().e("选中项目" +i +"couponId" +coupons.get(i).getCouponId());
                    checkedIndex = i;
                }
            }
            // null tells the listener that no coupon is checked.
            switchListener.onCouponSwitched(checkedIndex==-1?null:coupons.get(checkedIndex));
            dismiss();
        }
    }

    private SwitchCouponListener switchListener;
    public void setSwitchCouponListener(SwitchCouponListener switchListener){
        this.switchListener = switchListener;
    }

    public interface SwitchCouponListener{
        void onCouponSwitched(MallConfirmOrderBean.CheckoutCouponsBean bean);
    }


    private class CouponAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return getCoupon(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public MallConfirmOrderBean.CheckoutCouponsBean getCoupon(int position){
            return coupons.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CouponHolder couponHolder = null;
            // A recycled row keeps its CouponHolder in the view tag, so only new rows inflate and
            // look up their child views.
            if(convertView != null){
                couponHolder = (CouponHolder) convertView.getTag();
            }else {
                couponHolder = new CouponHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.confirm_order_coupon_item, null);
                couponHolder.faceValueView = (TextView) convertView.findViewById(R.id.tv_face_value);
                couponHolder.overMoneyView = (TextView) convertView.findViewById(R.id.tv_over_money);
                couponHolder.useTypeView = (TextView) convertView.findViewById(R.id.tv_coupon_use_type);
                couponHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_coupon);
                convertView.setTag(couponHolder);
            }
            couponHolder.faceValueView.setText(getCoupon(position).getCouponValue() + "");
            // An over-money of 0 means the coupon needs no minimum amount.
            if(getCoupon(position).getOverMoney() == 0){
                couponHolder.overMoneyView.setText("满任意金额可用");
            }else {
                couponHolder.overMoneyView.setText("满" +getCoupon(position).getOverMoney() +"可用");
            }
            // Use types 0 to 3 map to scope labels. Any other value leaves the label as it was.
            if(getCoupon(position).getCouponUseType() == 0){
                couponHolder.useTypeView.setText("全平台");
            }else if(getCoupon(position).getCouponUseType() == 1){
                couponHolder.useTypeView.setText("自营商品");
            }else if(getCoupon(position).getCouponUseType() == 2){
                couponHolder.useTypeView.setText("第三方商家");
            }else if(getCoupon(position).getCouponUseType() == 3){
                couponHolder.useTypeView.setText("部分商品可用");
            }
            couponHolder.checkBox.setChecked(coupons.get(position).isChecked());
            if(!extras.isEmpty()){
                if((Integer)extras.get("couponId") == getCoupon(position).getCouponId()){
                    couponHolder.checkBox.setChecked(true);
                }else {
                    couponHolder.checkBox.setChecked(false);
                }
            }
            return convertView;
        }
    }

    private class CouponHolder{
        TextView faceValueView;
        TextView overMoneyView;
        TextView useTypeView;
        CheckBox checkBox;
    }
}
