/*
 * Lists the user's unused coupon cards, binding each bean to a recycled row that shows its value,
 * use threshold, validity period and code, with a detail panel that opens and closes on tap. Open
 * or closed state lives in a boolean array indexed by position; a tap flips the entry for the
 * position stored in the row's tag and redraws the list. The use button opens either a search
 * results screen or an activity screen for the card, passing the threshold text already shown.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.search.act.SearchResultThreeActivity;
import com.braderex.app.servicemall.act.PutTogetherCardActivity;
import com.braderex.app.servicemall.bean.QueryMyAllCardBean;
import com.braderex.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCardNoUseAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * Held by reference, not copied; showControl is sized from it only once, in the constructor.
     */
    private ArrayList<QueryMyAllCardBean. DataBean.NoUseListBean> noUseList;
    /**
     * One open/closed flag per card, all false (collapsed) at first; positions must stay below the
     * list size at construction time.
     */
    private boolean[] showControl;

    public MyCardNoUseAdapter(Context context,
                              ArrayList<QueryMyAllCardBean. DataBean.NoUseListBean> noUseList) {
        this.mContext = context;
        this.noUseList = noUseList;
        showControl = new boolean[noUseList.size()];

    }

    @Override
    public int getCount() {
        return noUseList.size();
    }

    @Override
    public Object getItem(int i) {
        return noUseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        ViewHold viewHold;
        // The holder is stored in the tag so a recycled row skips the findViewById lookups.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = View.inflate(mContext, R.layout.adapter_mycard, null);
            viewHold.card_title = (TextView) convertView.findViewById(R.id.card_title);
            viewHold.card_pric = (TextView) convertView.findViewById(R.id.card_pric);
            viewHold.mycard_use = (TextView) convertView.findViewById(R.id.mycard_use);
            viewHold.card_time = (TextView) convertView.findViewById(R.id.card_time);
            viewHold.card_detail_card = (TextView) convertView.findViewById(R.id.card_detail_card);
            viewHold.card_condition = (TextView) convertView.findViewById(R.id.card_condition);
            viewHold.card_detail_time = (TextView) convertView.findViewById(R.id.card_detail_time);
            viewHold.card_fanwei = (TextView) convertView.findViewById(R.id.card_fanwei);
            viewHold.card_num =(TextView) convertView.findViewById(R.id.card_num);
            viewHold.card_ll = (LinearLayout) convertView.findViewById(R.id.card_ll) ;
            viewHold.ll_background = (LinearLayout) convertView.findViewById(R.id.ll_background) ;
            viewHold.card_detail =(LinearLayout) convertView.findViewById(R.id.card_detail) ;
            viewHold.no_more_ll = (LinearLayout) convertView.findViewById(R.id.no_more_ll) ;
            viewHold.card_icon = (CheckBox) convertView.findViewById(R.id.card_icon);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        final QueryMyAllCardBean. DataBean.NoUseListBean noUseListBean = noUseList.get(i);
       // The position goes on the clickable header so its listener knows which flag to flip for
       // the row this view currently shows.
       viewHold.card_ll.setTag(i) ;

        viewHold.card_title.setText(String.valueOf(noUseListBean.getCpValue()));
        // Scope type 0 has no threshold. Types 1 and 2 show the overMoney threshold. Any other
        // type leaves the text empty.
        viewHold.card_pric.setText("");
        if (noUseListBean.getUseScopeType() == 0) {
            viewHold.card_pric.setText("无使用限制");
        } else if (noUseListBean.getUseScopeType() == 2 || noUseListBean.getUseScopeType() == 1) {
            if (noUseListBean.getOverMoney() != null) {
                // split takes a regex, so the dot is escaped; only the part before the first dot
                // is shown, e.g. "100.00" gives "满100可用", while ".50" leaves the text empty.
                String[] split = noUseListBean.getOverMoney().split("\\.");

                if (split[0].length() != 0) {
                    viewHold.card_pric.setText("满" + split[0] + "可用");
                }
            }
        }
        // Start and end times are strings parsed with Long.valueOf, so a non-numeric or null value
        // throws.
        viewHold.card_time.setText(CommonUtil.getDianTime(Long.valueOf(noUseListBean.getCpStartTime()))
                + "-"
                + CommonUtil.getDianTime(Long.valueOf(noUseListBean.getCpEndTime())));
        // The end-of-list footer shows only on the last row; it is hidden otherwise because a
        // recycled row may still carry it.
        if(i==(noUseList.size()-1)){
            viewHold.no_more_ll.setVisibility(View.VISIBLE);
        }else{
            viewHold.no_more_ll.setVisibility(View.GONE);
        }
       // Called after card_pric is filled so the click handler captures the final threshold text,
       // including the empty case.
       clickUseIng(viewHold.mycard_use,viewHold.card_pric.getText().toString(),noUseListBean);
        viewHold.card_detail_card.setText(String.valueOf(noUseListBean.getCpValue()));
        // The condition in the detail panel repeats the threshold text worked out above.
        viewHold.card_condition.setText(viewHold.card_pric.getText().toString());
        viewHold.card_detail_time.setText(CommonUtil.getDianTime(Long.valueOf(noUseListBean.getCpStartTime()))
                + "-"
                + CommonUtil.getDianTime(Long.valueOf(noUseListBean.getCpEndTime())));
        // Other cpSkuType values set nothing, so a recycled row keeps its previous scope text.
        if(noUseListBean.getCpSkuType()== 0){
            viewHold.card_fanwei.setText("全品类");
        }else if(noUseListBean.getCpSkuType() == 1){
            viewHold.card_fanwei.setText("限蓝鲸自营商品");
        }
        viewHold.card_num.setText(noUseListBean.getCpCode());

        //展开或收起详情
        if(showControl[i]){
            viewHold.card_detail.setVisibility(View.VISIBLE);
            viewHold.card_icon.setChecked( showControl[i]);
        }else{
            viewHold.card_detail.setVisibility(View.GONE);
            viewHold.card_icon.setChecked( showControl[i]);
        }

        // A new listener is attached on every bind, replacing the one from the row's previous use.
        viewHold.card_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                // Reports the click to the monitoring dispatcher before the click is handled.
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/MyCardNoUseAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Reads the position from the tag set during binding rather than the captured
                // parameter.
                int index = (int) view.getTag();
                if (showControl[index]) {
                    showControl[index] = false;
                } else {
                    showControl[index] = true;
                }
                // Redrawing the whole list makes getView re-read showControl and show or hide the
                // panel.
                MyCardNoUseAdapter.this.notifyDataSetChanged();

            }
        });


        return convertView;
    }



    /**
     * Cached child views of one card row, kept in the row's tag.
     */
    private class ViewHold {
        TextView card_title;
        TextView card_pric;
        TextView mycard_use;
        TextView card_time;
        TextView card_detail_card;
        TextView card_condition;
        TextView card_detail_time;
        TextView card_fanwei;
        TextView card_num;
        LinearLayout card_ll;
        LinearLayout ll_background;
        LinearLayout no_more_ll;
        LinearLayout card_detail;
        CheckBox card_icon;


    }

    /**
     *    点击使用, 跳转到对应页面
     * @param mycard_use
     */
    private void clickUseIng(TextView mycard_use, final String card_pric, final QueryMyAllCardBean. DataBean.NoUseListBean noUseListBean) {
        // Replaces any earlier listener on the recycled button.
        mycard_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/MyCardNoUseAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The activity id is compared with the literal "activityId": a match opens search
                // results with a fixed category extra; anything else, null included, opens the
                // put-together screen.
                if(("activityId").equals(noUseListBean.getActivityId())){
                    Intent intent = new Intent(mContext, SearchResultThreeActivity.class) ;
                    intent.putExtra("search_category", "0001") ;
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, PutTogetherCardActivity. class) ;
                    intent.putExtra("activityId", noUseListBean.getActivityId()) ;
                    // item_detail carries the threshold text shown on the card.
                    intent.putExtra("item_detail",card_pric) ;
                    mContext.startActivity(intent);
                }

            }
        });
    }


}
