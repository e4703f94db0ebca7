/*
 * Runs one search results page: it sends the query to the search endpoint, turns each JSON item
 * into a bean picked by its type, fills a list or recycler adapter page by page, and binds each
 * row's views. The integer searchType picks the category. A value of 0 means mixed results, where
 * each item's own searchType string is looked up in SearchTapHelp.searchTapType to get the same
 * index that the other methods switch on. The helper also builds the sort or filter tab bar over
 * one shared grid, and a no-result panel that lists hot words. initSearchNoResult has to run
 * before a response can come back empty, because processNoResult uses the views it stores.
 */
package com.braderex.app.search.helper;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.map.helper.MapValueHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.app.search.adapter.SearchContentAdapter;
import com.braderex.app.search.adapter.SearchContentRvAdapter;
import com.braderex.app.search.adapter.SearchTwoSortAdapter;
import com.braderex.app.search.bean.CommunityBean;
import com.braderex.app.search.bean.DomainBean;
import com.braderex.app.search.bean.EncyclopediaBean;
import com.braderex.app.search.bean.EquipmentBean;
import com.braderex.app.search.bean.ExpertBean;
import com.braderex.app.search.bean.GalleryBean;
import com.braderex.app.search.bean.HotWordBean;
import com.braderex.app.search.bean.InformationBean;
import com.braderex.app.search.bean.ParkBean;
import com.braderex.app.search.bean.PatentBean;
import com.braderex.app.search.bean.SearchBaseBean;
import com.braderex.app.search.bean.ShopBean;
import com.braderex.app.search.bean.TechnologyBean;
import com.braderex.app.search.bean.TrademarkBean;
import com.braderex.app.search.bean.UniversityBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.adapter.ViewHolderType;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.braderex.kdlibrary.utils.ValueUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for every sort tab that processSortMore and
 * processSort(ViewStub, ViewStub) wire up.
 */
public class SearchContentHelper implements View.OnClickListener {

    /**
     * Receives paging outcomes from getData. loadError covers network failures and bad or failed
     * responses. loadFinish means a later page added items, and loadFinishNoMore means a later
     * page came back empty.
     */
    public interface OnLoadListener {
        void loadError();

        void loadFinish();

        void loadFinishNoMore();
    }

    /**
     * Rows requested per page. It is sent as pageSize in every request and never changes in this
     * class.
     */
    public final int pageSize = 10;
    /**
     * Panel toggled by isSearchNoResult. It stays null until initSearchNoResult runs.
     */
    LinearLayout llNoSearchResult;
    //无搜索
    TextView tvNoSearchTips;
    /**
     * Page sent as pageNo, starting at 1. getData never advances it, so the caller must raise it
     * through setPagerNum before asking for the next page.
     */
    private int pageNum = 1;
    /**
     * Word to highlight in titles when an item has no keyword of its own. getData overwrites it
     * with each query.
     */
    private String searchContent;
    Context mContext;
    /**
     * Category index into SearchTapHelp.searchTapType and layoutIds. A value of 0 means mixed
     * results that are resolved per item.
     */
    int searchType;
    private OnLoadListener onLoadListener;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Must follow the constructor, because the hot-word adapter is built with mContext.
     * processNoResult later needs all three stored references.
     */
    public void initSearchNoResult(LinearLayout llNoResult, ListView lvSearchHot,
                                   TextView tvNoSearchTips) {
        llNoSearchResult = llNoResult;
        this.tvNoSearchTips = tvNoSearchTips;
        hotSearchAdapter = new HotSearchAdapter(mContext);
        lvSearchHot.setAdapter(hotSearchAdapter);
    }

    /**
     * Stores the option grid and its container, which all sort tabs share. The grid gets its
     * adapter only in processSort().
     */
    public SearchContentHelper(Context context, int searchType, GridView gvSort,
                               LinearLayout llSort) {
        mContext = context;
        this.searchType = searchType;
        this.gvSort = gvSort;
        this.llSort = llSort;

    }

    /**
     * Shows the no-result panel with the hot words and a message that names the query. The tip is
     * cleared first because the text is built with append, so a second empty search would
     * otherwise repeat the message. Example: the search abc gives the five-character span 'abc',
     * coloured red across its whole length, set between the fixed lead-in and the suggestion to
     * try another word.
     */
    private void processNoResult(String search, ArrayList<HotWordBean> hotSearchList) {
        isSearchNoResult(true);
        tvNoSearchTips.setText("");
        hotSearchAdapter.setList(hotSearchList);

        String word = "'" + search + "'";
        SpannableString span = new SpannableString(word);
        span.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(mContext, R.color.red_no_search)), 0, word.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvNoSearchTips.append("没有找到");
        tvNoSearchTips.append(span);
        tvNoSearchTips.append("相关的\n");
        tvNoSearchTips.append("内容,您可以换一个搜索词试试");

    }

    private void isSearchNoResult(boolean isNoResult) {
        if (isNoResult) {
            llNoSearchResult.setVisibility(View.VISIBLE);
        } else {
            llNoSearchResult.setVisibility(View.GONE);
        }
    }

    /**
     * Row layout for each category index, read by getLayoutId and getInfomationLayoutId. Entry 11
     * is 0, so that index has no layout. The last two entries are the multi-image and single-image
     * info layouts, picked by position from the end rather than by category index.
     */
    int[] layoutIds = new int[]{
            R.layout.layout_search_trademark_item, //all
            R.layout.layout_search_trademark_item,//trademark
            R.layout.layout_search_equipment_item,//patent
            R.layout.layout_search_domain_item,//domain
            R.layout.layout_search_shop_item,//shop
            R.layout.layout_search_encyclopedia_item,//encyclopedia
            R.layout.layout_search_park_item,//park
            R.layout.layout_search_university_item,//university
            R.layout.layout_search_innovation_item,//innovation
            R.layout.layout_search_expert_item,
            R.layout.layout_search_equipment_item,
            0,
            R.layout.layout_search_info_more_item,
            R.layout.layout_search_info_single_item
    };
    //多个排序方式
    ArrayList<LinearLayout> sortViewList;
    //GridView组件
    GridView gvSort;
    //GridView父布局
    LinearLayout llSort;

    /**
     * Builds the tab bar for the current category. Types 0, 4 and 5 get none, so sortViewList and
     * the grid adapter stay null. Types 1 and 3 inflate the multi-tab stub, and every other type
     * inflates the single-tab stub. A ViewStub can be inflated only once, so this method must be
     * called only once per helper.
     */
    public void processSort(ViewStub viewStubMore, ViewStub viewStubSingle) {
        switch (searchType) {
            case 0:
            case 4:
            case 5:
                break;
            case 3:
            case 1:
                sortViewList = new ArrayList<>();

                View rootView = viewStubMore.inflate();
                processSortMore(rootView);
                processSort();
                break;
            default:
                sortViewList = new ArrayList<>();
                View viewSingle = viewStubSingle.inflate();
                LinearLayout single = (LinearLayout) viewSingle.findViewById(R.id
                        .ll_search_sort_single);
                single.setOnClickListener(this);
                sortViewList.add(single);

                processSort();
        }
    }

    /**
     * Collects the tabs into sortViewList so onClick can keep one selected at a time. Domain
     * search shows two tabs and hides the third along with the divider before it. Trademark search
     * shows all three, and only then wires the third tab's click.
     */
    private void processSortMore(View rootView) {
        LinearLayout llOne = (LinearLayout) rootView.findViewById(R.id.ll_search_sort_one);
        LinearLayout llTwo = (LinearLayout) rootView.findViewById(R.id.ll_search_sort_two);
        LinearLayout llThree = (LinearLayout) rootView.findViewById(R.id.ll_search_sort_three);

        View viewOne =
                rootView.findViewById(R.id.view_search_sort_line_one);
        View viewTwo =
                rootView.findViewById(R.id.view_search_sort_line_two);

        TextView tvOne = (TextView) rootView.findViewById(R.id.tv_search_sort_name_one);
        TextView tvTwo = (TextView) rootView.findViewById(R.id.tv_search_sort_name_two);
        TextView tvThree = (TextView) rootView.findViewById(R.id.tv_search_sort_name_three);
        sortViewList.add(llOne);
        sortViewList.add(llTwo);
        if (searchType == 3) {//域名
            llThree.setVisibility(View.GONE);
            viewTwo.setVisibility(View.GONE);

            tvOne.setText(R.string.suffix);
            tvTwo.setText(R.string.sort);
        } else {//商标
            sortViewList.add(llThree);

            tvOne.setText(R.string.trademark_sort_search);
            tvTwo.setText(R.string.apply_years);
            tvThree.setText(R.string.legal_status);

            llThree.setOnClickListener(this);
        }
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
    }

    //区分筛选view
    @Override
    public void onClick(View v) {
        // Passes the clicked view and this method's signature to monitorListener before the click
        // is handled.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchContentHelper", "onClick",
                "onClick(Landroid/view/View;)V");
        // Tapping the selected tab again clears it and hides the option grid, so each tab toggles
        // the panel.
        if (v.isSelected()) {
            v.setSelected(false);
            setSortGone();
        } else {
            //未被选中
            for (LinearLayout ll : sortViewList) {
                if (v == ll) {
                    ll.setSelected(true);
                } else {
                    ll.setSelected(false);
                }
            }

            // Tab ids are shared between categories, so searchType decides which option list fills
            // the grid. For example, tab one lists trademark classes when searchType is 1 and
            // domain suffixes when it is 3. Both multi-tab cases show two columns.
            switch (v.getId()) {
                case R.id.ll_search_sort_one://商标分类,域名后缀
                    if (searchType == 1) {//商标-商标分类
                        setSortData(2,
                                getSortList(SearchTapHelp.trademarkSorts));
                    } else if (searchType == 3) {//域名-后缀
                        setSortData(2,
                                getSortList(SearchTapHelp.domainSuffix));
                    }
                    break;
                case R.id.ll_search_sort_two://申请年度,域名分类
                    if (searchType == 1) {//商标-申请年度
                        setSortData(2,
                                getSortList(SearchTapHelp.applyYears));
                    } else if (searchType == 3) {//域名-分类
                        setSortData(2,
                                getSortList(SearchTapHelp.domainSorts));
                    }
                    break;
                // Tab three gets a click listener only in trademark search, so this case needs no
                // type check.
                case R.id.ll_search_sort_three://法律状态
                    setSortData(2, getSortList(SearchTapHelp.legalStatus));
                    break;
                case R.id.ll_search_sort_single://单个条件排序
                    clickSingle();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Patents show their filters in a single column, and the other single-tab categories here use
     * two. A type with no branch here leaves the grid hidden and unfilled.
     */
    private void clickSingle() {
        if (searchType == 2) {//专利
            setSortData(1, getSortList(SearchTapHelp.patentFilters));
        } else if (searchType == 6) {//园区
            setSortData(2, getSortList(SearchTapHelp.parkFilters));
        } else if (searchType == 7) {//高校
            setSortData(2, getSortList(SearchTapHelp.universityFilters));
        } else if (searchType == 8) {//研发
            setSortData(2, getSortList(SearchTapHelp.innovationFilters));
        } else if (searchType == 9) {//专家
            setSortData(2, getSortList(SearchTapHelp.expertFilters));
        } else if (searchType == 10) {//设备
            setSortData(2, getSortList(SearchTapHelp.equipmentFilters));
        } else if (searchType == 11) {//展览类目
            setSortData(2, getSortList(SearchTapHelp.galleryFilters));
        } else if (searchType == 12) {//资讯
            setSortData(2, getSortList(SearchTapHelp.informationFilters));
        }
    }

    /**
     * Wraps each option string in the info field of a BaseBean, keeping the order, because the
     * grid adapter takes BaseBean rows. An empty array gives an empty list.
     */
    private ArrayList<BaseBean> getSortList(String[] sortDatas) {
        ArrayList<BaseBean> sortList = new ArrayList<>();
        for (int i = 0; i < sortDatas.length; i++) {
            BaseBean base = new BaseBean();
            base.setInfo(sortDatas[i]);

            sortList.add(base);
        }
        return sortList;
    }

    /**
     * Gives the grid its click listener and a fresh adapter. setSortData skips filling the grid
     * until this has run.
     */
    public void processSort() {
        gvSort.setOnItemClickListener(new OnGridItemClickListener());
        sortAdapter = new SearchTwoSortAdapter(mContext);
        gvSort.setAdapter(sortAdapter);
    }

    private class OnGridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<Object> list = new ArrayList<>();
            list.add(parent);
            list.add(view);
            list.add(Integer.valueOf(position));
            list.add(Long.valueOf(id));
            MobileDispatcher.monitorListener(list,
                    "com/braderex/app/search/helper/SearchContentHelper$OnGridItemClickListener", "onItemClick",
                    "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        }
    }

    private 	SearchTwoSortAdapter sortAdapter;

    /**
     * Shows the option panel if it was GONE or INVISIBLE, then sets the column count and the
     * options. If processSort() has not run, sortAdapter is null and only the panel becomes
     * visible.
     */
    private void setSortData(int numColumns, ArrayList<BaseBean> sortList) {
        int visible = llSort.getVisibility();
        if (visible == View.GONE || visible == View.INVISIBLE) {
            llSort.setVisibility(View.VISIBLE);
        }
        if (sortAdapter != null) {
            gvSort.setNumColumns(numColumns);
            sortAdapter.setList(sortList);
        }
    }

    /**
     * Counts INVISIBLE as shown; only GONE gives false.
     */
    public boolean isSortShow() {
        int visible = llSort.getVisibility();
        return visible != View.GONE;
    }

    /**
     * Hides only a VISIBLE panel. An INVISIBLE one stays INVISIBLE, which isSortShow still reports
     * as shown.
     */
    public void setSortGone() {
        int visible = llSort.getVisibility();
        if (visible == View.VISIBLE) {
            llSort.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the row layout for one result. In mixed search the item's type string is looked up,
     * and a string missing from searchTapType gives -1, which matches no case. That case returns
     * 0, as do indexes 0 and 11. Trademarks go through getTrademarkLayoutId, and info and
     * community rows depend on their images.
     */
    public int getLayoutId(SearchBaseBean search) {
        int index = searchType;
        int layoutId = 0;

        if (searchType == 0) {
            String searchType = search.getSearchType();
            index = Arrays.asList(SearchTapHelp.searchTapType).indexOf(searchType);
        }
        switch (index) {
            case 1:
                layoutId = getTrademarkLayoutId(0);
                break;

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                layoutId = layoutIds[index];
                break;

            case 12:
            case 13:
                layoutId = getInfomationLayoutId(search);

                break;
        }
        return layoutId;
    }

    /**
     * Always called with 0, which matches no case, so trademark rows get the default layoutIds[2].
     * Ids 1 and 2 would give the same entry, and 3 would give layoutIds[1].
     */
    private int getTrademarkLayoutId(int id) {
        int layoutId = layoutIds[2];

        switch (id) {

            case 1:
            case 2:
                layoutId = layoutIds[2];
                break;
            case 3:
                layoutId = layoutIds[1];
                break;
        }

        return layoutId;
    }

    /**
     * Chooses a layout by the image count that the commas imply. Null, empty or a single URL such
     * as a.jpg gives the last entry, the single layout. a.jpg,b.jpg gives the second-to-last
     * entry, the multi-image layout. processInformationUi and processCommunityUi apply the same
     * test, so the views they bind match the layout that was inflated.
     */
    private int getInfomationLayoutId(SearchBaseBean search) {
        int layoutId;
        String imageStr = search.getImageUrl();
        String separator = ",";
        if (EmptyUtils.isEmpty(imageStr) || !imageStr.contains(separator)) {//无图或单图
            layoutId = layoutIds[layoutIds.length - 1];
        } else {//多图
            layoutId = layoutIds[layoutIds.length - 2];
        }

        return layoutId;
    }

    /**
     * Binds one row using the same index rule as getLayoutId, then casts the item to the bean
     * class that getGsonObject created for that index. The two switches must stay in step or the
     * cast fails. Indexes with no case here, such as 10 and 11, leave the row unbound.
     */
    public void processUi(ViewHolderType viewHolder, SearchBaseBean search) {
        int index = searchType;
        if (searchType == 0) {
            String searchType = search.getSearchType();
            index = Arrays.asList(SearchTapHelp.searchTapType).indexOf(searchType);
        }
        switch (index) {
            case 1:
                processTrademarkUi(viewHolder, (TrademarkBean) search);
                break;
            case 2:
                processPatentUi(viewHolder, (PatentBean) search);
                break;
            case 3:
                processDomainUi(viewHolder, (DomainBean) search);
                break;
            case 4:
                processShopUi(viewHolder, (ShopBean) search);
                break;
            case 5:
                processEncyclopediaUi(viewHolder, (EncyclopediaBean) search);
                break;
            case 6:
                processParkUi(viewHolder, (ParkBean) search);
                break;
            case 7:
                processUniverstyUi(viewHolder, (UniversityBean) search);
                break;
            case 8:
                processInnovationUi(viewHolder, (TechnologyBean) search);
                break;
            case 9:
                processExpertUi(viewHolder, (ExpertBean) search);
                break;
            case 12:
                processInformationUi(viewHolder, (InformationBean) search);
                break;
            case 13:
                processCommunityUi(viewHolder, (CommunityBean) search);
                break;

        }
    }

    /**
     * Commas in the main business text become two spaces. Both the major business and the goods
     * name must be non-null, since replace and contains are called on them directly.
     */
    private void processShopUi(ViewHolderType viewHolder, ShopBean shop) {
        viewHolder.setText(R.id.tv_search_shop_item_main,
                shop.getMajorBusiness().replace(",", "  "));

        TextView tvOne = (TextView) viewHolder.getView(R.id.tv_search_shop_item_one);
        TextView tvTwo = (TextView) viewHolder.getView(R.id.tv_search_shop_item_two);
        TextView tvThree = (TextView) viewHolder.getView(R.id.tv_search_shop_item_three);

        ImageView ivOne = (ImageView) viewHolder.getView(R.id.iv_search_shop_item_one);
        ImageView ivTwo = (ImageView) viewHolder.getView(R.id.iv_search_shop_item_two);
        ImageView ivThree = (ImageView) viewHolder.getView(R.id.iv_search_shop_item_three);

        // With a comma, the first two names fill slots one and two. A third slot shows only when
        // split yields at least three names, so "a,b" hides it and "a,b,c" shows all three.
        // Without a comma, the single name fills slot one and slots two and three are hidden.
        String goodsName = shop.getGoodsName();
        if (goodsName.contains(",")) {
            String[] names = goodsName.split(",");
            tvOne.setText(names[0]);
            tvTwo.setText(names[1]);
            tvTwo.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.VISIBLE);
            if (names.length < 3) {
                tvThree.setVisibility(View.INVISIBLE);
                ivThree.setVisibility(View.INVISIBLE);
            } else {
                tvThree.setText(names[2]);
                tvThree.setVisibility(View.VISIBLE);
                ivThree.setVisibility(View.VISIBLE);
            }
        } else {
            tvOne.setText(goodsName);
            tvTwo.setVisibility(View.INVISIBLE);
            tvThree.setVisibility(View.INVISIBLE);

            ivTwo.setVisibility(View.INVISIBLE);
            ivThree.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Routes on the same comma test as getInfomationLayoutId, so the single-image or multi-image
     * branch binds the views of the layout that was inflated.
     */
    private void processCommunityUi(ViewHolderType viewHolder, CommunityBean community) {
        String imageStr = community.getImageUrl();
        String separator = ",";

        if (EmptyUtils.isEmpty(imageStr) || !imageStr.contains(separator)) {//无图或单图
            processCommunitySingleUi(viewHolder, community);
        } else {//多图
            processCommunityMoreUi(viewHolder, community);
        }
    }

    private void processCommunitySingleUi(ViewHolderType viewHolder, CommunityBean community) {
        processTitle(community.getTitle(), community.getKeyword(),
                R.id.tv_search_info_single_item_title    //id
                , viewHolder);

        viewHolder.setText(R.id.tv_search_info_single_item_content,
                community.getContent());

        // Community items pass an empty source and zero comments, so the row shows a blank source
        // and a count of 0.
        processInformationTime(viewHolder, community.getCreateDate(), "", 0);
    }

    private void processCommunityMoreUi(ViewHolderType viewHolder, CommunityBean community) {
        processTitle(community.getTitle(), community.getKeyword(),
                R.id.tv_search_info_more_item_title    //id
                , viewHolder);

        ImageView ivOne = (ImageView) viewHolder.getView(R.id.iv_search_info_more_item_one);
        ImageView ivTwo = (ImageView) viewHolder.getView(R.id.iv_search_info_more_item_two);
        ImageView ivThree = (ImageView) viewHolder.getView(R.id.iv_search_info_more_item_three);

        // Two URLs hide the third image slot but keep its space; three or more show it. Only
        // visibility is set here.
        String[] imageUrl = community.getImageUrl().split(",");
        if (imageUrl.length < 3) {
            ivThree.setVisibility(View.INVISIBLE);
        } else {
            ivThree.setVisibility(View.VISIBLE);
        }

        processInformationTime(viewHolder, community.getCreateDate(), "", 0);
    }

    /**
     * Uses the same split as processCommunityUi, but fills the footer with the item's own source
     * and comment count.
     */
    private void processInformationUi(ViewHolderType viewHolder, InformationBean information) {
        String imageStr = information.getImageUrl();
        String separator = ",";

        if (EmptyUtils.isEmpty(imageStr) || !imageStr.contains(separator)) {//无图或单图
            processInformationSingleUi(viewHolder, information);
        } else {//多图
            processInformationMoreUi(viewHolder, information);
        }
    }

    private void processInformationSingleUi(ViewHolderType viewHolder, InformationBean
            information) {
        processTitle(information.getTitle(), information.getKeyword(),
                R.id.tv_search_info_single_item_title    //id
                , viewHolder);

        viewHolder.setText(R.id.tv_search_info_single_item_content,
                information.getContent());

        processInformationTime(viewHolder, information.getCreateDate(), information.getSource(),
                information.getCommentTimes());
    }

    private void processInformationMoreUi(ViewHolderType viewHolder, InformationBean information) {
        processTitle(information.getTitle(), information.getKeyword(),
                R.id.tv_search_info_more_item_title    //id
                , viewHolder);

        ImageView ivOne = (ImageView) viewHolder.getView(R.id.iv_search_info_more_item_one);
        ImageView ivTwo = (ImageView) viewHolder.getView(R.id.iv_search_info_more_item_two);
        ImageView ivThree = (ImageView) viewHolder.getView(R.id.iv_search_info_more_item_three);

        String[] imageUrl = information.getImageUrl().split(",");
        if (imageUrl.length < 3) {
            ivThree.setVisibility(View.INVISIBLE);
        } else {
            ivThree.setVisibility(View.VISIBLE);
        }
        processInformationTime(viewHolder, information.getCreateDate(), information.getSource(),
                information.getCommentTimes());
    }

    /**
     * Shared footer for info and community rows: the formatted creation time, the source, and the
     * comment count followed by a fixed suffix. For example, 12 gives 12 and then that suffix.
     */
    private void processInformationTime(ViewHolderType viewHolder, long createDate, String src,
                                        int commentCount) {
        viewHolder.setText(R.id.tv_search_info_item_time,
                ValueUtils.processTime(createDate));//时间

        viewHolder.setText(R.id.tv_search_info_item_source,
                src);//来源

        viewHolder.setText(R.id.tv_search_info_item_com,
                commentCount + "人评论");//人评论
    }

    /**
     * MapValueHelper formats the level and the star rating. Duty and county are joined with a
     * vertical bar, commas in the field list become two spaces, and the distance view is hidden.
     */
    private void processExpertUi(ViewHolderType viewHolder, ExpertBean expert) {
        MapValueHelper.setLvValue((TextView) viewHolder.getView(R.id.tv_map_expert_item_lv),
                expert.getLevel());//评级
        MapValueHelper.setRankValue(
                (TextView) viewHolder.getView(R.id.tv_map_expert_item_star),
                expert.getBusinessLevel());//星级

        viewHolder.setText(R.id.tv_map_expert_item_content,
                expert.getDuty() + " | " + expert.getCounty());//职位 | 地区

        viewHolder.setText(R.id.tv_map_expert_item_company,
                expert.getField().replace(",", "  "));//领域

        viewHolder.setText(R.id.tv_map_expert_item_person_count,
                "已服务" + expert.getServiceCount() + "人");//已服务

        viewHolder.getView(R.id.tv_map_expert_item_distance).setVisibility(View.GONE);//距离
    }

    private void processInnovationUi(ViewHolderType viewHolder, TechnologyBean expert) {

    }

    private void processUniverstyUi(ViewHolderType viewHolder, UniversityBean university) {

        // Name, then category and area joined by a vertical bar, then the address, each set as
        // plain text.
        viewHolder.setText(R.id.tv_search_university_item_name,
                university.getBusinessName());//名称

        viewHolder.setText(R.id.tv_search_university_item_area,
                university.getCategoryName() + " | " + university.getArea());//分类名 | 地区

        viewHolder.setText(R.id.tv_search_university_item_address,
                university.getAddress());//地址
    }

    /**
     * Each line gets a fixed label prefix. Commas in the product categories become the enumeration
     * comma, and the area gets a square-metre unit.
     */
    private void processParkUi(ViewHolderType viewHolder, ParkBean park) {

        viewHolder.setText(R.id.tv_search_park_item_product_type,
                "产品类型：" +
                        park.getProductCategory().replace(",", "、"));//产品类型

        viewHolder.setText(R.id.tv_search_park_item_career_type,
                "行业类型：" + park.getCategoryName());//行业分类名称

        viewHolder.setText(R.id.tv_search_park_item_product_area,
                "产品面积：" + park.getProductArea() + "㎡");//产品面积

        viewHolder.setText(R.id.tv_search_park_item_product_address,
                "产品地址：" + park.getAddress());//地址
    }

    private void processTrademarkUi(ViewHolderType viewHolder, TrademarkBean trademark) {

    }

    private void processTrademarkBaseUi(ViewHolderType viewHolder, TrademarkBean trademark) {

    }

    private void processTrademarkOnlySeeUi(ViewHolderType viewHolder, TrademarkBean trademark) {

    }

    private void processPatentUi(ViewHolderType viewHolder, PatentBean patent) {

    }

    private void processDomainUi(ViewHolderType viewHolder, DomainBean domain) {

    }

    private void processEncyclopediaUi(ViewHolderType viewHolder, EncyclopediaBean encyclopediaBean) {
        // Highlighting goes through processTitle. The brief and the formatted time go through
        // ValueUtils.setValue, with an empty string as the second argument.
        processTitle(encyclopediaBean.getTitle(), encyclopediaBean.getKeyword(),
                R.id.tv_search_encyclopedia_title    //id
                , viewHolder);


        ValueUtils.setValue(encyclopediaBean.getBrief(), "",
                (TextView) viewHolder.getView(R.id.tv_search_encyclopedia_content));

        String createTime = ValueUtils.processTime(encyclopediaBean.getCreateDate());
        ValueUtils.setValue(createTime, "",
                (TextView) viewHolder.getView(R.id.tv_search_encyclopedia_time));

    }

    /**
     * Highlights the item's own keyword in the title in orange. When that keyword is null or
     * empty, it uses the last query instead. The view is cleared and the span appended, so the
     * span replaces any earlier text.
     */
    private void processTitle(String title, String keyword, int viewId, ViewHolderType viewHolder) {
        String word = searchContent;//搜索时的关键词
        if (!EmptyUtils.isEmpty(keyword)) {
            word = keyword;
        }

        SpannableString spanable = ValueUtils.getSpannableKeyword(
                ContextCompat.getColor(mContext, R.color.orange), title, word);

        TextView encyclopediaTitle = (TextView) viewHolder.getView(viewId);
        encyclopediaTitle.setText("");
        encyclopediaTitle.append(spanable);
    }

    private HotSearchAdapter hotSearchAdapter;   //热门搜索

    /**
     * Lists the hot words on the no-result panel, one content string per row.
     */
    public class HotSearchAdapter extends CommonAdapter<HotWordBean> {

        public HotSearchAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_no_search_result_hot;
        }

        @Override
        public void convert(ViewHolder holder, HotWordBean bean, int position) {
            holder.setText(R.id.tv_no_search_result_hot, bean.getContent());

        }
    }


    public void setPagerNum(int pagerNum) {
        this.pageNum = pagerNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Requests one page for the current category and feeds the results to whichever of the list
     * adapter and recycler adapter is non-null. For mixed, trademark and patent search it also
     * fills the recommendation adapter. The query is stored in searchContent first, so titles
     * bound later highlight it.
     */
    public void getData(String searchWord, SearchContentAdapter adapter,
                        SearchContentRvAdapter adapterRv, SearchContentAdapter recomAdapter) {
        String url = "http://203.0.113.10:8035/v1/searchapi/index";
        // the host comes from the legacy hosts' setting (api.domain), as for every OkHttpUtil request
        url = OkHttpUtil.getUrl(url);

        searchContent = searchWord;

        HashMap<String, String> keyValues = new HashMap<>();

        // searchType must be a valid index into searchTapType, or this line throws before any
        // request is sent.
        keyValues.put("searchType", SearchTapHelp.searchTapType[searchType]);
        keyValues.put("userId", UserInfo.getUserInfo(mContext).getId());
        keyValues.put("keyword", searchWord);
        keyValues.put("categoryType", "");
        keyValues.put("pageNo", pageNum + "");
        keyValues.put("pageSize", pageSize + "");

        // Logs the full URL with its encoded query. The request itself passes the same map through
        // params.
        L.e("url = " + appendParams(url, keyValues));

        OkHttpUtils.get().url(url)
                .params(keyValues)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onLoadListener.loadError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.e("search = " + response);

                        // An empty body, a missing data object or bad JSON each end in loadError.
                        // A body whose code is not 200 and that has no message reaches no branch,
                        // so no listener method runs.
                        if (!EmptyUtils.isEmpty(response)) {
                            try {
                                JSONObject rootJson = new JSONObject(response);
                                if (rootJson.has("code") && 200 == rootJson.getInt("code")) {

                                    String keyData = "data";
                                    if (rootJson.has(keyData)) {//data
                                        ArrayList<HotWordBean> hotSearchList = new ArrayList<>();

                                        Gson gson = new Gson();
                                        JSONObject dataJson = rootJson.getJSONObject(keyData);

                                        if (dataJson.has("hotWordList")) {
                                            //热门关键字
                                            JSONArray dataArray = dataJson.optJSONArray("hotWordList");
                                            // Hot words are collected even when results exist, but
                                            // only processNoResult shows them.
                                            if (dataArray != null && dataArray.length() > 0) {
                                                for (int i = 0; i < dataArray.length(); i++) {
                                                    JSONObject jo = (JSONObject) dataArray.get(i);

                                                    HotWordBean hotBean =
                                                            gson.fromJson(jo.toString(), HotWordBean.class);
                                                    hotSearchList.add(hotBean);
                                                }
                                            }
                                        }
                                        //搜索数据
                                        ArrayList dataArray = getDataList(gson, dataJson, "list");
                                        // Results are handled before recommendations, so the
                                        // no-result panel and the paging callbacks depend only on
                                        // the list key.
                                        processData(dataArray, hotSearchList, adapter, adapterRv);

                                        //推荐数据
                                        if (searchType == 0 ||
                                                searchType == 1 ||
                                                searchType == 2) {
                                            // Only types 0, 1 and 2 read recommendList.
                                            ArrayList recomdDataArray = getDataList(gson, dataJson,
                                                    "recommendList");
                                            processRecomData(recomdDataArray, recomAdapter);
                                        }

                                    } else {
                                        onLoadListener.loadError();
                                    }


                                } else if (rootJson.has("message")) {
                                    // Shows the server's message as a toast, then reports the
                                    // error.
                                    T.showShort(mContext, rootJson.getString("message"));

                                    onLoadListener.loadError();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                onLoadListener.loadError();
                            }
                        } else {
                            onLoadListener.loadError();
                        }
                    }
                });
    }

    /**
     * Builds beans from the array under key. Items without a searchType field are skipped, and so
     * are items whose type maps to no bean. Example: three items where the second lacks searchType
     * give a list of two. A JSONException stops the loop but keeps the items already parsed, and a
     * missing key gives an empty list.
     */
    private ArrayList getDataList(Gson gson, JSONObject dataJson, String key) {
        ArrayList dataList = new ArrayList();
        if (dataJson.has(key)) {
            try {
                JSONArray dataArray = dataJson.optJSONArray(key);
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jo = (JSONObject) dataArray.get(i);
                        if (jo.has("searchType")) {
                            String search = jo.getString("searchType");
                            Object myObject = getGsonObject(gson, jo.toString(), search);
                            if (myObject != null) {
                                dataList.add(myObject);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return dataList;
    }

    /**
     * For a fixed category the item's own type string is ignored and searchType chooses the bean
     * class. For mixed search the string is looked up, and an unknown string (index -1) or index 0
     * returns null, which getDataList drops.
     */
    private Object getGsonObject(Gson gson, String jo, String search) {
        int index = searchType;
        if (searchType == 0) {
            index = Arrays.asList(SearchTapHelp.searchTapType).indexOf(search);
        }
        Object object = null;
        switch (index) {
            case 1:
                object =
                        gson.fromJson(jo, TrademarkBean.class);
                break;
            case 2:
                object =
                        gson.fromJson(jo, PatentBean.class);
                break;
            case 3:

                object =
                        gson.fromJson(jo, DomainBean.class);
                break;
            case 4:
                object =
                        gson.fromJson(jo, ShopBean.class);
                break;
            case 5:
                object =
                        gson.fromJson(jo, EncyclopediaBean.class);
                break;
            case 6:
                object =
                        gson.fromJson(jo, ParkBean.class);
                break;
            case 7:
                object =
                        gson.fromJson(jo, UniversityBean.class);
                break;
            case 8:
                object =
                        gson.fromJson(jo, TechnologyBean.class);
                break;
            case 9:
                object =
                        gson.fromJson(jo, ExpertBean.class);
                break;

            case 10:
                object =
                        gson.fromJson(jo, EquipmentBean.class);
                break;
            case 11:
                object =
                        gson.fromJson(jo, GalleryBean.class);
                break;
            case 12:
                object =
                        gson.fromJson(jo, InformationBean.class);
                break;
            case 13:
                object = gson.fromJson(jo, CommunityBean.class);
                break;

        }
        return object;
    }

    private MyBaseCallBack getCallBack() {
        return null;
    }

    private class MyBaseCallBack extends BeanCallback<BaseBean> {

        public MyBaseCallBack(Class model) {
            super(mContext);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(BaseBean response, int id) {
        }

        @Override
        public void onSuccess(BaseBean resultData) {
        }
    }

    /**
     * Returns url unchanged when it is null or the map is null or empty. Otherwise each pair is
     * appended as an encoded query parameter in the map's iteration order, which a HashMap does
     * not fix. In this class it feeds only the log line in getData.
     */
    protected String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }

        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }

    /**
     * An adapter with no rows is treated as the first page. New data replaces its list and hides
     * the no-result panel, while an empty page shows that panel. An adapter that already has rows
     * receives the next page: data is appended with loadFinish, and an empty page calls
     * loadFinishNoMore. Example: page 1 with 10 items fills an empty adapter with no callback, and
     * a later empty page triggers loadFinishNoMore. If both adapters are given, each gets the same
     * data.
     */
    private void processData(ArrayList data, ArrayList<HotWordBean> hotWordList, SearchContentAdapter
            adapter,
                             SearchContentRvAdapter adapterRv) {

        if (adapter != null) {
            if (adapter.getCount() <= 0) {
                if (data != null && data.size() > 0) {
                    isSearchNoResult(false);
                    adapter.setList(data);
                } else {
                    processNoResult(searchContent, hotWordList);
                }
            } else {
                if (data != null && data.size() > 0) {
                    onLoadListener.loadFinish();
                    adapter.addList(data);
                } else {
                    onLoadListener.loadFinishNoMore();
                }
            }
        }

        if (adapterRv != null) {
            if (adapterRv.getItemCount() <= 0) {
                if (data != null && data.size() > 0) {
                    isSearchNoResult(false);
                    adapterRv.setList(data);
                } else {
                    processNoResult(searchContent, hotWordList);
                }
            } else {
                if (data != null && data.size() > 0) {
                    onLoadListener.loadFinish();
                    adapterRv.addList(data);
                } else {
                    onLoadListener.loadFinishNoMore();
                }
            }
        }
    }

    /**
     * Replaces the recommendations only when the new list has items. An empty or absent list
     * leaves the earlier recommendations in place.
     */
    private void processRecomData(ArrayList data, SearchContentAdapter adapter) {
        if (adapter != null && data != null && data.size() > 0) {
            adapter.setList(data);
        }
    }

    /**
     * Must be set before getData, since every response path calls the listener without a null
     * check.
     */
    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }
}
