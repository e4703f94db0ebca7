/*
 * Binds each mood entry into one item layout that holds three alternative blocks: a forwarded
 * post, an own post with one thumbnail, and an own post with an image strip. convert chooses the
 * block from isTransmit and imageNum, hides the other two, and fills text and images. It keeps
 * that block's bottom bar in viewBottom for a shared final step that writes the date and comment
 * count. Each branch sets all three visibilities because item views are reused.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.app.view.TransmitTextView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.L;

/**
 *  说说列表的Adapter
 */

public class MoodListAdapter extends CommonAdapter<MoodListBean.DataBean> {

    public MoodListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_mood;
    }

    @Override
    public void convert(ViewHolder holder, MoodListBean.DataBean model, int position) {
        // A null entry leaves the row's views untouched.
        if (model != null) {

            // Each of the three branches sets this to the bottom bar inside the block it shows, so
            // the date and count below go into the visible block.
            View viewBottom = null;

            // isTransmit values 1 and 2 both select the forwarded block; 0 or any other value
            // falls through to the own-post blocks.
            if ((model.getIsTransmit()==1)||(model.getIsTransmit()==2)){
                View viewTrans = holder.getView(R.id.layout_mood_item_transmit);
                holder.getView(R.id.layout_mood_item_standard).setVisibility(View.GONE);
                holder.getView(R.id.layout_mood_item_pic).setVisibility(View.GONE);
                viewTrans.setVisibility(View.VISIBLE);
                // Searched inside viewTrans rather than through the holder, so it finds the bar in
                // the forwarded block even though the standard branch fetches the same id.
                viewBottom = viewTrans.findViewById(R.id.ll_mood_bottom_standard);
                TextView title = (TextView) viewTrans.findViewById(R.id.tv_mood_message_title_trans);
                TransmitTextView trans = (TransmitTextView) viewTrans.findViewById(R.id.tv_mood_message_trans);
                ImageView iv = (ImageView) viewTrans.findViewById(R.id.iv_mood_message_trans);

                title.setText(model.getContent());
                L.i("test","content:"+model.getTranContent()+"length:"+model.getTranContent().length());
                SpannableStringBuilder emojiTrans = EmojiUtil.getEmojiText(model.getTranContent(),mContext);
                if(emojiTrans!=null)
                    trans.setText(model.getTranUserName(), emojiTrans);

                // An image count of 0 hides the thumbnail; any other count shows it and passes the
                // whole URL string, unsplit, to setImages.
                if (model.getImageNum()==0){
                    iv.setVisibility(View.GONE);
                }else {
                    iv.setVisibility(View.VISIBLE);
                    CommonBiz.getInstance().setImages(mContext, model.getImageUrls(), iv);
                }
            }else {
                holder.getView(R.id.layout_mood_item_transmit).setVisibility(View.GONE);
                // One or two images select the standard block; zero, negative, or three or more
                // select the multi-image block. Example: imageNum 2 comes here, while imageNum 0
                // or 4 goes to the else branch.
                if (model.getImageNum()<3&&model.getImageNum()>0) {
                    viewBottom = holder.getView(R.id.ll_mood_bottom_standard);
                    holder.getView(R.id.layout_mood_item_standard).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_mood_item_pic).setVisibility(View.GONE);
                    EmojiUtil.handlerEmojiText((TextView) holder.getView(R.id.tv_mood_message_title), model.getContent(), mContext);
                    String imgUrls = model.getImageUrls();
                    // Only the first URL is shown. For "a,b" the split gives two entries and
                    // imgs[0] is loaded; a null or empty string, or a split of three or more, sets
                    // no image.
                    if (imgUrls!=null&&imgUrls.length()>0){
                        String[] imgs = imgUrls.split(",");
                        if (imgs.length<3){
                            holder.setImageByUrl(R.id.iv_mood_item_image,CommonUtil.fixUrl(imgs[0]));
                        }
                    }
                } else {
                    viewBottom = holder.getView(R.id.ll_mood_bottom_pic);
                    holder.getView(R.id.layout_mood_item_standard).setVisibility(View.GONE);
                    holder.getView(R.id.layout_mood_item_pic).setVisibility(View.VISIBLE);
                    EmojiUtil.handlerEmojiText((TextView) holder.getView(R.id.tv_mood_message_title_pic), model.getContent(), mContext);
                    // Hidden before the URL check so that a post with no URLs, such as imageNum 0,
                    // does not show a three-image row left visible from an earlier binding.
                    holder.getView(R.id.iv_mood_model_three).setVisibility(View.GONE);
                    String imgUrls = model.getImageUrls();
                    if (imgUrls!=null&&imgUrls.length()>0){
                        String[] imgs = imgUrls.split(",");
                        // The three-image strip is filled only when the list splits into at least
                        // three URLs. With fewer, the three-image row stays hidden.
                        if (imgs.length>=3){
                            holder.getView(R.id.iv_mood_model_width).setVisibility(View.GONE);
                            holder.getView(R.id.iv_mood_model_three).setVisibility(View.VISIBLE);
                            holder.setImageByUrl(R.id.iv_mood_one,CommonUtil.fixUrl(imgs[0]));
                            holder.setImageByUrl(R.id.iv_mood_two,CommonUtil.fixUrl(imgs[1]));
                            holder.setImageByUrl(R.id.iv_mood_three,CommonUtil.fixUrl(imgs[2]));
                        }
                    }
                }
            }

            // Shared by all three branches. The empty-string prefix turns the count into a
            // CharSequence, since TextView.setText given an int looks it up as a string resource
            // id.
            if (viewBottom != null) {
                TextView tvTime = (TextView) viewBottom.findViewById(R.id.tv_mood_time);
                TextView tvCommentNum = (TextView) viewBottom.findViewById(R.id.tv_mood_comment_num);

                tvTime.setText(CommonUtil.getStandardDate(model.getCreateDate()));
                tvCommentNum.setText(""+model.getCommentTimes());
            }
        }
    }


}
