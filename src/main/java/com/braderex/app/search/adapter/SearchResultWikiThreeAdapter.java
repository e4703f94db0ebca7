/*
 * Backs a list widget with NewSearchWikiBean.DataBean entries: setList replaces, addList appends
 * and removeAll empties the backing list, each ending in notifyDataSetChanged so the widget
 * redraws. getView asks getItemViewType for a type, getLayoutId turns it into a layout, and type 0
 * rows are filled by processEncyUi.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.search.bean.NewSearchWikiBean;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.ViewHolderType;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultWikiThreeAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<NewSearchWikiBean.DataBean> mDatas;

    public SearchResultWikiThreeAdapter(Context context) {
        this.mContext = context;
        this.mDatas = new ArrayList<NewSearchWikiBean.DataBean>();
    }

    /**
     * A null list leaves the adapter empty instead of throwing.
     */
    public void setList(List<NewSearchWikiBean.DataBean> list) {
        this.mDatas.clear();
        if (null != list) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list appends nothing but still triggers a redraw.
     */
    public void addList(List<NewSearchWikiBean.DataBean> list) {
        if (null != list) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    public int getLayoutId(int type) {
        return type == 0 ? R.layout.layout_item_encylopedias : R.layout.layout_advert_item;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public NewSearchWikiBean.DataBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns 0 for every position, which getLayoutId and getView map to the encyclopedia layout
     * and processEncyUi.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Android requires each getItemViewType value to lie in 0 to this count minus 1, so that
     * recycled rows are matched by type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderType holder = ViewHolderType.get(mContext, convertView, parent, getLayoutId(getItemViewType(position)), position);
        if (getItemViewType(position) == 0) {
            processEncyUi(holder, getItem(position));
        } else {
            holder.setImageByUrl(R.id.iv_advert_item, getItem(position).getPicUrl());
        }

        return holder.getConvertView();
    }

    private void processEncyUi(ViewHolderType holder, NewSearchWikiBean.DataBean baikeBean) {

        // Both branches set visibility so that a row view built for an earlier item does not keep
        // that item's state.
        if (EmptyUtils.isEmpty(baikeBean.getPicUrl())) {
            holder.getView(R.id.iv_info_item_image).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_info_item_image).setVisibility(View.VISIBLE);
        }

        // A null brief becomes empty, so fromHtml gets "<html></html>" and not the word null; a
        // brief of "a<b>b</b>" shows as "ab" with the b bold.
        String brief = baikeBean.getBrief() == null ? "" : baikeBean.getBrief();
        Spanned spanned = Html.fromHtml("<html>" + brief + "</html>");
        TextView tvInfoMessageHint = (TextView) holder.getView(R.id.tv_info_message_hint);
        tvInfoMessageHint.setText(spanned);

        TextView textView = (TextView) holder.getView(R.id.tv_info_message_title);
        EmojiUtil.handlerEmojiText(textView, baikeBean.getTitle(), mContext);
        holder.setImageByUrl(R.id.iv_info_item_image, baikeBean.getPicUrl());
    }
}
