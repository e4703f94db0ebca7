/*
 * Pages through member list entries in a ViewPager, one freshly inflated member_list_vp view per
 * entry. Each page shows the entry's icon, name, second name and base price. The page view itself
 * is the key object: instantiateItem adds it to the container and returns it, isViewFromObject
 * compares by identity, and destroyItem removes it. Tapping a page opens MemberDetailActivity with
 * that entry's memberId.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.membercentre.act.MemberDetailActivity;
import com.braderex.app.membercentre.bean.NewMemberListBean;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MemberListPagerAdapter extends PagerAdapter {
    private Context context;
    private List<NewMemberListBean.DataBean.ListBean> memberList;

    public MemberListPagerAdapter(Context context, List<NewMemberListBean.DataBean.ListBean> memberList) {
        this.context = context;
        this.memberList = memberList;
    }

    @Override
    public int getCount() {
        return memberList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Nothing is cached. Each call inflates a new view, and destroyItem later removes it from
        // the container.
        View view = LayoutInflater.from(context).inflate(R.layout.member_list_vp, null);
        ImageView mIcon = (ImageView) view.findViewById(R.id.iv_member_icon);
        TextView mTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView mSecondTitle = (TextView) view.findViewById(R.id.tv_second_title);
        TextView mPrice = (TextView) view.findViewById(R.id.tv_price);
        ImageUtil.loadPicByIv(context,memberList.get(position).getIcon(),mIcon);
        mTitle.setText(memberList.get(position).getName());
        mSecondTitle.setText(memberList.get(position).getSecondName());
        // Rounded half up to two decimals. For example, a base price of 12.345 shows ￥12.35 and a
        // base price of 8 shows ￥8.00.
        mPrice.setText("￥" + BigDecimal.valueOf(memberList.get(position).getBasePrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/adapter/MemberListPagerAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                Intent intent = new Intent(context, MemberDetailActivity.class);
                // The entry is read from memberList when the page is tapped, at the position
                // captured when the page was made.
                intent.putExtra("memberId",memberList.get(position).getMemberId());
                // FLAG_ACTIVITY_NEW_TASK allows the launch from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view object that instantiateItem returned for this page.
        container.removeView((View)object);
    }

}
