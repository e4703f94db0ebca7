/*
 * Binds member news items into rows that show the title, author, comment count, summary, relative
 * time and a thumbnail. updateSingleRow() can refresh a single visible row for a given article id
 * without reloading the whole grid.
 */
package com.braderex.app.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.member.Model.MemberInfoBean;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.ValueUtils;

public class MemberNewsAdapter extends CommonAdapter<MemberInfoBean>{
    public MemberNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_info_ice_item;
    }

    @Override
    public void convert(ViewHolder holder, MemberInfoBean model, int position) {

        holder.setText(R.id.tv_info_ice_title, model.getTitle())
                .setText(R.id.tv_info_type, model.getAuthor())
                .setText(R.id.tv_info_comment_num, model.getCommentNum() + "")
                .setText(R.id.tv_info_ice_content, model.getSummary());
        // If processTime throws for any reason, the time view is set to an empty string instead of
        // keeping old text from a recycled row.
        try {
            holder.setText(R.id.tv_info_time, ValueUtils.processTime(model.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.tv_info_time, "");
        }

        ImageView ivIcon = holder.getView(R.id.iv_info_ice_item_image);
        ImageUtil.loadPicByIv(mContext, model.getImg(), ivIcon);

    }


    /**
     * Only rows between the first and last visible positions are checked. The loop stops at the
     * first item whose id equals artId. Nothing happens when the grid is null, or when no visible
     * row matches.
     */
    public void updateSingleRow(NoScrollGridView listView, String artId) {
        if (listView != null) {
            int start = listView.getFirstVisiblePosition();
            int end = listView.getLastVisiblePosition();
            for (int i = start; i <= end; i++) {
                if (artId.equals(getItem(i).getId())) {
                    // Child views are indexed from the first visible row. For example, with start
                    // 5, item 7 is child 2.
                    View view = listView.getChildAt(i - start);
                    // Passing the existing child to getView rebinds that same view in place with
                    // the item's current data.
                    getView(i, view, listView);
                    break;
                }
            }
        }
    }
}
