/*
 * Renders a shopping cart as one flat list of shop header rows and item rows, in whatever order
 * the caller supplies. Each entry is a map: its "type" value picks the row kind (0 for a shop, 1
 * for an item), and its "data" value holds the ShoppingCartParent or CartItem to show. getView
 * recycles rows through a holder kept in the view's tag and binds the model. It also wires clicks
 * that first update the model's selection and then report to CheckInterface or
 * ModifyCountInterface. Both interfaces must be set before the user taps, because the listeners
 * call them without a null check.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braderex.android.core.net.api.bean.CartItem;
import com.braderex.android.core.net.api.bean.ShoppingCartParent;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShoppingCartAdapter extends BaseAdapter {

    /**
     * Map key whose Integer value is SHOPCART_FLAG_GROUP or SHOPCART_FLAG_CHILDREN;
     * getItemViewType casts it directly, so every entry needs this key.
     */
    public static final String SHOPCART_TYPE = "type";

    /**
     * Map key for the row's model: a ShoppingCartParent on group rows and a CartItem on child
     * rows.
     */
    public static final String SHOPCART_DATA = "data";

    public static final String SHOPCART_PARENT_POSITION = "parent_position";

    public static final String SHOPCART_PARENT_ID = "parent_id";

    /**
     * The two flags double as view type ids, so they must stay within 0 and 1 to match
     * getViewTypeCount.
     */
    public static final int SHOPCART_FLAG_GROUP = 0;

    public static final int SHOPCART_FLAG_CHILDREN = 1;

    private Context context;

    /**
     * List owned by the adapter; setDatas and addDatas copy entries into it rather than keeping
     * the caller's list.
     */
    private List<Map<String, Object>> datas;

    /**
     * 选中状态改变时的回调
     */
    private CheckInterface checkInterface;

    /**
     * 商品数量加减的回调
     */
    private ModifyCountInterface modifyCountInterface;

    public ShoppingCartAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Replaces all rows. Like addDatas, it does not call notifyDataSetChanged itself, so the
     * caller must refresh the view after either call.
     */
    public void setDatas(List<Map<String, Object>> datas) {
        this.datas.clear();
        addDatas(datas);
    }


    public void setModifyCountInterface(
            ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Appends after the existing rows; a null list throws from addAll.
     */
    public void addDatas(List<Map<String, Object>> datas) {
        this.datas.addAll(datas);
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
        // Ids are just positions, so they change when rows are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // Unboxes the stored type. An entry without the "type" key throws a NullPointerException
        // here, and the value must be 0 or 1 to fit the two view types declared above.
        return (Integer) datas.get(position).get(SHOPCART_TYPE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // ListView only hands back a convertView of the same view type, so the tag cast below
        // matches the holder kind.
        int viewType = getItemViewType(position);
        ChildrenHolder childrenHolder;
        GroupHolder groupHolder;
        switch (viewType) {

            case SHOPCART_FLAG_CHILDREN:

                if (convertView != null) {
                    childrenHolder = (ChildrenHolder) convertView.getTag();
                } else {
                    childrenHolder = new ChildrenHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.cart_item_goods, null);
                    childrenHolder.cb_check = (CheckBox) convertView.findViewById(R.id.cart_cb_goods_nocount);
                    childrenHolder.iv_pic = (ImageView) convertView.findViewById(R.id.cart_iv_goods_nocount);
                    childrenHolder.tv_product_name = (TextView) convertView.findViewById(R.id.cart_item_tv_title);
                    childrenHolder.tv_product_desc = (TextView) convertView.findViewById(R.id.cart_item_tv_desc1);
                    childrenHolder.tv_product_time = (TextView) convertView.findViewById(R.id.cart_item_tv_desc2);
                    childrenHolder.tv_price = (TextView) convertView.findViewById(R.id.cart_item_tv_money);
                    childrenHolder.tv_count = (TextView) convertView.findViewById(R.id.goods_count);
                    childrenHolder.iv_decrease = (ImageButton) convertView.findViewById(R.id.loseGoods);
                    childrenHolder.iv_increase = (ImageButton) convertView.findViewById(R.id.addGoods);
                    // Records the layout's original max height and scale type once, so a row
                    // reused after a type 10 item can be reset below.
                    childrenHolder.picMaxHeight = childrenHolder.iv_pic.getMaxHeight();
                    childrenHolder.picScaleType = childrenHolder.iv_pic.getScaleType();
                    // These views are hidden once at inflation; binding below still sets the count
                    // text and listeners but never changes this visibility.
                    childrenHolder.tv_count.setVisibility(View.GONE);
                    childrenHolder.iv_decrease.setVisibility(View.GONE);
                    childrenHolder.iv_increase.setVisibility(View.GONE);
                    convertView.setTag(childrenHolder);
                }

                final Map<String, Object> children = datas.get(position);
                final CartItem item = (CartItem) children.get(SHOPCART_DATA);
                if (item != null) {
                    // Restores the saved sizing first, since a recycled row may still carry the
                    // override applied for a type 10 item.
                    childrenHolder.iv_pic.setMaxHeight(childrenHolder.picMaxHeight);
                    childrenHolder.iv_pic.setScaleType(childrenHolder.picScaleType);
                    if(item.getTypeId()!=4){
                        // Type 10 items with an image get the y380 max height and the CENTER scale
                        // type; all other items keep the saved values.
                        if(item.getTypeId() == 10 && !TextUtils.isEmpty(item.getImageUrl())){
                            //超级专题绝妙的的耦合,当超级专题有图片时,设置图片的显示尺寸与正常图片保持一致
                            childrenHolder.iv_pic.setMaxHeight(context.getResources().getDimensionPixelOffset(R.dimen.y380));
                            childrenHolder.iv_pic.setScaleType(ImageView.ScaleType.CENTER);
                        }
                        // Every type other than 4 loads the item's image URL through the shared
                        // ImageLoader.
                        ImageLoader.getInstance().displayImage(item.getImageUrl(), childrenHolder.iv_pic);
                    }else{
                        String productName = item.getProductName();
                        // Type 4 items show an image chosen by name suffix: for "site.de" the last
                        // dot is at index 4, which yields "de". The product name must be non-null
                        // here.
                        int i = productName.lastIndexOf(".");
                        String lastName = productName.substring(i + 1, productName.length()).toLowerCase();
                        // Cancels any load still pending for this recycled view, so a late image
                        // from an earlier row cannot replace the resource set next.
                        ImageLoader.getInstance().cancelDisplayTask(childrenHolder.iv_pic);
                        switch (lastName) {
                            case "com":
                                childrenHolder.iv_pic.setImageResource(R.mipmap.com_details);
                                break;
                            case "cn":
                                childrenHolder.iv_pic.setImageResource(R.mipmap.cn_details);
                                break;
                            case "uk":
                                childrenHolder.iv_pic.setImageResource(R.mipmap.uk_details);
                                break;
                            case "net":
                                childrenHolder.iv_pic.setImageResource(R.mipmap.net_details);
                                break;
                            case "de":
                                childrenHolder.iv_pic.setImageResource(R.mipmap.de_details);
                                break;
                            default:
                                childrenHolder.iv_pic.setImageResource(R.mipmap.domain_details);
                                break;
                        }

                    }
                    childrenHolder.tv_product_name.setText(item.getProductName());
                    // getPropertyTags must return a non-null map. Its keys are copied in iteration
                    // order into an array of at least two slots, and only the first key is shown:
                    // {"color"="red"} gives "color:red". With an empty map, strs[0] stays null,
                    // HashMap returns null for it, and the text is cleared. With several keys,
                    // which one comes first depends on HashMap order.
                    HashMap<String, String> map = item.getPropertyTags();
                    Set<String> sets = map.keySet();
                    int i=0;
                    String[] strs= new String[Math.max(2, sets.size())];
                    for(String key:sets){
                        strs[i++] = key;
                    }
                    String str = map.get(strs[0]);
                    if (!TextUtils.isEmpty(str)) {
                        childrenHolder.tv_product_desc.setText(strs[0]+":"+str);
                    } else {
                        childrenHolder.tv_product_desc.setText("");
                    }
                    // The commission line is written only when the fee is positive, and cleared otherwise.
                    if(item.getCommissionFee()>0){//佣金用这里显示
                        childrenHolder.tv_product_time.setText(context.getResources().getString(R.string.commissionFee)+item.getCommissionFee());
                    } else {
                        childrenHolder.tv_product_time.setText("");
                    }
                    childrenHolder.tv_price.setText(item.getPriceLabel());
                    // Set even though the count view is hidden, so it stays current with qty.
                    childrenHolder.tv_count.setText(item.getQty() + "");
                    // Listeners are replaced on every bind so they capture this row's position,
                    // item and holder. An OnClickListener is used rather than a checked-change
                    // listener, so the setChecked call at the end of this block does not trigger
                    // it.
                    childrenHolder.cb_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list,
                                    "com/braderex/app/act/adapter/ShoppingCartAdapter$2", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            // By the time onClick runs, the CheckBox has already toggled, so
                            // isChecked is the new state; the item stores it as 1 or 0 before the
                            // callback runs.
                            if (childrenHolder.cb_check.isChecked()) {
                                item.setIsSelected(1);
                            } else {
                                item.setIsSelected(0);
                            }
                            checkInterface.checkChild(position, childrenHolder.cb_check.isChecked());
                        }
                    });
                    childrenHolder.iv_decrease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list,
                                    "com/braderex/app/act/adapter/ShoppingCartAdapter$3", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            // The adapter does not change qty itself; the callback receives the
                            // position and the count view to update.
                            modifyCountInterface.doDecrease(position,
                                    childrenHolder.tv_count, childrenHolder.cb_check.isChecked());
                        }
                    });
                    childrenHolder.iv_increase.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list,
                                    "com/braderex/app/act/adapter/ShoppingCartAdapter$4", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            modifyCountInterface.doIncrease(position, childrenHolder.tv_count, childrenHolder.cb_check.isChecked());
                        }
                    });
                    // Syncs the box with the model after the listener is set; any value other than
                    // 1 counts as unchecked.
                    if (item.getIsSelected() == 1) {
                        childrenHolder.cb_check.setChecked(true);
                    } else {
                        childrenHolder.cb_check.setChecked(false);
                    }
                }

                break;
            case SHOPCART_FLAG_GROUP:

                if (convertView != null) {
                    groupHolder = (GroupHolder) convertView.getTag();
                } else {
                    groupHolder = new GroupHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.cart_item_shop, null);
                    groupHolder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_cart_shop);
                    groupHolder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_cart_sopname);
                    convertView.setTag(groupHolder);
                }

                Map<String, Object> group = datas.get(position);
                final ShoppingCartParent shopParent = (ShoppingCartParent) group.get(SHOPCART_DATA);

                if (shopParent != null) {

                    groupHolder.tv_group_name.setText(shopParent.getShopName());
                    groupHolder.cb_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list,
                                    "com/braderex/app/act/adapter/ShoppingCartAdapter$1", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            // Stores the new choice on the shop model before calling checkGroup,
                            // so the callback sees the updated model.
                            shopParent.setChoose(groupHolder.cb_check.isChecked());
                            checkInterface.checkGroup(position, groupHolder.cb_check.isChecked());
                        }
                    });
                    // Shows the stored choice on recycled rows without firing the click listener.
                    groupHolder.cb_check.setChecked(shopParent.isChoose());
                }
                break;
            default:
                break;
        }
        return convertView;
    }


    /**
     * 选框状态改变的回调
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param childrenPosition 子选框位置
         * @param isChecked        子选框是否选中
         */
        void checkChild(int childrenPosition, boolean isChecked);
    }

    /**
     * 商品数量加减的回调
     */

    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition 组元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doIncrease(int groupPosition, View showCountView,
                        boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition 组元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doDecrease(int groupPosition, View showCountView,
                        boolean isChecked);


    }

    /**
     * Views of a shop header row, kept in the row's tag.
     */
    private class GroupHolder {

        CheckBox cb_check;

        TextView tv_group_name;
    }


    /**
     * Views of an item row, kept in the row's tag, plus the image view's original sizing used to
     * undo the type 10 override.
     */
    private class ChildrenHolder {

        CheckBox cb_check;

        ImageView iv_pic;
        int picMaxHeight;
        ImageView.ScaleType picScaleType;

        TextView tv_product_name;

        TextView tv_product_desc;

        TextView tv_product_time;

        TextView tv_price;

        TextView tv_count;

        ImageView iv_decrease;

        ImageView iv_increase;
    }
}
