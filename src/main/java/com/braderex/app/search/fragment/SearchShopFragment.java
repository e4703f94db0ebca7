/*
 * Shows a paged list of mall search results, with a category picker popup and a province/city
 * filter popup. initView reads the keyword, category label and category code from the activity's
 * intent. lazyLoad starts a pull-to-refresh, which loads page 1 through requestMalls, and in
 * parallel calls loadCategories to fetch the category tree and the province/city lists. Both
 * popups write the shared fields categoryId, provinceName, cityName and pageNo, then call
 * requestMalls, which reads them all. The sort popup opens only after loadCategories has filled
 * sortCategories, and the filter button is made visible only once the province and city data have
 * arrived.
 */
package com.braderex.app.search.fragment;

import android.os.Bundle;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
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

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.search.bean.SearchCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.common.module.search.bean.SearchShopCategoryBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.lib.pub.widget.TipsViewFactory;
import com.braderex.app.search.R;
import com.braderex.app.search.adapter.SearchAllMallRvAdapter;
import com.braderex.app.search.views.SupportPopupWindow;
import com.braderex.common.basic.util.EmptyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class SearchShopFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read by loadIfVisible, so initRecyclerView needs it to be set before it asks for the empty
     * view.
     */
    private TipsViewFactory tipsViewFactory;
    private String searchContent;
    /**
     * 1-based page sent with each request. refresh sets it to 1 and loadMore adds one. A failed
     * load-more subtracts one again. requestMalls uses pageNo == 1 to choose between replacing and
     * appending results.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Sent as "cid". initView overwrites this default with the "secondSort" intent extra, which is
     * null when that extra is absent. Choosing the first sort entry sets it back to an empty
     * string.
     */
    private String categoryId = "";
    private TextView sortText;
    private TextView rankText;
    private LinearLayout priceLayout;
    private LinearLayout screenLayout;
    private BGARefreshLayout refreshLayout;
    private RecyclerViewEmptySupport recyclerView;
    private SearchAllMallRvAdapter mallAdapter;
    /**
     * Backing list for mallAdapter. requestMalls clears or extends it in place and then notifies
     * the adapter. The item click handler indexes into it by adapter position.
     */
    private List<SearchMallBean> malls = new ArrayList<>();
    private TextView screenText;
    private ImageView screenIcon;
    private SupportPopupWindow sortPopupWindow;
    private SupportPopupWindow screenPopupWindow;

    /**
     * Null until loadCategories succeeds. Entry 0 is a local "全部" entry with an empty subcategory
     * list, followed by the server's categories. onClick opens the sort popup only when EmptyUtils
     * reports this list as non-empty.
     */
    private ArrayList<SearchCategoryBean> sortCategories;
    private LinearLayout screenItemContainer;
    private ShopScreenProvinceTabAdapter provinceAdapter;
    private ShopScreenCityTabAdapter cityAdapter;
    /**
     * Filter names sent with every request. Both are empty after a reset, when the "全國"/"全部"
     * choices are picked, or when a new province clears the city.
     */
    private String cityName = "";
    private String provinceName = "";
    /**
     * Reset to false on every first-level pick. It is read only by getGroupView to choose the
     * arrow image.
     */
    private boolean subCategoriesExpanded = false;
    private ExpandableListView secondSortList;
    /**
     * Highlighted row of the first-level list. updateSecondSort also uses it to choose whose
     * subcategories fill the second list.
     */
    private int selectedSortIndex = 0;
    private SearchShopSortSecondAdapter secondSortAdapter;
    private String secondSortName;
    /**
     * Groups shown by secondSortAdapter. They are rebuilt wholesale by updateSecondSort.
     */
    private List<SearchCategoryBean> secondSortItems = new ArrayList<>();
    /**
     * Both are assigned in loadCategories. The city lists are keyed by province id as a string,
     * and key "0" is mapped there to an empty list for the prepended nationwide entry.
     */
    private SearchShopCategoryBean.ProvinceBean provinceBean;
    private SearchShopCategoryBean.CityBean cityBean;
    /**
     * Both indices outlive each popup, so reopening the filter restores the previous choice. The
     * city index returns to 0 whenever a province is tapped.
     */
    private int selectedProvinceIndex;
    private int selectedCityIndex;
    /**
     * The city row currently in the filter popup. It is removed before a replacement is added, so
     * at most one city row is attached to screenItemContainer.
     */
    private View cityTabView;

    /**
     * The keyword is kept in the arguments under "search_content"; the search itself reads the
     * keyword from the activity's intent.
     */
    public static SearchShopFragment newInstance(String searchParam) {
        SearchShopFragment fragment = new SearchShopFragment();
        // The bundle is presized for its single entry.
        Bundle args = new Bundle(1);
        args.putString("search_content", searchParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Creating the factory here makes it available to loadIfVisible when initRecyclerView
        // runs.
        tipsViewFactory = new TipsViewFactory(activity);
        return R.layout.fragment_search_good;
    }

    @Override
    protected void initView(View rootView) {
        // These extras are read before bindViews, because bindViews uses secondSortName to preset
        // the sort label.
        searchContent = getActivity().getIntent().getStringExtra("search_content");
        secondSortName = getActivity().getIntent().getStringExtra("secondSortName");
        categoryId = getActivity().getIntent().getStringExtra("secondSort");
        bindViews(rootView);
        initRecyclerView();
        initRefresh();
        bindClickListeners();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The empty view is attached to the recycler's parent so it is part of the layout.
        // setEmptyView then lets the recycler switch between itself and this view.
        View emptyView = loadIfVisible();
        ((ViewGroup) recyclerView.getParent()).addView(emptyView);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mallAdapter = new SearchAllMallRvAdapter(getActivity(), malls);
        recyclerView.setAdapter(mallAdapter);
        mallAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the mall by adapter position in the same list the adapter displays.
                MallModuleManager.openMall((Context) getActivity(), malls.get(position).getMallId());
            }
        });
    }

    private void bindViews(View rootView) {
        sortText = (TextView) rootView.findViewById(R.id.tv_search_good_sort);
        rankText = (TextView) rootView.findViewById(R.id.tv_search_good_rank);
        priceLayout = (LinearLayout) rootView.findViewById(R.id.ll_search_good_price);
        screenLayout = (LinearLayout) rootView.findViewById(R.id.ll_search_good_screen);
        screenText = (TextView) rootView.findViewById(R.id.tv_search_good_screen);
        screenIcon = (ImageView) rootView.findViewById(R.id.iv_search_good_screen);
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerViewEmptySupport) rootView.findViewById(R.id.recycler_view);
        // Only the sort and filter controls stay visible; rank and price are hidden.
        rankText.setVisibility(View.GONE);
        priceLayout.setVisibility(View.GONE);
        // When the screen was opened with a category name, that name replaces the sort label and
        // is shown in the highlight colour.
        if (!EmptyUtils.isEmpty(secondSortName)) {
            sortText.setText(secondSortName);
            sortText.setTextColor(getResources().getColor(R.color.orange_default));
        }
    }

    private void bindClickListeners() {
        sortText.setOnClickListener(this);
        screenLayout.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        // beginRefreshing makes the layout call the delegate from initRefresh, which runs refresh
        // and so loads page 1. The category request runs alongside it.
        refreshLayout.beginRefreshing();
        loadCategories();
    }

    private void requestMalls() {
        // "type" is fixed at 2. Paging, category and location come from the fields, so every
        // caller sets those fields before calling.
        Map<String, Object> params = new ParamsBuilder()
                .add("keyword", searchContent)
                .add("type", 2)
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .add("cid", categoryId)
                .add("city", cityName)
                .add("province", provinceName)
                .toSignedMap();
        // bindToLifecycle ties the subscription to this fragment's lifecycle, and
        // ResultTransformer turns the response into the mall list.
        ServiceManager.getSearchModule().searchMalls(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<List<SearchMallBean>>unwrapResult())
                .subscribe(new CommonObserver<List<SearchMallBean>>() {
                    @Override
                    public void onSuccess(List<SearchMallBean> result) {
                        // Page 1 replaces the list and ends the pull-down spinner; later pages
                        // append and end the load-more footer. For example, a refresh yields 20
                        // malls, and a load-more with pageNo 2 adds the next 20 for 40 in total.
                        if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                            malls.clear();
                            malls.addAll(result);
                            mallAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.endLoadingMore();
                            malls.addAll(result);
                            mallAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // On failure, page 1 only stops the spinner and keeps the old rows. A
                        // later page is rolled back, for example from 3 to 2, so the next
                        // load-more asks for page 3 again.
                        if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                        } else {
                            refreshLayout.endLoadingMore();
                            pageNo--;
                        }
                    }
                });
    }

    private void loadCategories() {
        // Fetches the category tree together with the province and city lists used by the filter.
        Map<String, Object> params = new ParamsBuilder()
                .add("type","0004")
                .toSignedMap();
        ServiceManager.getSearchModule().searchShopCategory(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<SearchShopCategoryBean>unwrapResult())
                .subscribe(new CommonObserver<SearchShopCategoryBean>() {
                    @Override
                    public void onSuccess(SearchShopCategoryBean result) {
                        // A fresh list is built on each success, with the local "全部" entry placed
                        // before the server categories.
                        sortCategories = new ArrayList<>();
                        ArrayList<SearchCategoryBean> categories = result.getHangye();
                        SearchCategoryBean li = new SearchCategoryBean();
                        ArrayList<SearchCategoryBean> subFrontCategorys = new ArrayList<>();
                        li.setName("全部");
                        li.setSubFrontCategorys(subFrontCategorys);
                        sortCategories.add(li);
                        sortCategories.addAll(categories);

                        // Province and city data are both required for the filter. If either is
                        // missing, the method stops here; sortCategories is still set, but the
                        // filter button is not made visible.
                        provinceBean = result.getProvince();
                        cityBean = result.getCity();

                        if (provinceBean ==null || cityBean==null ) {
                            return;
                        }
                        // A nationwide entry with id 0 is prepended, so tapping it looks up the
                        // city key "0".
                        SearchShopCategoryBean.ProvinceBean.ProvinceListBean p = new SearchShopCategoryBean.ProvinceBean.ProvinceListBean();
                        p.setId(0);
                        p.setName("全国");
                        provinceBean.getList().add(0,p);

                        // Key "0" gets an empty city list, so the nationwide province shows only
                        // the "全部" city tag that showCityTabs prepends.
                        List<SearchShopCategoryBean.CityBean.CityData> cityData = new ArrayList<SearchShopCategoryBean.CityBean.CityData>();
                        cityBean.getList().put("0", (ArrayList<SearchShopCategoryBean.CityBean.CityData>) cityData);
                        // The filter button is shown only after both filter data sets are ready.
                        screenLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRefresh() {
        // A pull-down runs refresh and a pull-up runs loadMore. Returning true puts the layout
        // into its loading-more state, which requestMalls ends with endLoadingMore.
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                refresh();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
                loadMore();
                return true;
            }
        });
        // The second argument enables the load-more footer.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(activity, true);
        refreshLayout.setRefreshViewHolder(holder);
    }

    private void loadMore() {
        // The page is advanced before the request; requestMalls undoes this if the request fails.
        pageNo++;
        requestMalls();
    }

    private void refresh() {
        pageNo = 1;
        requestMalls();
    }

    /**
     * Supplies the view that the recycler shows when it has no items.
     */
    protected View loadIfVisible() {
        return tipsViewFactory.getEmptyView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search_good_sort) {
            // A tap on the sort label does nothing until the categories have loaded.
            if (!EmptyUtils.isEmpty(sortCategories)) {
                showSortPopup();
            }

        } else if (id == R.id.ll_search_good_screen) {
            //头部筛选
            showScreenPopup();

        } else if (id == R.id.view_dismiss) {
            //筛选pop消失
            screenPopupWindow.dismiss();

        } else if (id == R.id.bt_search_screen_reset) {
            //筛选-重置
            selectedProvinceIndex = 0;
            selectedCityIndex = 0;
            provinceAdapter.setSelectedList(selectedProvinceIndex);
            if (cityTabView != null) {
                screenItemContainer.removeView(cityTabView);
            }
            cityName = "";
            provinceName = "";

        } else if (id == R.id.bt_search_screen_confirm) {
            //筛选-确定
            pageNo = 1;
            requestMalls();
            screenPopupWindow.dismiss();

        }
    }

    private void showScreenPopup() {
        final List<SearchShopCategoryBean.ProvinceBean.ProvinceListBean> provinceList;
        // A new popup and container are built on each open. screenItemContainer now points into
        // this popup, so later calls to showCityTabs add their rows here.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.search_srceen_popupwindow, null);
        screenPopupWindow = new SupportPopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        screenPopupWindow.setContentView(layout);
        // A background drawable is set so that setOutsideTouchable can dismiss the popup on
        // touches outside it.
        screenPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        screenPopupWindow.setOutsideTouchable(true);
        screenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setScreenHighlighted(false);
            }
        });

        View dismisView = layout.findViewById(R.id.view_dismiss);
        // This local variable shadows the field of the same name; the view it hides belongs to the
        // popup layout.
        RelativeLayout screenLayout = (RelativeLayout) layout.findViewById(R.id.rl_search_screen);
        screenItemContainer = (LinearLayout) layout.findViewById(R.id.ll_item);
        screenLayout.setVisibility(View.GONE);
        Button reset = (Button) layout.findViewById(R.id.bt_search_screen_reset);
        Button confirm = (Button) layout.findViewById(R.id.bt_search_screen_confirm);
        dismisView.setOnClickListener(this);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);

        final View provinceTabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_screen_item, null);
        TextView provinceTitle = (TextView) provinceTabView.findViewById(R.id.tv_screen);
        TagFlowLayout provinceFlowLayout = (TagFlowLayout) provinceTabView.findViewById(R.id.tfl_screen);
        provinceTitle.setText(provinceBean.getTitle());
        provinceList = provinceBean.getList();
        provinceAdapter = new ShopScreenProvinceTabAdapter(provinceList);
        // Restores the last province choice. Max select count 1 turns the tags into a single
        // choice.
        provinceAdapter.setSelectedList(selectedProvinceIndex);
        provinceFlowLayout.setMaxSelectCount(1);
        provinceFlowLayout.setAdapter(provinceAdapter);

        provinceFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a province stores its index, resets the city index and rebuilds the city
                // row from the province id. For example, position 0 gives id 0 and key "0", which
                // produces a row containing only "全部". The nationwide label maps to an empty
                // provinceName, and cityName is cleared.
                selectedProvinceIndex = position;
                selectedCityIndex = 0;
                showCityTabs(String.valueOf(provinceList.get(position).getId()));
                provinceName = "全国".equals(provinceList.get(position).getName()) ? "" : provinceList.get(position).getName();
                cityName = "";
                return true;
            }
        });


        screenItemContainer.addView(provinceTabView);
        // A city row is rebuilt on reopen only for a non-nationwide province. With index 0, none
        // appears until a province is tapped.
        if(selectedProvinceIndex!=0){
            showCityTabs(String.valueOf(provinceList.get(selectedProvinceIndex).getId()));
        }
        // The popup is anchored under the sort label, not under the filter button.
        screenPopupWindow.showAsDropDown(sortText, 0, 0);
    }

    private void showCityTabs(String key) {
        // Removes the previous city row from the container before a new one is inflated.
        if (cityTabView != null) {
            screenItemContainer.removeView(cityTabView);
        }
        cityTabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_screen_item, null);
        TextView cityTitle = (TextView) cityTabView.findViewById(R.id.tv_screen);
        TagFlowLayout cityFlowLayout = (TagFlowLayout) cityTabView.findViewById(R.id.tfl_screen);
        cityTitle.setText(cityBean.getTitle());
        // The list is raw, so the click listener casts each element back to CityData. The server's
        // cities are copied into this new list, so prepending to it leaves cityBean's own list
        // unchanged.
        final List cityList = new ArrayList<SearchShopCategoryBean.CityBean.CityData>();
        if(cityBean.getList().get(key)!=null){
            cityList.addAll(cityBean.getList().get(key));
        }
        // A "全部" entry with id 0 is put first, which shifts the server cities by one position. For
        // example, server cities [A, B] become [全部, A, B], and tapping position 2 selects B.
        SearchShopCategoryBean.CityBean.CityData cityData = new SearchShopCategoryBean.CityBean.CityData();
        cityData.setId(0);
        cityData.setName("全部");
        cityList.add(0,cityData);
        cityFlowLayout.setMaxSelectCount(1);
        cityAdapter = new ShopScreenCityTabAdapter(cityList);
        // Restores the stored city choice, which is 0 right after a province change.
        cityAdapter.setSelectedList(selectedCityIndex);
        cityFlowLayout.setAdapter(cityAdapter);

        cityFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                selectedCityIndex = position;
                // "全部" maps to an empty cityName; any other tag sends its own name.
                cityName = "全部".equals(((SearchShopCategoryBean.CityBean.CityData)cityList.get(position)).getName()) ? "" : ((SearchShopCategoryBean.CityBean.CityData)cityList.get(position)).getName();
                return true;
            }
        });
        screenItemContainer.addView(cityTabView);
    }

    public void setScreenHighlighted(boolean highlight) {
        // This public method returns early while the filter views are not yet bound.
        if (screenText == null || screenIcon == null) {
            return;
        }

        if (highlight) {
            screenText.setTextColor(getResources().getColor(R.color.orange_default));
            screenIcon.setImageResource(R.mipmap.search_sort_screen_icon_orange);
        } else {
            screenText.setTextColor(getResources().getColor(R.color.gray_66));
            screenIcon.setImageResource(R.mipmap.search_sort_screen_icon);
        }
    }

    /**
     * Renders each city as a tag, inflating a new text view per item.
     */
    public class ShopScreenCityTabAdapter extends TagAdapter<SearchShopCategoryBean.CityBean.CityData> {

        public ShopScreenCityTabAdapter(List<SearchShopCategoryBean.CityBean.CityData> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SearchShopCategoryBean.CityBean.CityData cityData) {
            TextView tagTextView = (TextView) LayoutInflater.from(getActivity()).inflate(
                    R.layout.search_screen_item, null);
            tagTextView.setText(cityData.getName());
            return tagTextView;
        }
    }

    private void showSortPopup() {
        // The sort popup is rebuilt on each open. Its width wraps the two lists and its height
        // fills the screen.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.search_sort_popupwindow, null);
        sortPopupWindow = new SupportPopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        sortPopupWindow.setContentView(layout);
        sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        sortPopupWindow.setOutsideTouchable(true);
        ListView sortList = (ListView) layout.findViewById(R.id.lv_search_sort);
        secondSortList = (ExpandableListView) layout.findViewById(R.id.lv_search_second_sort);
        final SearchShopSortAdapter sortAdapter = new SearchShopSortAdapter();
        secondSortAdapter = new SearchShopSortSecondAdapter();
        sortList.setAdapter(sortAdapter);
        sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any first-level pick resets the arrow state. Position 0 is the local "全部" entry:
                // it clears the category, reloads page 1, resets the label and closes the popup.
                // Other positions only fill the second list. notifyDataSetChanged redraws the row
                // highlight.
                selectedSortIndex = position;
                subCategoriesExpanded = false;
                if (position == 0) {
                    categoryId = "";
                    pageNo = 1;
                    requestMalls();
                    sortText.setText("分类");
                    sortPopupWindow.dismiss();
                }
                sortAdapter.notifyDataSetChanged();
                updateSecondSort(sortAdapter.getCategory(position).getName(), position);
            }
        });

        secondSortList.setAdapter(secondSortAdapter);
        secondSortList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Group 0 is the local "全部" entry built by updateSecondSort. Its label shows the
                // parent category's name, and its code is the parent's code.
                if (groupPosition == 0) {
                    sortText.setText(secondSortAdapter.getGroupItem(groupPosition).getCategoryNameTemp());
                    sortText.setTextColor(getResources().getColor(R.color.orange_default));
                } else {
                    sortText.setText(secondSortAdapter.getGroupItem(groupPosition).getName());
                    sortText.setTextColor(getResources().getColor(R.color.orange_default));
                }
                // Selecting a group filters by its code and reloads from page 1. Returning true
                // consumes the click, so the list does not expand the group.
                categoryId = secondSortAdapter.getGroupItem(groupPosition).getCode();
                pageNo = 1;
                requestMalls();
                sortPopupWindow.dismiss();
                return true;
            }
        });

        secondSortList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View arg1, int groupPosition, int childPosition, long id) {
                // A child pick filters by the child's code, reloads from page 1 and shows the
                // child's name.
                categoryId = secondSortAdapter.getChildItem(groupPosition, childPosition).getCode();
                pageNo = 1;
                requestMalls();
                sortText.setText(secondSortAdapter.getChildItem(groupPosition, childPosition).getName());
                sortText.setTextColor(getResources().getColor(R.color.orange_default));
                sortPopupWindow.dismiss();
                return true;
            }
        });

        sortPopupWindow.showAsDropDown(sortText, 0, 0);
    }


    /**
     * Lists secondSortItems as groups, with each group's subcategories as its children. Every id
     * is 0, and ids are declared unstable.
     */
    private class SearchShopSortSecondAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return secondSortItems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The child count is the size of the group's subcategory list.
            return secondSortItems.get(groupPosition).getSubFrontCategorys().size();
        }

        public SearchCategoryBean getGroupItem(int groupPosition) {
            return secondSortItems.get(groupPosition);
        }

        public SearchCategoryBean getChildItem(int groupPosition, int childPosition) {
            return secondSortItems.get(groupPosition).getSubFrontCategorys().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Row views are reused, and a new one is inflated only when none is supplied.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_category_name);

            ImageView tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            final ImageView toggle = (ImageView) convertView.findViewById(R.id.iv_toggle);
            name.setText(getGroupItem(groupPosition).getName());
            //获取是否有二级类目
            if (EmptyUtils.isEmpty(getGroupItem(groupPosition).getSubFrontCategorys())) {
                toggle.setVisibility(View.GONE);
            } else {
                toggle.setVisibility(View.GONE);
                if (subCategoriesExpanded) {
                    toggle.setImageResource(R.mipmap.arrow_top);
                } else {
                    toggle.setImageResource(R.mipmap.arrow_down);
                }
            }

            tag.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_category_name);
            ImageView tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_search_sort_item);

            // Colours are set on every bind because reused rows may carry other settings.
            layout.setBackgroundColor(getResources().getColor(R.color.gray_f6));
            name.setTextColor(getResources().getColor(R.color.gray_66));
            name.setText(getChildItem(groupPosition, childPosition).getName());
            tag.setVisibility(View.GONE);
            return convertView;
        }
    }


    /**
     * Lists sortCategories as the first-level column.
     */
    private class SearchShopSortAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return sortCategories.size();
        }

        @Override
        public Object getItem(int position) {
            return getCategory(position);
        }

        public SearchCategoryBean getCategory(int position) {
            return sortCategories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_category_name);

            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_search_sort_item);

            // Both branches set a colour, so a reused row never keeps another row's highlight.
            if (selectedSortIndex == position) {
                layout.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                layout.setBackgroundColor(getResources().getColor(R.color.gray_f6));
            }

            name.setText(getCategory(position).getName());
            return convertView;
        }
    }

    private void updateSecondSort(String categoryName, int index) {
        // With index 0 the second list is left empty. Otherwise a "全部" group carrying the parent's
        // name and code comes first, followed by the parent's subcategories. For example, a parent
        // with 3 subcategories gives 4 groups, where group 0 filters by the parent's code. The
        // method reads selectedSortIndex, which the caller sets equal to index before calling.
        secondSortItems.clear();
        if(index!=0) {
            SearchCategoryBean categoryTemp = new SearchCategoryBean();
            categoryTemp.setName("全部");
            categoryTemp.setCategoryNameTemp(categoryName);
            categoryTemp.setCode(sortCategories.get(selectedSortIndex).getCode());
            secondSortItems.add(categoryTemp);
            secondSortItems.addAll(sortCategories.get(selectedSortIndex).getSubFrontCategorys());
        }
        secondSortAdapter.notifyDataSetChanged();
    }

    /**
     * Renders each province as a tag, inflating a new text view per item.
     */
    public class ShopScreenProvinceTabAdapter extends TagAdapter<SearchShopCategoryBean.ProvinceBean.ProvinceListBean> {
        ShopScreenProvinceTabAdapter(List<SearchShopCategoryBean.ProvinceBean.ProvinceListBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SearchShopCategoryBean.ProvinceBean.ProvinceListBean data) {
            TextView tagTextView = (TextView) LayoutInflater.from(getActivity()).inflate(
                    R.layout.search_screen_item, null);
            tagTextView.setText(data.getName());
            return tagTextView;
        }
    }
}
