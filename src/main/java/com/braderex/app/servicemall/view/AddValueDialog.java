/*
 * A bottom-sheet dialog for picking one value-added SKU per category for the cart SKU `skuId`. The
 * constructor inflates one row per value-added goods item, with a wrap layout of selectable SKU
 * chips, and seeds the selection from each SKU's selected flag. Chip clicks go through
 * processTypeClick, which keeps three maps in step: the selected chip per category, the price
 * label per goods name and the chosen SKU id per category. Confirm hands the collected SKU ids and
 * `skuId` to the registered AddValueListener, and both buttons dismiss the dialog.
 */
package com.braderex.app.servicemall.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.servicemall.bean.ShopCartBean;
import com.braderex.app.servicemall.utils.PriceUtil;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddValueDialog extends Dialog implements View.OnClickListener {
    /**
     * Category name to the chip currently shown as selected in that category; processTypeClick
     * reads it to find the chip it must deselect.
     */
    private Map<String, TextView> stringMap = new HashMap<String, TextView>();
    /**
     * Goods name to the price label of that goods row; two goods with the same name share one
     * entry, and the later row wins.
     */
    private Map<String, TextView> titleMap = new HashMap<String, TextView>();
    /**
     * Category name to the chosen SKU id, so at most one id per category reaches the listener.
     * Categories are keyed by name across all goods rows, so rows with equal category names share
     * one slot.
     */
    private Map<String, Integer> params = new HashMap<String, Integer>();
    private TextView tvCancel;
    private TextView tvSure;
    private LinearLayout llAddValue;
    private Context mContext;
    List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean> mValueAddedGoodsList;
    private AddValueListener addValueListener;
    private int skuId;

    public AddValueDialog(Context context, List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean> valueAddedGoodsList, int id) {
        super(context, R.style.bottom_dialog_style);
        // The layout must be set before initView, because findViewById looks up views in it, and
        // initView must run before initData, which fills llAddValue.
        setContentView(R.layout.dialog_add_value);
        mContext = context;
        this.mValueAddedGoodsList = valueAddedGoodsList;
        this.skuId = id;
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        llAddValue.removeAllViews();
        // Margin and chip height are fractions of the screen width: on a 1080 px wide screen the
        // margin is (int) 34.56 = 34 px and the height (int) 86.4 = 86 px.
        int margin = (int) (0.032 * ScreenUtils.getScreenWidth(mContext));
        // -2 is WRAP_CONTENT for both sizes. This one params object is set on every chip, so any
        // later change to it affects all chips.
        LinearLineWrapLayout.LayoutParams childParams = new LinearLineWrapLayout.LayoutParams(-2, -2);
        childParams.height = (int) (0.08 * ScreenUtils.getScreenWidth(mContext));
        childParams.setMargins(0, margin, margin, 0);
        for (final ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean valueAddedGoodsListBean : mValueAddedGoodsList) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.shop_cart_add_value, null);
            TextView goodsName = (TextView) inflate.findViewById(R.id.tv_screen_three);
            TextView addValuePrice = (TextView) inflate.findViewById(R.id.tv_add_value_price);
            LinearLineWrapLayout llwlSkuName = (LinearLineWrapLayout) inflate.findViewById(R.id.llwl_screen_three);
            goodsName.setText(valueAddedGoodsListBean.getGoodsNameX());
            // The price label starts empty of a chosen price and is filled only when a chip in
            // this row is clicked.
            titleMap.put(valueAddedGoodsListBean.getGoodsNameX(),addValuePrice);
            for (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean.SkuListBean skuListBean : valueAddedGoodsListBean.getSkuList()) {
                TextView tvSkuName = (TextView) LayoutInflater.from(mContext).inflate(R.layout.search_screen_item, null);
                tvSkuName.setLayoutParams(childParams);
                tvSkuName.setText(skuListBean.getSkuNameX());
                tvSkuName.setTag(skuListBean);
                tvSkuName.setSelected(skuListBean.isSelectedX());
                // Preselected SKUs seed both maps. If two SKUs of one category are preselected,
                // both chips look selected but the maps keep only the later one.
                if (skuListBean.isSelectedX()) {
                    stringMap.put(skuListBean.getCategoryNameX(), tvSkuName);
                    params.put(skuListBean.getCategoryNameX(), skuListBean.getSkuIdX());
                }
                tvSkuName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> monitorArgs = new ArrayList<Object>();
                        monitorArgs.add(view);
                        // Passes the clicked view, the listener's class, method name and signature
                        // to MobileDispatcher.monitorListener before the click is handled.
                        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/AddValueDialog$1",
                                "onClick", "onClick(Landroid/view/View;)V");
                        processTypeClick((TextView) view, valueAddedGoodsListBean.getGoodsNameX());
                    }
                });
                llwlSkuName.addView(tvSkuName);
            }
            llAddValue.addView(inflate);
        }
    }

    /**
     * Makes the clicked chip the selection of its category. Clicking the chip that is already
     * selected leaves it selected, because a chip is only compared by SKU name and nothing toggles
     * it off. Every click also writes the clicked SKU's price into the goods row's label and
     * records its id in params.
     */
    private void processTypeClick(TextView v, String goodsNameX) {
        ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean.SkuListBean dataBean = (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean.SkuListBean) v.getTag();
        String categoryName = dataBean.getCategoryNameX();
        TextView selected_tv = stringMap.get(categoryName);
        TextView textView = titleMap.get(goodsNameX);
        textView.setText(PriceUtil.getPrice(dataBean.getPriceX()));
        if (selected_tv != null) {
            ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean.SkuListBean selectedDataBean = (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean.SkuListBean) selected_tv.getTag();
            // Only a chip with a different SKU name takes over the selection, and the old chip is
            // cleared so one chip per category stays highlighted.
            if (!selectedDataBean.getSkuNameX().equals(dataBean.getSkuNameX())) {
                stringMap.put(categoryName, v);
                v.setSelected(true);
                selected_tv.setSelected(false);
            }
        } else {
            v.setSelected(true);
            stringMap.put(categoryName, v);
        }
        params.put(categoryName, dataBean.getSkuIdX());
    }

    private void initView() {
        llAddValue = (LinearLayout) findViewById(R.id.ll_add_value);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        List<Object> monitorArgs = new ArrayList<Object>();
        monitorArgs.add(view);
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/AddValueDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The ids follow HashMap iteration order, so their order in the list does not
                // follow the order of the rows on screen.
                List<Integer> list=new ArrayList();
                Iterator<Map.Entry<String, Integer>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()){
                    Map.Entry<String, Integer> next = iterator.next();
                    list.add(next.getValue());
                }
                // If no chip is selected, the listener is not called, but the dialog still closes.
                if (!EmptyUtils.isEmpty(list))
                addValueListener.addValue(list, skuId);
                dismiss();
                break;
        }
    }

    public void setAddValueListener(AddValueListener addValueListener) {
        this.addValueListener = addValueListener;
    }

    public interface AddValueListener {
        void addValue(List<Integer> list, int skuId);
    }
}
