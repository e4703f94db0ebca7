package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rows of the trade evaluation list (TransEvaluateActivity): one evaluation a row, its text
 * under the key "content".
 */
public class TransEvaluateAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> datas = new ArrayList<>();

    public TransEvaluateAdapter(Context context) {
        this.context = context;
    }

    /** Appends to the rows without refreshing the view; the caller notifies. */
    public void addDatas(List<Map<String, Object>> datas) {
        this.datas.addAll(datas);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        Object content = datas.get(position).get("content");
        ((TextView) view.findViewById(android.R.id.text1)).setText(content == null ? "" : String.valueOf(content));
        return view;
    }
}
