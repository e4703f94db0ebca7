/*
 * Drives a mixed feed of InfoCommonBean items (info, community, encyclopedia, mood and ad) with
 * four row layouts. getItemViewType maps each item's resType plus its image count, dictMapType or
 * isTransmit flag to one of the MODEL_* constants, and getLayoutIdByType turns that constant into
 * a layout. convert recomputes the same type to decide which views to fill: shared header fields
 * first, then type-specific images, then a coloured category badge. Reposted mood rows open the
 * original post through ActionUtil, using a DataBean built by getMoodEntity.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.community.model.entity.InfoCommonBean;
import com.braderex.app.community.model.enums.InfoEnum;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯社区百科主界面适配器
 */
public class ICEHomeAdapter extends CommonAdapter<InfoCommonBean> {


    /**
     * View type values 0 to 3 must stay below MODEL_NUM, because getViewTypeCount returns
     * MODEL_NUM and list view types must lie in 0 to count-1.
     */
    private final int MODEL_ONE_PIC = 0;
    private final int MODEL_MUL_PIC = 1;
    private final int MODEL_MOOD = 2;
    private final int MODEL_ADV = 3;
    private final int MODEL_NUM = 4;
    /**
     * Badge backgrounds indexed by category: 0 info, 1 community, 2 mood, 3 encyclopedia, as used
     * by the badge branches at the end of convert.
     */
    private int[] typeColors = new int[]{
            R.drawable.info_type_info_icon_bg,
            R.drawable.info_type_com_icon_bg,
            R.drawable.info_type_mood_icon_bg,
            R.drawable.info_type_ency_icon_bg,
    };
    /**
     * Badge text colours in the same index order as typeColors.
     */
    private int[] textColors = new int[]{
            R.color.ice_type_color_info,
            R.color.ice_type_color_com,
            R.color.ice_type_color_mood,
            R.color.ice_type_color_ency
    };


    public ICEHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Row layouts are chosen per position by getLayoutIdByType below.
        return 0;
    }


    @Override
    public void convert(ViewHolder holder, InfoCommonBean model, int position) {
        // Recomputed from the data so this branch matches the layout getLayoutIdByType chose for
        // the same position.
        int modelItem = getItemViewType(position);
        // Ad rows only load the banner image and skip all text, image and badge setup below.
        if (MODEL_ADV == modelItem) {
            ImageView ivAdv = holder.getView(R.id.iv_advert_item);
            ImageUtil.loadPicByIv(mContext, model.getImageUrl(), ivAdv);
        } else {
            holder.setText(R.id.tv_info_time, model.parseCreateTime());
            holder.setText(R.id.tv_info_src, StringUtils.getLengthAbChinese(model.getCreateName(), 6));
            // Appending "" turns the count into a String, so setText is given text rather than an
            // int.
            holder.setText(R.id.tv_info_comment_num, model.getCommentTimes() + "");
            if (model.getResType().equals(InfoEnum.MOOD.getValue())) {
                // Mood text goes to the ordinary title when isTransmit is 0 and to the repost
                // title otherwise; this matches getItemViewType, where a non-zero isTransmit
                // selects MODEL_MOOD.
                holder.setText(model.getIsTransmit()==0?R.id.tv_info_ice_title:R.id.tv_info_mood_title, model.getContent());
            } else {
                holder.setText(R.id.tv_info_ice_title, model.getTitle());
            }

            switch (modelItem) {
                case MODEL_ONE_PIC:
                    holder.setText(R.id.tv_info_ice_content, model.getSummary());
                    ImageView ivImage = holder.getView(R.id.iv_info_ice_item_image);
                    // Stays empty unless a source below supplies one: info and encyclopedia items
                    // read getImageUrl, mood and community items read the first entry of
                    // getImagesList.
                    String imageUrl = "";
                    if (model.getResType().equals(InfoEnum.INFO.getValue()) || model.getResType().equals(InfoEnum.ENCY.getValue())) {
                        if (EmptyUtils.isEmpty(model.getImageUrl())) {
                            ivImage.setVisibility(View.GONE);
                        } else {
                            imageUrl = model.getImageUrl();
                        }
                    }
                    if (model.getResType().equals(InfoEnum.MOOD.getValue()) || model.getResType().equals(InfoEnum.COMMUNITY.getValue())) {
                        if (model.getImagesList().size() == 0) {
                            ivImage.setVisibility(View.GONE);
                        } else {
                            imageUrl = model.getImagesList().get(0);
                        }
                    }
                    // Visibility is set back to VISIBLE because an earlier bind of a reused view
                    // may have hidden it.
                    if (!imageUrl.equals("")) {
                        L.i("Images", "adpter: http://img7.example/" + model.getImageUrl());
                        ivImage.setVisibility(View.VISIBLE);
                        ImageUtil.loadPicByIv(mContext, imageUrl, ivImage);
                    }
                    break;
                case MODEL_MUL_PIC:
                    ImageView iv_one = holder.getView(R.id.iv_image_one);
                    ImageView iv_two = holder.getView(R.id.iv_image_two);
                    ImageView iv_three = holder.getView(R.id.iv_image_three);
                    // Three-image rows come from community or non-repost mood items with exactly
                    // three images, or from info items with non-zero dictMapType; the first three
                    // entries of getImagesList are loaded.
                    ImageUtil.loadPicByIv(mContext, model.getImagesList().get(0), iv_one);
                    ImageUtil.loadPicByIv(mContext, model.getImagesList().get(1), iv_two);
                    ImageUtil.loadPicByIv(mContext, model.getImagesList().get(2), iv_three);

                    break;

                case MODEL_MOOD:


                    TextView tvTransmit = holder.getView(R.id.tv_transmit_message);
                    // Cleared first because the text below is built with append, which would
                    // otherwise add to the previous bind's text.
                    tvTransmit.setText("");
                    TextView view = holder.getView(R.id.tv_mood_canceled);
                    LinearLayout llContent = holder.getView(R.id.ll_mood_transmit_content);
                    llContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list,
                                    "com/braderex/app/community/adapter/ICEHomeAdapter$1", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            // Builds a minimal DataBean for the original post and lets ActionUtil
                            // route on its action; mContext is cast to BaseActivity, so the
                            // adapter must be created with such an activity.
                            MoodListBean.DataBean moodEntity = getMoodEntity(model);
                            ActionUtil.actionGoto((BaseActivity) mContext, moodEntity.getAction(), moodEntity);
                        }
                    });

                    //设置名字颜色
                    SpannableString spannableString = new SpannableString("@" + model.getTranUserName());
                    // The whole "@name" part is coloured rgb(48,141,218); SPAN_EXCLUSIVE_EXCLUSIVE
                    // keeps text appended after it, such as ":content", uncoloured.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(48, 141, 218));
                    spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTransmit.append(spannableString);

                    tvTransmit.append(":" + model.getTranContent());
                    ImageView ivTransmit = holder.getView(R.id.iv_mood_transmit_image);

                    // A repost shows only the first image of getImagesList; with no images the
                    // view is hidden.
                    if (model.getImagesList().size() > 0) {
                        ivTransmit.setVisibility(View.VISIBLE);
                        ImageUtil.loadPicByIv(mContext, model.getImagesList().get(0), ivTransmit);
                    } else {
                        ivTransmit.setVisibility(View.GONE);
                    }

                    break;
            }

            // Each known resType sets background, label and text colour together from the same
            // array index.
            TextView typeIcon = holder.getView(R.id.tv_info_type);
            if (model.getResType().equals(InfoEnum.INFO.getValue())) {
                typeIcon.setBackgroundResource(typeColors[0]);
                typeIcon.setText("资讯");
                typeIcon.setTextColor(ContextCompat.getColor(mContext, textColors[0]));
            } else if (model.getResType().equals(InfoEnum.COMMUNITY.getValue())) {
                typeIcon.setBackgroundResource(typeColors[1]);
                typeIcon.setText("社区");
                typeIcon.setTextColor(ContextCompat.getColor(mContext, textColors[1]));

            } else if (model.getResType().equals(InfoEnum.ENCY.getValue())) {
                typeIcon.setBackgroundResource(typeColors[3]);
                typeIcon.setText("百科");
                typeIcon.setTextColor(ContextCompat.getColor(mContext, textColors[3]));

            } else if (model.getResType().equals(InfoEnum.MOOD.getValue())) {
                typeIcon.setBackgroundResource(typeColors[2]);
                typeIcon.setText("心情");
                typeIcon.setTextColor(ContextCompat.getColor(mContext, textColors[2]));

            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return MODEL_NUM;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the bean at position from getDatas, so position must lie within the current data
        // list.
        InfoCommonBean currentBean = getDatas().get(position);
        // Starts as MODEL_ONE_PIC, which is also the result for a resType that matches none of the
        // branches.
        int modelType = 0;
        if (currentBean.getResType().equals(InfoEnum.INFO.getValue())) {
            // Info: dictMapType 0 gives a single-image row; any other value gives the three-image
            // row.
            modelType = currentBean.getDictMapType() == 0 ? 0 : 1;
        } else if (currentBean.getResType().equals(InfoEnum.COMMUNITY.getValue())) {
            // Community: exactly three images gives MODEL_MUL_PIC; sizes 0, 1, 2 or 4 give
            // MODEL_ONE_PIC.
            modelType = currentBean.getImagesList().size() == 3 ? 1 : 0;
        } else if (currentBean.getResType().equals(InfoEnum.ENCY.getValue())) {
            modelType = 0;
        } else if (currentBean.getResType().equals(InfoEnum.ADV.getValue())) {
            modelType = MODEL_ADV;
        } else if (currentBean.getResType().equals(InfoEnum.MOOD.getValue())) {
            // Non-repost moods follow the community rule; reposts always use MODEL_MOOD.
            if (currentBean.getIsTransmit() == 0) {
                modelType = currentBean.getImagesList().size() == 3 ? 1 : 0;
            } else {
                modelType = 2;
            }


        }
        return modelType;
    }

    @Override
    public int getLayoutIdByType(int position) {
        // Uses getItemViewType so the inflated layout and the branch taken in convert agree for
        // the same position.
        int modelItem = getItemViewType(position);
        int resultId = 0;
        switch (modelItem) {
            case MODEL_ONE_PIC:
                resultId = R.layout.layout_info_ice_item;
                break;
            case MODEL_MUL_PIC:
                resultId = R.layout.layout_info_ice_item_three;
                break;
            case MODEL_MOOD:

                resultId = R.layout.layout_mood_transmit_item;

                break;
            case MODEL_ADV:
                resultId = R.layout.layout_advert_item;
                break;

        }
        return resultId;
    }


    /**
     * Copies action, delete flag and create time from the feed item but uses getTranOriginalId as
     * id, so the action targets the reposted original rather than the repost itself.
     */
    private MoodListBean.DataBean getMoodEntity(InfoCommonBean model) {
        MoodListBean.DataBean moodEntity = new MoodListBean.DataBean();
        moodEntity.setAction(model.getAction());
        moodEntity.setIsDel(model.isDel());
        moodEntity.setId(model.getTranOriginalId());
        moodEntity.setCreateDate(model.getCreateTime());
        return moodEntity;
    }


    /**
     * Small string-to-image adapter: each entry is loaded into the single ImageView of
     * layout_info_ice_images_item.
     */
    class ImagesAdapter extends CommonAdapter<String> {

        public ImagesAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_info_ice_images_item;
        }

        @Override
        public void convert(ViewHolder holder, String model, int position) {
            ImageView iv = (ImageView) holder.getView(R.id.wiv_info_ice_images);
            ImageUtil.loadPicByIv(mContext, model, iv);
        }
    }
}
