/*
 * Shows a paged list of rewards loaded from the server, with pull-down refresh and pull-up loading
 * of more items. It also has back, search, message-center and publish buttons. pageNo, pageSize
 * and updateType are shared between the refresh listener, onResume and the network callback.
 * update resets to page 1 and reloads with clearing, while pull-up appends the next page. Every
 * onResume reloads from page 1. The activity registers with EventBus in init, unregisters in
 * onDestroy, and finishes when a ReturanIndexEvent is posted.
 */
package com.braderex.app.member.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.member.Model.ResultRewardListBean;
import com.braderex.app.member.adapter.OfferRewardAdapter;
import com.braderex.app.member.event.ReturanIndexEvent;
import com.braderex.app.model.OfferRewardBean;
import com.braderex.app.search.act.SearchActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfferRewardActivity extends BaseActivity {

    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_offerreward_publish)
    TextView tvOfferrewardPublish;
    @BindView(R.id.lv_offerreward_content)
    PullToRefreshListView lvOfferrewardContent;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    private OfferRewardAdapter mAdapter;
    /**
     * The next page to request. It starts at 1, is reset to 1 by update, and goes up only after a
     * successful response.
     */
    private int pageNo = 1;
    /**
     * A page with fewer than this many items is treated as the last one.
     */
    private int pageSize = 6;
    /**
     * 1 means pull-down refresh and 0 means pull-up load. onResume sets it to -1. The callback
     * uses it to choose which completion method ends the list's loading state.
     */
    private int updateType = 0;//0加载，1刷新
    private boolean isFirstEntry = true;
    private String[] tests = {"包装设计", "装修服务", "商标服务/商标祖册", "网站开发/程序编写", "宣传片"};
    private ListView lvTypes;

    @Override
    protected void init() {
        hideTitleBar();
        initView();
        LoadingDialog.getInstance(getThis()).showDialog();
        //注册到eventbus
        EventBus.getDefault().register(this);

    }

    private void initView() {
        llView.setVisibility(View.GONE);
        tvInfoTitle.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        tvInfoTitlebarTitle.setText(R.string.member_or_title);
        //设置刷新功能
        lvOfferrewardContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Switches the list to BOTH, which allows pull-up loading once a pull-down refresh
                // has happened.
                lvOfferrewardContent.setMode(PullToRefreshBase.Mode.BOTH);
                updateType = 1;
                update();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                updateType = 0;
                // Passing false appends the page at the current pageNo without clearing the
                // adapter.
                requesrDatas(false);
            }
        });
        lvOfferrewardContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                MobileDispatcher.monitorListener(list, "com/braderex/app/member/act/OfferRewardActivity$2", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                Bundle bundle = new Bundle();
                // The tapped position is one more than the adapter index, so position 1 maps to
                // the first reward.
                bundle.putString("rewardId", mAdapter.getDatas().get(position - 1).getId());
                gotoActivity(RewardDetailActivity.class, bundle);
            }
        });
        mAdapter = new OfferRewardAdapter(getThis());
        lvOfferrewardContent.setAdapter(mAdapter);
    }

    //接收事件
    @Subscribe
    public void onReturnIndex(ReturanIndexEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a fixed list of nine OfferRewardBean entries with ids 001 to 009.
     */
    private List<OfferRewardBean> getDatas() {
        List<OfferRewardBean> offerRewardBeans = new ArrayList<>();
        offerRewardBeans.add(new OfferRewardBean("001", "悬赏1", 101, 101, "2016-10-20", "tester", "21"));
        offerRewardBeans.add(new OfferRewardBean("002", "悬赏2", 101, 102, "2016-10-21", "tester", "21"));
        offerRewardBeans.add(new OfferRewardBean("003", "悬赏3", 101, 103, "2016-10-22", "tester", "21"));
        offerRewardBeans.add(new OfferRewardBean("004", "悬赏4", 101, 104, "2016-10-23", "tester", "21"));
        offerRewardBeans.add(new OfferRewardBean("005", "悬赏5", 101, 5, "2016-10-24", "tester", "21"));
        offerRewardBeans.add(new OfferRewardBean("006", "悬赏6", 101, 106, "2016-10-25", "tester", "21"));
        offerRewardBeans.add(new OfferRewardBean("007", "悬赏7", 101, 107, "2016-10-26", "tester", "21"));
        offerRewardBeans.add(new OfferRewardBean("008", "悬赏8", 101, 108, "2016-10-27", "tester", "21"));
        offerRewardBeans.add(new OfferRewardBean("009", "悬赏9", 101, 108, "2016-10-28", "tester", "21"));

        return offerRewardBeans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offerreward;
    }

    @OnClick({R.id.iv_search_back, R.id.iv_search_right, R.id.iv_search_message, R.id.tv_offerreward_publish})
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
            case R.id.tv_offerreward_publish:
                // Only logged-in users reach the publish screen. Everyone else is sent to login.
                if (UserInfo.getUserInfo(getThis()).getLogin()) {
                    gotoActivity(PublicORActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void requesrDatas(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", getPageNo());
        params.put("pageSize", getPageSize());
        // The request carries pageNo and pageSize as parameters and uses the no-token variant of
        // the post helper.
        OkHttpUtil.postNoToken(getThis(), "openapi/V1/memberapi/rewardList", params).build().execute(new BeanCallback<ResultRewardListBean>(getThis()) {
            @Override
            public void onError(int code, String message) {
                T.showShort(getThis(), "请求失败");
                // On failure, the callback stops whichever indicator matches the current
                // updateType, so the spinner does not stay visible.
                if (updateType == 1) {
                    lvOfferrewardContent.onRefreshComplete();
                } else {
                    lvOfferrewardContent.onLoadComplete();
                }
            }

            @Override
            public void onSuccess(ResultRewardListBean response) {
                // A response that reports failure shows its message and stops the indicator. It
                // leaves the list and pageNo unchanged, so a retry asks for the same page.
                if (!response.isSuccess()) {
                    T.showShort(getThis(), response.getMessage());
                    if (updateType == 1) {
                        lvOfferrewardContent.onRefreshComplete();
                    } else {
                        lvOfferrewardContent.onLoadComplete();
                    }
                    return;
                }
                if (isRefresh) {
                    // Clearing before adding makes page 1 replace the old contents instead of
                    // being appended to them.
                    mAdapter.removeAll();
                }
                // Only the non-refresh path checks for the last page. After a pull-down refresh,
                // the list is never marked fully loaded.
                if (updateType == 1) {
                    lvOfferrewardContent.onRefreshComplete();
                } else {
                    // For example, with pageSize 6, a reply of 4 items calls onFullLoad. A reply
                    // of exactly 6 calls onLoadComplete, so one more request is needed to find the
                    // end.
                    if (response.getData().size() < getPageSize()) {
                        lvOfferrewardContent.onFullLoad();
                    } else {
                        lvOfferrewardContent.onLoadComplete();
                    }
                }
                // After page 1 loads, pageNo becomes 2, so the next pull-up asks for page 2.
                setPageNo();//加加==>2
                //获取数据源
                mAdapter.addAll(response.getData());
                // addAll and notifyDataSetChanged run after the indicator is stopped, so new rows
                // appear once loading ends.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private int getPageNo() {
        return pageNo;
    }

    private void setPageNo() {
        this.pageNo++;
    }

    private int getPageSize() {
        return pageSize;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With -1, the callback takes the load branch. An initial load of fewer than 6 items
        // therefore marks the list fully loaded.
        updateType = -1;
        update();

    }

    private void update() {
        // Resetting to 1 together with isRefresh true means the adapter is cleared and refilled
        // from the first page.
        pageNo = 1;
        requesrDatas(true);
    }
}
