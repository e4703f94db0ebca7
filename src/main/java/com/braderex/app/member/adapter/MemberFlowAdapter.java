/*
 * Turns each MemberTypeBean into a tag showing its title in a flow layout. When the adapter is not
 * in innovation mode, tapping a tag first reports the click to MobileDispatcher.monitorListener.
 * Depending on the action type, it then opens either a member-filtered search results screen or a
 * web page.
 */
package com.braderex.app.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.WebActivity;
import com.braderex.app.member.Model.MemberTypeBean;
import com.braderex.app.search.act.SearchResultTypeTwoActivity;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MemberFlowAdapter extends CommonAdapter<MemberTypeBean> {

    /**
     * Fixed at construction. When it is true, convert() sets only the text and attaches no click
     * listener.
     */
    private boolean isInnovation;

    public MemberFlowAdapter(Context context, boolean isInnovation) {
        super(context);
        this.isInnovation = isInnovation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member_creator_service_item;
    }

    @Override
    public void convert(ViewHolder holder, final MemberTypeBean model, int position) {
        TextView tvMemberService = holder.getView(R.id.tv_member_service);
        tvMemberService.setText(model.getTitle());
        // The listener captures the model for this bind. A recycled view gets a new listener that
        // refers to its new model.
        if (!isInnovation) {
            tvMemberService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/member/adapter/MemberFlowAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    String url = model.getAction().getUrl();
                    // Action type 61 opens SearchResultTypeTwoActivity with an empty search text,
                    // category "0001", the action URL used as the category filter, and the member
                    // flag set. Any other type opens the URL in WebActivity.
                    if (model.getAction().getType() == 61) {
                        Bundle bundle = new Bundle();
                        bundle.putString("search_content", "");
                        bundle.putString("search_category", "0001");
                        bundle.putString("search_category_screen", url);
                        bundle.putBoolean("isMem", true);
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                    } else {
                        // This path starts the activity directly from the adapter's context
                        // instead of going through gotoActivity.
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

}
