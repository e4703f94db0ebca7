/*
 * Shows a Huiju-style order detail screen with the address section hidden and per-item booking
 * details added. setData lets the parent fill the screen, then hides the views goneSikuViews
 * covers and the address block. It then walks the order items: for each item whose property tags
 * hold a non-empty name, mobile or content, the user-info block is shown and each non-empty tag
 * fills its own labelled line.
 */
package com.braderex.app.act;

import android.text.TextUtils;
import android.view.View;

import com.braderex.android.core.net.api.bean.OrderDetail;
import com.braderex.android.core.net.api.bean.OrderItem;

public class OrderDetailForVipActivity extends OrderDetailForHuijuActivity {
    @Override
    public void setAddress() {
        // The address block is hidden instead of being filled.
        llAddress.setVisibility(View.GONE);
    }

    @Override
    public void setData(OrderDetail orderDetail) {
        super.setData(orderDetail);
        goneSikuViews();
        llAddress.setVisibility(View.GONE);
        // Every item writes into the same three views, so a later item with a tag replaces an
        // earlier item's text, and a line made visible stays visible.
        for(int i=0;i<orderDetail.getItems().size();i++){
            OrderItem item = orderDetail.getItems().get(i);
            // At least one of the three tags must be non-empty for the block to be shown; a null
            // tag map skips the item.
            if (item.getPropertyTags()!=null
                && (!TextUtils.isEmpty(item.getPropertyTags().get("name"))
                || !TextUtils.isEmpty(item.getPropertyTags().get("mobile"))
                || !TextUtils.isEmpty(item.getPropertyTags().get("content")))){
                ll_userInfo.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(item.getPropertyTags().get("name"))){
                    tv_name.setVisibility(View.VISIBLE);
                    // The labels read contact, contact phone and booking info.
                    tv_name.setText("联系人："+item.getPropertyTags().get("name"));
                }

                if(!TextUtils.isEmpty(item.getPropertyTags().get("mobile"))){
                    tv_phone.setVisibility(View.VISIBLE);
                    tv_phone.setText("联系电话："+item.getPropertyTags().get("mobile"));
                }

                if(!TextUtils.isEmpty(item.getPropertyTags().get("content"))){
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText("预约信息："+item.getPropertyTags().get("content"));
                }
            }
        }
    }

}
