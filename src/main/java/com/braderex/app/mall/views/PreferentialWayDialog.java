/*
 * Bottom dialog listing a cart item's discount options, followed by a "no discount" entry. The
 * constructor copies the given list, appends that entry and shows the list through the inner
 * adapter. Tapping a row makes its bean the only selected one and redraws the list. Confirm hands
 * the chosen option's category, activity id and right ids, together with the dialog's skuId, to
 * the listener and then dismisses; cancel only dismisses.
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

import com.braderex.app.lib.common.module.mall.bean.CartActivityListBean;
import com.braderex.app.mall.R;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品的优惠方式选择（底部弹框）：列出商品可参与的活动/权益，末尾追加"不参与任何优惠"，
 * 确定后把选中的一项交给 SwitchGoodsFavouredListener。
 */
public class PreferentialWayDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final int skuId;
    /**
     * A copy of the caller's list, so appending the extra entry leaves the caller's list
     * unchanged. The beans themselves are shared, and their selected flags are written.
     */
    private final List<CartActivityListBean> activityList = new ArrayList<>();
    /**
     * Null until a row is tapped; confirming with no row tapped reports nothing.
     */
    private CartActivityListBean selected;
    private ListView listView;
    private SwitchGoodsFavouredListener switchGoodsFavouredListener;

    public PreferentialWayDialog(Context context, List<CartActivityListBean> moreDiscounts, int skuId) {
        super(context, R.style.bottom_dialog_style);
        setContentView(R.layout.dialog_preferential_way);
        this.context = context;
        this.skuId = skuId;
        activityList.addAll(moreDiscounts);
        // Opt-out entry with activity id 0 and favoured category 0; its right ids are never set
        // here.
        CartActivityListBean none = new CartActivityListBean();
        none.setActivityName("不参与任何优惠");
        none.setActivityId(0);
        none.setFavouredCategory(0);
        activityList.add(none);
        listView = (ListView) findViewById(R.id.mlv_order_preferential_way);
        listView.setAdapter(new DiscountAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every bean's flag is rewritten, so after a tap exactly one row shows as checked.
                selected = activityList.get(position);
                for (CartActivityListBean bean : activityList) {
                    bean.setSelected(bean == selected);
                }
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    public void setSwitchGoodsFavouredListener(SwitchGoodsFavouredListener switchGoodsFavouredListener) {
        this.switchGoodsFavouredListener = switchGoodsFavouredListener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog; only confirm, with a selection and a listener, reports
        // the choice.
        if (v.getId() == R.id.tv_sure && selected != null && switchGoodsFavouredListener != null) {
            switchGoodsFavouredListener.onFavouredSelected(selected.getFavouredCategory(), selected.getActivityId(),
                    selected.getRightTypeId(), selected.getRightValueId(), skuId);
        }
        dismiss();
    }

    private class DiscountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return activityList.size();
        }

        @Override
        public CartActivityListBean getItem(int position) {
            return activityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so the checkbox and the name are set on every call to
            // avoid showing stale values.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.shop_cart_dialog_item, parent, false);
            }
            CartActivityListBean bean = getItem(position);
            TextView name = (TextView) convertView.findViewById(R.id.tv_name);
            ((CheckBox) convertView.findViewById(R.id.cb_shop_cart)).setChecked(bean.isSelected());
            // Shows the right's value name when one is present, and the activity name otherwise.
            name.setText(EmptyUtils.isEmpty(bean.getRightValueName()) ? bean.getActivityName() : bean.getRightValueName());
            return convertView;
        }
    }

    public interface SwitchGoodsFavouredListener {
        /**
         * skuId is the one passed to the dialog's constructor, naming the cart item the choice
         * applies to.
         */
        void onFavouredSelected(int favouredCategory, int activityId, String rightTypeId, String rightValueId, int skuId);
    }
}
