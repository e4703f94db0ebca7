/*
 * Binds a list of cart items to swipeable rows that show the cover, title, price and quantity,
 * with a checkbox, plus/minus quantity buttons and a delete button revealed by swiping. Row edits
 * write straight into the shared item list. Every quantity or check change posts message 4 to the
 * supplied Handler, carrying the recomputed total of checked items. Deletion is only confirmed
 * here and then handed to a bound DeleteCallBack by position. The isShow flag switches rows
 * between browsing mode and editing mode.
 */
package com.braderex.app.shopcart.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.shopcart.callback.DeleteCallBack;
import com.braderex.app.shopcart.model.ShoppingModel;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.view.SwipeItemLayout;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so quantity and check changes made here are visible to
     * whoever passed the list in; refresh replaces it wholesale.
     */
    private List<ShoppingModel.DataBean.CartBean> data = new ArrayList<>();
    /**
     * Receives what=4 messages whose obj is the boxed double total from getTotalPrice.
     */
    private Handler mHandler;
    /**
     * Scratch value shared by both quantity buttons; it only matters within a single click.
     */
    private int num;
    /**
     * Overwritten by init on every bind, so these hold the values of the most recently bound row
     * rather than of any particular one.
     */
    private String goodsQuantily;
    private String cartID;
    private String useID;
    private static String editURL = "cartupdate";

    private HashMap<Integer,Integer> nums = new HashMap<>();

    public ShoppingAdapter(Context mContext, List<ShoppingModel.DataBean.CartBean> data, Handler mHandler) {
        this.mContext = mContext;
        this.data = data;
        this.mHandler = mHandler;
    }

    private DeleteCallBack deleteCallBack = null;

    public void bindDeleteCallBack(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    /**
     * Null is ignored and the current list stays shown; any other list, even an empty one,
     * replaces the data and redraws.
     */
    public void refresh(ArrayList<ShoppingModel.DataBean.CartBean> items) {
        if (items != null) {
            data = items;
            notifyDataSetChanged();

        }
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not stay stable across refresh or deletion.
        return position;
    }

    /**
     * Editing mode flag, read during getView and by the enabled checks, so toggling it only shows
     * after the next redraw.
     */
    private boolean isShow = false;

    /**
     * Shared across getView calls; each call points it at the holder of the row being bound, while
     * the listeners capture their own holder through init's parameter.
     */
    ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row inflates the item view and the delete view separately and wraps both in a
        // SwipeItemLayout; the holder is tagged on that wrapper so recycled rows skip inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            View view01 = LayoutInflater.from(mContext).inflate(R.layout.layout_shopcart_item, parent, false);
            View view02 = LayoutInflater.from(mContext).inflate(R.layout.layout_notify_system_item_del, parent, false);
            holder.shoppingCB = (CheckBox) view01.findViewById(R.id.shopping_cb);
            holder.shoppingNum = (TextView) view01.findViewById(R.id.number);
            holder.X = (TextView) view01.findViewById(R.id.X);
            holder.addSubView = (LinearLayout) view01.findViewById(R.id.add_subtract_view);
            holder.addBtn = (TextView) view01.findViewById(R.id.add_shopping);
            holder.subBtn = (TextView) view01.findViewById(R.id.subtract_shopping);
            holder.numEdit = (EditText) view01.findViewById(R.id.num_edit);
            holder.priceTV = (TextView) view01.findViewById(R.id.price_tv);
            holder.shoppingItemRL = (RelativeLayout) view01.findViewById(R.id.shopping_item_rl);
            holder.shoppingIV = (ImageView) view01.findViewById(R.id.shopping_item_iv);
            holder.titleTV = (TextView) view01.findViewById(R.id.shopcar_title_tv);
            holder.del = (TextView) view02.findViewById(R.id.tv_nsystem_item_del);

            convertView = new SwipeItemLayout(view01, view02, null, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Listeners are reattached on every bind because position and quantity belong to whichever
        // item the recycled row now shows.
        init(holder, position);
        holder.priceTV.setText(StringUtils.getPrice(data.get(position).getGoodPrice()));
        holder.shoppingNum.setText(String.valueOf(data.get(position).getGoodsQuantity()));
        holder.numEdit.setText(String.valueOf(data.get(position).getGoodsQuantity()));
        holder.titleTV.setText(data.get(position).getGoodName());
        Glide.with(mContext).load(data.get(position).getCover()).centerCrop().error(R.mipmap.shopcar_test).into(holder.shoppingIV);
        // Plus/minus controls appear only in editing mode and only for items whose service type is
        // "1"; all other items hide them in both modes.
        if (isShow) {
            if (data.get(position).getServiceType() != null && data.get(position).getServiceType().equals("1")) {
                holder.addSubView.setVisibility(View.VISIBLE);
            } else {
                holder.addSubView.setVisibility(View.GONE);
            }

        } else {
            holder.addSubView.setVisibility(View.GONE);
        }

        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/adapter/ShoppingAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Confirming forwards the captured position to the bound callback, if one is set;
                // cancelling dismisses the dialog.
                final ConfirmTipsDialog deleteDialog = new ConfirmTipsDialog(mContext);
                deleteDialog.show();
                deleteDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                    @Override
                    public void onSure() {
                        if (deleteCallBack != null) {
                            deleteCallBack.deletePosition(position);
                        }
                    }

                    @Override
                    public void onCancel() {
                        deleteDialog.dismiss();
                    }
                });
            }
        });

        // The position is stored as the checkbox tag and read back in the listener, so the
        // listener always uses the row's latest binding.
        holder.shoppingCB.setTag(position);
        holder.shoppingCB.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(isChecked);
                MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/adapter/ShoppingAdapter$2",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                int CheckBoxId = Integer.parseInt(buttonView.getTag().toString());
                data.get(CheckBoxId).setCheck(isChecked);
                mHandler.sendMessage(mHandler.obtainMessage(4, getTotalPrice()));
            }
        });
        // The listener is attached before the state is restored, so when a recycled checkbox
        // changes state here the listener fires, writes the same value back into the item and
        // posts the total again.
        if (data.get(position).isCheck()) {
            holder.shoppingCB.setChecked(true);
        } else {
            holder.shoppingCB.setChecked(false);
        }
        return convertView;
    }

    /**
     * Refreshes the per-row fields and wires the plus and minus buttons; both read the current
     * quantity from numEdit rather than from the item, so the text box drives each step.
     */
    private void init(final ViewHolder itemHolder, final int position) {
        useID = data.get(position).getUserId();
        cartID = data.get(position).getId();
        goodsQuantily = String.valueOf(data.get(position).getGoodsQuantity());
        final Map<String, Object> editParams = new HashMap<>();
        editParams.put("cartid", cartID);
        editParams.put("goodsQuantity", goodsQuantily);
        itemHolder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/adapter/ShoppingAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                String oldNum = itemHolder.numEdit.getText().toString();
                // Empty text resets the box to 1 without touching the item or the total; text that
                // is not a number makes Integer.valueOf throw.
                if (oldNum != null && !oldNum.equals("")) {
                    num = Integer.valueOf(oldNum);
                    num = num + 1;
                    // Taken only when the text held a negative number: "-3" becomes -2, is
                    // restored to -3, and nothing is updated or posted; "0" becomes 1 and is
                    // applied.
                    if (num < 1) {
                        num--;
                    } else {
                        // Example: text "2" becomes 3 in both labels and in the item, then the new
                        // checked total is posted.
                        itemHolder.numEdit.setText(String.valueOf(num));
                        itemHolder.shoppingNum.setText(String.valueOf(num));
                        data.get(position).setGoodsQuantity(num);
                        Log.i("jh", "+:" + num);
                        mHandler.sendMessage(mHandler.obtainMessage(4, getTotalPrice()));
                    }

                } else {
                    num = 1;
                    itemHolder.numEdit.setText("1");
                }
            }
        });
        itemHolder.subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/adapter/ShoppingAdapter$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                String oldNum = itemHolder.numEdit.getText().toString();
                if (oldNum != null && !oldNum.equals("")) {
                    num = Integer.valueOf(oldNum);
                    num = num - 1;
                    // Keeps the quantity at least 1: from "1" the value goes to 0, is restored to
                    // 1, and nothing is updated or posted; from "3" it becomes 2 and the total is
                    // posted again.
                    if (num < 1) {
                        num++;
                    } else {
                        itemHolder.numEdit.setText(String.valueOf(num));
                        itemHolder.shoppingNum.setText(String.valueOf(num));
                        data.get(position).setGoodsQuantity(num);
                        Log.i("jh", "+:" + num);
                        mHandler.sendMessage(mHandler.obtainMessage(4, getTotalPrice()));
                    }

                } else {
                    num = 1;
                    itemHolder.numEdit.setText("1");
                }
            }
        });
    }

    /**
     * Sets every item's check flag to the given value and redraws; this method posts no total
     * itself.
     */
    public void isAllChecked(boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(true);
            }

        } else {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sums quantity times price over checked items only; for example, checked items of 2 × 10.5
     * and 1 × 3 plus an unchecked 5 × 1 give 24.0. An empty list or no checked items gives 0.
     */
    public double getTotalPrice() {
        double totalPrice = 0;
        ShoppingModel.DataBean.CartBean cart;
        for (int i = 0; i < data.size(); i++) {
            cart = data.get(i);
            if (data.get(i).isCheck()) {
                totalPrice += Integer.valueOf(cart.getGoodsQuantity()) * cart.getGoodPrice();
            }
        }
        return totalPrice;
    }



    /**
     * Neither toggle redraws, so rows keep their old mode until the list is redrawn.
     */
    public void showAddSubView() {
        isShow = true;
    }

    public void dismissAddSubView() {

        isShow = false;
    }

    /**
     * While editing mode is on, every row reports itself disabled, so the list does not treat row
     * taps as item clicks.
     */
    public boolean areAllItemsEnabled() {

        return !isShow;
    }

    public boolean isEnabled(int position) {
        return !isShow;
    }

    /**
     * Caches the row's child views; del lives in the swipe-revealed view, and the rest live in the
     * main item view.
     */
    private class ViewHolder {
        CheckBox shoppingCB;
        TextView shoppingNum;
        TextView X;
        LinearLayout addSubView;
        TextView addBtn;
        TextView subBtn;
        EditText numEdit;
        TextView priceTV;
        RelativeLayout shoppingItemRL;
        ImageView shoppingIV;
        TextView titleTV;
        TextView del;
    }
}
