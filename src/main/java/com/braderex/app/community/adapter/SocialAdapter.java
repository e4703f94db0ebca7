/*
 * Binds a mixed feed of InfoCommonBean items (info, community, encyclopedia, mood and advert) to
 * list rows. getItemViewType picks one of four row layouts for each item, and convert fills that
 * row. Before rows bind, callers hand in maps of badge icons, praise lists and comment lists
 * through the add methods, and convert looks each row up in them by creator or item id. Each
 * non-advert row gets a SnsPopupWindow: action 0 likes or unlikes, and action 1 comments or, for
 * resType "BK", reports an error. Those actions and taps on comment entries go to listeners set by
 * the caller. The nested ImagesAdapter fills the image grids, capped at three cells with a "+N"
 * overlay.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.community.act.PersonalMoodActivity;
import com.braderex.app.community.model.entity.InfoCommonBean;
import com.braderex.app.community.model.enums.InfoEnum;
import com.braderex.app.community.model.resp.ICEResultBean;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.ActionItem;
import com.braderex.app.view.CommentListView;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.app.view.PraiseListView;
import com.braderex.app.view.RoundImageView;
import com.braderex.app.view.SnsPopupWindow;
import com.braderex.app.view.BraderexImageView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialAdapter extends CommonAdapter<InfoCommonBean> {

    /**
     * MODEL_NUM is the view type count, and the four type constants 0 to 3 below must stay under
     * it, since a list view requires item types in the range 0 to count minus one.
     */
    private final int MODEL_NUM = 4;
    private final int MODEL_ONE_PIC = 0;
    private final int MODEL_MUL_PIC = 1;
    private final int MODEL_MOOD = 2;
    private final int MODEL_ADV = 3;

    /**
     * Points at the badge container of the row being bound. convert sets and clears it before
     * addVipIcons appends to it, so addVipIcons only works while convert runs.
     */
    private LinearLayout llIcons;
    /**
     * Badge icons keyed by creator user id. They are set through addIcons and read in convert for
     * every non-advert row with a creator, so they must be set before those rows bind.
     */
    private Map<String, List<ICEResultBean.DataBean.Icons>> userIco;
    /**
     * Praise entries keyed by item id. Both convert and the praise click listener look rows up
     * here, so addResDZList must run before non-advert rows bind.
     */
    public Map<String, List<ICEResultBean.DataBean.PraiseBean>> resDZList;// 点赞的人员信息

    /**
     * Comment entries keyed by item id. They are read the same way as resDZList, both when binding
     * and again when a comment is tapped.
     */
    public Map<String, List<ICEResultBean.DataBean.InfoCommentBean>> commentList; // 评论的人员信息




    public SocialAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the map reference rather than merging into it, so a later call drops icons given by
     * earlier ones; the two setters below behave the same way.
     */
    public void addIcons(Map<String, List<ICEResultBean.DataBean.Icons>> userIco) {
        this.userIco = userIco;
    }

    public void addResDZList(Map<String, List<ICEResultBean.DataBean.PraiseBean>> resDZList) {
        this.resDZList = resDZList;
    }

    public void addCommentList(Map<String, List<ICEResultBean.DataBean.InfoCommentBean>> commentList) {
        this.commentList = commentList;
    }


    private int itemPosition; //item位置
    /**
     * Row type tag backgrounds, indexed 0 for info, 1 for community, 2 for mood and 3 for
     * encyclopedia, as convert uses them; textColors follows the same order.
     */
    private int[] typeColors = {R.drawable.info_type_info_icon_bg, R.drawable.info_type_com_icon_bg,
            R.drawable.info_type_mood_icon_bg, R.drawable.info_type_ency_icon_bg};

    private int[] textColors = {R.color.ice_type_color_info, R.color.orange2, R.color.ice_type_color_mood,R.color.green};
    private List<String> imagesList;
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * 存储该文章的收藏状态
     */
    public Map<String,Boolean> collentionStat = new HashMap<>();
    /**
     * Like state changed locally, keyed by item id. When an id is present, its value wins over
     * model.getLike() in convert, the same way collentionStat overrides getCollect().
     */
    public Map<String,Boolean> likeStat = new HashMap<>();
    @Override
    public void convert(ViewHolder holder, final InfoCommonBean model, int position) {
        itemPosition = position;
        // The same type chooses the layout in getLayoutIdByType, so the view ids read below exist
        // in the inflated row. Advert rows read only the advert image.
        int modelItem = getItemViewType(position);
        if (MODEL_ADV == modelItem) {
            ImageView ivAdv = holder.getView(R.id.iv_advert_item);
            ImageUtil.loadPicByIv(mContext, model.getImageUrl(), ivAdv);
        } else {
            RoundImageView imageView = holder.getView(R.id.headIv);
            // An empty or null creator image falls back to the bundled createimg picture, so the
            // avatar view is always set on each bind.
            if (!StringUtil.isEmptyOrNull(model.getCreateImag()))
                ImageUtil.loadPicByIv(mContext, model.getCreateImag(), imageView);
            else {
                imageView.setImageResource(R.mipmap.createimg);
            }
            // 设置vip标识
            llIcons = holder.getView(R.id.ll_icon);
            // Removes badges added by an earlier bind of these views before adding this item's
            // badges; without it, badges would pile up.
            llIcons.removeAllViews();
            if (!StringUtil.isEmptyOrNull(model.getCreateUser())) {
                // A creator with no entry in userIco gets no badges. Each icon's badge URL becomes
                // one image through addVipIcons, in list order.
                List<ICEResultBean.DataBean.Icons> icons = userIco.get(model.getCreateUser());
                if (icons != null && icons.size()>0){
                    for (int i = 0; i < icons.size(); i++) {
                        addVipIcons(icons.get(i).getAppBadge());
                    }
                }
            }

            holder.setText(R.id.timeTv, model.parseCreateTime());
            // 心情开始处理
            if (model.getResType().equals(InfoEnum.MOOD.getValue()) && (model.getIsTransmit() == 0 || model.getIsTransmit() == 1)) {
                // Mood items with isTransmit 0 or 1 show their content, with emoji rendered, in
                // the title view; every other item shows its title there.
                holder.setText(R.id.tv_title_info, EmojiUtil.getEmojiText(model.getContent(), mContext));
            } else {
                holder.setText(R.id.tv_title_info, model.getTitle());
            }
            TextView contentTv = holder.getView(R.id.contentTv);
            // The summary is hidden when it is empty or null. Rows using the mood layout hide it
            // again further down, whatever it holds.
            if (!StringUtil.isEmptyOrNull(model.getSummary())) {
                contentTv.setText(model.getSummary());
                contentTv.setVisibility(View.VISIBLE);
            } else {
                contentTv.setVisibility(View.GONE);
            }

            // 设置点赞评论
            final boolean hasFavort;
            final boolean hasComment;
            // These fields are overwritten on every bind, so after a pass they hold the last bound
            // row's lists. The click listeners below therefore look their lists up again by id.
            favortDatas = resDZList.get(model.getId()); // 设置点赞数据
            commentsDatas = commentList.get(model.getId());// 设置评论数据
            hasFavort = favortDatas != null && favortDatas.size() > 0;
            hasComment = commentsDatas != null && commentsDatas.size() > 0;
            PraiseListView praiseListView = (PraiseListView) holder.getView(R.id.praiseListView);
            CommentListView commentListView = (CommentListView) holder.getView(R.id.commentList);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.digCommentBody);
            View linDig = holder.getView(R.id.lin_dig);
            // The divider between praises and comments shows only when both exist. For example, 2
            // likes and 0 comments show the likes without the divider.
            linDig.setVisibility(hasFavort && hasComment ? View.VISIBLE : View.GONE);
            // When there are neither likes nor comments, the whole digCommentBody block is hidden.
            if (hasFavort || hasComment) {
                if (hasFavort) {
                    praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            // The list is looked up at tap time, and position indexes into it.
                            // Only the user's id is passed to PersonalMoodActivity.
                            List<ICEResultBean.DataBean.PraiseBean> praiseBeen = resDZList.get(model.getId());
                            if(praiseBeen != null){
                                String userName = praiseBeen.get(position).getUserName();
                                String userId = praiseBeen.get(position).getUserId();
                                Bundle bundle = new Bundle();
                                bundle.putString("userId",userId);
                                gotoActivity(PersonalMoodActivity.class,bundle);
                            }
                        }
                    });
                    praiseListView.setDatas(favortDatas);
                    praiseListView.setVisibility(View.VISIBLE);
                } else {
                    praiseListView.setVisibility(View.GONE);
                }

                if (hasComment) {
                    commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int commentPosition) {
                            // Logged-out users are sent to login. For logged-in taps, the position
                            // is stored in commentPosition1 before the self check, so it changes
                            // even when no reply starts.
                            if (!UserInfo.getUserInfo(mContext).getLogin()){
                                gotoActivity(LoginActivity.class);}
                            else {
                                SocialAdapter.this.commentPosition1 = commentPosition;
                                List<ICEResultBean.DataBean.InfoCommentBean> commentBeanList = commentList.get(model.getId());
                                ICEResultBean.DataBean.InfoCommentBean infoCommentBean = commentBeanList.get(commentPosition);
                                if (!UserInfo.getUserInfo(mContext).getId().equals(infoCommentBean.getUserId())) {//不能回复自己
                                    // Passes isReply true with the tapped comment's id, unlike the
                                    // popup's comment action, which passes the item id with false.
                                    commentListener.comment(infoCommentBean.getId(), model, commentPosition, true);
                                }
                            }
                        }
                    });
                    commentListView.setDatas(commentsDatas);
                    commentListView.setVisibility(View.VISIBLE);
                } else {
                    commentListView.setVisibility(View.GONE);
                }
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        // Fills the parts specific to each layout. MODEL_ADV has no case because advert rows never
        // reach this branch.
        switch (modelItem){
            case MODEL_ONE_PIC:
                ImageView ivImage = holder.getView(R.id.iv_social_onepic);
                // Starts empty, and only a non-empty URL picked below is loaded. When the item's
                // source is empty, the image view is hidden.
                String imageUrl = "";
                // Info and encyclopedia items use their single imageUrl; mood and community items
                // use the first entry of imagesList. For example, a community post with 2 images
                // shows the first.
                if (model.getResType().equals(InfoEnum.INFO.getValue()) || model.getResType().equals(InfoEnum.ENCY.getValue())){
                    if (EmptyUtils.isEmpty(model.getImageUrl())){
                        ivImage.setVisibility(View.GONE);
                    }else {
                        imageUrl = model.getImageUrl();
                    }
                }
                if (model.getResType().equals(InfoEnum.MOOD.getValue()) || model.getResType().equals(InfoEnum.COMMUNITY.getValue())){
                    if (model.getImagesList().size() == 0){
                        ivImage.setVisibility(View.GONE);
                    }else {
                        imageUrl = model.getImagesList().get(0);
                    }
                }
                // Item types not matched above leave imageUrl empty, so nothing is loaded and the
                // view's visibility is left as it was.
                if (!imageUrl.equals("")){
                    L.i("Images","adpter: http://img.company.example/"+model.getImageUrl());
                    ivImage.setVisibility(View.VISIBLE);
                    ImageUtil.loadPicByIv(mContext, imageUrl , ivImage);
                }

                break;
            case MODEL_MUL_PIC:
                // A fresh ImagesAdapter is made on every bind, so the grid holds only this item's
                // images.
                ImagesAdapter imagesAdapter = new ImagesAdapter(mContext);
                GridView gridView = holder.getView(R.id.gv_morepic);
                // The grid is made non-clickable, unpressed and disabled so that its cells do not
                // respond to taps themselves.
                gridView.setClickable(false);
                gridView.setPressed(false);
                gridView.setEnabled(false);
                // Handed to ImagesAdapter, which reads it to decide the "+N" overlay.
                imagesList = model.getImagesList() ;
                imagesAdapter.allImages = imagesList;
                // Only the first three images get cells. With 5 images, cells 0 to 2 are filled
                // and the third cell shows "+2".
                if (imagesList.size()>3){
                    List<String> subList = imagesList.subList(0,3);
                    imagesAdapter.addAll(subList);
                }else{
                    imagesAdapter.addAll(imagesList);
                }
                gridView.setAdapter(imagesAdapter);
                break;
            case MODEL_MOOD:
                if(!StringUtil.isEmptyOrNull(model.getContent())) {
                    holder.setText(R.id.mood_content,model.getContent());
                    holder.getView(R.id.mood_content).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.mood_content).setVisibility(View.GONE);
                }
                TextView tvTranUserName = holder.getView(R.id.tv_tranusername);
                tvTranUserName.setVisibility(View.GONE);
                // Hides the summary set earlier in this method. Because this step runs after the
                // summary step, rows using the mood layout never show a summary.
                holder.getView(R.id.contentTv).setVisibility(View.GONE);
                BraderexImageView tranIamge = holder.getView(R.id.iv_mood_transmit_image);
                String tranimageUrl = model.getTranimageUrl();
                if (!StringUtil.isEmptyOrNull(tranimageUrl)){
                    tranIamge.setVisibility(View.VISIBLE);
                    ImageUtil.loadPicByIv(mContext,tranimageUrl,tranIamge);
                }else{
                    tranIamge.setVisibility(View.GONE);
                }
                // An empty or null title shows a fixed placeholder text in trantitle, and an empty
                // transummary clears that view.
                if(!StringUtil.isEmptyOrNull(model.getTitle())) {
                    holder.setText(R.id.trantitle,model.getTitle());
                }else{
                    holder.setText(R.id.trantitle,"无标题");
                }

                if(!StringUtil.isEmptyOrNull(model.getTransummary())) {
                    holder.setText(R.id.transummary,model.getTransummary());
                }else{
                    holder.setText(R.id.transummary,"");
                }
                TextView tvMoodCanceled = holder.getView(R.id.tv_mood_canceled);
                LinearLayout llContent = holder.getView(R.id.ll_mood_transmit_content);
                llContent.setClickable(false);
                llContent.setPressed(false);
                llContent.setEnabled(false);
                TextView tvTransmit = holder.getView(R.id.tv_transmit_message);
                GridView gvTranMood = holder.getView(R.id.gv_tranmood);
                gvTranMood.setClickable(false);
                gvTranMood.setPressed(false);
                gvTranMood.setEnabled(false);
                RelativeLayout rlTranInfo = holder.getView(R.id.rl_traninfo);
                // MODEL_MOOD is reached for any mood item whose isTransmit is not 0. Value 1 shows
                // the @user line, the title text and a grid of up to three images; any other value
                // shows the rl_traninfo block filled above instead.
                if (model.getIsTransmit() == 1){
                    //转发心情
                    tvTransmit.setVisibility(View.VISIBLE);
                    rlTranInfo.setVisibility(View.GONE);
                    tvTranUserName.setVisibility(View.VISIBLE);
                    tvTranUserName.setText("");
                    tvTranUserName.setText("@"+model.getTranUserName());
                    tvTransmit.setText(EmojiUtil.getEmojiText(model.getTitle(), mContext));
                    gvTranMood.setVisibility(View.VISIBLE);
                    ImagesAdapter tranMoodAdapter = new ImagesAdapter(mContext);
                    // Overwrites the shared imagesList field, as the multi-picture case does. The
                    // grid adapter gets the full list so it can compute its +N count.
                    imagesList = model.getImagesList() ;
                    tranMoodAdapter.allImages = imagesList;
                    if (imagesList.size()>3){
                        List<String> subList = imagesList.subList(0,3);
                        tranMoodAdapter.addAll(subList);
                    }else{
                        tranMoodAdapter.addAll(imagesList);
                    }
                    gvTranMood.setAdapter(tranMoodAdapter);
                }else{
                    //引用类型
                    //引用心情
                    tvTransmit.setVisibility(View.GONE);
                    gvTranMood.setVisibility(View.GONE);
                    tvTranUserName.setVisibility(View.GONE);
                    rlTranInfo.setVisibility(View.VISIBLE);
                }
                break;

        }
            // A new popup is made on every bind, so the action item titles set below belong to
            // this item alone.
            final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(mContext);
            TextView typeIcon = holder.getView(R.id.tv_info_type);
            TextView tvCreateName = holder.getView(R.id.nameTv);
            TextView tvOfficial = holder.getView(R.id.tv_official);
            TextView tvKeyWord = holder.getView(R.id.tv_keyword);
            TextView tvType = holder.getView(R.id.tv_type);
            TextView tvIsessence = holder.getView(R.id.tv_info_isessence);
            TextView tvIsofficial = holder.getView(R.id.tv_info_isofficial);
            tvType.setVisibility(View.GONE);
            tvIsessence.setVisibility(View.GONE);
            tvIsofficial.setVisibility(View.GONE);
            boolean collect = model.getCollect();
            if(collentionStat.containsKey(model.getId())){
                collect = collentionStat.get(model.getId()).booleanValue();
            }
            boolean like = model.getLike();
            // A like toggled locally wins over the server flag. For example, model.getLike() false
            // with likeStat holding true for this id gives the cancel label on action 0.
            if(likeStat.containsKey(model.getId())){
                like = likeStat.get(model.getId()).booleanValue();
            }

            if (!StringUtil.isEmptyOrNull(model.getCreateName())){
                // Shortens the name through StringUtils.getLengthAbChinese with a limit of 20.
                tvCreateName.setText(StringUtils.getLengthAbChinese(model.getCreateName(),20));
                // Creator ids "674" and "notLogin" get the red name color with tv_official shown;
                // any other creator gets gray with the tag hidden. getCreateUser must not be null
                // here.
                if(model.getCreateUser().equals("674") || model.getCreateUser().equals("notLogin")){
                    tvCreateName.setTextColor(mContext.getResources().getColor(R.color.red_to_cart));
                    tvOfficial.setVisibility(View.VISIBLE);
                }else{
                    tvCreateName.setTextColor(mContext.getResources().getColor(R.color.gray_6));
                    tvOfficial.setVisibility(View.GONE);
                }

            }else{
                tvCreateName.setText("");
            }

            // Each type sets its tag from typeColors and textColors at its own index. It also sets
            // action 0 to the cancel label when liked or the like label when not, using the same
            // praise drawable in every case.
            if (model.getResType().equals(InfoEnum.INFO.getValue())){
                typeIcon.setBackgroundResource(typeColors[0]);
                typeIcon.setText("资讯");
                typeIcon.setTextColor(ContextCompat.getColor(mContext, textColors[0]));
                tvKeyWord.setVisibility(View.GONE);
                if(like){
                    snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
                    snsPopupWindow.getmActionItems().get(0).mDrawable = mContext.getResources().getDrawable(R.mipmap.info_praise);
                }else{
                    snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
                    snsPopupWindow.getmActionItems().get(0).mDrawable = mContext.getResources().getDrawable(R.mipmap.info_praise);
                }
            }else if (model.getResType().equals(InfoEnum.COMMUNITY.getValue())){
                typeIcon.setBackgroundResource(typeColors[1]);
                typeIcon.setText("社区");
                typeIcon.setTextColor(ContextCompat.getColor(mContext, textColors[1]));
                tvKeyWord.setVisibility(View.GONE);
                if (!StringUtil.isEmptyOrNull(model.getType())){
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(model.getType());
                }else{
                    tvType.setVisibility(View.GONE);
                }

                // The essence and official tags show only when their value is exactly 1. Both were
                // hidden at the start of this section, so any other value leaves them hidden.
                if(!StringUtil.isEmptyOrNull(""+model.getIsEssence())){
                    if (model.getIsEssence()==1){
                        tvIsessence.setVisibility(View.VISIBLE);
                    }else{
                        tvIsessence.setVisibility(View.GONE);
                    }
                }else{
                    tvIsessence.setVisibility(View.GONE);
                }
                if(!StringUtil.isEmptyOrNull(""+model.getIsOfficial())){
                    if (model.getIsOfficial()==1){
                        tvIsofficial.setVisibility(View.VISIBLE);
                    }else{
                        tvIsofficial.setVisibility(View.GONE);
                    }
                }else{
                    tvIsofficial.setVisibility(View.GONE);
                }
                if(like){
                    snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
                    snsPopupWindow.getmActionItems().get(0).mDrawable = mContext.getResources().getDrawable(R.mipmap.info_praise);
                }else{
                    snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
                    snsPopupWindow.getmActionItems().get(0).mDrawable = mContext.getResources().getDrawable(R.mipmap.info_praise);
                }
            }else if (model.getResType().equals(InfoEnum.ENCY.getValue())){
                typeIcon.setBackgroundResource(typeColors[3]);
                typeIcon.setText("百科");
                typeIcon.setTextColor(ContextCompat.getColor(mContext, textColors[3]));
                tvKeyWord.setVisibility(View.VISIBLE);
                if (model.getKeyword() != null){
                    tvKeyWord.setText(model.getKeyword());
                }else{
                    tvKeyWord.setVisibility(View.GONE);
                }
                //纠错功能的设置
                snsPopupWindow.getmActionItems().get(1).mTitle = "纠错";
                // Only encyclopedia items relabel action 1 as error correction. Separately, the
                // popup listener routes action 1 for resType "BK" to errorCorrectionListener.
                snsPopupWindow.getmActionItems().get(1).mDrawable = mContext.getResources().getDrawable(R.mipmap.info_share);
                if(like){
                    snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
                    snsPopupWindow.getmActionItems().get(0).mDrawable = mContext.getResources().getDrawable(R.mipmap.info_praise);
                }else{
                    snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
                    snsPopupWindow.getmActionItems().get(0).mDrawable = mContext.getResources().getDrawable(R.mipmap.info_praise);
                }
            }else if (model.getResType().equals(InfoEnum.MOOD.getValue())){
                typeIcon.setBackgroundResource(typeColors[2]);
                typeIcon.setText("心情");
                typeIcon.setTextColor(ContextCompat.getColor(mContext, textColors[2]));
                // Mood rows force the gray name color and hide tv_official. Because this runs
                // later, it overrides the creator check above.
                tvCreateName.setTextColor(mContext.getResources().getColor(R.color.gray_6));
                if(like){
                    snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
                    snsPopupWindow.getmActionItems().get(0).mDrawable = mContext.getResources().getDrawable(R.mipmap.info_praise);
                }else{
                    snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
                    snsPopupWindow.getmActionItems().get(0).mDrawable = mContext.getResources().getDrawable(R.mipmap.info_praise);
                }
                tvOfficial.setVisibility(View.GONE);
                tvKeyWord.setVisibility(View.GONE);
            }

            snsPopupWindow.update();

            // The listener captures this row's model, so popup actions target the item bound here
            // even after shared fields such as commentsDatas change.
            snsPopupWindow.setmItemClickListener(new PopupItemClickListener(model));
            holder.getView(R.id.snsBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Passes the tapped view to MobileDispatcher.monitorListener, together with
                    // this listener's class and method identifiers, before the popup opens.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/SocialAdapter$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    snsPopupWindow.showPopupWindow(v);
                }
            });
    }

    }

    /**
     * Set only when a logged-in user taps a comment entry in any row. The popup's comment action
     * then passes this last stored value, whichever row it came from.
     */
    private int commentPosition1;//请求评论接口所需数据
    /**
     * Handles the two popup actions for one item. A new instance is created each time that row
     * binds.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        /**
         * 进行操作时候的时间
         */
        private long mLasttime = 0;
        private String artId;
        private String resType;
        private InfoCommonBean model;

        /**
         * Keeps the id and resType as separate fields as well as the model. The model is still
         * needed for the comment callback and for finding the row index.
         */
        public PopupItemClickListener(InfoCommonBean model) {
            this.artId = model.getId();
            this.resType = model.getResType();
            this.model = model;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0:
                    if (!UserInfo.getUserInfo(mContext).getLogin()){
                        gotoActivity(LoginActivity.class);}
                    else {
                    // 赞
                    // 防止重复点击
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        // Reached for taps less than 700 ms after the last accepted one. For
                        // example, taps at 1000 ms and 1500 ms send one praise. mLasttime lives in
                        // this instance, so a rebind starts a fresh window.
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    // indexOf finds the row by equality in the adapter's data and gives -1 if the
                    // item is no longer there.
                    praiseListener.praise(artId, resType, getDatas().indexOf(model));
                    }
                    break;
                case 1:
                    // 评论
                    if (!UserInfo.getUserInfo(mContext).getLogin()){
                        gotoActivity(LoginActivity.class);}
                    else {
                        // For resType "BK", action 1 sends error correction. Otherwise it starts a
                        // new comment on the item, with isReply false and the last stored comment
                        // position.
                        if (resType.equals("BK")) {
                            errorCorrectionListener.errorCorrection(artId);
                        } else {
                            commentListener.comment(artId, model, commentPosition1, false);
                        }
                    }
                    break;
            }
        }


    }

    /**
     * Grid adapter for image URLs. The owner sets allImages to the full list and calls addAll with
     * only the cells to show.
     */
    private class ImagesAdapter extends CommonAdapter<String> {

        private List<String> allImages;

        ImagesAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_info_ice_images_item;
        }

        @Override
        public void convert(ViewHolder holder, String model, int position) {
            ImageView iv = holder.getView(R.id.wiv_info_ice_images);
            TextView tv = holder.getView(R.id.tv_cover);
            // The count comes from the full image list given to this adapter, not from its shown cells.
            // With more than three images, the third cell shows the rest. For example, 7 images
            // shows "+4".
            if (allImages.size() > 3 && position == 2) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("+"+ String.valueOf(allImages.size() - 3));
            }else{
                tv.setVisibility(View.GONE);
            }
            // Every cell loads its own URL, whether or not it carries the overlay.
            ImageUtil.loadPicByIv(mContext, model, iv);
        }
    }


    /**
     * Set in convert to the comment and praise lists of the row being bound.
     */
    public List<ICEResultBean.DataBean.InfoCommentBean> commentsDatas;
    public List<ICEResultBean.DataBean.PraiseBean> favortDatas;

    @Override
    public int getViewTypeCount() {
        return MODEL_NUM;
    }

    @Override
    public int getItemViewType(int position) {
        // Picks the type from resType. Info goes by dictMapType; community and non-forwarded mood
        // go by image count; encyclopedia always gets one picture; adverts get their own type;
        // forwarded moods get MODEL_MOOD; anything else gets one picture.
        InfoCommonBean currentBean = getDatas().get(position);
        if (currentBean.getResType().equals(InfoEnum.INFO.getValue())){
            if (currentBean.getDictMapType() == 0){
                return MODEL_ONE_PIC;
            }else {
                return MODEL_MUL_PIC;
            }
        }else if (currentBean.getResType().equals(InfoEnum.COMMUNITY.getValue())){ //社区
            // Exactly three images selects the grid, while 2 or 4 images fall back to the
            // single-picture layout. For example, a 4-image post shows only its first image.
            if (currentBean.getImagesList().size() != 3){
                return MODEL_ONE_PIC;
            }else {
                return MODEL_MUL_PIC;
            }
        }else if (currentBean.getResType().equals(InfoEnum.ENCY.getValue())){
            return MODEL_ONE_PIC;
        }else if (currentBean.getResType().equals(InfoEnum.ADV.getValue())){//广告
            return MODEL_ADV;
        }else if (currentBean.getResType().equals(InfoEnum.MOOD.getValue())){ //心情
            // isTransmit 0 lays a mood out like a community post; any other value uses the mood
            // layout.
            if (currentBean.getIsTransmit() == 0){
                if (currentBean.getImagesList().size() != 3){
                    return MODEL_ONE_PIC;
                }else {
                    return MODEL_MUL_PIC;
                }
            }else {
                return MODEL_MOOD;
            }
        }
        return MODEL_ONE_PIC;
    }


    @Override
    public int getLayoutIdByType(int position) {
        // Every type returned by getItemViewType has a case here, so resultId never stays 0.
        int model = getItemViewType(position);
        int resultId = 0;
        switch (model) {
            case MODEL_ONE_PIC:
                resultId = R.layout.adapter_social_onepic_item;
                break;
            case MODEL_MUL_PIC:
                resultId = R.layout.adapter_social_morepic_item;
                break;
            case MODEL_MOOD:
                resultId = R.layout.adapter_social_mood_item;
                break;
            case MODEL_ADV:
                resultId = R.layout.layout_advert_item;
                break;
        }
        return resultId;
    }

    /**
     * Builds a MoodListBean entry from this item, using the transmitted original's id as its id,
     * along with the action, delete flag and create time.
     */
    private MoodListBean.DataBean getMoodEntity(InfoCommonBean model){
        MoodListBean.DataBean moodEntity = new MoodListBean.DataBean();
        moodEntity.setAction(model.getAction());
        moodEntity.setIsDel(model.isDel());
        moodEntity.setId(model.getTranOriginalId());
        moodEntity.setCreateDate(model.getCreateTime());
        return moodEntity;
    }

    /**
     * 给icons添加VIP等级
     */
    private void addVipIcons(String vipIcon){

        // Each badge is a 16dp square with a 5dp right margin, converted through DensityUtil, and
        // is center-cropped.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(mContext,16),DensityUtil.dip2px(mContext,16));
        ImageView ivIcon = new ImageView(mContext);
        layoutParams.setMargins(0,0, DensityUtil.dip2px(mContext,5f),0);
        ivIcon.setLayoutParams(layoutParams);

        ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the URL asynchronously. The view is appended to llIcons, which is the
        // current row's container set in convert.
        Glide.with(mContext).load(vipIcon).into(ivIcon);
        llIcons.addView(ivIcon);
    }

    /*******
     * 点赞listener
     */
    public interface PraiseListener {
        /**
         * Receives the item id, its resType and the row index found with indexOf.
         */
        public void praise(String id, String resType, int position);
    }
    private PraiseListener praiseListener;

    public void setPraiseListener(PraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    /*******
     * 评论listener
     */
    public interface CommentListener {
        /**
         * id is the comment id when isReply is true and the item id when it is false; position is
         * the stored index of the tapped comment.
         */
        public void comment(String id, InfoCommonBean model, int position, boolean isReply);
    }
    private CommentListener commentListener;

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /*******
     * 收藏listener
     */
    public interface CollectListener {
        public void collect(String id, String resType, int position);
    }
    private CollectListener collectListener;

    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /*******
     * 分享listener
     */
    public interface ShareListener {
        public void share(InfoCommonBean model);
    }
    private ShareListener shareListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /*******
     * 纠错listener
     */
    public interface ErrorCorrectionListener {
        public void errorCorrection(String id);
    }
    private ErrorCorrectionListener errorCorrectionListener;

    public void setErrorCorrectionListener(ErrorCorrectionListener errorCorrectionListener) {
        this.errorCorrectionListener = errorCorrectionListener;
    }


}
