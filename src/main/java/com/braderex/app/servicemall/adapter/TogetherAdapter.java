/*
 * Binds a list of items into rows showing an icon, a name and a yuan-prefixed price, with a
 * divider under every row but the last. Each row's cart button passes the adapter's activity id
 * and the item's sku id to a listener registered through setAddShopCartListener. That setter must
 * be called before any button is clicked, because the click handler uses the field without a null
 * check. The list is read directly for the count, so it must not be null.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.servicemall.bean.PutTogetherCardBean;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class TogetherAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PutTogetherCardBean.DataBean> allList;
    private String mActivityId;

    public TogetherAdapter(Context context, ArrayList<PutTogetherCardBean.DataBean> list, String activityId) {
        mContext = context;
        allList = list;
        mActivityId = activityId;
    }

    @Override
    public int getCount() {
        return allList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = View.inflate(mContext, R.layout.adapter_puttogether_card, null);
            viewHold.together_icon = (ImageView) convertView.findViewById(R.id.together_icon);
            viewHold.together_item_title = (TextView) convertView.findViewById(R.id.together_item_title);
            viewHold.together_item_content = (TextView) convertView.findViewById(R.id.together_item_content);
            viewHold.together_item_shop = (ImageView) convertView.findViewById(R.id.together_item_shop);
            viewHold.bottom_view = convertView.findViewById(R.id.bottom_view);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // Final so the click listener below can capture this row's item; a fresh listener per bind
        // keeps a recycled button pointing at the item now shown.
        final PutTogetherCardBean.DataBean dataBean = allList.get(position);

        //赋值
        ImageUtil.loadPicByIv(mContext, dataBean.getIcon(), viewHold.together_icon);
        viewHold.together_item_title.setText(dataBean.getName());
        viewHold.together_item_content.setText("¥" + dataBean.getPriceForOrderBy());
        // Hides the divider on the last row only: for a list of 3, position 2 hides it and
        // positions 0 and 1 show it. Both branches are set so recycled rows reset.
        if (position == allList.size() - 1) {
            viewHold.bottom_view.setVisibility(View.GONE);
        } else {
            viewHold.bottom_view.setVisibility(View.VISIBLE);
        }
        //设置按钮的监听
        viewHold.together_item_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/TogetherAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The sku id is converted with String.valueOf to match the listener's string
                // parameter.
                addShopCartListener.addShopCart(mActivityId, String.valueOf(dataBean.getSkuId()));
            }
        });
        return convertView;
    }

    private class ViewHold {
        public ImageView together_icon;                      //商品图标
        public TextView together_item_title;                 //标题
        public TextView together_item_content;               //内容
        public ImageView together_item_shop;                 //放入购物车的按钮
        public View bottom_view;
    }

    /**
     * Null until setAddShopCartListener is called.
     */
    private AddShopCartListener addShopCartListener;

    public void setAddShopCartListener(AddShopCartListener addShopCartListener) {
        this.addShopCartListener = addShopCartListener;
    }

    public interface AddShopCartListener {
        void addShopCart(String activityId, String skuId);
    }
}
