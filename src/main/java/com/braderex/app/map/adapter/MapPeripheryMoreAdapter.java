/*
 * Shows each row of the periphery "more" list as a fixed category title followed by a wrapping set
 * of tappable tags built from a fixed string array. The row position alone picks the title, and
 * the BaseBean is not read. Tapping a tag reports the row position and tag index to the
 * MapPeripheryHelper given at construction.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.map.helper.MapPeripheryHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MapPeripheryMoreAdapter extends CommonAdapter<BaseBean> {

    String[] titles = {"商标服务", "专利服务", "版权登记服务", "科技项目认证"};
    String[] strs = {"美术作品", "实用新型转利申请", "1元注册商标", "商标注册加急", "高薪技术企业认定", "计算机作品"};
    private final LayoutInflater layoutInflater;
    private int margin;
    MapPeripheryHelper peripheryHelper;

    public MapPeripheryMoreAdapter(Context mContext, MapPeripheryHelper peripheryHelper) {
        super(mContext);
        this.peripheryHelper = peripheryHelper;
        layoutInflater = LayoutInflater.from(mContext);
        // 12 dp converted to pixels, used as the top and right gap of every tag.
        margin = DensityUtils.dp2px(mContext, 12);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_periphery_more_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, BaseBean baseBean, int position) {
        // position indexes titles directly, so any row past the fourth would throw
        // ArrayIndexOutOfBoundsException.
        viewHolder.setText(R.id.tv_map_periphery_more_item_title, titles[position]);
        LinearLineWrapLayout wlSort = viewHolder.getView(R.id.llwl_map_periphery_more_item_sort);
        // The wrap layout belongs to a reused row view, so its old tags are removed before six new
        // ones are added, and they would pile up without this.
        wlSort.removeAllViews();
        LinearLineWrapLayout.LayoutParams layoutParams = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, margin, margin, 0);

        for (int i = 0; i < strs.length; i++) {
            // Inflated with no parent, so the tag's layout params come only from the shared
            // instance set below.
            TextView tvSort = (TextView) layoutInflater.inflate(R.layout.layout_map_periphery_more_sort_item, null);
            tvSort.setLayoutParams(layoutParams);
            tvSort.setText(strs[i]);
            tvSort.setOnClickListener(new ViewOnClickListener(position, i));
            wlSort.addView(tvSort);
        }
    }

    private class ViewOnClickListener implements View.OnClickListener {
        int currentPosition;
        int parentPosition;

        /**
         * Stores index as currentPosition and the row position as parentPosition, matching the
         * order onMoreItemViewClick takes them.
         */
        public ViewOnClickListener(int position, int index) {
            this.currentPosition = index;
            this.parentPosition = position;
        }

        @Override
        public void onClick(View v) {
            List<Object> list = new ArrayList<>();
            list.add(v);
            // The clicked view and this method's descriptor strings go to
            // MobileDispatcher.monitorListener before the helper is called.
            MobileDispatcher.monitorListener(list,
                    "com/braderex/app/map/adapter/MapPeripheryMoreAdapter$ViewOnClickListener", "onClick",
                    "onClick(Landroid/view/View;)V");
            peripheryHelper.onMoreItemViewClick(parentPosition, currentPosition);
        }
    }
}
