/*
 * Feeds a list view with one row per string in the given list, each row inflated from the settings
 * item layout with its text set to that string.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.app.R;

import java.util.List;

/**
 * Rows of the favourites menu: one settings-style row a label, in the order given.
 */
public class MyCollectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getCount and getView read it on every call, so a caller that
     * changes the list should then call notifyDataSetChanged.
     */
    private List<String> contents;

    public MyCollectAdapter(Context context, List<String> contents) {
        inflater = LayoutInflater.from(context);
        this.contents = contents;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the label String itself; a position outside the list throws
        // IndexOutOfBoundsException.
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only names the same label while the list order
        // stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: every call inflates a new row with no parent, even while
        // scrolling.
        View view = inflater.inflate(R.layout.layout_settings_item, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_settings_item_content);
        tvContent.setText(contents.get(position));
        return view;
    }
}
