/*
 * Builds the default and suggestion panels of a map search screen by adding views into
 * LinearLayouts the caller supplies. initView fills one container with three sections: product and
 * industry tag rows from MapTabHelper.searchTitles, and a history row read from preferences. Each
 * section is a title view followed by a wrapping row of inflated tags. processNormalMap fills
 * another container with a best-match list and a history list. Product and industry tags start
 * activities, while history tags and list rows hand their text to the
 * OnDefaultSortItemClickListener. History is stored as one string under SEARCH_HISTORY, joined by
 * SEARCH_CHAR, and is read only for logged-out users.
 */
package com.braderex.app.search.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.braderex.app.R;
import com.braderex.app.map.bean.MapNearbyExpertRootBean;
import com.braderex.app.map.helper.MapTabHelper;
import com.braderex.app.member.act.MemberChannelActivity;
import com.braderex.app.search.adapter.SearchMatchAdapter;
import com.braderex.app.serviceshop.act.ExpertListActivity;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.serviceshop.act.GoodsListsActivity;
import com.braderex.app.serviceshop.act.PictureListActivity;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MapSearchHelp {
    /**
     * Section tags passed to addSortTv as type; the tag click handler switches on them, so each
     * must stay distinct and match a case there.
     */
    public static final int isProduct = 0;//综合
    public static final int isIndustry = 1;//行业
    public static final int isHistory = 2;//历史
    Context mContext;

    /**
     * Separator between entries in the stored history string; String.split treats it as a regex,
     * but it holds no metacharacters, so "a,/,b" splits into ["a","b"] and a trailing "a,/,"
     * yields just ["a"].
     */
    public static final String SEARCH_CHAR = ",/,";
    /**
     * Preference key holding a logged-out user's whole history as one joined string; an empty
     * value means no history.
     */
    public static final String SEARCH_HISTORY = "search_history";
    LayoutInflater inflater;
    /**
     * The Context is used for measuring, inflating, reading preferences and starting activities;
     * the inflater built here serves the tag inflation in addSortTv.
     */
    public MapSearchHelp(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends the product, industry and history sections in that order; nothing is removed first,
     * so a second call on the same container adds them again.
     */
    public void initView(LinearLayout llDefault) {
        //综合
        initProduct(llDefault);
        //行业
        initIndustry(llDefault);
        //历史
        initHistory(llDefault);
    }

    /**
     * 综合部分
     * @param llDefault
     */
    private void initProduct(LinearLayout llDefault) {
        // Sizes scale with screen width: at 1080 px wide, baseMargin is (int)22.68 = 22 and
        // padding is (int)34.56 = 34.
        int baseMargin = (int)(ScreenUtils.getScreenWidth(mContext) * 0.021);
        int padding = (int)(ScreenUtils.getScreenWidth(mContext) * 0.032);
        LinearLineWrapLayout llSort = getSortLL(padding);
        // The isProduct type makes each tag's click go to gotoProductAc with the tag's index.
        addSortTv(llSort,baseMargin,MapTabHelper.searchTitles,isProduct);
        llDefault.addView(getSortTitel(R.color.gray_66,R.string.map_search_product_sort));
        llDefault.addView(llSort);
    }

    /**
     * 行业部分
     * @param llDefault
     */
    private void initIndustry(LinearLayout llDefault) {
        int baseMargin = (int)(ScreenUtils.getScreenWidth(mContext) * 0.021);
        int padding = (int)(ScreenUtils.getScreenWidth(mContext) * 0.032);
        LinearLineWrapLayout llSort = getSortLL(padding);
        // Uses the same titles as the product row; only the isIndustry type differs, so a click on
        // any tag here opens MemberChannelActivity.
        addSortTv(llSort,baseMargin,MapTabHelper.searchTitles,isIndustry);
        llDefault.addView(getSortTitel(R.color.gray_66,R.string.map_search_industry_sort));
        llDefault.addView(llSort);
    }

    /**
     * 历史部分
     * @param llDefault
     */
    private void initHistory(final LinearLayout llDefault) {
        int baseMargin = (int) (ScreenUtils.getScreenWidth(mContext) * 0.021);
        int padding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.032);
        final View historyView = LayoutInflater.from(mContext).inflate(R.layout.layout_map_search_default_history, null);
        final LinearLineWrapLayout llHistory = getSortLL(padding);

        ImageView ivDelete = (ImageView) historyView.findViewById(R.id.iv_map_search_default_delete_history);
        ivDelete.setVisibility(View.VISIBLE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                // Passes the clicked view, with this handler's class and method names, to
                // MobileDispatcher.monitorListener before the click is handled.
                MobileDispatcher.monitorListener(args, "com/braderex/app/search/helper/MapSearchHelp$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                //删除用户所有搜索记录
                if(!UserInfo.getUserInfo(mContext).getLogin()){
                    // Only logged-out history lives in preferences, so only then is the stored
                    // string cleared; for logged-in users the click just hides the row.
                    PreferenceUtils.setString(mContext,SEARCH_HISTORY, "");
                }
                // Removes only the tag row; the header view with the delete icon stays in
                // llDefault.
                llDefault.removeView(llHistory);
            }
        });
        //如果登录则不使用本地搜索记录,否则使用本地搜索记录
        if(!UserInfo.getUserInfo(mContext).getLogin()){
            String historyAll = PreferenceUtils.getString(mContext, SEARCH_HISTORY);
            if (!EmptyUtils.isEmpty(historyAll)) {
                String[] historyItem;
                // "map,/,park" becomes two tags, while "map" alone becomes one; tag positions
                // index the resulting array.
                if (historyAll.contains(SEARCH_CHAR)) {
                    historyItem = historyAll.split(SEARCH_CHAR);
                } else {
                    historyItem = new String[]{historyAll};
                }
                addSortTv(llHistory, baseMargin, historyItem, isHistory);
            }
        }
        // Header first, then the row, matching the title-then-row order of the other two sections.
        llDefault.addView(historyView);
        llDefault.addView(llHistory);
    }


    /**
     * Builds the suggestion panel only when llNormalMap is empty. The first call adds four
     * children: best-match title, best-match list, history header, history list. This puts the two
     * lists at the odd indices 1 and 3.
     */
    public void processNormalMap(LinearLayout llNormalMap) {
        // Rows shown in the best-match list; tapping one passes its text to the listener through
        // getSortLv's handler.
        ArrayList<String> list = new ArrayList<>();
        list.add("搜索哇卡卡卡卡");
        list.add("呀哈哈哈哈哈");
        list.add("呀哈哈哈哈哈");
        list.add("呀哈哈哈哈哈");
        int childCount = llNormalMap.getChildCount();
        if (childCount == 0) {
            //最佳匹配
            int[] titles = new int[]{R.string.map_search_best_match};
            // One title and one list per entry of titles; with a single id this loop runs once.
            for (int i = 0; i < titles.length; i++) {
                NoScrollListView lv = getSortLv();
                final SearchMatchAdapter adapter = new SearchMatchAdapter(mContext);
                lv.setAdapter(adapter);
                adapter.setList(list);
                llNormalMap.addView(getSortTitel(R.color.gray_99, titles[i]));
                llNormalMap.addView(lv);
            }
            //历史
            final View historyView = LayoutInflater.from(mContext).inflate(R.layout.layout_map_search_default_history, null);
            TextView tvHistory = (TextView) historyView.findViewById(R.id.tv_map_search_default_history);
            tvHistory.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
            TextView tvDelete = (TextView) historyView.findViewById(R.id.tv_map_search_default_delete_history);
            // Uses the text delete button of the shared history layout, whereas initHistory shows
            // its icon button.
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setTextColor(ContextCompat.getColor(mContext,R.color.gray_99));
            final NoScrollListView lvHistory = getSortLv();
            final SearchMatchAdapter adapter = new SearchMatchAdapter(mContext);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> args = new ArrayList<>();
                    args.add(v);
                    MobileDispatcher.monitorListener(args, "com/braderex/app/search/helper/MapSearchHelp$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    //删除用户所有搜索记录
                    if(!UserInfo.getUserInfo(mContext).getLogin()){
                        // For logged-out users this clears the stored string and passes null to
                        // the adapter; for logged-in users the tap changes nothing.
                        PreferenceUtils.setString(mContext,SEARCH_HISTORY, "");
                        adapter.setList(null);
                    }
                }
            });
            lvHistory.setAdapter(adapter);
            ArrayList<String> searchHistory = new ArrayList<>();
            //如果登录则不使用本地搜索记录,否则使用本地搜索记录
            if(!UserInfo.getUserInfo(mContext).getLogin()){
                String historyAll = PreferenceUtils.getString(mContext, SEARCH_HISTORY);
                if (!EmptyUtils.isEmpty(historyAll)) {
                    if (historyAll.contains(SEARCH_CHAR)) {
                        searchHistory.addAll(Arrays.asList(historyAll.split(SEARCH_CHAR)));
                    } else {
                        searchHistory.add(historyAll);
                    }
                }
            }
            // An empty list is passed when the user is logged in or nothing is stored.
            adapter.setList(searchHistory);
            llNormalMap.addView(historyView);
            llNormalMap.addView(lvHistory);
        } else {
            // Relies on the first call's layout, with lists at odd indices; any other view added
            // to llNormalMap in between would make the cast at an odd index throw
            // ClassCastException.
            for (int i = 0; i < childCount; i++) {
                if (i % 2 == 1) {
                    NoScrollListView lv = (NoScrollListView) llNormalMap.getChildAt(i);
                    SearchMatchAdapter adapter = (SearchMatchAdapter) lv.getAdapter();
                }

            }
        }

    }

    /**
     * Builds a bold 13 sp section title with left padding only, centred vertically. Its height is
     * 10.6% of screen width, e.g. (int)114.48 = 114 px at 1080 px.
     */
    private TextView getSortTitel(int textColorId, int stringId) {
        int padding = (int)(ScreenUtils.getScreenWidth(mContext) * 0.032);
        int height = (int)(ScreenUtils.getScreenWidth(mContext) * 0.106);
        TextView tvTitle = new TextView(mContext);
        tvTitle.setText(stringId);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, textColorId));
        tvTitle.setTextSize(13);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        tvTitle.setHeight(height);
        tvTitle.setBackgroundResource(R.color.white_base);
        tvTitle.setPadding(padding, 0, 0, 0);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        return tvTitle;
    }

    /**
     * All tags in one row share the single childParams instance, with no left margin, baseMargin
     * top and bottom, and twice that on the right, e.g. 22, 44 and 22 px at 1080 px wide; an empty
     * array adds no tags.
     */
    private void addSortTv(LinearLineWrapLayout llSort,int baseMargin, String[] sDatas, int type) {
        LinearLineWrapLayout.LayoutParams childParams = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childParams.setMargins(0, baseMargin, baseMargin * 2, baseMargin);
        if (!EmptyUtils.isEmpty(sDatas)) {
            for (int j = 0; j < sDatas.length; j++) {
                llSort.addView(addSortTv(sDatas[j], childParams, j,type));
            }
        }
    }

    /**
     * position is the tag's index in its source array and type is its section; the click handler
     * captures both.
     */
    private TextView addSortTv(String content, LinearLineWrapLayout.LayoutParams childParams, final int position, final int type) {
        TextView tvSort = (TextView)inflater.inflate(R.layout.layout_search_default_item,null);
        tvSort.setText(content);
        // At 1080 px wide this gives 43 px left and right and 25 px top and bottom.
        int paddingLeft = (int)(ScreenUtils.getScreenWidth(mContext) * 0.04);
        int paddingTop = (int)(ScreenUtils.getScreenWidth(mContext) * 0.024);
        tvSort.setPadding(paddingLeft, paddingTop, paddingLeft,paddingTop);
        tvSort.setLayoutParams(childParams);

        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                MobileDispatcher.monitorListener(args, "com/braderex/app/search/helper/MapSearchHelp$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Until a listener is set, tags in every section do nothing on click, including
                // product and industry tags that never call the listener.
                if(onDefaultSortItemClickListener != null){
                    switch (type){
                        case isProduct:
                            gotoProductAc(position);
                            break;
                        case isIndustry:
                            gotoIndustryAc(position);
                            break;
                        case isHistory:
                            // History tags pass their displayed text rather than their index.
                            onDefaultSortItemClickListener.onDefaultSortClick(((TextView) v).getText().toString());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        return tvSort;
    }

    /**
     * Maps a product tag's index to a target screen. Index 0 opens GoodsListsActivity with
     * list_come 6, index 5 opens GoodsHomeActivity, index 9 opens ExpertListActivity and index 11
     * opens PictureListActivity. Indices 2, 3, 7, 8 and 10 all send list_come 4.
     */
    private void gotoProductAc(int position) {
        Intent mIntent = new Intent();
        // Adding one lets the case labels count from 1 while tag indices start at 0.
        switch (position + 1) {
            case 1:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 6);
                break;
            case 2:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 7);
                break;
            case 3:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 4);
                break;
            case 4:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 4);
                break;
            case 5:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 5);
                break;
            case 6:
                mIntent.setClass(mContext, GoodsHomeActivity.class);
                break;
            case 7:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 8);
                break;
            case 8:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 4);
                break;
            case 9:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 4);
                break;
            case 10:
                mIntent.setClass(mContext, ExpertListActivity.class);
                break;
            case 11:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 4);
                break;
            case 12:
                mIntent.setClass(mContext, PictureListActivity.class);
                break;

            default:
                break;
        }
        mContext.startActivity(mIntent);
    }

    /**
     * position is ignored, so every industry tag opens the same activity.
     */
    private void gotoIndustryAc(int position){
        Intent mIntent = new Intent(mContext, MemberChannelActivity.class);
        mContext.startActivity(mIntent);
    }

    /**
     * Row fills the parent's width with horizontal padding and grows in height as it wraps its
     * tags.
     */
    private LinearLineWrapLayout getSortLL(int padding) {
        LinearLineWrapLayout llSort = new LinearLineWrapLayout(mContext);
        llSort.setPadding(padding, 0, padding, 0);
        llSort.setBackgroundResource(R.color.white);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llSort.setLayoutParams(layoutParams);
        return llSort;
    }

    /**
     * The tap handler casts the adapter to SearchMatchAdapter and calls the listener without a
     * null check, so both must be in place before a row is tapped.
     */
    private NoScrollListView getSortLv() {
        final NoScrollListView lv = new NoScrollListView(mContext);
        lv.setVerticalScrollBarEnabled(false);
        lv.setCacheColorHint(ContextCompat.getColor(mContext, R.color.transparent));
        lv.setDivider(new ColorDrawable(ContextCompat.getColor(mContext, R.color.gray_line)));
        lv.setDividerHeight(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lv.setLayoutParams(layoutParams);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(Integer.valueOf(position));
                args.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(args, "com/braderex/app/search/helper/MapSearchHelp$4", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                SearchMatchAdapter adapter = (SearchMatchAdapter) lv.getAdapter();
                // The text comes from the adapter's data list at the tapped position, so that list
                // must match the rows on screen.
                String info = adapter.getDatas().get(position);
                onDefaultSortItemClickListener.onDefaultSortClick(info);
            }
        });
        return lv;
    }

    /**
     * Callback for the text of a tapped history tag or list row; product and industry tags go
     * straight to activities instead.
     */
    public interface OnDefaultSortItemClickListener {
        void onDefaultSortClick(String content);
    }

    public void setOnDefaultSortItemClickListener(OnDefaultSortItemClickListener listener) {
        this.onDefaultSortItemClickListener = listener;
    }

    /**
     * Read by the click handlers only when a click happens, so setting it after the views are
     * built still takes effect.
     */
    OnDefaultSortItemClickListener onDefaultSortItemClickListener;

    /**
     * Sends a GET with an empty parameter map. The parse step logs the body and returns null, and
     * the error and response callbacks take no action.
     */
    private void getDefaultData() {
        HashMap<String,String> paramsMap = new HashMap<>();
        GetBuilder builder = OkHttpUtils.get().url("http://203.0.113.10:8091/openapi/lbs/nearby");
        builder.params(paramsMap).build().execute(new Callback<MapNearbyExpertRootBean>() {
            @Override
            public MapNearbyExpertRootBean parseNetworkResponse(Response response, int id) throws Exception {
                // string() consumes the OkHttp response body, so it can be read only once.
                String result = response.body().string();
                L.e("result = " + result);
                Gson gson = new Gson();
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MapNearbyExpertRootBean response, int id) {

            }
        });
    }




}
