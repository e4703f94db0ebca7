/*
 * Shows a titled section with a tab list of the module's categories above a three-column grid of
 * the selected category's ads. bindData groups the module's flat ad list into a new list on each
 * category bean, matching equal category ids and keeping order. It then builds the tab adapter
 * from the categories and seeds the grid adapter with the selected tab's ads, or with an empty
 * list when there are no categories. Tapping a tab sends its position to loadCategoryAds, which
 * swaps the grid's data. When the module is null, only the title view is looked up and nothing
 * changes on screen.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.HomeServiceProviderContentAdapter;
import com.braderex.app.module.main.mvp.ui.adapter.HomeServiceProviderTabAdapter;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务商
 */
public class HomeServiceProviderStub extends BaseHomeStub<NewHomeBean.APPA10092Bean> {

    public HomeServiceProviderStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final NewHomeBean.APPA10092Bean data) {

        TextView title = (TextView) view.findViewById(R.id.text_home_provider_title);

        if (data != null) {

            title.setText(data.getName() == null ? "" : data.getName());

            List<NewHomeBean.APPA10092Bean.CategorysBean> categorys = data.getCategorys();
            List<NewHomeBean.APPA10092Bean.AdsBean> ads = data.getAds();
            // With categories A and B and ads A1, B1, A2, category A gets [A1, A2] and B gets
            // [B1]. Ads whose id matches no category are shown under no tab.
            for (NewHomeBean.APPA10092Bean.CategorysBean category : categorys) {
                List<NewHomeBean.APPA10092Bean.AdsBean> tmp = new ArrayList<>();
                for (NewHomeBean.APPA10092Bean.AdsBean ad : ads) {
                    if (category.getCategoryId().equals(ad.getCategoryId())) {
                        tmp.add(ad);
                    }
                }
                category.setAdss(tmp);
            }

            // 服务商的tab
            RecyclerView tabRecyclerView = (RecyclerView) view.findViewById(R.id.rv_home_provider_tab);

            // 服务商的tab adapter
            HomeServiceProviderTabAdapter homeProviderTabAdapter = new HomeServiceProviderTabAdapter(context, data.getCategorys());

            // 服务商的内容
            RecyclerView contentRecyclerView = (RecyclerView) view.findViewById(R.id.rv_home_provider_content);
            // 服务商的content adapter
            HomeServiceProviderContentAdapter homeProviderContentAdapter = new HomeServiceProviderContentAdapter(context,
                    EmptyUtils.isEmpty(categorys) ? new ArrayList<NewHomeBean.APPA10092Bean.AdsBean>() : data
                    .getCategorys().get(homeProviderTabAdapter.getSelectedPosition()).getAdss());
            homeProviderContentAdapter.openLoadAnimation(1);

            // 将内容的布局改为三列的 grid layout
            contentRecyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false) {
                // The grid reports that it cannot scroll vertically, so it only arranges its rows
                // and never scrolls them on its own.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The adapter is attached after the three-column layout manager is set on the same
            // view, so seven ads, for example, fill rows of 3, 3 and 1.
            homeProviderContentAdapter.bindToRecyclerView(contentRecyclerView);

            // The listener captures data, so later taps read the category lists grouped during
            // this bind.
            homeProviderTabAdapter.setOnMenuClickListener(position -> loadCategoryAds(data, homeProviderContentAdapter, position));

            setupLinearLayout(tabRecyclerView, homeProviderTabAdapter);
        }
    }

    /**
     * Replaces the grid's items with the chosen tab's ads. Only a null list keeps the current
     * items; an empty tab shows an empty grid.
     */
    private static void loadCategoryAds(NewHomeBean.APPA10092Bean module,
                                        HomeServiceProviderContentAdapter adapter,
                                        int position) {

        List<NewHomeBean.APPA10092Bean.AdsBean> tabs = module.getCategorys().get(position).getAdss();
        if (tabs != null) {
            adapter.setNewData(tabs);
            adapter.notifyDataSetChanged();
        }
    }
}
