/*
 * Lists shops from a release-detail response, each row showing the shop picture, its name, its
 * trade and a row of small icons. getView reuses row views through a ViewHold tag, so every field
 * bound here is rewritten on each call. The icon row is rebuilt from a comma-separated string of
 * image URLs, one 16dp ImageView per non-blank entry.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.demandcentre.bean.ReleaseDetailShopBean;
import com.braderex.app.utils.DensityUtil;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;

public class ReleaseDetailShopAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ReleaseDetailShopBean.DataBean.ShopListBean> shopList;

    public ReleaseDetailShopAdapter(Context context, ArrayList<ReleaseDetailShopBean.DataBean.ShopListBean> shopList) {
        this.mContext = context;
        this.shopList = shopList;
    }

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item, so callers can't read shop data back from the adapter through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // A new row is inflated and its child views cached in a ViewHold only when no recycled
        // view is offered; recycled rows reuse the cached holder from their tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.release_detail_adapter, null);
            viewHold = new ViewHold();
            viewHold.release_detail_picture = (ImageView) convertView.findViewById(R.id.release_detail_picture);
            viewHold.release_detail_title = (TextView) convertView.findViewById(R.id.release_detail_title);
            viewHold.release_detail_content = (TextView) convertView.findViewById(R.id.release_detail_content);
            viewHold.release_detail_click = (LinearLayout) convertView.findViewById(R.id.release_detail_click);
            viewHold.detailshop_add_picture = (LinearLayout) convertView.findViewById(R.id.detailshop_add_picture);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        ReleaseDetailShopBean.DataBean.ShopListBean shopListBean = shopList.get(position);
        ImageUtil.loadPicByIv(mContext, shopListBean.getShopPic(), viewHold.release_detail_picture);
        viewHold.release_detail_title.setText(shopListBean.getShopName());
        viewHold.release_detail_content.setText(shopListBean.getTrade());
        // Recycled rows still hold the previous shop's icons, so they must be cleared before
        // adding this shop's.
        viewHold.detailshop_add_picture.removeAllViews();
        String shopIcon = shopListBean.getShopIcon();
        if (!TextUtils.isEmpty(shopIcon)) {
            // Example: "u1,,u2" splits into three parts; the empty middle part fails the trimmed
            // check and two icons are added. Parts are passed on untrimmed.
            String[] split = shopIcon.split(",");
            for (int i=0 ; i<split.length;i++){
                String url = split[i];
                if (!TextUtils.isEmpty(url.trim())){
                    addVipIcons(url,viewHold.detailshop_add_picture);
                }
            }
        }

        return convertView;
    }

    private void addVipIcons(String vipIcons, LinearLayout llshopIcon) {
        // Width and height are both 16dp converted to pixels for this screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 16), DensityUtil.dip2px(mContext, 16));
        ImageView ivIcon = new ImageView(mContext);
        // The 5 right margin is raw pixels, not converted from dp.
        layoutParams.setMargins(0,0,5,0);
        ivIcon.setLayoutParams(layoutParams);
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.loadPicByIv(mContext, vipIcons, ivIcon);
        llshopIcon.addView(ivIcon);

    }

    /**
     * Caches the child views looked up once per inflated row.
     */
    private class ViewHold {
        ImageView release_detail_picture;
        TextView release_detail_title, release_detail_content;
        LinearLayout release_detail_click, detailshop_add_picture;
    }
}
