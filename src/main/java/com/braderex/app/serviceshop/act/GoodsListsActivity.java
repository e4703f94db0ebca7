/*
 * Shows a service catalogue in three pager tabs (comprehensive, sales, price) for one goods type
 * read from the launching intent, and lets the user filter it with a keyword. init hides the base
 * title bar and highlights the first tab, then sets the title and search hint from the intent
 * extra and builds the pager; addListener wires the keyboard search action. The adapter creates or
 * reattaches the three fragments and records them in fields that toggle compares against
 * currentFragment, so tab taps and searches go to the fragment being shown. Tab clicks reach
 * toggle through onClick, and repeated price taps alternate between the two sort arrows.
 */
package com.braderex.app.serviceshop.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.serviceshop.fragment.GoodsListFragment;
import com.braderex.app.serviceshop.fragment.ParkServiceListFragment;
import com.braderex.kdlibrary.View.NoScrollViewPager;
import com.braderex.kdlibrary.utils.L;

public class GoodsListsActivity extends BaseActivity {
    /**
     * Intent extra key holding the goods type as an int; initTitle reads it with getInt, so a
     * missing key yields 0, which matches no case in the switch.
     */
    public static final String EXTRA_GOODLIST_COME = "list_come";
    @BindView(R.id.tv_comprehensive_ranking)
    TextView tvComprehensiveRanking;
    @BindView(R.id.view_line_comprehensive)
    View viewLineComprehensive;
    @BindView(R.id.tv_sales_is_preferred)
    TextView tvSalesIsPreferred;
    @BindView(R.id.view_line_tv_sales)
    View viewLineTvSales;
    @BindView(R.id.tv_price_ranking)
    TextView tvPriceRanking;
    @BindView(R.id.view_line_price_ranking)
    View viewLinePriceRanking;
    @BindView(R.id.price_ranking_rl)
    RelativeLayout priceRankingRl;
    @BindView(R.id.vp_goods_list2_content)
    NoScrollViewPager vpGoodsList2Content;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    @BindView(R.id.sort_up)
    ImageView sortUp;
    @BindView(R.id.sort_less)
    ImageView sortLess;
    @BindView(R.id.iv_search_right)
    ImageView ivSearch;
    @BindView(R.id.et_goods_search)
    EditText etGoodsSearch;
    @BindView(R.id.iv_goods_search_delete)
    ImageView ivGoodsSearchDelete;
    /**
     * Resolved from color resources when the views are bound; the selected tab label takes orange
     * and the other two take gray.
     */
    @BindColor(R.color.orange)
    int orange;
    @BindColor(R.color.gray_66)
    int gray;
    /**
     * Fragment that searches and sort changes are sent to; set by toggle and by the adapter, and
     * compared by identity with the three tab fields below.
     */
    private Fragment currentFragment;
    /**
     * Filled by the adapter's getItem and instantiateItem, so they stay null until the pager has
     * attached its pages.
     */
    private Fragment comprehensiveFragment;
    private Fragment salesFragment;
    private Fragment priceFragment;
    private static final String MY_TAG = "GoodsListFragment";

    /**
     * Tab indices double as pager positions: toggle passes them to setCurrentItem and getItem
     * tests them against position, so they must stay 0, 1 and 2 in the order of the adapter's
     * titles.
     */
    public static final int COMPREHENSIVE_RANKING = 0;
    public static final int SALES_RANKING = 1;
    public static final int PRICE_RANKING = 2;

    //商品类型：1版权，2报税，3法务咨询，4企业注册，5科技项目，6商标，7专利
    public static final int GOODS_COPYRIGHT = 1;
    public static final int GOODS_MARKETING_MANAGEMENT = 2;
    public static final int GOODS_LAW_SERVICE = 3;
    public static final int GOODS_BUSINESS_REGIST = 4;
    public static final int GOODS_SCIENCE_PROJECT = 5;
    public static final int GOODS_TRADEMARK = 6;
    public static final int GOODS_PATENT = 7;
    /**
     * Not in the type list above; the adapter switches all three tabs to ParkServiceListFragment
     * for this type.
     */
    public static final int GOODS_PUBLIC_SPACE = 8;
    /**
     * Goods type from the intent; stays 0 when the activity starts without extras, and the adapter
     * passes it to each GoodsListFragment it builds.
     */
    int goodsType;

    @Override
    protected void init() {
        // Order matters here: toggle runs before the pager exists, when currentFragment and
        // comprehensiveFragment are both null, so the identity check in toggle is false and no
        // update is sent; this call only paints the first tab as selected.
        hideTitleBar();
        toggle(COMPREHENSIVE_RANKING);
        // initView runs initTitle before setViewPager, so goodsType is set before the adapter
        // reads it to build each fragment.
        initView();
        addListener();

    }

    private void addListener() {
        etGoodsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key as well as the search action. An empty or
                // whitespace-only keyword shows a toast and returns false so the event is not
                // consumed; a non-empty one goes to the visible fragment and the event is
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String keytag = etGoodsSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keytag)) {
                        Toast.makeText(getThis(), "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        ((GoodsListFragment) currentFragment).updateData(keytag);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list2;
    }

    private void initView() {
        initTitle();
        setViewPager();
    }

    private void initTitle() {
        ivSearch.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        tvInfoTitle.setVisibility(View.GONE);
        // The title stays empty for an unmatched type, and the title view is written only when the
        // intent carries extras.
        String title = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsType = bundle.getInt(EXTRA_GOODLIST_COME);
            // Each type sets both the title bar text and the search hint; a type of 0 or above 8
            // matches no case and leaves the hint as it was.
            switch (goodsType) {
                case GOODS_COPYRIGHT:
                    title = getString(R.string.copyright_list);
                    etGoodsSearch.setHint(R.string.service_market_copyright);
                    break;
                case GOODS_MARKETING_MANAGEMENT:
                    title = getString(R.string.tax_registration_list);
                    etGoodsSearch.setHint(R.string.service_market_tax_registration);
                    break;
                case GOODS_LAW_SERVICE:
                    title = getString(R.string.law_service_list);
                    etGoodsSearch.setHint(R.string.service_market_legal_advice);
                    break;
                case GOODS_BUSINESS_REGIST:
                    title = getString(R.string.business_regist_list);
                    etGoodsSearch.setHint(R.string.service_market_business_registration);
                    break;
                case GOODS_SCIENCE_PROJECT:
                    title = getString(R.string.science_project__list);
                    etGoodsSearch.setHint(R.string.service_market_science_and_technology_projects);
                    break;
                case GOODS_TRADEMARK:
                    title = getString(R.string.trademark_list);
                    etGoodsSearch.setHint(R.string.service_market_trademark);
                    break;
                case GOODS_PATENT:
                    title = getString(R.string.patent_list);
                    etGoodsSearch.setHint(R.string.service_market_patent);
                    break;
                case GOODS_PUBLIC_SPACE:
                    title = getString(R.string.park_service_list);
                    etGoodsSearch.setHint(R.string.service_park_service);
                    break;
            }
            tvInfoTitlebarTitle.setText(title);
        }

    }

    private void setViewPager() {
        GoodsList2Adapter adapter = new GoodsList2Adapter(getSupportFragmentManager());
        // With three pages, a limit of 2 keeps every page attached once created, so the three
        // fragment fields keep pointing at live fragments as the user moves between tabs.
        vpGoodsList2Content.setOffscreenPageLimit(2);
        vpGoodsList2Content.setAdapter(adapter);
    }

    /**
     * The price tab is bound through its container price_ranking_rl rather than the tvPriceRanking
     * label.
     */
    @OnClick({R.id.iv_search_message, R.id.iv_goods_search_delete, R.id.tv_comprehensive_ranking, R.id.price_ranking_rl, R.id.tv_sales_is_preferred, R.id.iv_search_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_message:
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_goods_search_delete:
                etGoodsSearch.setText("");
                break;
            case R.id.tv_comprehensive_ranking:
                toggle(COMPREHENSIVE_RANKING);
                break;
            case R.id.tv_sales_is_preferred:
                toggle(SALES_RANKING);
                break;
            case R.id.price_ranking_rl:
                toggle(PRICE_RANKING);
                break;
        }
    }

    /**
     * Switches tab: reads the current keyword, recolours the three labels and underlines, points
     * currentFragment at the chosen tab's fragment and moves the pager. The comprehensive and
     * sales tabs reload only when switching to them, while every price tap reloads and flips the
     * arrows. Example: first price tap with no arrow selected selects sortUp and sends true; the
     * second sees sortUp, selects sortLess and sends false; a third sends true again.
     */
    private void toggle(int index) {
        String keytag = etGoodsSearch.getText().toString().trim();
        // Leaving the price tab clears both arrows, so the next price tap starts again from sortUp
        // and true.
        if (index != PRICE_RANKING) {
            sortUp.setSelected(false);
            sortLess.setSelected(false);
        }
        if (index == COMPREHENSIVE_RANKING) {
            tvComprehensiveRanking.setTextColor(orange);
            tvSalesIsPreferred.setTextColor(gray);
            tvPriceRanking.setTextColor(gray);
            viewLineComprehensive.setVisibility(View.VISIBLE);
            viewLineTvSales.setVisibility(View.GONE);
            viewLinePriceRanking.setVisibility(View.GONE);
            if (currentFragment != comprehensiveFragment) {
                currentFragment = comprehensiveFragment;
                upDateFragment(keytag);
            }
        } else if (index == SALES_RANKING) {
            tvSalesIsPreferred.setTextColor(orange);
            tvComprehensiveRanking.setTextColor(gray);
            tvPriceRanking.setTextColor(gray);
            viewLineTvSales.setVisibility(View.VISIBLE);
            viewLineComprehensive.setVisibility(View.GONE);
            viewLinePriceRanking.setVisibility(View.GONE);
            if (currentFragment != salesFragment) {
                currentFragment = salesFragment;
                upDateFragment(keytag);
            }
        } else {
            tvPriceRanking.setTextColor(orange);
            tvSalesIsPreferred.setTextColor(gray);
            tvComprehensiveRanking.setTextColor(gray);
            viewLinePriceRanking.setVisibility(View.VISIBLE);
            viewLineTvSales.setVisibility(View.GONE);
            viewLineComprehensive.setVisibility(View.GONE);
            // The assignment is guarded, but the reload below is not: the price branch updates on
            // each tap, even when the price tab is already shown.
            if (currentFragment != priceFragment) {
                currentFragment = priceFragment;
            }
            if (!sortUp.isSelected() && !sortLess.isSelected()) {
                sortUp.setSelected(true);
                upDateFragment(true, keytag);
            } else {
                if (sortUp.isSelected()) {
                    sortUp.setSelected(false);
                    sortLess.setSelected(true);
                    upDateFragment(false, keytag);
                } else {
                    sortUp.setSelected(true);
                    sortLess.setSelected(false);
                    upDateFragment(true, keytag);
                }
            }
        }
        vpGoodsList2Content.setCurrentItem(index);
    }


    /**
     * Sends the arrow direction together with the keyword; callers set currentFragment to the
     * target fragment first.
     */
    private void upDateFragment(boolean bool, String keytag) {
        ((GoodsListFragment) currentFragment).updateData(bool, keytag);
    }

    /**
     * Keyword-only reload used by the comprehensive and sales tabs when they become current.
     */
    private void upDateFragment(String keytag) {
        ((GoodsListFragment) currentFragment).updateData(keytag);
    }

    /**
     * Pager adapter for the three tabs; the page count comes from titles, and every created or
     * restored fragment is written back into the activity's tab fields.
     */
    class GoodsList2Adapter extends FragmentPagerAdapter {

        /**
         * Three labels, so getCount returns 3; replacing the array through setTitles changes the
         * page count.
         */
        private String[] titles = {getString(R.string.comprehensive_ranking), getString(R.string.sales_is_preferred), getString(R.string.price_ranking)};

        private void setTitles(String[] titles) {
            this.titles = titles;
        }

        public GoodsList2Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its fragment manager holds no fragment
            // for the position; page 0 also becomes currentFragment here, matching the tab toggle
            // selects in init.
            Fragment fragment;
            if (position == COMPREHENSIVE_RANKING) {
                // The park-service type puts ParkServiceListFragment on each tab; other types get
                // a GoodsListFragment built with the tab index as its ranking and the goods type.
                if (goodsType == GOODS_PUBLIC_SPACE) {
                    comprehensiveFragment = ParkServiceListFragment.newInstance(5);
                } else {
                    comprehensiveFragment = GoodsListFragment.newInstance(COMPREHENSIVE_RANKING, goodsType);
                    L.i(MY_TAG, COMPREHENSIVE_RANKING + "");
                }

                currentFragment = comprehensiveFragment;
                fragment = comprehensiveFragment;
            } else if (position == SALES_RANKING) {
                if (goodsType == GOODS_PUBLIC_SPACE) {
                    salesFragment = ParkServiceListFragment.newInstance(5);
                } else {
                    salesFragment = GoodsListFragment.newInstance(SALES_RANKING, goodsType);
                    L.i(MY_TAG, SALES_RANKING + "");
                }
                fragment = salesFragment;
            } else {
                if (goodsType == GOODS_PUBLIC_SPACE) {
                    priceFragment = ParkServiceListFragment.newInstance(5);
                } else {
                    priceFragment = GoodsListFragment.newInstance(PRICE_RANKING, goodsType);
                    L.i(MY_TAG, PRICE_RANKING + "");
                }
                fragment = priceFragment;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored pages come back from the fragment manager without getItem, so the fields
            // are filled from whatever instance the pager attaches.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Page 0 also becomes currentFragment, as in getItem; the other two pages only refresh
            // their own field.
            if (position == COMPREHENSIVE_RANKING) {
                comprehensiveFragment = fragment;
                currentFragment = fragment;
            } else if (position == SALES_RANKING) {
                salesFragment = fragment;
            } else {
                priceFragment = fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

    }

}
