/*
 * Binds wiki search results into search_all_wiki_item rows with a picture, title and brief.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.view.View;

import com.braderex.app.lib.common.module.search.bean.SearchWikiBean;
import com.braderex.app.search.R;
import com.braderex.app.search.adapter.holder.ViewHolder;
import com.braderex.common.basic.util.EmptyUtils;

public class SearchAllWikiAdapter extends CommonAdapter<SearchWikiBean> {
    public SearchAllWikiAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_all_wiki_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, SearchWikiBean bean, int position) {
        // Unlike the goods and post rows, a missing picture hides the image view entirely instead
        // of showing the default icon. The view is made visible again before a URL is loaded into
        // it.
        if (EmptyUtils.isEmpty(bean.getPicUrl())) {
            viewHolder.findView(R.id.iv_search_all_wiki_icon).setVisibility(View.GONE);
        } else {
            viewHolder.findView(R.id.iv_search_all_wiki_icon).setVisibility(View.VISIBLE);
            viewHolder.setImageUrl(R.id.iv_search_all_wiki_icon, bean.getPicUrl());
        }

        if (EmptyUtils.isEmpty(bean.getTitle())) {
            viewHolder.setText4(R.id.tv_search_all_wiki_title, "");
        } else {
            viewHolder.setText4(R.id.tv_search_all_wiki_title, bean.getTitle());
        }

        // The title and brief fall back to empty text, so neither keeps a value from a previous
        // binding.
        if (EmptyUtils.isEmpty(bean.getBrief())) {
            viewHolder.setText4(R.id.tv_search_all_wiki_brief, "");
        } else {
            viewHolder.setText4(R.id.tv_search_all_wiki_brief, bean.getBrief());
        }
    }
}
