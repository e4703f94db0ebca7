/*
 * Shows a bottom dialog that lists value-added goods, each with a row of selectable SKU chips, and
 * reports the chosen SKU ids. The constructor inflates the layout, binds the views, builds the
 * list and then wires the buttons, in that order, because building and wiring both use the bound
 * views. Chip building and chip clicks share three maps: selected chip views and selected SKU ids
 * are keyed by SKU category name, and price labels are keyed by goods name. On confirm, the
 * collected ids and the goodsType passed in go to the listener set with setAddValueListener.
 */
package com.braderex.app.mall.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.mall.bean.SkuListBean;
import com.braderex.app.lib.common.module.mall.bean.ValueAddedGoodsListBean;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.mall.R;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 增值服务dialog
 */

public class AddValueDialog extends Dialog implements View.OnClickListener{

    private LinearLayout goodsContainer;
    private TextView cancelView;
    private TextView sureView;

    private Context context;

    List<ValueAddedGoodsListBean> goodsList;
    /**
     * Keyed by category name, so at most one chip per category is highlighted at a time, even
     * across different goods that share a category.
     */
    private Map<String, TextView> selectedSkuViews = new HashMap<>();
    private Map<String, TextView> priceViews = new HashMap<>();
    /**
     * The ids sent on confirm. There is one entry per category, and a later selection in a
     * category overwrites the earlier one.
     */
    private Map<String, Integer> selectedSkuIds = new HashMap<>();
    private AddValueListener addValueListener;
    private int goodsType;

    public AddValueDialog(Context context, List<ValueAddedGoodsListBean> data, int goodsType) {
        super(context, R.style.bottom_dialog_style);
        setContentView(R.layout.dialog_add_value);
        this.context = context;
        this.goodsList = data;
        this.goodsType = goodsType;

        bindViews();
        showGoodsList();
        bindListeners();

    }

    private void showGoodsList() {
        goodsContainer.removeAllViews();
        // Spacing and chip height come from the screen width. On a 1080 px wide screen the margin
        // is (int)(1080*0.032)=34 px and the chip height is (int)(1080*0.08)=86 px.
        int marginWidth = (int) (DeviceUtil.getScreenWidth() * 0.032);

        // One params object is set on every chip, so all chips get the same height and margins.
        LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = (int) (DeviceUtil.getScreenWidth()*0.08);
        params.setMargins(0, marginWidth, marginWidth, 0);
        for (final ValueAddedGoodsListBean goodsListBean: goodsList){
            LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.shop_cart_add_value,null);
            TextView itemName = (TextView) itemLayout.findViewById(R.id.tv_screen_three);
            TextView addPrice = (TextView) itemLayout.findViewById(R.id.tv_add_value_price);
            LinearLineWrapLayout linearLineWrapLayout = (LinearLineWrapLayout) itemLayout.findViewById(R.id.llwl_screen_three);
            itemName.setText(goodsListBean.getGoodsName());
            // The click handler finds the price label again by goods name, and a later goods with
            // the same name replaces the entry.
            priceViews.put(goodsListBean.getGoodsName(), addPrice);
            for (final SkuListBean skuBean : goodsListBean.getSkuList()) {
                TextView serviceItem = (TextView) LayoutInflater.from(context).inflate(R.layout.search_screen_item, null);
                serviceItem.setLayoutParams(params);
                serviceItem.setText(skuBean.getSkuName());
                serviceItem.setTag(skuBean);
                serviceItem.setSelected(skuBean.isSelected());
                // Preselected SKUs seed both maps, so a later click can unhighlight them and
                // confirm returns them without any click.
                if (skuBean.isSelected()) {
                    selectedSkuViews.put(skuBean.getCategoryName(), serviceItem);
                    selectedSkuIds.put(skuBean.getCategoryName(), skuBean.getSkuId());
                }
                serviceItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSkuSelected((TextView)v, goodsListBean.getGoodsName());
                    }
                });
                linearLineWrapLayout.addView(serviceItem);
            }
            goodsContainer.addView(itemLayout);
        }
    }


    /**
     * 当Sku被选中，用户可能选择另一个同类型Sku，需要将之前选中的sku UI状态去掉。Sku类型通过CategoryName 区分
     *
     */
    private void onSkuSelected(TextView skuView, String goodsName) {
        SkuListBean skuBean = (SkuListBean) skuView.getTag();
        String categoryName = skuBean.getCategoryName();
        TextView selectedSkuView = selectedSkuViews.get(categoryName);//根据CategoryName获取已经选中的Sku view
        TextView priceView = priceViews.get(goodsName);
        // The price label takes the clicked SKU's price on every click, including a click on the
        // chip that is already selected.
        priceView.setText(PriceUtil.formatYuan(skuBean.getPrice())); //更新价格信息

        if (selectedSkuView != null) {//以前已经有选中的Sku
            SkuListBean prevSilkBean = (SkuListBean) selectedSkuView.getTag();
            // Chips are compared by SKU name, not by view. Clicking the selected chip again keeps
            // it selected, so a category cannot be cleared here.
            if (!prevSilkBean.getSkuName().equals(skuBean.getSkuName())) {//跟上次选择的不一样才需要修改UI，否则不用修改
                selectedSkuViews.put(categoryName, skuView);
                skuView.setSelected(true);//设置UI状态选中
                selectedSkuView.setSelected(false);
            }
        } else {//以前还没有过过被选择的Sku
            skuView.setSelected(true);
            selectedSkuViews.put(categoryName, skuView);
        }

        // Stored on every click, so the id always matches the last chip clicked in this category.
        selectedSkuIds.put(categoryName, skuBean.getSkuId());
    }


    private void bindViews() {
        goodsContainer = (LinearLayout) findViewById(R.id.ll_add_value);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        sureView = (TextView) findViewById(R.id.tv_sure);
    }

    private void bindListeners(){
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // Sends one id per category that was clicked or preselected, in HashMap order, so the ids come in no
            // fixed order.
            List<Integer> skuIds = new ArrayList<>();
            for(Map.Entry<String, Integer> entry:selectedSkuIds.entrySet()){
                skuIds.add(entry.getValue());
            }
            // Nothing is sent when no category has a selection, but the dialog still closes.
            if(!EmptyUtils.isEmpty(skuIds)){
                addValueListener.onValueAddedConfirm(skuIds, goodsType);
            }
            dismiss();
        }
    }

    public void setAddValueListener(AddValueListener addValueListener) {
        this.addValueListener = addValueListener;
    }

    public interface AddValueListener{
        void onValueAddedConfirm(List<Integer> skuIds, int goodsType);
    }
}
