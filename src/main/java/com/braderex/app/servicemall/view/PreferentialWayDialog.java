/*
 * Shows a bottom dialog listing a SKU's discount activities, plus one appended option for taking
 * no discount, and reports the choice. Tapping a row marks only that entry selected, stores it in
 * selectMap and redraws the list. Confirm passes the stored entry's category, activity id, right
 * type id, right value id and the SKU id to SwitchGoodsFavouredListener, then dismisses; cancel
 * only dismisses. setSwitchGoodsFavouredListener must be called before the user can confirm after
 * choosing a row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.servicemall.bean.ShopCartBean;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreferentialWayDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private ListView listView;
    private TextView tvCancel, tvSure;
    /**
     * Holds the tapped entry under "discount" and its category under "favouredCategory"; it stays
     * empty until a row is tapped, which is how confirm knows a choice was made.
     */
    private HashMap<String, Object> selectMap = new HashMap<>();
    private SwitchGoodsFavouredListener switchGoodsFavouredListener;
    private int mSkuId;
    /**
     * The caller's list; its beans are also the ones shown, so selection flags set here change the
     * caller's objects.
     */
    private List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean> mActivityListTemp;
    private MoreDiscountAdapter moreDiscountAdapter;
    /**
     * Displayed rows: the caller's entries in order followed by the no-discount option.
     */
    private List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean> mActivityList;

    public PreferentialWayDialog(Context context, List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean>
                                         activityList, int skuId) {
        super(context, R.style.bottom_dialog_style);
        setContentView(R.layout.dialog_preferential_way);
        mContext = context;
        mActivityListTemp = activityList;
        this.mSkuId = skuId;
        initView();
        initEvent();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        listView = findViewById(R.id.mlv_order_preferential_way);
        mActivityList = new ArrayList<>();
        // Synthetic entry labelled as taking part in no discount, with activity id 0 and category
        // 0, so confirming it sends zeros to the listener.
        ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean cartActivityListBean = new ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean();
        cartActivityListBean.setActivityName("不参与任何优惠");
        cartActivityListBean.setActivityId(0);
        cartActivityListBean.setFavouredCategory(0);
        cartActivityListBean.setSelected(false);
        // The constructor's list must be non-null; adding at index size appends the extra option
        // last.
        mActivityList.addAll(mActivityListTemp);
        mActivityList.add(mActivityListTemp.size(), cartActivityListBean);
        moreDiscountAdapter = new MoreDiscountAdapter();
        listView.setAdapter(moreDiscountAdapter);
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(parent);
                monitorArgs.add(view);
                monitorArgs.add(Integer.valueOf(position));
                monitorArgs.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/PreferentialWayDialog$1",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                //当前选择的优惠组
                selectMap.put("discount", mActivityList.get(position));
                //当前选择的优惠类型
                selectMap.put("favouredCategory", mActivityList.get(position).getFavouredCategory());
                // Only the tapped row is flagged selected and every other flag is cleared.
                for (int i = 0; i < mActivityList.size(); i++) {
                    if (i == position) {
                        mActivityList.get(i).setSelected(true);
                    } else {
                        mActivityList.get(i).setSelected(false);
                    }
                }
                // getView fills a row only when it is first inflated, so a fresh adapter is how
                // the checkboxes show the new flags.
                moreDiscountAdapter = new MoreDiscountAdapter();
                listView.setAdapter(moreDiscountAdapter);
            }
        });
    }

    @Override
    public void onClick(View v) {
        List<Object> monitorArgs = new ArrayList<>();
        monitorArgs.add(v);
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/PreferentialWayDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Without a tapped row, confirm only dismisses.
                if (!EmptyUtils.isEmpty(selectMap)) {
                    ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean discount
                            = (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean)
                            selectMap.get("discount");
                    // The category was stored as a boxed int and is unboxed by this cast.
                    switchGoodsFavouredListener.switchGoodsFavoured((int) selectMap.get("favouredCategory"), discount
                                    .getActivityId(), discount.getRightTypeId()
                            , discount.getRightValueId(), mSkuId);
                }
                dismiss();
                break;
        }
    }

    private class MoreDiscountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mActivityList.size();
        }

        @Override
        public ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean getItem(int position) {
            return mActivityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        /**
         * Fills a row only when it is newly inflated; a recycled convertView is returned
         * unchanged.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_cart_dialog_item, null);
                TextView tvName = convertView.findViewById(R.id.tv_name);
                RelativeLayout layout = convertView.findViewById(R.id.rl_more_discount);
                CheckBox cbDiscount = convertView.findViewById(R.id.cb_shop_cart);
                cbDiscount.setChecked(getItem(position).isSelected());
                if (!EmptyUtils.isEmpty(getItem(position).getActivityName())) {
                    tvName.setText(getItem(position).getActivityName());
                }
                // A non-empty right value name replaces the activity name as the row label.
                if (!EmptyUtils.isEmpty(getItem(position).getRightValueName())) {
                    tvName.setText(getItem(position).getRightValueName());
                }
            }
            return convertView;
        }
    }

    public void setSwitchGoodsFavouredListener(SwitchGoodsFavouredListener switchGoodsFavouredListener) {
        this.switchGoodsFavouredListener = switchGoodsFavouredListener;
    }

    public interface SwitchGoodsFavouredListener {
        /**
         * Receives the chosen entry's category, activity id, right type id, right value id and the
         * SKU id passed to the constructor.
         */
        void switchGoodsFavoured(int favouredCategory, int activityId, String rightTypeId, String rightValueId, int skuId);
    }
}
