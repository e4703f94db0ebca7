/*
 * Shows the user's goods and services in five pages, one MyShopServiceFragment per category code,
 * inside a NoScrollViewPager that five text tabs switch. A tab click sets selectedFragmentIndex,
 * and update moves the pager and the tab highlight when that index differs from
 * currentFragmentIndex. mViewAraay maps a page index to its tab view. The getters create fragments
 * lazily and cache them in fields. Popup items 0 and 1 both open ShopPublishActivity.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.fragment.MyShopServiceFragment;
import com.braderex.app.view.MorePopu;
import com.braderex.kdlibrary.View.NoScrollViewPager;

public class MyShopServiceActivity extends BaseActivity implements MorePopu.OnPopuItemClickListener {
    @BindView(R.id.my_patent)
    TextView tv_MyPatent;

    @BindView(R.id.my_trademark)
    TextView tv_MyTrademark;

    @BindView(R.id.my_technology)
    TextView tv_MyTechnology;

    @BindView(R.id.my_domain)
    TextView tv_MyDomain;

    @BindView(R.id.my_service)
    TextView tv_MyService;

    @BindView(R.id.shop_manange_content)
    NoScrollViewPager vpContent;

    MorePopu morePopu;

    private Fragment mMyPatentFragment, mMyTradeMarkFragment,
            mMyTechnologyFragment, mMyDomain,mMyService;
    private int selectedFragmentIndex;
    /**
     * Index of the page whose tab is highlighted. It starts at 0, matching the tab selected in
     * initViewArray and the pager's first page.
     */
    private int currentFragmentIndex = 0;
    /**
     * Filled at slot code minus one, so page index i holds the tab for category i + 1.
     */
    private TextView[] mViewAraay = new TextView[6];
    private int mCurrentPosition = -1;

    /**
     * Category codes start at 1 and are passed to the fragments, while pages and array slots use
     * the code minus one.
     */
    public static final int MY_PATENT = 1;//我的专利
    public static final int MY_TRADEMARK = 2;//我的商标
    public static final int MY_TECHNOLOGY = 3;//我的技术
    public static final int MY_DOMAIN = 4;//我的域名
    public static final int MY_SERVICE = 5;//我的服务

    /**
     * initViewArray runs after the pager setup and uses the bound tab views.
     */
    @Override
    protected void init() {
        setNavTitleAndLine(R.string.my_goods_service);
        initViewPager();
        initViewArray();
    }

    @Override
    public void onClickRight() {

    }

    /**
     * Fills the tab array and highlights the first tab so the selection matches page 0.
     */
    private void initViewArray() {
        try {
            mViewAraay[MY_PATENT - 1] = tv_MyPatent;
            mViewAraay[MY_TRADEMARK - 1] = tv_MyTrademark;
            mViewAraay[MY_TECHNOLOGY - 1] = tv_MyTechnology;
            mViewAraay[MY_DOMAIN - 1] = tv_MyDomain;
            mViewAraay[MY_SERVICE - 1] = tv_MyService;
            mViewAraay[0].setSelected(true);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_manage;
    }


    private void initViewPager() {
        try {
            NoScrollViewPagerAdapter adapter = new NoScrollViewPagerAdapter(getSupportFragmentManager());
            // With a limit of 5 and only five pages, every page is created up front and stays
            // alive, so switching tabs does not rebuild them.
            getViewPager().setOffscreenPageLimit(5);
            getViewPager().setAdapter(adapter);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions that have no fragment yet in the
     * FragmentManager.
     */
    class NoScrollViewPagerAdapter extends FragmentPagerAdapter {
        public NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 4 return null; getCount keeps the pager within that range.
            Fragment result = null;
            switch (position) {
                case 0:
                    result = getMyPatentFragment();
                    break;
                case 1:
                    result = getMyTradeMark();
                    break;
                case 2:
                    result = getMyTechnologyFragment();
                    break;
                case 3:
                    result = getMyDomainFragment();
                    break;
                case 4:
                    result = getMyService();
                    break;
            }
            return result;
        }

        @Override
        public int getCount() {
            return 5;
        }
    }


    private NoScrollViewPager getViewPager() {
        return vpContent;
    }

    /**
     * Builds the fragment on the first request and returns the same instance afterwards. The other
     * getters follow the same pattern; for example, position 1 yields newInstance(MY_TRADEMARK),
     * code 2.
     */
    private Fragment getMyPatentFragment() {
        if (null == mMyPatentFragment) {
            mMyPatentFragment = MyShopServiceFragment.newInstance(MY_PATENT);
        }
        return mMyPatentFragment;
    }

    private Fragment getMyTradeMark() {
        if (null == mMyTradeMarkFragment) {
            mMyTradeMarkFragment = MyShopServiceFragment.newInstance(MY_TRADEMARK);
        }
        return mMyTradeMarkFragment;
    }

    private Fragment getMyTechnologyFragment() {
        if (null == mMyTechnologyFragment) {
            mMyTechnologyFragment = MyShopServiceFragment.newInstance(MY_TECHNOLOGY);
        }
        return mMyTechnologyFragment;
    }

    private Fragment getMyDomainFragment() {
        if (null == mMyDomain) {
            mMyDomain = MyShopServiceFragment.newInstance(MY_DOMAIN);
        }
        return mMyDomain;
    }
    private Fragment getMyService() {
        if (null == mMyService) {
            mMyService = MyShopServiceFragment.newInstance(MY_SERVICE);
        }
        return mMyService;
    }
    private void setCurrentPosition(int index) {
        mCurrentPosition = index;
    }

    private int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Maps each tab to page index 0 to 4, in the same order as the adapter's positions.
     */
    @OnClick({R.id.my_patent, R.id.my_trademark, R.id.my_technology, R.id.my_domain,R.id.my_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_patent:
                selectedFragmentIndex = 0;
                update(selectedFragmentIndex);
                break;
            case R.id.my_trademark:
                selectedFragmentIndex = 1;
                update(selectedFragmentIndex);
                break;
            case R.id.my_technology:
                selectedFragmentIndex = 2;
                update(selectedFragmentIndex);
                break;
            case R.id.my_domain:
                selectedFragmentIndex = 3;
                update(selectedFragmentIndex);
                break;
            case R.id.my_service:
                selectedFragmentIndex = 4;
                update(selectedFragmentIndex);
                break;
        }
    }

    /**
     * Works from the selectedFragmentIndex field, which every caller sets equal to index first,
     * and a tap on the current tab does nothing. For example, from page 0, tapping the domain tab
     * gives 3: tab 0 is unselected, mViewAraay[3] is selected, page 3 is shown and 3 becomes
     * current.
     */
    private void update(int index) {

        if (selectedFragmentIndex != currentFragmentIndex) {
            mViewAraay[currentFragmentIndex].setSelected(false);
            mViewAraay[selectedFragmentIndex].setSelected(true);
            getViewPager().setCurrentItem(index);
            currentFragmentIndex = selectedFragmentIndex;
        }

    }

    @Override
    public void onPopuItemClickListener(int position) {
        // Positions 0 and 1 both open ShopPublishActivity; any other position is ignored.
        switch (position) {
            case 0:
                gotoActivity(ShopPublishActivity.class);
                break;
            case 1:
                gotoActivity(ShopPublishActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after super.onCreate returns.
        ButterKnife.bind(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
