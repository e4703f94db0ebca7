/*
 * Shows the user's used coupon cards as list rows built from the shared adapter_mycard layout.
 * Each row has the same summary and detail fields as the expired-card list, but its use label
 * reads 已使用 ("used"). getView reuses a recycled row through the ViewHold in its tag, or inflates a
 * new one, and then resets every field from the card at that position. A boolean per position in
 * showControl records whether that card's detail panel is open. The click listener on the card
 * area toggles that entry and calls notifyDataSetChanged, which runs getView again to show the new
 * state.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.servicemall.bean.QueryMyAllCardBean;
import com.braderex.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCardUseAdapter extends BaseAdapter {

    private ArrayList<QueryMyAllCardBean.DataBean.UseListBean> useList;
    private Context mContext;
    private boolean[] showControl;

    public MyCardUseAdapter(Context context, ArrayList<QueryMyAllCardBean.DataBean.UseListBean> useList) {
        this.mContext = context;
        this.useList = useList;
        // One open/closed flag per card, sized from the list at construction; Java initialises
        // them to false, so all details start hidden.
        showControl = new boolean[useList.size()];
    }

    @Override
    public int getCount() {
        return useList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // Inflation and view lookup happen only for a new row; a recycled convertView already
        // carries its ViewHold as a tag.
        if (convertView == null) {
            viewHold=new ViewHold();
            convertView = View.inflate(mContext, R.layout.adapter_mycard, null);
            viewHold.card_title = (TextView) convertView.findViewById(R.id.card_title);                 // 卡金额
            viewHold.card_pric = (TextView) convertView.findViewById(R.id.card_pric);                   // 卡的限制条件
            viewHold.mycard_use = (TextView) convertView.findViewById(R.id.mycard_use);                 // 背景的立即使用
            viewHold.card_time = (TextView) convertView.findViewById(R.id.card_time);                   // 时间
            viewHold.card_detail_card = (TextView) convertView.findViewById(R.id.card_detail_card);     // 详情面额
            viewHold.card_condition = (TextView) convertView.findViewById(R.id.card_condition);         // 详情限制条件
            viewHold.card_detail_time = (TextView) convertView.findViewById(R.id.card_detail_time);     // 详情的时间
            viewHold.card_fanwei = (TextView) convertView.findViewById(R.id.card_fanwei);               // 详情使用范围
            viewHold.card_num = (TextView) convertView.findViewById(R.id.card_num);                     // 卡券号
            viewHold.card_ll = (LinearLayout) convertView.findViewById(R.id.card_ll);                   // 卡的布局
            viewHold.ll_background = (LinearLayout) convertView.findViewById(R.id.ll_background);       // 背景布局
            viewHold.card_detail = (LinearLayout) convertView.findViewById(R.id.card_detail);           // 卡的详情布局
            viewHold.no_more_ll = (LinearLayout) convertView.findViewById(R.id.no_more_ll);             // 没有更多
            viewHold.card_icon = (CheckBox) convertView.findViewById(R.id.card_icon);                   // 左边的小图标
            convertView.setTag(viewHold);
        }else{
            viewHold= (ViewHold) convertView.getTag();
        }
        QueryMyAllCardBean.DataBean.UseListBean useListBean = useList.get(position);
        // The tag is rewritten on each bind because a recycled row may now show a different
        // position, and the click handler reads this tag to find its flag.
        viewHold.card_ll.setTag(position);
        viewHold.ll_background.setBackgroundResource(R.mipmap.mycard_grad);
        viewHold.mycard_use.setTextColor(mContext.getResources().getColor(R.color.new_text_bg));
        // The label is fixed to "used" and made non-focusable and non-clickable, so it works only
        // as static text on this list.
        viewHold.mycard_use.setText("已使用");
        viewHold.mycard_use.setFocusable(false);
        viewHold.mycard_use.setClickable(false);
        viewHold.card_icon.setBackgroundResource(R.drawable.mycard_grad_checkbox);
        viewHold.card_title.setText(String.valueOf(useListBean.getCpValue()));

        // Reset before the branches, so an unknown scope type or a missing or empty amount shows
        // no condition rather than old recycled text.
        viewHold.card_pric.setText("");
        if (useListBean.getUseScopeType() == 0){
            viewHold.card_pric.setText("无使用限制");
        }else if (useListBean.getUseScopeType() == 1 || useListBean.getUseScopeType() == 2){
            if (useListBean.getOverMoney() != null ){
                // The amount is cut at the first dot: "99.50" gives "99" and then 满99可用 (usable
                // once spending reaches 99); the decimals are dropped, not rounded.
                String [] overMoney = useListBean.getOverMoney().split("\\.");
                if (overMoney[0].length() != 0){
                    viewHold.card_pric.setText("满"+overMoney[0]+"可用");
                }

            }
        }

        // Each time goes through CommonUtil.getDianTime and the two results are joined with a
        // hyphen; the detail panel repeats the same range.
        viewHold.card_time.setText(CommonUtil.getDianTime(useListBean.getCpStartTime()) + "-" + CommonUtil.getDianTime(useListBean.getCpEndTime()));
        // With 5 cards, only position 4 shows the no-more footer; positions 0 to 3 set it GONE so
        // a reused last row does not keep it.
        if (position == useList.size()-1) {
            viewHold.no_more_ll.setVisibility(View.VISIBLE);
        }else {
            viewHold.no_more_ll.setVisibility(View.GONE);
        }

        viewHold.card_detail_card.setText(String.valueOf(useListBean.getCpValue()));
        // Reads back the condition text set above, so the detail panel always repeats the
        // summary's condition.
        viewHold.card_condition.setText(viewHold.card_pric.getText().toString());
        viewHold.card_detail_time.setText(CommonUtil.getDianTime(useListBean.getCpStartTime()) + "-" + CommonUtil.getDianTime(useListBean.getCpEndTime()));

        // Type 0 means all categories and type 1 means self-operated goods only.
        if (useListBean.getCpSkuType() == 0){
            viewHold.card_fanwei.setText("全品类");
        }else if (useListBean.getCpSkuType() == 1){
            viewHold.card_fanwei.setText("限星桥自营商品");
        }
        viewHold.card_num.setText(useListBean.getCpCode());

        // The panel's visibility and the checkbox's checked state both come from the flag, so they
        // cannot disagree after recycling.
        if (showControl[position]) {
            viewHold.card_detail.setVisibility(View.VISIBLE);
            viewHold.card_icon.setChecked(showControl[position]);
        } else {
            viewHold.card_detail.setVisibility(View.GONE);
            viewHold.card_icon.setChecked(showControl[position]);
        }
        viewHold.card_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/MyCardUseAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The position comes from the tag, not the captured parameter, and it matches this
                // row because the listener is replaced on every bind.
                int position = (int)v.getTag();
                if (showControl[position]) {
                    showControl[position] = false;
                } else {
                    showControl[position] = true;
                }
                // Triggers getView for the visible rows, which applies the toggled flag to the
                // panel and checkbox.
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    /**
     * Caches one row's child views; it lives in that row's tag for as long as the view is
     * recycled.
     */
    private class ViewHold{
        LinearLayout no_more_ll;
        LinearLayout card_detail;
        LinearLayout card_ll;
        TextView card_time;
        TextView card_num;
        TextView card_fanwei;
        TextView card_detail_time;
        TextView card_condition;
        TextView card_detail_card;
        TextView card_pric;
        TextView card_title;
        TextView mycard_use;
        LinearLayout ll_background;
        CheckBox card_icon;
    }

}
