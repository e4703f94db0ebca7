/*
 * Shows a two-column grid of goods that match a search keyword taken from the activity's intent,
 * with a bar for category, default ranking, price order and attribute filters. Every query goes
 * through loadGoods, which sends the current keyword, priceOrder, pageNo, pageSize, categoryId and
 * attrIds as a signed map. Page 1 replaces the shared goods list and later pages append to it.
 * Pull-to-refresh and every filter change set pageNo to 1 before reloading, and load-more
 * increments it. The category popup builds a two-level list from sortCategories, which lazyLoad
 * fetches. Picking a leaf category fetches its filter groups into screenBeans; the filter popup
 * shows these as single-select tag rows, gathers picks in screenParams, and confirming turns them
 * into attrIds.
 */
package com.braderex.app.search.fragment;

import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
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

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.search.bean.SearchCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.lib.common.module.search.bean.SearchScreenBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.lib.pub.widget.TipsViewFactory;
import com.braderex.app.search.R;
import com.braderex.app.search.adapter.SearchAllGoodRvAdapter;
import com.braderex.app.mall.views.GridSpacingItemDecoration;
import com.braderex.app.search.views.SupportPopupWindow;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.EmptyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/******************************
 * 类用途：商品
 ******************************/
@Deprecated
public class SearchGoodFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These are the values priceOrder takes and loadGoods sends as the price parameter. Tapping
     * price moves from empty to asc, from asc to desc, and from desc back to asc.
     */
    public static final String SORT_ASC = "asc";
    public static final String SORT_DESC = "desc";
    private BGARefreshLayout refreshLayout;
    /**
     * pageSize stays 20. pageNo is 1-based, and a failed load-more steps it back so the next
     * attempt asks for the same page again.
     */
    private int pageSize = 20;
    private int pageNo = 1;
    private TextView sortText;
    private TextView rankText;
    private LinearLayout priceLayout;
    private TextView priceText;
    private ImageView priceIcon;
    private LinearLayout screenLayout;
    private RecyclerViewEmptySupport recyclerView;
    private TipsViewFactory tipsViewFactory;
    /**
     * An empty value means default ranking, and the price parameter is then sent empty.
     */
    private String priceOrder = ""; // asc 升序 desc 降序
    /**
     * Seeded from the intent's secondSort extra and replaced by the code of a picked category. The
     * empty string clears the category filter.
     */
    private String categoryId = "";
    /**
     * Comma-joined vids from the filter popup. For example, picks with vids 5 and 9 give "5,9".
     * The order follows HashMap iteration over screenParams.
     */
    private String attrIds = "";

    private SearchAllGoodRvAdapter goodAdapter;

    /**
     * Backing list shared with goodAdapter. It is changed in place and the adapter is then
     * notified, so the field must keep pointing at this same list.
     */
    private List<SearchGoodBean> goods = new ArrayList<>();

    private SupportPopupWindow sortPopup;
    /**
     * Index into sortCategories of the highlighted first-level row. SearchSortAdapter paints that
     * row white, and updateSecondSortCategories reads its entry.
     */
    private int selectedSortIndex = 0;
    private ExpandableListView secondSortList;
    private SearchSortSecondAdapter secondSortAdapter;
    private List<SearchCategoryBean> secondSortCategories = new ArrayList<>();
    /**
     * These two fields only choose the arrow icon in getGroupView. They track a single group, and
     * each click on a group with children flips one shared flag.
     */
    private boolean groupExpanded = false;
    private int expandedGroupIndex = 0;

    /**
     * First-level categories with a synthetic "全部" entry at index 0. It stays null until
     * loadCategories gets a non-empty result.
     */
    private ArrayList<SearchCategoryBean> sortCategories;

    private SupportPopupWindow screenPopup;
    private TextView allScreenText;
    private LinearLayout allScreenLayout;
    private LinearLayout screenBottomLayout;
    private ScrollView screenScrollView;
    private TagFlowLayout allScreenTagLayout;
    /**
     * Filter groups for the last picked leaf category. Group 0 becomes the header row of the
     * filter popup, and groups from index 1 on become tag rows.
     */
    private List<SearchScreenBean> screenBeans;
    /**
     * Holds only the adapter of the last tag row built by showScreenPopup.
     */
    private MyTabAdapter tabAdapter;
    private TextView screenText;
    private ImageView screenIcon;
    private String searchContent;
    private String secondSortName;

    /**
     * tipsViewFactory is created here; createEmptyView reads it when the grid is set up.
     */
    @Override
    protected int getLayoutId() {
        tipsViewFactory = new TipsViewFactory(activity);
        return R.layout.fragment_search_good;
    }

    @Override
    protected void initView(View rootView) {
        // The three intent extras seed the screen: the search keyword, the label for the category
        // text, and the starting category id.
        searchContent = getActivity().getIntent().getStringExtra("search_content");
        secondSortName = getActivity().getIntent().getStringExtra("secondSortName");
        categoryId = getActivity().getIntent().getStringExtra("secondSort");

        // Views must be bound before loadIfVisible attaches goodAdapter. goodAdapter must exist
        // before a loadGoods response arrives, because onSuccess notifies it.
        initViews(rootView);
        loadIfVisible();
        initRefresh();

        setListeners();
    }

    private void initViews(View view) {
        //分类文字，有二级分类名称时显示该名称
        sortText = (TextView) view.findViewById(R.id.tv_search_good_sort);
        //排序文字
        rankText = (TextView) view.findViewById(R.id.tv_search_good_rank);
        //价格布局
        priceLayout = (LinearLayout) view.findViewById(R.id.ll_search_good_price);
        //价格文字
        priceText = (TextView) view.findViewById(R.id.tv_search_good_price);
        //价格图标
        priceIcon = (ImageView) view.findViewById(R.id.iv_search_good_price);
        //筛选布局
        screenLayout = (LinearLayout) view.findViewById(R.id.ll_search_good_screen);
        screenText = (TextView) view.findViewById(R.id.tv_search_good_screen);
        screenIcon = (ImageView) view.findViewById(R.id.iv_search_good_screen);

        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerViewEmptySupport) view.findViewById(R.id.recycler_view);

        // A preset second-level name replaces the default category label and turns orange, the
        // same look as a category picked in the popup.
        if (!EmptyUtils.isEmpty(secondSortName)) {
            sortText.setText(secondSortName);
            sortText.setTextColor(getResources().getColor(R.color.orange_default));
        }
    }

    /**
     * All four bar items go to onClick. onClick also handles the buttons inside the filter popup.
     */
    private void setListeners() {
        sortText.setOnClickListener(this);
        rankText.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        screenLayout.setOnClickListener(this);
    }

    /**
     * Starts the first goods page and the category fetch together. They write separate fields, so
     * the order in which they finish does not matter.
     */
    @Override
    protected void lazyLoad() {
        loadGoods();
        loadCategories();
    }

    /**
     * 获取分类名称
     */
    private void loadCategories() {
        Map<String, Object> params = new ParamsBuilder()
                .add("type", "0003")
                .toSignedMap();
        ServiceManager.getSearchModule()
                .searchCategories(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<List<SearchCategoryBean>>unwrapResult())
                .subscribe(new CommonObserver<List<SearchCategoryBean>>() {
                    @Override
                    public void onSuccess(List<SearchCategoryBean> broadcastPageDTO) {
                        // On an empty result sortCategories keeps its earlier value, and the sort
                        // popup then opens without any lists wired.
                        if (!EmptyUtils.isEmpty(broadcastPageDTO)) {
                            //给分类默认加上了"全部"
                            sortCategories = new ArrayList<>();
                            // The synthetic first entry has an empty child list. Picking index 0
                            // in the popup clears the category filter instead of showing children.
                            SearchCategoryBean allCategory = new SearchCategoryBean();
                            ArrayList<SearchCategoryBean> defaultSubCategory = new ArrayList<>();
                            allCategory.setName("全部");
                            allCategory.setSubFrontCategorys(defaultSubCategory);
                            sortCategories.add(allCategory);
                            sortCategories.addAll(broadcastPageDTO);
                        }
                    }
                });
    }


    /**
     * 获取筛选项
     */
    private void loadScreens(String cids) {
        // cids is the mapCids of the picked category. The response decides whether the filter
        // entry appears at all.
        Map<String, Object> params = new ParamsBuilder()
                .add("cids", cids)
                .toSignedMap();
        ServiceManager.getSearchModule()
                .searchTrademarks(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<List<SearchScreenBean>>unwrapResult())
                .subscribe(new CommonObserver<List<SearchScreenBean>>() {
                    @Override
                    public void onSuccess(List<SearchScreenBean> broadcastPageDTO) {
                        // With no filter groups the filter item is hidden, so showScreenPopup
                        // cannot be reached for this category. Otherwise screenBeans is replaced
                        // as a whole.
                        if (EmptyUtils.isEmpty(broadcastPageDTO)) {
                            screenLayout.setVisibility(View.GONE);
                        } else {
                            screenLayout.setVisibility(View.VISIBLE);
                            screenBeans = broadcastPageDTO;
                        }
                    }
                });
    }

    /**
     * 获取商品
     */
    private void loadGoods() {
        // Every parameter is read from a field at call time. Callers set pageNo, priceOrder,
        // categoryId and attrIds first and then call this method.
        Map<String, Object> params = new ParamsBuilder()
                .add("keyword", searchContent)
                .add("type", 1)
                .add("price", priceOrder) // 价格 asc 升序 desc 降序
                .add("pageNo", pageNo) //页码
                .add("pageSize", pageSize) //每页数量
                .add("cid", categoryId) //二级分类id
                .add("attrIds", attrIds) //属性组合
                .toSignedMap();
        ServiceManager.getSearchModule()
                .searchGoods(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<List<SearchGoodBean>>unwrapResult())
                .subscribe(new CommonObserver<List<SearchGoodBean>>() {
                    @Override
                    public void onSuccess(List<SearchGoodBean> goodBeen) {
                        // Page 1 clears and refills goods and ends the pull-down spinner. Later
                        // pages append and end the load-more footer. For example, a refresh gives
                        // 20 rows, and one load-more then shows 40.
                        if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                            goods.clear();
                            goods.addAll(goodBeen);
                            goodAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.endLoadingMore();
                            goods.addAll(goodBeen);
                            goodAdapter.notifyDataSetChanged();
                        }
                    }

                    // endRefreshing runs on every failure. On a load-more failure pageNo is rolled
                    // back: if page 3 fails, pageNo returns to 2, and the next load-more asks for
                    // page 3 again.
                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        refreshLayout.endRefreshing();
                        if (pageNo > 1) {
                            refreshLayout.endLoadingMore();
                            pageNo -= 1;
                        }
                    }
                });
    }

    protected void loadIfVisible() {
        // Two columns, with spacing set to 2.1% of the screen width truncated to an int. For
        // example, a 1080 px wide screen gives (int) 22.68 = 22 px.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        double width = (double) DeviceUtil.getScreenWidth();
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) (width * 0.021), true));

        // 添加emptyView用于显示刷新，正在刷新，为空等状态
        View emptyView = createEmptyView();
        ((ViewGroup) recyclerView.getParent()).addView(emptyView);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps the shared goods list, so loadGoods only has to change goods and call
        // notifyDataSetChanged.
        goodAdapter = new SearchAllGoodRvAdapter(goods);
        recyclerView.setAdapter(goodAdapter);
        //商品点击
        goodAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes goods directly, and the goods id is passed on as a string.
                MallModuleManager.openGoodsDetail(SearchGoodFragment.this.getActivity(), goods.get(position).getGoodsId() + "");
            }
        });
    }

    /**
     * Overridable hook that supplies the view loadIfVisible attaches as the list's empty view.
     */
    protected View createEmptyView() {
        return tipsViewFactory.getEmptyView();
    }

    private void initRefresh() {
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                refreshGoods();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
                loadNextPage();
                return true;
            }
        });
        // The second argument turns on the load-more footer that triggers loadNextPage.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(activity, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void loadNextPage() {
        // pageNo is incremented before the request. onError in loadGoods undoes this if the page
        // fails.
        pageNo += 1;
        loadGoods();
    }

    private void refreshGoods() {
        pageNo = 1;
        loadGoods();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search_good_sort) {//分类
            showSortPopup();
        } else if (id == R.id.tv_search_good_rank) {//排序文字
            //默认排序规则
            priceOrder = "";
            pageNo = 1;
            loadGoods();
            updatePriceHighlight(false, false);
        } else if (id == R.id.ll_search_good_price) {//价格布局
            // From default, the first tap starts at asc. After that, taps alternate between asc
            // and desc. The icon shows an up arrow for asc and a down arrow for desc.
            if (EmptyUtils.isEmpty(priceOrder)) {
                priceOrder = SearchGoodFragment.SORT_ASC;
                updatePriceHighlight(true, true);
            } else if (priceOrder.equals(SearchGoodFragment.SORT_ASC)) {
                priceOrder = SearchGoodFragment.SORT_DESC;
                updatePriceHighlight(true, false);
            } else {
                priceOrder = SearchGoodFragment.SORT_ASC;
                updatePriceHighlight(true, true);
            }
            pageNo = 1;
            loadGoods();
        } else if (id == R.id.ll_search_good_screen) {//筛选布局
            // The filter item stays orange while the popup is open, and the popup's dismiss
            // listener turns it gray again.
            updateScreenHighlight(true);
            showScreenPopup();
        } else if (id == R.id.bt_search_screen_reset) {//筛选重置按钮
            // Reset drops the pending picks and closes the popup. attrIds and the goods already
            // shown are left as they are.
            screenParams.clear();
            screenPopup.dismiss();
        } else if (id == R.id.bt_search_screen_confirm) {//筛选确认按钮
            // Joins every pending vid with a trailing comma and then cuts off the last character.
            // For example, vids 5 and 9 give "5,9," and then "5,9". With no picks the builder
            // stays empty and attrIds keeps its earlier value.
            StringBuilder collectPrams = new StringBuilder();
            for (Map.Entry<String, String> entry : screenParams.entrySet()) {
                collectPrams.append(entry.getValue());
                collectPrams.append(",");
            }
            if (!EmptyUtils.isEmpty(collectPrams.toString())) {
                attrIds = collectPrams.substring(0, collectPrams.length() - 1);
            }
            pageNo = 1;
            loadGoods();
            screenPopup.dismiss();
            // The picks are cleared after the reload is issued, because the popup and its tag rows
            // are rebuilt on each open.
            screenParams.clear();
        } else if (id == R.id.view_dismiss) {
            // The view_dismiss area of the popup layout closes it, and that in turn resets the
            // filter highlight.
            screenPopup.dismiss();
        }

    }


    /**
     * 更新筛选项的高亮状态
     *
     * @param update true 高亮，false 恢复默认
     */


    public void updateScreenHighlight(boolean update) {

        // Returns early if the views are not bound yet.
        if (screenText == null || screenIcon == null)
            return;
        if (update) {
            screenText.setTextColor(getResources().getColor(R.color.orange_default));
            screenIcon.setImageResource(R.mipmap.search_sort_screen_icon_orange);

        } else {
            screenText.setTextColor(getResources().getColor(R.color.gray_66));
            screenIcon.setImageResource(R.mipmap.search_sort_screen_icon);

        }
    }

    private void showScreenPopup() {
        // The whole popup is inflated and wired again on each open, so choices from a previous
        // opening do not carry over into its tag rows.
        View screenView = LayoutInflater.from(getActivity()).inflate(R.layout.search_srceen_popupwindow, null);
        screenPopup = new SupportPopupWindow(screenView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        screenPopup.setContentView(screenView);
        //设置背景，否则无法dismiss掉
        screenPopup.setBackgroundDrawable(new BitmapDrawable());
        screenPopup.setOutsideTouchable(true);
        //消失监听
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing by any route, including an outside touch, gives the filter item back
                // its gray style.
                updateScreenHighlight(false);
            }
        });
        View viewDismiss = screenView.findViewById(R.id.view_dismiss);
        LinearLayout screenLayout = (LinearLayout) screenView.findViewById(R.id.ll_item);
        final TextView screenNameText = (TextView) screenView.findViewById(R.id.tv_screenName);
        allScreenText = (TextView) screenView.findViewById(R.id.tv_all_screen);
        allScreenLayout = (LinearLayout) screenView.findViewById(R.id.ll_all_screen);
        screenBottomLayout = (LinearLayout) screenView.findViewById(R.id.ll_search_screen_bottom);
        screenScrollView = (ScrollView) screenView.findViewById(R.id.sv_screen);
        allScreenTagLayout = (TagFlowLayout) screenView.findViewById(R.id.tfl_all_screen);

        Button reset = (Button) screenView.findViewById(R.id.bt_search_screen_reset);
        Button confirm = (Button) screenView.findViewById(R.id.bt_search_screen_confirm);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);

        viewDismiss.setOnClickListener(this);
        // Requires screenBeans to hold at least one group. Group 0's name labels the header row
        // until one of its values is picked.
        screenNameText.setText(screenBeans.get(0).getName());
        // Tapping the header hides the scroll view and bottom buttons and shows every value of
        // group 0 as tags. Picking a tag switches back, stores the vid and shows the value's name
        // in orange.
        allScreenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenScrollView.setVisibility(View.GONE);
                screenBottomLayout.setVisibility(View.GONE);
                allScreenLayout.setVisibility(View.VISIBLE);
                allScreenTagLayout.removeAllViews();
                final List<SearchScreenBean.PropValuesBean> propValues = screenBeans.get(0).getPropValues();
                allScreenTagLayout.setMaxSelectCount(1);
                allScreenTagLayout.setAdapter(new TagAdapter<SearchScreenBean.PropValuesBean>(propValues) {
                    @Override
                    public View getView(FlowLayout parent, int position, SearchScreenBean.PropValuesBean o) {
                        TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.search_screen_item, null);
                        view.setText(o.getName());
                        return view;
                    }
                });
                allScreenTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        screenScrollView.setVisibility(View.VISIBLE);
                        screenBottomLayout.setVisibility(View.VISIBLE);
                        allScreenLayout.setVisibility(View.GONE);
                        // Keyed by group name, so a later pick in group 0 replaces the earlier
                        // one.
                        screenParams.put(screenBeans.get(0).getName(), propValues.get(position).getVid());
                        screenNameText.setText(propValues.get(position).getName());
                        screenNameText.setTextColor(getResources().getColor(R.color.orange_default));
                        return true;
                    }
                });
            }
        });
        // Index 0 is skipped because it is the header row above. Each other group gets its own row
        // with at most one selectable tag, labelled with the group name.
        for (int i = 0; i < screenBeans.size(); i++) {
            if (i != 0) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_screen_item, null);
                TextView text = (TextView) item.findViewById(R.id.tv_screen);
                TagFlowLayout tabLayout = (TagFlowLayout) item.findViewById(R.id.tfl_screen);
                text.setText(screenBeans.get(i).getName());
                List<SearchScreenBean.PropValuesBean> propValues = screenBeans.get(i).getPropValues();
                tabLayout.setMaxSelectCount(1);
                tabAdapter = new MyTabAdapter(propValues);
                tabAdapter.groupName = screenBeans.get(i).getName();
                tabLayout.setAdapter(tabAdapter);

                screenLayout.addView(item);

            }
        }


        // Anchored under the category text with no offset.
        screenPopup.showAsDropDown(sortText, 0, 0);


    }


    /**
     * Pending filter picks, mapping group name to selected vid, so each group holds at most one
     * vid. The header tags and MyTabAdapter fill it. Confirm reads and then clears it, and reset
     * clears it.
     */
    Map<String, String> screenParams = new HashMap<>();

    /**
     * Tag adapter for one filter group. groupName must be set before the row builds its tags,
     * because getView stamps it on every tag view.
     */
    class MyTabAdapter extends TagAdapter<SearchScreenBean.PropValuesBean> {
        private final List<SearchScreenBean.PropValuesBean> propValues;
        private String groupName;

        MyTabAdapter(List<SearchScreenBean.PropValuesBean> data) {
            super(data);
            propValues = data;
        }

        @Override
        public View getView(FlowLayout parent, int position, SearchScreenBean.PropValuesBean o) {
            TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.search_screen_item, null);
            // The tag becomes the screenParams key when a value is picked. It is the name of the
            // filter group this adapter was built for.
            view.setTag(groupName);
            view.setText(o.getName());
            return view;
        }

        @Override
        public void onSelected(int position, View tagView) {
            // Selecting a value stores its vid under this row's group name, read back from the tag
            // view. It overwrites any earlier pick for the same group.
            super.onSelected(position, tagView);
            String tag = (String) tagView.getTag();
            screenParams.put(tag, propValues.get(position).getVid());
        }

        @Override
        public void unSelected(int position, View tagView) {
            // Deselecting removes the group's entry entirely, so confirm leaves that group out.
            super.unSelected(position, tagView);
            screenParams.remove((String) tagView.getTag());
        }
    }

    /**
     * 根据价格高亮和图标方向
     *
     * @param update true 高亮（该项被选中），false 不高亮
     * @param asc    true 升序图标，false 降序图标
     */
    public void updatePriceHighlight(boolean update, boolean asc) {

        if (priceText == null || priceIcon == null)
            return;
        // Price and ranking highlights exclude each other: whichever one is active is orange and
        // the other is gray.
        if (update) {
            priceText.setTextColor(getResources().getColor(R.color.orange_default));
            rankText.setTextColor(getResources().getColor(R.color.gray_66));
            if (asc) {
                priceIcon.setImageResource(R.mipmap.search_result_price_up);
            } else {
                priceIcon.setImageResource(R.mipmap.search_result_price_down);

            }
        } else {
            priceText.setTextColor(getResources().getColor(R.color.gray_66));
            rankText.setTextColor(getResources().getColor(R.color.orange_default));
            priceIcon.setImageResource(R.mipmap.search_result_price);

        }
    }

    private void showSortPopup() {
        View sortView = LayoutInflater.from(getActivity()).inflate(R.layout.search_sort_popupwindow, null);
        sortPopup = new SupportPopupWindow(sortView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sortPopup.setContentView(sortView);
        //设置背景，否则无法dismiss掉
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        sortPopup.setOutsideTouchable(true);

        ListView sortList = (ListView) sortView.findViewById(R.id.lv_search_sort);
        secondSortList = (ExpandableListView) sortView.findViewById(R.id.lv_search_second_sort);

        // The lists are wired only when categories have loaded. Otherwise the popup opens with
        // empty lists.
        if (!EmptyUtils.isEmpty(sortCategories)) {
            secondSortList.setVisibility(View.VISIBLE);
            secondSortAdapter = new SearchSortSecondAdapter();
            final SearchSortAdapter sortAdapter = new SearchSortAdapter();
            sortList.setAdapter(sortAdapter);
            secondSortList.setAdapter(secondSortAdapter);
            sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Index 0 ("全部") clears the category and attribute filters, reloads page 1,
                    // restores the label and closes the popup. It then still falls through to
                    // rebuild the second level, which leaves it empty.
                    selectedSortIndex = position;
                    groupExpanded = false;
                    if (position == 0) {
                        categoryId = "";
                        attrIds = "";
                        pageNo = 1;
                        loadGoods();
                        sortText.setText("分类");
                        sortText.setTextColor(getResources().getColor(R.color.gray_66));
                        sortPopup.dismiss();
                    }
                    // Repaints the first-level rows so the white background follows the new
                    // selectedSortIndex.
                    sortAdapter.notifyDataSetChanged();
                    SearchCategoryBean category = sortAdapter.getCategory(position);
                    String name = category.getName();
                    updateSecondSortCategories(name, position);
                }
            });
            secondSortList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int index, long l) {
                    // A group without children is a leaf. Picking it fetches that category's
                    // filters, sets categoryId to its code, clears attrIds, reloads page 1 and
                    // closes the popup.
                    boolean empty = EmptyUtils.isEmpty(secondSortAdapter.getGroupItem(index).getSubFrontCategorys());
                    if (empty) {
                        loadScreens(secondSortAdapter.getGroupItem(index).getMapCids());
                        categoryId = secondSortAdapter.getGroupItem(index).getCode();
                        attrIds = "";
                        pageNo = 1;
                        loadGoods();
                        // Group 0 is the synthetic "全部" group of the picked first-level category.
                        // Its label shows the parent's name, kept in categoryNameTemp.
                        if (index == 0) {
                            sortText.setText(secondSortAdapter.getGroupItem(index).getCategoryNameTemp());
                            sortText.setTextColor(getResources().getColor(R.color.orange_default));

                        } else {
                            sortText.setText(secondSortAdapter.getGroupItem(index).getName());
                            sortText.setTextColor(getResources().getColor(R.color.orange_default));

                        }
                        sortPopup.dismiss();
                        return true;
                    }
                    // A group with children flips the arrow state. Returning false lets the list
                    // expand or collapse the group itself.
                    groupExpanded = !groupExpanded;
                    expandedGroupIndex = index;
                    secondSortAdapter.notifyDataSetChanged();
                    return false;
                }
            });
            secondSortList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                    // Picking a child applies that child's code and filters the same way a leaf
                    // group does.
                    loadScreens(secondSortAdapter.getChildItem(i, i1).getMapCids());
                    categoryId = secondSortAdapter.getChildItem(i, i1).getCode();
                    attrIds = "";
                    pageNo = 1;
                    loadGoods();

                    sortText.setText(secondSortAdapter.getChildItem(i, i1).getName());
                    sortText.setTextColor(getResources().getColor(R.color.orange_default));

                    sortPopup.dismiss();
                    return true;
                }
            });
            secondSortList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int scrollY) {
                }
            });

        }
        sortPopup.showAsDropDown(sortText, 0, 0);


    }

    /**
     * Rebuilds the second level for the picked first-level row: a synthetic "全部" group that
     * carries the parent's code and mapCids, followed by the parent's children. Position 0 leaves
     * the second level empty. It reads sortCategories at selectedSortIndex, which the caller has
     * already set to position.
     */
    private void updateSecondSortCategories(String categoryNameTemp, int position) {
        secondSortCategories.clear();
        if (position != 0) {
            //一级标题
            SearchCategoryBean group = new SearchCategoryBean();
            group.setName("全部");
            //设置分组名称
            group.setCategoryNameTemp(categoryNameTemp);
            group.setCode(sortCategories.get(selectedSortIndex).getCode());
            group.setMapCids(sortCategories.get(selectedSortIndex).getMapCids());
            secondSortCategories.add(group);
            //二级分类
            secondSortCategories.addAll(sortCategories.get(selectedSortIndex).getSubFrontCategorys());
        }
        // A new adapter is set to show the rebuilt list. Every adapter reads the shared
        // secondSortCategories, so the secondSortAdapter field used by the click listeners also
        // sees the new items.
        secondSortList.setAdapter(new SearchSortSecondAdapter());
    }


    /**
     * First-level list over sortCategories. It is used only after showSortPopup has checked that
     * sortCategories is not empty.
     */
    private class SearchSortAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getCategory(position);
        }

        @Override
        public int getCount() {
            return sortCategories.size();
        }

        @Override
        public long getItemId(int position) {
            // All ids are 0, and the click listener works by position instead.
            return 0;
        }

        public SearchCategoryBean getCategory(int position) {
            return sortCategories.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are reused through convertView, so the background is set on every bind.
            // Otherwise a recycled row would keep its old highlight.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView categoryName = (TextView) convertView.findViewById(R.id.tv_category_name);
            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_search_sort_item);
            if (selectedSortIndex == position)
                layout.setBackgroundColor(getResources().getColor(R.color.white));
            else
                layout.setBackgroundColor(getResources().getColor(R.color.gray_f6));

            categoryName.setText(getCategory(position).getName());
            return convertView;
        }
    }

    /**
     * Expandable list over secondSortCategories. Each entry is a group, and its
     * getSubFrontCategorys list holds its children.
     */
    private class SearchSortSecondAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return secondSortCategories.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return secondSortCategories.get(groupPosition).getSubFrontCategorys().size();
        }

        public SearchCategoryBean getGroupItem(int groupPosition) {
            return secondSortCategories.get(groupPosition);
        }

        public SearchCategoryBean getChildItem(int groupPosition, int childPosition) {
            return secondSortCategories.get(groupPosition).getSubFrontCategorys().get(childPosition);
        }


        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }
            TextView text = (TextView) convertView.findViewById(R.id.tv_category_name);
            ImageView tagImage = (ImageView) convertView.findViewById(R.id.iv_tag);
            ImageView toggleImage = (ImageView) convertView.findViewById(R.id.iv_toggle);
            text.setText(getGroupItem(groupPosition).getName());

            boolean empty = EmptyUtils.isEmpty(getGroupItem(groupPosition).getSubFrontCategorys());
            if (empty) {
                toggleImage.setVisibility(View.GONE);
            } else {
                toggleImage.setVisibility(View.VISIBLE);
                // Only the single tracked group shows the up arrow, and only while groupExpanded
                // is true. Every other group that has children shows the down arrow.
                if (groupExpanded&&expandedGroupIndex==groupPosition) {
                    toggleImage.setImageResource(R.mipmap.arrow_top);
                } else {
                    toggleImage.setImageResource(R.mipmap.arrow_down);
                }

            }
            tagImage.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_sort_frist_item, null);
            }

            TextView text = (TextView) convertView.findViewById(R.id.tv_category_name);
            ImageView tagImage = (ImageView) convertView.findViewById(R.id.iv_tag);
            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_search_sort_item);
            // Children are always painted gray, unlike first-level rows, which mark the selected
            // one.
            layout.setBackgroundColor(getResources().getColor(R.color.gray_f6));
            text.setTextColor(getResources().getColor(R.color.gray_66));
            text.setText(getChildItem(groupPosition, childPosition).getName());
            tagImage.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Observer registration does nothing here, so notifyDataSetChanged on this adapter reaches
         * no list. New items are shown by setting a fresh adapter, as updateSecondSortCategories
         * does.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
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
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }
    }

}
