/*
 * Shows the member resources page: an advert banner, then either a logged-in activity list or a
 * success-case strip with an entry image, chosen by currentState. Resources come from a token
 * POST. Each successful reply is saved as JSON in LocalDao under MEMBER_RESOURCE and then passed
 * to loadDatas; while nothing has been fetched, loadDatas reads that saved JSON instead. loadDatas
 * also takes currentState from a cached MEMBER_STATE record on first use, and MemberStatEvent
 * messages on the EventBus can change it later and trigger a refetch. A separate request fetches
 * the newest reward for the reward message line.
 */
package com.braderex.app.member.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.braderex.app.R;
import com.braderex.app.adapter.AdvAdapter;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.member.Model.ResultResourceBean;
import com.braderex.app.member.Model.ResultRewardListBean;
import com.braderex.app.member.act.OfferRewardActivity;
import com.braderex.app.member.act.RewardDetailActivity;
import com.braderex.app.member.event.MemberStatEvent;
import com.braderex.app.mine.act.RealNameAuthMallActivity;
import com.braderex.app.mine.bean.MemStateBean;
import com.braderex.app.model.ActionBean;
import com.braderex.app.model.AdvBean;
import com.braderex.app.model.LocalBean;
import com.braderex.app.model.OfferRewardBean;
import com.braderex.app.orm.dao.LocalDao;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.banner.BannerHelper;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourcesMebFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnItemClickListener {

    private static final String TAG = "ResourcesMebFragment";
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.iv_meb_entry)
    ImageView ivMebEntry;
    @BindView(R.id.ll_cases_block)
    PercentLinearLayout llMemberShopmark;
    @BindView(R.id.ll_resource_meb_logined)
    LinearLayout llLogined;
    @BindView(R.id.ll_nolgoin)
    LinearLayout llNoLogin;
    @BindView(R.id.member_reward_message)
    TextView tvRewardMessage;
    @BindView(R.id.tv_member_reward_block)
    TextView tvMemberRewardBlock;
    @BindView(R.id.lv_member_action)
    ListView lvMemberAction;
    @BindView(R.id.tv_rmember_resource_more)
    TextView tvRmemberResourceMore;
    /**
     * -1 means not yet known; loadDatas reads the cached member state only while it is -1.
     * updateUI shows the logged-in block only for 1, and any other value, including -1, shows the
     * not-logged-in block.
     */
    public int currentState = -1;
    /**
     * Latest resources reply, from the network or the cache. The show methods are reached only
     * through loadDatas after it has checked that this is non-null.
     */
    public ResultResourceBean mResultResourceBean;
    /**
     * Newest reward from requestRewardDatas, used by the reward message click; it stays null until
     * a successful reply with at least one item.
     */
    public OfferRewardBean rewardBean;

    private List<AdvBean> advs;
    private List<AdvBean> advActions;
    // 本地图片库.
    private ArrayList<Integer> localImages = new ArrayList<Integer>();
    private MemStateBean memStateBean;
    private LocalDao localDao;
    /**
     * Cache row for the resources reply, kept so later saves update the same row instead of adding
     * another.
     */
    private LocalBean localBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resource_meb;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Registration is paired with unregister in onDestroy. loadDatas runs at once so cached
        // data can fill the page without waiting for requestData's callback.
        EventBus.getDefault().register(this);
        requestData();
        loadDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showAdvs() {
        // Each adv item becomes an AdvBean with a type-61 ActionBean carrying its page link, so
        // the banner and ActionUtil handle it like other adverts. On a null or empty list, advs
        // and the banner keep their earlier contents.
        List<ResultResourceBean.DataBean.AdvBean> advDatas = mResultResourceBean.getData().getAdv();
        if (advDatas != null && advDatas.size() > 0) {
            advs = new ArrayList<>();
            for (int i = 0; i < advDatas.size(); i++) {
                AdvBean itemAdv = new AdvBean();
                itemAdv.setAdvId(advDatas.get(i).getAdvId());
                itemAdv.setAdvName(advDatas.get(i).getName());
                itemAdv.setImageUrl(advDatas.get(i).getImg());
                ActionBean actionBean = new ActionBean();
                actionBean.setType(61);
                actionBean.setUrl(advDatas.get(i).getPageLink());
                itemAdv.setAction(actionBean);
                advs.add(itemAdv);
            }
            BannerHelper.initBanner(convenientBanner, advs);
            // The banner reports a position, which onItemClick uses to index advs.
            convenientBanner.setOnItemClickListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateChanged(MemberStatEvent event) {
        // Only a change of state triggers a refetch. The reply is handled in a callback that later
        // reads currentState, so storing it after issuing the request still lets updateUI see the
        // new value. For example, with state 0 and an event carrying 1, the page is refetched and
        // then shows the logged-in block.
        if (currentState != event.getResState()) {
            requestData();
            currentState = event.getResState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner turns every 5000 ms while resumed and is stopped in onPause. Both requests
        // rerun on every resume, so returning to the page refreshes the reward and the resources.
        convenientBanner.startTurning(5000L);
        requestRewardDatas();
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
        L.i("Fragment", "fragment2 onPause()");
    }

    private void updateUI() {
        // State 1 hides the entry image and lists activities. Every other value, including 0, -1
        // or any other check state, shows the entry image and the success cases.
        if (currentState == 1) {
            L.e(TAG, "currentState = 1");
            llLogined.setVisibility(View.VISIBLE);
            ivMebEntry.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.GONE);
            showActions();
        } else {
            L.e(TAG, "currentState = 0");
            llNoLogin.setVisibility(View.VISIBLE);
            llLogined.setVisibility(View.GONE);
            ivMebEntry.setVisibility(View.VISIBLE);
            showShopMark();
        }
    }

    private void showShopMark() {
        List<ResultResourceBean.DataBean.SuccessfulCaseBean> cases = mResultResourceBean.getData().getSuccessfulCase();
        if (cases != null && cases.size() > 0) {
            // Old case views are removed first so that repeated loads do not append duplicates.
            if (llMemberShopmark.getChildCount()>0){
                llMemberShopmark.removeAllViews();;
            }
            for (int i = 0; i < cases.size(); i++) {
                // The view is inflated with no parent, so the layout params set below are the ones
                // it uses.
                View caseView = LayoutInflater.from(getContext()).inflate(R.layout.activity_success_case_item, null);
                ImageView ivCase = (ImageView) caseView.findViewById(R.id.iv_case);
                ImageUtil.loadPicByIv(getContext(), cases.get(i).getImg(), ivCase);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first case's left margin is 3.2% of screen width and later ones get 2.4%. On
                // a 1080 px screen that gives 34.56 and 25.92, truncated by intValue to 34 and 25
                // px.
                double rate = i == 0 ? 0.032 : 0.024;
                layoutParams.setMargins(new Double(ScreenUtils.getScreenWidth(getContext()) * rate).intValue(), 0, 0, 0);
                caseView.setLayoutParams(layoutParams);
                llMemberShopmark.addView(caseView);
            }
        }
    }

    @OnClick({R.id.iv_meb_entry,R.id.member_reward_message,R.id.tv_member_reward_block})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_member_reward_block:
                gotoActivity(OfferRewardActivity.class);
                break;
            case R.id.member_reward_message:
                // The detail page opens only after requestRewardDatas has set rewardBean; its id
                // is passed as "rewardId".
                if (rewardBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("rewardId", rewardBean.getId());
                    gotoActivity(RewardDetailActivity.class, bundle);
                }
                break;
            case R.id.iv_meb_entry:
                // A logged-in user with a parsed memStateBean goes to RealNameAuthMallActivity
                // with the state data under "extra". A logged-in user without one gets no action,
                // and a logged-out user goes to login.
                if (UserInfo.getUserInfo(getContext()).getLogin()) {
                    if (memStateBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extra", memStateBean.getData());
                        gotoActivity(RealNameAuthMallActivity.class, bundle);
                    }
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // advs is built by showAdvs in the same order the banner shows it, so the position maps
        // directly.
        ActionUtil.actionGoto(getActivity(), advs.get(position).getAction(), advs.get(position));
    }

    /**
     * The three page-change callbacks are left empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.tv_rmember_resource_more)
    public void onClick() {
        gotoActivity(OfferRewardActivity.class);
    }

    public void requestData() {
        // Only onSuccess is overridden here, so a reply that does not reach it leaves the page
        // showing whatever was loaded before.
        OkHttpUtil.postByToken(getContext(), "/openapi/V1/memberapi/homepage/resources").build()
                .execute(new BeanCallback<ResultResourceBean>(getContext()) {
                    @Override
                    public void onSuccess(ResultResourceBean response) {
                        // The reply is turned back into JSON for the cache. The first save adds a
                        // row and keeps localBean; later saves update that row. If loadDatas
                        // already found a cached row, the first save updates it too.
                        String reponseStr = new Gson().toJson(response);
                        if (localBean == null) {
                            localBean = new LocalBean(LocalBean.LocalStoreEnum.MEMBER_RESOURCE.getValue(), reponseStr);
                            getLocalDao().addItem(localBean);
                        } else {
                            localBean.setValue(reponseStr);
                            getLocalDao().updateItem(localBean);
                        }

                        // It is assigned before loadDatas so that the cache fallback there is
                        // skipped.
                        mResultResourceBean = response;
                        loadDatas();

                    }
                });
    }

    private void loadDatas() {
        // The cache is used only when no reply is held. A missing row or an empty value leaves the
        // bean null, and nothing is shown.
        if (mResultResourceBean == null) {
            localBean = getLocalDao().getValueByKey(LocalBean.LocalStoreEnum.MEMBER_RESOURCE.getValue());
            if (localBean != null && !EmptyUtils.isEmpty(localBean.getValue())) {
                L.e(TAG, "comresume: get: " + localBean.getValue());
                mResultResourceBean = new Gson().fromJson(localBean.getValue(), ResultResourceBean.class);
            } else {
                L.e(TAG, "updateDatas: lcoalBean is null");
            }
        }
        // A reply whose isSuccess is false leaves the views unchanged.
        if (mResultResourceBean != null && mResultResourceBean.isSuccess()) {
            if (UserInfo.getUserInfo(getContext()).getLogin()) {
                LocalBean memberState = getLocalDao().getValueByKey(LocalBean.LocalStoreEnum.MEMBER_STATE.getValue());

                // The cached member state is read only while currentState is -1; once a state is
                // known, events set it directly.
                if (memberState != null && currentState == -1) {
                    L.e(TAG, "memberstate: get:" + memberState.toString());
                    try {
                        // A parse failure is logged, and memStateBean keeps its previous value,
                        // which is null the first time.
                        memStateBean = new Gson().fromJson(memberState.getValue(), MemStateBean.class);
                    }catch (JsonSyntaxException e){
                        Log.e("111",e.toString());
                    }
                    if(memStateBean == null || memStateBean.getData()==null){
                        // Returning here skips showAdvs and updateUI, so without usable member
                        // data the page stays as it was.
                        return;
                    }else {
                        // A check state of -1 is mapped to 0 so the state counts as known and the
                        // cache is not re-read on the next load. updateUI treats 0 and -1 the same
                        // way.
                        currentState = memStateBean.getData().getResourcesCertification().getCheckState();
                        if (currentState == -1){
                            currentState = 0;
                        }

                    }

                }
            }
            showAdvs();
            updateUI();
        }
    }
    private void showActions() {
        // Each call rebuilds advActions and sets a new AdvAdapter, replacing the list's contents,
        // with the same type-61 mapping as showAdvs.
        List<ResultResourceBean.DataBean.ActivityBean> actions = mResultResourceBean.getData().getActivity();
        advActions = new ArrayList<>();
        for (int i = 0; i < actions.size(); i++) {
            AdvBean itemAdv = new AdvBean();
            itemAdv.setAdvId(actions.get(i).getAdvId());
            itemAdv.setAdvName(actions.get(i).getName());
            itemAdv.setImageUrl(actions.get(i).getImg());
            ActionBean actionBean = new ActionBean();
            actionBean.setType(61);
            actionBean.setUrl(actions.get(i).getPageLink());
            itemAdv.setAction(actionBean);
            advActions.add(itemAdv);
        }
        AdvAdapter advAdapter = new AdvAdapter(getContext());
        advAdapter.setList(advActions);
        lvMemberAction.setAdapter(advAdapter);
        lvMemberAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The four click arguments are passed in order to
                // MobileDispatcher.monitorListener, with this listener's names, before navigating.
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(i));
                list.add(Long.valueOf(l));
                MobileDispatcher.monitorListener(list, "com/braderex/app/member/fragment/ResourcesMebFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // i indexes advActions, which the adapter lists in the same order.
                ActionUtil.actionGoto(getActivity(), advActions.get(i).getAction(), advActions.get(i));
            }
        });
    }
    private void requestRewardDatas() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Page 1 with a size of 1 asks for only the newest reward.
        params.put("pageNo", 1);
        params.put("pageSize", 1);
        // Unlike requestData, this posts without a token, so it is sent whether or not the user is
        // logged in.
        OkHttpUtil.postNoToken(getContext(), "openapi/V1/memberapi/rewardList", params).build().
                execute(new BeanCallback<ResultRewardListBean>(getContext()) {
                    @Override
                    public void onSuccess(ResultRewardListBean response) {
                        // A failed reply's message is shown as a short toast.
                        if (!response.isSuccess()) {
                            T.showShort(getContext(), response.getMessage());
                        } else {
                            if (response.getData() != null && response.getData().size() != 0){
                                // The title is set only when no reward is held or the first item's
                                // id differs from the held one.
                                if (rewardBean == null || rewardBean.getId() != response.getData().get(0).getId()){
                                    rewardBean = response.getData().get(0);
                                    tvRewardMessage.setText(rewardBean.getTitle());
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Created on first use with the fragment's context and reused afterwards.
     */
    private LocalDao getLocalDao() {
        if (localDao == null) {
            localDao = new LocalDao(getContext());
        }
        return localDao;
    }
    /**
     * A list adapter over strings using layout_member_shopmark_item. Its convert leaves each
     * item's view as inflated.
     */
    class ShopMemberAdapter extends CommonAdapter<String> {

        public ShopMemberAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_member_shopmark_item;
        }

        @Override
        public void convert(ViewHolder holder, String itemBean, int position) {

        }
    }
}
