/*
 * Shows a titled section whose tab list holds the module's categories and whose content list holds
 * the ads of the selected category. bindData first sorts the module's flat ad list into a new list
 * on each category bean. It then builds the tab adapter from the categories and seeds the content
 * adapter with the ads at the tab adapter's selected position, or with an empty list when there
 * are no categories. Tapping a tab hands its position to loadCategoryAds, which swaps the content
 * adapter's data for that category's ads.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.HomeServiceCaseContentAdapter;
import com.braderex.app.module.main.mvp.ui.adapter.HomeServiceCaseTabAdapter;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务案例
 */
public class HomeServiceCaseStub extends BaseHomeStub<NewHomeBean.APPA10093Bean> {

    public HomeServiceCaseStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final NewHomeBean.APPA10093Bean data) {

        // 案例的内容
        RecyclerView contentRecyclerView = (RecyclerView) view.findViewById(R.id.rv_home_case_content);

        // A null module binds nothing, so the views keep whatever they showed before.
        if (data != null) {
            TextView title = (TextView) view.findViewById(R.id.text_home_case_title);
            title.setText(data.getName() == null ? "" : data.getName());

            // Ads are matched to categories by equal category ids, keeping their order. With
            // categories A and B and ads A1, B1, A2, A gets [A1, A2] and B gets [B1]. An ad whose
            // id matches no category appears under no tab.
            List<NewHomeBean.APPA10093Bean.CategorysBean> categorys = data.getCategorys();
            List<NewHomeBean.APPA10093Bean.AdsBean> ads = data.getAds();
            for (NewHomeBean.APPA10093Bean.CategorysBean category : categorys) {
                List<NewHomeBean.APPA10093Bean.AdsBean> tmp = new ArrayList<>();
                for (NewHomeBean.APPA10093Bean.AdsBean ad : ads) {
                    if (category.getCategoryId().equals(ad.getCategoryId())) {
                        tmp.add(ad);
                    }
                }
                // Each bind stores a new list, so binding the same beans again does not duplicate
                // ads.
                category.setAdss(tmp);
            }

            // 案例的tab
            RecyclerView tabRecyclerView = (RecyclerView) view.findViewById(R.id.rv_home_case_tab);

            // 案例的tab adapter
            HomeServiceCaseTabAdapter homeCaseTabAdapter = new HomeServiceCaseTabAdapter(context, data.getCategorys());

            // 案例的内容 adapter
            HomeServiceCaseContentAdapter homeCaseContentAdapter = new HomeServiceCaseContentAdapter(context, EmptyUtils.isEmpty(categorys)
                    ? new ArrayList<NewHomeBean.APPA10093Bean.AdsBean>() : data.getCategorys().get
                    (homeCaseTabAdapter.getSelectedPosition()).getAdss());

            // 设置案例的内容 adapter
            homeCaseContentAdapter.openLoadAnimation(1);
            setupLinearLayout(contentRecyclerView, homeCaseContentAdapter);

            // The position indexes data.getCategorys(), the same list given to the tab adapter, so
            // each tab lines up with its category.
            homeCaseTabAdapter.setOnMenuClickListener(position -> loadCategoryAds(data, homeCaseContentAdapter, position));

            setupLinearLayout(tabRecyclerView, homeCaseTabAdapter);
        }
    }

    /**
     * Shows the ads of the tab at position. Only a null list leaves the previous tab's ads on
     * screen; an empty tab shows an empty list.
     */
    private static void loadCategoryAds(NewHomeBean.APPA10093Bean module,
                                        HomeServiceCaseContentAdapter adapter,
                                        int position) {

        List<NewHomeBean.APPA10093Bean.AdsBean> tabs = module.getCategorys().get(position).getAdss();
        if (tabs != null) {
            adapter.setNewData(tabs);
            adapter.notifyDataSetChanged();
        }
    }
}
