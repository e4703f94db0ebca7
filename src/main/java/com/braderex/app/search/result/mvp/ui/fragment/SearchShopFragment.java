/*
 * Shows shop search results as a paged list and lets the user narrow them with a two-level
 * category popup and a province/city region popup. Each popup stores its choice in fields
 * (secondSort, provinceName, cityName) and resets page to 1 before calling mPresenter.search. The
 * contract getters expose those fields, plus page, as query values. The presenter owns the
 * category, region and mall lists, and the adapters here index into them directly, so a position
 * in the UI is a position in those lists. The selection indices sortIndex, provinceIndex and
 * cityIndex outlive each popup, so reopening a popup restores the previous highlight.
 */
package com.braderex.app.search.result.mvp.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.search.bean.SearchCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchShopCategoryBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.search.R;
import com.braderex.app.search.result.di.component.DaggerSearchShopComponent;
import com.braderex.app.search.result.di.module.SearchShopModule;
import com.braderex.app.search.result.mvp.contract.SearchShopContract;
import com.braderex.app.search.result.mvp.presenter.SearchShopPresenter;
import com.braderex.app.search.result.mvp.ui.adapter.SearchAllMallRvAdapter;
import com.braderex.app.search.views.SupportPopupWindow;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchShopFragment extends BaseSearchFragment<SearchShopPresenter> implements View.OnClickListener, SearchShopContract.View {

    /**
     * Keyword from the launching activity's intent, passed unchanged to every search call.
     */
    private String searchContent;
    private String secondSortName;
    /**
     * Category code returned as the category id. Empty means no category filter, and picking the
     * first top-level category sets it back to empty.
     */
    private String secondSort = "";
    /**
     * One-based page number. Refreshes and every filter change reset it to 1; load-more increments
     * it before searching.
     */
    private int page = 1;
    private SearchAllMallRvAdapter mallAdapter;

    public static SearchShopFragment newInstance () {
        return new SearchShopFragment();
    }

    @Override
    public void setupFragmentComponent ( @NonNull AppComponent appComponent ) {
        DaggerSearchShopComponent
                .builder()
                .appComponent(appComponent)
                .searchShopModule(new SearchShopModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onBindViewBefore ( View view ) {
        // Reads the intent before the views are bound, so initWidget can already show
        // secondSortName on the sort label. getStringExtra returns null for a missing key, which
        // replaces the empty default of secondSort.
        searchContent = getActivity().getIntent().getStringExtra("search_content");
        secondSortName = getActivity().getIntent().getStringExtra("secondSortName");
        secondSort = getActivity().getIntent().getStringExtra("secondSort");
    }

    @Override
    public void initWidget ( View rootView ) {
        super.initWidget(rootView);
        // Shop results hide the rank and price controls that come from the base search layout,
        // leaving only sort and screen.
        tvRank.setVisibility(View.GONE);
        llPrice.setVisibility(View.GONE);

        // A category preset by the intent is shown in the highlight colour, as if it had been
        // picked from the sort popup.
        if (!EmptyUtils.isEmpty(secondSortName)) {
            tvSort.setText(secondSortName);
            tvSort.setTextColor(getResources().getColor(R.color.orange_default));
        }
    }

    @Override
    public void initData ( @Nullable Bundle savedInstanceState ) {
        refreshLayout.beginRefreshing();
        // Categories must be loaded before the sort popup can open, because onViewClicked skips
        // the popup while the list is empty.
        mPresenter.loadCategories();
    }

    @Override
    protected void initRecyclerView () {
        super.initRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(AppContext.getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void loadMoreData () {
        // Increments before searching so the request asks for the next page; for example, after
        // pages 1 and 2 have loaded, page becomes 3.
        page++;
        mPresenter.search(searchContent);
    }

    @Override
    protected void refreshData () {
        page = 1;
        mPresenter.search(searchContent);
    }

    @Override
    protected BaseQuickAdapter createAdapter () {
        // The adapter wraps the presenter's mall list, so the clicked position indexes that same
        // list to find the mall id.
        mallAdapter = new SearchAllMallRvAdapter(mPresenter.getMalls());
        mallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick ( BaseQuickAdapter adapter , View view , int position ) {
                MallModuleManager.openMall(getActivity(), mPresenter.getMalls().get(position).getMallId());
            }
        });
        return mallAdapter;
    }

    /**
     * Only the sort and screen controls are handled here, because rank and price are hidden for
     * shops.
     */
    @OnClick({R.id.tv_search_good_sort, R.id.ll_search_good_screen})
    public void onViewClicked ( View view ) {
        switch (view.getId()) {

            case R.id.tv_search_good_sort:
                // Without loaded categories the sort popup would have no first-level rows, so the
                // tap is ignored.
                if (!EmptyUtils.isEmpty(mPresenter.getCategories())) {
                    showSortPopup();
                }
                break;
            case R.id.ll_search_good_screen:
                showScreenPopup();
                break;
        }
    }

    /**
     * 筛选弹窗
     */
    private SupportPopupWindow screenPopup;
    /**
     * Row container of the current screen popup. The province and city rows are added to it, and
     * it is replaced each time the popup is rebuilt.
     */
    private LinearLayout screenItemContainer;
    private ShopScreenProvinceTabAdapter provinceAdapter;

    /**
     * Builds a fresh full-screen popup on every open. It always holds a province row, plus a city
     * row when a province other than the first is remembered.
     */
    private void showScreenPopup () {

        View popupWindow = LayoutInflater.from(getActivity()).inflate(R.layout.search_srceen_popupwindow, null);
        screenPopup = new SupportPopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        screenPopup.setContentView(popupWindow);
        // A non-null background is what lets the outside-touch setting take effect, so taps
        // outside the content dismiss the popup.
        screenPopup.setBackgroundDrawable(new BitmapDrawable());
        screenPopup.setOutsideTouchable(true);
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss () {
                // However the popup is dismissed, the screen button returns to its unhighlighted
                // look.
                updateScreenTab(false);
            }
        });
        View mask = popupWindow.findViewById(R.id.view_dismiss);
        RelativeLayout rl_item = (RelativeLayout) popupWindow.findViewById(R.id.rl_search_screen);
        screenItemContainer = (LinearLayout) popupWindow.findViewById(R.id.ll_item);
        // The generic screen block is hidden; this popup shows only the region rows added below.
        rl_item.setVisibility(View.GONE);

        Button resetBtn = (Button) popupWindow.findViewById(R.id.bt_search_screen_reset);
        Button confirBtn = (Button) popupWindow.findViewById(R.id.bt_search_screen_confirm);

        // The mask and both buttons go to this fragment's onClick, which switches on their ids.
        mask.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        confirBtn.setOnClickListener(this);
        //加载省tab

         View provinceView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_screen_item, null);
        TextView pv = (TextView) provinceView.findViewById(R.id.tv_screen);
        TagFlowLayout pt = (TagFlowLayout) provinceView.findViewById(R.id.tfl_screen);
        pv.setText(mPresenter.getProvince().getTitle());
        final List<SearchShopCategoryBean.ProvinceBean.ProvinceListBean> provinces = mPresenter.getProvince().getList();
        provinceAdapter = new ShopScreenProvinceTabAdapter(provinces);
        // Restores the province chosen last time. provinceIndex starts at 0, which is the first
        // entry.
        provinceAdapter.setSelectedList(new int[]{provinceIndex});
        // Allows only one province to be selected at a time.
        pt.setMaxSelectCount(1);
        pt.setAdapter(provinceAdapter);
        pt.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick ( View view , int position , FlowLayout parent ) {
                if (provinceIndex == position) {
                    provinceAdapter.setSelectedList(new int[]{provinceIndex});
                }
                // Changing province clears the city choice: cityIndex goes back to the synthetic
                // first city tab and cityName to empty.
                provinceIndex = position;
                cityIndex = 0;
                loadCityTabs(String.valueOf(provinces.get(position).getId()));
                // The entry named 全国 maps to an empty provinceName, which means no province
                // filter.
                provinceName = "全国".equals(provinces.get(position).getName()) ? "" : provinces.get(position).getName();
                cityName = "";
                return true;
            }
        });
        screenItemContainer.addView(provinceView);
        //加载市区域
        if (provinceIndex != 0) {
            // Example: reopening with provinceIndex 3 selects tag 3 and loads the cities of
            // provinces.get(3). With index 0, no city row is shown.
            loadCityTabs(String.valueOf(provinces.get(provinceIndex).getId()));
        }
        screenPopup.showAsDropDown(tvSort, 0, 0);
    }

    /**
     * Indices into the province and city tag lists, kept across popup openings. cityView is the
     * city row last added to a container, if any.
     */
    private int provinceIndex;
    private int cityIndex;
    private View cityView;
    /**
     * Removes any earlier city row first, so the container holds at most one city row.
     */
    private void loadCityTabs ( String provinceId ) {

        if (cityView != null) {
            screenItemContainer.removeView(cityView);
        }
        cityView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_screen_item, null);
        TextView cv = (TextView) cityView.findViewById(R.id.tv_screen);
        TagFlowLayout ct = (TagFlowLayout) cityView.findViewById(R.id.tfl_screen);
        cv.setText(mPresenter.getCity().getTitle());
        final List<SearchShopCategoryBean.CityBean.CityData> cities = new ArrayList<>();

        // City data is looked up by the province id as a string. A province with no entry gets
        // only the synthetic tab.
        if (mPresenter.getCity().getList().get(provinceId) != null) {
            cities.addAll(mPresenter.getCity().getList().get(provinceId));
        }
        SearchShopCategoryBean.CityBean.CityData city = new SearchShopCategoryBean.CityBean.CityData();
        city.setId(0);
        city.setName("全部");
        // Prepends a synthetic tab, id 0 and named 全部, at index 0, so cityIndex 0 always means
        // every city of the province. For example, a province with 5 cities shows 6 tabs, and tag
        // 2 is the second real city.
        cities.add(0, city);
        ct.setMaxSelectCount(1);
        ShopScreenCityTabAdapter cityAdapter = new ShopScreenCityTabAdapter(cities);
        cityAdapter.setSelectedList(new int[]{cityIndex});
        ct.setAdapter(cityAdapter);
        ct.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick ( View view , int position , FlowLayout parent ) {
                cityIndex = position;
                // The synthetic 全部 tab yields an empty cityName, which means no city filter.
                cityName = "全部".equals(cities.get(position).getName()) ? "" : cities.get(position).getName();
                return true;
            }
        });
        screenItemContainer.addView(cityView);
    }

    /**
     * Region filters returned by getProvince and getCity; empty strings mean no filter.
     */
    private String provinceName = "",cityName = "";
    /**
     * 更新筛选按钮颜色和图标
     *
     * @param light 是否变亮
     */
    public void updateScreenTab ( boolean light ) {
        // Does nothing until both views exist. Within this class it is called only with false,
        // when the screen popup is dismissed.
        if (tvScreen != null && ivScreen != null) {
            if (light) {
                tvScreen.setTextColor(getResources().getColor(R.color.orange_default));
                ivScreen.setImageResource(R.mipmap.search_sort_screen_icon_orange);
            } else {
                tvScreen.setTextColor(getResources().getColor(R.color.gray_66));
                ivScreen.setImageResource(R.mipmap.search_sort_screen_icon);
            }
        }else {
            return;
        }
    }

    /**
     * 排序的二次弹窗
     */
    private SupportPopupWindow sortPopup;
    /**
     * Position of the highlighted first-level category; it survives between openings of the sort
     * popup.
     */
    private int sortIndex = 0;
    private SearchShopSortSecondAdapter secondSortAdapter;

    /**
     * Builds a fresh two-pane popup. The left list holds the presenter's top-level categories; the
     * right expandable list shows the categories field, which loadSecondSort fills from the chosen
     * category.
     */
    private void showSortPopup () {

        View popupWindow = LayoutInflater.from(getActivity()).inflate(R.layout.search_sort_popupwindow, null);
        sortPopup = new SupportPopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sortPopup.setContentView(popupWindow);
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        sortPopup.setOutsideTouchable(true);
        ListView firstListView = (ListView) popupWindow.findViewById(R.id.lv_search_sort);
        ExpandableListView secondListView = (ExpandableListView) popupWindow.findViewById(R.id.lv_search_second_sort);

        SearchShopSortAdapter firstAdapter = new SearchShopSortAdapter();
        secondSortAdapter = new SearchShopSortSecondAdapter();

        firstListView.setAdapter(firstAdapter);
        firstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick ( AdapterView<?> adapterView , View view , int position , long id ) {
                // Set before notifyDataSetChanged so getView moves the white highlight to this
                // row. It is also set before loadSecondSort, which reads it.
                sortIndex = position;
                secondSortExpanded = false;
                // The first top-level row clears the category filter and searches at once, without
                // opening a second level.
                if (position == 0) {
                    secondSort = "";
                    page = 1;
                    mPresenter.search(searchContent);
                    tvSort.setText("分类");
                    sortPopup.dismiss();
                }
                firstAdapter.notifyDataSetChanged();

                // Also runs for position 0, where it only empties the second pane.
                loadSecondSort(firstAdapter.getCategory(position).getName(), position);

            }
        });

        secondListView.setAdapter(secondSortAdapter);
        secondListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick ( ExpandableListView expandableListView , View view , int position , long l ) {

                // Group 0 is the synthetic 全部 entry, so instead of that fixed name the label shows
                // the parent's name kept in categoryNameTemp.
                if (position == 0) {
                    tvSort.setText(secondSortAdapter.getCategory(position).getCategoryNameTemp());
                    tvSort.setTextColor(getResources().getColor(R.color.orange_default));
                } else {
                    tvSort.setText(secondSortAdapter.getCategory(position).getName());
                    tvSort.setTextColor(getResources().getColor(R.color.orange_default));
                }

                // Group 0 carries the parent's own code, so choosing it filters by the whole
                // parent category.
                secondSort = secondSortAdapter.getCategory(position).getCode();
                page = 1;
                mPresenter.search(searchContent);
                sortPopup.dismiss();
                // Returning true consumes the group click, so the group does not toggle its
                // expansion here.
                return true;
            }
        });
        secondListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick ( ExpandableListView expandableListView , View view , int category , int position , long l ) {

                // A child tap filters by that subcategory's code and shows the subcategory's name
                // on the sort label.
                secondSort = secondSortAdapter.getSubCategory(category, position).getCode();
                page = 1;
                mPresenter.search(searchContent);
                tvSort.setText(secondSortAdapter.getSubCategory(category, position).getName());
                tvSort.setTextColor(getResources().getColor(R.color.orange_default));
                sortPopup.dismiss();
                return true;
            }
        });

        sortPopup.showAsDropDown(tvSort, 0, 0);
    }

    /**
     * Rebuilds the second pane's data in place, because SearchShopSortSecondAdapter reads the
     * categories field directly. For example, a top-level row with 4 subcategories gives 5 groups:
     * the synthetic 全部 entry followed by the 4 subcategories.
     */
    private void loadSecondSort ( String categoryName, int position ) {
        categories.clear();
        if (position != 0) {
            SearchCategoryBean data = new SearchCategoryBean();
            data.setName("全部");
            data.setCategoryNameTemp(categoryName);
            // Here sortIndex equals position, because the first-level click set it just before
            // calling this method.
            data.setCode(mPresenter.getCategories().get(sortIndex).getCode());
            categories.add(data);

            // The subcategories become groups beside the synthetic entry, not children of it.
            categories.addAll(mPresenter.getCategories().get(sortIndex).getSubFrontCategorys());
        }
        secondSortAdapter.notifyDataSetChanged();
    }

    /**
     * Current page for the search request, following the rules on page.
     */
    @Override
    public int getPageNo () {
        return page;
    }

    /**
     * Returns the selected category code held in secondSort.
     */
    @Override
    public String getCategoryId () {
        return secondSort;
    }

    @Override
    public String getCity () {
        return cityName;
    }

    @Override
    public String getProvince () {
        return provinceName;
    }

    /**
     * The adapter wraps mPresenter.getMalls(), so notifying redraws whatever that list holds once
     * the search completes.
     */
    @Override
    public void onRefreshComplete () {
        refreshLayout.endRefreshing();
        mallAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete () {
        refreshLayout.endLoadingMore();
        mallAdapter.notifyDataSetChanged();
    }

    /**
     * The region filter button stays as laid out until this callback makes it visible.
     */
    @Override
    public void showRegionFilter () {
        llScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Read only by SearchShopSortSecondAdapter.getGroupView to pick the arrow image. Each
     * first-level click sets it back to false.
     */
    private boolean secondSortExpanded = false;
    /**
     * Second-level data shared between loadSecondSort, which fills it, and
     * SearchShopSortSecondAdapter, which renders it.
     */
    private List<SearchCategoryBean> categories = new ArrayList<>();

    /**
     * Adapter over the categories field: each entry is a group, and that entry's
     * getSubFrontCategorys are its children.
     */
    private class SearchShopSortSecondAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount () {
            return categories.size();
        }

        @Override
        public int getChildrenCount ( int i ) {
            return categories.get(i).getSubFrontCategorys().size();
        }

        @Override
        public Object getGroup ( int i ) {
            return getCategory(i);
        }

        public SearchCategoryBean getCategory ( int i ) {
            return categories.get(i);
        }

        @Override
        public Object getChild ( int category , int position ) {
            return getSubCategory(category, position);
        }

        public SearchCategoryBean getSubCategory ( int category , int position ) {
            return categories.get(category).getSubFrontCategorys().get(position);
        }

        @Override
        public long getGroupId ( int i ) {
            // Ids are constant and hasStableIds returns false, so the list cannot use ids to track
            // rows across changes.
            return 0;
        }

        @Override
        public long getChildId ( int category , int position ) {
            return 0;
        }

        @Override
        public boolean hasStableIds () {
            return false;
        }

        /**
         * Reuses a recycled row when one is passed in. The tag icon is always hidden, and the
         * arrow image follows secondSortExpanded.
         */
        @Override
        public View getGroupView ( int position , boolean b , View view , ViewGroup viewGroup ) {
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView tvName = (TextView) view.findViewById(R.id.tv_category_name);
            ImageView ivTag = (ImageView) view.findViewById(R.id.iv_tag);
            ImageView ivToggle = (ImageView) view.findViewById(R.id.iv_toggle);

            tvName.setText(getCategory(position).getName());

            if (EmptyUtils.isEmpty(getCategory(position).getSubFrontCategorys())) {
                ivToggle.setVisibility(View.GONE);
            } else {
                ivToggle.setVisibility(View.GONE);
                if (secondSortExpanded) {
                    ivToggle.setImageResource(R.mipmap.arrow_top);
                } else {
                    ivToggle.setImageResource(R.mipmap.arrow_down);
                }
            }

            ivTag.setVisibility(View.GONE);
            return view;
        }

        /**
         * Children reuse the first-level row layout, but with grey background and grey text to set
         * them apart from groups.
         */
        @Override
        public View getChildView ( int category , int position , boolean b , View view , ViewGroup viewGroup ) {
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView tvName = (TextView) view.findViewById(R.id.tv_category_name);
            ImageView ivTag = (ImageView) view.findViewById(R.id.iv_tag);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_search_sort_item);
            layout.setBackgroundColor(getResources().getColor(R.color.gray_f6));
            tvName.setTextColor(getResources().getColor(R.color.gray_66));
            tvName.setText(getSubCategory(category, position).getName());
            ivTag.setVisibility(View.GONE);
            return view;
        }

        @Override
        public boolean isChildSelectable ( int i , int i1 ) {
            return true;
        }
    }

    /**
     * First-level adapter that reads mPresenter.getCategories() directly. The row at sortIndex
     * gets a white background and all other rows grey.
     */
    private class SearchShopSortAdapter extends BaseAdapter {

        @Override
        public Object getItem ( int i ) {
            return getCategory(i);
        }

        @Override
        public long getItemId ( int i ) {
            return 0;
        }

        @Override
        public int getCount () {
            return mPresenter.getCategories().size();
        }

        public SearchCategoryBean getCategory ( int i ) {
            return mPresenter.getCategories().get(i);
        }

        @Override
        public View getView ( int position , View view , ViewGroup viewGroup ) {

            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView tvName = (TextView) view.findViewById(R.id.tv_category_name);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_search_sort_item);

            if (sortIndex == position) {
                layout.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                layout.setBackgroundColor(getResources().getColor(R.color.gray_f6));
            }
            tvName.setText(getCategory(position).getName());
            return view;
        }
    }

    /**
     * Handles the screen popup's mask and buttons. Reset only clears the choices; nothing is
     * searched until confirm.
     */
    @Override
    public void onClick ( View view ) {

        switch (view.getId()) {
            case R.id.view_dismiss:
                screenPopup.dismiss();
                break;
            case R.id.bt_search_screen_reset:
                // Reset returns both indices to 0, reselects the first province tag and drops the
                // city row, without closing the popup.
                provinceIndex = 0;
                cityIndex = 0;
                provinceAdapter.setSelectedList(new int[]{provinceIndex});

                if (cityView != null) {
                    screenItemContainer.removeView(cityView);
                }
                cityName = "";
                provinceName = "";
                break;
            case R.id.bt_search_screen_confirm:
                // Confirm restarts from page 1 and searches. Dismissing the popup then
                // unhighlights the screen button through the dismiss listener.
                page = 1;
                mPresenter.search(searchContent);
                screenPopup.dismiss();
                break;
        }
    }

    /**
     * Province tags: each position inflates a new TextView that shows the province name.
     */
    public class ShopScreenProvinceTabAdapter extends TagAdapter<SearchShopCategoryBean.ProvinceBean.ProvinceListBean> {
        ShopScreenProvinceTabAdapter ( List<SearchShopCategoryBean.ProvinceBean.ProvinceListBean> datas ) {
            super(datas);
        }

        @Override
        public View getView ( FlowLayout parent , int position , SearchShopCategoryBean.ProvinceBean.ProvinceListBean childBean ) {
            TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.search_screen_item, null);
            tv.setText(childBean.getName());
            return tv;
        }
    }

    /**
     * City tags, including the synthetic first entry that loadCityTabs adds.
     */
    public class ShopScreenCityTabAdapter extends TagAdapter<SearchShopCategoryBean.CityBean.CityData> {
        public ShopScreenCityTabAdapter ( List<SearchShopCategoryBean.CityBean.CityData> datas ) {
            super(datas);
        }

        @Override
        public View getView ( FlowLayout parent , int position , SearchShopCategoryBean.CityBean.CityData data ) {
            TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.search_screen_item, null);
            tv.setText(data.getName());
            return tv;
        }
    }
}
