/*
 * Shows a list of strings with a check mark on one selected row. currentSelect starts at 0,
 * setCurrentSelect changes it and redraws the list, and getTvKey returns the string at a position.
 * getView inflates a new row on every call, shows the check only on the selected index and hides
 * the divider on index 7.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;

import java.util.List;

public class GoodsCombinationAdapter extends BaseAdapter {

    private List<String> mData;
    private LayoutInflater inflater;
    /**
     * This is an index into mData and is not checked against the list size. If it falls outside
     * the list, no row shows a check.
     */
    private int currentSelect = 0;//记录下标

    public GoodsCombinationAdapter(Context context, List<String> data) {
        inflater = LayoutInflater.from(context);
        mData = data;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        this.notifyDataSetChanged();
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    public String getTvKey(int position) {
        return mData.get(position);
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * getItem returns null and getItemId returns 0, so callers read row text through getTvKey.
     */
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
        // convertView is never reused, and inflating with a null parent means the root's layout
        // params from the XML are not applied.
        View resultView = inflater.inflate(R.layout.layout_item_goods_combination, null);
        TextView tvTitle = (TextView) resultView.findViewById(R.id.item_goods_combination_key);
        tvTitle.setText(mData.get(i));
        ImageView yesImg = (ImageView) resultView.findViewById(R.id.choose_type_yes);
        if (i == this.currentSelect) {
            yesImg.setVisibility(View.VISIBLE);
        } else {
            yesImg.setVisibility(View.GONE);
        }
        // The divider is hidden only at index 7, whatever the list size. With eight items, that is
        // the last row.
        if (i == 7) {
            View line = resultView.findViewById(R.id.goods_combination_line);
            line.setVisibility(View.GONE);
        }
        return resultView;
    }
}
