/*
 * Shows a pull-to-refresh list of either the people a user follows or that user's fans, switched
 * by two title tabs. A userId extra selects another user; otherwise the logged-in user is used.
 * Every load goes through queryData, which posts pageNo, pageSize and the id to the fans endpoint.
 * parseData picks one list from the response, using mAttention and refreshOrLoad (1 refresh, 2
 * load more), copies it into the matching field and hands it to the adapter. A pull-up does not
 * change pageNo here; it grows pageSize and re-fetches, so the whole longer list replaces what is
 * shown. momentConcernsLis and momentFansList point at the list on screen, and the follow toggle
 * indexes into them by row position.
 */
package com.braderex.app.community.act;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.adapter.AttentionAndFansAdapter;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.biz.PageFields;
import com.braderex.app.community.model.entity.FansEntity;
import com.braderex.app.community.model.resp.FansBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的图 关注的人
 */
public class AttentionAndFansActivity extends BaseActivity {
    @BindView(R.id.lv_mood_afans_content)
    PullToRefreshListView lvMoodAfansContent;

    /**
     * 是否是显示 我的关注的下标
     */
    private boolean mAttention;

    private AttentionAndFansAdapter mAttentionAndFansAdapter;

    private PageFields pageFields;

    private List<FansEntity> concernsList = new ArrayList<>();//我的关注的保存

    private List<FansEntity> fansList = new ArrayList<>();//我的粉丝

    private List<FansEntity> upconcernsList = new ArrayList<>();//上拉更新我的关注列表数据

    private List<FansEntity> upfansList = new ArrayList<>();//上拉更新的粉丝列表数据

    private List<FansEntity> momentConcernsLis = new ArrayList<>();//图对象的我的关注

    /**
     * fslist and gzlist are replaced by each parsed response; only the one matching the current
     * tab is copied on.
     */
    private  List<FansEntity> fslist;//我的粉丝

    private  List<FansEntity> gzlist;//我的关注

    private  List<FansEntity> momentFansList = new ArrayList<>();
    // 刷新的数量
    private int firstpageSize = 10;

    //上拉更新的数量
    private int dpageSize = 5;


    @BindView(R.id.tv_mood_title_attention)
    TextView tvMoodTitleAttention;
    @BindView(R.id.tv_mood_title_fans)
    TextView tvMoodTitleFans;
    @BindColor(R.color.orange)
    int orange;
    @BindColor(R.color.gray_66)
    int gray66;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_fans;
    }

    @Override
    protected void init() {

        //获取屏幕的宽高
        setDefaultView(getSiaze());

        // finish() only schedules closing the activity; the setup below still runs.
        if (!CommonBiz.getInstance().isLogin(getThis())){
            finish();
        }

        // A non-empty userId extra means another user's page, so the titles use the other-user
        // strings.
        if(!TextUtils.isEmpty(getUserId_2())){
            setNavTitleAndLine(R.string.mood_attentionandfans_title_ohter);
            tvMoodTitleAttention.setText(R.string.mood_title_attention_ohter);
            tvMoodTitleFans.setText(R.string.mood_title_fans_ohter);
        }else{
            setNavTitleAndLine(R.string.mood_and_fans);
            tvMoodTitleAttention.setText(R.string.mood_title_attention);
            tvMoodTitleFans.setText(R.string.mood_title_fans);
        }

        pageFields = new PageFields();
        initView();
    }


    @OnClick({R.id.tv_mood_title_attention, R.id.tv_mood_title_fans})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_mood_title_attention:
                // The tab is repainted only if it changes, but the query runs on every tap, so
                // tapping the current tab reloads it from the first page.
                updateStatu(true, false);
                pageFields.refreshOrLoad = 1;
                pageFields.resetPage();
                pageFields.pageSize = firstpageSize;
                queryData();
                break;
            case R.id.tv_mood_title_fans:
                updateStatu(false, false);
                pageFields.refreshOrLoad = 1;
                pageFields.resetPage();
                pageFields.pageSize = firstpageSize;
                queryData();
                break;
        }
    }

    private void initView() {
        updateStatu(isAttention(), true);
        initListView();
    }

    private void initListView() {
        lvMoodAfansContent.setAdapter(getAttentionAndFansAdapter());
        lvMoodAfansContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down starts over: first page, 10 rows.
                pageFields.refreshOrLoad = 1;
                pageFields.resetPage();
                pageFields.pageSize = firstpageSize;
                queryData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageFields.refreshOrLoad = 2;
                // Example: 10 rows after a refresh, 15 after one pull-up, 20 after two.
                pageFields.pageSize = pageFields.pageSize + dpageSize;
                queryData();
            }
        });

        //设置点击取消关注点击时间
        getAttentionAndFansAdapter().setCallBack(new AttentionAndFansAdapter.ConcernCallBack() {
            @Override
            public void concern(final int position, final boolean concernState) {
                // Row position indexes the list currently shown, so it must match what the adapter
                // was last given.
                String id = "";
                if (mAttention) {
                    id = momentConcernsLis.get(position).getId();
                } else {
                    id = momentFansList.get(position).getId();
                }
                // The negated state is sent to the server. On success the follows tab drops a row
                // whose concernState was true, while the fans tab only updates the row's focus
                // flag.
                CommonBiz.getInstance().concern(getThis(), !concernState, id, new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if (mAttention) {
                            momentConcernsLis.get(position).setFocus(concernState ? 1 : 0);
                            if (concernState) {
                                momentConcernsLis.remove(position);
                            }
                            getAttentionAndFansAdapter().setList(momentConcernsLis);
                        } else {
                            momentFansList.get(position).setFocus(concernState ? 1 : 0);
                            getAttentionAndFansAdapter().setList(momentFansList);
                        }
                    }
                });
            }
        });

    }


    /**
     * 更改当前界面 关注与粉丝切换 时间 参数
     *
     * @param isAttention
     */
    private void updateStatu(boolean isAttention, boolean isFirst) {
        // isFirst forces a repaint on the first call, because mAttention starts false and would
        // otherwise skip the fans tab.
        if (mAttention != isAttention || isFirst) {
            if (isAttention) {
                tvMoodTitleAttention.setTextColor(orange);
                tvMoodTitleFans.setTextColor(gray66);
                Log.e("jh","我的关注--->"+concernsList);
            } else {
                tvMoodTitleAttention.setTextColor(gray66);
                tvMoodTitleFans.setTextColor(orange);
                Log.e("jh","我的粉丝--->"+fansList);
            }
            mAttention = isAttention;
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        if (mAttention) {
            // The same list object is shared rather than copied, so a row removed through
            // momentConcernsLis is also gone from concernsList.
            momentConcernsLis = concernsList;
            getAttentionAndFansAdapter().setList(momentConcernsLis);
        } else {
            momentFansList = fansList;
            getAttentionAndFansAdapter().setList(momentFansList);
        }
    }

    /**
     * 上拉刷新数据
     */
    private void refreshUpData(){
        if (mAttention) {
            // Load-more results live in separate lists, so the shown list switches to them while
            // the refresh lists keep the last refresh.
            momentConcernsLis = upconcernsList;
            getAttentionAndFansAdapter().setList(momentConcernsLis);
        } else {
            momentFansList = upfansList;
            getAttentionAndFansAdapter().setList(momentFansList);
        }
    }

    /**
     * Intent 传递参数 需要显示是否是 我的关注
     *
     * @return
     */
    private boolean isAttention() {
        // Missing extras default to the follows tab.
        return getIntent().getExtras() != null ? getIntent().getExtras().getBoolean("isAttention", true) : true;
    }

    /**
     * 通过UserId判断是否当前登陆用户还是其他用户
     * @return
     */
    private String getUserId_2(){
        // Returns "" without extras; with extras but no userId key, getString gives null. Callers
        // use TextUtils.isEmpty, which treats both as the logged-in user.
        return getIntent().getExtras() != null ? getIntent().getExtras().getString("userId") :"";
    }

    /**
     * Created lazily so the list view and the follow callback share one adapter.
     */
    private AttentionAndFansAdapter getAttentionAndFansAdapter() {
        if (mAttentionAndFansAdapter == null) {
            mAttentionAndFansAdapter = new AttentionAndFansAdapter(getThis());
        }
        return mAttentionAndFansAdapter;
    }

    private void queryData() {
        // The dialog is hidden again in onError, onAllExecute and onSuccess.
        LoadingDialog.getInstance(this).showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageFields.pageNo);
        params.put("pageSize", pageFields.pageSize);
        if(TextUtils.isEmpty(getUserId_2())){
            params.put("id", UserInfo.getUserInfo(getThis()).getId());
        }else{
            //通过ID进入该界面

            params.put("id", getUserId_2());
        }
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/fans", params).build().execute(new BeanCallback<FansBean>(getThis()) {
            @Override
            public void onError(int code, String message) {
                refreshComplate();
                T.show(AttentionAndFansActivity.this, message, Toast.LENGTH_SHORT);
                LoadingDialog.getInstance(AttentionAndFansActivity.this).hideDialog();
            }

            @Override
            public void onAllExecute() {
                LoadingDialog.getInstance(AttentionAndFansActivity.this).hideDialog();
            }

            @Override
            public void onSuccess(FansBean response) {
                // Data is parsed if either list has rows; when both are empty, the alert shows and
                // the current list stays on screen. refreshComplate runs in both cases.
                if(response.getData().getFslist().size() > 0 || response.getData().getGzlist().size() > 0){
                    parseData(response);
                    refreshComplate();
                }else{
                    ToastHelper.alert(AttentionAndFansActivity.this, "没有数据了，快去社区认识更多小伙伴吧");
                }

                refreshComplate();
                LoadingDialog.getInstance(AttentionAndFansActivity.this).hideDialog();
            }
        });

    }

    /**
     * Both lists are taken from the response, but only the one for the current tab is copied into
     * the fields.
     */
    private void parseData(FansBean bean) {
        gzlist = bean.getData().getGzlist();
        fslist = bean.getData().getFslist();
        if (pageFields.refreshOrLoad == 2) {
            if (bean.getData() != null) {
                if(mAttention){
                    upconcernsList.clear();
                    upconcernsList.addAll(gzlist);
                }
                else{
                    upfansList.clear();
                    upfansList.addAll(fslist);
                }
            }
            refreshUpData();
        } else if (pageFields.refreshOrLoad == 1) {
            if (bean.getData() != null) {
                if (mAttention){
                    concernsList.clear();
                    concernsList.addAll(gzlist);
                }else{
                    fansList.clear();
                    fansList.addAll(fslist);
                }
            }
            refreshData();
        }
        // Reset to 0 so a response that arrives with neither mode set is stored in no list and
        // nothing on screen changes.
        pageFields.refreshOrLoad = 0;
    }

    public void refreshComplate() {
        if (lvMoodAfansContent != null) {
            lvMoodAfansContent.onRefreshComplete();
            lvMoodAfansContent.onLoadComplete();
        }
    }

    /**
     * A quarter of the screen width, e.g. 1080 px gives 270, passed to setDefaultView.
     */
    private int getSiaze(){
        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width= (int) (dm.widthPixels * 0.25);
        return width;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, as a refresh that keeps the
        // current pageNo and pageSize, so a list grown by pull-ups comes back at that size.
        pageFields.refreshOrLoad = 1;
        queryData();
    }
}
