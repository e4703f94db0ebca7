package com.braderex.app.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braderex.app.search.bean.SearchBaseBean;
import com.braderex.app.search.helper.SearchContentHelper;
import com.braderex.kdlibrary.adapter.ViewHolderType;

import java.util.ArrayList;

/**
 * Rows of one tab of the keyword search. Each row's layout and binding come from the tab's
 * SearchContentHelper (getLayoutId / processUi), so rows of different types share one list.
 */
public class SearchContentAdapter extends BaseAdapter {

    private final Context mContext;
    private final SearchContentHelper contentHelper;
    private final ArrayList<SearchBaseBean> mDatas = new ArrayList<>();

    public SearchContentAdapter(Context context, SearchContentHelper contentHelper, int searchType) {
        mContext = context;
        this.contentHelper = contentHelper;
    }

    /** Replaces all rows; null leaves the adapter empty. */
    public void setList(ArrayList list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends a page of rows. */
    public void addList(ArrayList list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public SearchBaseBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchBaseBean bean = getItem(position);
        ViewHolderType holder = ViewHolderType.get(mContext, convertView, parent, contentHelper.getLayoutId(bean), position);
        contentHelper.processUi(holder, bean);
        return holder.getConvertView();
    }
}
