/*
 * Shows a list of evaluations, each with its date and text, an optional reply, and the picture,
 * name and unit price of the goods. Row views come from an ItemEvaluateHolder stored in the
 * recycled row's tag. isReceived, fixed at construction, only switches the two heading labels
 * between "我的评价"/"收到回复" and "收到评价"/"我的回复". The reply block is shown only when a reply date exists.
 */
package member.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.braderex.com.module_mine.R;

import com.bumptech.glide.Glide;
import com.braderex.app.lib.common.module.mine.bean.EvaluateListBean;

import java.util.List;

import member.adapter.holder.ItemEvaluateHolder;

public class EvaluateListAdapter extends BaseAdapter {

    private List<EvaluateListBean.CommentListBean> comments;
    private Activity activity;
    private boolean isReceived ;

    public EvaluateListAdapter(List<EvaluateListBean.CommentListBean> comments,Activity context, boolean isReceived){
        this.comments = comments;
        this.activity = context;
        this.isReceived = isReceived ;
    }

    @Override
    public int getCount() {
        // A null comment list counts as zero rows, so getView is then never called.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemEvaluateHolder itemEvaluateHolder;

        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_module_mine_evaluate, null);
            itemEvaluateHolder = new ItemEvaluateHolder(convertView);
            convertView.setTag(itemEvaluateHolder);
        } else {
            itemEvaluateHolder = (ItemEvaluateHolder) convertView.getTag();
        }

        // The labels and every field below are set on each bind, so a recycled row shows only this
        // comment's values.
        EvaluateListBean.CommentListBean mEvaluate = this.comments.get(position);
        if(!isReceived){
            itemEvaluateHolder.getUserName().setText("我的评价");
            itemEvaluateHolder.getReplyName().setText("收到回复");
        }else{
            itemEvaluateHolder.getUserName().setText("收到评价");
            itemEvaluateHolder.getReplyName().setText("我的回复");
        }

        itemEvaluateHolder.getRecTime().setText(mEvaluate.getEvaluateDate());
        itemEvaluateHolder.getRecContent().setText(mEvaluate.getEvaluateContent());
        // Reply presence is judged by the reply date alone: with a date, the reply date and
        // content are shown; with a null or empty date the whole reply block is GONE.
        if (TextUtils.isEmpty(mEvaluate.getReplyDate())) {
            itemEvaluateHolder.getReplyInfo().setVisibility(View.GONE);
        } else {
            itemEvaluateHolder.getReplyInfo().setVisibility(View.VISIBLE);
            itemEvaluateHolder.getReplyTime().setText(mEvaluate.getReplyDate());
            itemEvaluateHolder.getReplyContent().setText(mEvaluate.getReplyContent());
        }

        // getTradeInfo() must be non-null, since both the goods picture and the price are read
        // from it; Glide loads the picture into the holder's image view using the parent's
        // context.
        Glide.with(parent.getContext()).load( mEvaluate.getTradeInfo().getGoodsPic()).into(itemEvaluateHolder.getGoodsImage());
        itemEvaluateHolder.getGoodsTitle().setText("商品名称：" + mEvaluate.getGoodsName());
        // For a price of 12.5 this reads "单价：￥12.5"; the goods name line above is built the same
        // way with its own prefix.
        itemEvaluateHolder.getGoodsPrice().setText("单价：￥" + mEvaluate.getTradeInfo().getPrice());

        return convertView;
    }

}
