/*
 * Shows the real-name verification screen as two pages, personal and enterprise, in a pager. Its
 * radio-button tabs and the pager stay in step both ways: a tab click moves the pager in onClick,
 * and a page change checks the tab in onPageSelected. When the intent carries extras,
 * initCertificationState reads both verification states from the serialized DataBean under EXTRA.
 * It may then switch to the enterprise page and hide the personal tab. Each page fragment is built
 * once, cached, and given its own state under EXTRA_CHECKSTATE.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.bean.MemStateBean;
import com.braderex.app.mine.fragment.RealNameAuthComFragment;
import com.braderex.app.mine.fragment.RealNameAuthPerFragment;
import com.braderex.app.view.CusNoScrollViewPager;
import com.braderex.kdlibrary.utils.T;

/**
 * 实名认证界面入口
 */

public class RealNameAuthenticateActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Argument key under which each page fragment receives the check state copied by its getter.
     */
    public static final String EXTRA_CHECKSTATE = "extra_checkstate";
    private RealNameAuthComFragment comFragment;
    private RealNameAuthPerFragment perFragment;
    /**
     * Scratch value written just before it goes into a fragment's arguments, so it ends up holding
     * whichever state was copied last.
     */
    private int checkState;
    /**
     * Both states are read in initCertificationState and stay 0 when there are no extras. The
     * fragment getters read them when building arguments.
     */
    private int realCheckState;
    private int enterCheckState;

    @BindView(R.id.rb_mbody_person_title)
    RadioButton rbPersonTitle;
    @BindView(R.id.rb_mbody_company_title)
    RadioButton rbCompanyTitle;
    @BindView(R.id.vp_edit_main_body)
    CusNoScrollViewPager vpRealName;

    /**
     * Intent extras, loaded in initView. Null means no verification data was passed, which skips
     * the state handling and leaves both fragments without arguments.
     */
    private Bundle bundle;
    /**
     * Extras key holding the serialized MemStateBean.DataBean.
     */
    public static final String EXTRA = "extra";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_real_name_auth;
    }

    @Override
    protected void init() {
        // The adapter is attached first because ViewPager ignores setCurrentItem without an
        // adapter, and performClick in initCertificationState relies on it. initView must come
        // before the state check because it is what loads bundle.
        initPagerAdapter();
        initView();
        if (bundle != null) {
            initCertificationState();
        }
        // The listener is added last, so tab changes made during setup come only from onClick.
        vpRealName.addOnPageChangeListener(this);
    }

    private void initView() {
        bundle = getIntent().getExtras();

        setNavTitle("实名认证");
        isShowTitleLine(true);

        rbPersonTitle.setText(R.string.person);
        rbCompanyTitle.setText("企业");
    }

    /**
     *  认证状态-0 提交待审核  1通过  2不通过
     */
    private void initCertificationState() {
        //认证信息
        MemStateBean.DataBean data = (MemStateBean.DataBean) bundle.getSerializable(EXTRA);
        //企业
        MemStateBean.DataBean.EnterpriseCertificationBean enterpriseCertification = data.getEnterpriseCertification();
        //个人
        MemStateBean.DataBean.RealnameCertificationBean realnameCertification = data.getRealnameCertification();

        // Both parts are used without null checks, so the extras must hold a DataBean with both
        // the enterprise and the personal part present.
        enterCheckState = enterpriseCertification.getCheckState();
        realCheckState = realnameCertification.getCheckState();

        //认证状态为-1  未认证    个人  企业  都不存在信息  然后直接默认进入到个人认证页面
        if (enterCheckState == -1){
            if (realCheckState == 1){

            }else if (realCheckState == 2){

            }else {

            }
        }else{
            //企业认证为0 或者 为1 并且个人认证不为1 时显示企业认证信息页面 隐藏个人认证按钮
            if (enterCheckState == 0 || (enterCheckState ==1 && realCheckState !=1 )){
                // Example: enterprise state 1 with personal state 2 takes this branch. Enterprise
                // 1 with personal 1 falls to the next branch, and the screen stays on the personal
                // page.
                rbCompanyTitle.setBackgroundResource(R.drawable.white_blue_select_contract);
                // performClick goes through the click binding into onClick, which selects page 1
                // and checks the company tab. The personal tab is then disabled and removed, so
                // there is no way back to page 0 by tab.
                rbCompanyTitle.performClick();
                rbPersonTitle.setEnabled(false);
                rbPersonTitle.setVisibility(View.GONE);
            }else if (enterCheckState == 1){

            }else if (enterCheckState == 2){
                //不通过就不处理  直接进入

            }

        }
    }

    private void WaitResult() {
        T.showShort(getThis(), R.string.please_wait_result);
    }

    /**
     * Bound to both tabs. Each case checks its tab itself, because the page listener is not yet
     * attached when performClick runs during init.
     */
    @OnClick({R.id.rb_mbody_company_title, R.id.rb_mbody_person_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_mbody_person_title:
                vpRealName.setCurrentItem(0);
                rbPersonTitle.setChecked(true);

                break;
            case R.id.rb_mbody_company_title:
                vpRealName.setCurrentItem(1);
                rbCompanyTitle.setChecked(true);

                break;
        }
    }

    private void initPagerAdapter() {
        vpRealName.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // Page 0 is personal and page 1 is enterprise. getCount returns 2, so the pager never
            // asks for the default branch.
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                switch (position) {
                    case 0: {
                        fragment = getRealNameAuthPerFragment();
                        break;
                    }
                    case 1: {
                        fragment = getRealNameAuthComFragment();
                        break;
                    }
                    default:
                        fragment = new Fragment();
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step when the page changes by any means other than a tab click.
        switch (position) {
            case 0: {
                rbPersonTitle.setChecked(true);
                break;
            }
            case 1: {
                rbCompanyTitle.setChecked(true);
                break;
            }
            default:
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * Builds the enterprise page on first use and caches it, so its check state is fixed at that
     * moment. The local Bundle shadows the field; the null test is on the intent extras.
     */
    private RealNameAuthComFragment getRealNameAuthComFragment() {
        if (comFragment == null) {
            comFragment = new RealNameAuthComFragment();
            if (bundle!=null){
                Bundle bundle =new Bundle();
                checkState = enterCheckState;
                bundle.putInt(EXTRA_CHECKSTATE,checkState);
                comFragment.setArguments(bundle);
            }
        }
        return comFragment;
    }

    /**
     * Works like the enterprise getter but copies realCheckState into the personal page's
     * arguments.
     */
    private RealNameAuthPerFragment getRealNameAuthPerFragment() {
        if (perFragment == null) {
            perFragment = new RealNameAuthPerFragment();
            if (bundle!=null){
                Bundle bundle =new Bundle();
                checkState = realCheckState;
                bundle.putInt(EXTRA_CHECKSTATE,checkState);
                perFragment.setArguments(bundle);
            }
        }
        return perFragment;
    }
}
