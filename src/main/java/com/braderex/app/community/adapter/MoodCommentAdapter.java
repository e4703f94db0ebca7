/*
 * Binds MoodCommentBean.DataBean comments: avatar, name, level, date, emoji-rendered content with
 * an @ prefix for replies, reply and like counts, like state and VIP icons. Three clicks are wired
 * per row: the avatar opens PersonalMoodActivity with the commenter's userId, while reply and
 * praise hand the comment id to the ReplyListener and PraiseListener registered through their
 * setters. As in AttentionAndFansAdapter, addVipIcons works on the llUserIcon field that convert
 * assigns immediately before calling it.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.community.act.PersonalMoodActivity;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.model.resp.MoodCommentBean;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区评论adapter
 */

public class MoodCommentAdapter extends CommonAdapter<MoodCommentBean.DataBean> {

    public MoodCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_mood_comment;
    }

    @Override
    public void convert(ViewHolder holder, final MoodCommentBean.DataBean model, int position) {
        if (model != null) {
            // Switches within the row between the empty placeholder and the comment body,
            // depending on whether the adapter's data list has any entries.
            if (getDatas().size() != 0) {
                holder.getView(R.id.mood_comment_empty).setVisibility(View.GONE);
                holder.getView(R.id.mood_comment_not_empty).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.mood_comment_empty).setVisibility(View.VISIBLE);
                holder.getView(R.id.mood_comment_not_empty).setVisibility(View.GONE);
            }
            CommonBiz.getInstance().setImages(mContext   ,model.getUserImage(), (ImageView) holder.getView(R.id.profile_img));
            holder.getView(R.id.profile_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/MoodCommentAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    Intent intent = new Intent(mContext, PersonalMoodActivity.class);
                    // The commenter is passed under the key "userId", unlike the fans list, which
                    // sends "id" and "account".
                    intent.putExtra("userId", model.getUserId());
                    mContext.startActivity(intent);
                }
            });
            holder.getView(R.id.reply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/MoodCommentAdapter$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Reads the comment id at click time and calls replyListener without a null
                    // check, so setReplyListener must be called before rows can be tapped.
                    String resourceId = model.getId();
                    replyListener.reply(resourceId);
                }
            });
            holder.getView(R.id.iv_mood_praise).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/MoodCommentAdapter$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    String resourceId = model.getId();
                    // Same rule as reply: setPraiseListener must be called before the thumb can be
                    // tapped.
                    praiseListener.praise(resourceId);
                }
            });
            ImageView view = holder.getView(R.id.iv_mood_praise);
            // like 1 shows the filled thumb icon; any other value shows the empty one.
            if (model.like == 1) {
                view.setImageResource(R.mipmap.minemood_thumbs_up_s);

            } else {
                view.setImageResource(R.mipmap.minemood_thumbs_up_n);
            }
            holder.setText(R.id.tv_mood_post_username, model.getUserName());
            holder.setText(R.id.tv_mood_post_level,mContext.getString(R.string.mood_user_lv,model.getGrade()));
            holder.setText(R.id.retweetItem_profile_time, model.getCreateDate());
            TextView tvContent = holder.getView(R.id.retweetItem_content);
            String content = model.getContent();
            // EmojiUtil turns the raw content into a SpannableStringBuilder; a null result is
            // handled below for replies.
            SpannableStringBuilder emojiText = EmojiUtil.getEmojiText(content, mContext);
            // commentType "1" marks a reply, whose text gets an "@name:" prefix, e.g. preUserName
            // "user7" and content "hi" show "@user7:hi".
            if (model.getCommentType().equals("1")) {

                // With a null emoji result only the prefix is shown; otherwise insert(0, ...) puts
                // the prefix at the front of the same builder, so the emoji spans stay on the
                // content.
                tvContent.setText(emojiText == null ? "@" + model.getPreUserName() + ":" : emojiText.insert(0, "@" + model.getPreUserName() + ":"));
            } else {

                tvContent.setText(emojiText);
            }


            // The bottom bar's reply and like counts are concatenated with "" so setText receives
            // a String.
            View bottomView = holder.getView(R.id.reweetItem_layout_bottom);
            ((TextView)bottomView.findViewById(R.id.tv_mood_reply)).setText(model.getCommentTimes()+"");
            ((TextView)bottomView.findViewById(R.id.tv_mood_praise)).setText(model.getLikeTimes()+"");



            /**
             *vip图标  start
             */
            llUserIcon = (LinearLayout) holder.getView(R.id.ll_usericon);
            // Rows are reused, so VIP icons from an earlier bind are removed before new ones are
            // added.
            llUserIcon.removeAllViews();
            if (!EmptyUtils.isEmpty(model.getUserIcos())) {//判断是否有vip图标
                // Each comma-separated entry of getUserIcos becomes one icon view.
                String[] icons = model.getUserIcos().split(",");
                addVipIcons(icons);

            }

            /**
             *vip图标  end
             */

        }

    }



    /**
     * Strip of the row being bound; it is only meaningful between its assignment in convert and
     * the addVipIcons call that follows.
     */
    private LinearLayout llUserIcon;

    /**
     * @param vipIcons
     * @method 此方法内添加vip头像到头像后，然后控制图标不被压缩
     * void
     */
    private void addVipIcons(String[] vipIcons) {
        // Every icon is 16dp square, converted to pixels by DensityUtil, and gets a 5-pixel right
        // margin from the shared params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 16), DensityUtil.dip2px(mContext, 16));
        for (int i = 0; i < vipIcons.length; i++) {
            ImageView ivIcon = new ImageView(mContext);
            layoutParams.setMargins(0, 0, 5, 0);// 4个参数按顺序分别是左上右下
            ivIcon.setLayoutParams(layoutParams);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(vipIcons[i]).into(ivIcon);
            llUserIcon.addView(ivIcon);
        }
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Null until setReplyListener is called.
     */
    private ReplyListener replyListener;

    public interface ReplyListener {
        /**
         * resourceId is the id of the comment whose reply button was tapped.
         */
        void reply(String resourceId);
    }

    public void setPraiseListener(PraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    /**
     * Null until setPraiseListener is called.
     */
    private PraiseListener praiseListener;

    public interface PraiseListener {
        /**
         * resourceId is the id of the comment whose thumb icon was tapped.
         */
        void praise(String resourceId);
    }

}
