/*
 * Hosts a two-page, non-swipeable pager for real-name certification, with a person page at
 * position 0 and a company page at position 1, and radio buttons acting as tabs. The launching
 * bundle, if present, supplies a MemStateBean.DataBean whose resources check state is copied into
 * the company fragment's arguments. init builds the views and the adapter first, then clicks the
 * company button so the pager opens on page 1, and then disables paging and adds the page
 * listener.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.bean.MemStateBean;
import com.braderex.app.mine.fragment.RealNameAuthMallComFragment;
import com.braderex.app.mine.fragment.RealNameAuthPerFragment;
import com.braderex.app.view.CusNoScrollViewPager;

public class RealNameAuthMallActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.rb_mbody_person_title)
    RadioButton rbPersonTitle;
    @BindView(R.id.rb_mbody_company_title)
    RadioButton rbCompanyTitle;
    @BindView(R.id.vp_edit_main_body)
    CusNoScrollViewPager vpRealName;
    private RealNameAuthMallComFragment comFragment;
    private RealNameAuthPerFragment perFragment;
    /**
     * Resources check state taken from the bundle; it stays 0 when there is no bundle or no
     * certification bean.
     */
    private int resourcesCheckState;
    /**
     * State handed to the person fragment as EXTRA_CHECKSTATE.
     */
    private int realCheckState;
    /**
     * Holds whichever state was last passed to a fragment.
     */
    private int checkState;
    private Bundle bundle;
    public static final String EXTRA = "extra";
    public static final String EXTRA_CHECKSTATE = "extra_checkstate";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_real_name_auth;
    }

    @Override
    protected void init() {
        initView();
        initPagerAdapter();
        // performClick runs onClick, so the activity starts on page 1 with the company button
        // checked; this needs the adapter that initPagerAdapter set.
        rbCompanyTitle.performClick();
        // With paging off, pages change only through setCurrentItem.
        vpRealName.setPagingEnabled(false);
        vpRealName.addOnPageChangeListener(this);
    }

    private void initView(){
        bundle = getIntent().getExtras();
        this.setNavTitle("实名认证");
        this.isShowTitleLine(true);
        if (bundle != null) {
            initCertificationState();
        }
        rbPersonTitle.setText(R.string.person);
        rbCompanyTitle.setText("企业");
    }

    private void initCertificationState() {
        // The bundle must carry a DataBean under EXTRA; if it is missing, dataBean is null and the
        // next call throws NullPointerException.
        MemStateBean.DataBean dataBean = (MemStateBean.DataBean) bundle.getSerializable(EXTRA);
        MemStateBean.DataBean.ResourcesCertificationBean resourcesCertificationBean = dataBean.getResourcesCertification();
        if (resourcesCertificationBean != null) {
            // Without a certification bean, the state keeps its previous value.
            resourcesCheckState = resourcesCertificationBean.getCheckState();
        }
        if (resourcesCheckState == -1) {
        } else if (resourcesCheckState == 0) {
        } else if (resourcesCheckState == 1) {
        } else if (resourcesCheckState == 2) {
        }
    }

    @OnClick({R.id.rb_mbody_company_title, R.id.rb_mbody_person_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_mbody_company_title:
                // The company tab is pager position 1.
                vpRealName.setCurrentItem(1);
                rbCompanyTitle.setChecked(true);
                break;
            case R.id.rb_mbody_person_title:
                // The person tab does not switch pages: it stays on page 1, re-checks the company
                // button, and shows a toast saying personal resource certification is not open yet
                // and should be done on the PC side.
                vpRealName.setCurrentItem(1);
                rbCompanyTitle.setChecked(true);
                Toast.makeText(this, "暂时未开放个人资源认证，如需开通，请移步PC端", Toast.LENGTH_SHORT).show();
                break;

        }
    }

    private void initPagerAdapter(){
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position, and the getters also cache their fragments, so each page is built once
        // per activity instance.
        vpRealName.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                switch (position) {
                    case 0:
                        fragment = getRealNameAuthPerFragment();
                        break;
                    case 1:
                        fragment = getRealNameAuthMallComFragment();
                        break;
                    default:
                        // Not reached while getCount returns 2; any other position would get a
                        // plain empty Fragment.
                        fragment = new Fragment();
                        break;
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
        // Keeps the radio buttons in step with the page; positions other than 0 and 1 leave them
        // unchanged.
        switch (position) {
            case 0:
                rbPersonTitle.setChecked(true);
                break;
            case 1:
                rbCompanyTitle.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Builds the company fragment once; its arguments contain EXTRA_CHECKSTATE only when the
     * activity was started with extras.
     */
    private RealNameAuthMallComFragment getRealNameAuthMallComFragment() {
        if (comFragment == null) {
            comFragment = new RealNameAuthMallComFragment();
            if (bundle != null) {
                // This local bundle shadows the field, which is only tested for null here.
                Bundle bundle = new Bundle();
                checkState = resourcesCheckState;
                bundle.putInt(EXTRA_CHECKSTATE, checkState);
                comFragment.setArguments(bundle);
            }
        }
        return comFragment;
    }

    private RealNameAuthPerFragment getRealNameAuthPerFragment() {
        if (perFragment == null) {
            perFragment = new RealNameAuthPerFragment();
            if (bundle != null) {
                Bundle bundle = new Bundle();
                // The person fragment receives realCheckState, while the company fragment receives
                // resourcesCheckState.
                checkState = realCheckState;
                bundle.putInt(EXTRA_CHECKSTATE, checkState);
                perFragment.setArguments(bundle);
            }
        }
        return perFragment;
    }
}
