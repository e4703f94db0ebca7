/*
 * Contract main-body editor with a company page and a person page in a custom pager, chosen by two
 * radio buttons. The launching intent sets the mode through MAINBODYINFO_TYPE, add or edit, and in
 * edit mode also supplies the existing entry under MAINBODYBEAN. Each page fragment is built once,
 * on first request from the pager, and receives the mode and, when editing, the entry in its
 * arguments. Radio clicks move the pager, and page changes check the matching radio button.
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
import com.braderex.app.mine.bean.MainBodyListBean;
import com.braderex.app.mine.fragment.EditMainBodyComFragment;
import com.braderex.app.mine.fragment.EditMainBodyPerFragment;
import com.braderex.app.view.CusNoScrollViewPager;
import com.braderex.kdlibrary.utils.L;

/**
 * 编辑合同主体
 */

public class EditMainBodyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_edit_main_body)
    CusNoScrollViewPager vpEditMainBody;
    @BindView(R.id.rb_mbody_company_title)
    RadioButton rbCompanyTitle;

    @BindView(R.id.rb_mbody_person_title)
    RadioButton rbPersonTitle;
    /**
     * Mode values read from the MAINBODYINFO_TYPE extra.
     */
    public static final int ADD_MAINBODEINFO = 1;
    public static final int EDIT_MAINBODEINFO = 2;
    public static String MAINBODYINFO_TYPE = "mbody_type";
    public static String MAINBODYBEAN = "mbody_bean";
    private int type;
    /**
     * Set only in edit mode; it stays null when adding.
     */
    private MainBodyListBean.DataBean mainBodyBean;

    private EditMainBodyComFragment mEditMainBodyComFragment;
    private EditMainBodyPerFragment mEditMainBodyPerFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_contract_main_body;
    }

    @Override
    protected void init() {
        // The intent must carry extras, since a null from getExtras() would fail here; a missing
        // MAINBODYINFO_TYPE reads as 0, which matches neither mode, so the fragments get type 0
        // and no bean.
        type = getIntent().getExtras().getInt(MAINBODYINFO_TYPE);
        setNavTitle(R.string.edit_contract_main_body);
        isShowTitleLine(true);
        initViewPager();
        // The fragments copy mainBodyBean when the pager first creates them, so the bean must be
        // read before pages are built; edit mode also calls setPagingEnabled(false).
        if (type == EDIT_MAINBODEINFO) {
            vpEditMainBody.setPagingEnabled(false);
            mainBodyBean = (MainBodyListBean.DataBean) getIntent().getExtras().getSerializable(MAINBODYBEAN);
        }
        vpEditMainBody.addOnPageChangeListener(this);
    }

    @OnClick({R.id.rb_mbody_company_title, R.id.rb_mbody_person_title})
    public void onClick(View view) {
        // The radio button and the page are set together so both reflect the tapped choice; when
        // the page changes, onPageSelected checks the same button again.
        switch (view.getId()) {
            case R.id.rb_mbody_company_title:
                rbCompanyTitle.setChecked(true);
                vpEditMainBody.setCurrentItem(0);
                break;
            case R.id.rb_mbody_person_title:
                rbPersonTitle.setChecked(true);
                vpEditMainBody.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    private void initViewPager() {
        vpEditMainBody.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                switch (position) {
                    case 0:
                        L.i("shifu","企业+getEditMainBodyComFragment");
                        fragment = getEditMainBodyComFragment();
                        break;
                    case 1:
                        L.i("shifu","个人+getEditMainBodyPerFragment");
                        fragment = getEditMainBodyPerFragment();
                        break;
                    default:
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
        // Mirrors onClick for page changes; for example, moving to page 1 checks rbPersonTitle,
        // and other positions change nothing.
        switch (position) {
            case 0:
                rbCompanyTitle.setChecked(true);
                break;
            case 1:
                rbPersonTitle.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 企业信息
     */
    private EditMainBodyComFragment getEditMainBodyComFragment() {
        // Arguments are fixed when the fragment is first created, so a later change to type or
        // mainBodyBean does not reach an existing fragment. For example, type 2 yields arguments
        // with the bean and edit_mbody_per_key = 2, while type 1 yields only edit_mbody_per_key =
        // 1.
        if (mEditMainBodyComFragment == null) {
            mEditMainBodyComFragment = new EditMainBodyComFragment();
            Bundle bundle = new Bundle();
            if (type == EDIT_MAINBODEINFO) {
                bundle.putSerializable(MAINBODYBEAN, mainBodyBean);
            }
            bundle.putInt("edit_mbody_per_key", type);
            mEditMainBodyComFragment.setArguments(bundle);
        }

        return mEditMainBodyComFragment;
    }

    /**
     * 个人信息
     */
    private EditMainBodyPerFragment getEditMainBodyPerFragment() {
        // Same construction as the company fragment, with the same argument keys, including
        // edit_mbody_per_key.
        if (mEditMainBodyPerFragment == null) {
            mEditMainBodyPerFragment = new EditMainBodyPerFragment();
            Bundle bundle = new Bundle();
            if (type == EDIT_MAINBODEINFO) {
                bundle.putSerializable(MAINBODYBEAN, mainBodyBean);
            }
            bundle.putInt("edit_mbody_per_key", type);
            mEditMainBodyPerFragment.setArguments(bundle);
        }

        return mEditMainBodyPerFragment;
    }
}
