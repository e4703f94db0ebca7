/*
 * Shows five product categories (patent, trademark, technology, domain, service) as a row of five
 * TextView tabs over a NoScrollViewPager. Each pager page is a MyShopServiceFragment built lazily
 * with a category constant, where pager position i uses constant i + 1. A tab click stores its
 * index in selectedFragmentIndex, and update moves the selected state between tabs and turns the
 * pager. currentFragmentIndex remembers the page shown. initViewArray must run after binding so
 * that tab 0 starts selected, matching the pager's initial page 0.
 */
package com.braderex.app.store.manage.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.mine.fragment.MyShopServiceFragment;
import com.braderex.kdlibrary.View.NoScrollViewPager;

/**
 * 商品和服务
 * A simple {@link Fragment} subclass.
 */
public class GoodsAndServiceFragment extends BaseFragment {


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
    NoScrollViewPager shopManangeContent;

    TextView equipmentPublish;

    /**
     * Category codes passed to MyShopServiceFragment.newInstance; each is one more than its pager
     * position.
     */
    public static final int MY_PATENT = 1; //我的专利
    public static final int MY_TRADEMARK = 2;   //我的商标
    public static final int MY_TECHNOLOGY = 3;  //我的技能
    public static final int MY_DOMAIN = 4;  //网站域名
    public static final int MY_SERVICE = 5; //我的服务

    /**
     * Indexed by pager position; only slots 0 to 4 are filled, the sixth stays null.
     */
    private TextView[] mViewAraay = new TextView[6];    //存储TextView的数组
    private int mCurrentPosition = -1;
    /**
     * Starts at 0 to agree with tab 0 being preselected and the pager's default page 0; update
     * depends on this to deselect the right tab first.
     */
    private int currentFragmentIndex = 0;
    private int selectedFragmentIndex;
    private Fragment mMyPatentFragment;
    private Fragment mMyTradeMarkFragment;
    private Fragment mMyTechnologyFragment;
    private Fragment mMyDomain;
    private Fragment mMyService;

    public GoodsAndServiceFragment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_manage;
    }

    @Override
    protected void init(LayoutInflater inflater) {

        NoScrollViewPagerAdapter adapter = new NoScrollViewPagerAdapter(getChildFragmentManager());
        // A limit of 5 with five pages keeps every category page alive after it is first created.
        shopManangeContent.setOffscreenPageLimit(5);
        shopManangeContent.setAdapter(adapter);

        initViewArray();

    }

    private void initViewArray() {
        try {

            // The slot order must match the pager positions used in onClick and getItem.
            mViewAraay[0] = tv_MyPatent;
            mViewAraay[1] = tv_MyTrademark;
            mViewAraay[2] = tv_MyTechnology;
            mViewAraay[3] = tv_MyDomain;
            mViewAraay[4] = tv_MyService;


            mViewAraay[0].setSelected(true);

        } catch (Exception e) {
            // Any exception here, such as from an unbound view, is only printed, leaving the tabs
            // without an initial selection.
            e.printStackTrace();
        }
    }

    private void setCurrentPosition(int index) {
        mCurrentPosition = index;
    }

    private int getCurrentPosition() {
        return mCurrentPosition;
    }


    @OnClick({R.id.my_patent, R.id.my_trademark, R.id.my_technology, R.id.my_domain, R.id.my_service})
    public void onClick(View view) {

        // For example, tapping my_domain sets index 3, which update shows as pager page 3, built
        // with MY_DOMAIN = 4.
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
     * The check uses the selectedFragmentIndex field, not index; onClick sets both to the same
     * value. Example: from page 0, tapping trademark deselects tab 0, selects tab 1, moves the
     * pager to 1 and sets currentFragmentIndex to 1.
     */
    private void update(int index) {
        //若用户选择的界面和当前界面不是同一个，则界面发生变化，反之没变化,do nothing
        if (selectedFragmentIndex != currentFragmentIndex) {

            //若用户选择的界面和当前界面不是同一个，则将之前的界面的选择状态取消，将
            //现在用户选择的界面标记为选中状态
            mViewAraay[currentFragmentIndex].setSelected(false);
            mViewAraay[selectedFragmentIndex].setSelected(true);

            //将该fragment设置成当前界面
            shopManangeContent.setCurrentItem(index);
            setCurrentPosition(index);
            currentFragmentIndex = selectedFragmentIndex;
        }
    }

    /**
     * Each getter creates its fragment on first call and then returns the cached instance, so
     * getItem hands out one fragment per category.
     */
    private Fragment getMyPatentFragment() {
        if (mMyPatentFragment == null) {
            mMyPatentFragment = MyShopServiceFragment.newInstance(MY_PATENT);
        }
        return mMyPatentFragment;
    }

    private Fragment getMyTradeMark() {
        if (mMyTradeMarkFragment == null) {
            mMyTradeMarkFragment = MyShopServiceFragment.newInstance(MY_TRADEMARK);
        }
        return mMyTradeMarkFragment;
    }

    private Fragment getMyTechnologyFragment() {
        if (mMyTechnologyFragment == null) {
            mMyTechnologyFragment = MyShopServiceFragment.newInstance(MY_TECHNOLOGY);
        }
        return mMyTechnologyFragment;
    }

    private Fragment getMyDomainFragment() {
        if (mMyDomain == null) {
            mMyDomain = MyShopServiceFragment.newInstance(MY_DOMAIN);
        }
        return mMyDomain;
    }


    private Fragment getMyService() {
        if (mMyService == null) {
            mMyService = MyShopServiceFragment.newInstance(MY_SERVICE);
        }
        return mMyService;
    }

    class NoScrollViewPagerAdapter extends FragmentPagerAdapter {

        public NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * Positions 0 to 4 map to the five cached category fragments; getCount must stay 5 to
         * match.
         */
        @Override
        public Fragment getItem(int position) {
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
}
