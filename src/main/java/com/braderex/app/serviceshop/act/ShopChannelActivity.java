/*
 * Shows the service shop channels of one module as swipeable tabs. init reads the module id from
 * the launching intent, sets up the title bar and posts the id to the channel list endpoint. The
 * success callback stores the response and copies each channel name into title. Only then does it
 * attach ChannelAdapter to the pager and the tab strip. The adapter reads both title and
 * shannelBean by the same position, so the two must stay in step. The toolbar buttons close the
 * screen, open the notification center or open search.
 */
package com.braderex.app.serviceshop.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.search.act.SearchActivity;
import com.braderex.app.serviceshop.bean.ShannelBean;
import com.braderex.app.serviceshop.fragment.ShopChannelFragment;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopChannelActivity extends BaseActivity {
    public static final String MODULE_ID = "module_id";
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.shop_channel_vp)
    ViewPager shopChannelVp;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;

    /**
     * Module id taken from the MODULE_ID extra and sent to the server as moduleIconId.
     */
    private String id;
    /**
     * Tab titles in response order. Its size is the page count, so entry i here must belong to
     * channel i in shannelBean.
     */
    private ArrayList<String> title = new ArrayList<>();
    ShannelBean shannelBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_channel;
    }

    @Override
    protected void init() {
        // Without extras no request is made, so the pager never gets an adapter and stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString(MODULE_ID);
            getChannelData();
        }
        hideTitleBar();
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        tvInfoTitlebarTitle.setText(R.string.channel_page);
        tvInfoTitle.setVisibility(View.GONE);
    }

    private void getChannelData() {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleIconId",id);
         OkHttpUtil.postByTokenAndShowLoading(getThis(), "/openapi/V1/resource/channel/list", params).build().execute(new BeanCallback<ShannelBean>(getThis()) {
             @Override
             public void onSuccess(ShannelBean response) {
                 shannelBean = response;
                 List<ShannelBean.DataBean> data = response.getData();
                 // Names are appended, so a repeated call would add to the earlier titles; init
                 // makes only one call.
                 for(int i=0;i<data.size();i++){
                     title.add(data.get(i).getName());
                 }
                 // The adapter is built only after the data arrives, because getCount, getItem and
                 // getPageTitle read title and shannelBean.
                 initView();
             }
         });
    }

    private void initView() {
        ChannelAdapter channelAdapter = new ChannelAdapter(getSupportFragmentManager());
        shopChannelVp.setAdapter(channelAdapter);
        // The tab strip is bound after setAdapter so it can read the page titles from the adapter.
        pstsTabs.setViewPager(shopChannelVp);
    }

    @OnClick({R.id.iv_search_back, R.id.iv_search_message, R.id.iv_search_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_message:
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_search_right:
                gotoActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * Pages backed by title and shannelBean. With three channels, getCount returns 3 and
     * getItem(2) wraps the third channel in a ShopChannelFragment. FragmentPagerAdapter keeps the
     * fragments it creates in the fragment manager instead of rebuilding them on every swipe.
     */
    class ChannelAdapter extends FragmentPagerAdapter{
        public ChannelAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ShopChannelFragment.newInstance(shannelBean.getData().get(position));
        }

        @Override
        public int getCount() {
            return title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }
    }
}
