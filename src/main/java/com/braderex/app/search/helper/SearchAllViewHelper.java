/*
 * Builds, on demand, the views of the combined search result screen: a two-column goods grid, four
 * list views with the same divider and background setup, and "see all" text views for each group.
 * Each getter creates its view on first call, stores it in a field and returns that same instance
 * afterwards, so a helper yields one view per kind and a second screen needs its own helper. Sizes
 * are fractions of the screen width from DeviceUtil, and the LinearLayout.LayoutParams used assume
 * a LinearLayout parent. createSeeMoreView makes a new view on every call and forwards its clicks
 * to a SearchResultChildViewClick.
 */
package com.braderex.app.search.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.search.R;
import com.braderex.app.search.views.NoScrollGridView;
import com.braderex.app.search.views.NoScrollListView;
import com.braderex.common.basic.util.DeviceUtil;

public class SearchAllViewHelper {
    /**
     * Used for every view, color and inflater this helper creates.
     */
    private final Context context;
    private NoScrollListView postListView;
    private NoScrollListView wikiListView;
    private NoScrollListView mallListView;
    private NoScrollListView snsListView;
    private RecyclerView secondRecyclerView;
    private NoScrollGridView goodsGridView;
    private RecyclerView sectionRecyclerView;

    public SearchAllViewHelper(Context context) {
        this.context = context;
    }

    public NoScrollGridView getGoodsGridView() {
        if (goodsGridView == null) {
            // Spacing is 2.1% of screen width, truncated: a 1080 px wide screen gives 22 px, used
            // between cells and as the left, top and right margin.
            int decorationSpacing = (int) (DeviceUtil.getScreenWidth() * 0.021);
            goodsGridView = new NoScrollGridView(context);
            goodsGridView.setNumColumns(2);
            goodsGridView.setVerticalSpacing(decorationSpacing);
            goodsGridView.setHorizontalSpacing(decorationSpacing);
            goodsGridView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_base));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // No bottom margin, so the grid sits directly on what follows it.
            layoutParams.setMargins(decorationSpacing, decorationSpacing, decorationSpacing, 0);
            goodsGridView.setLayoutParams(layoutParams);

        }
        return goodsGridView;
    }


    public NoScrollListView getMallListView() {
        if (mallListView == null) {
            mallListView = new NoScrollListView(context);
            // setDividerHeight comes after setDivider, which takes its height from the drawable,
            // and a plain ColorDrawable reports none, so the 5 px must be set explicitly.
            mallListView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.white_base)));
            mallListView.setDividerHeight(5);
            mallListView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        }
        return mallListView;
    }


    public NoScrollListView getPostListView() {
        // Same setup as the mall list; the post, sns and wiki getters differ only in the field
        // they fill.
        if (postListView == null) {
            postListView = new NoScrollListView(context);
            postListView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.white_base)));
            postListView.setDividerHeight(5);
            postListView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        }
        return postListView;
    }


    public NoScrollListView getSnsListView() {
        if (snsListView == null) {
            snsListView = new NoScrollListView(context);
            snsListView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.white_base)));
            snsListView.setDividerHeight(5);
            snsListView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        }
        return snsListView;
    }


    public NoScrollListView getWikiListView() {
        if (wikiListView == null) {
            wikiListView = new NoScrollListView(context);
            wikiListView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.white_base)));
            wikiListView.setDividerHeight(5);
            wikiListView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        }
        return wikiListView;
    }

    /**
     * 生成一个分类显示样式的textView
     *
     * @param listener 点击查看该分组下的所有对应类型listview的点击事件
     * @param isSplit  为true，则左右两侧留出间隔
     * @param tag      分类组的标志，显示在文字中并设为view的tag
     * @return 查看全部的textView
     */
    public TextView createSeeMoreView(final SearchResultChildViewClick listener, boolean isSplit, String tag) {

        // The layout's root must be a TextView or the cast fails; inflating with a null parent
        // drops the root's layout_ attributes, so the params below are set in code.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_search_see_more, null);
        // Height is 11% of screen width, truncated: a 1080 px screen gives 118 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DeviceUtil.getScreenWidth() * 0.11));
        // On a 1080 px screen hp5 is 34 px and vp5 is 12 px; hp5 serves as both the bottom margin
        // and the side padding.
        int hp5 = (int) (DeviceUtil.getScreenWidth() * 0.032);
        int vp5 = (int) (DeviceUtil.getScreenWidth() * 0.012);
        int splitSize = (int) (DeviceUtil.getScreenWidth() * 0.021);

        // With isSplit the side margins match the grid's spacing (22 px on a 1080 px screen),
        // lining the view up with the goods grid; otherwise it spans the full width.
        if (isSplit) {
            lp.setMargins(splitSize, vp5, splitSize, hp5);
        } else {
            lp.setMargins(0, vp5, 0, hp5);
        }
        textView.setPadding(hp5, 0, hp5, 0);
        textView.setLayoutParams(lp);
        textView.setText("查看全部" + tag);
        // The tag is stored on the view so the click handler can tell groups apart from the view
        // alone.
        textView.setTag(tag);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray_99));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is not checked here; a null listener fails only when the view is
                // clicked.
                listener.onChildViewClick(v);
            }
        });

        return textView;
    }

    public interface SearchResultChildViewClick {
        /**
         * Receives the clicked see-more view, whose tag holds the group tag given to
         * createSeeMoreView.
         */
        void onChildViewClick(View v);
    }
}
