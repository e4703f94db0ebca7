/*
 * Lists domains, technologies or equipment, chosen by an int extra saved in goodsType, on two
 * pager tabs: comprehensive ranking and price ranking. The adapter creates or restores a
 * DomainListFragment or GoodsListFragment for each page and records it in comprehensiveFragment or
 * priceFragment. toggle and the search box reload whichever fragment currentFragment names,
 * through upDateFragment, which casts it by the same goodsType test the adapter used. The price
 * tab keeps its sort direction in the selected state of the two arrow images.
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
import com.braderex.app.search.act.SearchActivity;
import com.braderex.app.serviceshop.fragment.DomainListFragment;
import com.braderex.app.serviceshop.fragment.GoodsListFragment;
import com.braderex.kdlibrary.View.NoScrollViewPager;

/**
 * 域名、技术、设备 列表页面
 */
public class DomainListActivity extends BaseActivity {
    /**
     * Key of the int extra that chooses the list; the expected values are the three GOODS_
     * constants below.
     */
    public static final String EXTRA_GOODLIST_COME = "list_come";
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    @BindView(R.id.iv_search_right)
    ImageView ivSearch;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.iv_search_post)
    ImageView ivSearchPost;
    @BindView(R.id.iv_search_share)
    ImageView ivSearchShare;
    @BindView(R.id.tv_comprehensive_ranking)
    TextView tvComprehensiveRanking;
    @BindView(R.id.view_line_comprehensive)
    View viewLineComprehensive;
    @BindView(R.id.tv_price_ranking)
    TextView tvPriceRanking;
    @BindView(R.id.sort_up)
    ImageView sortUp;
    @BindView(R.id.sort_less)
    ImageView sortLess;
    @BindView(R.id.price_ranking_rl)
    RelativeLayout priceRankingRl;
    @BindView(R.id.view_line_price_ranking)
    View viewLinePriceRanking;
    @BindView(R.id.vp_domain_list_content)
    NoScrollViewPager vpDomainListContent;
    @BindColor(R.color.orange)
    int orange;
    @BindColor(R.color.gray_66)
    int gray;
    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.et_goods_search)
    EditText etGoodsSearch;
    @BindView(R.id.iv_goods_search_delete)
    ImageView ivGoodsSearchDelete;
    private final int COMPREHENSIVE_RANKING = 0;
    private final int PRICE_RANKING = 2;
    /**
     * Page 0 and page 1 fragments, filled in by the adapter. currentFragment is the one
     * upDateFragment reloads, and it stays null until the adapter sets it.
     */
    private Fragment comprehensiveFragment, priceFragment;
    private Fragment currentFragment;
    public static final int GOODS_DOMAIN = 9;

    public static final int GOODS_SCIENTIFIC_RESEARCH_INSTITUTES = 10;
    public static final int GOODS_EQUIPMENT_AND_INSTRUMENTS = 11;
    /**
     * 0 until initTitle reads the extra. GOODS_DOMAIN means DomainListFragment, and any other
     * value, 0 included, means GoodsListFragment, both in the adapter and in upDateFragment, so
     * the casts match the created type.
     */
    int goodsType;

    @Override
    protected void init() {
        hideTitleBar();
        // Runs before setViewPager, so both fragment fields are still null and therefore equal.
        // The comprehensive branch skips its reload and only styles the tabs.
        toggle(0);
        initView();
        addListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_domain_list;
    }

    private void initView() {
        // initTitle must set goodsType before the pager asks the adapter for pages.
        initTitle();
        setViewPager();
    }

    /**
     * 添加监听
     */
    private void addListener() {
        etGoodsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what the Enter key reports. An empty trimmed query shows a toast and
                // returns false, leaving the event unconsumed; any other query reloads the current
                // tab with that keyword and consumes the event.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_NULL)) {
                    String keytag = etGoodsSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keytag)) {
                        Toast.makeText(getThis(), "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        upDateFragment(keytag);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 添加 域名列表,科技列表列表,设备列表标题
     */
    private void initTitle() {
        tvInfoTitle.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        // With no extras nothing is set and goodsType stays 0. An int matching no case is still
        // stored in goodsType, and title and hint keep these initial values.
        String title = "";
        String hint = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            switch (goodsType = extras.getInt(EXTRA_GOODLIST_COME)) {
                case GOODS_DOMAIN:
                    title = getString(R.string.domain_list);
                    hint = getString(R.string.service_market_domain_name_com);
                    break;
                case GOODS_SCIENTIFIC_RESEARCH_INSTITUTES:
                    title = getString(R.string.innvote_technology_list);
                    hint = getString(R.string.service_market_scientific_research_institutes);
                    break;
                case GOODS_EQUIPMENT_AND_INSTRUMENTS:
                    title = getString(R.string.equipment_and_instruments_list);
                    hint = getString(R.string.service_market_equipment_and_instruments);
                    break;
            }
            tvInfoTitlebarTitle.setText(title);
            etGoodsSearch.setHint(hint);
        }
    }

    private void setViewPager() {
        // The support FragmentManager keeps page fragments across activity recreation, which is
        // why the adapter also overrides instantiateItem.
        DomainAdapter adapter = new DomainAdapter(getSupportFragmentManager());
        vpDomainListContent.setAdapter(adapter);
    }

    /**
     * 加载列表
     * 综合排序/价格排序
     */
    private void toggle(int position) {
        // The current search text is read first, so a tab change reloads with the same keyword.
        String keytag = etGoodsSearch.getText().toString().trim();
        // Leaving the price tab clears both arrows, so the next visit starts again at ascending.
        if (position != PRICE_RANKING) {
            sortUp.setSelected(false);
            sortLess.setSelected(false);
        }
        if (position == COMPREHENSIVE_RANKING) {
            tvComprehensiveRanking.setTextColor(orange);
            tvPriceRanking.setTextColor(gray);
            viewLineComprehensive.setVisibility(View.VISIBLE);
            viewLinePriceRanking.setVisibility(View.GONE);
            // Reloads only when switching from another fragment; a tap on the tab that is already
            // active just restyles it.
            if (currentFragment != comprehensiveFragment) {
                currentFragment = comprehensiveFragment;
                upDateFragment(keytag);
            }
        } else {
            tvPriceRanking.setTextColor(orange);
            tvComprehensiveRanking.setTextColor(gray);
            viewLinePriceRanking.setVisibility(View.VISIBLE);
            viewLineComprehensive.setVisibility(View.GONE);
            if (currentFragment != priceFragment) {
                currentFragment = priceFragment;
            }
            //设置价格升降序标志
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
        vpDomainListContent.setCurrentItem(position);
    }

    //重新加载 域名列表 科技列表列表 设备列表
    private void upDateFragment(boolean isPriceUp, String keytag) {
        // currentFragment must already be set by the adapter; the cast follows the same goodsType
        // test that getItem used.
        if (goodsType == GOODS_DOMAIN) {
            ((DomainListFragment) currentFragment).updateData(isPriceUp, keytag);
        } else {
            ((GoodsListFragment) currentFragment).updateData(isPriceUp, keytag);
        }
    }

    //重新加载  域名列表 科技列表列表 设备列表
    private void upDateFragment(String keytag) {
        if (goodsType == GOODS_DOMAIN) {
            ((DomainListFragment) currentFragment).updateData(keytag);
        } else {
            ((GoodsListFragment) currentFragment).updateData(keytag);
        }
    }

    @OnClick({R.id.iv_goods_search_delete, R.id.iv_search_message, R.id.tv_comprehensive_ranking, R.id.price_ranking_rl, R.id.iv_search_back, R.id.iv_search_right})
    public void onClick(View view) {
        // Delete only empties the box and does not reload the list. The search icon stays bound
        // even though initTitle hides it.
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_right:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.iv_search_message:
                selGoNotifyCenterActivity();
                break;
            //更换数据
            case R.id.tv_comprehensive_ranking:
                toggle(COMPREHENSIVE_RANKING);
                break;
            case R.id.price_ranking_rl:
                toggle(PRICE_RANKING);
                break;
            case R.id.iv_goods_search_delete:
                etGoodsSearch.setText("");
                break;
        }
    }

    /**
     * Bound to the root view itself, so a click that reaches the root lands here and does nothing.
     */
    @OnClick()
    public void onClick() {
    }

    class DomainAdapter extends FragmentPagerAdapter {
        private String[] titles = {getString(R.string.comprehensive_ranking), getString(R.string.price_ranking),};

        public DomainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The base adapter calls this only for a page the FragmentManager does not have yet.
            // Each call builds a new instance and overwrites the matching field, and 0 or 2 is
            // passed on as the fragment's ranking mode.
            if (position == 0) {
                //域名列表
                if (goodsType == GOODS_DOMAIN) {
                    comprehensiveFragment = DomainListFragment.newInstance(COMPREHENSIVE_RANKING);
                } else {//科技列表,设备列表
                    comprehensiveFragment = GoodsListFragment.newInstance(COMPREHENSIVE_RANKING, goodsType);
                }
                // Page 0 becomes the reload target here, so a search made before any tab tap goes
                // to the comprehensive list.
                currentFragment = comprehensiveFragment;
                return comprehensiveFragment;
            } else {
                // 域名列表
                if (goodsType == GOODS_DOMAIN) {
                    priceFragment = DomainListFragment.newInstance(PRICE_RANKING);
                } else {//科技列表,设备列表
                    priceFragment = GoodsListFragment.newInstance(PRICE_RANKING, goodsType);
                }
                return priceFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base call may return a fragment restored by the FragmentManager without calling
            // getItem, so the fields are refreshed with the instance actually attached.
            // currentFragment is only filled while it is null, which keeps a tab that was already
            // chosen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                comprehensiveFragment = fragment;
                if (currentFragment == null) {
                    currentFragment = fragment;
                }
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
