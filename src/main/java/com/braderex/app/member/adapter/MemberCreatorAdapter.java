/*
 * Builds one list row per service category. Each row shows the category title and a colored
 * divider line, and nests a flow layout of that category's sub-services. The nested
 * MemberFlowAdapter is created with isInnovation false, so its items respond to clicks.
 */
package com.braderex.app.member.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.braderex.app.R;
import com.braderex.app.member.Model.SuperTypeBean;
import com.braderex.app.view.SearchFlowLayout;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class MemberCreatorAdapter extends CommonAdapter<SuperTypeBean> {
    String[] texts = new String[]{"工商注册服务", "财务服务", "法律服务"};
    private int[] colors = new int[]{R.color.member_creator_line_one, R.color.member_creator_line_two, R.color.member_creator_line_three};

    public MemberCreatorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member_creator_item;
    }

    @Override
    public void convert(final ViewHolder holder, SuperTypeBean model, final int position) {
        holder.setText(R.id.tv_member_service_type, model.getTitle());
        View member_creator_line = holder.getView(R.id.member_creator_line);
        // The three colors repeat in turn down the list. For example, position 4 gives 4 % 3 = 1,
        // which selects the second color.
        member_creator_line.setBackgroundColor(ContextCompat.getColor(mContext, colors[position % 3]));
        // Only the final row hides its spacer. The spacer is set visible again in every other
        // case, because a recycled row that was last may now be bound to a middle position.
        if (position == getDatas().size() - 1) {
            holder.getView(R.id.view_chanel_space).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_chanel_space).setVisibility(View.VISIBLE);
        }
        SearchFlowLayout searchFlowLayout = holder.getView(R.id.fl_member_service);
        // A new flow adapter is built on every bind, so the nested layout always shows the
        // sub-services of the model currently bound to the row.
        MemberFlowAdapter adapter = new MemberFlowAdapter(mContext, false);
        adapter.setList(model.getSubService());
        searchFlowLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
