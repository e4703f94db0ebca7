/*
 * Lists nearby experts in rows whose service-count field is filled through MapValueHelper. When
 * showMore is set, each row has an arrow that shows or hides an extra text. The positions of
 * opened rows are kept in expandedPositions so that a recycled row is redrawn in the right state.
 * When showMore is off, the arrow and text are hidden and the row gets even padding on all sides.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.map.helper.MapValueHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description : 附近专家
 */
public class NearbyExpertAdapter extends CommonAdapter<BaseBean> {

    boolean showMore;

    /**
     * Padding is 3.2% of the screen width, truncated: on a 1080 px wide screen, 1080*0.032 =
     * 34.56, which becomes 34.
     */
    int basePadding;

    /**
     * Keyed by adapter position, not by view, because views are reused across rows while the set
     * keeps each row's opened state.
     */
    Set<Integer> expandedPositions = new HashSet<>();

    public NearbyExpertAdapter(Context context, boolean showMore) {
        super(context);
        this.showMore = showMore;
        basePadding = (int) (ScreenUtils.getScreenWidth(mContext)*0.032);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_nearby_expert_item;
    }

    @Override
    public void convert(ViewHolder holder, BaseBean model, int position) {
        ImageView ivArrow = (ImageView) holder.getView(R.id.iv_nearby_expert_item_more);
        TextView tvMore = (TextView) holder.getView(R.id.tv_nearby_expert_item_more);
        // The arrow carries its own row's text view as its tag, so the shared listener class can
        // find the view to toggle without looking it up again.
        ivArrow.setTag(tvMore);
        // A new listener is made on each bind and holds the position it was bound with, which is
        // the key added to or removed from expandedPositions.
        ivArrow.setOnClickListener(new MoreOnClickListener(position));

        TextView tvServiceNum = (TextView) holder.getView(R.id.tv_nearby_expert_item_person_count);
        // Every row is given the same fixed string "333", whatever the model holds.
        MapValueHelper.setServiceNumValue(mContext, tvServiceNum, "333");

        if (!showMore) {
            ivArrow.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            // With no expand area, the row is padded evenly on all four sides.
            holder.getConvertView().setPadding(basePadding,basePadding,basePadding,basePadding);
        }
        else {
            // Restores the state from the set instead of trusting the recycled view's current
            // visibility.
            boolean expanded = expandedPositions.contains(position);
            tvMore.setVisibility(expanded ? View.VISIBLE : View.GONE);
            ivArrow.setImageResource(expanded ? R.mipmap.map_comment_arrow_top : R.mipmap.map_comment_arrow_bottom);
            // Bottom padding is zero here, unlike the other branch.
            holder.getConvertView().setPadding(basePadding,basePadding,basePadding,0);
        }
    }

    private class MoreOnClickListener implements View.OnClickListener {
        int position;

        public MoreOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            List<Object> list = new ArrayList<>();
            list.add(v);
            MobileDispatcher.monitorListener(list, "com/braderex/app/map/adapter/NearbyExpertAdapter$MoreOnClickListener",
                    "onClick", "onClick(Landroid/view/View;)V");
            View tvMore = (View) v.getTag();
            ImageView ivMore = (ImageView) v;
            // Toggles on the text's current visibility and updates the set to match, so the next
            // bind of this position shows the same state.
            if (tvMore.getVisibility() == View.GONE) {
                expandedPositions.add(position);
                tvMore.setVisibility(View.VISIBLE);
                ivMore.setImageResource(R.mipmap.map_comment_arrow_top);
            }
            else {
                expandedPositions.remove(position);
                tvMore.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.map_comment_arrow_bottom);
            }
        }
    }
}
