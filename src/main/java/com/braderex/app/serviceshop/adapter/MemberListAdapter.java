/*
 * Fills each row of a membership list from one service entry: the service name plus two priced
 * options taken from the first two goodList entries, each with a year label in Chinese and
 * English. Tapping either option's area opens MemberDetailActivity with that option's id, its year
 * count as a string, and the service name. Both click handlers share one Intent made per convert
 * call, and they capture that row's model and options as finals, so every bind installs fresh
 * listeners.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.member.act.MemberDetailActivity;
import com.braderex.app.serviceshop.bean.MemberBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends CommonAdapter<MemberBean.DataBean> {
    public MemberListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_memberlist;
    }

    @Override
    public void convert(ViewHolder holder, final MemberBean.DataBean model, int position) {
        holder.setText(R.id.member_name,model.getServiceName());
        // Options are read by position, so goodList is expected to hold at least two entries; the
        // null checks below guard only null elements, and a null option leaves its three texts
        // unset.
        final MemberBean.DataBean.GoodListBean goodListBean =model.getGoodList().get(0);
        final MemberBean.DataBean.GoodListBean goodListBean2 =model.getGoodList().get(1);
        if (goodListBean!=null){
            // A time of 1 gives "一年" and 3 gives "三年"; any other value, say 2, gives just "年"
            // while the English line still reads "2years".
            holder.setText(R.id.item_memberlist_time,getChineseYear(goodListBean.getTime())+"年");
            holder.setText(R.id.item_memberlist_time_eng,goodListBean.getTime()+"years");
            holder.setText(R.id.item_memberlist_price,"￥ "+goodListBean.getPrice());
        }
        if (goodListBean2!=null){
            holder.setText(R.id.item_memberlist_time2,getChineseYear(goodListBean2.getTime())+"年");
            holder.setText(R.id.item_memberlist_time_eng2,goodListBean2.getTime()+"years");
            holder.setText(R.id.item_memberlist_price2,"￥ "+goodListBean2.getPrice());
        }
        final Intent intent = new Intent();
        holder.getView(R.id.rl_oneyear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> args = new ArrayList<>();
                args.add(view);
                // Reports the clicked view with this listener's class and method signature to
                // MobileDispatcher before the click is handled.
                MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/adapter/MemberListAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (goodListBean==null){
                    return;
                }
                // The Intent is shared with the other option's listener; each click resets its
                // target and overwrites the same three extras, so nothing from an earlier tap
                // survives.
                intent.setClass(mContext,MemberDetailActivity.class);
                intent.putExtra("memberId",goodListBean.getId());
                intent.putExtra("time",String.valueOf(goodListBean.getTime()));
                intent.putExtra("serviceName",model.getServiceName());
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.rl_threeyear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> args = new ArrayList<>();
                args.add(view);
                MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/adapter/MemberListAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (goodListBean2==null){
                    return;
                }
                intent.setClass(mContext,MemberDetailActivity.class);
                intent.putExtra("memberId",goodListBean2.getId());
                intent.putExtra("time",String.valueOf(goodListBean2.getTime()));
                intent.putExtra("serviceName",model.getServiceName());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Maps only 1 and 3 to Chinese numerals and returns an empty string for every other value.
     */
    public String getChineseYear(int time){
        if (time == 1){
            return "一";
        }
        if (time ==3){
            return "三";
        }
        return "";
    }
}
