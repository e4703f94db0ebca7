/*
 * Shows a home block with a row of category tabs above a two-column grid of ads. bindData sets the
 * title and the optional "more" link, then groups the bean's flat ad list under each category
 * before it builds any adapter. The ads shown first belong to the tab at the tab adapter's
 * selected position. Each later tab click calls showCategoryAds, which reads the captured bean and
 * swaps the grid to that category's list.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.HomeBetterServiceContentAdapter;
import com.braderex.app.module.main.mvp.ui.adapter.HomeBetterServiceTabAdapter;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:【首页，更多服务】
 */
public class HomeBetterServiceStub extends BaseHomeStub<NewHomeBean.APPA10095Bean> {

    public HomeBetterServiceStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final NewHomeBean.APPA10095Bean bean) {
        final RecyclerView recyclerView = view.findViewById(R.id.rv_home_better_content);
        TextView MoreTextView = view.findViewById(R.id.text_home_common_more);
        if (bean != null) {
            TextView titleTextView = view.findViewById(R.id.text_home_better_title);

            titleTextView.setText(bean.getName() == null ? "" : bean.getName());

            if (!EmptyUtils.isEmpty(bean.getRemark())) {
                MoreTextView.setVisibility(View.VISIBLE);
                // The pattern is escaped because a bare | means alternation in a regex. "Hot|u"
                // gives ["Hot", "u"], and String.split drops trailing empty parts, so "Hot|" gives
                // only ["Hot"].
                final String[] moreArray = bean.getRemark().split("\\|");
                MoreTextView.setText(moreArray[0]);
                MoreTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remark is "text|url"; the url part may be missing
                        if (moreArray.length > 1 && !EmptyUtils.isEmpty(moreArray[1])) {
                            ContentModuleManager.openWebViewByUrl(moreArray[1]);
                        }
                    }
                });
            } else {
                MoreTextView.setVisibility(View.GONE);
            }

            List<NewHomeBean.APPA10095Bean.CategorysBean> categorysBeen = bean.getCategorys();
            List<NewHomeBean.APPA10095Bean.AdsBean> adsBeen = bean.getAds();
            // Groups ads by matching categoryId and keeps their order from getAds(). For example,
            // categories A and B with ads [a1(A), b1(B), a2(A)] end up as A=[a1, a2] and B=[b1].
            // An ad whose categoryId matches no category is left out of every list.
            for (NewHomeBean.APPA10095Bean.CategorysBean categorysBean : categorysBeen) {
                List<NewHomeBean.APPA10095Bean.AdsBean> _adsBeen = new ArrayList<>();
                for (NewHomeBean.APPA10095Bean.AdsBean adsBean : adsBeen) {
                    if (categorysBean.getCategoryId().equals(adsBean.getCategoryId())){
                        _adsBeen.add(adsBean);
                    }
                }
                // Each bind builds a fresh list and replaces the old one, so binding again does
                // not pile up duplicate ads.
                categorysBean.setAdss(_adsBeen);
            }

            RecyclerView tabRecycleview = view.findViewById(R.id.rv_home_better_tab);
            final HomeBetterServiceTabAdapter tabServiceAdapter = new HomeBetterServiceTabAdapter(context,bean.getCategorys());
            // With no categories the grid starts on an empty list, so get() never runs on an empty
            // category list.
            HomeBetterServiceContentAdapter betterServiceAdapter = new HomeBetterServiceContentAdapter(context,bean.getCategorys().isEmpty() ? new ArrayList<NewHomeBean.APPA10095Bean.AdsBean>() : bean.getCategorys().get(tabServiceAdapter.getSelectedPosition()).getAdss());
            betterServiceAdapter.openLoadAnimation(1);
            // Vertical scrolling is turned off here, so the grid does not scroll by its own touch
            // handling.
            recyclerView.setLayoutManager(new GridLayoutManager(context,2, RecyclerView.VERTICAL, false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            betterServiceAdapter.bindToRecyclerView(recyclerView);

            // The lambda captures this bind's bean and grid adapter, so a tap always reads the
            // lists grouped above.
            tabServiceAdapter.setOnMenuClickListener(position -> {
                showCategoryAds(bean,betterServiceAdapter,position);
            });

            // setupLinearLayout runs last, after the tab adapter already has its click listener.
            setupLinearLayout(tabRecycleview,tabServiceAdapter);
        }
    }

    /**
     * Swaps the grid to the tapped tab's ads. Only a null list leaves the previous tab's ads on
     * screen; an empty tab shows an empty grid.
     */
    private static void showCategoryAds(final NewHomeBean.APPA10095Bean bean, final HomeBetterServiceContentAdapter betterServiceAdapter,final int position) {
        List<NewHomeBean.APPA10095Bean.AdsBean> ads = bean.getCategorys().get(position).getAdss();
        if (ads != null) {
            betterServiceAdapter.setNewData(ads);
            betterServiceAdapter.notifyDataSetChanged();
        }
    }
}
