/*
 * Adapts a list of contract types into rows, each with a checkbox and a type label. The checkbox
 * mirrors the bean's ischeck value. The label shows the bean's type name passed through
 * StringUtils.getAfterDash. Rows reuse a holder kept in the view's tag.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.HeTongBean;
import member.utils.StringUtils;

import java.util.ArrayList;

public class AgreementItemAdapter extends BaseAdapter {


    private Context context;
    /**
     * The adapter keeps the caller's list, not a copy, so getCount follows that list's current
     * size.
     */
    ArrayList<HeTongBean.DataBean.ContraceTypeBean> contraceType;

    public AgreementItemAdapter(Context context, ArrayList<HeTongBean.DataBean.ContraceTypeBean> contraceType) {
        this.context = context;
        this.contraceType = contraceType;

    }


    @Override
    public int getCount() {
        return contraceType.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so callers must read
        // items from the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder hoder;
        if (convertView == null) {
            hoder = new ViewHoder();
            convertView = View.inflate(context, R.layout.agreement_type_item, null);
            hoder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            hoder.cb = (CheckBox) convertView.findViewById(R.id.cb_item);


            convertView.setTag(hoder);
        } else {
            hoder = (ViewHoder) convertView.getTag();
        }

        // The check state is set on every call because a recycled row would otherwise keep the
        // previous item's state.
        hoder.cb.setChecked(contraceType.get(position).ischeck());
        if (!TextUtils.isEmpty(contraceType.get(position).getCompactTpName())) {
            hoder.tvType.setText(StringUtils.getAfterDash(contraceType.get(position).getCompactTpName()));
        } else {
            // An empty or null type name clears the label, so a recycled row never shows an older
            // item's text.
            hoder.tvType.setText("");
        }
        return convertView;

    }


    private class ViewHoder {

        TextView tvType;
        CheckBox cb;
    }
}
