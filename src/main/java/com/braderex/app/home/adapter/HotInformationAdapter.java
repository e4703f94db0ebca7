/*
 * Renders up to seven information items as list rows, each with a title, a time, a source name, a
 * source icon and a cover picture loaded through ImageUtil. Row views are inflated once and
 * recycled through the package-level ViewHold, which is stored in the view's tag. The line view in
 * each row is hidden only at position 6, the last position the capped count allows, and is shown
 * everywhere else.
 */
package com.braderex.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.braderex.app.R;
import com.braderex.app.home.bean.NewHomeHotInformationBean;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;

public class HotInformationAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference; getCount and getView read it directly on each call.
     */
    private ArrayList<NewHomeHotInformationBean.DataBean> date;

    public HotInformationAdapter(Context mContext, ArrayList<NewHomeHotInformationBean.DataBean> date) {
        this.mContext = mContext;
        this.date = date;
    }

    @Override
    public int getCount() {
        // The count is capped at 7: with 10 items it reports 7, with 3 it reports 3. Positions
        // therefore never exceed 6, and get stays inside the list.
        return date.size() >= 7 ? 7 : date.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is offered; entries are reachable only through the list
        // passed to the constructor.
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
            viewHold = new ViewHold();
            convertView = View.inflate(mContext,R.layout.fragment_newset_hot_information_adapter,null);
            viewHold.hot_information_title = (TextView) convertView.findViewById(R.id.hot_information_title);
            viewHold.hot_information_user = (TextView) convertView.findViewById(R.id.hot_information_user);
            viewHold.hot_information_time = (TextView) convertView.findViewById(R.id.hot_information_time);
            viewHold.hot_information_icon = (ShapedImageView) convertView.findViewById(R.id.hot_information_icon);
            viewHold.hot_information_picture = (ImageView) convertView.findViewById(R.id.hot_information_picture);
            viewHold.hot_information_line = convertView.findViewById(R.id.hot_information_line);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        NewHomeHotInformationBean.DataBean dataBean = date.get(position);
        viewHold.hot_information_title.setText(dataBean.getTitle());
        viewHold.hot_information_time.setText(dataBean.getTime());
        ImageUtil.loadPicByIv(mContext,dataBean.getCover(),viewHold.hot_information_picture);
        ImageUtil.loadPicByIv(mContext,dataBean.getSourceIco(),viewHold.hot_information_icon);
        viewHold.hot_information_user.setText(dataBean.getSource());
        // Visibility is set in both branches. Without the else, a row first bound at position 6
        // would keep its line hidden when recycled for another position.
        if (position == 6){
            viewHold.hot_information_line.setVisibility(View.INVISIBLE);
        }else{
            viewHold.hot_information_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
