/*
 * Shows a picture list in a two-page pager, with one page per ranking mode and a search box whose
 * keyword is passed to the page being shown. toggle is the single path for switching mode: it
 * recolours the tabs and underlines, picks currentFragment, and asks it to reload with the trimmed
 * keyword. For price mode it also flips the ascending and descending arrows. PictureAdapter
 * creates or recovers the two fragments and records them in the activity's fields, which toggle
 * and upDateFragment read. Submitting a search from the keyboard reloads whichever page is
 * current.
 */
package com.braderex.app.serviceshop.act;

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
import com.braderex.app.serviceshop.fragment.PictureListFragment;
import com.braderex.kdlibrary.View.NoScrollViewPager;

public class PictureListActivity extends BaseActivity {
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
    @BindView(R.id.view_line_price_ranking)
    View viewLinePriceRanking;
    @BindView(R.id.price_ranking_rl)
    RelativeLayout priceRankingRl;
    @BindView(R.id.vp_picture_list_content)
    NoScrollViewPager vpPictureListContent;
    //综合排名
    private Fragment comprehensiveFragment;
    //价格排名
    private Fragment priceFragment;
    //当前选中对用界面
    private Fragment currentFragment;
    /**
     * These values serve both as the fragments' ranking type and as the page index passed to
     * setCurrentItem. With two pages, 2 lies outside 0..1, and a ViewPager clamps it to the last
     * page, 1.
     */
    private final int COMPREHENSIVE_RANKING = 0;
    private final int PRICE_RANKING = 2;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    @BindView(R.id.iv_search_right)
    ImageView ivSearch;
    @BindView(R.id.et_goods_search)
    EditText etGoodsSearch;
    @BindView(R.id.iv_goods_search_delete)
    ImageView ivGoodsSearchDelete;
    @BindColor(R.color.orange)
    int orange;
    @BindColor(R.color.gray_66)
    int gray;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_list;
    }

    @Override
    protected void init() {
        hideTitleBar();
        // toggle runs before the adapter exists. currentFragment and comprehensiveFragment are
        // both still null here, so they compare equal and no fragment update is attempted. Only
        // the tab colours, the underline and the arrow reset take effect.
        toggle(COMPREHENSIVE_RANKING);
        initView();
        addListener();
    }

    private void initView() {
        initTitle();
        setViewPager();
    }

    private void addListener() {
        etGoodsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false for an empty keyword leaves the action to the editor's default
                // handling; returning true marks it as consumed.
                boolean b=false;
                //如果actionId是搜索或者回车键就进行搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH||actionId==EditorInfo.IME_NULL) {
                    //搜索关键字
                    String keytag = etGoodsSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keytag)) {
                        Toast.makeText(getThis(), "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    }else {
                        //若搜索关键字不为空,就刷新View
                        upDateFragment(keytag);
                        b=true;
                    }

                }
                return b;
            }
        });
    }

    private void initTitle() {
        ivSearch.setVisibility(View.GONE);
        tvInfoTitle.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        tvInfoTitlebarTitle.setText(R.string.pic_list);
        etGoodsSearch.setHint(R.string.service_market_drawing_xx);
    }

    private void setViewPager() {
        PictureAdapter mTabAdapter = new PictureAdapter(getSupportFragmentManager());
        // With only two pages, a limit of one keeps both fragments instantiated once the pager
        // lays out, so priceFragment gets set alongside comprehensiveFragment.
        vpPictureListContent.setOffscreenPageLimit(1);
        vpPictureListContent.setAdapter(mTabAdapter);
    }

    @OnClick({R.id.iv_search_back,R.id.tv_comprehensive_ranking, R.id.price_ranking_rl,R.id.iv_goods_search_delete,R.id.iv_search_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_message:
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_goods_search_delete:
                // Clearing the box does not reload the list. The empty keyword only takes effect
                // on the next toggle or search.
                etGoodsSearch.setText("");
                break;
            case R.id.tv_comprehensive_ranking:
                toggle(COMPREHENSIVE_RANKING);
                break;
            case R.id.price_ranking_rl:
                toggle(PRICE_RANKING);
                break;
        }
    }

        private void toggle(int type) {
            // The current search text is read first, so switching mode keeps the keyword.
            String keytag=etGoodsSearch.getText().toString().trim();
            // Leaving price mode clears both arrows, so the next tap on price starts again at
            // ascending.
            if (type != PRICE_RANKING) {
                sortUp.setSelected(false);
                sortLess.setSelected(false);
            }
            switch (type) {
                case COMPREHENSIVE_RANKING:
                    tvComprehensiveRanking.setTextColor(orange);
                    tvPriceRanking.setTextColor(gray);
                    viewLineComprehensive.setVisibility(View.VISIBLE);
                    viewLinePriceRanking.setVisibility(View.GONE);
                    // Comprehensive reloads only when the view actually switches to it. Tapping it
                    // while it is already shown only restyles the tabs.
                    if (currentFragment != comprehensiveFragment) {
                        currentFragment = comprehensiveFragment;
                        //更新当前显示的fragment的信息

                        upDateFragment(keytag);
                    }
                    break;
                case PRICE_RANKING:
                    tvPriceRanking.setTextColor(orange);
                    tvComprehensiveRanking.setTextColor(gray);
                    viewLinePriceRanking.setVisibility(View.VISIBLE);
                    viewLineComprehensive.setVisibility(View.GONE);
                    if (currentFragment != priceFragment) {
                        currentFragment = priceFragment;
                    }


                    // Each tap on price cycles the arrows: none selected goes to up (isRise true),
                    // up goes to down (false), and down goes back to up (true). Unlike
                    // comprehensive, every tap reloads, even when price is already shown.
                    if (!sortUp.isSelected()&&!sortLess.isSelected()) {
                        sortUp.setSelected(true);
                        upDateFragment(true, keytag);
                    } else {
                        if (sortUp.isSelected()) {
                            sortUp.setSelected(false);
                            sortLess.setSelected(true);
                            //刷新从大到小的价格排名
                            upDateFragment(false, keytag);
                        } else {
                            sortUp.setSelected(true);
                            sortLess.setSelected(false);
                            //刷新从小到大的价格排名
                            upDateFragment(true, keytag);
                        }
                    }
                    break;
            }

            vpPictureListContent.setCurrentItem(type);
        }

    /**
     * Both overloads cast currentFragment, so it must be a non-null PictureListFragment when
     * either is called.
     */
    private void upDateFragment(boolean isRise, String keyTag) {
        ((PictureListFragment) currentFragment).updateData(isRise, keyTag);
    }

    private void upDateFragment(String keyTag) {
        ((PictureListFragment) currentFragment).updateData(keyTag);
    }

    /**
     * Maps page 0 to the comprehensive fragment and page 1 to the price fragment, and writes each
     * into the activity's fields. getCount follows the title array's length of two.
     */
    class PictureAdapter extends FragmentPagerAdapter {
        //titles的长度代表着tab个数
        private String[] titles = new String[]{getString(R.string.comprehensive_ranking), getString(R.string.price_ranking)};


        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        private void setTitles(String[] titles) {
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // for that page. Page 0 also becomes current, because it is the page shown first.
            if (position == 0) {
                comprehensiveFragment = PictureListFragment.newInstance(COMPREHENSIVE_RANKING);
                currentFragment = comprehensiveFragment;
                return comprehensiveFragment;
            } else {
                priceFragment = PictureListFragment.newInstance(PRICE_RANKING);
                return priceFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager returns restored fragments without calling
            // getItem, so the fields are taken from whatever fragment is actually attached.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                comprehensiveFragment = fragment;
                // currentFragment is set only when nothing is selected yet, so a mode already
                // chosen by toggle is not overwritten.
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
