/*
 * Shows a flat list that mixes group title rows with item rows. Each entry is a map holding the
 * row object under MEMBER_DATA and its view type under MEMBER_TYPE. getItemViewType reads that
 * type, and getView inflates or reuses the matching layout. It then binds either a MemberList
 * title with an optional star icon, or an Orange item with an image, a recommend badge, a colored
 * price and a click handler. Callers fill the list with setDatas or addDatas and register a
 * MemberLandList to receive item taps.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.MemberList;
import com.braderex.android.core.net.api.bean.Orange;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 优多小橘子列表和星星数据数据
 */

public class MemberAdapter extends BaseAdapter {
    private Context context;
    /**
     * Row entries in display order; each map must carry both keys, or getView and getItemViewType
     * fail.
     */
    private List<Map<String, Object>> datas;
    public final static String MEMBER_DATA = "data";
    public final static String MEMBER_TYPE = "type";
    /**
     * The two type values must lie from 0 to getViewTypeCount() - 1, because the list uses them to
     * index its recycled views.
     */
    public final static int MEMBER_FLAG_GROUP = 0;
    public final static int MEMBER_FLAG_CHILDREN = 1;
    /**
     * Reassigned on each group bind, so it holds only the last title row bound.
     */
    private MemberList parent1;
    private Resources resources;
    MemberLandList memberLandList;

    public MemberAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }


    /**
     * Replaces the contents by clearing and then appending. Neither this method nor addDatas
     * notifies the list, so the caller follows with notifyDataSetChanged.
     */
    public void setDatas(List<Map<String, Object>> datas) {
        this.datas.clear();
        addDatas(datas);
    }

    /**
     * Appends after the existing rows; a null list throws in addAll.
     */
    public void addDatas(List<Map<String, Object>> datas) {
        this.datas.addAll(datas);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id belongs to a position, not to a row object,
        // across changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;

        ChildrenHolder childrenHolder = null;
        GroupHolder groupHolder = null;
        final int type = getItemViewType(position); // 获取项的类型
        switch (type) {
            case MEMBER_FLAG_GROUP:
                // The cast to GroupHolder holds because the list passes back only views built for
                // this same type, and each layout stores its own holder in its tag.
                if (view != null) {// 复用

                    groupHolder = (GroupHolder) view.getTag();

                } else {// 新建
                    groupHolder = new GroupHolder();
                    // 使用View的对象itemView与R.layout.item关联
                    view = LayoutInflater.from(context).inflate(
                            R.layout.member_item_group, null);
                    groupHolder.tvName = (TextView) view.findViewById(R.id.tv_group_name);
                    groupHolder.ivStar = (ImageView) view.findViewById(R.id.iv_group_star);


                    view.setTag(groupHolder);// 将Holder存储到convertView中
                }
                //优多小橘子标题的数据
                parent1 = (MemberList) datas.get(position).get(MEMBER_DATA);

                groupHolder.tvName.setText(parent1.tagTitle);
                // An empty tag image hides the star, so a recycled title row doesn't keep an
                // earlier star.
                if (!TextUtils.isEmpty(parent1.tagImg)) {
                    groupHolder.ivStar.setVisibility(View.VISIBLE);
                    LoadImageUtils.loadImageByReassembly(parent1.tagImg, groupHolder.ivStar);
                } else {
                    groupHolder.ivStar.setVisibility(View.GONE);
                }

                break;
            case MEMBER_FLAG_CHILDREN:
                if (view != null) {// 复用
                    childrenHolder = (ChildrenHolder) view.getTag();
                } else {// 新建
                    childrenHolder = new ChildrenHolder();
                    // 使用View的对象itemView与R.layout.item关联
                    view = LayoutInflater.from(context).inflate(
                            R.layout.member_orange_item, null);
                    childrenHolder.imageView_image = (ImageView) view.findViewById(R.id.member_item_image);
                    childrenHolder.imageView_jian = (ImageView) view.findViewById(R.id.member_jian);
                    childrenHolder.textView_price = (TextView) view.findViewById(R.id.member_price);
                    childrenHolder.llMember = (LinearLayout) view.findViewById(R.id.ll_member);
                    view.setTag(childrenHolder);// 将Holder存储到convertView中
                }
                //优多小橘子item 的数据
                final Orange data = (Orange) datas.get(position).get(MEMBER_DATA);
                String imageUrl = data.imageUrl;
                // With an empty URL no load is started, and the image of an earlier row is cleared.
                if (!TextUtils.isEmpty(imageUrl)) {
                    LoadImageUtils.loadImageByReassembly(data.imageUrl, childrenHolder.imageView_image);
                } else {
                    ImageLoader.getInstance().cancelDisplayTask(childrenHolder.imageView_image);
                    childrenHolder.imageView_image.setImageDrawable(null);
                }

                boolean isRecommend = data.isRecommend;
                if (isRecommend) {
                    childrenHolder.imageView_jian.setVisibility(View.VISIBLE);
                } else {
                    childrenHolder.imageView_jian.setVisibility(View.GONE);
                }
                double price = data.price;
                // For example, a price of 3.5 shows as "￥3.50".
                childrenHolder.textView_price.setText("￥" + BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                resources = context.getResources();
                //价格颜色按位置循环取三种颜色之一
                TypedArray orangeColor = resources.obtainTypedArray(R.array.orangeColor);
                // The index comes from the adapter position, which counts title rows too: position
                // 4 takes color 1 and position 5 takes color 2, wherever the item sits in its
                // group. The array needs at least three color strings that Color.parseColor
                // accepts.
                childrenHolder.textView_price.setTextColor(Color.parseColor(orangeColor.getString(position % 3)));
                // Recycling the TypedArray after the read hands it back to the resources; it is
                // obtained again on the next bind.
                orangeColor.recycle();
                childrenHolder.llMember.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/MemberAdapter$1",
                                "onClick", "onClick(Landroid/view/View;)V");
                        // With no listener set, a tap is only reported to the dispatcher.
                        if (memberLandList != null) {
                            memberLandList.toMemberDetails(data);
                        }
                    }
                });

                break;
            default:
                break;


        }

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // The stored value is unboxed from an Integer; a missing type or another number class
        // throws here.
        return (int) datas.get(position).get(MEMBER_TYPE);
    }

    @Override
    public int getViewTypeCount() {
        return 2; // 类型的总数，包括标题栏和数据栏（MEMBER_FLAG_GROUP和MEMBER_FLAG_CHILDREN）
    }

    /**
     * 点击跳转到会员详情
     */
    public void setMemberListListener(MemberLandList memberLandList) {
        this.memberLandList = memberLandList;
    }

    public interface MemberLandList {
        void toMemberDetails(Orange data);
    }

    /**
     * Holders live in each row view's tag, so a rebind skips findViewById.
     */
    private class GroupHolder {
        TextView tvName;
        ImageView ivStar;

    }

    private class ChildrenHolder {
        ImageView imageView_image;
        ImageView imageView_jian;
        TextView textView_price;
        LinearLayout llMember;
    }
}
