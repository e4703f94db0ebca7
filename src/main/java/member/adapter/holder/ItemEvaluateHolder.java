/*
 * Looks up the ten views of one evaluation-list row a single time and keeps them. List code can
 * then fill the evaluation, reply and goods parts through the getters without searching the view
 * tree again. Three of the views belong to a reply block that is handled as a unit.
 */
package member.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

/**
 * 评价列表一行: 评价 (标题、时间、内容)、回复 (标题、时间、内容) 和商品 (图片、名称、单价)
 */
public class ItemEvaluateHolder {

    private TextView userName;
    private TextView recTime;
    private TextView recContent;
    private RelativeLayout replyInfo;
    private TextView replyName;
    private TextView replyTime;
    private TextView replyContent;
    private ImageView goodsImage;
    private TextView goodsTitle;
    private TextView goodsPrice;

    /**
     * view must be the inflated row layout. Every lookup is cast, so an id that resolves to a view
     * of another type makes the constructor throw ClassCastException.
     */
    public ItemEvaluateHolder(View view) {
        userName = (TextView) view.findViewById(R.id.textView1);
        recTime = (TextView) view.findViewById(R.id.tv_rec_time);
        recContent = (TextView) view.findViewById(R.id.tv_rec_content);
        // The three reply views are searched for inside replyInfo, not the whole row, so they must
        // sit in that block. If rl_replay_info is not found, replyInfo is null and the next lookup
        // throws NullPointerException.
        replyInfo = (RelativeLayout) view.findViewById(R.id.rl_replay_info);
        replyName = (TextView) replyInfo.findViewById(R.id.textView2);
        replyTime = (TextView) replyInfo.findViewById(R.id.tv_reply_time);
        replyContent = (TextView) replyInfo.findViewById(R.id.tv_reply_content);
        goodsImage = (ImageView) view.findViewById(R.id.iv_goods_img);
        goodsTitle = (TextView) view.findViewById(R.id.tv_goods_title);
        goodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
    }

    public TextView getUserName() {
        return userName;
    }

    public TextView getReplyName() {
        return replyName;
    }

    public TextView getRecTime() {
        return recTime;
    }

    public TextView getRecContent() {
        return recContent;
    }

    /**
     * Gives access to the whole reply block, so a caller can change the visibility of all three
     * reply views through one view.
     */
    public RelativeLayout getReplyInfo() {
        return replyInfo;
    }

    public TextView getReplyTime() {
        return replyTime;
    }

    public TextView getReplyContent() {
        return replyContent;
    }

    public ImageView getGoodsImage() {
        return goodsImage;
    }

    public TextView getGoodsTitle() {
        return goodsTitle;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }
}
