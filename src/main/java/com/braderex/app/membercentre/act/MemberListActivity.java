/*
 * Shows the member list in a ViewPager. init sets the title and posts a token-authenticated
 * request. The success callback stores the response data and calls setData, which configures the
 * pager and gives it an adapter over the data's list. The pager stays empty until that request
 * succeeds.
 */
package com.braderex.app.membercentre.act;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.adapter.MemberListPagerAdapter;
import com.braderex.app.membercentre.bean.NewMemberListBean;
import com.braderex.app.utils.OkHttpUtil;

public class MemberListActivity extends BaseActivity {


    /**
     * Null until the request succeeds; setData reads it, so setData is only called from onSuccess.
     */
    private NewMemberListBean.DataBean data;


    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_preference)
    TextView tvPreference;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_privilege)
    TextView tvPrivilege;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.vp_list)
    ViewPager vpList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmember_list;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.consumer_vip);
        initData();
    }

    private void initData() {
        // postByToken takes the activity and a relative path; the reply arrives later in the
        // BeanCallback.
        OkHttpUtil.postByToken(this, "openapi/V1/goods/memList").build()
                .execute(new BeanCallback<NewMemberListBean>(getThis()) {
                    @Override
                    public void onSuccess(NewMemberListBean response) {
                        data = response.getData();
                        setData();
                    }
                });
    }

    private void setData() {
        // The margin between pages is in pixels. An offscreen limit of 3 keeps up to three pages
        // on each side of the current one alive.
        vpList.setPageMargin(20);
        vpList.setOffscreenPageLimit(3);
        vpList.setAdapter(new MemberListPagerAdapter(this, data.getList()));
        vpList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @OnClick(R.id.tv_first)
    public void onViewClicked() {

    }
}
