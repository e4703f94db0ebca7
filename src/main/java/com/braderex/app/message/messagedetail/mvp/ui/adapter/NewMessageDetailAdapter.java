/*
 * Renders one row of a message-detail list by filling the views of message_detail_item from a
 * NotifyListBean. For each row, convert chooses one of two halves of the layout from the item's
 * type string. The sender half uses the item's own avatar. The other half uses the avatar of the
 * signed-in user, read from UserInfoManager. Each half then shows either the message text, run
 * through EmojiUtil, or a picture view, depending on which fields are filled. The Context passed
 * to the constructor is kept for image loading and emoji rendering.
 */
package com.braderex.app.message.messagedetail.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.message.R;
import com.braderex.app.content.view.Emoji.EmojiUtil;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class NewMessageDetailAdapter extends BaseQuickAdapter<NotifyListBean,BaseViewHolder>
{

    /**
     * Held for the image loader and for EmojiUtil when the left-hand half is drawn.
     */
    private Context context;

    /**
     * The list may be null, as the annotation allows, and is handed straight to the base adapter
     * together with the row layout.
     */
    public NewMessageDetailAdapter(@Nullable List<NotifyListBean> data,Context context)
    {
        super(R.layout.message_detail_item, data);
        this.context=context;

    }

    /**
     * Rows whose type is null or empty are left untouched, so they keep whatever visibility and
     * content the recycled holder already had.
     */
    @Override
    protected void convert(BaseViewHolder helper, NotifyListBean item,int position)
    {
        if(!TextUtils.isEmpty(item.getType()))
        {
            // Type "0" is shown on the left with the sender's avatar, anything else on the right with the current user's
            if("0".equals(item.getType()))
            {
                // Only one half is visible per row, so both containers are set every time to undo
                // the state of a recycled holder.
                helper.getView(R.id.pll_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.pll_right).setVisibility(View.GONE);
                helper.getView(R.id.ll_contact_item_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_contact_item_left).setVisibility(View.VISIBLE);

                // With no avatar URL the placeholder resource is set directly, so a previous row's
                // avatar does not stay on the recycled ImageView.
                if(item.getAvatar()!=null&&!item.getAvatar().isEmpty())
                {
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder()
                            .url(item.getAvatar())
                            .imageView((ImageView) helper.getView(R.id.iv_contact_item_left))
                            .placeholder(R.mipmap.touxiang)
                            .build());
                }
                else
                {
                    ((ImageView) helper.getView(R.id.iv_contact_item_left)).setImageResource(R.mipmap.touxiang);
                }

                // The text check runs before the image check. When an item has both content and an
                // image URL, the image branch runs second and hides the text, so the picture is
                // what stays on screen.
                if(item.getContent()!=null&&!item.getContent().isEmpty())
                {
                    helper.getView(R.id.iv_contact_item_left_content).setVisibility(View.GONE);
                    helper.getView(R.id.tv_contact_item_left).setVisibility(View.VISIBLE);
                    EmojiUtil.showEmojiText((TextView)helper.getView(R.id.tv_contact_item_left),item.getContent(),context);
                }

                // The image view receives a bundled launcher drawable here. The URL is only
                // checked for being non-empty and is never loaded.
                if(item.getImageUrl()!=null&&!item.getImageUrl().isEmpty())
                {
                    helper.getView(R.id.tv_contact_item_left).setVisibility(View.GONE);
                    helper.getView(R.id.iv_contact_item_left_content).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_contact_item_left_content)).setImageResource(R.mipmap.ic_launcher);
                }
            }
            else
            {
                helper.getView(R.id.pll_left).setVisibility(View.GONE);
                helper.getView(R.id.pll_right).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_contact_item_right).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_contact_item_right).setVisibility(View.VISIBLE);

                // The right-hand half always shows the signed-in user's avatar, whatever the item
                // carries, so every non-"0" row is treated as sent by the current user.
                String avatar= UserInfoManager.getInstance().getUserInfo().getAvatar();
                if(avatar!=null&&!avatar.isEmpty())
                {
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder()
                            .url(avatar)
                            .imageView((ImageView) helper.getView(R.id.iv_contact_item_right))
                            .placeholder(R.mipmap.touxiang)
                            .build());

                }
                else
                {
                    ((ImageView) helper.getView(R.id.iv_contact_item_right)).setImageResource(R.mipmap.touxiang);
                }

                // This mirrors the left-hand branch. Text is shown first and then replaced by the
                // image view if an image URL is also present.
                if(item.getContent()!=null&&!item.getContent().isEmpty())
                {
                    helper.getView(R.id.iv_contact_item_right_content).setVisibility(View.GONE);
                    helper.getView(R.id.tv_contact_item_right).setVisibility(View.VISIBLE);
                    EmojiUtil.showEmojiText((TextView)helper.getView(R.id.tv_contact_item_right),item.getContent(),mContext);
                }

                if(item.getImageUrl()!=null&&!item.getImageUrl().isEmpty())
                {
                    helper.getView(R.id.tv_contact_item_right).setVisibility(View.GONE);
                    helper.getView(R.id.iv_contact_item_right_content).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_contact_item_right_content)).setImageResource(R.mipmap.ic_launcher);
                }

            }
        }
    }


}
