/*
 * Binds comment rows for an article: avatar, grade icons, user name, level, date, emoji-aware
 * content, like count, and a like icon that reflects whether the current user liked the comment.
 * Two callbacks are set from outside. Tapping reply passes the comment id to ReplyListener.
 * Tapping the like icon passes the id to PraiseListener when the user is logged in, or opens the
 * login screen otherwise. The grade icons are built on the fly: convert stores the row's icon
 * container in a field, and addVipIcons then fills that container.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.model.resp.CommentListBean;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InfoCommentAdapter extends CommonAdapter<CommentListBean.DataBean.CommentList> {

    private ReplyListener replyListener;
    /**
     * Holds the container of the row currently being bound; addVipIcons reads it, so it must be
     * assigned before that call.
     */
    private LinearLayout pllPersonIcons;
    private PraiseListener praiseListener;

    public InfoCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_info_comment;
    }


    @Override
    public void convert(ViewHolder holder, final CommentListBean.DataBean.CommentList model,int position) {
        if (model != null) {
            CommonBiz.getInstance().setImages(mContext, model.getUserImage(), (ImageView) holder.getView(R.id.profile_img));
            pllPersonIcons = (LinearLayout) holder.getView(R.id.pll_person_icons);
            // Clears icons left from an earlier comment when the row view is recycled; without
            // this the icons would pile up on each bind.
            pllPersonIcons.removeAllViews();
            List<String> userGradeList = model.getUserGradeList();
            addVipIcons(userGradeList);
            holder.getView(R.id.reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/InfoCommentAdapter$1",
                                "onClick", "onClick(Landroid/view/View;)V");
                        String id = model.getId();
                        // The listener is called without a null check, so setReplyListener must be
                        // called before any row can be tapped.
                        replyListener.reply(id);
                    }
                });
            holder.getView(R.id.iv_mood_praise).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/InfoCommentAdapter$2",
                                "onClick", "onClick(Landroid/view/View;)V");
                        // Guests are sent to the login screen instead of liking; only logged-in
                        // users reach the praise listener, which must already be set.
                        if(!UserInfo.getUserInfo(mContext).getLogin()){
                            gotoActivity(LoginActivity.class);
                        }else{
                            String id = model.getId();
                            praiseListener.praise(id);
                        }
                    }
                });
            ImageView view = (ImageView) holder.getView(R.id.iv_mood_praise);
            // Chooses between the two thumb icons on every bind, so a recycled row shows this
            // comment's like state.
            if (model.isIsLike()) {
                view.setImageResource(R.mipmap.minemood_thumbs_up_s);
            } else {
                view.setImageResource(R.mipmap.minemood_thumbs_up_n);
            }

            holder.setText(R.id.tv_mood_post_username, model.getUserName());
            // Formats the level with the string resource, passing the user grade as its argument.
            holder.setText(R.id.tv_mood_post_level, mContext.getString(R.string.mood_user_lv,model.getUserGrade()));
            holder.setText(R.id.retweetItem_profile_time, model.getCreateDate());

            TextView tvContent = (TextView) holder.getView(R.id.retweetItem_content);
            String retweetContent = model.getContent();
            EmojiUtil.handlerEmojiText(tvContent, retweetContent, mContext);
            //处理点赞数等信息
            View itemView = holder.getView(R.id.reweetItem_layout_bottom);
            TextView tvPraiseNum = (TextView) itemView.findViewById(R.id.tv_mood_praise);
            // Turns the like count into a String before setText, so the view shows the number as
            // text.
            String praiseNum = model.getLikeTimes() + "";
            tvPraiseNum.setText("" + praiseNum);

        }
    }

    /**
     * Adds one ImageView per grade URL and loads each with Glide. Each icon is 16dp high with a 5
     * pixel right margin, and one params object is shared by all icons. An empty list adds no
     * icons.
     */
    private void addVipIcons(List<String> userGradeList) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(mContext,16));
        for (int i = 0; i < userGradeList.size(); i++) {
            ImageView iconImg = new ImageView(mContext);
            params.setMargins(0, 0, 5, 0);
            iconImg.setLayoutParams(params);
            Glide
                    .with(mContext)
                    .load(userGradeList.get(i))
                    .into(iconImg);
            pllPersonIcons.addView(iconImg);
        }
    }

    public void setReplyListener(ReplyListener listener) {
        replyListener = listener;
    }

    public void setPraiseListener(PraiseListener listener) {
        praiseListener = listener;
    }

    public interface ReplyListener {
        public void reply(String id);
    }

    public interface PraiseListener {
        public void praise(String id);
    }


}
