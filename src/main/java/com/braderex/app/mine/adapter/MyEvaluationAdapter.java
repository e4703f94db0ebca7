/*
 * Binds each row of a list that holds two kinds of comment beans: comments the user posted
 * (MyEvaluationContentPostModel.DataBean) and comments the user received
 * (MyEvaluationContentReceiveModel.DataBean). convert picks the branch by the item's type. It then
 * lays out the images by count, shows the like state, builds the label and content text and marks
 * deleted targets. It also attaches click handlers that open the commented article or mood, delete
 * the row or reply through the host callback, or toggle a like. A like goes through contentThumbs,
 * and on success updateItemView flips the bean's like flag and count and refreshes the list. The
 * field viewPageIndex is shared state: each convert call sets it, and updateItemView reads it to
 * decide which bean type to cast to.
 */
package com.braderex.app.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.mine.bean.MyEvaluationContentPostModel;
import com.braderex.app.mine.bean.MyEvaluationContentReceiveModel;
import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.FormatUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.app.view.TransmitTextView;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：历史评价适配器
 */
public class MyEvaluationAdapter extends CommonAdapter<Object> {
    /**
     * Set through setCallBack. It must be set before a posted row's delete button is tapped,
     * because that listener calls it without a null check; the reply listener does check for null.
     */
    private MyEvaluationCallBack mMyEvaluationCallBack;
    /**
     * Label prefix for posted rows, set from the art type code in convert. An unknown code leaves
     * it untouched, so the row shows whatever an earlier row stored, or null before any known
     * code.
     */
    private String articleType;
    /**
     * Last path segment that contentThumbs appends to "openapi/V1/infoapi/" to form the like
     * request path.
     */
    private static final String thumbsUrl = "likeoperation";
    /**
     * Same role as articleType but for received rows, chosen from getResType; unknown codes also
     * leave the previous value in place.
     */
    private String resType;
    /**
     * Stays -1 until the first bind. It becomes 0 after a posted row is bound and 1 after a
     * received row, and updateItemView uses it to cast the item at a position.
     */
    private int viewPageIndex = -1;

    public MyEvaluationAdapter(Context context) {
        super(context);
    }

    /**
     * Register the host before posted rows can be tapped; see the field note on the missing null
     * check in the delete path.
     */
    public void setCallBack(MyEvaluationCallBack callBack) {
        this.mMyEvaluationCallBack = callBack;
    }



    /**
     * Both row kinds share this one layout; convert shows or hides the delete, reply and image
     * sections per kind.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_item_my_evaluation;
    }



    /**
     * Any object that is not a posted bean is cast to the received bean, so the list must hold
     * only these two types or the cast throws ClassCastException.
     */
    @Override
    public void convert(final ViewHolder holder, Object obj, final int position) {
        if (obj instanceof MyEvaluationContentPostModel.DataBean) {
            // Overwritten on every bind, so after a scroll it reflects the kind of the most
            // recently bound row rather than the row at a given position.
            viewPageIndex = 0;
            final MyEvaluationContentPostModel.DataBean postDataBean = (MyEvaluationContentPostModel.DataBean) obj;

            // A switch on a String calls hashCode first, so a null art type throws
            // NullPointerException here; the empty string falls to default.
            switch (postDataBean.getArtType()) {
                case "ZX":
                    articleType = "【资讯】";
                    break;
                case "TZ":
                    articleType = "【帖子】";
                    break;
                case "XQ":
                    articleType = "【心情】";
                    break;
                default:
                    break;
            }

            String images = postDataBean.getImageUrl();

            // Layout is chosen by getImageNumb: 3 or more uses the three-image strip, 2 or 1 the
            // single-image block, and 0 or less the single-image block with the picture hidden.
            if (postDataBean.getImageNumb() >= 3) {
                //三张图片
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.GONE);
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.VISIBLE);
                // The emoji-rendered title is set only in the three-image layout; the other
                // layouts do not touch this view.
                EmojiUtil.handlerEmojiText((android.widget.TextView) holder.getView(R.id.tv_mood_transmit_title), postDataBean.getTitle(), mContext);
                // Reads indexes 0 to 2 below, so imageUrl needs at least three comma-separated
                // entries here. Entries already starting with "http" are kept, and the others get
                // the image host prefix.
                String[] imgSpilt = images.split(",");
                for (int i = 0; i < imgSpilt.length; i++) {
                    if(!imgSpilt[i].startsWith("http")){
                        imgSpilt[i] = "http://img7.example/" + imgSpilt[i];
                    }
                }
                holder.setImageByUrl(R.id.iv_mood_transmit_one, imgSpilt[0]);
                holder.setImageByUrl(R.id.iv_mood_transmit_two, imgSpilt[1]);
                holder.setImageByUrl(R.id.iv_mood_transmit_three, imgSpilt[2]);

            } else if (postDataBean.getImageNumb() == 2) {
                // With a count of 2, the split and prefix run as in the three-image case, but only
                // one picture is loaded.
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_mood_transmit_img).setVisibility(View.VISIBLE);
                String[] imgSpilt = images.split(",");
                for (int i = 0; i < imgSpilt.length; i++) {
                    if(!imgSpilt[i].startsWith("http")){
                        imgSpilt[i] = "http://img7.example/" + imgSpilt[i];
                    }
                }
                // Only the first entry is shown, in the single-image view. The host prefix is
                // added only when the entry does not already start with "http".
                Glide.with(mContext).load(imgSpilt[0]).centerCrop()
                        .into((ImageView) holder.getView(R.id.tv_mood_transmit_img));
            } else if (postDataBean.getImageNumb() == 1) {
                // With a count of 1, the whole imageUrl string gets the prefix without splitting
                // and without the "http" check that the other branches apply.
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_mood_transmit_img).setVisibility(View.VISIBLE);

                Glide.with(mContext).load("http://img7.example/" + images).centerCrop()
                        .into((ImageView) holder.getView(R.id.tv_mood_transmit_img));
            } else {
                //没有图片
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_mood_transmit_img).setVisibility(View.GONE);
            }


            // Only the value 1 counts as liked and shows the second icon; any other value shows
            // the unliked icon.
            if (postDataBean.getLike()==1) {
                holder.getView(R.id.iv_myevaluation_thumbs).setVisibility(View.GONE);
                holder.getView(R.id.iv_myevaluation_thumbs2).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_myevaluation_thumbs).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_myevaluation_thumbs2).setVisibility(View.GONE);
            }

            // Posted rows can be deleted but not replied to; received rows reverse both, further
            // down.
            holder.getView(R.id.ll_myevaluation_delete).setVisibility(View.VISIBLE);

            String content = postDataBean.getContent();
            String typeAndContent = "";
            // Builds the label before the content. An empty art type is treated as a mood. A reply
            // names the earlier user, falling back to their account when the name is empty; for
            // example isReply 1 with an empty preUserName gives "【心情】“@" plus preUserAccount plus
            // "”: ". A non-reply uses the current user's name from getName.
            if (postDataBean.getArtType().equals("")) {//发表的是心情
                if (postDataBean.getIsReply() == 1) {//回复

                    typeAndContent = "【心情】“@" + (postDataBean.getPreUserName().equals("") ? postDataBean.getPreUserAccount() :
                            postDataBean.getPreUserName()) + "”: ";

                } else {
                    typeAndContent = "【心情】“" + getName() + "”: ";
                }
            } else {//发表的是文章
                // In the article branch a reply still gets the mood label, not articleType; only
                // non-replies use articleType.
                if (postDataBean.getIsReply() == 1) {//回复
                    typeAndContent = "【心情】“@" + (postDataBean.getPreUserName().equals("") ? postDataBean.getPreUserAccount() :
                            postDataBean.getPreUserName()) + "”: ";
                } else {
                    typeAndContent = articleType + "“" + getName() + "”: ";
                }

            }

            // setText2 takes the label prefix and the emoji-rendered content separately.
            TransmitTextView trans = (TransmitTextView) holder.getView(R.id.tv_myevaluation_type);
            // An empty content string shows the label with empty text, so no earlier row's text stays.
            if (!content.equals("")) {
                SpannableStringBuilder spannableStringBuilder = EmojiUtil.getEmojiText(content, mContext);
                trans.setText2(typeAndContent, spannableStringBuilder);
            } else {
                trans.setText2(typeAndContent, new SpannableStringBuilder());
            }
            holder.getView(R.id.ll_myevaluation_repay).setVisibility(View.GONE);
            // createDate is parsed with Long.valueOf, so a non-numeric or null string throws
            // before the time text is set.
            holder.setText(R.id.tv_myevaluation_time, FormatUtil.setCreatTime(Long.valueOf(postDataBean.getCreateDate())));
            holder.setText(R.id.tv_myevaluation_thumbs, String.valueOf(postDataBean.getPraiseTimes()));
            holder.setText(R.id.tv_mood_transmit_username, postDataBean.getTitle());
            holder.setText(R.id.tv_mood_transmit_content, postDataBean.getSummary());
            // Opens the commented item only when isDel is 0. Types other than empty and "XQ" go
            // through the item's own action with an ArtListEntity built from the row. Moods go
            // through an ActionBean of type 42 with a MoodListBean.DataBean carrying the id and
            // isDel. mContext must be an Activity for the casts.
            holder.getView(R.id.myevaluation_article_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Each click handler in this adapter first passes the clicked view and a
                    // descriptor of its own onClick to MobileDispatcher.monitorListener, then runs
                    // its own logic.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MyEvaluationAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (postDataBean.getIsDel() == 0) {
                        if (!postDataBean.getArtType().equals("") && !postDataBean.getArtType().equals("XQ")) {
                            ArtListEntity artListEntity = new ArtListEntity();
                            artListEntity.setArtId(postDataBean.getArtiId());
                            artListEntity.setAction(postDataBean.getAction());
                            artListEntity.setLike(postDataBean.getLike()==1);
                            artListEntity.setLikeTimes(postDataBean.getPraiseTimes());
                            artListEntity.setTitle(postDataBean.getTitle());
                            artListEntity.setImageUrl(postDataBean.getImageUrl());
                            // The comment count passed on is the fixed string "3", not a value
                            // from the bean.
                            artListEntity.setCommentTimes("3");

                            ActionUtil.actionGoto((Activity) mContext, artListEntity.getAction(), artListEntity);
                        } else {
                            MoodListBean.DataBean dataBean = new MoodListBean.DataBean();
                            dataBean.setId(postDataBean.getArtiId());
                            dataBean.setIsDel(postDataBean.getIsDel());
                            ActionBean action = new ActionBean();
                            action.setType(42);
                            ActionUtil.actionGoto((Activity) mContext, action, dataBean);
                        }
                    }
                }
            });

            // Forwards only the adapter position; removing the item and refreshing the list are
            // left to the host callback.
            holder.getView(R.id.ll_myevaluation_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MyEvaluationAdapter$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    mMyEvaluationCallBack.onDelete(position);
                }
            });

            // A liked row asks for confirmation before unliking, and an unliked row sends at once.
            // Both paths send the same request; the direction of the toggle is decided only after
            // success, in updateItemView, from the current like flag.
            holder.getView(R.id.ll_myevaluation_thumbs).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MyEvaluationAdapter$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (postDataBean.getLike() == 1) {
                        final ConfirmTipsDialog cancelDialog = new ConfirmTipsDialog(mContext);
                        cancelDialog.setTipsInfo("是否取消点赞");
                        cancelDialog.show();
                        cancelDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                            @Override
                            public void onSure() {
                                // The request is asynchronous, so the dialog closes right away
                                // while the result arrives later.
                                contentThumbs(postDataBean.getId(), position);
                                cancelDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                cancelDialog.dismiss();
                            }
                        });
                    } else {
                        contentThumbs(postDataBean.getId(), position);
                    }
                }
            });

            // Runs after the image layout, so for a deleted target it overrides the visibilities
            // chosen above with only the deleted marker.
            if (postDataBean.getIsDel() == 1) {
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.GONE);
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_mood_transmit_isdelete).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_mood_transmit_isdelete).setVisibility(View.GONE);
            }


        } else {//历史评价（收到的评论）有回复的按钮
            // Received-comment branch: the same layout rules as posted rows, but with getResType,
            // getResId and the commenter's own name.
            viewPageIndex = 1;
            final MyEvaluationContentReceiveModel.DataBean receiveDataBean = (MyEvaluationContentReceiveModel.DataBean) obj;
            // Like the posted switch, a null resType throws NullPointerException here.
            switch (receiveDataBean.getResType()) {
                case "ZX":
                    resType = "【资讯】";
                    break;
                case "TZ":
                    resType = "【帖子】";
                    break;
                case "XQ":
                    resType = "【心情】";
                    break;
                default:
                    break;
            }

            String images = receiveDataBean.getImageUrl();

            if (receiveDataBean.getImageNumb() >= 3) {
                //三张图片
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.GONE);
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.VISIBLE);
                EmojiUtil.handlerEmojiText((android.widget.TextView) holder.getView(R.id.tv_mood_transmit_title), receiveDataBean.getTitle(), mContext);
                // Same precondition as the posted branch: at least three comma-separated entries.
                String[] imgSpilt = images.split(",");
                for (int i = 0; i < imgSpilt.length; i++) {
                    if(!imgSpilt[i].startsWith("http")){
                        imgSpilt[i] = "http://img7.example/" + imgSpilt[i];
                    }
                }
                holder.setImageByUrl(R.id.iv_mood_transmit_one, imgSpilt[0]);
                holder.setImageByUrl(R.id.iv_mood_transmit_two, imgSpilt[1]);
                holder.setImageByUrl(R.id.iv_mood_transmit_three, imgSpilt[2]);

            } else if (receiveDataBean.getImageNumb() == 2) {
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_mood_transmit_img).setVisibility(View.VISIBLE);
                String[] imgSpilt = images.split(",");
                for (int i = 0; i < imgSpilt.length; i++) {
                    if(!imgSpilt[i].startsWith("http")){
                        imgSpilt[i] = "http://img7.example/" + imgSpilt[i];
                    }
                }
                Glide.with(mContext).load(imgSpilt[0]).centerCrop()
                        .into((ImageView) holder.getView(R.id.tv_mood_transmit_img));
            } else if (receiveDataBean.getImageNumb() == 1) {
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_mood_transmit_img).setVisibility(View.VISIBLE);

                // As in the posted branch, a single image gets the prefix without splitting and
                // without the "http" check.
                Glide.with(mContext).load("http://img7.example/" + images).centerCrop()
                        .into((ImageView) holder.getView(R.id.tv_mood_transmit_img));
            } else {
                //没有图片
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_mood_transmit_img).setVisibility(View.GONE);
            }

            if (receiveDataBean.getLike() == 1) {
                holder.getView(R.id.iv_myevaluation_thumbs).setVisibility(View.GONE);
                holder.getView(R.id.iv_myevaluation_thumbs2).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_myevaluation_thumbs).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_myevaluation_thumbs2).setVisibility(View.GONE);
            }
            // Received rows hide delete and show reply, the reverse of posted rows.
            holder.getView(R.id.ll_myevaluation_delete).setVisibility(View.GONE);
            holder.getView(R.id.ll_myevaluation_repay).setVisibility(View.VISIBLE);

            String content = receiveDataBean.getContent();
            String typeAndContent ="";
            // A non-reply names the commenter from the bean (userName, or userAccount when that is
            // empty), whereas posted rows use the current user via getName.
            if (receiveDataBean.getResType().equals("")){//发表的是心情
                    if ((receiveDataBean.getIsReply()==1)){//回复
                        typeAndContent="【心情】“@" + (receiveDataBean.getPreUserName().equals("") ? receiveDataBean.getPreUserAccount() :
                                receiveDataBean.getPreUserName()) + "”: ";
                    }else {
                        typeAndContent="【心情】“"+(receiveDataBean.getUserName().equals("")?receiveDataBean.getUserAccount():receiveDataBean.getUserName())+"”: " ;
                    }

            }else {//发表的是文章
                if (receiveDataBean.getIsReply()==1){//回复
                    typeAndContent="【心情】“@" + (receiveDataBean.getPreUserName().equals("") ? receiveDataBean.getPreUserAccount() :
                            receiveDataBean.getPreUserName()) + "”: ";
                }else {
                    typeAndContent=resType+"“"+(receiveDataBean.getUserName().equals("")?receiveDataBean.getUserAccount():receiveDataBean.getUserName())+"”: " ;

                }

            }

            TransmitTextView trans = (TransmitTextView) holder.getView(R.id.tv_myevaluation_type);
            if (!content.equals("")) {
                SpannableStringBuilder spannableStringBuilder = EmojiUtil.getEmojiText(content, mContext);
                trans.setText2(typeAndContent,spannableStringBuilder);
            } else {
                trans.setText2(typeAndContent, new SpannableStringBuilder());
            }
            holder.setText(R.id.tv_myevaluation_time, FormatUtil.setCreatTime(Long.valueOf(receiveDataBean.getCreateDate())));
            holder.setText(R.id.tv_myevaluation_thumbs, String.valueOf(receiveDataBean.getPraiseTimes()));
            holder.setText(R.id.tv_mood_transmit_username, receiveDataBean.getTitle());
            holder.setText(R.id.tv_mood_transmit_content, receiveDataBean.getSummary());
            // Same navigation rules as posted rows, keyed on getResId instead of getArtiId.
            holder.getView(R.id.myevaluation_article_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MyEvaluationAdapter$4",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (receiveDataBean.getIsDel() == 0) {
                        if (!receiveDataBean.getResType().equals("") && !receiveDataBean.getResType().equals("XQ")) {
                            ArtListEntity artListEntity = new ArtListEntity();
                            artListEntity.setArtId(receiveDataBean.getResId());
                            artListEntity.setAction(receiveDataBean.getAction());
                            artListEntity.setLike(receiveDataBean.getLike()==1);
                            artListEntity.setLikeTimes(receiveDataBean.getPraiseTimes());
                            artListEntity.setTitle(receiveDataBean.getTitle());
                            artListEntity.setImageUrl(receiveDataBean.getImageUrl());
                            artListEntity.setCommentTimes("3");
                            ActionUtil.actionGoto((Activity) mContext, artListEntity.getAction(), artListEntity);
                        } else {
                            MoodListBean.DataBean dataBean = new MoodListBean.DataBean();
                            dataBean.setId(receiveDataBean.getResId());
                            dataBean.setIsDel(receiveDataBean.getIsDel());
                            ActionBean action = new ActionBean();
                            action.setType(42);
                            ActionUtil.actionGoto((Activity) mContext, action, dataBean);
                        }
                    }
                }
            });

            // Passes the position, this comment's id and its resource type so the host can open a
            // reply; nothing happens when no callback is set.
            holder.getView(R.id.ll_myevaluation_repay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MyEvaluationAdapter$5",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (mMyEvaluationCallBack != null) {
                        mMyEvaluationCallBack.onReply(position,receiveDataBean.getId(),receiveDataBean.getResType());
                    }
                }
            });

            // Same confirm-then-like flow as posted rows, sending this comment's id.
            holder.getView(R.id.ll_myevaluation_thumbs).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MyEvaluationAdapter$6",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (receiveDataBean.getLike() == 1) {
                        final ConfirmTipsDialog cancelDialog = new ConfirmTipsDialog(mContext);
                        cancelDialog.setTipsInfo("是否取消点赞");
                        cancelDialog.show();
                        cancelDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                            @Override
                            public void onSure() {
                                contentThumbs(receiveDataBean.getId(), position);
                                cancelDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                cancelDialog.dismiss();
                            }
                        });
                    } else {
                        contentThumbs(receiveDataBean.getId(), position);
                    }
                }
            });

            if (receiveDataBean.getIsDel() == 1) {
                holder.getView(R.id.ll_mood_transmit_three_pic).setVisibility(View.GONE);
                holder.getView(R.id.ll_mood_transmit_one_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_mood_transmit_isdelete).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_mood_transmit_isdelete).setVisibility(View.GONE);
            }

        }
    }



    /**
     * Sends a like operation for one comment: the id, operType "DZ" and resType "PL" go to the
     * like endpoint through postByToken. The local state changes only in onSuccess, so a failed
     * request leaves the row as it was, with failure handling left to BeanCallback. Example:
     * position 4 succeeds, so updateItemView(4) toggles item 4.
     */
    private void contentThumbs(final String postId, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", postId);
        map.put("operType", "DZ");
        map.put("resType", "PL");
        // Logs the id at error level under the tag "jh" each time a like is sent.
        Log.e("jh", "点赞ID------------->" + postId);

        OkHttpUtil.postByToken(mContext, "openapi/V1/infoapi/" + thumbsUrl, map).build().execute(new BeanCallback<BaseBean>(mContext) {
            @Override
            public void onSuccess(BaseBean response) {

                updateItemView(position);
            }
        });

    }

    /**
     * 更新指定点赞状态及样式
     */
    public void updateItemView(int position){
        if (viewPageIndex == 0) {
            MyEvaluationContentPostModel.DataBean dataBean = (MyEvaluationContentPostModel.DataBean) getDatas().get(position);
            if (dataBean.getLike() == 1) {
                dataBean.setLike(0);
                dataBean.setPraiseTimes(dataBean.getPraiseTimes() - 1);
            } else {
                dataBean.setLike(1);
                dataBean.setPraiseTimes(dataBean.getPraiseTimes() + 1);
                Toast.makeText(mContext, "点赞成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            MyEvaluationContentReceiveModel.DataBean receiveDataBean = (MyEvaluationContentReceiveModel.DataBean) getDatas().get(position);
            if (receiveDataBean.getLike() == 1) {
                receiveDataBean.setLike(0);
                receiveDataBean.setPraiseTimes(receiveDataBean.getPraiseTimes() - 1);
            } else {
                receiveDataBean.setLike(1);
                receiveDataBean.setPraiseTimes(receiveDataBean.getPraiseTimes() + 1);
                Toast.makeText(mContext, "点赞成功", Toast.LENGTH_SHORT).show();
            }
        }


        // Rebinds the visible rows so the icon and count text pick up the toggled bean values.
        notifyDataSetChanged();
    }

    /**
     * Falls back to the account user name when the nickname is empty or not stored. Otherwise the
     * nickname is passed through getLengthAbChinese before display.
     */
    private String getName() {
        // UserInfo.getUserInfo is fetched again for each read, and the nickname is limited with an
        // argument of 20.
        return TextUtils.isEmpty(UserInfo.getUserInfo(mContext).getNickName()) ? UserInfo.getUserInfo(mContext).getUserName() :
                StringUtils.getLengthAbChinese(UserInfo.getUserInfo(mContext).getNickName(), 20);
    }

    /**
     * Implemented by the host. onDelete comes only from posted rows, and onReply only from
     * received rows, with the comment id and its resource type.
     */
    public interface MyEvaluationCallBack{
        void onDelete(int position);
        void onReply(int position,String postId,String resType);
    }
}
