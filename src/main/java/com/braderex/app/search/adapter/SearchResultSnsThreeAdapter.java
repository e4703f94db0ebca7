/*
 * Fills a ListView with community post results, one row per item, showing avatar, title, tags,
 * nickname and formatted time. setList replaces the held items and addList appends to them, each
 * then notifying the list. getView inflates a new row on each call and sets each field only when
 * its value is not empty, so empty fields keep what the layout defines.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.act.utils.TimeUtil;
import com.braderex.app.search.bean.NewSearchSnsBean;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultSnsThreeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds its own items; setList and addList copy elements into it rather than keeping the
     * caller's list.
     */
    private ArrayList<NewSearchSnsBean.DataBean> mData;

    public SearchResultSnsThreeAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
    }
    /**
     * Null or empty input clears all rows.
     */
    public void setList(List<NewSearchSnsBean.DataBean> list) {
        mData.clear();
        if (!EmptyUtils.isEmpty(list)) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page; null or empty input still triggers a refresh.
     */
    public void addList(List<NewSearchSnsBean.DataBean> list) {
        if (!EmptyUtils.isEmpty(list))
            mData.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public NewSearchSnsBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position and convertView is not used, so no earlier
        // row's values carry over.
        View layoutc_view = LayoutInflater.from(mContext).inflate(R.layout.layout_search_result_sns_three_item, null);
        RoundImageView riv_mem_icon = (RoundImageView) layoutc_view.findViewById(R.id.riv_mem_icon);
        TextView tv_sns_title = (TextView) layoutc_view.findViewById(R.id.tv_sns_title);
        TextView tv_sns_type = (TextView) layoutc_view.findViewById(R.id.tv_sns_type);
        TextView tv_sns_username = (TextView) layoutc_view.findViewById(R.id.tv_sns_username);
        TextView tv_sns_time = (TextView) layoutc_view.findViewById(R.id.tv_sns_time);
        NewSearchSnsBean.DataBean snssBean = getItem(position);


        if (!StringUtil.isEmptyOrNull(snssBean.getArticleTitle())) {
            tv_sns_title.setText(snssBean.getArticleTitle());
        }
        // The time is formatted twice, once for the empty check and once for display; an empty
        // result leaves the layout's time text.
        if (!StringUtil.isEmptyOrNull(TimeUtil.getStandardTime2(snssBean.getArticleCreateTime()))) {
            tv_sns_time.setText(TimeUtil.getStandardTime2(snssBean.getArticleCreateTime()));
        }
        if (!StringUtil.isEmptyOrNull(snssBean.getArticleTags())) {
            tv_sns_type.setText(snssBean.getArticleTags());
        }

        if (!StringUtil.isEmptyOrNull(snssBean.getAvatar())) {
            // The avatar is loaded only for a non-empty URL; otherwise the image from the layout
            // remains.
            ImageUtil.loadPicByIv(mContext, snssBean.getAvatar(), riv_mem_icon);
        }
        if (!StringUtil.isEmptyOrNull(snssBean.getNickName())) {
            tv_sns_username.setText(snssBean.getNickName());
        }
        return layoutc_view;
    }
}
