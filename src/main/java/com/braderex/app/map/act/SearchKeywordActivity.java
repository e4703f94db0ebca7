/*
 * Shows the result page for a map search keyword. The query arrives in the search_content extra
 * and appears in a non-focusable search box. Below it, processKeyword builds four titled sections
 * at run time, each a NoScrollListView with a MapSearchKeywordAdapter of a matching type. Every
 * section after the first gets a divider line and a see-more label whose click opens
 * SearchMoreActivity with a type for that section. Tapping the box, the back icon or the delete
 * icon finishes the page, and the tip icon calls selGoNotifyCenterActivity.
 */
package com.braderex.app.map.act;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.map.adapter.MapSearchKeywordAdapter;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索关键词页面
 */
public class SearchKeywordActivity extends BaseActivity {

    @BindView(R.id.et_map_search)
    EditText etSearch;
    @BindView(R.id.ll_search_keyword)
    LinearLayout llKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_keyword;
    }

    @Override
    protected void init() {
        hideTitleBar();
        String searchContent = getIntent().getStringExtra("search_content");
        etSearch.setText(searchContent);
        // Not focusable, so a tap does not open the keyboard; instead it reaches onClick, which
        // finishes this page.
        etSearch.setFocusable(false);
        processKeyword();
    }

    /**
     * 主要处理关键词
     */
    private void processKeyword() {
        // Cleared first so that a repeat call rebuilds the sections instead of appending a second
        // set.
        llKeyword.removeAllViews();
        // The order matters: the index i into this array selects the adapter type in the switch
        // below and the more-label target in getMoreTv.
        int[] titles = new int[]{
                R.string.map_search_keyword,
                R.string.map_search_about_service,
                R.string.map_search_about_expert,
                R.string.map_search_about_commodity};
        int padding = (int) getResources().getDimension(R.dimen.base_margin);
        for (int i = 0; i < titles.length; i++) {
            MapSearchKeywordAdapter sortAdapter = null;
            // The default branch is never taken, because i runs from 0 to 3, one value per title.
            switch (i) {
                case 0:
                    sortAdapter = new MapSearchKeywordAdapter(this, MapSearchKeywordAdapter.type_keyword);
                    break;
                case 1:
                    sortAdapter = new MapSearchKeywordAdapter(this, MapSearchKeywordAdapter.type_search_service);
                    break;
                case 2:
                    sortAdapter = new MapSearchKeywordAdapter(this, MapSearchKeywordAdapter.type_expert);
                    break;
                case 3:
                    sortAdapter = new MapSearchKeywordAdapter(this, MapSearchKeywordAdapter.type_commodity);
                    break;
                default:
                    break;
            }
            NoScrollListView sortLv = getSortLv();
            // Only sections 2 and 3 get horizontal padding; sections 0 and 1 span edge to edge.
            if (i != 0 && i != 1) {
                sortLv.setPadding(padding, 0, padding, 0);
            }
            sortLv.setAdapter(sortAdapter);

            // Each section adds a title and a list, and for i >= 1 also a 1dp line and a more
            // label. Four sections therefore add 2 + 3 × 4 = 14 children.
            llKeyword.addView(getSortTitel(R.color.gray_66, titles[i]));
            llKeyword.addView(sortLv);
            //只有第一个不画线
            if (i != 0) {
                View viewLine = new View(this);
                // The line height is 1dp converted to pixels, so its thickness does not depend on
                // screen density.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(this, 1));
                viewLine.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_line));
                viewLine.setLayoutParams(layoutParams);
                llKeyword.addView(viewLine);
                llKeyword.addView(getMoreTv(i));
            }
        }
    }

    /**
     * Each call makes a new list with no scroll bar, a transparent cache hint, 1dp gray dividers,
     * full width and content height.
     */
    private NoScrollListView getSortLv() {
        NoScrollListView lv = new NoScrollListView(this);
        lv.setVerticalScrollBarEnabled(false);
        lv.setCacheColorHint(ContextCompat.getColor(this, R.color.transparent));
        lv.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.gray_line)));
        lv.setDividerHeight(DensityUtils.dp2px(this, 1));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lv.setLayoutParams(layoutParams);
        return lv;
    }

    /**
     * 动态给几个排行增加查看更多文字
     */
    private TextView getMoreTv(final int index) {
        TextView tvTitle = new TextView(this);
        tvTitle.setText(R.string.expert_detail_see_more);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.gray_66));
        tvTitle.setTextSize(13);
        tvTitle.getPaint().setFakeBoldText(true);//设置粗体
        tvTitle.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        tvTitle.setHeight((int) getResources().getDimension(R.dimen.map_search_title_h));
        tvTitle.setBackgroundResource(R.color.white);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/SearchKeywordActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                switch (index) {
                    case 1:
                        gotoMoreAc(MapSearchKeywordAdapter.type_search_more_service);
                        break;
                    case 2:
                        gotoMoreAc(MapSearchKeywordAdapter.type_expert);
                        break;
                    case 3:
                        gotoMoreAc(MapSearchKeywordAdapter.type_commodity);
                        break;
                }
            }
        });
        return tvTitle;
    }

    /**
     * SearchMoreActivity reads EXTRA_TYPE to choose its title and its adapter type.
     */
    private void gotoMoreAc(int type) {
        Intent mIntent = new Intent(this, SearchMoreActivity.class);
        mIntent.putExtra(SearchMoreActivity.EXTRA_TYPE, type);
        startActivity(mIntent);
    }

    /**
     * Unlike getMoreTv, this label is left-padded, vertically centered and drawn on the white_base
     * background.
     */
    private TextView getSortTitel(int textColorId, int stringId) {
        int padding = (int) getResources().getDimension(R.dimen.base_margin);
        TextView tvTitle = new TextView(this);
        tvTitle.setText(stringId);
        tvTitle.setTextColor(ContextCompat.getColor(this, textColorId));
        tvTitle.setTextSize(13);
        tvTitle.getPaint().setFakeBoldText(true);//设置粗体
        tvTitle.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        tvTitle.setHeight((int) getResources().getDimension(R.dimen.map_search_title_h));
        tvTitle.setBackgroundResource(R.color.white_base);
        tvTitle.setPadding(padding, 0, 0, 0);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        return tvTitle;
    }

    @OnClick({R.id.iv_map_search_back,
            R.id.et_map_search,
            R.id.iv_map_search_tip,
            R.id.iv_map_search_delete})
    public void onClick(View view) {
        // Three of the four ids close the page; only the tip icon does something else.
        switch (view.getId()) {
            case R.id.iv_map_search_tip:
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_map_search_back:
            case R.id.et_map_search:
            case R.id.iv_map_search_delete:
                this.finish();
                break;
        }
    }
}
