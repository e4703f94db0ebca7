/*
 * Backs a shopping-cart ListView with a flat list of row maps. Each map holds a view-type code
 * under "type" and a bean under "data", so one adapter draws shop headers, promotion rows, cart
 * items, an invalid-items header and invalid items. getView switches on that code and reuses each
 * recycled row through a holder kept in its tag. It binds every click listener again on each bind,
 * so each handler captures the current row's bean. Cart changes (selection, quantity, delete,
 * value-added services, clearing) go to listener interfaces set by the host screen, while
 * navigation clicks start activities directly. The public isEdit flag switches item rows between a
 * normal layout and an edit layout.
 */
package com.braderex.app.servicemall.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.servicemall.act.PutTogetherCardActivity;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.app.servicemall.act.SimilarGoodsListActivity;
import com.braderex.app.servicemall.bean.ShopCartBean;
import com.braderex.app.servicemall.utils.PriceUtil;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 购物车adapter
 */
public class ShopCartAdapter extends BaseAdapter {

    /**
     * Row view-type codes stored under CART_TYPE; getItemViewType returns them as they are, so
     * they must stay within 0 to getViewTypeCount() - 1, which is 0 to 4 here.
     */
    public static final int SHOP_CART_SHOP_FLAG = 0;
    public static final int SHOP_CART_DISCOUNT_FLAG = 1;
    public static final int SHOP_CART_GOODS_FLAG = 2;
    public static final int SHOP_CART_INVALID_FLAG = 3;
    public static final int SHOP_CART_INVALID_GOOD_FLAG = 4;

    /**
     * Keys every row map must carry: "type" holds an Integer view-type code and "data" holds the
     * bean for that row kind. Discount rows also need an "activityType" Integer, and item rows may
     * carry a "gift" String.
     */
    public static final String CART_TYPE = "type";
    public static final String CART_DATA = "data";

    /**
     * Owned by the adapter and created once; setDatas and addDatas copy entries into it rather
     * than keeping the caller's list.
     */
    private List<Map<String, Object>> datas;
    /**
     * Used to inflate rows, read colors and start activities; the find-same clicks cast it to
     * ShopCartActivity, so it must be that activity when those clicks can happen.
     */
    private Context context;
    //全选的回调接口
    private CheckedListener checkedListener;
    //赠品
    private CheckedGiftListener checkedGiftListener;
    //更多优惠点击监听器
    private MoreDiscountListener moreDiscountListener;
    //更新数量
    private UpdateQuantityListener updateQuantityListener;
    //商品删除回调接口
    private RemoveGoodsListener removeGoodsListener;
    //添加增值服务
    private AddValueListener addValueListener;
    /**
     * Called with the item's sku id and the chosen service's sku id when a selected value-added
     * service is cancelled.
     */
    private CancelAddValueListener cancelAddValueListener;
    //清空失效商品
    private ClearInvalidListener clearInvalidListener;

    /**
     * Starts with an empty list, so getCount is 0 until data is set; the listener fields stay null
     * until their setters run, and the click handlers call them without checks.
     */
    public ShopCartAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
    }

    /**
     * Clearing first and then delegating means the list is replaced and observers are notified
     * once, through addDatas; an empty argument leaves an empty cart list.
     */
    public void setDatas(List<Map<String, Object>> datas) {
        this.datas.clear();
        addDatas(datas);
    }

    /**
     * Appends after existing rows and notifies once per call, so callers adding several batches
     * trigger one refresh per batch.
     */
    public void addDatas(List<Map<String, Object>> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One ListView row per map entry; headers, promotions and items are all counted as
        // separate rows.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole row map, not the bean stored under CART_DATA.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever rows are inserted or removed before
        // them.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Unboxes the "type" entry; a map missing it throws NullPointerException, and a
        // non-Integer value throws ClassCastException.
        return (int) datas.get(position).get(CART_TYPE);
    }

    @Override
    public int getViewTypeCount() {
        // Five view types, one for each flag 0 to 4, so ListView keeps a separate recycle pool per
        // row kind.
        return 5;
    }

    /**
     * Read only inside getView, so after changing it the caller has to trigger a redraw such as
     * notifyDataSetChanged before rows show the new mode.
     */
    public boolean isEdit = false;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because getItemViewType and getViewTypeCount are overridden, ListView hands back a
        // convertView inflated for the same type, so each case's getTag cast matches the holder it
        // stored.
        int type = getItemViewType(position);
        switch (type) {
            case SHOP_CART_SHOP_FLAG:
                //商城店铺
                GroupHolder viewHolder;
                if (convertView != null) {
                    viewHolder = (GroupHolder) convertView.getTag();
                } else {
                    viewHolder = new GroupHolder();
                    // Inflated without a parent, so the layout root's own layout params are not
                    // applied and ListView supplies defaults.
                    convertView = LayoutInflater.from(context).inflate(R.layout.shop_cart_shopname_item, null);
                    viewHolder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                    viewHolder.shopIcon = (ImageView) convertView.findViewById(R.id.iv_shop_icon);
                    viewHolder.shopCb = (CheckBox) convertView.findViewById(R.id.cb_shop_cart_all);
                    viewHolder.llShop = (LinearLayout) convertView.findViewById(R.id.ll_shop);
                    viewHolder.divider = convertView.findViewById(R.id.v_divider);
                    convertView.setTag(viewHolder);
                }
                // The bean for a shop row is a GroupsBean; a null bean leaves the recycled view
                // exactly as it was last bound.
                Map<String, Object> group = datas.get(position);
                final ShopCartBean.DataBean.GroupsBean shop = (ShopCartBean.DataBean.GroupsBean) group.get(CART_DATA);
                if (shop != null) {
                    // Only group type 1 shows the shop header area; for other types it is hidden,
                    // but the row's click listener below is still attached.
                    if (shop.getGroupType() == 1) {
                        //代表为服务商城
                        if (position == 0) {
                            viewHolder.divider.setVisibility(View.GONE);
                        } else {
                            viewHolder.divider.setVisibility(View.VISIBLE);
                        }
                        viewHolder.llShop.setVisibility(View.VISIBLE);
                        viewHolder.shopName.setText(shop.getShopName());
                        // The checkbox shows the bean's selection; the click handler below reports
                        // the bean's state as it was before the tap, and the caller decides the
                        // new state.
                        viewHolder.shopCb.setChecked(shop.isSelected());
                        ImageUtil.loadPicByIv(context, shop.getShopIcon(), viewHolder.shopIcon);
                        viewHolder.shopCb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                // Reports each click to MobileDispatcher with the clicked view and
                                // identifying strings before the handler's own work; every click
                                // handler in this adapter starts this way.
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/servicemall/adapter/ShopCartAdapter$1", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                // Gathers every sku id across all favoured groups of the shop; the
                                // HashSet drops repeats, e.g. groups {11, 12} and {12, 13} give
                                // {11, 12, 13}.
                                HashSet<Integer> checkedSkuId = new HashSet<>();
                                for (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean favouredGroupsBean : shop.getFavouredGroups()) {
                                    for (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean cartSkuListBean : favouredGroupsBean.getCartSkuList()) {
                                        checkedSkuId.add(cartSkuListBean.getSkuId());
                                    }
                                }
                                // One callback for the whole shop, so the listener toggles all
                                // those skus together.
                                checkedListener.check(checkedSkuId, shop.isSelected());
                            }
                        });
                    } else {
                        viewHolder.llShop.setVisibility(View.GONE);
                    }
                    //店铺item点击进入店铺主页
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list,
                                    "com/braderex/app/servicemall/adapter/ShopCartAdapter$2", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            // A shop id of 0 opens nothing; any other id is passed to
                            // GoodsHomeActivity as a String extra named "shop_id".
                            if (shop.getShopId() != 0) {
                                Intent shopIntent = new Intent(context, GoodsHomeActivity.class);
                                shopIntent.putExtra("shop_id",String.valueOf(shop.getShopId()));
                                context.startActivity(shopIntent);
                            }

                        }
                    });
                }


                break;
            case SHOP_CART_DISCOUNT_FLAG:
                //优惠信息
                TotalpriceHolder totalpriceHolder;
                if (convertView != null) {
                    totalpriceHolder = (TotalpriceHolder) convertView.getTag();
                } else {
                    totalpriceHolder = new TotalpriceHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.shop_cart_shop_discount_item, null);
                    totalpriceHolder.tvDiscountType = (TextView) convertView.findViewById(R.id.tv_discount_type);
                    totalpriceHolder.tvDiscountDescription = (TextView) convertView.findViewById(R.id.tv_discount_description);
                    totalpriceHolder.tvSeeMore = (TextView) convertView.findViewById(R.id.tv_see_more);
                    convertView.setTag(totalpriceHolder);
                }
                // The map itself carries the activity type; it is unboxed before the null check,
                // so every discount row needs an "activityType" entry even when its bean is null.
                Map<String, Object> price = datas.get(position);
                final ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean favoured = (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean) price.get(CART_DATA);
                int activityType = (int) price.get("activityType");
//                0	无优惠/1	会员优惠/2	促销优惠
                if (favoured != null) {
                    // The category picks one of the three layouts: 0 hides the row, 1 shows member
                    // pricing tips, 2 shows a promotion with a link.
                    switch (favoured.getFavouredCategory()) {
                        case 0:
                            //无优惠
                            convertView.setVisibility(View.GONE);
                            totalpriceHolder.tvDiscountType.setVisibility(View.GONE);
                            totalpriceHolder.tvDiscountDescription.setVisibility(View.GONE);
                            totalpriceHolder.tvSeeMore.setVisibility(View.GONE);
                            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
                            break;
                        case 1:
                            //会员优惠
                            convertView.setVisibility(View.VISIBLE);
                            totalpriceHolder.tvDiscountType.setVisibility(View.VISIBLE);
                            totalpriceHolder.tvDiscountDescription.setVisibility(View.VISIBLE);
                            totalpriceHolder.tvDiscountType.setText("会员优惠");
                            // Member-discount text comes from the group's skuRights tips, so that
                            // object must be present for category 1.
                            totalpriceHolder.tvDiscountDescription.setText(favoured.getSkuRights().getTips());
                            totalpriceHolder.tvSeeMore.setVisibility(View.GONE);
                            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
                            // Disabled so that a click listener left on this recycled view from an
                            // earlier promotion bind does not open a promotion page.
                            convertView.setEnabled(false);
                            break;
                        case 2:
                            //促销优惠
                            convertView.setVisibility(View.VISIBLE);
                            totalpriceHolder.tvDiscountType.setVisibility(View.VISIBLE);
                            totalpriceHolder.tvDiscountDescription.setVisibility(View.VISIBLE);
                            // An activity type of 2 gets the cross-store label and the
                            // shop_cart_discount background; any other value gets the plain
                            // promotion label on white.
                            if (activityType == 2) {
                                totalpriceHolder.tvDiscountType.setText("跨店活动");
                                convertView.setBackgroundColor(context.getResources().getColor(R.color.shop_cart_discount));
                            } else {
                                totalpriceHolder.tvDiscountType.setText("促销活动");
                                convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
                            }

                            // The promotion name comes from cartActivity, so category 2 requires
                            // that object to be present.
                            totalpriceHolder.tvDiscountDescription.setText(favoured.getCartActivity().getActivityName());
                            //编辑状态
                            if (isEdit) {
                                totalpriceHolder.tvSeeMore.setVisibility(View.GONE);
                                convertView.setEnabled(false);
                            } else {
                                totalpriceHolder.tvSeeMore.setVisibility(View.VISIBLE);
                                convertView.setEnabled(true);
                                convertView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<Object> list = new ArrayList<>();
                                        list.add(v);
                                        MobileDispatcher.monitorListener(list,
                                                "com/braderex/app/servicemall/adapter/ShopCartAdapter$3", "onClick",
                                                "onClick(Landroid/view/View;)V");
                                        //活动名称点击事件
                                        Intent intent = new Intent(context, PutTogetherCardActivity.class);
                                        // The activity id is sent as a String extra, together with
                                        // the activity name under "item_detail", to
                                        // PutTogetherCardActivity.
                                        intent.putExtra("activityId", String.valueOf(favoured.getCartActivity().getActivityId()));
                                        intent.putExtra("item_detail", favoured.getCartActivity().getActivityName());
                                        context.startActivity(intent);
                                    }
                                });
                            }
                            break;
                    }
                }
                break;
            case SHOP_CART_GOODS_FLAG:
                //商城商品
                ChildrenHolder childrenHolder;
                if (convertView != null) {
                    childrenHolder = (ChildrenHolder) convertView.getTag();
                } else {
                    childrenHolder = new ChildrenHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.shop_cart_shopgoods_item, null);
                    childrenHolder.cb = (CheckBox) convertView.findViewById(R.id.cb_shop_cart_all);
                    childrenHolder.icon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);
                    childrenHolder.ivGift = (ImageView) convertView.findViewById(R.id.iv_gift);
                    childrenHolder.moreDiscount = (ImageView) convertView.findViewById(R.id.iv_more_discount);
                    childrenHolder.name = (TextView) convertView.findViewById(R.id.tv_good_name);
                    childrenHolder.tvProperty = (TextView) convertView.findViewById(R.id.tv_property);
                    childrenHolder.goodNum = (TextView) convertView.findViewById(R.id.goods_num);
                    childrenHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
                    childrenHolder.tvOriginalPrice = (TextView) convertView.findViewById(R.id.tv_original_price);
                    childrenHolder.noValueAddedServices = (LinearLayout) convertView.findViewById(R.id.ll_no_value_added_services);
                    childrenHolder.llAddValue = (LinearLayout) convertView.findViewById(R.id.ll_add_value);
                    childrenHolder.valueAddedServices = (RelativeLayout) convertView.findViewById(R.id.ll_value_added_services);
                    childrenHolder.rlNormal = (RelativeLayout) convertView.findViewById(R.id.rl_normal);
                    childrenHolder.rlEdit = (RelativeLayout) convertView.findViewById(R.id.rl_edit);
                    childrenHolder.ivMinus = (ImageView) convertView.findViewById(R.id.iv_minus);
                    childrenHolder.ivAdd = (ImageView) convertView.findViewById(R.id.iv_add);
                    childrenHolder.ivBuyNumber = (TextView) convertView.findViewById(R.id.tv_buy_number);
                    childrenHolder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
                    //添加增值服务
                    childrenHolder.tvCategoryName = (TextView) convertView.findViewById(R.id.tv_category_ame);
                    childrenHolder.tvSkuName = (TextView) convertView.findViewById(R.id.tv_sku_name);
                    childrenHolder.tvAddPrice = (TextView) convertView.findViewById(R.id.tv_add_price);
                    convertView.setTag(childrenHolder);
                }
                Map<String, Object> children = datas.get(position);
                // The bean for an item row; "gift" in the row map marks a gift item, and null or
                // any other value means a normal item.
                final ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean item = (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean) children.get(CART_DATA);
                final String gift = (String) children.get("gift");
                if (item != null) {
                    // Only non-gift items switch to the edit layout; gift items keep the normal
                    // layout even when isEdit is true.
                    if (isEdit && !"gift".equals(gift)) {
                        //是编辑状态并且不是赠品
                        childrenHolder.rlNormal.setVisibility(View.GONE);
                        childrenHolder.rlEdit.setVisibility(View.VISIBLE);
                        // The edit layout still shows the item's icon, next to its own quantity
                        // controls and delete button.
                        ImageUtil.loadPicByIv(context, item.getIcon(), childrenHolder.icon);
                        if ("gift".equals(gift)) {
                            childrenHolder.ivGift.setVisibility(View.VISIBLE);
                        } else {
                            childrenHolder.ivGift.setVisibility(View.GONE);
                        }

                        childrenHolder.cb.setChecked(item.isSelected());

                        // The edit-mode checkbox reports selection the same way as in normal mode:
                        // gifts by sku and activity, others as a one-element sku set.
                        childrenHolder.cb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/servicemall/adapter/ShopCartAdapter$4", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                if ("gift".equals(gift)) {
                                    //赠品
                                    checkedGiftListener.checkGift(item.getSkuId(), item.getActivityId(), item.isSelected());
                                } else {
                                    HashSet<Integer> checkedSkuId = new HashSet<>();
                                    checkedSkuId.add(item.getSkuId());
                                    checkedListener.check(checkedSkuId, item.isSelected());
                                }
                            }
                        });

                        //更改数量
                        childrenHolder.ivBuyNumber.setText(String.valueOf(item.getQuantity()));
                        // Final copy of the holder so the button listeners can update this row's
                        // quantity text.
                        final ChildrenHolder holder = childrenHolder;
                        childrenHolder.ivMinus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/servicemall/adapter/ShopCartAdapter$5", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                // Reads the quantity from the bean, not from the text view, and
                                // only goes below the current value when it is above 1, so the
                                // minimum is 1. For example, 3 shows and reports 2, while 1 does
                                // nothing. The bean is not changed here, so a second tap reports
                                // the same value until new data arrives.
                                int number = item.getQuantity();
                                if (number > 1) {
                                    number--;
                                    holder.ivBuyNumber.setText(String.valueOf(number));
                                    updateQuantityListener.updateQuantity(number, item.getSkuId());
                                }

                            }
                        });

                        childrenHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/servicemall/adapter/ShopCartAdapter$6", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                // Items flagged as unique stock show a toast that only one can be
                                // bought; otherwise the bean quantity plus one is shown and
                                // reported, with no upper limit checked here.
                                if (item.isUniqueStock()) {
                                    ToastUtil.showToast("该商品只能购买一件");
                                } else {
                                    int number = item.getQuantity();
                                    number++;
                                    holder.ivBuyNumber.setText(String.valueOf(number));
                                    updateQuantityListener.updateQuantity(number, item.getSkuId());
                                }

                            }
                        });

                        childrenHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/servicemall/adapter/ShopCartAdapter$7", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                //确认删除弹窗
                                final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(context);
                                confirmTipsDialog.setTipsInfo("确认删除商品吗");
                                confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                                    @Override
                                    public void onSure() {
                                        removeGoodsListener.removeGoodsQuantity(item.getSkuId());
                                    }

                                    @Override
                                    public void onCancel() {
                                        confirmTipsDialog.dismiss();
                                    }
                                });
                                confirmTipsDialog.show();
                            }
                        });

                    } else {
                        //不是编辑状态
                        childrenHolder.rlNormal.setVisibility(View.VISIBLE);
                        childrenHolder.rlEdit.setVisibility(View.GONE);
                        childrenHolder.cb.setChecked(item.isSelected());
                        childrenHolder.name.setText(item.getGoodsName());
                        ImageUtil.loadPicByIv(context, item.getIcon(), childrenHolder.icon);
                        if ("gift".equals(gift)) {
                            childrenHolder.ivGift.setVisibility(View.VISIBLE);
                        } else {
                            childrenHolder.ivGift.setVisibility(View.GONE);
                        }
                        childrenHolder.goodNum.setText(String.valueOf(item.getQuantity()));
                        //商品属性 ,默认不显示该布局
                        StringBuffer stringBuffer = new StringBuffer();
                        if (!EmptyUtils.isEmpty(item.getPropertyList())) {
                            childrenHolder.tvProperty.setVisibility(View.VISIBLE);
                            for (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.
                                    PropertyListBean propertyListBean : item.getPropertyList()) {
                                if (!EmptyUtils.isEmpty(propertyListBean.getPropertyName()) && !EmptyUtils.isEmpty(propertyListBean.getValue())) {
                                    stringBuffer.append(propertyListBean.getPropertyName())
                                            .append(":")
                                            .append(propertyListBean.getValue())
                                            .append("\n");
                                }
                            }
                            childrenHolder.tvProperty.setText(stringBuffer);
                        } else {
                            childrenHolder.tvProperty.setVisibility(View.GONE);
                        }
                        //增值服务
                        if (!EmptyUtils.isEmpty(item.getSelectedValueAddedSkuList())) {
                            childrenHolder.noValueAddedServices.setVisibility(View.GONE);
                            childrenHolder.llAddValue.setVisibility(View.VISIBLE);
                            // The service views are rebuilt on each bind, so old children from a
                            // recycled row must be removed first, or services from another item
                            // would stay.
                            childrenHolder.llAddValue.removeAllViews();
                            //显示选择的增值服务
                            for (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean
                                    .SelectedValueAddedSkuListBean bean : item.getSelectedValueAddedSkuList()) {
                                View view = LayoutInflater.from(context).inflate(R.layout.add_value_item, null);
                                TextView tvCategoryName = (TextView) view.findViewById(R.id.tv_category_ame);
                                TextView tvSkuName = (TextView) view.findViewById(R.id.tv_sku_name);
                                TextView tvAddPrice = (TextView) view.findViewById(R.id.tv_add_price);
                                TextView tvCancelService = (TextView) view.findViewById(R.id.tv_cancel_service);
                                tvCategoryName.setText(bean.getSkuNameX());
                                tvSkuName.setText(bean.getSkuNameX());
                                // The price is shown with a leading yen sign as the getter renders
                                // it, without going through PriceUtil.
                                tvAddPrice.setText("¥" + bean.getPriceX() + "");
                                // Each cancel button captures its own service bean, so the
                                // callback gets the item sku and that service's sku id.
                                tvCancelService.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<Object> list = new ArrayList<>();
                                        list.add(v);
                                        MobileDispatcher.monitorListener(list,
                                                "com/braderex/app/servicemall/adapter/ShopCartAdapter$8", "onClick",
                                                "onClick(Landroid/view/View;)V");
                                        //取消增值服务
                                        cancelAddValueListener.cancelAddValue(item.getSkuId(), bean.getSkuIdX());
                                    }
                                });
                                childrenHolder.llAddValue.addView(view);
                            }
                        } else if (EmptyUtils.isEmpty(item.getSelectedValueAddedSkuList()) && !EmptyUtils.isEmpty(item.getValueAddedGoodsList())) {
                            //显示没有增值服务界面
                            childrenHolder.noValueAddedServices.setVisibility(View.VISIBLE);
                            childrenHolder.llAddValue.setVisibility(View.GONE);

                            // Tapping the prompt hands the item's list of available services and
                            // its sku id to the listener, which shows the selection dialog.
                            childrenHolder.noValueAddedServices.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<Object> list = new ArrayList<>();
                                    list.add(v);
                                    MobileDispatcher.monitorListener(list,
                                            "com/braderex/app/servicemall/adapter/ShopCartAdapter$9", "onClick",
                                            "onClick(Landroid/view/View;)V");
                                    //商城没有增值服务时点击触发弹窗
                                    addValueListener.showAddValueDialog(item.getValueAddedGoodsList(), item.getSkuId());
                                }
                            });
                        } else {
                            childrenHolder.noValueAddedServices.setVisibility(View.GONE);
                            childrenHolder.llAddValue.setVisibility(View.GONE);
                        }

                        //价格与原价格，不同时显示划线原价
                        if (item.getPrice() != item.getDiscountPrice()) {
                            childrenHolder.price.setText(PriceUtil.getPrice(item.getDiscountPrice()));
                            childrenHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
                            childrenHolder.tvOriginalPrice.setText(PriceUtil.getPrice(item.getPrice()));
                            childrenHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            childrenHolder.price.setText(PriceUtil.getPrice(item.getDiscountPrice()));
                            childrenHolder.tvOriginalPrice.setVisibility(View.GONE);
                        }

                        //要展示的优惠活动
                        final List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean> activityList = new ArrayList<>();
                        if (!EmptyUtils.isEmpty(item.getCartActivityList())) {
                            activityList.addAll(item.getCartActivityList());
                        }

                        if (item.getSkuRights() != null) {
                            activityList.add(item.getSkuRights());
                        }

                        // The more-discount icon shows only when that combined list has at least
                        // one entry.
                        if (EmptyUtils.isEmpty(activityList)) {
                            //优惠活动列表为空 默认隐藏
                            childrenHolder.moreDiscount.setVisibility(View.GONE);
                        } else {
                            childrenHolder.moreDiscount.setVisibility(View.VISIBLE);
                            childrenHolder.moreDiscount.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<Object> list = new ArrayList<>();
                                    list.add(v);
                                    MobileDispatcher.monitorListener(list,
                                            "com/braderex/app/servicemall/adapter/ShopCartAdapter$10", "onClick",
                                            "onClick(Landroid/view/View;)V");
                                    //更多优惠点击事件
                                    moreDiscountListener.moreDiscount(activityList, item.getSkuId());
                                }
                            });

                        }
                        // Reports the bean's pre-tap selection. Gift items go to
                        // checkedGiftListener with sku and activity id; other items go to
                        // checkedListener as a one-element sku set.
                        childrenHolder.cb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/servicemall/adapter/ShopCartAdapter$11", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                if ("gift".equals(gift)) {
                                    //赠品
                                    checkedGiftListener.checkGift(item.getSkuId(), item.getActivityId(), item.isSelected());
                                } else {
                                    HashSet<Integer> checkedSkuId = new HashSet<>();
                                    checkedSkuId.add(item.getSkuId());
                                    checkedListener.check(checkedSkuId, item.isSelected());
                                }

                            }
                        });

                        // Tapping the row opens the goods detail page for this item's goods id,
                        // passed as a String.
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/servicemall/adapter/ShopCartAdapter$12", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                //点击商品图片或者文字 进入商品详情界面
                                TypeHelper.getInstance(context).gotoNewGoodsDetail(String.valueOf(item.getGoodsId()));

                            }
                        });

                        convertView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/servicemall/adapter/ShopCartAdapter$13", "onLongClick",
                                        "onLongClick(Landroid/view/View;)Z");
                                // The dialog is shown before its window content is replaced, so
                                // the custom layout takes the place of the content AlertDialog
                                // builds when it is shown.
                                final Dialog listDialog = new AlertDialog.Builder(context).create();
                                View view = LayoutInflater.from(context).inflate(R.layout.shop_cart_long_click_layout, null);
                                listDialog.show();
                                listDialog.getWindow().setContentView(view);
                                TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
                                TextView tvFindSame = (TextView) view.findViewById(R.id.tv_find_same);
                                // Deleting from the long-press menu opens the same confirmation
                                // dialog as edit mode and closes the menu right away.
                                tvDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<Object> list = new ArrayList<>();
                                        list.add(v);
                                        MobileDispatcher.monitorListener(list,
                                                "com/braderex/app/servicemall/adapter/ShopCartAdapter$13$1", "onClick",
                                                "onClick(Landroid/view/View;)V");
                                        //确认删除弹窗
                                        final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(context);
                                        confirmTipsDialog.setTipsInfo("确认删除商品吗");
                                        confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                                            @Override
                                            public void onSure() {
                                                removeGoodsListener.removeGoodsQuantity(item.getSkuId());
                                            }

                                            @Override
                                            public void onCancel() {
                                                confirmTipsDialog.dismiss();
                                            }
                                        });
                                        confirmTipsDialog.show();
                                        listDialog.dismiss();
                                    }
                                });
                                // Opens the similar-goods list with this item's goods id, icon,
                                // name and list price, then closes the menu; the context cast
                                // needs a ShopCartActivity.
                                tvFindSame.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<Object> list = new ArrayList<>();
                                        list.add(v);
                                        MobileDispatcher.monitorListener(list,
                                                "com/braderex/app/servicemall/adapter/ShopCartAdapter$13$2", "onClick",
                                                "onClick(Landroid/view/View;)V");
                                        //查找同类商品
                                        SimilarGoodsListActivity.startSimilarGoodsListActivity((ShopCartActivity) context, String.valueOf(item.getGoodsId()),
                                                item.getIcon(), item.getGoodsName(), item.getPrice());
                                        listDialog.dismiss();
                                    }
                                });

                                // Returning true consumes the long press, so the row's normal
                                // click does not also open the goods detail.
                                return true;


                            }
                        });
                    }
                }

                break;
            case SHOP_CART_INVALID_FLAG:
                //失效商品
                InvalidHolder invalidHolder;
                if (convertView != null) {
                    invalidHolder = (InvalidHolder) convertView.getTag();
                } else {
                    invalidHolder = new InvalidHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.shop_cart_invalid_item, null);
                    invalidHolder.tvClearInvalid = (TextView) convertView.findViewById(R.id.tv_clear_invalid);
                    convertView.setTag(invalidHolder);
                }
                // The clear button on the invalid-items header hands off to clearInvalidListener
                // with no arguments; no confirmation is asked here.
                invalidHolder.tvClearInvalid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list,
                                "com/braderex/app/servicemall/adapter/ShopCartAdapter$14", "onClick",
                                "onClick(Landroid/view/View;)V");
                        clearInvalidListener.clearInvalid();
                    }
                });
                break;
            case SHOP_CART_INVALID_GOOD_FLAG:
                InvalidGoodHolder invalidGoodHolder;
                if (convertView != null) {
                    invalidGoodHolder = (InvalidGoodHolder) convertView.getTag();
                } else {
                    invalidGoodHolder = new InvalidGoodHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.shop_cart_invalid_goods_item, null);
                    invalidGoodHolder.icon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);
                    invalidGoodHolder.name = (TextView) convertView.findViewById(R.id.tv_good_name);
                    invalidGoodHolder.tvProperty = (TextView) convertView.findViewById(R.id.tv_property);
                    invalidGoodHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
                    invalidGoodHolder.tvFindSame = (TextView) convertView.findViewById(R.id.tv_find_same);
                    convertView.setTag(invalidGoodHolder);
                }
                Map<String, Object> invalidGood = datas.get(position);
                // Invalid rows carry an InvalidSkuListBean, used without a null check, so these
                // rows need a non-null bean.
                final ShopCartBean.DataBean.InvalidSkuListBean invalidSkuListBean = (ShopCartBean.DataBean.InvalidSkuListBean) invalidGood.get(CART_DATA);
                //设置数据
                invalidGoodHolder.name.setText(invalidSkuListBean.getGoodsName());
                ImageUtil.loadPicByIv(context, invalidSkuListBean.getIcon(), invalidGoodHolder.icon);
                invalidGoodHolder.tvFindSame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list,
                                "com/braderex/app/servicemall/adapter/ShopCartAdapter$15", "onClick",
                                "onClick(Landroid/view/View;)V");
                        // Starts the similar-goods list for the invalid item the same way as the
                        // long-press menu does for valid items.
                        SimilarGoodsListActivity.startSimilarGoodsListActivity((ShopCartActivity) context, String.valueOf(invalidSkuListBean.getGoodsId()),
                                invalidSkuListBean.getIcon(), invalidSkuListBean.getGoodsName(), invalidSkuListBean.getPrice());
                    }
                });
                // Invalid items can still be opened: tapping the row goes to the goods detail page
                // for their goods id.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list,
                                "com/braderex/app/servicemall/adapter/ShopCartAdapter$16", "onClick",
                                "onClick(Landroid/view/View;)V");
                        //点击商品图片或者文字 进入商品详情界面
                        TypeHelper.getInstance(context).gotoNewGoodsDetail(String.valueOf(invalidSkuListBean.getGoodsId()));

                    }
                });


                break;
        }

        // Returns the reused or newly inflated row; a type outside 0 to 4 matches no case and
        // returns convertView as passed.
        return convertView;
    }

    /**
     * Views of a shop header row; llShop wraps the whole header and is hidden for non-mall groups.
     */
    public class GroupHolder {
        LinearLayout llShop;
        TextView shopName;
        ImageView shopIcon;
        CheckBox shopCb;
        View divider;
    }

    /**
     * Views of a promotion row: a type label, the description and a "see more" link.
     */
    public class TotalpriceHolder {
        TextView tvDiscountType;
        TextView tvDiscountDescription;
        TextView tvSeeMore;
    }

    /**
     * Views of a cart item row; rlNormal and rlEdit are the two alternative sub-layouts, and
     * exactly one is shown per bind according to isEdit and the gift flag.
     */
    public class ChildrenHolder {
        CheckBox cb;
        ImageView icon;
        public ImageView ivGift;
        ImageView moreDiscount;
        TextView goodNum;
        TextView name;
        TextView tvProperty;
        LinearLayout noValueAddedServices;
        public LinearLayout llAddValue;
        RelativeLayout valueAddedServices;
        ImageView ivMinus;
        ImageView ivAdd;
        TextView ivBuyNumber;
        TextView price;
        TextView tvDelete;
        TextView tvOriginalPrice;
        RelativeLayout rlNormal;
        RelativeLayout rlEdit;
        //添加增值服务
        public TextView tvCategoryName;
        public TextView tvSkuName;
        public TextView tvAddPrice;
    }

    /**
     * Holds the single clear-all button of the invalid-items header.
     */
    public class InvalidHolder {
        TextView tvClearInvalid;
    }

    /**
     * Views of an invalid item row; only icon, name and the find-same button are bound in getView.
     */
    public class InvalidGoodHolder {
        ImageView icon;
        TextView name;
        TextView tvProperty;
        TextView price;
        public TextView tvFindSame;

    }

    /**
     * 设置全选的回调接口
     *
     * @param checkedListener
     */
    public void setCheckedListener(CheckedListener checkedListener) {
        // Replaces any earlier listener; used by both the shop header checkbox and the normal-item
        // checkbox.
        this.checkedListener = checkedListener;
    }

    /**
     * 赠品
     *
     * @param checkedGiftListener
     */
    public void setCheckedGiftListener(CheckedGiftListener checkedGiftListener) {
        // Called instead of checkedListener when a row's "gift" entry equals "gift".
        this.checkedGiftListener = checkedGiftListener;
    }

    /**
     * 更多优惠的回调接口
     *
     * @param moreDiscountListener
     */
    public void setMoreDiscountListener(MoreDiscountListener moreDiscountListener) {
        // Called with the item's combined activity list and sku id when the more-discount icon is
        // tapped.
        this.moreDiscountListener = moreDiscountListener;
    }

    /**
     * 更改商品数量
     *
     * @param updateQuantityListener
     */
    public void setUpdateQuantityListener(UpdateQuantityListener updateQuantityListener) {
        // Called from the minus and plus buttons in edit mode.
        this.updateQuantityListener = updateQuantityListener;
    }

    /**
     * 删除商品
     *
     * @param removeGoodsListener
     */
    public void setRemoveGoodsListener(RemoveGoodsListener removeGoodsListener) {
        // Called after the user confirms deletion, from edit mode or the long-press menu.
        this.removeGoodsListener = removeGoodsListener;
    }

    /**
     * 设置添加增值服务
     *
     * @param addValueListener
     */
    public void setAddValueListener(AddValueListener addValueListener) {
        // Called when the add prompt of an item with no chosen services is tapped.
        this.addValueListener = addValueListener;
    }

    /**
     * 设置取消添加增值服务
     * @param cancelAddValueListener
     */
    public void setCancelAddValueListener(CancelAddValueListener cancelAddValueListener) {
        // Called from the cancel button next to each chosen value-added service.
        this.cancelAddValueListener = cancelAddValueListener;
    }

    /**
     * 设置清空无效商品
     * @param clearInvalidListener
     */
    public void setClearInvalidListener(ClearInvalidListener clearInvalidListener) {
        // Called from the clear button of the invalid-items header row.
        this.clearInvalidListener = clearInvalidListener;
    }

    /**
     * 添加清空无效商品的回调接口
     */
    public interface ClearInvalidListener{
        /**
         * 清空所有无效商品
         */
        void clearInvalid();
    }

    /**
     * 定义添加增值服务的回调接口
     */
    public interface AddValueListener {
        /**
         * Receives the item's available services and the sku id they would be attached to.
         */
        void showAddValueDialog(List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.
                CartSkuListBean.ValueAddedGoodsListBean> valueAddedGoodsList, int skuId);
    }

    /**
     * 定义取消添加增值服务的回调接口
     */
    public interface CancelAddValueListener{
        /**
         * skuId is the cart item; addValueSkuId is the service being removed from it.
         */
        void cancelAddValue(int skuId, int addValueSkuId);
    }

    /**
     * 定义移除商品的回调接口
     */
    public interface RemoveGoodsListener {
        /**
         * Receives the sku id of the item whose removal the user confirmed.
         */
        void removeGoodsQuantity(int skuId);
    }

    /**
     * 定义更改商品数量的回调接口
     */
    public interface UpdateQuantityListener {
        /**
         * The first argument is the new absolute quantity, not a change amount, and is never below
         * 1 from the minus button.
         */
        void updateQuantity(int quanity, int skuId);
    }

    /**
     * 定义更多优惠的回调接口
     */
    public interface MoreDiscountListener {
        /**
         * discountList holds the item's cart activities followed by its skuRights entry, when
         * there is one.
         */
        void moreDiscount(List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean> discountList, int skuId);

    }

    /**
     * 定义赠品的全选接口
     */
    public interface CheckedGiftListener {
        /**
         * checked is the gift's selection state before the tap, taken from the bean.
         */
        void checkGift(int skuId, int activityId, boolean checked);
    }

    /**
     * 定义全选的回调接口
     */
    public interface CheckedListener {
        /**
         * Receives one sku id for an item tap or every sku of a shop for a header tap, plus the
         * selection state before the tap.
         */
        void check(HashSet<Integer> skuId, boolean checked);
    }

}
