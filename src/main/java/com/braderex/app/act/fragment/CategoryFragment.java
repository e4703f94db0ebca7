/*
 * Shows a two-pane category browser: a left list of top-level channels and a right pane with one
 * panel per category, filled from a single CategoryAPI response. onCreateView binds the views and
 * attaches listeners, and it requests the data only when fCategory is still null. The request's
 * callback builds the left list, shows the trademark panel, and applies any preset typeId through
 * defaultCategory. A click on a left row hides every right panel, works out selectedPosition from
 * the channel's sortOrder and shows that panel; a click on a right-hand item opens the action of
 * the matching subcategory or service entry. Most panels cache their category list so they are
 * built once per view, and onDestroyView clears that state.
 */
package com.braderex.app.act.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.CategoryAPI;
import com.braderex.android.core.net.api.bean.Category;
import com.braderex.android.core.net.api.bean.Channel;
import com.braderex.android.core.net.api.bean.FCategory;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CategoryResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.CateGoryTrademarkGridAdapter;
import com.braderex.app.act.adapter.CategoriesGridViewAdapter;
import com.braderex.app.act.adapter.CategoryCopyrightAdapter;
import com.braderex.app.act.adapter.CategoryLiftAdapter;
import com.braderex.app.act.adapter.CategoryMemberAdapter;
import com.braderex.app.act.adapter.TrademarkServiceAdapter;
import com.braderex.app.act.adapter.TrademarkServiceAllAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.ScrollViewExtend;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.entry.SearchActivityEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click and item-click listener; onClick dispatches on view id, and
 * onItemClick dispatches on the AdapterView's tag.
 */
public class CategoryFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Instance returned by getInstance; onDestroy clears it only when it still refers to the
     * fragment being destroyed.
     */
    private static CategoryFragment categoryFragment = null;
    private View view;
    private MyListView category_left;
    private MyGridView category_right_trademark;
    private MyGridView category_right_copyright;
    private MyGridView category_right_spcialist;
    private MyGridView category_right_equipemnt;
    private MyGridView category_right_member;
    private MyListView category_right_drawing;
    private MyListView category_right_revenue;
    private LinearLayout category_right_patent;
    private LinearLayout category_right_domain;
    private LinearLayout category_right_technology;
    private TextView textView;
    /**
     * Whole response payload; it is null until loadDatas completes and again after onDestroyView,
     * and onCreateView uses that null to decide whether to fetch.
     */
    private FCategory fCategory;
    private Button btnEntry;// 进入频道页
    /**
     * Supplies the typeId and sortOrder used to map left rows and preset types onto category
     * indexes.
     */
    private List<Channel> channels;
    /**
     * Rows of the left list; the right pane instead reads fCategory.category at selectedPosition.
     */
    private List<Category> categories;
    /**
     * Static, so it is shared by every instance of the class; it holds the left row last chosen
     * and is reset to 0 in onDestroyView.
     */
    public static int selectedItem = 0;//默认选中商标
    /**
     * Zero-based index into fCategory.channel and fCategory.category, computed as sortOrder - 1,
     * so it can differ from the clicked row; sortOrder "3" gives 2.
     */
    int selectedPosition = 0;//返回类型id使用
    /**
     * Channel typeId to preselect; loadDatas applies it only when it is not -1.
     */
    private int typeId = -1;//默认返回-1
    /**
     * Created in setLeftList, so defaultCategory's delayed task and left-row clicks depend on data
     * having loaded first.
     */
    CategoryLiftAdapter adapter;
    private MyGridView category_right_trademark_service;
    private TextView tv_trademark;
    private TextView tv_trademark_service;
    private MyGridView patent_service;
    private TextView tv_patent_service;
    private TextView tv_patent;
    private TextView tv_more;
    private LinearLayout show_more;

    /**
     * Creates one shared instance lazily and keeps it in a static field, so every caller gets the
     * same fragment until it is destroyed.
     */
    public static CategoryFragment getInstance() {
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
        }
        return categoryFragment;
    }

    //设置分类框类id
    public void setTypeId(int typeId) {
        // Before data arrives channels is null and defaultCategory returns at once; the stored
        // typeId is applied later in loadDatas' onComplete.
        this.typeId = typeId;
        defaultCategory();
    }
    /**
     * Right-hand scroll container; it is scrolled to the top after a left click and when a "more"
     * list collapses.
     */
    private ScrollViewExtend se_trademark;
    private TextView tv_more_patent;
    /**
     * Left-hand scroll container that setListViewPos moves.
     */
    private ScrollViewExtend sve_left;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before listeners are attached, and loadDatas' callback writes into
        // them as well.
        view = inflater.inflate(R.layout.fragment_category_2, container, false);
        initViews();
        toSearchCategoryActivity();
        initEvents();
        // Data already held is reused; after onDestroyView clears fCategory, a new view triggers a
        // new request.
        if (fCategory == null) {
            loadDatas();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载数据
     */
    public void loadDatas() {
        //调用商品分类信息
        CategoryAPI.getInstance(context).getCategory(new APIListener<CategoryResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(CategoryResp t) {
                fCategory = t.getData();
                channels = fCategory.channel;
                categories = fCategory.category;
                // setLeftList shows the trademark panel first; if a typeId is pending,
                // defaultCategory then hides it and shows the matching panel.
                setLeftList();
                if (typeId != -1) {
                    defaultCategory();
                }
            }

            @Override
            public void onFail(ApiException e) {
            }
        });
    }

    /**
     * 显示商标
     */
    private void setLeftList() {
        // A new adapter is made on every load; setSelection(0) moves the list to its first row and
        // the invalidation forces it to redraw.
        adapter = new CategoryLiftAdapter(context);//设置左边列表
        adapter.setDatas(categories);
        category_left.setAdapter(adapter);
        category_left.setSelection(0);
        adapter.notifyDataSetInvalidated();
        // Reads selectedPosition, which is 0 on a first load, so the first category fills the
        // trademark grid.
        showTrademark();//显示商标
    }

    /**
     * 默认选中框的分类
     */
    void defaultCategory() {
        // Returns early while no data has loaded, because setTypeId can be called before loadDatas
        // completes.
        if (channels == null) {
            return;
        }
        // Clears every right panel before choosing one; btnEntry is not part of hideView.
        hideView();
        //匹配分类框分类id显示默认选中类型
        int sort = 1;
        // Linear search for the channel whose typeId matches; if none matches, sort stays 1 and
        // index 0 is used. Example: a channel with typeId 5 and sortOrder "5" gives
        // selectedPosition 4.
        for (int i = 0; i < channels.size(); i++) {
            if (typeId == channels.get(i).typeId) {
                sort = Integer.valueOf(fCategory.channel.get(i).sortOrder);
                break;
            }
        }
        selectedPosition = sort - 1;
        selectedItem = selectedPosition;
        //设置默认选中
        category_left.postDelayed(new Runnable() {
            @Override
            public void run() {
                category_left.requestFocusFromTouch();
                category_left.setSelection(selectedPosition);
                adapter.notifyDataSetInvalidated();

                //选中显示对应的数据
                if (typeId == 4) {//域名
                    showDomain();
                } else if (typeId == 5) {//科技
                    showTechnology();
                } else if (typeId == 8) {//专家
                    showSpcialist();
                } else if (typeId == 11) {//设备
                    showEquipment();
                } else if (typeId == 10) {//图纸
                    showDrawing();
                } else {//默认显示商标
                    showTrademark();
                }
            }
        }, 100);
    }

    /**
     * Each cast assumes the layout's view type; only the left list gets its item listener here,
     * and the rest get theirs in initEvents.
     */
    private void initViews() {

        category_right_trademark = (MyGridView) view.findViewById(R.id.category_right_trademark);
        category_right_copyright = (MyGridView) view.findViewById(R.id.category_right_copyright);
        category_right_spcialist = (MyGridView) view.findViewById(R.id.category_right_specialist);
        category_right_equipemnt = (MyGridView) view.findViewById(R.id.category_right_equipment);
        category_right_member = (MyGridView) view.findViewById(R.id.category_right_member);
        category_right_drawing = (MyListView) view.findViewById(R.id.category_right_drawing);
        category_right_revenue = (MyListView) view.findViewById(R.id.category_right_revenue);
        category_right_patent = (LinearLayout) view.findViewById(R.id.category_right_patent);
        category_right_domain = (LinearLayout) view.findViewById(R.id.category_right_domain);
        category_right_technology = (LinearLayout) view.findViewById(R.id.category_right_technology);
        textView = (TextView) view.findViewById(R.id.category_nav_search);
        btnEntry = (Button) view.findViewById(R.id.category_toLand);
        category_left = (MyListView) view.findViewById(R.id.category_lift);
        category_left.setOnItemClickListener(this);
        category_right_trademark_service = (MyGridView) view.findViewById(R.id.trademark_service);
        tv_trademark = (TextView) view.findViewById(R.id.tv_trademark);
        tv_trademark_service = (TextView) view.findViewById(R.id.tv_trademark_service);
        patent_service = (MyGridView) view.findViewById(R.id.patent_service);
        tv_patent_service = (TextView) view.findViewById(R.id.tv_patent_service);
        tv_patent = (TextView) view.findViewById(R.id.tv_patent);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        se_trademark = (ScrollViewExtend) view.findViewById(R.id.se_trademark);
        tv_more_patent = (TextView) view.findViewById(R.id.tv_more_patent);
        sve_left = (ScrollViewExtend) view.findViewById(R.id.sve_left);

    }

    /**
     * Every right-side grid and list shares this fragment's onItemClick, which tells them apart by
     * tag.
     */
    private void initEvents() {
        category_right_trademark.setOnItemClickListener(this);
        category_right_trademark_service.setOnItemClickListener(this);
        patent_service.setOnItemClickListener(this);
        category_right_copyright.setOnItemClickListener(this);
        category_right_spcialist.setOnItemClickListener(this);
        category_right_member.setOnItemClickListener(this);
        category_right_drawing.setOnItemClickListener(this);
        category_right_revenue.setOnItemClickListener(this);
        category_right_equipemnt.setOnItemClickListener(this);
        btnEntry.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_more_patent.setOnClickListener(this);
    }

    /**
     * 隐藏所有的view
     */
    private void hideView() {
        category_right_trademark.setVisibility(View.GONE);
        category_right_trademark_service.setVisibility(View.GONE);
        category_right_copyright.setVisibility(View.GONE);
        category_right_spcialist.setVisibility(View.GONE);
        category_right_equipemnt.setVisibility(View.GONE);
        category_right_member.setVisibility(View.GONE);
        category_right_drawing.setVisibility(View.GONE);
        category_right_revenue.setVisibility(View.GONE);
        category_right_patent.setVisibility(View.GONE);
        category_right_domain.setVisibility(View.GONE);
        category_right_technology.setVisibility(View.GONE);
        tv_trademark.setVisibility(View.GONE);
        tv_trademark_service.setVisibility(View.GONE);
        patent_service.setVisibility(View.GONE);
        tv_patent_service.setVisibility(View.GONE);
        tv_patent.setVisibility(View.GONE);
        // The two "more" labels are hidden as well, so only showTrademark and showPatent bring
        // them back.
        tv_more.setVisibility(View.GONE);
        tv_more_patent.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Passes the clicked view, this class path, the method name and its signature string to
        // MobileDispatcher before handling the click; the anonymous listeners below do the same
        // under their own names.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/CategoryFragment", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.category_toLand://进入频道页面
                // Opens the channel action at selectedPosition, so it follows the last left click
                // or default selection.
                RedirectActivityEntry.toActivity(context, fCategory.channel.get(selectedPosition).action);
                break;
            case R.id.tv_more:// 显示更多
                // isShow is read before it is flipped: false expands to the full service list and
                // relabels the text; true collapses to the first two entries and scrolls the right
                // pane to the top.
                if (!isShow) {
                    showAll();
                    tv_more.setText("点击隐藏更多");
                } else {
                    showDefault();
                    tv_more.setText("点击显示更多");
                    se_trademark.fullScroll(View.FOCUS_UP);
                }
                isShow = !isShow;
                break;
            case R.id.tv_more_patent: // 显示更多专利
                // Same toggle for the patent services using isShowPatent; collapsing also scrolls
                // se_trademark, the right-hand container.
                if (!isShowPatent) {
                    showPatentAll();
                    tv_more_patent.setText("点击隐藏更多");
                } else {
                    showPatentDefault();
                    tv_more_patent.setText("点击显示更多");
                    se_trademark.fullScroll(View.FOCUS_UP);
                }
                isShowPatent = !isShowPatent;
                break;
        }
    }

    /**
     * 显示全部
     */
    private void showPatentAll() {
        // Uses categoriesPatent_service, which showPatentDefault fills; tv_more_patent becomes
        // visible only in showPatent, which calls that method first.
        TrademarkServiceAllAdapter trademarkServiceAllAdapter = new TrademarkServiceAllAdapter(context, R.layout.category_service);
        trademarkServiceAllAdapter.setDatas(categoriesPatent_service);
        patent_service.setAdapter(trademarkServiceAllAdapter);
    }

    /**
     * True while the full patent service list is shown; reset in onDestroyView.
     */
    private boolean isShowPatent = false;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/CategoryFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

        // Stays empty when the AdapterView has no tag, and such clicks go to the final branch and
        // open a subcategory.
        String parentTag = "";
        // Pixel height of the clicked row, used as the step for scrolling the left container.
        int height = view.getBottom() - view.getTop();
        // Because of the cast, a tag set on these AdapterViews has to be a CharSequence or null.
        if (!TextUtils.isEmpty((CharSequence) parent.getTag())) {
            parentTag = parent.getTag().toString();
        }
        if ("leftList".equalsIgnoreCase(parentTag)) {//点击左侧列表
            hideView();
            // selectedItem keeps the raw row, while selectedPosition comes from that row's
            // sortOrder; row 2 with sortOrder "3" gives selectedPosition 2.
            selectedItem = position;
            selectedPosition = Integer.valueOf(fCategory.channel.get(selectedItem).sortOrder) - 1;
            adapter.notifyDataSetChanged();
            //动态改变类型id
            typeId = channels.get(position).typeId;
            // Chooses by row position, not by typeId; a position above 9 leaves the right pane
            // empty after hideView.
            switch (position) {
                case 0://商标
                    showTrademark();
                    break;
                case 1://专利
                    showPatent();
                    break;
                case 2://版权
                    showCopyright();
                    break;
                case 3://域名
                    showDomain();
                    break;
                case 4://科技
                    // Rows 4 to 7 also scroll the left container by multiples of the row height:
                    // with 120 px rows, row 6 scrolls it to y = 360 (3 × 120). Other rows leave it
                    // where it is.
                    setListViewPos(height);
                    showTechnology();
                    break;
                case 5://工商财税
                    setListViewPos(height * 2);
                    showRevenue();
                    break;
                case 6://专家
                    setListViewPos(height * 3);
                    showSpcialist();
                    break;
                case 7://设备
                    setListViewPos(height * 4);
                    showEquipment();
                    break;
                case 8://图纸
                    showDrawing();
                    break;
                case 9://会员
                    showMember();
                    break;
            }
            // Brings the newly shown panel back to its top.
            se_trademark.smoothScrollTo(0, 0);
        } else if ("trademark_service".equalsIgnoreCase(parentTag)) {
            // Service grids map position into lrServiceGoods of the current category; when
            // collapsed, a grid holds only the first two entries, so its positions still line up
            // with the start of the list.
            RedirectActivityEntry.toActivity(context, fCategory.category.get(selectedPosition).lrServiceGoods.get(position).action);
        } else if ("patent_service".equalsIgnoreCase(parentTag)) {
            RedirectActivityEntry.toActivity(context, fCategory.category.get(selectedPosition).lrServiceGoods.get(position).action);
        } else {//点击次级
            // Any other list maps position into subCategories of the category at selectedPosition.
            RedirectActivityEntry.toActivity(context, fCategory.category.get(selectedPosition).subCategories.get(position).action);
        }
    }

    /**
     * 设置左侧列表的位置
     *
     * @param pos
     */
    private void setListViewPos(int pos) {
        // Absolute scroll to y = pos in pixels, not an offset from the current position.
        sve_left.scrollTo(0, pos);
    }

    /**
     * 设置会员显示数据Data
     */
    List<Category> categoriesMember;

    /**
     * The adapter is set only while categoriesMember is null; later calls just show the grid,
     * which keeps its adapter until onDestroyView clears the cache.
     */
    private void showMember() {
        category_right_member.setVisibility(View.VISIBLE);
        btnEntry.setText("进入会员频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_member));
        if (categoriesMember == null) {
            categoriesMember = fCategory.category.get(selectedPosition).subCategories;
            CategoryMemberAdapter adapter = new CategoryMemberAdapter(context, R.layout.category_member_gridview_item);
            adapter.setDatas(categoriesMember);
            category_right_member.setAdapter(adapter);

        }
    }

    /**
     * 设置图纸显示Data
     */
    List<Category> categoriesDrawing;

    /**
     * The helper builds an adapter only when the list it receives is null; since it gets a copy of
     * the reference it cannot assign categoriesDrawing, so it rebuilds on every call while that
     * field is null.
     */
    private void showDrawing() {
        category_right_drawing.setVisibility(View.VISIBLE);
        btnEntry.setText("进入图纸频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_drawing));
        showCopyrightAndRevenueAndDrawing(category_right_drawing, categoriesDrawing, R.layout.category_drawing_listview_item);
    }

    /**
     * 设置设备显示Data
     */
    List<Category> categoriesEquipment;

    /**
     * Equipment and specialist use the grid helper, which follows the same null rule as the list
     * helper.
     */
    private void showEquipment() {
        category_right_equipemnt.setVisibility(View.VISIBLE);
        btnEntry.setText("进入设备频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_equipment));
        showEquipmentAndSpcialist(category_right_equipemnt, categoriesEquipment);
    }

    /**
     * 设置专家显示Data
     */
    List<Category> categoriesSpcialist;

    private void showSpcialist() {
        category_right_spcialist.setVisibility(View.VISIBLE);
        btnEntry.setText("进入专家频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_spcialist));
        showEquipmentAndSpcialist(category_right_spcialist, categoriesSpcialist);
    }

    /**
     * 设置工商财税显示Data
     */
    List<Category> categoriesRevenue;

    /**
     * Revenue goes through the list helper with its own row layout.
     */
    private void showRevenue() {
        category_right_revenue.setVisibility(View.VISIBLE);
        btnEntry.setText("进入工商财税频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_revenue));
        showCopyrightAndRevenueAndDrawing(category_right_revenue, categoriesRevenue, R.layout.category_revenue_listview_item);
    }

    /**
     * 设置科技显示Data
     */
    private List<Category> categoriesTechnology;

    /**
     * The null guard keeps the rows from being built twice: showHaveSecondary appends to the
     * LinearLayout, so a second run would add another copy of every row.
     */
    private void showTechnology() {
        category_right_technology.setVisibility(View.VISIBLE);
        btnEntry.setText("进入科技频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_technology));
        if (categoriesTechnology == null) {
            categoriesTechnology = fCategory.category.get(selectedPosition).subCategories;
            showHaveSecondary(category_right_technology, categoriesTechnology);
        }
    }

    /**
     * 域名显示
     */
    private List<Category> categoriesDomain;

    /**
     * Follows the same append-once rule as the technology panel.
     */
    private void showDomain() {
        category_right_domain.setVisibility(View.VISIBLE);
        btnEntry.setText("进入域名频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_domain));
        if (categoriesDomain == null) {
            categoriesDomain = fCategory.category.get(selectedPosition).subCategories;
            showHaveSecondary(category_right_domain, categoriesDomain);
        }
    }

    /**
     * Cache passed to the list helper by showCopyright.
     */
    private List<Category> categoriesCopyright;//版权显示

    /**
     * 版权
     */
    private void showCopyright() {
        category_right_copyright.setVisibility(View.VISIBLE);
        btnEntry.setText("进入版权频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_copyright));
        showCopyrightAndRevenueAndDrawing(category_right_copyright, categoriesCopyright, R.layout.category_copyright_item);
    }

    /**
     * 专利显示Date
     */
    private List<Category> categoriesPatent;
    /**
     * Patent service entries (lrServiceGoods), filled on the first showPatentDefault call and
     * cleared nowhere in this class.
     */
    private List<Category> categoriesPatent_service;


    /**
     * 专利
     */
    private void showPatent() {
        // Shows two sections: subcategory rows, built once, and a service grid that is reset to
        // its first two entries on each call.
        category_right_patent.setVisibility(View.VISIBLE);
        patent_service.setVisibility(View.VISIBLE);
        tv_patent.setVisibility(View.VISIBLE);
        tv_patent_service.setVisibility(View.VISIBLE);
        tv_more_patent.setVisibility(View.VISIBLE);
        btnEntry.setText("进入专利频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_patent));
        if (categoriesPatent == null) {
            categoriesPatent = fCategory.category.get(selectedPosition).subCategories;
            showHaveSecondary(category_right_patent, categoriesPatent);
        }
        showPatentDefault();

    }

    /**
     * On the first call, caches lrServiceGoods of the category at selectedPosition and keeps it
     * for later patent views.
     */
    private void showPatentDefault() {
        if (categoriesPatent_service == null) {
            categoriesPatent_service = fCategory.category.get(selectedPosition).lrServiceGoods;
        }
        // Takes at most two entries: 5 services give 2, 1 gives 1 and 0 gives an empty list;
        // subList is a view of the cached list.
        List<Category> categoriesPatent_service_default = categoriesPatent_service.subList(0, Math.min(2, categoriesPatent_service.size()));
        TrademarkServiceAdapter adapter_service = new TrademarkServiceAdapter(context, R.layout.category_service);
        adapter_service.setDatas(categoriesPatent_service_default);
        patent_service.setAdapter(adapter_service);
    }

    /**
     * 商标显示Date
     */
    private List<Category> categoriesTrademark;

    /**
     * 商标
     */
    private void showTrademark() {
        // Shows the trademark grid, the service grid and both labels; btnEntry's visibility is set
        // only here, and only when categories exist.
        category_right_trademark.setVisibility(View.VISIBLE);
        category_right_trademark_service.setVisibility(View.VISIBLE);
        tv_trademark.setVisibility(View.VISIBLE);
        tv_trademark_service.setVisibility(View.VISIBLE);
        tv_more.setVisibility(View.VISIBLE);
        if (fCategory.category != null && fCategory.category.size() > 0) {
            btnEntry.setVisibility(View.VISIBLE);
        }
        btnEntry.setText("进入商标频道页");
        btnEntry.setBackgroundColor(getResources().getColor(R.color.category_trademark));
        // The cache is filled once from the category at selectedPosition, but a new grid adapter
        // is set on every call.
        if (categoriesTrademark == null) {
            categoriesTrademark = fCategory.category.get(selectedPosition).subCategories;
        }
        CateGoryTrademarkGridAdapter adapter = new CateGoryTrademarkGridAdapter(context);
        adapter.setDatas(categoriesTrademark);
        category_right_trademark.setAdapter(adapter);
        // Collapses the services to the first two entries each time the panel is shown.
        showDefault();
    }

    /**
     * True while the full trademark service list is shown; toggled in onClick and reset in
     * onDestroyView.
     */
    private boolean isShow = false;


    /**
     * Trademark service entries, filled on the first showDefault call; onDestroyView does not
     * clear them, so they survive a view rebuild.
     */
    private List<Category> categoriesTrademark_service;

    /**
     * 显示前面两个
     */
    private void showDefault() {
        if (categoriesTrademark_service == null) {
            categoriesTrademark_service = fCategory.category.get(selectedPosition).lrServiceGoods;
        }
        // At most two entries: 4 services give 2, and 0 gives an empty grid.
        List<Category> categoriesTrademark_service_default = categoriesTrademark_service.subList(0, Math.min(2, categoriesTrademark_service.size()));
        TrademarkServiceAdapter adapter_service = new TrademarkServiceAdapter(context, R.layout.category_service);
        adapter_service.setDatas(categoriesTrademark_service_default);
        category_right_trademark_service.setAdapter(adapter_service);
    }

    /**
     * 显示全部
     */
    private void showAll() {
        // Shows the whole cached list, so it depends on showDefault having filled
        // categoriesTrademark_service.
        TrademarkServiceAllAdapter trademarkServiceAllAdapter = new TrademarkServiceAllAdapter(context, R.layout.category_service);
        trademarkServiceAllAdapter.setDatas(categoriesTrademark_service);
        category_right_trademark_service.setAdapter(trademarkServiceAllAdapter);
    }

    /**
     * 设备和专家相同数据，网格布局数据显示
     *
     * @param myGridView
     * @param value
     */
    private void showEquipmentAndSpcialist(final MyGridView myGridView, final List<Category> value) {
        // Builds only when value is null, and reads subCategories at selectedPosition directly
        // rather than from value.
        if (value == null) {
            List<Category> data = fCategory.category.get(selectedPosition).subCategories;
            CategoriesGridViewAdapter adapter = new CategoriesGridViewAdapter(context);
            adapter.setDatas(data);
            myGridView.setAdapter(adapter);
        }
    }

    /**
     * 版权、工商财税、图纸相同数据,列表数据显示
     *
     * @param myGridView
     * @param value
     * @param layoutId
     */
    private void showCopyrightAndRevenueAndDrawing(final AbsListView myGridView, final List<Category> value, int layoutId) {

        // Accepts any AbsListView, so both grids and lists can use it; data comes from the current
        // category, not from value.
        if (value == null) {
            List<Category> data = fCategory.category.get(selectedPosition).subCategories;
            CategoryCopyrightAdapter adapter = new CategoryCopyrightAdapter(context, layoutId);
            adapter.setDatas(data);
            myGridView.setAdapter(adapter);
        }
    }


    /**
     * 有二级，linearLayout显示数据
     *
     * @param linearLayout
     * @param value
     */
    private void showHaveSecondary(LinearLayout linearLayout, final List<Category> value) {

        // One row per category; an empty list adds nothing and a null one throws.
        for (int i = 0; i < value.size(); i++) {
            View view = View.inflate(context, R.layout.categories_patant_item, null);
            TextView textView = (TextView) view.findViewById(R.id.textview1);
            textView.setText(value.get(i).categoryName);
            // A row whose subCategories is null shows only its name.
            if (value.get(i).subCategories != null) {
                MyGridView myListView = (MyGridView) view.findViewById(R.id.list);
                // The final copy lets the listener resolve each click against this row's own
                // subcategory list.
                final List<Category> finalCategories = value.get(i).subCategories;
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        List<Object> list = new ArrayList<>();
                        list.add(parent);
                        list.add(view);
                        list.add(Integer.valueOf(position));
                        list.add(Long.valueOf(id));
                        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/CategoryFragment$3",
                                "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                        RedirectActivityEntry.toActivity(context, finalCategories.get(position).action);
                    }
                });
                CategoriesGridViewAdapter adapter = new CategoriesGridViewAdapter(context);
                adapter.setDatas(value.get(i).subCategories);
                myListView.setAdapter(adapter);
            }
            // Rows are appended and never removed in this class, which is why callers build them
            // only once.
            linearLayout.addView(view);
        }
    }

    /**
     * 跳搜索页面
     */
    private void toSearchCategoryActivity() {
        // A tap on the search bar opens the search screen.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/CategoryFragment$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                SearchActivityEntry.toActivity(context);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing fCategory makes the next onCreateView fetch again; typeId is kept, so a preset
        // type is applied again after that load.
        fCategory = null;
        selectedItem = 0;
        selectedPosition = 0;
        channels = null;
        isShow = false;
        isShowPatent = false;
        // Each panel cache is nulled so the panels of the new view are filled from fresh data.
        if (categoriesTrademark != null) {
            categoriesTrademark = null;
        }
        if (categoriesPatent != null) {
            categoriesPatent = null;
        }
        if (categoriesCopyright != null) {
            categoriesCopyright = null;
        }
        if (categoriesTechnology != null) {
            categoriesTechnology = null;
        }
        if (categoriesEquipment != null) {
            categoriesEquipment = null;
        }
        if (categoriesDomain != null) {
            categoriesDomain = null;
        }
        if (categoriesSpcialist != null) {
            categoriesSpcialist = null;
        }
        if (categoriesRevenue != null) {
            categoriesRevenue = null;
        }
        if (categoriesDrawing != null) {
            categoriesDrawing = null;
        }
        if (categoriesMember != null) {
            categoriesMember = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static instance only when it refers to this fragment, so getInstance creates
        // a new one next time.
        if (categoryFragment == this) {
            categoryFragment = null;
        }
    }
}
