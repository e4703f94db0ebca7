/*
 * Renders city rows with section headers. A row shows a header only when it is the first row whose
 * sort name starts with its letter. Rows without a sort name form the lead group, whose "热门"
 * header appears only at position 0. getPositionForLetter also serves the activity's side bar
 * scroll lookups.
 */
package com.braderex.app.map.city.mvp.ui.adapter;

import android.text.TextUtils;

import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.map.R;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public SortAdapter(List<CityBean> data) {
        super(R.layout.item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item, int position) {
        // Rows with an empty sort name show a header only at position 0.
        if (TextUtils.isEmpty(item.getPinYinName())) {
            if(position==0){
                helper.setText(R.id.tag,"热门");
                helper.setGone(R.id.ll_title, true);
            }else {
                helper.setGone(R.id.ll_title, false);
            }
            helper.setText(R.id.name, item.getAreaName());
        } else {
            //根据position获取分类的首字母的Char ascii值
            int section = getInitialAt(position);
            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForLetter(section)) {
                // For example, with sort names "BEIJING", "CHANGSHA", "CHONGQING", the C header
                // appears only at position 1, because the lookup for 'C' returns 1.
                helper.setGone(R.id.ll_title, true);
                helper.setText(R.id.tag, item.getPinYinName().substring(0, 1).toUpperCase());
            } else {
                helper.setGone(R.id.ll_title, false);
            }
            helper.setText(R.id.name, item.getAreaName());
        }

    }

    public int getPositionForLetter(int letter) {
        // Linear scan from the top. Rows with an empty sort name are skipped, and -1 means no row
        // matched.
        for (int i = 0; i < getItemCount(); i++) {
            if(!TextUtils.isEmpty(mData.get(i).getPinYinName())) {
                if (mData.get(i).getPinYinName().toUpperCase().charAt(0) == letter) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int getInitialAt(int position){
        return mData.get(position).getPinYinName().toUpperCase().charAt(0);
    }
}
