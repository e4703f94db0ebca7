/*
 * Lists saved search keywords with a delete icon per row and a clear-all button in the footer. The
 * adapter is its own click listener: a click removes one row or all rows, and the remaining list
 * is then reported to the registered OnHistoryChangeListener.
 */
package com.braderex.app.patent.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.patent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索首页历史记录列表
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements View.OnClickListener {

    private OnHistoryChangeListener listener;

    public SearchHistoryAdapter() {
        super(R.layout.patent_item_search_history, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.setText(R.id.adapter_text, item);
        ImageView deleteHistory = helper.getView(R.id.delete_history);
        // The row position is stored as the icon's tag so the shared onClick can tell which entry
        // to remove.
        deleteHistory.setTag(position);
        deleteHistory.setOnClickListener(this);
    }

    @Override
    protected void convertFooter(BaseViewHolder helper, int position) {
        helper.getView(R.id.tv_clean_history).setOnClickListener(this);
    }

    public void setOnHistoryChangeListener(OnHistoryChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 删除单个搜索历史
        if (id == R.id.delete_history) {
            remove(Integer.valueOf(v.getTag().toString()));

        // 清空搜索历史
        } else if (id == R.id.tv_clean_history) {
            clearData();
        }

        // The listener is told after either kind of click and receives the adapter's current data,
        // which is empty after a clear.
        if(listener != null) {
            listener.onHistoryChanged(getData());
        }
    }

    public interface OnHistoryChangeListener {
        void onHistoryChanged(List<String> searchHistories);
    }
}
