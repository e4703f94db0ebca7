/*
 * Shows the confirm-order page as a flat list of rows, each a Map whose "type" entry picks one of
 * three layouts: a shop header, a goods line or a price summary. Callers build that list and hand
 * it to setDatas or addDatas, which copy the maps into the adapter's own list and refresh the
 * view. getView then reads the type, reuses or inflates the matching layout with its holder, and
 * fills it from the map's keys. The nested interfaces describe callbacks a host can register
 * through the setters at the end of the class.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.MallConfirmOrderBean;
import com.braderex.app.servicemall.bean.ShopCartBean;
import com.braderex.app.servicemall.utils.PriceUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 用于确认订单页面, 展示商品信息的adapter
 * <p/>
 * 该adapter继承自{@link BaseAdapter}, 其中, type字段表示view类型, 也是getItemViewType()返回的值
 *
 * @see #getItemViewType(int)
 */
public class MallConfirmOrderAdapter extends BaseAdapter {

    /**
     * Keys into each row map; CART_TYPE must map to an Integer equal to one of the three flags
     * below, since getItemViewType unboxes it with a cast.
     */
    public static final String CART_TYPE = "type";
    public static final String CART_DATA = "data";
    /**
     * Shop rows use SHOP_NAME and SHOP_ICON as Strings; goods rows use CART_DATA for the sku bean
     * and GIFT as a Boolean.
     */
    public static final String SHOP_NAME = "shop_name";
    public static final String SHOP_ICON = "shop_icon";
    public static final String GIFT = "gift";
    /**
     * Price rows use these two keys, each holding a Double.
     */
    public static final String TOTAL_DISCOUNT = "total_discount";
    public static final String TOTAL_REAL_PRICE = "total_real_price";

    /**
     * View-type values; they must stay 0, 1 and 2 because getViewTypeCount returns 3 and the list
     * view keeps one recycling pool per type in that range.
     */
    public static final int SHOP_CART_SHOP_FLAG = 0;
    public static final int SHOP_CART_GOODS_FLAG = 1;
    public static final int SHOP_CART_PRCIE_FLAG = 2;


    private Context context;
    /**
     * The adapter's own list of rows; never null, since the constructor creates it and setDatas
     * only clears it.
     */
    private List<Map<String, Object>> datas;
    private CheckedListener checkedListener;
    private MoreDiscountListener moreDiscountListener;
    private UpdateQuantityListener updateQuantityListener;
    private RemoveGoodsListener removeGoodsListener;
    private AddValueListener addValueListener;
    private CancelAddValueListener cancelAddValueListener;

    private CheckedGiftListener checkedGiftListener;

    public MallConfirmOrderAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
    }

    /**
     * 该方法清空原有数据, 然后添加传过来的数据
     *
     * @param datas
     */
    public void setDatas(List<Map<String, Object>> datas) {
        // Clearing first makes setDatas a replace; a null argument fails in addAll after the old
        // rows are already gone.
        this.datas.clear();
        addDatas(datas);
    }

    public void addDatas(List<Map<String, Object>> datas) {
        // Appends after the current rows, so passing the same list twice shows each row twice; the
        // notify makes the list re-query getCount and getView.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever rows are replaced or inserted before
        // them.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The cast unboxes an Integer; a row without the type key gives null and throws a
        // NullPointerException.
        return (int) datas.get(position).get(CART_TYPE);//返回view的类型
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of flags, because every type returned above has to lie in 0 to
        // count-1.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView always comes from a row of the same type, because the list keys
        // its recycler on this value, so each case can cast the tag to its own holder.
        int type = getItemViewType(position);//view的类型

        switch (type) {
            case SHOP_CART_SHOP_FLAG:
                GroupHolder viewHolder;
                if (convertView != null) {
                    //已经有缓冲view, 可以复用
                    viewHolder = (GroupHolder) convertView.getTag();
                } else {
                    //没有缓冲view
                    convertView = LayoutInflater.from(context).inflate(R.layout.confirm_order_shop_item, null);
                    viewHolder = new GroupHolder();
                    viewHolder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                    viewHolder.shopIcon = (ImageView) convertView.findViewById(R.id.iv_shop_icon);

                    // The holder is stored as the tag so a recycled view skips the findViewById
                    // lookups.
                    convertView.setTag(viewHolder);
                }

                Map<String, Object> shop = datas.get(position);
                String shopIcon = (String) shop.get(SHOP_ICON);//店铺的ico
                String shopName = (String) shop.get(SHOP_NAME);//店铺的名称

                viewHolder.shopName.setText(shopName);//设置展示店铺的名称
                // Loaded on every bind rather than only on inflate, because a recycled header
                // still shows the previous shop.
                ImageUtil.loadPicByIv(context, shopIcon, viewHolder.shopIcon);
                break;

            case SHOP_CART_GOODS_FLAG:
                /**
                 * 确定订单页面, item的数据结构
                 *            |--data: goodName, price ...
                 * children = |--gift: true
                 *
                 */
                ChildrenHolder childrenHolder;
                if (convertView != null) {
                    //已经有缓冲view, 可以复用
                    childrenHolder = (ChildrenHolder) convertView.getTag();
                } else {
                    //没有缓冲的view
                    convertView = LayoutInflater.from(context).inflate(R.layout.confirm_order_good_item, null);
                    childrenHolder = new ChildrenHolder();
                    childrenHolder.icon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);//商品ico
                    childrenHolder.ivGift = (ImageView) convertView.findViewById(R.id.iv_shop_activity_icon);
                    childrenHolder.name = (TextView) convertView.findViewById(R.id.tv_good_name);//商品名称
                    childrenHolder.tvProperty = (TextView) convertView.findViewById(R.id.tv_property);//商品的属性
                    childrenHolder.goodNum = (TextView) convertView.findViewById(R.id.tv_num);//商品数量
                    childrenHolder.price = (TextView) convertView.findViewById(R.id.tv_price);//商品的价格
                    childrenHolder.tvDiscountType = (TextView) convertView.findViewById(R.id.tv_discount_type);//商品的优惠形式
                    childrenHolder.llAddValue = (LinearLayout) convertView.findViewById(R.id.ll_add_value);//商品的增值服务

                    convertView.setTag(childrenHolder);
                }

                // Goods rows need CART_DATA holding a CheckoutSkuListBean and GIFT holding a
                // Boolean.
                Map<String, Object> children = datas.get(position);//得到商品的数据源
                MallConfirmOrderBean.DataBean.GroupListBean.CheckoutSkuListBean item =
                        (MallConfirmOrderBean.DataBean.GroupListBean.CheckoutSkuListBean) children.get(CART_DATA);
                // Unboxing happens before the null check on the bean, so a missing GIFT entry
                // throws even when CART_DATA is absent.
                final boolean gift = (boolean) children.get(GIFT);

                // With a null bean nothing is rebound, so a recycled view keeps the previous row's
                // texts.
                if (item != null) {
                    childrenHolder.name.setText(item.getGoodsName());

                    // A discount price of 0 means the list price applies: price 99 with
                    // discountPrice 0 passes 99 to PriceUtil, while discountPrice 79 passes 79.
                    if (item.getDiscountPrice() == 0) {
                        //没有折扣的商品的价格,没有优惠
                        childrenHolder.price.setText(PriceUtil.getPrice(item.getPrice()));
                    } else {
                        childrenHolder.price.setText(PriceUtil.getPrice(item.getDiscountPrice()));
                    }

                    ImageUtil.loadPicByIv(context, item.getIcon(), childrenHolder.icon);

                    // Both branches set visibility because a recycled row may still carry the
                    // other state.
                    if (gift) {
                        //当有赠品的时候,展示gift标志
                        childrenHolder.ivGift.setVisibility(View.VISIBLE);
                    } else {
                        childrenHolder.ivGift.setVisibility(View.GONE);
                    }

                    childrenHolder.goodNum.setText("数量: " + item.getQuantity());//商品的数量

                    // An activity discount of 0 hides the label; any other value, for example 10,
                    // shows the saving formatted by PriceUtil.
                    if (item.getActivityDiscount() == 0) {
                        //没有优惠, 即折扣为0
                        childrenHolder.tvDiscountType.setVisibility(View.GONE);
                    } else {
                        childrenHolder.tvDiscountType.setVisibility(View.VISIBLE);
                        childrenHolder.tvDiscountType.setText("活动优惠, 省" + PriceUtil.getPrice(item.getActivityDiscount()));
                    }

                    //拼接商品的属性
                    StringBuffer stringBuffer = new StringBuffer();

                    // Each property becomes one "name:value" line ending in a newline, so colour
                    // red and size L give "colour:red\nsize:L\n", with a trailing newline.
                    if (!EmptyUtils.isEmpty(item.getPropertyList())) {
                        childrenHolder.tvProperty.setVisibility(View.VISIBLE);//展示属性
                        for (MallConfirmOrderBean.DataBean.GroupListBean.CheckoutSkuListBean.PropertyListBean propertyListBean : item.getPropertyList()) {
                            stringBuffer.append(propertyListBean.getPropertyName()).append(":").append(propertyListBean.getValue()).append("\n");
                        }
                        childrenHolder.tvProperty.setText(stringBuffer);
                    } else {
                        childrenHolder.tvProperty.setVisibility(View.GONE);//没有属性可以展示
                    }

                    //添加相关的增值服务
                    if (!EmptyUtils.isEmpty(item.getSelectedValueAddedSkuList())) {
                        childrenHolder.llAddValue.setVisibility(View.VISIBLE);//展示增值服务
                        // The container may come from a recycled row, so without clearing it the
                        // add-on lines would pile up on each rebind.
                        childrenHolder.llAddValue.removeAllViews();//增加新的增值服务之前, 先清除老的增值服务

                        for (MallConfirmOrderBean.DataBean.GroupListBean.CheckoutSkuListBean.SelectedValueAddedSkuListBean selectedValueAddedSkuListBean : item.getSelectedValueAddedSkuList()) {
                            //选择的增值的商品
                            View inflate = LayoutInflater.from(context).inflate(R.layout.add_value_item, null);
                            TextView tvCategoryName = (TextView) inflate.findViewById(R.id.tv_category_ame);//增值服务的类型
                            TextView tvSkuName = (TextView) inflate.findViewById(R.id.tv_sku_name);//增值服务的名称
                            TextView tvAddPrice = (TextView) inflate.findViewById(R.id.tv_add_price);//增值服务的价格
                            TextView tvCancelService = (TextView) inflate.findViewById(R.id.tv_cancel_service);//取消增值服务的按钮

                            // The cancel control is always hidden here, so the add-on rows are
                            // display-only.
                            tvCancelService.setVisibility(View.GONE);

                            tvCategoryName.setText(selectedValueAddedSkuListBean.getSkuName());
                            tvSkuName.setText(selectedValueAddedSkuListBean.getSkuName());
                            // The price is appended after the currency sign as the number's own
                            // string form, not through PriceUtil.
                            tvAddPrice.setText("¥" + selectedValueAddedSkuListBean.getPrice() + "");

                            childrenHolder.llAddValue.addView(inflate);
                        }
                    } else {
                        //当没有增值商品数据的时候, 需要在加载到该View的时候, 要隐藏增值服务的整个栏
                        childrenHolder.llAddValue.setVisibility(View.GONE);
                    }
                }
                break;

            case SHOP_CART_PRCIE_FLAG:
                PriceHolder priceHolder;
                if (convertView != null) {
                    //已有缓冲view, 可以复用
                    priceHolder = (PriceHolder) convertView.getTag();
                } else {
                    //没有缓冲view, 需要创建新的加载布局
                    convertView = LayoutInflater.from(context).inflate(R.layout.confirm_order_price_item, null);
                    priceHolder = new PriceHolder();
                    priceHolder.tvRealPrice = (TextView) convertView.findViewById(R.id.tv_confirm_order_item_price);//实际给出的价格
                    priceHolder.tvDiscountPrice = (TextView) convertView.findViewById(R.id.tv_discounts_price);//优惠价格

                    convertView.setTag(priceHolder);
                }

                // Price rows need TOTAL_DISCOUNT and TOTAL_REAL_PRICE as Double; the (double) cast
                // unboxes, so an Integer or a missing value throws.
                Map<String, Object> price = datas.get(position);
                priceHolder.tvDiscountPrice.setText(PriceUtil.getPrice((double) price.get(TOTAL_DISCOUNT)));
                priceHolder.tvRealPrice.setText(PriceUtil.getPrice((double) price.get(TOTAL_REAL_PRICE)));
                break;

            // A type outside the three flags leaves convertView as it was passed in, which is null
            // for a fresh row.
            default:
                break;

        }

        return convertView;
    }

    /**
     * Cached views of a shop header row, created once per inflated layout and kept in its tag.
     */
    private class GroupHolder {
        ImageView shopIcon;
        TextView shopName;
        CheckBox shopCb;
        LinearLayout llShop;
    }

    /**
     * Cached views of a goods row; llAddValue is cleared and refilled on every bind that has
     * add-ons.
     */
    private class ChildrenHolder {
        ImageView icon;
        TextView name;
        TextView price;
        TextView goodNum;
        TextView tvProperty;
        public ImageView ivGift;
        public TextView tvDiscountType;//商品的优惠方式
        public LinearLayout llAddValue;//商品的增值服务
    }

    /**
     * Cached views of a price summary row; the two price texts are looked up when the layout is
     * inflated.
     */
    private class PriceHolder {
        TextView shopName;
        ImageView shopIcon;
        CheckBox shopCb;
        LinearLayout llShop;
        public TextView tvRealPrice;//实际的价格
        public TextView tvDiscountPrice;//总共的优惠价格
    }

    /**
     * Receives a list of cart activity beans together with a position.
     */
    public interface MoreDiscountListener {
        void moreDiscount(List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean> skuList, int position);
    }


    /**
     * Receives a set of group positions together with one checked state for all of them.
     */
    public interface CheckedListener {
        void check(HashSet<Integer> groupPositionSet, boolean isCheck);
    }

    /**
     * Receives the group and child position of a gift with its new checked state.
     */
    public interface CheckedGiftListener {
        void checkGift(int groupPosition, int childPosition, boolean checked);
    }

    /**
     * Receives a group position and the new quantity for it.
     */
    public interface UpdateQuantityListener {
        void updateQuantity(int groupPostion, int quantity);
    }

    /**
     * Receives the group position of the goods to remove.
     */
    public interface RemoveGoodsListener {
        void removeGoodsQuantity(int groupPostion);
    }

    /**
     * Receives the value-added goods that can be offered for a group position.
     */
    public interface AddValueListener {
        void showAddValueDialog(List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean> goodsList, int groupPosition);
    }

    /**
     * Each setter replaces the previously stored callback; passing null clears it.
     */
    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setCheckedGiftListener(CheckedGiftListener checkedGiftListener) {
        this.checkedGiftListener = checkedGiftListener;
    }

    public void setMoreDiscountListener(MoreDiscountListener moreDiscountListener) {
        this.moreDiscountListener = moreDiscountListener;
    }

    public void setUpdateQuantityListener(UpdateQuantityListener updateQuantityListener) {
        this.updateQuantityListener = updateQuantityListener;
    }

    public void setRemoveGoodsListener(RemoveGoodsListener removeGoodsListener) {
        this.removeGoodsListener = removeGoodsListener;
    }

    public void setAddValueListener(AddValueListener addValueListener) {
        this.addValueListener = addValueListener;
    }

    public void setCancelAddValueListener(CancelAddValueListener cancelAddValueListener) {
        this.cancelAddValueListener = cancelAddValueListener;
    }

    /**
     * Receives a group position and the id of the value-added goods to cancel.
     */
    public interface CancelAddValueListener {
        void cancelAddValue(int groupPostion, int addValueGoodsId);
    }
}
