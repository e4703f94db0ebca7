/*
 * Drives the goods tab of a search result: a two-column grid of goods plus a bar of sort, rank,
 * price and screen (attribute filter) controls. Each control writes its choice into a field (page,
 * price order, category code, attribute vids) and then calls mPresenter.search with only the
 * search text. The presenter reads the rest back through the SearchGoodContract.View getters at
 * the end of the class. Category and filter choices come from two popups built on every open from
 * presenter data: categories loaded in initData and screen groups delivered by showScreens. Every
 * change of filter resets the page to 1 before searching, while loading more only increments it.
 */
package com.braderex.app.search.result.mvp.ui.fragment;

import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.search.bean.SearchCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchScreenBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.search.R;
import com.braderex.app.search.R2;
import com.braderex.app.search.result.di.component.DaggerSearchGoodComponent;
import com.braderex.app.search.result.di.module.SearchGoodModule;
import com.braderex.app.search.result.mvp.contract.SearchGoodContract;
import com.braderex.app.search.result.mvp.presenter.SearchGoodPresenter;
import com.braderex.app.search.result.mvp.ui.adapter.SearchAllGoodRvAdapter;
import com.braderex.app.mall.views.GridSpacingItemDecoration;
import com.braderex.app.search.views.SupportPopupWindow;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.EmptyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchGoodFragment extends BaseSearchFragment<SearchGoodPresenter> implements View.OnClickListener, SearchGoodContract.View {

    /**
     * Values held by priceSort; an empty priceSort means no price order, which is the state
     * restored by the rank button.
     */
    public static final String SORT_ASC = "asc";
    public static final String SORT_DESC = "desc";

    public static SearchGoodFragment newInstance() {
        SearchGoodFragment fragment = new SearchGoodFragment();
        return fragment;
    }

    /**
     * 1-based page sent to the presenter through getPageNo; set to 1 on refresh and on every
     * filter change, incremented by loadMoreData.
     */
    private int pageNum = 1;
    private String priceSort = "";
    private String searchContent;
    /**
     * Category code sent through getCategoryId; empty means no category, and it is overwritten
     * from the launching intent in onBindViewBefore.
     */
    private String secondSortCode = "";
    private String secondSortName;
    /**
     * Comma-joined vids of the confirmed screen choices, sent through getAttrIds; cleared whenever
     * the category changes.
     */
    private String screenVids = "";
    /**
     * Row of the first-level sort list that is highlighted and whose children fill
     * secondSortCategories.
     */
    private int selectedSortIndex = 0;

    /**
     * Backing list for SearchSortSecondAdapter; its groups are the synthetic entry followed by the
     * chosen first-level category's subcategories.
     */
    private List<SearchCategoryBean> secondSortCategories = new ArrayList<>();

    private SearchAllGoodRvAdapter goodAdapter;
    private SupportPopupWindow sortPopupWindow;
    private ExpandableListView secondSortListView;
    private SearchSortSecondAdapter secondSortAdapter;
    /**
     * A single expanded flag and group index shared by all groups, used only to pick the arrow
     * icon in getGroupView.
     */
    private boolean groupExpanded;
    private int expandedGroup;

    private SupportPopupWindow screenPopupWindow;
    private LinearLayout allScreenLayout;
    private LinearLayout screenBottomLayout;
    private ScrollView screenScrollView;
    private TagFlowLayout allScreenTagLayout;
    /**
     * Last non-empty screen list from showScreens; element 0 is shown differently from the rest in
     * showScreenPopup.
     */
    private List<SearchScreenBean> screenList;
    /**
     * Pending screen choices, keyed by group name for the first group and by MyTabAdapter's tag
     * for the others; the values are vids.
     */
    private Map<String, String> screenSelections = new HashMap<>();


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment passed into SearchGoodModule, so the
        // presenter injected into mPresenter talks back to this view.
        DaggerSearchGoodComponent
                .builder()
                .appComponent(appComponent)
                .searchGoodModule(new SearchGoodModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onBindViewBefore(View view) {
        // Reads the launch extras before views bind; getStringExtra gives null for a missing key,
        // which replaces the empty defaults of these fields.
        searchContent = getActivity().getIntent().getStringExtra("search_content");
        secondSortName = getActivity().getIntent().getStringExtra("secondSortName");
        secondSortCode = getActivity().getIntent().getStringExtra("secondSort");
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // When the search was started with a preset category, the sort label shows its name in the
        // highlight colour before any popup is opened.
        if (!EmptyUtils.isEmpty(secondSortName)) {
            tvSort.setText(secondSortName);
            tvSort.setTextColor(getResources().getColor(R.color.orange_default));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the refresh indicator and asks the presenter for the category tree that
        // showSortPopup and its adapters read through getCategories.
        refreshLayout.beginRefreshing();
        mPresenter.loadCategories();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Two columns with spacing of 2.1% of screen width cast to int, e.g. 1080 px gives 22.68,
        // truncated to 22 px.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) (DeviceUtil.getScreenWidth() * 0.021), true));
    }

    @Override
    protected void loadMoreData() {
        // The page is raised before searching, so getPageNo already returns the next page when the
        // presenter asks for it.
        pageNum++;
        mPresenter.search(searchContent);
    }

    @Override
    protected void refreshData() {
        // A refresh always restarts at page 1 while keeping the current sort, category and filter
        // fields.
        pageNum = 1;
        mPresenter.search(searchContent);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        goodAdapter = new SearchAllGoodRvAdapter(mPresenter.getGoods(), AppContext.getContext());
        // Clicks go to onGoodItemClick, which finds the good by its position in
        // mPresenter.getGoods(), the same list given to this adapter.
        goodAdapter.setOnItemClickListener((adapter, view, position) -> onGoodItemClick(adapter, view, position));
        return goodAdapter;
    }

    private void onGoodItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Concatenating with "" turns the goods id into the String the detail router takes,
        // whatever numeric type getGoodsId returns.
        MallModuleManager.openGoodsDetail(getActivity(), "" + mPresenter.getGoods().get(position).getGoodsId());
    }

    @OnClick({R2.id.tv_search_good_sort, R2.id.tv_search_good_rank, R2.id.ll_search_good_price, R2.id.ll_search_good_screen})
    public void onViewClicked(View view) {
        // One handler serves the four bar controls bound by ButterKnife; each branch changes
        // fields or opens a popup.
        int id = view.getId();
        if (id == R.id.tv_search_good_sort) {
            showSortPopup();
        } else if (id == R.id.tv_search_good_rank) {
            // Rank clears the price order and reloads page 1, then sets rank to the highlight
            // colour and price back to its plain icon.
            priceSort = "";
            pageNum = 1;
            mPresenter.search(searchContent);
            updatePriceSort(false, false);
        } else if (id == R.id.ll_search_good_price) {
            // Price cycles empty → asc → desc → asc, so a first tap sorts ascending and each later
            // tap flips it; the icon follows the new value before page 1 is reloaded.
            if (EmptyUtils.isEmpty(priceSort)) {
                priceSort = SORT_ASC;
                updatePriceSort(true, true);
            } else if (priceSort.equals(SORT_ASC)) {
                priceSort = SORT_DESC;
                updatePriceSort(true, false);
            } else {
                priceSort = SORT_ASC;
                updatePriceSort(true, true);
            }
            pageNum = 1;
            mPresenter.search(searchContent);
        } else if (id == R.id.ll_search_good_screen) {
            // The screen tab is highlighted before the popup opens and reset by the popup's
            // dismiss listener.
            updateScreenState(true);
            showScreenPopup();
        }
    }

    private void showScreenPopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.search_srceen_popupwindow, null);
        // Full-screen and focusable, so the popup takes touch and key input until it is dismissed.
        screenPopupWindow = new SupportPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        screenPopupWindow.setContentView(popupView);
        // A background drawable is set together with outside touch so that touches outside the
        // content dismiss the window on older platform versions.
        screenPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        screenPopupWindow.setOutsideTouchable(true);
        // Runs on every way of closing (reset, confirm, the dismiss view or an outside touch), so
        // the screen tab always returns to its plain look.
        screenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateScreenState(false);
            }
        });

        View viewDismiss = popupView.findViewById(R.id.view_dismiss);

        LinearLayout ll_item = (LinearLayout) popupView.findViewById(R.id.ll_item);
        TextView tv_screenName = (TextView) popupView.findViewById(R.id.tv_screenName);
        TextView tv_all_screen = (TextView) popupView.findViewById(R.id.tv_all_screen);
        allScreenLayout = (LinearLayout) popupView.findViewById(R.id.ll_all_screen);
        screenBottomLayout = (LinearLayout) popupView.findViewById(R.id.ll_search_screen_bottom);
        screenScrollView = (ScrollView) popupView.findViewById(R.id.sv_screen);
        allScreenTagLayout = (TagFlowLayout) popupView.findViewById(R.id.tfl_all_screen);
        Button bt_search_screen_reset = (Button) popupView.findViewById(R.id.bt_search_screen_reset);
        Button bt_search_screen_confirm = (Button) popupView.findViewById(R.id.bt_search_screen_confirm);

        // Reset, confirm and the dismiss area all go to this fragment's onClick, which reads
        // screenSelections.
        bt_search_screen_reset.setOnClickListener(this);
        bt_search_screen_confirm.setOnClickListener(this);
        viewDismiss.setOnClickListener(this);

        // The first screen group gets a single row whose text starts as the group name and is
        // replaced by the chosen value's name.
        tv_screenName.setText(screenList.get(0).getName());

        tv_all_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping "all" swaps the scroll view and bottom buttons for a full tag list of
                // the first group's values.
                screenScrollView.setVisibility(View.GONE);
                screenBottomLayout.setVisibility(View.GONE);
                allScreenLayout.setVisibility(View.VISIBLE);

                // The tag list is rebuilt on every tap so it reflects the current first group.
                allScreenTagLayout.removeAllViews();
                final List<SearchScreenBean.PropValuesBean> propValues = screenList.get(0).getPropValues();
                allScreenTagLayout.setMaxSelectCount(1);
                allScreenTagLayout.setAdapter(new TagAdapter<SearchScreenBean.PropValuesBean>(propValues) {

                    @Override
                    public View getView(FlowLayout parent, int position, SearchScreenBean.PropValuesBean value) {
                        TextView v = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.search_screen_item, null);
                        v.setText(value.getName());
                        return v;
                    }
                });

                allScreenTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        screenScrollView.setVisibility(View.VISIBLE);
                        screenBottomLayout.setVisibility(View.VISIBLE);
                        allScreenLayout.setVisibility(View.GONE);

                        // The first group's choice is keyed by its name, unlike the other groups,
                        // and a tap returns to the main view showing the chosen name in the
                        // highlight colour.
                        screenSelections.put(screenList.get(0).getName(), propValues.get(position).getVid());
                        tv_screenName.setText(propValues.get(position).getName());
                        tv_screenName.setTextColor(getResources().getColor(R.color.orange_default));
                        return true;
                    }
                });
            }
        });

        // Index 0 is skipped because the first group already has its own row above; every other
        // group gets a title and a single-choice tag layout.
        for (int i = 0; i < screenList.size(); i++) {
            if (i == 0) {
                continue;
            } else {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_screen_item, null);
                TextView tv_screen = (TextView) inflate.findViewById(R.id.tv_screen);
                TagFlowLayout tfl_screen = (TagFlowLayout) inflate.findViewById(R.id.tfl_screen);
                tv_screen.setText(screenList.get(i).getName());
                final List<SearchScreenBean.PropValuesBean> propValues = screenList.get(i).getPropValues();
                tfl_screen.setMaxSelectCount(1);
                // MyTabAdapter writes the chosen vid into screenSelections as tags are selected or
                // unselected.
                tfl_screen.setAdapter(new MyTabAdapter(propValues));
                ll_item.addView(inflate);
            }
        }
        // Opened below the sort label with no offset, like the sort popup.
        screenPopupWindow.showAsDropDown(tvSort, 0, 0);
    }

    /**
     * update false restores rank as the active control; update true highlights price, and isAsc
     * picks the up or down arrow. Null views (not yet bound) make it a no-op.
     */
    public void updatePriceSort(boolean update, boolean isAsc) {
        if (tvPrice == null || ivPrice == null) return;
        if (update) {
            tvPrice.setTextColor(getResources().getColor(R.color.orange_default));
            tvRank.setTextColor(getResources().getColor(R.color.gray_66));
            if (isAsc) {
                ivPrice.setImageResource(R.mipmap.search_result_price_up);
            } else {
                ivPrice.setImageResource(R.mipmap.search_result_price_down);
            }
        } else {
            tvPrice.setTextColor(getResources().getColor(R.color.gray_66));
            tvRank.setTextColor(getResources().getColor(R.color.orange_default));
            ivPrice.setImageResource(R.mipmap.search_result_price);
        }
    }

    /**
     * true shows the screen tab in the highlight colour and orange icon, false restores grey;
     * skipped while the views are null.
     */
    public void updateScreenState(boolean update) {
        if (tvScreen == null || ivScreen == null) return;
        if (update) {
            tvScreen.setTextColor(getResources().getColor(R.color.orange_default));
            ivScreen.setImageResource(R.mipmap.search_sort_screen_icon_orange);
        } else {
            tvScreen.setTextColor(getResources().getColor(R.color.gray_66));
            ivScreen.setImageResource(R.mipmap.search_sort_screen_icon);
        }
    }

    private void showSortPopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.search_sort_popupwindow, null);

        // Width follows content and height fills the screen, so the two lists sit side by side at
        // their own width.
        sortPopupWindow = new SupportPopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sortPopupWindow.setContentView(popupView);
        sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        sortPopupWindow.setOutsideTouchable(true);

        ListView firstListView = (ListView) popupView.findViewById(R.id.lv_search_sort);
        secondSortListView = (ExpandableListView) popupView.findViewById(R.id.lv_search_second_sort);
        // With no categories loaded the popup still opens, but the lists get no adapters or
        // listeners.
        if (!EmptyUtils.isEmpty(mPresenter.getCategories())) {
            secondSortListView.setVisibility(View.VISIBLE);

            secondSortAdapter = new SearchSortSecondAdapter();
            final SearchSortAdapter firstSortAdapter = new SearchSortAdapter();

            firstListView.setAdapter(firstSortAdapter);
            secondSortListView.setAdapter(secondSortAdapter);

            firstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The new index is stored before notifyDataSetChanged so getView paints the
                    // white highlight on this row.
                    selectedSortIndex = position;
                    groupExpanded = false;
                    // Row 0 clears category and filters, reloads page 1, resets the label to its
                    // default text and closes the popup; the second list is then emptied by
                    // updateSecondSort.
                    if (position == 0) {
                        secondSortCode = "";
                        screenVids = "";
                        pageNum = 1;
                        mPresenter.search(searchContent);
                        tvSort.setText("分类");
                        tvSort.setTextColor(getResources().getColor(R.color.gray_66));
                        sortPopupWindow.dismiss();
                    }
                    firstSortAdapter.notifyDataSetChanged();
                    // Other rows leave the popup open and refill the second list with this
                    // category's children.
                    updateSecondSort(firstSortAdapter.getCategory(position).getName(), position);
                }
            });

            secondSortListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // A group without subcategories is a leaf: it loads that category's screens,
                    // clears the filter vids and searches page 1, and returning true stops the
                    // list from trying to expand it.
                    if (EmptyUtils.isEmpty(secondSortAdapter.getGroupCategory(groupPosition).getSubFrontCategorys())) {
                        mPresenter.loadScreens(secondSortAdapter.getGroupCategory(groupPosition).getMapCids());
                        secondSortCode = secondSortAdapter.getGroupCategory(groupPosition).getCode();
                        screenVids = "";
                        pageNum = 1;
                        mPresenter.search(searchContent);
                        // Group 0 is the synthetic entry from updateSecondSort, so its label is
                        // the first-level name stored in categoryNameTemp rather than its own
                        // name.
                        if (groupPosition == 0) {
                            tvSort.setText(secondSortAdapter.getGroupCategory(groupPosition).getCategoryNameTemp());
                            tvSort.setTextColor(getResources().getColor(R.color.orange_default));
                        } else {
                            tvSort.setText(secondSortAdapter.getGroupCategory(groupPosition).getName());
                            tvSort.setTextColor(getResources().getColor(R.color.orange_default));
                        }
                        sortPopupWindow.dismiss();
                        return true;
                    }

                    // For a group with children the shared flag is toggled and the index recorded
                    // for the arrow icon; returning false lets ExpandableListView expand or
                    // collapse it itself.
                    groupExpanded = !groupExpanded;
                    expandedGroup = groupPosition;
                    secondSortAdapter.notifyDataSetChanged();
                    return false;
                }
            });

            secondSortListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Picking a child applies that subcategory exactly as a leaf group does: load
                    // its screens, set the code, clear vids, search page 1, relabel and close.
                    mPresenter.loadScreens(secondSortAdapter.getChildCategory(groupPosition, childPosition).getMapCids());
                    secondSortCode = secondSortAdapter.getChildCategory(groupPosition, childPosition).getCode();
                    screenVids = "";
                    pageNum = 1;
                    mPresenter.search(searchContent);
                    tvSort.setText(secondSortAdapter.getChildCategory(groupPosition, childPosition).getName());
                    tvSort.setTextColor(getResources().getColor(R.color.orange_default));
                    sortPopupWindow.dismiss();
                    return true;
                }
            });

            secondSortListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                }
            });
        }

        sortPopupWindow.showAsDropDown(tvSort, 0, 0);
    }

    /**
     * Rebuilds the second-level list; selectedIndex 0 leaves it empty, otherwise it becomes a
     * synthetic first entry followed by the chosen category's children.
     */
    private void updateSecondSort(String categoryName, int selectedIndex) {
        secondSortCategories.clear();
        if (selectedIndex != 0) {
            SearchCategoryBean firstBean = new SearchCategoryBean();
            firstBean.setName("全部");
            firstBean.setCategoryNameTemp(categoryName);
            // Reads selectedSortIndex, which the click listener set to the same value as
            // selectedIndex before calling here.
            firstBean.setCode(mPresenter.getCategories().get(selectedSortIndex).getCode());
            // The synthetic entry copies the parent's code and map cids, so picking it filters by
            // the whole first-level category.
            firstBean.setMapCids(mPresenter.getCategories().get(selectedSortIndex).getMapCids());
            secondSortCategories.add(firstBean);
            secondSortCategories.addAll(mPresenter.getCategories().get(selectedSortIndex).getSubFrontCategorys());
        }
        // A fresh adapter is set so the list reads secondSortCategories again from the start.
        SearchSortSecondAdapter secondSortAdapter = new SearchSortSecondAdapter();
        secondSortListView.setAdapter(secondSortAdapter);
    }

    /**
     * First-level list backed directly by mPresenter.getCategories(), so its size and names always
     * follow the presenter's current list.
     */
    private class SearchSortAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPresenter.getCategories().size();
        }

        @Override
        public Object getItem(int position) {
            return getCategory(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public SearchCategoryBean getCategory(int position) {
            return mPresenter.getCategories().get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView categoryName = (TextView) convertView.findViewById(R.id.tv_category_name);
            RelativeLayout rlSortItem = (RelativeLayout) convertView.findViewById(R.id.rl_search_sort_item);
            // Only the row at selectedSortIndex is white; all others use the grey background.
            if (selectedSortIndex == position) {
                rlSortItem.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                rlSortItem.setBackgroundColor(getResources().getColor(R.color.gray_f6));
            }
            categoryName.setText(getCategory(position).getName());
            return convertView;
        }
    }

    /**
     * Two-level adapter over secondSortCategories: groups are its entries, children are each
     * entry's getSubFrontCategorys().
     */
    private class SearchSortSecondAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildCategory(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView categoryName = (TextView) convertView.findViewById(R.id.tv_category_name);
            final ImageView tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            RelativeLayout rlSortItem = (RelativeLayout) convertView.findViewById(R.id.rl_search_sort_item);
            // Children always get the grey background and grey text with the tag icon hidden, as
            // no child is marked as selected.
            rlSortItem.setBackgroundColor(getResources().getColor(R.color.gray_f6));
            categoryName.setTextColor(getResources().getColor(R.color.gray_66));
            categoryName.setText(getChildCategory(groupPosition, childPosition).getName());
            tag.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public int getGroupCount() {
            return secondSortCategories.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Reads the child list without a null check, while getGroupView and the group click
            // listener test it with EmptyUtils first.
            return secondSortCategories.get(groupPosition).getSubFrontCategorys().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupCategory(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView categoryName = (TextView) convertView.findViewById(R.id.tv_category_name);
            final ImageView tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            ImageView ivToggle = (ImageView) convertView.findViewById(R.id.iv_toggle);
            categoryName.setText(getGroupCategory(groupPosition).getName());

            // The toggle arrow appears only for groups with children; it points up only for the
            // group recorded in expandedGroup while the shared flag is set.
            if (EmptyUtils.isEmpty(getGroupCategory(groupPosition).getSubFrontCategorys())) {
                ivToggle.setVisibility(View.GONE);
            } else {
                ivToggle.setVisibility(View.VISIBLE);
                if (groupExpanded && expandedGroup == groupPosition) {
                    ivToggle.setImageResource(R.mipmap.arrow_top);

                } else {
                    ivToggle.setImageResource(R.mipmap.arrow_down);
                }
            }

            tag.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return 0;
        }

        @Override
        public long getCombinedGroupId(long groupId) {
            return 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }

        /**
         * Used by the click listeners to look up the category behind a group or child position.
         */
        public SearchCategoryBean getGroupCategory(int groupPosition) {
            return secondSortCategories.get(groupPosition);
        }

        public SearchCategoryBean getChildCategory(int groupPosition, int childPosition) {
            return secondSortCategories.get(groupPosition).getSubFrontCategorys().get(childPosition);
        }
    }

    /**
     * Contract getters the presenter reads when searching, so a caller must set these fields
     * before mPresenter.search.
     */
    @Override
    public String getPrice() {
        return priceSort;
    }

    @Override
    public int getPageNo() {
        return pageNum;
    }

    @Override
    public String getCategoryId() {
        return secondSortCode;
    }

    @Override
    public String getAttrIds() {
        return screenVids;
    }

    @Override
    public void onRefreshComplete() {
        // Called by the presenter after page 1 arrives; it stops the refresh indicator and redraws
        // the grid.
        refreshLayout.endRefreshing();
        goodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        // Ends the load-more indicator after a later page arrives, then redraws the grid.
        refreshLayout.endLoadingMore();
        goodAdapter.notifyDataSetChanged();
    }

    @Override
    public void showScreens(List<SearchScreenBean> screenList) {
        // An empty or null list hides the screen control; a non-empty one is kept for
        // showScreenPopup and shows it.
        if (EmptyUtils.isEmpty(screenList)) {
            llScreen.setVisibility(View.GONE);
        } else {
            llScreen.setVisibility(View.VISIBLE);
            this.screenList = screenList;
        }
    }


    /**
     * Handles the screen popup buttons registered in showScreenPopup.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_search_screen_reset) {
            // Reset drops pending choices and closes; screenVids keeps its last confirmed value.
            screenSelections.clear();
            screenPopupWindow.dismiss();
        } else if (id == R.id.bt_search_screen_confirm) {
            // Confirm joins the selected vids in HashMap iteration order, which is unspecified,
            // e.g. values 12 and 34 give "12,34," and then "12,34" once the trailing comma is cut.
            StringBuilder sb = new StringBuilder();
            Set<Map.Entry<String, String>> entries = screenSelections.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                sb.append(entry.getValue());
                sb.append(",");
            }
            // With no selections the builder is empty and screenVids keeps its previous value, but
            // page 1 is still searched.
            if (!EmptyUtils.isEmpty(sb.toString())) {
                String screenVids = sb.substring(0, sb.length() - 1);
                this.screenVids = screenVids;
            }
            pageNum = 1;
            mPresenter.search(searchContent);
            screenPopupWindow.dismiss();
            // Choices are cleared after the search, so the next popup starts with nothing
            // selected.
            screenSelections.clear();
        } else if (id == R.id.view_dismiss) {
            screenPopupWindow.dismiss();
        }
    }

    /**
     * Tag adapter for one screen group after the first, keeping its value list so selection
     * callbacks can find vids by position.
     */
    class MyTabAdapter extends TagAdapter<SearchScreenBean.PropValuesBean> {

        private final List<SearchScreenBean.PropValuesBean> propValues;

        MyTabAdapter(List<SearchScreenBean.PropValuesBean> datas) {
            super(datas);
            this.propValues = datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, SearchScreenBean.PropValuesBean value) {
            TextView v = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.search_screen_item, null);
            // The tag view carries a key for this adapter's own group into screenSelections, so
            // each group keeps its own choice.
            v.setTag(String.valueOf(System.identityHashCode(propValues)));
            v.setText(value.getName());
            return v;
        }

        @Override
        public void onSelected(int position, View view) {
            // Stores the chosen vid under the tag set in getView, so a new choice in the same
            // group replaces the old one.
            super.onSelected(position, view);
            String theTag = (String) view.getTag();
            screenSelections.put(theTag, propValues.get(position).getVid());
        }

        @Override
        public void unSelected(int position, View view) {
            // Removes this group's entry from screenSelections when its tag is deselected.
            super.unSelected(position, view);
            screenSelections.remove((String) view.getTag());
        }
    }
}
