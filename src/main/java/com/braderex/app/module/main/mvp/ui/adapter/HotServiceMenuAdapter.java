/*
 * Shows hot-service categories as single text tabs, with one selected at a time. Each tab's
 * position travels in its tag to onClick. A tap on the current tab is ignored; otherwise onClick
 * stores the new position, rebinds every item to move the selected state, then notifies the
 * listener.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;

import java.util.List;

public class HotServiceMenuAdapter extends BaseQuickAdapter<HomeData.HotServiceBean, BaseViewHolder> implements View.OnClickListener{
    /**
     * Starts at 0, so the first tab is shown selected before any tap.
     */
    private int selectedPosition = 0;
    private OnMenuClickListener listener;

    public HotServiceMenuAdapter(Context context, List<HomeData.HotServiceBean> list) {
        super(R.layout.item_service_type_list, list);
        // The context is kept in the base adapter's mContext field, since this class declares no
        // context field of its own.
        this.mContext = context;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeData.HotServiceBean bean, int position) {

        TextView textView = (TextView) holder.getView(R.id.tv_title);
        textView.setText(bean.getName());
        // The Integer tag is how the shared onClick learns which tab was tapped.
        textView.setTag(position);
        textView.setOnClickListener(this);
        if (selectedPosition == position) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        int position = Integer.valueOf(v.getTag().toString());
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        // Rebinding every item lets convert clear the old tab's selected state and set the new
        // one.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelect(selectedPosition);
        }
    }


    public interface OnMenuClickListener {
        void onSelect(int position);
    }
}
