/*
 * Shows the user's community posts in layout_info_index_item rows, much like the article list but
 * with its own review rule. convert starts from the standard layout and switches to the
 * three-image layout when the images string splits into three or more entries; otherwise it loads
 * a single image through ImageUtil. After either branch it always fills the standard bottom bar,
 * so in picture mode both bottom bars are filled when present. Status 0, not -1, shows the
 * failed-review label here.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.utils.FormatUtil;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;

public class MyCommAdapter extends CommonAdapter<ArtListEntity>{

    /**
     * Reassigned several times in each bind; once convert ends it holds the standard bottom bar.
     */
    private View bottomView;
    public MyCommAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_info_index_item;
    }

    @Override
    public void convert(final ViewHolder holder, ArtListEntity entity, int position) {
        if(entity!=null){
            // Reset first because rows are reused across items of both layouts.
            holder.getView(R.id.layout_info_item_standard).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_info_item_pic).setVisibility(View.GONE);
            holder.setText(R.id.tv_info_message_title_standard, entity.getTitle());
            Log.e("jh","---我的社区设置成功---");
            holder.getView(R.id.tv_info_message_subtext).setVisibility(View.GONE);

            String imgUrl=entity.getImages();
            // Same rule as the article list: for example "a,b,c" splits into three entries and
            // picks the picture layout, while "a,b" stays standard.
            if (!EmptyUtils.isEmpty(imgUrl)&&imgUrl.contains(",")&&imgUrl.split(",").length>=3){
                bottomView = holder.getView(R.id.ll_community_bottom_pic);

                holder.getView(R.id.layout_info_item_standard).setVisibility(View.GONE);
                holder.getView(R.id.layout_info_item_pic).setVisibility(View.VISIBLE);

                EmojiUtil.handlerEmojiText((TextView) holder.getView(R.id.tv_info_message_title_pic), entity.getTitle(),
                        mContext);
                String[] urls=imgUrl.split(",");
                // Relative entries get a fixed host prefix; entries starting with http are kept as
                // they are.
                for(int i=0;i<urls.length;i++){
                    if(!urls[i].startsWith("http"))
                        urls[i]="http://img.cdn.example/"+urls[i];
                }

                holder.getView(R.id.iv_community_model_width).setVisibility(View.GONE);
                holder.getView(R.id.rl_community_model_three).setVisibility(View.VISIBLE);
                holder.setImageByUrl(R.id.iv_community_one, urls[0]);
                holder.setImageByUrl(R.id.iv_community_two, urls[1]);
                holder.setImageByUrl(R.id.iv_community_three, urls[2]);

                // Fills the picture layout's own bottom bar; the standard bar is filled again
                // below.
                if(bottomView!=null){
                    TextView tvTime = (TextView)bottomView.findViewById(R.id.tv_info_time2);

                    bottomView.findViewById(R.id.tv_info_type2).setVisibility(View.GONE);
                    bottomView.findViewById(R.id.tv_info_src2).setVisibility(View.GONE);
                    bottomView.findViewById(R.id.iv_info_comment_icon2).setVisibility(View.GONE);
                    bottomView.findViewById(R.id.tv_info_comment_num2).setVisibility(View.GONE);

                    // The picture-count label is hidden in this list, while the article list shows
                    // the count.
                    holder.getView(R.id.tv_info_index_more_pic_count).setVisibility(View.GONE);

                    tvTime.setText(FormatUtil.setCreatTime(entity.getCreateTime()));
                    // Status 0 shows the failed-review label in this adapter.
                    if(entity.getStatus()==0){
                        bottomView.findViewById(R.id.tv_info_comment_no_pass).setVisibility(View.VISIBLE);
                    }else{
                        bottomView.findViewById(R.id.tv_info_comment_no_pass).setVisibility(View.GONE);
                    }
                }
            }else{
                bottomView = holder.getView(R.id.ll_community_bottom_standard);
                // A null or empty imageUrl hides the image; any other value is loaded through ImageUtil.
                if(entity.getImageUrl()!=null && !entity.getImageUrl().equals("")) {
                    Log.e("jh","图片不为空---->"+entity.getImageUrl());
                    holder.getView(R.id.iv_info_item_img).setVisibility(View.VISIBLE);
                    // Loaded through ImageUtil.loadPicByIv with the context and the target view,
                    // not through the holder's setImageByUrl.
                    ImageUtil.loadPicByIv(mContext,entity.getImageUrl(),(ImageView) holder.getView(R.id.iv_info_item_img));
                }else{
                    Log.e("jh","----图片为空----");
                    holder.getView(R.id.iv_info_item_img).setVisibility(View.GONE);
                }
            }

            // Runs for every row, whichever branch ran, so the standard bar always gets the time
            // and the review label, even in picture mode.
            bottomView = holder.getView(R.id.ll_community_bottom_standard);

            if(bottomView!=null){
                TextView tvTime = (TextView)bottomView.findViewById(R.id.tv_info_time2);
                bottomView.findViewById(R.id.tv_info_type2).setVisibility(View.GONE);
                bottomView.findViewById(R.id.tv_info_src2).setVisibility(View.GONE);
                bottomView.findViewById(R.id.iv_info_comment_icon2).setVisibility(View.GONE);
                bottomView.findViewById(R.id.tv_info_comment_num2).setVisibility(View.GONE);
                tvTime.setText(FormatUtil.setCreatTime(entity.getCreateTime()));
                if(entity.getStatus()==0){
                    bottomView.findViewById(R.id.tv_info_comment_no_pass).setVisibility(View.VISIBLE);
                }else{
                    bottomView.findViewById(R.id.tv_info_comment_no_pass).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reads the item directly from getDatas(); position must be within that list.
     */
    @Override
    public ArtListEntity getItem(int position) {
        return getDatas().get(position);
    }
}
