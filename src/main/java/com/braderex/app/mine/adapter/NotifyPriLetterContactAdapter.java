/*
 * Lays out a private-letter conversation as chat bubbles. The message type picks a side: "0" shows
 * the left bubble with the sender's avatar, and any other value shows the right bubble with the
 * current user's avatar from UserInfo. Within the chosen bubble, text content is rendered through
 * EmojiUtil. A non-empty image URL replaces the text with a fixed image. A message with a null
 * type binds nothing.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class NotifyPriLetterContactAdapter extends CommonAdapter<NotifyListBean.NotifyBean>{
private Context mContext;
    public NotifyPriLetterContactAdapter(Context context, List<NotifyListBean.NotifyBean> data) {
        super(context);
        setList(data);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_notify_priletter_contacts_item;
    }

    @Override
    public void convert(ViewHolder holder, NotifyListBean.NotifyBean model, int position) {
        // When the type is null, neither bubble is touched. A reused row then keeps whatever side
        // and content it showed before.
        if(model.getType() != null){
            PercentLinearLayout pllLeft = (PercentLinearLayout) holder.getView(R.id.pll_left);
            PercentLinearLayout pllRight = (PercentLinearLayout) holder.getView(R.id.pll_right);
            // Type "0" is the other party's message. The left container is shown and the right one
            // hidden, so only one bubble is visible per row.
            if(model.getType().equals("0")){
                pllLeft.setVisibility(android.view.View.VISIBLE);
                pllRight.setVisibility(android.view.View.GONE);
                ((PercentRelativeLayout) holder.getView(R.id.ll_contact_item_left)).setVisibility(android.view.View.VISIBLE);
                ImageView ivLeft = (ImageView) holder.getView(R.id.iv_contact_item_left);
                ivLeft.setVisibility(android.view.View.VISIBLE);
                TextView tvLeftContent = (TextView) holder.getView(R.id.tv_contact_item_left);
                ImageView ivLeftContent = (ImageView) holder.getView(R.id.iv_contact_item_left_content);
                // An avatar that is null or empty falls back to the default head image instead of
                // loading.
                if(model.getAvatar() != null && !model.getAvatar().isEmpty()){
                    ImageUtil.loadPicByIv(mContext,model.getAvatar(),ivLeft);
                }else {
                    ivLeft.setImageResource(R.mipmap.touxiang);
                }

                // Text is shown only when content is non-empty. If both content and image URL are
                // empty, the two content views keep their earlier visibility.
                if(model.getContent() != null && !model.getContent().isEmpty()){
                    ivLeftContent.setVisibility(android.view.View.GONE);
                    tvLeftContent.setVisibility(android.view.View.VISIBLE);
                    EmojiUtil.handlerEmojiText(tvLeftContent,model.getContent(),mContext);
                }
                // This check runs after the text check, so when both are present the image wins.
                // For example, content "hi" with a non-empty image URL ends with the text hidden
                // and the image visible.
                if(model.getImageUrl() != null && !model.getImageUrl().isEmpty()){
                    tvLeftContent.setVisibility(android.view.View.GONE);
                    ivLeftContent.setVisibility(android.view.View.VISIBLE);
                    ivLeftContent.setImageResource(R.mipmap.ic_launcher);
                }

            }else{
                // Any type other than "0", including the empty string, is treated as the current
                // user's own message on the right.
                pllLeft.setVisibility(android.view.View.GONE);
                pllRight.setVisibility(android.view.View.VISIBLE);
                ((PercentRelativeLayout) holder.getView(R.id.rl_contact_item_right)).setVisibility(android.view.View.VISIBLE);
                ImageView ivRight = (ImageView) holder.getView(R.id.iv_contact_item_right);
                ivRight.setVisibility(android.view.View.VISIBLE);

                TextView tvRightContent = (TextView) holder.getView(R.id.tv_contact_item_right);
                ImageView ivRightContent = (ImageView) holder.getView(R.id.iv_contact_item_right_content);
                // The right-side avatar comes from the stored user info for this context, not from
                // the message.
                String headImg = UserInfo.getUserInfo(mContext).getAvatar();
                if (headImg!=null && !headImg.isEmpty()) {
                    ImageUtil.loadPicByIv(mContext,headImg,ivRight);
                }else {
                    ivRight.setImageResource(R.mipmap.touxiang);
                }

                if(model.getContent() != null && !model.getContent().isEmpty()){
                    ivRightContent.setVisibility(android.view.View.GONE);
                    tvRightContent.setVisibility(android.view.View.VISIBLE);
                    EmojiUtil.handlerEmojiText(tvRightContent,model.getContent(),mContext);
                }
                // The image check again comes last, so an image URL overrides the text set just
                // above. The fixed launcher icon is what appears in place of the image.
                if(model.getImageUrl() != null && !model.getImageUrl().isEmpty()){
                    tvRightContent.setVisibility(android.view.View.GONE);
                    ivRightContent.setVisibility(android.view.View.VISIBLE);
                    ivRightContent.setImageResource(R.mipmap.ic_launcher);
                }
            }


        }
    }
}
