/*
 * Binds the hot service recommendation section: a title, a tab list of categories, a two-column
 * content grid of the selected category's ads, and an optional text built from the module's
 * remark. bindData groups the flat ad list into a new list on each category, matching equal
 * category ids. It then sets up the tab list and, only when categories exist, the content grid and
 * the tab listener that calls loadCategoryAds. The remark is handled last and decides whether the
 * extra text shows and what tapping it opens. A null module leaves every view as it was.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.HotServiceRecommendContentAdapter;
import com.braderex.app.module.main.mvp.ui.adapter.HotServiceRecommendTabAdapter;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class HotServiceRecommendStub extends BaseHomeStub<NewHomeBean.APPA10089Bean> {

    public HotServiceRecommendStub(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindData(final NewHomeBean.APPA10089Bean data) {

        if (data != null) {
            TextView title = (TextView) view.findViewById(R.id.text_home_better_title);
            title.setText(data.getName() == null ? "" : data.getName());

            List<NewHomeBean.APPA10089Bean.CategorysBean> categorys = data.getCategorys();
            List<NewHomeBean.APPA10089Bean.AdsBean> ads = data.getAds();

            // With categories A and B and ads A1, B1, A2, A gets [A1, A2] and B gets [B1]. Ads
            // that match no category show under no tab.
            for (NewHomeBean.APPA10089Bean.CategorysBean category : categorys) {
                List<NewHomeBean.APPA10089Bean.AdsBean> tmp = new ArrayList<>();
                for (NewHomeBean.APPA10089Bean.AdsBean ad : ads) {
                    if (category.getCategoryId().equals(ad.getCategoryId())) {
                        tmp.add(ad);
                    }
                }
                category.setAdss(tmp);
            }

            // 热门服务推荐的tab recycleView
            RecyclerView tabRecyclerView = (RecyclerView) view.findViewById(R.id.rv_home_better_tab);

            // 热门服务推荐的tab recycleView adapter
            HotServiceRecommendTabAdapter hotServiceRecommendTabAdapter = new HotServiceRecommendTabAdapter(context, data.getCategorys());
            setupLinearLayout(tabRecyclerView, hotServiceRecommendTabAdapter);

            // 热门服务推荐的content recycleView
            RecyclerView contentRecyclerView = (RecyclerView) view.findViewById(R.id.rv_home_better_content);
            contentRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            // Without categories, no content adapter or tab listener is created, so the grid gets
            // no new adapter and tab taps load nothing.
            if (!EmptyUtils.isEmpty(data.getCategorys())) {
                // 热门服务推荐的content recycleView adapter
                HotServiceRecommendContentAdapter homeServiceContentAdapter = new HotServiceRecommendContentAdapter(context, data
                        .getCategorys().get(hotServiceRecommendTabAdapter.getSelectedPosition()).getAdss());
                homeServiceContentAdapter.openLoadAnimation(1);
                // 第一个条目占两列
                homeServiceContentAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                        // Item 0 spans both columns and every other item takes one, so five ads
                        // lay out as rows [0], [1, 2], [3, 4].
                        return position == 0 ? 2 : 1;
                    }
                });

                // 将内容的布局改为两列的 grid layout
                contentRecyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false) {
                    // The grid does not scroll vertically on its own; it only arranges its rows.
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                homeServiceContentAdapter.bindToRecyclerView(contentRecyclerView);

                hotServiceRecommendTabAdapter.setOnMenuClickListener(position -> loadCategoryAds(data, homeServiceContentAdapter, position));
            }

            TextView compoundBtn = (TextView) view.findViewById(R.id.text_home_common_more);
            // remark 为 "文字|地址" 时显示文字并可点击打开地址
            if (!EmptyUtils.isEmpty(data.getRemark())) {
                final String result = data.getRemark();
                compoundBtn.setVisibility(View.VISIBLE);
                if (result.contains("|")) {
                    // The limit of -1 keeps trailing empty strings, so "text|" yields ["text",
                    // ""], and index 1 always exists once the text contains a pipe. For "a|b|c"
                    // the view shows "a", opens "b" and ignores the rest.
                    final String[] push_result = result.split("\\|", -1);
                    compoundBtn.setText(push_result[0] + "");
                    compoundBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "text|" leaves an empty target: nothing to open
                            if (!EmptyUtils.isEmpty(push_result[1])) {
                                ContentModuleManager.openWebViewByUrl(push_result[1]);
                            }
                        }
                    });
                } else {
                    compoundBtn.setText(result);
                    // This clears a click handler left by an earlier bind with a piped remark, so
                    // plain text is not tappable.
                    compoundBtn.setOnClickListener(null);
                }
            } else {
                // A null or empty remark removes the text from the layout entirely.
                compoundBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on tab taps. The position indexes module.getCategorys(), which is the same list the tab
     * adapter was built from.
     */
    private static void loadCategoryAds(NewHomeBean.APPA10089Bean module,
                                        HotServiceRecommendContentAdapter adapter,
                                        int position) {

        // Shows the tapped tab's ads. Only a null list keeps the previous content visible.
        List<NewHomeBean.APPA10089Bean.AdsBean> tabs = module.getCategorys().get(position).getAdss();
        if (tabs != null) {
            adapter.setNewData(tabs);
            adapter.notifyDataSetChanged();
        }
    }
}
