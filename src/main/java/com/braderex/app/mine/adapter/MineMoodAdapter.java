/*
 * Binds a user's own mood posts to rows of layout_minemood as a timeline grouped by date. setList
 * and addAll pass the whole list through setDateFirst, which flags the first entry of each
 * calendar day in list order. convert then reads that flag to pick the long or short connector
 * line and to show the date block only on a day's first row. convert also picks the forwarded or
 * the standard content layout, fills the like count and state, and wires click handlers that
 * report the bound position to the MineMoodCallBack set through setCallBack. praiseSuccess flips
 * the like state of one item in place and redraws.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.utils.FormatUtil;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心-我的动态适配器
 */

public class MineMoodAdapter extends CommonAdapter<MoodListBean.DataBean> {
    /**
     * Receiver for thumb, delete and more clicks; it stays null until setCallBack is called, and
     * every handler checks it, so clicks before then do nothing beyond the MobileDispatcher call.
     */
    private MineMoodCallBack mMineMoodCallBack;
    private static final String TAG = "MineMoodAdapter";
    /**
     * Rebuilt on every setDateFirst call. The key is the full date text from the "yyyy-MM-dd"
     * pattern.
     */
    private Map<String, Integer> dayMap;//保留每天第一条的position

    public MineMoodAdapter(Context context) {
        super(context);

    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_item_minemood;
    }

    /**
     * A null list keeps the current data but still triggers a redraw. A non-null list is marked by
     * setDateFirst, which flags items in place and returns the same list object, so the adapter
     * then holds the caller's list.
     */
    @Override
    public void setList(List<MoodListBean.DataBean> arr) {
        if (arr != null) {
            list=setDateFirst(arr);
        }
        notifyDataSetChanged();
    }
    /**
     * Appends, then re-marks the whole list, since a new page can continue a day already shown.
     * Example: existing [A on day D, B on day D] plus new [C on day D, E on day E] gives positions
     * 0 to 3 and dayMap {D:0, E:3}, so only A and E get the day-first flag and C joins B under D's
     * header.
     */
    @Override
    public void addAll(List<MoodListBean.DataBean> arr) {
        this.list.addAll(arr);
        this.list=setDateFirst(list);
        notifyDataSetChanged();
    }

    //根据动态数据写入时间降序对所有数据重新排序
    private void sort(List<MoodListBean.DataBean> moodarr) {
        Collections.sort(moodarr, new Comparator<MoodListBean.DataBean>() {
            @Override
            public int compare(MoodListBean.DataBean lhs, MoodListBean.DataBean rhs) {
                return lhs.getCreateDate() - rhs.getCreateDate() > 0 ? -1 : 1;
            }
        });

    }

    /**
     * Toggles the like at position: mineLike 0 becomes 1 and likeTimes goes up by one, while any
     * other mineLike becomes 0 and likeTimes goes down by one. Example: mineLike 0 and likeTimes 5
     * give 1 and 6. position must index the current list.
     */
    public void praiseSuccess(int position) {
        if (list.get(position).getMineLike() == 0) {
            list.get(position).setMineLike(1);
            list.get(position).setLikeTimes(list.get(position).getLikeTimes() + 1);
        }
        else {
            list.get(position).setMineLike(0);
            list.get(position).setLikeTimes(list.get(position).getLikeTimes() - 1);
        }
        notifyDataSetChanged();
    }

    //标记每天的第一条数据
    private List<MoodListBean.DataBean> setDateFirst(List<MoodListBean.DataBean> moodarr) {

        //遍历数组，得到按天保存的每天第一条数据的集合，并保存有position
        dayMap = new HashMap<>();
        // Walks the list in its current order, so the first item seen for a date wins. The flag is
        // only ever set to true here; items whose day was already seen keep whatever flag they
        // had.
        for(int i=0;i<moodarr.size();i++){
            MoodListBean.DataBean model=moodarr.get(i);
            // The key holds only year, month and day, so two posts made at different times on the
            // same day share one key.
            String day= FormatUtil.getTime(new Date(model.getCreateDate()),"yyyy-MM-dd");
            if (!dayMap.containsKey(day)){
                dayMap.put(day,i);
                model.setDayFirst(true);
            }
        }
        return moodarr;
    }

    /**
     * Called for each visible row with the item at position. Every visibility is set in both
     * branches because row views are reused for other items.
     */
    @Override
    public void convert(final ViewHolder holder, MoodListBean.DataBean entity, final int position) {
        if (entity != null) {

            L.i(TAG,"position:"+position+",是否为每天第一条"+ entity.isDayFirst());
            // A day's first row gets the long line and the date block; later rows of the same day
            // show only the short line.
            if (entity.isDayFirst()){
                holder.getView(R.id.line_minemood_long).setVisibility(View.VISIBLE);
                holder.getView(R.id.line_minemood_short).setVisibility(View.GONE);
                holder.getView(R.id.ll_minemood_time).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.line_minemood_long).setVisibility(View.GONE);
                holder.getView(R.id.line_minemood_short).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_minemood_time).setVisibility(View.GONE);
            }

            // Today's posts show a fixed label in place of the day number and hide the year-month
            // text. Other posts show the day of month plus the year and month, both taken from the
            // same createDate.
            if (FormatUtil.isTodady(entity.getCreateDate())){
                holder.getView(R.id.tv_minemood_date).setVisibility(View.GONE);
                holder.setText(R.id.tv_minemood_day, "今天");
            }else {
                holder.getView(R.id.tv_minemood_date).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_minemood_day,  FormatUtil.getTime(new Date(entity.getCreateDate()),"dd"));
                holder.setText(R.id.tv_minemood_date,FormatUtil.getTime(new Date(entity.getCreateDate()),"yyyy年MM月"));
            }

            // Runs after the day-first branch, so the top row never has a connector line above it,
            // whichever line that branch chose.
            if (position == 0) {
                holder.getView(R.id.line_minemood_long).setVisibility(View.GONE);
                holder.getView(R.id.line_minemood_short).setVisibility(View.GONE);
            }

            // Only the last row of the current list shows the bottom line. list.size() is read at
            // bind time, so after addAll the redraw it triggers moves the line to the new last
            // row.
            if (position == list.size() - 1) {
                holder.getView(R.id.line_minemood_bottom).setVisibility(View.VISIBLE);
            }
            else {
                holder.getView(R.id.line_minemood_bottom).setVisibility(View.GONE);
            }
            View standard = holder.getView(R.id.layout_minemood_standard);
            View transmit = holder.getView(R.id.layout_minemood_transmit);

            // isTransmit 1 and 2 both use the forwarded layout; any other value falls to the
            // standard layout. Only one of the two layouts is visible in a row.
            if (entity.getIsTransmit() == 1 || entity.getIsTransmit() == 2) {
                //转发

                transmit.setVisibility(View.VISIBLE);
                View transView = transmit.findViewById(R.id.ll_mood_bottom_trans);
                transView.setVisibility(View.GONE);
                standard.setVisibility(View.GONE);
                TextView isDelete = (TextView) transmit.findViewById(R.id.tv_mood_is_delete);
                TextView trans = (TextView) transmit.findViewById(R.id.tv_mood_message_trans);
                ImageView ivTrans = (ImageView) transmit.findViewById(R.id.iv_mood_message_trans);
                TextView tvContent = (TextView) transmit.findViewById(R.id.tv_mood_message_title_trans);
                View threePicLL = transmit.findViewById(R.id.mood_transmit_article_ll);
                ImageView trans_Img1 = (ImageView) transmit.findViewById(R.id.mood_transmit_article_img1);
                ImageView trans_Img2 = (ImageView) transmit.findViewById(R.id.mood_transmit_article_img2);
                ImageView trans_Img3 = (ImageView) transmit.findViewById(R.id.mood_transmit_article_img3);
                tvContent.setText(entity.getContent());
                EmojiUtil.handlerEmojiText(tvContent, entity.getContent(),
                        mContext);
                EmojiUtil.handlerEmojiText(trans, entity.getTranContent(),
                        mContext);
                // An empty image string hides both image areas. Otherwise CommonBiz.getImages
                // decides the layout: three or more images fill the three-picture row, and fewer
                // fill the single ivTrans view.
                if (entity.getImageUrl().equals("")) {
                    ivTrans.setVisibility(View.GONE);
                    threePicLL.setVisibility(View.GONE);
                }
                else {
                    if (CommonBiz.getImages(entity.getImageUrl()).size()>=3) {
                        threePicLL.setVisibility(View.VISIBLE);
                        ivTrans.setVisibility(View.GONE);
                        CommonBiz.getInstance().setImages(mContext, entity.getImageUrl(),
                                trans_Img1, trans_Img2, trans_Img3);
                    }else{
                        threePicLL.setVisibility(View.GONE);
                        ivTrans.setVisibility(View.VISIBLE);
                        CommonBiz.getInstance().setImages(mContext, entity.getImageUrl(),ivTrans);
                    }
                }

                // Comes after the image step, so a deleted original hides ivTrans and the
                // three-picture row even when images were just bound.
                if (entity.getIsDel() == 1) {
                    isDelete.setVisibility(View.VISIBLE);
                    //图片、文章已删除
                    trans.setVisibility(View.GONE);
                    ivTrans.setVisibility(View.GONE);
                    threePicLL.setVisibility(View.GONE);
                }
                else {
                    // tvContent and trans are made visible again here because a reused row may
                    // have had trans hidden by a deleted item.
                    isDelete.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    trans.setVisibility(View.VISIBLE);
                }
            }
            else {
                transmit.setVisibility(View.GONE);
                //普通
                standard.setVisibility(View.VISIBLE);
                TextView tvContent = (TextView) standard.findViewById(R.id.tv_minemood_content);
                EmojiUtil.handlerEmojiText(tvContent, entity.getContent(),
                        mContext);
                // The standard layout uses imageNum to decide visibility and shows only the first
                // image taken from getImageUrls.
                if (entity.getImageNum() == 0) {
                    holder.getView(R.id.iv_minemood_image).setVisibility(View.GONE);
                }
                else {
                    holder.getView(R.id.iv_minemood_image).setVisibility(View.VISIBLE);
                    holder.setImageByUrl(R.id.iv_minemood_image, CommonBiz.getInstance().getFirstImage(entity.getImageUrls()));
                }
            }

            holder.setText(R.id.tv_minemood_thumbs_num, "" + entity.getLikeTimes());
            // mineLike 0 shows the unselected thumb icon and any other value shows the selected
            // one, matching the toggle rule in praiseSuccess.
            if (entity.getMineLike() == 0) {
                holder.setImageResource(R.id.iv_minemood_thumbs, R.mipmap.minemood_thumbs_up_n);
            }
            else {
                holder.setImageResource(R.id.iv_minemood_thumbs, R.mipmap.minemood_thumbs_up_s);
            }

            LinearLayout ll_thumbs = (LinearLayout) holder.getView(R.id.ll_minemood_thumbs);
            LinearLayout ll_cancel = (LinearLayout) holder.getView(R.id.ll_minemood_cancel);
            // Listeners are set again on every bind and capture this call's position, so a reused
            // row reports the item it now shows.
            ll_thumbs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> args = new ArrayList<>();
                    args.add(v);
                    // Each handler first passes the clicked view and fixed class and method
                    // strings to MobileDispatcher.monitorListener, then does its own work.
                    MobileDispatcher.monitorListener(args, "com/braderex/app/mine/adapter/MineMoodAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mMineMoodCallBack != null)
                        mMineMoodCallBack.onThumb(position);
                }
            });
            //删除动态
            ll_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> args = new ArrayList<>();
                    args.add(v);
                    MobileDispatcher.monitorListener(args, "com/braderex/app/mine/adapter/MineMoodAdapter$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // A delete click does not call back at once; it opens a confirmation dialog,
                    // and only the confirm action reaches onCancel(position).
                    final ConfirmTipsDialog deleteDialog = new ConfirmTipsDialog(mContext);
                    deleteDialog.show();
                    deleteDialog.setTipsInfo(R.string.mood_delect_confirm);
                    deleteDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                        @Override
                        public void onSure() {
                            if (mMineMoodCallBack != null)
                                mMineMoodCallBack.onCancel(position);
                        }

                        @Override
                        public void onCancel() {
                            // Only the dialog's cancel path dismisses it here; onSure forwards to
                            // the callback without dismissing.
                            deleteDialog.dismiss();
                        }
                    });

                }
            });
            holder.getView(R.id.ll_minemood_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> args = new ArrayList<>();
                    args.add(v);
                    MobileDispatcher.monitorListener(args, "com/braderex/app/mine/adapter/MineMoodAdapter$4", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // Passes the more view itself, so the receiver gets both the item position and
                    // the view that was clicked.
                    if (mMineMoodCallBack != null)
                        mMineMoodCallBack.onMore(position, holder.getView(R.id.ll_minemood_more));
                }
            });


            // auditStatus -1 shows the failed-review label; every other status hides it.
            if (entity.getAuditStatus() == -1) {
                //审核未通过:
                holder.getView(R.id.tv_mood_no_pass).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.tv_mood_no_pass).setVisibility(View.GONE);
            }
        }
    }
    /**
     * Replaces any earlier receiver; passing null turns click forwarding off.
     */
    public void setCallBack(MineMoodCallBack mc) {
        mMineMoodCallBack = mc;
    }
    /**
     * Each method receives the adapter position captured when the row was bound; onCancel fires
     * only after the delete dialog is confirmed.
     */
    public interface MineMoodCallBack {
        public void onThumb(int position);

        public void onCancel(int position);

        public void onMore(int position, View view);

    }
}
