/*
 * Builds and caches the views of a search-result page: list and grid containers, a sort bar,
 * see-more buttons, related-word chips, and a recommendation header made of a shop card, a banner
 * and a goods grid. Most getters build their view on the first call, tag it with one of the int
 * constants below and hand back the same instance afterwards. The sort-bar child fields are filled
 * only when getSortView first runs, so the status and showScreen methods do nothing until then.
 * Clicks on sort items, see-more buttons and word chips go first to
 * MobileDispatcher.monitorListener and then to the caller's SearchResultChildViewClick, while the
 * shop card opens GoodsHomeActivity itself.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.search.adapter.SearchResultRecommendGoodsTwoAdapter;
import com.braderex.app.search.bean.SearchHotTwoBean;
import com.braderex.app.search.bean.SearchResultRecommendGoodsTwoBean;
import com.braderex.app.search.bean.SearchResultRecommendShopTwoBean;
import com.braderex.app.search.bean.SearchResultRecommendTwoRootBean;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultViewHelperTwo {
    /**
     * Used for inflation, colors, screen width and starting activities for the whole life of the
     * helper.
     */
    private Context mContext;
    /**
     * Four list containers, each built lazily by its own getter; they differ only in the tag they
     * carry.
     */
    private NoScrollListView lvContent;
    private NoScrollListView lvMallContent;
    private NoScrollListView lvSnsContent;
    private NoScrollListView lvWikiContent;
    /**
     * Two-column grid container, built lazily by getGridView.
     */
    private NoScrollGridView gvContent;
    /**
     * Sort-bar children, null until getSortView first inflates the bar; the status methods check
     * them for null before use.
     */
    private ImageView ivScreenIcon, ivPriceIcon;
    private TextView tvScreen, tvPrice, tvSort, tvSortAll;
    /**
     * Cached sort bar; every getSortView call after the first returns this same view.
     */
    private View sortView;
    /**
     * 推荐位：A 为店铺或广告 (blockA 的首项)，B 为推荐商品; each is built once and hidden while empty.
     */
    private View recommendShopView;
    /**
     * Banner image shown in place of the shop card when the first blockA item is not a shop.
     */
    private ImageView recommendAdvertView;
    /**
     * Three-column goods grid; its adapter is created together with it and gets a new list on each
     * getRecommendGoodsView call.
     */
    private NoScrollGridView recommendGoodsView;
    private SearchResultRecommendGoodsTwoAdapter recommendGoodsAdapter;

    /**
     * Values set with setTag so a caller holding a view can tell which kind it is; each value is
     * distinct, and only viewChangeWord is visible outside this class.
     */
    public final static int viewChangeWord = 6;
    private final static int viewTagBySort = 3;
    private final static int viewLvContent = 4;
    private final static int viewGvContent = 5;
    private final static int viewMallContent = 7;
    private final static int viewSnsContent = 8;
    private final static int viewWikiContent = 9;

    /**
     * Callback for child-view clicks; it receives the clicked view itself, so the receiver tells
     * items apart by id or tag.
     */
    public interface SearchResultChildViewClick {
        void searchResultChildClick(View view);
    }

    /**
     * Nothing is built here; each view is created on the first call to its getter.
     */
    public SearchResultViewHelperTwo(Context context) {
        this.mContext = context;
    }

    /**
     * After the first call the same list is returned; it gets a 2-pixel white_base divider on a
     * white background and the tag viewLvContent.
     */
    public NoScrollListView getListView() {
        if (lvContent == null) {
            lvContent = new NoScrollListView(mContext);
            lvContent.setDivider(new ColorDrawable(ContextCompat.getColor(mContext, R.color.white_base)));//设置分隔线颜色
            lvContent.setDividerHeight(2);//设置分隔线高度
            lvContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));//设置列表背景颜色
            lvContent.setTag(viewLvContent);
        }
        return lvContent;
    }

    /**
     * Same setup as getListView, tagged viewMallContent.
     */
    public NoScrollListView getMallListView() {
        if (lvMallContent == null) {
            lvMallContent = new NoScrollListView(mContext);
            lvMallContent.setDivider(new ColorDrawable(ContextCompat.getColor(mContext, R.color.white_base)));//设置分隔线颜色
            lvMallContent.setDividerHeight(2);//设置分隔线高度
            lvMallContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));//设置列表背景颜色
            lvMallContent.setTag(viewMallContent);
        }
        return lvMallContent;
    }

    /**
     * Same setup as getListView, tagged viewSnsContent.
     */
    public NoScrollListView getSnsListView() {
        if (lvSnsContent == null) {
            lvSnsContent = new NoScrollListView(mContext);
            lvSnsContent.setDivider(new ColorDrawable(ContextCompat.getColor(mContext, R.color.white_base)));//设置分隔线颜色
            lvSnsContent.setDividerHeight(2);//设置分隔线高度
            lvSnsContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));//设置列表背景颜色
            lvSnsContent.setTag(viewSnsContent);
        }
        return lvSnsContent;
    }

    /**
     * Same setup as getListView, tagged viewWikiContent.
     */
    public NoScrollListView getWikiListView() {
        if (lvWikiContent == null) {
            lvWikiContent = new NoScrollListView(mContext);
            lvWikiContent.setDivider(new ColorDrawable(ContextCompat.getColor(mContext, R.color.white_base)));//设置分隔线颜色
            lvWikiContent.setDividerHeight(2);//设置分隔线高度
            lvWikiContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));//设置列表背景颜色
            lvWikiContent.setTag(viewWikiContent);
        }
        return lvWikiContent;
    }

    /**
     * Lazily builds the two-column grid; on a 1080-pixel-wide screen the spacing and side margins
     * are (int)(1080 × 0.021) = 22 pixels.
     */
    public NoScrollGridView getGridView() {
        if (gvContent == null) {
            final int mBasePadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.021);
            gvContent = new NoScrollGridView(mContext);
            gvContent.setNumColumns(2);//设置每行列数
            gvContent.setVerticalSpacing(mBasePadding);//设置垂直间距
            gvContent.setHorizontalSpacing(mBasePadding);//设置水平间距
            gvContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_base));//设置列表背景颜色
            LinearLayout.LayoutParams gvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Left, top and right margins match the cell spacing; the bottom margin is zero.
            gvParams.setMargins(mBasePadding, mBasePadding, mBasePadding, 0);
            gvContent.setLayoutParams(gvParams);//设置GridView宽高
            gvContent.setTag(viewGvContent);
        }
        return gvContent;
    }

    /**
     * 返回排序View
     *
     * @param isShowPrice 是否显示价格
     */
    public View getSortView(final SearchResultChildViewClick viewClick, boolean isShowPrice) {
        // Only the first call inflates and wires the bar; later calls return the cached view and
        // ignore both viewClick and isShowPrice.
        if (sortView == null) {
            sortView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_result_sort_two, null);

            ivScreenIcon = (ImageView) sortView.findViewById(R.id.iv_search_result_sort_two_screen);
            tvScreen = (TextView) sortView.findViewById(R.id.tv_search_result_sort_two_screen);

            ivPriceIcon = (ImageView) sortView.findViewById(R.id.iv_search_result_sort_two_price);
            tvPrice = (TextView) sortView.findViewById(R.id.tv_search_result_sort_two_price);

            // The click reaches the callback with the ll_search_result_sort_two_screen container
            // as its view, so the receiver can identify the filter area by that id.
            sortView.findViewById(R.id.ll_search_result_sort_two_screen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The clicked view goes to monitorListener along with a class and method name
                    // string before the callback runs; a null viewClick makes the click do nothing
                    // further.
                    List<Object> monitorArgs = new ArrayList<>();
                    monitorArgs.add(v);
                    MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/search/helper/SearchResultViewHelperTwo$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (viewClick != null) {
                        viewClick.searchResultChildClick(v);
                    }
                }
            });
            // The "all" sort option; its text color is flipped against the price label by
            // processPriceSortStatus.
            tvSortAll = (TextView) sortView.findViewById(R.id.tv_search_result_sort_two_all);
            tvSortAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    List<Object> monitorArgs = new ArrayList<>();
                    monitorArgs.add(v);
                    MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/search/helper/SearchResultViewHelperTwo$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (viewClick != null) {
                        viewClick.searchResultChildClick(v);
                    }
                }
            });

            PercentLinearLayout llPrice = (PercentLinearLayout) sortView.findViewById(R.id.ll_search_result_sort_two_price);
            // The price block and the "all" option are shown or hidden together, and only on this
            // first build.
            if (isShowPrice) {
                llPrice.setVisibility(View.VISIBLE);
                tvSortAll.setVisibility(View.VISIBLE);
            } else {
                llPrice.setVisibility(View.GONE);
                tvSortAll.setVisibility(View.GONE);
            }
            llPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    List<Object> monitorArgs = new ArrayList<>();
                    monitorArgs.add(v);
                    MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/search/helper/SearchResultViewHelperTwo$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (viewClick != null) {
                        viewClick.searchResultChildClick(v);
                    }
                }
            });
            // tvSort shows the current sort label that processSortStatus writes.
            tvSort = (TextView) sortView.findViewById(R.id.tv_sort);
            tvSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    List<Object> monitorArgs = new ArrayList<>();
                    monitorArgs.add(v);
                    MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/search/helper/SearchResultViewHelperTwo$4",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (viewClick != null) {
                        viewClick.searchResultChildClick(v);
                    }
                }
            });

            // The tag lets callers recognise the sort bar among other child views.
            sortView.setTag(viewTagBySort);
        }
        return sortView;
    }

    /**
     * Builds a new see-more button on each call; nothing is cached.
     */
    public TextView getSeeMoreView(final SearchResultChildViewClick viewClick, boolean isGridView, int viewId, String type) {
        TextView tvSeeMore = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_search_getmore, null);
        // On a 1080-pixel-wide screen: height 118, side padding and bottom margin 34, top margin
        // 12, grid-side margin 22.
        LinearLayout.LayoutParams getMoreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(mContext) * 0.11));
        final int mBasePadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.032);
        final int mTopPadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.012);
        final int mGridPadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.021);
        // Grid mode uses the same 0.021 factor as getGridView's margins, so the button lines up
        // with the grid edges; list mode runs edge to edge.
        if (isGridView) {
            getMoreParams.setMargins(mGridPadding, mTopPadding, mGridPadding, mBasePadding);
        } else {
            getMoreParams.setMargins(0, mTopPadding, 0, mBasePadding);
        }
        tvSeeMore.setPadding(mBasePadding, 0, mBasePadding, 0);
        tvSeeMore.setLayoutParams(getMoreParams);
        tvSeeMore.setText("查看全部" + type);
        tvSeeMore.setGravity(Gravity.CENTER);
        tvSeeMore.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
        tvSeeMore.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The id is the given viewId, so the callback can tell which see-more button was tapped.
        tvSeeMore.setId(viewId);
        tvSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/search/helper/SearchResultViewHelperTwo$5",
                        "onClick", "onClick(Landroid/view/View;)V");
                // viewClick is called here without a null check, so callers must pass a listener.
                viewClick.searchResultChildClick(v);
            }
        });
        return tvSeeMore;
    }

    /**
     * The see-more text names the kind by the string viewId stands for.
     */
    public TextView getSeeMoreView(final SearchResultChildViewClick viewClick, boolean isGridView, int viewId) {
        // viewId serves as both the view id and a string resource id; getString throws
        // Resources.NotFoundException if it is not a string resource.
        return getSeeMoreView(viewClick, isGridView, viewId, mContext.getString(viewId));
    }

    /**
     * Change-word view whose words forward no click.
     */
    public View getChangeWordView(ArrayList<SearchHotTwoBean> anotherWords, int visibility) {
        // Passes a null listener, so the chips only report to the monitor.
        return getChangeWordView(anotherWords, null, visibility);
    }

    /**
     * Inflates a new view on each call; the chips are rebuilt from anotherWords.
     */
    public View getChangeWordView(ArrayList<SearchHotTwoBean> anotherWords, final SearchResultChildViewClick viewClick, int visibility) {
        View changeWordView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_result_no_data_two, null);
        LinearLineWrapLayout llChangeWord = (LinearLineWrapLayout) changeWordView.findViewById(R.id.ll_search_result_all_two_word);
        TextView tvChangeWord = (TextView) changeWordView.findViewById(R.id.tv_search_result_all_two_word);
        changeWordView.setTag(viewChangeWord);
        llChangeWord.removeAllViews();
        // The heading and chips appear only when the list is non-empty and visibility is VISIBLE;
        // for example, a non-empty list with GONE hides both.
        if (!EmptyUtils.isEmpty(anotherWords) && visibility == View.VISIBLE) {
            tvChangeWord.setVisibility(View.VISIBLE);
            llChangeWord.setVisibility(View.VISIBLE);
            final int mBasePadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.032);
            // One LayoutParams object is shared by every chip; on a 1080-pixel-wide screen each
            // chip gets a top and right margin of 34.
            LinearLineWrapLayout.LayoutParams childParams = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            childParams.setMargins(0, mBasePadding, mBasePadding, 0);
            llChangeWord.removeAllViews();
            for (SearchHotTwoBean anotherWord : anotherWords) {
                llChangeWord.addView(addWordTv(anotherWord.getDictName(), viewClick, childParams));
            }
        } else {
            tvChangeWord.setVisibility(View.GONE);
            llChangeWord.setVisibility(View.GONE);
        }
        // The outer view always takes the given visibility, whatever the list holds.
        changeWordView.setVisibility(visibility);
        return changeWordView;
    }

    /**
     * @param isScreen true已筛选状态 false未筛选状态
     */
    public void processScreenStatus(boolean isScreen) {
        // Does nothing before getSortView has run, because both views are still null.
        if (tvScreen != null && ivScreenIcon != null) {
            if (isScreen) {
                tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                ivScreenIcon.setImageResource(R.mipmap.search_sort_screen_icon_orange);
            } else {
                tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.gray_66));
                ivScreenIcon.setImageResource(R.mipmap.search_sort_screen_icon);
            }
        }
    }

    /**
     * @param isShow 是否显示筛选
     */
    public void showScreen(boolean isShow) {
        // Hides or shows only the filter label and icon; the surrounding clickable container keeps
        // its visibility.
        if (tvScreen != null && ivScreenIcon != null) {
            if (isShow) {
                tvScreen.setVisibility(View.VISIBLE);
                ivScreenIcon.setVisibility(View.VISIBLE);
            } else {
                tvScreen.setVisibility(View.GONE);
                ivScreenIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param sortStatus 排序状态
     */
    public void processSortStatus(String sortStatus) {
        if (tvSort != null) {
            tvSort.setText(sortStatus);
            // Any label other than "分类", null included, turns orange_attention; only that exact
            // string stays gray.
            if (!"分类".equals(sortStatus)) {
                tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.orange_attention));
            } else {
                tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.gray_66));
            }
        }
    }

    /**
     * @param isSelect 是否选中价格
     * @param isUp     看是否升降序
     */
    public void processPriceSortStatus(boolean isSelect, boolean isUp) {
        if (tvPrice != null && ivPriceIcon != null) {
            // The price label and the "all" option always get opposite colors: one orange, the
            // other gray.
            if (isSelect) {
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                tvSortAll.setTextColor(ContextCompat.getColor(mContext, R.color.gray_66));
                if (isUp) {
                    ivPriceIcon.setImageResource(R.mipmap.search_result_price_up);
                } else {
                    ivPriceIcon.setImageResource(R.mipmap.search_result_price_down);
                }
            } else {
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.gray_66));
                tvSortAll.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                ivPriceIcon.setImageResource(R.mipmap.search_result_price);
            }
        }
    }

    /**
     * 初始化排序View
     *
     * @param viewClick   子控件点击事件监听器
     * @param isShowPrice 是否显示价格
     */
    public void initSortView(PercentLinearLayout layout, PercentLinearLayout sortLayout, final SearchResultChildViewClick viewClick, boolean isShowPrice) {
        // With a sortLayout, its old children are removed and the bar goes there; otherwise the
        // bar is appended to layout, which must then be non-null.
        if (sortLayout != null) {
            sortLayout.removeAllViews();
            sortLayout.addView(getSortView(viewClick, isShowPrice));
        } else {
            layout.addView(getSortView(viewClick, isShowPrice));
        }
    }

    /**
     * Word whose click is forwarded nowhere.
     */
    public TextView addWordTv(String content, LinearLineWrapLayout.LayoutParams childParams) {
        // Passes a null listener, so the chip click only reaches the monitor.
        return addWordTv(content, null, childParams);
    }

    /**
     * 无推荐数据：仅加排序View
     */
    public void processRecommendNull(PercentLinearLayout layout, SearchResultChildViewClick viewClick, boolean isShowPrice) {
        // Passing a null sortLayout appends the sort bar straight to layout.
        initSortView(layout, null, viewClick, isShowPrice);
    }

    /**
     * 推荐数据：加推荐位 A (blockA 首项：店铺或广告)、推荐位 B (商品)，再加排序View
     */
    public void processRecommend(PercentLinearLayout layout, SearchResultRecommendTwoRootBean rootBean,
                                 SearchResultChildViewClick viewClick, boolean isShowPrice) {
        // Only the first item of blockA is used; it becomes the shop card or the banner depending
        // on isShop.
        SearchResultRecommendShopTwoBean shopBean = null;
        ArrayList<SearchResultRecommendGoodsTwoBean> goodsBeans = null;
        if (rootBean != null && rootBean.getData() != null) {
            if (!EmptyUtils.isEmpty(rootBean.getData().getBlockPcA())) {
                shopBean = rootBean.getData().getBlockPcA().get(0);
            }
            goodsBeans = rootBean.getData().getBlockPcB();
        }
        // All three recommendation views are always added, with empty ones hidden; for example, a
        // non-shop first blockA item and an empty blockB give a hidden shop card, a visible banner
        // and a hidden goods grid, followed by the sort bar.
        layout.addView(getRecommendShopView(shopBean != null && shopBean.isShop() ? shopBean : null));
        layout.addView(getRecommendAdvertView(shopBean != null && !shopBean.isShop() ? shopBean : null));
        layout.addView(getRecommendGoodsView(EmptyUtils.isEmpty(goodsBeans) ? null : goodsBeans));
        initSortView(layout, null, viewClick, isShowPrice);
    }

    /**
     * 推荐店铺：logo、名称、简介，点击进入店铺; null hides it.
     */
    public View getRecommendShopView(final SearchResultRecommendShopTwoBean shopBean) {
        // The card and its listener are built once; the listener reads the bean from the tag at
        // click time, so it always acts on the bean from the latest call.
        if (recommendShopView == null) {
            recommendShopView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_result_recommend_shop_two, null);
            recommendShopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchResultRecommendShopTwoBean bean = (SearchResultRecommendShopTwoBean) v.getTag();
                    if (bean != null) {
                        Intent mIntent = new Intent(mContext, GoodsHomeActivity.class);
                        // The shop's mall id is passed to GoodsHomeActivity under the extra
                        // "shop_id".
                        mIntent.putExtra("shop_id", bean.getMall_id());
                        mContext.startActivity(mIntent);
                    }
                }
            });
        }
        // The tag is set even when shopBean is null, which clears the previous bean so a click on
        // the hidden card does nothing.
        recommendShopView.setTag(shopBean);
        if (shopBean == null) {
            recommendShopView.setVisibility(View.GONE);
        } else {
            recommendShopView.setVisibility(View.VISIBLE);
            // Glide loads the logo with a cross-fade and shows default_icon_48 if the load fails.
            Glide.with(mContext).load(shopBean.getShop_logo_url()).crossFade().error(R.mipmap.default_icon_48)
                    .into((ImageView) recommendShopView.findViewById(R.id.iv_search_result_recommend_shop_two_logo));
            ((TextView) recommendShopView.findViewById(R.id.tv_search_result_recommend_shop_two_name)).setText(shopBean.getShop_name());
            ((TextView) recommendShopView.findViewById(R.id.tv_search_result_recommend_shop_two_profile)).setText(shopBean.getProfile());
        }
        return recommendShopView;
    }

    /**
     * 推荐广告：banner 图，高为屏宽的 25%; null hides it.
     */
    public View getRecommendAdvertView(SearchResultRecommendShopTwoBean advertBean) {
        // The banner is built once; on a 1080-pixel-wide screen its height is (int)(1080 × 0.25) =
        // 270.
        if (recommendAdvertView == null) {
            recommendAdvertView = new ImageView(mContext);
            recommendAdvertView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            recommendAdvertView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (ScreenUtils.getScreenWidth(mContext) * 0.25)));
        }
        if (advertBean == null) {
            recommendAdvertView.setVisibility(View.GONE);
        } else {
            recommendAdvertView.setVisibility(View.VISIBLE);
            // Glide loads the banner URL into the shared image view, using default_icon_48 on
            // error.
            Glide.with(mContext).load(advertBean.getBanner_logo_url()).crossFade().error(R.mipmap.default_icon_48)
                    .into(recommendAdvertView);
        }
        return recommendAdvertView;
    }

    /**
     * 推荐商品：每行 3 个; null hides it.
     */
    public View getRecommendGoodsView(ArrayList<SearchResultRecommendGoodsTwoBean> goodsBeans) {
        // Grid and adapter are created together once; later calls only change visibility and data.
        if (recommendGoodsView == null) {
            recommendGoodsView = new NoScrollGridView(mContext);
            recommendGoodsView.setNumColumns(3);
            recommendGoodsView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            recommendGoodsAdapter = new SearchResultRecommendGoodsTwoAdapter(mContext);
            recommendGoodsView.setAdapter(recommendGoodsAdapter);
        }
        if (goodsBeans == null) {
            recommendGoodsView.setVisibility(View.GONE);
            // The adapter gets an empty list rather than null, so a hidden grid holds no leftover
            // goods.
            recommendGoodsAdapter.setList(new ArrayList<SearchResultRecommendGoodsTwoBean>());
        } else {
            recommendGoodsView.setVisibility(View.VISIBLE);
            recommendGoodsAdapter.setList(goodsBeans);
        }
        return recommendGoodsView;
    }

    public TextView addWordTv(String content, final SearchResultChildViewClick viewClick, LinearLineWrapLayout.LayoutParams childParams) {
        // Inflates a new chip on each call; callers pick the shared LayoutParams.
        TextView tvItem = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_search_default_item, null);
        tvItem.setText(content);
        // On a 1080-pixel-wide screen the chip has side padding of 43 and top and bottom padding
        // of 25.
        final int mHotSearchPadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.04);
        final int mHotSearchTopPadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.024);
        tvItem.setPadding(mHotSearchPadding, mHotSearchTopPadding, mHotSearchPadding, mHotSearchTopPadding);
        tvItem.setLayoutParams(childParams);
        tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.gray_66));
        tvItem.setTextSize(14);
        // The word itself is stored as the tag, so the callback can read it with getTag.
        tvItem.setTag(content);
        tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/search/helper/SearchResultViewHelperTwo$6",
                        "onClick", "onClick(Landroid/view/View;)V");
                // A null viewClick, as the two overloads pass, leaves the monitor call as the only
                // effect.
                if (viewClick != null) {
                    viewClick.searchResultChildClick(v);
                }
            }
        });
        return tvItem;
    }
}
