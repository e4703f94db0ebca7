/*
 * Fills member search result rows from SearchMemberTwoBean items, showing the avatar, name,
 * occupation, company and brief. A mark shows only for a positive service id, and
 * MemberMarkTypeHelper maps that id to the mark icon.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.view.View;

import com.braderex.app.R;
import com.braderex.app.search.bean.SearchMemberTwoBean;
import com.braderex.app.search.helper.MemberMarkTypeHelper;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class SearchResultMemberTwoAdapter extends CommonAdapter<SearchMemberTwoBean> {

    public SearchResultMemberTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_result_member_two_item;
    }

    @Override
    public void convert(ViewHolder holder, SearchMemberTwoBean model, int position) {
        holder.setImageByUrl(R.id.iv_search_result_member_two_item_icon, model.getAvatar());
        holder.setText(R.id.tv_search_result_member_two_item_name, model.getRealName());

        holder.setText(R.id.tv_search_result_member_two_item_job, model.getOccup());
        holder.setText(R.id.tv_search_result_member_two_item_source, model.getCompany());

        holder.setText(R.id.tv_search_result_member_two_item_intro, "简介："+model.getBriefInfo());

        // A positive service id shows both mark views, with the icon taken from the helper. Zero
        // or a negative id hides both. Both branches set visibility, so a view already showing a
        // mark is cleared explicitly.
        if (model.getServiceId() > 0) {
            holder.setImageResource(R.id.iv_search_result_member_two_item_mark,
                    MemberMarkTypeHelper.getMarkIconId(model.getServiceId()));
            holder.getView(R.id.iv_search_result_member_two_item_mark).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_search_result_member_two_item_mark_ibc).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the space of both marks, so the row's layout does not
            // shift between members with and without one.
            holder.getView(R.id.iv_search_result_member_two_item_mark).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_search_result_member_two_item_mark_ibc).setVisibility(View.INVISIBLE);
        }
    }
}
