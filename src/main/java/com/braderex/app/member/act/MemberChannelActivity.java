/*
 * Shows the member zone: an auto-scrolling ad banner above a tab strip and pager with one
 * ChannelFragment per channel. The channel list and starting tab come from the launching intent,
 * where the channels travel as a JSON string that is parsed with Gson. Ads are fetched from the
 * server after the view is set up, converted to AdvBean items that all carry the same action type,
 * and handed to BannerHelper. A banner tap routes through ActionUtil. Banner scrolling starts in
 * onResume and stops in onPause.
 */
package com.braderex.app.member.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.member.Model.MemberAdvBean;
import com.braderex.app.member.Model.MemberTypeBean;
import com.braderex.app.member.fragment.ChannelFragment;
import com.braderex.app.model.ActionBean;
import com.braderex.app.model.AdvBean;
import com.braderex.app.search.act.SearchHomeTwoActivity;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.banner.BannerHelper;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 *会员专区
 */

public class MemberChannelActivity extends BaseActivity {

    /**
     * Intent extra holding the channel list as a JSON array of MemberTypeBean.
     */
    public static final String CHANNELS = "channels";
    /**
     * Intent extra with the tab index to open first; if it is absent, the index is 0.
     */
    public static final String CHANNEL_POSITION = "channel_init_position";
    private int currentPosition;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.tv_info_title)
    EditText tvTitleInfo;
    @BindView(R.id.iv_search_right)
    ImageView ivSearch;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitleBar;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    private ArrayList<Integer> localImages = new ArrayList<>();

    /**
     * Stays null when the intent has no extras or no channel string, and then the pager gets no
     * adapter.
     */
    private List<MemberTypeBean> channels;
    private List<AdvBean> advs;
    private MemberChannelAdapter mMemberChannelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memberchannel;
    }
    @Override
    protected void init() {
        hideTitleBar();
        // The pager is set up before the ad request, and advs stays null until the request
        // succeeds.
        initView();
        requestAdv();
    }

    @OnClick({R.id.iv_search_message,R.id.iv_search_right,R.id.iv_search_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back://返回
                finish();
                break;
            case R.id.iv_search_message://消息
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_search_right://搜索
                gotoActivity(SearchHomeTwoActivity.class);
                break;
        }
    }
    /**
     * 显示广告
     */
    private void showAdv() {
        BannerHelper.initBanner(convenientBanner, advs);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the tapped ad by banner position in advs, which is filled before
                // showAdv is called.
                ActionUtil.actionGoto(getThis(), advs.get(position).getAction(), advs.get(position));
            }
        });
    }

    private void initView() {
        // Must run first: it fills channels and currentPosition, which the adapter and
        // setCurrentItem below depend on.
        initTitleBar();
        if (channels != null) {
            mMemberChannelAdapter = new MemberChannelAdapter(getSupportFragmentManager());
            vpContent.setAdapter(mMemberChannelAdapter);
            pstsTabs.setViewPager(vpContent);
            vpContent.setCurrentItem(currentPosition);
        }
    }
    /**
     * 广告开始滚动
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Turns banner pages every 5000 ms while the screen is visible; onPause stops it so it
        // does not run in the background.
        convenientBanner.startTurning(5000);
    }
    /**
     * 广告停止滚动
     */
    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        tvTitleInfo.setVisibility(View.GONE);
        tvInfoTitleBar.setVisibility(View.VISIBLE);
        tvInfoTitleBar.setText(R.string.member_channel);
        ivSearch.setVisibility(View.VISIBLE);

        if (getIntent().getExtras() != null) {
            // getInt returns 0 when the key is missing, so the first tab opens by default.
            currentPosition = getIntent().getExtras().getInt(CHANNEL_POSITION);
            String datasStr = getIntent().getExtras().getString(CHANNELS);
            if (datasStr != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic List<MemberTypeBean> type, so Gson
                // builds typed items rather than plain maps.
                channels = gson.fromJson(datasStr, new TypeToken<List<MemberTypeBean>>() {
                }.getType());
            }
        }
    }


    private void requestAdv() {
        OkHttpUtil.postByToken(getThis(), "/openapi/V1/memberapi/channel/adv")
                .build()
                .execute(new BeanCallback<MemberAdvBean>(getThis()) {
                    @Override
                    public void onSuccess(MemberAdvBean response) {
                        List<MemberAdvBean.DataBean> datas = response.getData();
                        // Each success replaces advs with a fresh list built from the reply, one
                        // AdvBean per item, in order.
                        advs = new ArrayList<AdvBean>();
                        for (int i = 0; i < datas.size(); i++) {
                            MemberAdvBean.DataBean item = datas.get(i);
                            AdvBean advItem = new AdvBean();
                            advItem.setAdvId(item.getAdvId());
                            advItem.setAdvName(item.getName());
                            advItem.setImageUrl(item.getImg());
                            ActionBean action = new ActionBean();
                            action.setUrl(item.getPageLink());
                            // Every banner gets action type 61 with the item's page link as its
                            // URL, so ActionUtil treats all of them the same way.
                            action.setType(61);
                            advItem.setAction(action);
                            advs.add(advItem);
                        }
                        showAdv();
                    }
                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    /**
     * Feeds the pager one ChannelFragment per channel, titled by the channel's getTitle.
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is only
     * asked for a position whose fragment does not yet exist.
     */
    class MemberChannelAdapter extends FragmentPagerAdapter {

        public MemberChannelAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ChannelFragment.newInstance(channels.get(position));
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channels.get(position).getTitle();
        }
    }
}
