/*
 * Renders hot-service entries as list rows, each showing an image, a name and a price. The price
 * string comes from the "price" entry of each item's action params. It is formatted by PriceUtil
 * only when it is non-empty and not "0"; otherwise the fixed label 面议 is shown. Row views are
 * inflated once, and their holder is kept in the view tag for reuse.
 */
package com.braderex.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.home.bean.NewHomeInformationBean;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;

public class HotServicePageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount and getView read it directly, and getItem returns null, so
     * entries are reachable only through this list.
     */
    private ArrayList<NewHomeInformationBean.HotServiceBean.ListBeanX> hotservicr_viewpager;

    public HotServicePageAdapter(Context mContext, ArrayList<NewHomeInformationBean.HotServiceBean.ListBeanX> hotservicr_viewpager) {
        this.mContext = mContext;
        this.hotservicr_viewpager = hotservicr_viewpager;
    }

    @Override
    public int getCount() {
        return hotservicr_viewpager.size();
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
        ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_newset_hot_service, null);
            viewHold = new ViewHold();
            viewHold.hot_service_icon = (ImageView) convertView.findViewById(R.id.hot_service_icon);
            viewHold.hot_service_text = (TextView) convertView.findViewById(R.id.hot_service_text);
            viewHold.hot_service_price = (TextView) convertView.findViewById(R.id.hot_service_price);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        NewHomeInformationBean.HotServiceBean.ListBeanX listBeanX = hotservicr_viewpager.get(position);
        ImageUtil.loadPicByIv(mContext, listBeanX.getImageUrl(), viewHold.hot_service_icon);
        viewHold.hot_service_text.setText(listBeanX.getName());
        // getAction() is dereferenced with no null check. A null or empty price string is caught
        // by TextUtils.isEmpty, which is true for both.
        String price = listBeanX.getAction().params.get("price");
        if (TextUtils.isEmpty(price)) {
            viewHold.hot_service_price.setText("面议");
        } else if ("0".equals(price)){
            viewHold.hot_service_price.setText("面议");
        } else {
            // Any other price is read as a number, so "12.5" and " 5" are shown as prices; a
            // value that is not a number shows "面议".
            try {
                viewHold.hot_service_price.setText(PriceUtil.getPrice(Double.parseDouble(price)));
            } catch (NumberFormatException e) {
                viewHold.hot_service_price.setText("面议");
            }
        }
        return convertView;
    }

    class ViewHold {
        ImageView hot_service_icon;
        TextView hot_service_text;
        TextView hot_service_price;
    }
}
