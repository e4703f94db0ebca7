/*
 * Shows a bottom dialog where the user picks a product variant (SKU) by its property values, picks
 * at most one member-discount or activity tag, sets a quantity or an amount, and then opens the
 * order confirmation screen. The constructor copies the product data into fields, looks up the
 * views, wires the clicks and then calls bindData, which builds one tag row per property id from
 * the pros of every SKU. Each property tap updates selectedPros and looks for the SKU whose pros
 * equal that list; a match refreshes the price, the discount tags and the packages, and a deselect
 * clears the SKU and the promotion state. The discount tag listener writes rightId, rightValueId,
 * activityId and promotionType, and buy() reads them. When processType is 18, an amount field
 * replaces the price text and the quantity row.
 */
package com.braderex.app.mall.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mta.MTAUtil;
import com.braderex.app.lib.common.module.mall.bean.GoodsDetailBean;
import com.braderex.app.lib.common.module.mall.bean.SkuActivityAndDiscountBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.GoodsPackageAdapter;
import com.braderex.common.basic.util.EmptyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsDetailBuyDialog extends Dialog implements View.OnClickListener {

    private ImageView iconView;
    private ImageView cancelView;
    private TextView nameView;
    private TextView priceView;
    private RelativeLayout numLayout;
    private RelativeLayout moneyLayout;
    private EditText moneyEdit;
    private LinearLayout prosLayout;
    private TextView addButton;
    private TextView minusButton;
    private TextView numView;
    /**
     * Starts at 1 and is sent to the order in both buy paths; the minus button stops at 1, and add
     * has no upper bound.
     */
    private int quantity = 1;
    private TextView buyButton;
    private Activity activity;
    private final String iconUrl;
    private String goodsName;
    private double basePrice;
    /**
     * Each SKU's pros list is its full property combination, and findMatchingSku compares the
     * user's picks against it.
     */
    private List<GoodsDetailBean.RpcSkuInfoDTOListBean> skuList;
    private final int processType;
    private final boolean uniqueStock;
    /**
     * Stays null until a complete combination matches, and buy() refuses to continue while it is
     * null.
     */
    private GoodsDetailBean.RpcSkuInfoDTOListBean selectedSku;
    private LinearLayout activityLayout;
    private TagFlowLayout activityFlowLayout;
    private double selectedPrice;
    /**
     * Nonzero only while an activity tag is selected; the discount branch and every reset set it
     * back to 0.
     */
    private int activityId;
    private int promotionType = 0; // 优惠途径 0普通 1权益折扣 2活动
    //事先知道选中的pros
    private List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> initialPros;
    //是否自动选中
    private boolean autoSelect = false;
    //选中第几个
    private int initialPosition = 0;
    /**
     * Copied from the product data and passed through to the order screen unchanged.
     */
    private int fastPlaceOrder;
    private MyListView propertyList;


    /**
     * setContentView must run before findViews, because findViewById searches the content view.
     * findViews must also run before bindData, which writes into those views. The pros of the
     * default SKU are kept so that addPropertyViews can preselect the matching tags.
     */
    public GoodsDetailBuyDialog(Activity activity, GoodsDetailBean data, GoodsDetailBean.RpcSkuInfoDTOListBean defaultSelectedRpcSku, boolean autoSelect, int initialPosition) {
        super(activity, R.style.bottom_dialog_style);
        setContentView(R.layout.goods_detail_buy_dialog);
        this.activity = activity;
        if (defaultSelectedRpcSku != null) {
            initialPros = defaultSelectedRpcSku.getPros();
        }
        processType = data.getProcessType();
        iconUrl = data.getIcon();
        goodsName = data.getName();
        basePrice = data.getBasePrice();
        skuList = data.getRpcSkuInfoDTOList();
        uniqueStock = data.isUniqueStock();
        fastPlaceOrder = data.getFastPlaceOrder();
        this.autoSelect = autoSelect;
        this.initialPosition = initialPosition;
        findViews();
        bindClickListeners();
        bindData();
    }

    /**
     * An empty skuList returns before anything is bound, so selectedSku stays null and the buy
     * button only shows the choose-spec toast.
     */
    private void bindData() {
        if (EmptyUtils.isEmpty(skuList)) {
            return;
        }

        Map<Integer, String> pidNames = new HashMap<>();
        Map<Integer, Set<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean>> pidValues = new HashMap<>();
        ImageLoader.loadImage2(iconUrl, iconView);
        // For processType 18 the user types an amount, so the fixed price and the quantity row are
        // hidden and quantity stays 1.
        if (processType == 18) {
            priceView.setVisibility(View.GONE);
            moneyLayout.setVisibility(View.VISIBLE);
            numLayout.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            moneyLayout.setVisibility(View.GONE);
            priceView.setText(PriceUtil.formatYuan(basePrice));
            // With uniqueStock the quantity row is hidden, so quantity can't leave 1.
            if (uniqueStock) {
                numLayout.setVisibility(View.GONE);
            } else {
                numLayout.setVisibility(View.VISIBLE);
                numView.setText(String.valueOf(quantity));
            }
        }
        nameView.setText(goodsName);
        // Only the first SKU is checked: if it has no pros, it is taken as the only variant and
        // selected directly, with no property rows.
        if (EmptyUtils.isEmpty(skuList.get(0).getPros())) {
            prosLayout.setVisibility(View.GONE);
            selectedSku = skuList.get(0);
            bindDiscounts(skuList.get(0).getSkuDiscountInfo());
        } else {
            prosLayout.setVisibility(View.VISIBLE);

            // Groups values by pid across all SKUs. For SKUs {color red, size S} and {color red,
            // size M}, color gets {red} and size gets {S, M}, because the LinkedHashSet keeps only
            // the first of equal ProsBeans, in first-seen order. For each pid, the name of the
            // last value seen wins.
            for (GoodsDetailBean.RpcSkuInfoDTOListBean rpcSkuInfoDTOListBean : skuList) {
                List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> pros = rpcSkuInfoDTOListBean.getPros();
                for (GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean prosBean : pros) {
                    Set<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> proses;
                    if (pidValues.containsKey(prosBean.getPid())) {
                        proses = pidValues.get(prosBean.getPid());
                    } else {
                        proses = new LinkedHashSet<>();
                    }
                    pidNames.put(prosBean.getPid(), prosBean.getName());
                    proses.add(prosBean);
                    pidValues.put(prosBean.getPid(), proses);
                }

            }
            addPropertyViews(pidNames, pidValues);
        }
        // Simulates a tap on the discount tag at initialPosition, so it relies on bindDiscounts
        // having already filled activityFlowLayout.
        if (autoSelect) {
            activityFlowLayout.getChildAt(initialPosition).performClick();
        }
    }

    /**
     * Rows are added in the iteration order of the HashMap, not in SKU order. Each row is
     * single-select, so the user picks at most one value per property.
     */
    private void addPropertyViews(Map<Integer, String> pidNames, Map<Integer, Set<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean>> pidValues) {
        for (Map.Entry<Integer, String> prosEntry : pidNames.entrySet()) {
            View prosView = getLayoutInflater().inflate(R.layout.layout_goods_detail_pros_item, null);
            TextView nameView = (TextView) prosView.findViewById(R.id.tv_goods_detail_pros_name);
            TagFlowLayout valueView = (TagFlowLayout) prosView.findViewById(R.id.tfl_goods_detail_pros_value);
            Integer key = prosEntry.getKey();
            nameView.setText(prosEntry.getValue());
            valueView.setMaxSelectCount(1);
            // Copies the set into a list so that tag positions can index the values.
            List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> prosValues = new ArrayList<>(pidValues.get(key));
            ProsAdapterBean prosAdapterBean = new ProsAdapterBean(prosValues);
            valueView.setAdapter(prosAdapterBean);
            // Values are matched to initialPros by name and value. If several values in one row
            // match, each setSelectedList call replaces the previous one, so the last match stays
            // selected.
            if (initialPros != null) {
                for (int i = 0; i < prosValues.size(); i++) {
                    for (int j = 0; j < initialPros.size(); j++) {
                        if (prosValues.get(i).getName().equals(initialPros.get(j).getName()) && prosValues.get(i).getValue().equals(initialPros.get(j).getValue())) {
                            int[] selects = new int[]{i};
                            prosAdapterBean.setSelectedList(selects);
                        }
                    }
                }
            }
            prosLayout.addView(prosView);
        }
    }

    /**
     * Filled in the order the user taps; findMatchingSku compares it as a set, so the order
     * doesn't matter.
     */
    private List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> selectedPros = new ArrayList<>();

    /**
     * Returns the first SKU whose pros equal selectedPros. It returns null while the user has
     * picked only some of the properties.
     */
    private GoodsDetailBean.RpcSkuInfoDTOListBean findMatchingSku() {
        for (GoodsDetailBean.RpcSkuInfoDTOListBean rpcSkuInfo : skuList) {
            List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> skuPros = rpcSkuInfo.getPros();
            if (isSameSet(selectedPros, skuPros)) {
                return rpcSkuInfo;
            }
        }
        return null;
    }

    /**
     * Compares the sizes, then checks that each list contains every element of the other, using
     * equals. Counts of repeated elements are not compared: [a, a, b] and [a, b, b] have the same
     * size and contain each other's elements, so the result is true.
     */
    public static boolean isSameSet(List list1, List list2) {
        if (list1 == list2) {
            return true;
        }
        if (null == list1 && null == list2) {
            return true;
        }

        if (null == list1 || null == list2) {
            return false;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        for (Object item : list1) {
            if (!list2.contains(item)) {
                return false;
            }
        }

        for (Object item : list2) {
            if (!list1.contains(item)) {
                return false;
            }
        }

        return true;
    }

    /**
     * With priceType 2 there is no single price: the view shows the min-max range, or a fixed text
     * when both are 0, and the buy button is greyed out and disabled. Any other priceType shows
     * the SKU price and enables the button.
     */
    private void updatePriceAndButton(GoodsDetailBean.RpcSkuInfoDTOListBean selectedSku) {
        if (selectedSku.getPriceType() == 2) {
            if (selectedSku.getMinPrice() == 0 && selectedSku.getMaxPrice() == 0) {
                priceView.setText("面议");
            } else {
                priceView.setText("¥" + selectedSku.getMinPrice() + "-" + selectedSku.getMaxPrice());
            }
            buyButton.setBackgroundColor(activity.getResources().getColor(R.color.gray_9a));
            buyButton.setEnabled(false);
        } else {
            selectedPrice = selectedSku.getPrice();
            priceView.setText(PriceUtil.formatYuan(selectedSku.getPrice()));
            buyButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.goods_detail_bottom_shop_cart));
            buyButton.setEnabled(true);
        }

        // The hint shows the SKU price cut to an int by BigDecimal.intValue, so 99.9 is shown as
        // 99.
        if (processType == 18) {
            moneyEdit.setHint("最低购买金额" + (BigDecimal.valueOf(selectedSku.getPrice()).intValue()));
        }
    }

    /**
     * Only ever shows the package list. It is hidden again in ProsAdapterBean.unSelected, so a SKU
     * without packages leaves the list as it was.
     */
    private void updatePackages(GoodsDetailBean.RpcSkuInfoDTOListBean rpcSkuInfoDTOListBean) {
        if (!EmptyUtils.isEmpty(rpcSkuInfoDTOListBean.getSkuPackageDTOList())) {
            propertyList.setVisibility(View.VISIBLE);
            GoodsPackageAdapter packageAdapter = new GoodsPackageAdapter(activity);
            packageAdapter.setItems(rpcSkuInfoDTOListBean.getSkuPackageDTOList());
            propertyList.setAdapter(packageAdapter);
        }
    }

    private int rightId;
    private int rightValueId;

    /**
     * Merges the member discounts and then the activities into one single-select tag list, so a
     * tag's position is an index into items. A null info object leaves the visibility of
     * activityLayout as it was.
     */
    private void bindDiscounts(GoodsDetailBean.RpcSkuInfoDTOListBean.SkuDiscountInfoBean skuDiscountInfoBean) {
        // The tags are rebuilt unselected, so a discount picked for another SKU is dropped.
        rightId = 0;
        rightValueId = 0;
        activityId = 0;
        promotionType = 0;
        if (skuDiscountInfoBean != null) {
            // The tag row is hidden only when both lists are empty.
            if (EmptyUtils.isEmpty(skuDiscountInfoBean.getSkuDiscountMemItems()) && EmptyUtils.isEmpty(skuDiscountInfoBean.getSkuActivityItems())) {
                rightId = 0;
                rightValueId = 0;
                activityId = 0;
                promotionType = 0;
                activityLayout.setVisibility(View.GONE);
            } else {
                activityLayout.setVisibility(View.VISIBLE);
                List<SkuActivityAndDiscountBean> items = new ArrayList<>();
                for (GoodsDetailBean.DiscountMemItemsBean discountMemItemsBean : skuDiscountInfoBean.getSkuDiscountMemItems()) {

                    SkuActivityAndDiscountBean skuActivityAndDiscountBean = new SkuActivityAndDiscountBean();
                    skuActivityAndDiscountBean.setDiscountPrice(discountMemItemsBean.getDiscountPrice());
                    skuActivityAndDiscountBean.setSkuPrice(discountMemItemsBean.getSkuPrice());
                    skuActivityAndDiscountBean.setRightId(discountMemItemsBean.getRightId());
                    skuActivityAndDiscountBean.setRightName(discountMemItemsBean.getRightName());
                    skuActivityAndDiscountBean.setRightValueId(discountMemItemsBean.getRightValueId());
                    items.add(skuActivityAndDiscountBean);
                }
                for (GoodsDetailBean.SkuActivityItemsBean skuActivityItemsBean : skuDiscountInfoBean.getSkuActivityItems()) {

                    SkuActivityAndDiscountBean skuActivityAndDiscountBean = new SkuActivityAndDiscountBean();

                    skuActivityAndDiscountBean.setActivePrice(skuActivityItemsBean.getActivePrice());
                    skuActivityAndDiscountBean.setActivityId(skuActivityItemsBean.getActivityId());
                    skuActivityAndDiscountBean.setActivityName(skuActivityItemsBean.getActivityName());
                    items.add(skuActivityAndDiscountBean);
                }

                DisAdapter disAdapter = new DisAdapter(items);
                activityFlowLayout.setMaxSelectCount(1);
                activityFlowLayout.setAdapter(disAdapter);
                // The code treats an empty selected list after a tap as a deselect. In that case
                // it clears the promotion and goes back to the SKU price, or to basePrice when no
                // SKU is selected.
                activityFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // A non-empty rightName marks a member discount (promotionType 1, right
                        // ids set). Any other tag is an activity (promotionType 2, activityId
                        // set). Setting one kind clears the fields of the other.
                        if (!EmptyUtils.isEmpty(items.get(position).getRightName())) {
                            priceView.setText(PriceUtil.formatYuan(items.get(position).getDiscountPrice()));
                            // The right ids arrive as strings and are parsed into the int fields
                            // that buy() sends.
                            rightId = Integer.parseInt(items.get(position).getRightId());
                            rightValueId = Integer.parseInt(items.get(position).getRightValueId());
                            activityId = 0;
                            promotionType = 1;
                            if (EmptyUtils.isEmpty(activityFlowLayout.getSelectedList())) {
                                rightId = 0;
                                rightValueId = 0;
                                activityId = 0;
                                promotionType = 0;
                                if (selectedSku != null) {
                                    priceView.setText(PriceUtil.formatYuan(selectedSku.getPrice()));
                                } else {
                                    priceView.setText(PriceUtil.formatYuan(basePrice));
                                }
                            }
                        } else {
                            priceView.setText(PriceUtil.formatYuan(items.get(position).getActivePrice()));
                            activityId = items.get(position).getActivityId();
                            rightId = 0;
                            rightValueId = 0;
                            promotionType = 2;
                            if (EmptyUtils.isEmpty(activityFlowLayout.getSelectedList())) {
                                rightId = 0;
                                rightValueId = 0;
                                activityId = 0;
                                promotionType = 0;
                                if (selectedSku != null) {
                                    priceView.setText(PriceUtil.formatYuan(selectedSku.getPrice()));
                                } else {
                                    priceView.setText(PriceUtil.formatYuan(basePrice));
                                }
                            }
                        }

                        return true;
                    }
                });
            }
        }
    }

    private void bindClickListeners() {
        cancelView.setOnClickListener(this);
        addButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
    }

    /**
     * Every id belongs to goods_detail_buy_dialog, which the constructor sets as the content view
     * before this runs.
     */
    private void findViews() {
        iconView = (ImageView) findViewById(R.id.iv_goods_detail_buy_dialog_icon);
        cancelView = (ImageView) findViewById(R.id.iv_goods_detail_buy_dialog_cancel);
        nameView = (TextView) findViewById(R.id.tv_goods_detail_buy_dialog_name);
        priceView = (TextView) findViewById(R.id.tv_goods_detail_buy_dialog_price);
        numLayout = (RelativeLayout) findViewById(R.id.rl_goods_detail_buy_dialog_num);
        moneyLayout = (RelativeLayout) findViewById(R.id.rl_goods_detail_buy_dialog_money);
        moneyEdit = (EditText) findViewById(R.id.et_goods_detail_buy_dialog_money);
        prosLayout = (LinearLayout) findViewById(R.id.ll_goods_detail_dialog_pros);
        addButton = (TextView) findViewById(R.id.tv_goods_detail_buy_dialog_add);
        minusButton = (TextView) findViewById(R.id.tv_goods_detail_buy_dialog_minus);
        numView = (TextView) findViewById(R.id.tv_goods_detail_buy_dialog_num);
        buyButton = (TextView) findViewById(R.id.tv_goods_detail_buy_dialog_buy);
        activityLayout = (LinearLayout) findViewById(R.id.ll_goods_detail_dialog_activity);
        activityFlowLayout = (TagFlowLayout) findViewById(R.id.tfl_goods_detail_dialog_activity);
        propertyList = (MyListView) findViewById(R.id.mlv_goods_detail_property);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the view id, because one listener serves the cancel, add, minus and buy
        // views.
        int id = v.getId();
        if (id == R.id.iv_goods_detail_buy_dialog_cancel) {
            dismiss();
        } else if (id == R.id.tv_goods_detail_buy_dialog_add) {
            quantity++;
            numView.setText(String.valueOf(quantity));
        } else if (id == R.id.tv_goods_detail_buy_dialog_minus) {
            // Keeps quantity at 1 or more; a tap at 1 shows a toast and leaves the count
            // unchanged.
            if (quantity == 1) {
                SimpleToast.showToast("数量最少为1");
                return;
            }
            quantity--;
            numView.setText(String.valueOf(quantity));
        } else if (id == R.id.tv_goods_detail_buy_dialog_buy) {
            // The event is tracked before buy(), so it is recorded even when buy() rejects the
            // input.
            MTAUtil.trackEvent(activity,"030102",null);
            buy();
        }
    }

    /**
     * Requires a matched SKU. For processType 18 the typed amount must parse and be at least the
     * SKU price: with price 50, an entry of 49.5 is rejected. For other types, 0 is sent as the
     * amount.
     */
    private void buy() {
        if (selectedSku == null) {
            SimpleToast.showToast("请选择具体规格");
            return;
        }
        if (processType == 18) {

            if (EmptyUtils.isEmpty(moneyEdit.getText().toString())) {
                SimpleToast.showToast("请输入购买金额");
                return;
            }
            double money;
            try {
                money = Double.valueOf(moneyEdit.getText().toString());
            } catch (NumberFormatException e) {
                SimpleToast.showToast("请输入购买金额");
                return;
            }
            if (money < selectedSku.getPrice()) {
                SimpleToast.showToast("金额不能低于" + BigDecimal.valueOf(selectedSku.getPrice()).intValue() + "元");
                return;
            }
            // The amount text is parsed a second time here; the earlier checks guarantee that it
            // parses.
            MallModuleManager.openConfirmOrderWithDetails(activity, "1", activityId, promotionType, quantity,
                    rightId, rightValueId, selectedSku.getSkuId(), fastPlaceOrder, null, null, Double.valueOf(moneyEdit.getText().toString()));
        } else {
            MallModuleManager.openConfirmOrderWithDetails(activity, "1", activityId, promotionType, quantity,
                    rightId, rightValueId, selectedSku.getSkuId(), fastPlaceOrder, null, null, 0);
        }
    }

    /**
     * Adapter for one property row. Its selection callbacks keep selectedPros, selectedSku and the
     * dependent views in step.
     */
    class ProsAdapterBean extends TagAdapter<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> {
        private List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> pros;

        ProsAdapterBean(List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> datas) {

            super(datas);
            pros = datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean prosBean) {
            TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.goods_detail_pros_text_item, null);
            textView.setText(prosBean.getValue());
            return textView;
        }

        @Override
        public void onSelected(int position, View convertView) {
            super.onSelected(position, convertView);
            // After each pick the SKU is looked up again; the price, discounts and packages change
            // only when the full combination matches.
            selectedPros.add(pros.get(position));
            selectedSku = findMatchingSku();
            if (selectedSku != null) {
                updatePriceAndButton(selectedSku);
                bindDiscounts(selectedSku.getSkuDiscountInfo());
                updatePackages(selectedSku);
            }

        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            // Any deselect drops the SKU and the whole promotion state and hides the packages and
            // discounts, so the user must complete the combination again.
            selectedPros.remove(pros.get(position));
            selectedSku = null;
            rightId = 0;
            rightValueId = 0;
            activityId = 0;
            promotionType = 0;
            propertyList.setVisibility(View.GONE);
            activityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each tag is labeled with the right name for a member discount, or with the activity name
     * otherwise.
     */
    class DisAdapter extends TagAdapter<SkuActivityAndDiscountBean> {

        DisAdapter(List<SkuActivityAndDiscountBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SkuActivityAndDiscountBean skuActivityAndDiscountBean) {
            TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.goods_detail_pros_text_item, null);
            if (!EmptyUtils.isEmpty(skuActivityAndDiscountBean.getRightName())) {
                textView.setText(skuActivityAndDiscountBean.getRightName());
            } else {
                textView.setText(skuActivityAndDiscountBean.getActivityName());
            }
            return textView;
        }


    }
}
