/*
 * Lists search suggestions for the map search screen, where one sortType fixed at construction
 * decides both the row layout and how text is bound. The row count and text come from the three
 * built-in contents strings, while setList and addList only change mDatas. Normal mode sets plain
 * text, and the keyword and service-keyword modes color the first match of a fixed search term.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;

public class MapSearchKeywordAdapter extends BaseAdapter {
    //  常规
    public static final int type_normal = 0;
    //  关键词搜索
    public static final int type_keyword = 1;
    //  服务- 关键词
    public static final int type_search_service = 2;
    //  专家
    public static final int type_expert = 3;
    // 商品
    public static final int type_commodity = 4;
    // 服务- 更多
    public static final int type_search_more_service = 5;

    private int sortType = type_normal;

    private Context mContext;
    private final ArrayList mDatas;
    /**
     * Indexed by the result of getItemViewType, so its three entries must match getViewTypeCount.
     */
    int[] layoutIds = {R.layout.layout_map_search_keyword_item, R.layout.layout_map_more_service_or_products_item, R.layout.layout_map_more_expert_item};
    String[] contents = {"商标注册包通过", "一元商标注册", "商标驳回"};

    public MapSearchKeywordAdapter(Context mContext, int sortType) {
        this.mContext = mContext;
        this.sortType = sortType;
        mDatas = new ArrayList();
    }

    public void setList(ArrayList list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(ArrayList list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return contents.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Commodity and more-service sort types give 1, the more-services-or-products layout; the
     * expert type gives 2; normal, keyword and search-service give 0, the keyword item layout.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (sortType) {
            case type_commodity:
                type = 1;
                break;
            case type_search_more_service:
                type = 1;
                break;
            case type_expert:
                type = 2;
                break;
        }
        return type;
    }

    private int getLayoutId(int type) {
        return layoutIds[type];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, getLayoutId(getItemViewType(position)), position);
        processUi(viewHolder, position);
        return viewHolder.getConvertView();
    }


    /**
     * Text is set here only for the three sort types that use layout 0; other types show their
     * inflated layout unchanged.
     */
    private void processUi(ViewHolder viewHolder, int position) {
        switch (sortType) {
            case type_normal:
                processNormal(viewHolder, position);
                break;
            case type_keyword:
                processKeyword(viewHolder, position);
                break;
            case type_search_service:
                processKeyword(viewHolder, position);
                break;
        }
    }

    private void processNormal(ViewHolder viewHolder, int position) {
        // The row's root view is cast to TextView, so layout_map_search_keyword_item must have a
        // TextView as its root.
        TextView tvContent = (TextView) viewHolder.getConvertView();
        tvContent.setText(contents[position]);
    }


    private void processKeyword(ViewHolder viewHolder, int position) {
        TextView tvContent = (TextView) viewHolder.getConvertView();
        // Cleared first because a recycled view still holds the previous row's text, which append
        // would otherwise extend.
        tvContent.setText("");
        tvContent.append(getSpannable(contents[position], "商标"));
    }


    /**
     * Colors only the first occurrence, spanning two characters from where it starts: a match at
     * index 2 colors characters 2 and 3. Content without the text comes back uncolored.
     */
    private SpannableString getSpannable(String content, String text) {
        SpannableString span = new SpannableString(content);
        if (content.contains(text)) {
            int startIndex = content.indexOf(text);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange)), startIndex, startIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
