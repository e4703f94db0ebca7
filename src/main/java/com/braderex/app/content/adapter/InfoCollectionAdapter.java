/*
 * 资讯收藏列表 shows saved articles in one of two row layouts: a single-image row or a three-image row.
 * getItemViewType picks the layout from the comma-separated images string, onCreateViewHolder
 * turns that type into a holder, and onBindViewHolder fills the holder according to its class.
 * Both layouts hide the category tag, comment count and comment icon here. The source falls back
 * to a fixed label when it is empty, and the creation time is formatted through SimpleDateTime.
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

/**
 * 资讯收藏列表 adapter
 */
public class InfoCollectionAdapter extends BaseRecyclerViewAdapter<InformationBean.ArtListBean, RecyclerView.ViewHolder> {
    /**
     * Used only as the context argument to ImageLoader.loadImage3 in the three-image branch.
     */
    private Context context;

    public InfoCollectionAdapter(Context context, List<InformationBean.ArtListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gives the single-image row; any other value, which here can only be 0, gives the
        // three-image row.
        if (viewType == 1) {
            return new InformationOnePicHolder(LayoutInflater.from(parent.getContext()), parent);
        } else
            return new InformationMorePicHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public int getItemViewType(int position) {
        // images must contain a comma and split into at least three parts to get type 0. For
        // example, "a.jpg,b.jpg,c.jpg" gives 3 parts and type 0, while "a.jpg,b.jpg" or a null
        // images value gives type 1. String.split drops trailing empty parts, so "a,b," counts as
        // 2, but "a,,b" counts as 3.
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
        InformationBean.ArtListBean bean = items.get(position);
        // The branch is chosen by holder class, which matches the view type the holder was created
        // for.
        if (holder instanceof InformationOnePicHolder) {
            ((InformationOnePicHolder) holder).getType().setVisibility(View.GONE);
            ((InformationOnePicHolder) holder).getCommentNum().setVisibility(View.GONE);
            ((InformationOnePicHolder) holder).getCommentIcon().setVisibility(View.GONE);
            // The single-image row loads imageUrl, not the images list, and uses loadImage2, which
            // takes no context or placeholder.
            ImageLoader.loadImage2(bean.getImageUrl(), ((InformationOnePicHolder) holder).getIcon());
            if (EmptyUtils.isEmpty(bean.getTitle())) {
                ((InformationOnePicHolder) holder).getTitle().setText("");
            } else {
                ((InformationOnePicHolder) holder).getTitle().setText(bean.getTitle());
            }
            if (EmptyUtils.isEmpty(bean.getSummary())) {
                ((InformationOnePicHolder) holder).getBrief().setText("");
            } else {
                ((InformationOnePicHolder) holder).getBrief().setText(bean.getSummary());
            }

            ((InformationOnePicHolder) holder).getSource().setText(EmptyUtils.isEmpty(bean.getSource()) ? "示例资讯" : bean.getSource());
            ((InformationOnePicHolder) holder).getTime().setText(SimpleDateTime.formatDate(bean.getCreateTime()));
        } else if (holder instanceof InformationMorePicHolder) {
            ((InformationMorePicHolder) holder).getType().setVisibility(View.GONE);
            ((InformationMorePicHolder) holder).getCommentNum().setVisibility(View.GONE);
            ((InformationMorePicHolder) holder).getCommentIcon().setVisibility(View.GONE);
            if (EmptyUtils.isEmpty(bean.getTitle())) {
                ((InformationMorePicHolder) holder).getTitle().setText("");
            } else {
                ((InformationMorePicHolder) holder).getTitle().setText(bean.getTitle());
            }
            // Indexes 0 to 2 exist because this holder is only created for type 0, which requires
            // at least three parts. With five URLs, only the first three are shown, but the label
            // reads "5张图".
            String[] urls = bean.getImages().split(",");
            ImageLoader.loadImage3(context, urls[0], R.mipmap.default_icon, ((InformationMorePicHolder) holder).getImageOne());
            ImageLoader.loadImage3(context, urls[1], R.mipmap.default_icon, ((InformationMorePicHolder) holder).getImageTwo());
            ImageLoader.loadImage3(context, urls[2], R.mipmap.default_icon, ((InformationMorePicHolder) holder).getImageThree());
            ((InformationMorePicHolder) holder).getPicCount().setText(urls.length + "张图");

            ((InformationMorePicHolder) holder).getSource().setText(EmptyUtils.isEmpty(bean.getSource()) ? "示例资讯" : bean.getSource());
            ((InformationMorePicHolder) holder).getTime().setText(SimpleDateTime.formatDate(bean.getCreateTime()));
        }
    }

}
