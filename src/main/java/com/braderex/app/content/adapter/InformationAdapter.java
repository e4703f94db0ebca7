/*
 * Shows the main article feed using the same two layouts and the same layout choice as the
 * collection list. A comma-separated images string with three or more parts gets the three-image
 * row; anything else gets the single-image row. Unlike the collection list, it shows a tag for
 * pinned articles, uses the author's user name as the source with a fixed fallback label, and
 * fills in the comment count.
 */
package com.braderex.app.content.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.content.R;
import com.braderex.app.content.adapter.holder.InformationMorePicHolder;
import com.braderex.app.content.adapter.holder.InformationOnePicHolder;
import com.braderex.app.lib.common.module.content.bean.InformationBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class InformationAdapter extends BaseRecyclerViewAdapter<InformationBean.ArtListBean, RecyclerView.ViewHolder> {

    /**
     * Passed to ImageLoader.loadImage3 for the three thumbnails.
     */
    private Context context;

    public InformationAdapter(Context context, List<InformationBean.ArtListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the single-image row; 0, the only other value getItemViewType returns, is the
        // three-image row.
        if (viewType == 1) {
            return new InformationOnePicHolder(LayoutInflater.from(parent.getContext()), parent);
        } else
            return new InformationMorePicHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, "x,y,z" splits into 3 and returns 0, while "x,y", "x" or an empty value
        // returns 1. Trailing empty parts are dropped by split, so "x,y," also returns 1.
        if (!EmptyUtils.isEmpty(items.get(position).getImages()) && items.get(position).getImages().contains(",")) {
            if (items.get(position).getImages().split(",").length >= 3) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // items is typed through the base class generics, so no cast is needed here.
        InformationBean.ArtListBean bean = items.get(position);
        // The tag is shown only when getIsTop() equals exactly 1 and is set back to GONE
        // otherwise, so a recycled row does not keep a stale tag. The comment count is written as
        // the number's string form. The comment icon is never touched here, so it keeps its layout
        // default.
        if (holder instanceof InformationOnePicHolder) {
            //单图
            String imgUrl = bean.getImageUrl();
            //icon
            ImageLoader.loadImage2(imgUrl, ((InformationOnePicHolder) holder).getIcon());
            //title
            if (EmptyUtils.isEmpty(bean.getTitle())) {
                ((InformationOnePicHolder) holder).getTitle().setText("");
            } else {
                ((InformationOnePicHolder) holder).getTitle().setText(bean.getTitle());
            }
            //brief
            if (EmptyUtils.isEmpty(bean.getSummary())) {
                ((InformationOnePicHolder) holder).getBrief().setText("");
            } else {
                ((InformationOnePicHolder) holder).getBrief().setText(bean.getSummary());
            }
            //type
            if (bean.getIsTop() == 1) {
                ((InformationOnePicHolder) holder).getType().setVisibility(View.VISIBLE);
            } else {
                ((InformationOnePicHolder) holder).getType().setVisibility(View.GONE);
            }
            //src
            ((InformationOnePicHolder) holder).getSource().setText(EmptyUtils.isEmpty(bean.getUserName()) ? "示例资讯" : bean.getUserName());
            //time
            ((InformationOnePicHolder) holder).getTime().setText(SimpleDateTime.formatDate(bean.getCreateTime()));
            //count
            ((InformationOnePicHolder) holder).getCommentNum().setText(String.valueOf
                    (bean.getCommentTimes()));

        } else if (holder instanceof InformationMorePicHolder) {
            // The three-image row has no brief; its title uses the same empty-to-"" reset as the
            // single-image row.
            if (EmptyUtils.isEmpty(bean.getTitle())) {
                ((InformationMorePicHolder) holder).getTitle().setText("");
            } else {
                ((InformationMorePicHolder) holder).getTitle().setText(bean.getTitle());
            }
            // Three entries are guaranteed because this holder only exists for type 0, which needs
            // at least three parts. The count label uses the full total, so "a,b,c,d" shows four
            // but loads only the first three.
            String[] urls = bean.getImages().split(",");
            ImageLoader.loadImage3(context, urls[0], R.mipmap.default_icon, ((InformationMorePicHolder) holder).getImageOne());
            ImageLoader.loadImage3(context, urls[1], R.mipmap.default_icon, ((InformationMorePicHolder) holder).getImageTwo());
            ImageLoader.loadImage3(context, urls[2], R.mipmap.default_icon, ((InformationMorePicHolder) holder).getImageThree());
            ((InformationMorePicHolder) holder).getPicCount().setText(urls.length + "张图");
            //type
            if (bean.getIsTop() == 1) {
                ((InformationMorePicHolder) holder).getType().setVisibility(View.VISIBLE);
            } else {
                ((InformationMorePicHolder) holder).getType().setVisibility(View.GONE);
            }
            //src
            ((InformationMorePicHolder) holder).getSource().setText(EmptyUtils.isEmpty(bean.getUserName()) ? "示例资讯" : bean.getUserName());
            //time
            ((InformationMorePicHolder) holder).getTime().setText(SimpleDateTime.formatDate(bean.getCreateTime()));
            //count
            ((InformationMorePicHolder) holder).getCommentNum().setText(String.valueOf(bean.getCommentTimes()));
        }
    }

}
