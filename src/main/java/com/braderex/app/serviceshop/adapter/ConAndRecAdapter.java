/*
 * List adapter for info articles. Each row shows the title, comment count, date, author name and a
 * picture, and tapping the row opens the article. The tap handler first reports the click to
 * MobileDispatcher. It then converts the row's InfoBean into an ArtListEntity and hands that
 * entity's action to ActionUtil for navigation.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.model.ActionBean;
import com.braderex.app.serviceshop.bean.ConAndReBean;
import com.braderex.app.utils.ActionUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ConAndRecAdapter extends CommonAdapter<ConAndReBean.DataBean.InfoBean> {

    public ConAndRecAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_info_ice_item;
    }

    @Override
    public void convert(ViewHolder holder, final ConAndReBean.DataBean.InfoBean model, int position) {
        holder.setText(R.id.tv_info_ice_title, model.getTitle())
                .setText(R.id.tv_info_comment_num,"" + model.getCommentTimes())
                .setText(R.id.tv_info_time, model.getCreateDate())
                .setText(R.id.tv_info_src, model.getCreateName());
        ImageView ivIcon = holder.getView(R.id.iv_info_ice_item_image);
        ImageUtil.loadPicByIv(mContext,model.getImg(),ivIcon);
        // model is final so the anonymous listener can use it. Each bind sets a new listener, so a
        // recycled row always opens its current item.
        holder.getView(R.id.layout_info_item_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the clicked view together with the listener's class name, method name and
                // method signature.
                MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/adapter/ConAndRecAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                ArtListEntity artListEntity = getArtEntity(model);
                ActionUtil.actionGoto(mContext, artListEntity.getAction(), artListEntity);
            }
        });
    }

    /**
     * Copies the id, title and comment count (as text), and wraps the detail url in an ActionBean
     * of type 12. actionGoto later receives both this action and the whole entity.
     */
    private ArtListEntity getArtEntity(ConAndReBean.DataBean.InfoBean model) {
        ArtListEntity mArtListEntity = new ArtListEntity();
        mArtListEntity.setArtId(model.getId());
        ActionBean actionBean = new ActionBean();
        actionBean.setType(12);
        actionBean.setUrl(model.getInfoDetailUrl());
        mArtListEntity.setAction(actionBean);
        mArtListEntity.setCommentTimes("" + model.getCommentTimes());
        mArtListEntity.setTitle(model.getTitle());
        return mArtListEntity;
    }
}
