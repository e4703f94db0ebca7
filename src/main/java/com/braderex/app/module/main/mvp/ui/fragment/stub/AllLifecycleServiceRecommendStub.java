/*
 * Builds a recommendation section with category tabs above an ad grid. Ads are first grouped under
 * each category by matching categoryId. A horizontal tab list shows the categories, and a
 * two-column grid that does not scroll shows the ads of the selected tab. Tapping a tab swaps the
 * grid's data through bindCategoryAds. An optional "more" link is taken from the remark.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.AllLifecycleRecommendContentAdapter;
import com.braderex.app.module.main.mvp.ui.adapter.AllLifecycleRecommendTabAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全生命周期服务推荐
 */
public class AllLifecycleServiceRecommendStub extends BaseHomeStub<NewHomeBean.APPA10090Bean> {
    public AllLifecycleServiceRecommendStub(Context context) {
        super(context);
    }

    /**
     * If data is null, the method returns early and the inflated view keeps whatever an earlier
     * bind put in it.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void bindData(NewHomeBean.APPA10090Bean data) {

        if (null == data) {
            return;
        }
        TextView textHomeBetterTitle = (TextView) view.findViewById(R.id.text_home_better_title);
        // A null name is shown as empty text.
        textHomeBetterTitle.setText(data.getName() == null ? "" : data.getName());

        List<NewHomeBean.APPA10090Bean.CategorysBean> categoryList = data.getCategorys();
        List<NewHomeBean.APPA10090Bean.AdsBean> adList = data.getAds();
        List<NewHomeBean.APPA10090Bean.AdsBean> tempList;
        // Grouping requires non-null category and ad lists and a non-null id on each category. For
        // example, categories A and B with ads (A,x), (B,y), (A,z) give A the ads [x, z] and B the
        // ads [y]. An ad whose id matches no category appears under no tab.
        for (NewHomeBean.APPA10090Bean.CategorysBean categoryBean : categoryList) {
            // Each category gets a new list, so a rebind replaces its earlier grouping instead of
            // adding to it.
            tempList = new ArrayList<>();
            for (NewHomeBean.APPA10090Bean.AdsBean bean : adList) {
                if (categoryBean.getCategoryId().equals(bean.getCategoryId())) {
                    tempList.add(bean);
                }
            }
            categoryBean.setAdss(tempList);
        }

        // Writes the bound data, and an empty category bean, as JSON to the logger at error level
        // on every bind.
        AppContext.logger().e("llll",new Gson().toJson(data) +"\r\n"+ new Gson().toJson(new NewHomeBean.APPA10084Bean.CategorysBean()));

        RecyclerView rvHomeBetterTab = (RecyclerView) view.findViewById(R.id.rv_home_better_tab);
        // The tab adapter gets the same category list, so tab positions match the indexes that
        // bindCategoryAds reads.
        AllLifecycleRecommendTabAdapter mainTabAdapter = new AllLifecycleRecommendTabAdapter(context, data.getCategorys());
        setupLinearLayout(rvHomeBetterTab, mainTabAdapter);

        RecyclerView rvHomeBetterContent = (RecyclerView) view.findViewById(R.id.rv_home_better_content);
        rvHomeBetterContent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The grid starts on the tab adapter's selected position; with no categories it is empty.
        AllLifecycleRecommendContentAdapter contentAdapter = new AllLifecycleRecommendContentAdapter(context, EmptyUtils.isEmpty(categoryList) ? new ArrayList<NewHomeBean.APPA10090Bean.AdsBean>() : data.getCategorys().get(mainTabAdapter.getSelectedPosition()).getAdss());
        contentAdapter.openLoadAnimation(1);
        // The grid has two columns and never scrolls on its own, so all of its rows are laid out.
        rvHomeBetterContent.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        contentAdapter.bindToRecyclerView(rvHomeBetterContent);

        // The lambda captures this bind's `data`, so tab taps read the categories as grouped
        // above.
        mainTabAdapter.setOnMenuClickListener(position -> bindCategoryAds(data, contentAdapter, position));

        TextView textHomeCommonMore = (TextView) view.findViewById(R.id.text_home_common_more);
        //解析htmlUrl
        if (!EmptyUtils.isEmpty(data.getRemark())) {
            String morePostion = data.getRemark();
            textHomeCommonMore.setVisibility(View.VISIBLE);
            // The remark uses the form "label|target". The label becomes the text and a click
            // opens items[1] in a web view. Without "|", the whole remark is shown and an earlier
            // click listener is removed.
            if (morePostion.contains("|")) {
                // The -1 limit keeps trailing empty parts. "More|" splits to ["More", ""], so
                // items[1] exists but is empty and a tap does nothing. With "a|b|c", items[1] is
                // "b" and "c" is ignored.
                String[] items = morePostion.split("\\|", -1);
                textHomeCommonMore.setText("" + items[0]);
                textHomeCommonMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!EmptyUtils.isEmpty(items[1])) {
                            ContentModuleManager.openWebViewByUrl(items[1]);
                        }
                    }
                });
            } else {
                textHomeCommonMore.setText(morePostion);
                // Clears any listener left over from an earlier bind that had a target.
                textHomeCommonMore.setOnClickListener(null);
            }
        } else {
            // Hides the link when the remark is null or empty.
            textHomeCommonMore.setVisibility(View.GONE);
        }
    }


    /**
     * If the chosen category has a null ad list, the grid keeps the ads it is already
     * showing.
     */
    private static void bindCategoryAds(NewHomeBean.APPA10090Bean data, AllLifecycleRecommendContentAdapter contentAdapter, int position) {
        // `position` must be a valid index into the categories, or get throws.
        List<NewHomeBean.APPA10090Bean.AdsBean> adapterDataList = data.getCategorys().get(position).getAdss();
        if (adapterDataList != null) {
            contentAdapter.setNewData(adapterDataList);
            contentAdapter.notifyDataSetChanged();
        }
    }

}
