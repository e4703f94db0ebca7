/*
 * Supplies a list view with fixed rows, each an icon and a label, taken from one of two hard-coded
 * sets chosen once by the type passed to the constructor. getCount and getView both branch on that
 * same type, so the row count always matches the array that getView indexes.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;

public class MemberPrivilegeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Labels and icons are paired by index, so each label array must stay the same length as its
     * icon array (three and three, six and six); getView reads both at the same position.
     */
    private String[] zhishang = new String[]{"Vip 身份特权", "知识分享服务", "营销服务"};
    private int[] zhishangicon = new int[]{R.mipmap.shenfen_icon, R.mipmap.knowledge_share, R.mipmap.yingxiao_icon};
    private String[] ziyuanshang = new String[]{"站内广告", "店铺运营", "排名刷新器", "行业活动", "商机对接", "站外推广"};
    private int[] ziyuanshangicon = new int[]{R.mipmap.zhannei_icon, R.mipmap.dianpu_icon,
            R.mipmap.shuaxin_icon, R.mipmap.hangye_icon, R.mipmap.shangji_icon, R.mipmap.paiming_icon};
    /**
     * Fixed at construction. A value of 0 selects the three-entry arrays, and every other value
     * (for example 1 or -1) selects the six-entry arrays.
     */
    private int type;

    public MemberPrivilegeAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return type == 0 ? zhishang.length : ziyuanshang.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        if (view == null) {
            v = LayoutInflater.from(context).inflate(R.layout.member_privilege_item, null);
        }
        // bind on every call so recycled views show the current position
        ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_privilege_icon);
        TextView tvText = (TextView) v.findViewById(R.id.tv_privilege_text);
        if (type == 0) {
            tvText.setText(zhishang[i]);
            ivIcon.setImageResource(zhishangicon[i]);
        } else {
            tvText.setText(ziyuanshang[i]);
            ivIcon.setImageResource(ziyuanshangicon[i]);
        }
        return v;
    }
}
