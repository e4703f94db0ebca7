/*
 * Shows one user's profile page: a header with avatar, name, intro, follow and fan counts and VIP
 * icons, above a pull-to-refresh list of that user's mood posts. init reads the user id from the
 * intent, builds the list with the header as a list header, then starts two separate requests. One
 * fills the header and follow button from PersonInfoBean; the other pages mood posts into
 * MoodListAdapter. The shared pageFields holds the page number and whether the latest request is a
 * refresh or a load-more, and the error and empty-result paths step the page number back so a
 * failed load-more can be retried. A scroll listener puts the nickname in the title bar once the
 * header's portrait block has scrolled out of view.
 */
package com.braderex.app.community.act;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.adapter.MoodListAdapter;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.biz.PageFields;
import com.braderex.app.community.model.resp.MoodIndexBean;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.community.model.resp.PersonInfoBean;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.ListScrollDistanceCalculator;
import com.braderex.kdlibrary.utils.DensityUtils;
import com.zhy.android.percent.support.PercentFrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 个人心情主页
 */
public class PersonalMoodActivity extends BaseActivity {
    /**
     * 用户ID的key
     */
    public static final String EXTRA_USER_ID = "userId";
    /**
     * 用户账号的key
     */
    public static final String EXTRA_ACCOUNT = "account";
    @BindView(R.id.lv_person_content)
    PullToRefreshListView lvPersonContent;/** 列表 **/
    private ListView lvContent;
    @BindView(R.id.tv_mood_titlebar_back)
    ImageView tvMoodTitlebarBack; /** 返回按钮 **/
    @BindView(R.id.tv_mood_titlebar_title)
    TextView tvMoodTitlebarTitle; /** 标题 **/
    @BindView(R.id.tv_mood_titlebar_right)
    TextView tvMoodTitlebarRight; /** 右侧按钮 **/
    @BindView(R.id.tv_mood_titlebar_right_gray)
    TextView tvMoodTitlebarRightGray; /** 右侧关注后按钮 **/
    @BindView(R.id.layout_mood_titlebar_right)
    PercentFrameLayout layoutMoodTitlebarRight; /** 右侧布局 **/


    private PageFields pageFields;/** 列表请求参数 **/
    private String userId;/** 用户Id **/
    private PersonInfoBean person; /** 个人信息 **/
    private boolean isAttention; /** 是否已经关注 **/
    private String account;/** 帐号 **/
    private String level;/** 等级 **/

    private View mHeaderView;/** 头部布局 **/
    private ShapedImageView moodUserPortrait;/** 用户头像 **/
    private TextView moodUsername;/** 用户名称 **/
    private TextView moodProfession;/** 用户身份 **/
    private TextView moodCompany;/** 用户公司 **/
    private TextView moodAttention;/** 关注 **/
    private TextView moodFans;/** 粉丝 **/
    private TextView moodCostLV;/** 消费等级 **/
    private TextView moodUserLV;/** 用户等级 **/

    /** 头像区域高度 **/
    private int mUserportrait;

    /** 计算ListView滚动位置距离 **/
    private ListScrollDistanceCalculator mListScrollDistanceCalculator;
    /**
     * Running total kept by the scroll listener in initListView and compared against mUserportrait
     * to decide the title text.
     */
    private int mCurrentStance = 0; /** 当前头像的相对位移 **/

    private MoodListAdapter mMoodListAdapter;
    private HeaderOnClickListener mHeaderOnClickListener;
    private LinearLayout llLevelIcon, llMoodUserPortrait;/** 会员图标 ，头部**/

    @Override
    protected void init() {
        pageFields = new PageFields();
        // The id is looked up under three keys in turn, and the first non-null one wins. account
        // is read only in the last case; it is the name shown when the profile nickname is empty.
        if(getIntent().getStringExtra(EXTRA_USER_ID)!=null){
            userId = getIntent().getStringExtra(EXTRA_USER_ID);
        }else if (getIntent().getStringExtra("user")!=null){
            userId = getIntent().getStringExtra("user");
        }else {
            userId =  getIntent().getStringExtra("id");
            account = getIntent().getStringExtra("account");
        }
        Log.e("mood","userId-------------->"+userId);
        hideTitleBar();
        // initListView runs before the two queries so the adapter and header views already exist
        // when their callbacks fill them.
        initListView();

        queryPersonInfo();
        queryMoodData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personmood;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onLoginResult(LoginEvent event) {
        if(event.isSuccess()) {

        }
    }

    @OnClick({R.id.tv_mood_titlebar_back, R.id.layout_mood_titlebar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mood_titlebar_back:
                finish();
                break;
            case R.id.layout_mood_titlebar_right:
                // The concern request below is not sent after finish() is called.
                if (!CommonBiz.getInstance().isLogin(getThis())) {
                    finish();
                    break;
                }
                // The request asks for the opposite of the current state. isAttention and the two
                // button variants are flipped only in onSuccess, so a failed request leaves the
                // button as it was.
                CommonBiz.getInstance().concern(getThis(), !isAttention, userId, new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        isAttention = !isAttention;
                        if (isAttention) {
                            tvMoodTitlebarRight.setVisibility(View.GONE);
                            tvMoodTitlebarRightGray.setVisibility(View.VISIBLE);
                        } else {
                            tvMoodTitlebarRight.setVisibility(View.VISIBLE);
                            tvMoodTitlebarRightGray.setVisibility(View.GONE);
                        }

                    }
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                });
                break;
        }
    }

    /**
     * 此处初始化，头部下拉零界点；
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The portrait block's height is only known after layout, so it is measured on the first
        // focus gain and kept. Until then mUserportrait stays 0.
        if (hasFocus && mUserportrait == 0){
            mUserportrait = getHeadView().findViewById(R.id.ll_mood_user_portrait).getHeight();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    private void initListView(){
        lvPersonContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down marks the request as a refresh and resets the page, so setMoodData
                // replaces the whole list.
                pageFields.refreshOrLoad = 1;
                pageFields.resetPage();
                queryMoodData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up advances the page before querying. queryMoodData and setMoodData step it
                // back if that page fails or comes back empty.
                pageFields.refreshOrLoad = 2;
                pageFields.pageNo++;
                queryMoodData();
            }
        });
        getLvContent().setAdapter(getMoodAdapter());
        getLvContent().addHeaderView(getHeadView());
        //滚动超过头像区域时在标题栏显示昵称
        mListScrollDistanceCalculator = new ListScrollDistanceCalculator();
        mListScrollDistanceCalculator.setScrollDistanceListener(new ListScrollDistanceCalculator.ScrollDistanceListener()
        {
            @Override
            public void onScrollDistanceChanged(int delta, int totalDistance)
            {
                // mCurrentStance keeps the running total of the negated deltas. When it reaches
                // the measured portrait height, the nickname appears; below 105dp the title is
                // cleared; in between it keeps its last text. For example, with a 300px portrait
                // block and 105dp equal to 210px, a total of 250 leaves the title unchanged, 300
                // shows the name and 200 clears it. While mUserportrait is still 0, both checks
                // pass for small totals and the later one clears the title.
                mCurrentStance -= delta;
                if(mCurrentStance >= mUserportrait)
                    tvMoodTitlebarTitle.setText(getPersonData().getNickName());

                if(mCurrentStance < DensityUtils.dp2px(getThis(), 105))
                    tvMoodTitlebarTitle.setText("");
            }
        });
        getLvContent().setOnScrollListener(mListScrollDistanceCalculator);
        getLvContent().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(i));
                list.add(Long.valueOf(l));
                MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/PersonalMoodActivity$4",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Positions are shifted by two, so i = 2 opens adapter item 0, and position 1 is
                // skipped. The entity is handed to ActionUtil.actionGoto with an action of type
                // 42.
                if(i!=1){
                    MoodListBean.DataBean entity = getMoodAdapter().getItem(i-2);
                    ActionBean action = new ActionBean();
                    action.setType(42);
                    ActionUtil.actionGoto(getThis(), action, entity);
                }

            }
        });
    }


    //列表
    private ListView getLvContent(){
        // Fetches the inner ListView of the pull-to-refresh wrapper on first use and caches it.
        if(lvContent == null){
            lvContent = lvPersonContent.getRefreshableView();
        }
        return lvContent;
    }
    //Adapter
    private MoodListAdapter getMoodAdapter(){
        // Created on first use, so initListView and the query callbacks all work on the same
        // adapter instance.
        if(mMoodListAdapter == null){
            mMoodListAdapter = new MoodListAdapter(getThis());
        }
        return mMoodListAdapter;
    }
    //头部点击事件
    private HeaderOnClickListener getHeaderOnClickListener(){
        if (mHeaderOnClickListener == null){
            mHeaderOnClickListener = new HeaderOnClickListener();
        }
        return mHeaderOnClickListener;
    }
    //头部布局View
    private View getHeadView(){
        // Inflated once with no parent and cached. The child view fields are only assigned here,
        // so they stay null until the first call, which initListView makes.
        if(mHeaderView == null){
            mHeaderView = this.getInflater().inflate(R.layout.layout_personmood_userinfo,null);
            moodUserPortrait = (ShapedImageView) mHeaderView.findViewById(R.id.mood_user_portrait);
            moodUsername = (TextView) mHeaderView.findViewById(R.id.mood_username);
            moodProfession = (TextView) mHeaderView.findViewById(R.id.mood_profession);
            moodCompany = (TextView) mHeaderView.findViewById(R.id.mood_company);
            moodAttention = (TextView) mHeaderView.findViewById(R.id.mood_attention);
            moodFans = (TextView) mHeaderView.findViewById(R.id.mood_fans);
            moodCostLV = (TextView) mHeaderView.findViewById(R.id.mood_cost_level);
            moodUserLV = (TextView) mHeaderView.findViewById(R.id.mood_user_level);
            llLevelIcon = (LinearLayout) mHeaderView.findViewById(R.id.ll_level_block);


            // All four views share one listener instance, but only the portrait id has a case in
            // its switch.
            moodUserPortrait.setOnClickListener(getHeaderOnClickListener());
            moodAttention.setOnClickListener(getHeaderOnClickListener());
            moodFans.setOnClickListener(getHeaderOnClickListener());
            moodUsername.setOnClickListener(getHeaderOnClickListener());

        }
        return mHeaderView;
    }
    //查询用户信息
    private void queryPersonInfo(){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // Posts userId with the login token and shows a loading indicator. On success the response
        // is stored in person before setHeaderData reads it through getPersonData.
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/infoapi/iInformation", params)
                .build()
                .execute(new BeanCallback<PersonInfoBean>(getThis()) {
                    @Override
                    public void onSuccess(PersonInfoBean response) {
                        Log.e("mood","个人信息请求成功------>" );
                        person=response;
                        setHeaderData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                });
    }
    //设置用户信息
    private void setHeaderData(){
        // The like value picks the follow button state. 2 hides it (the user's own page); 1 shows
        // the gray followed variant and sets isAttention; any other value shows the follow variant
        // and clears isAttention.
        if (getPersonData().getLike() == 2) { //自己
            layoutMoodTitlebarRight.setVisibility(View.GONE);
        } else if (getPersonData().getLike() == 1) { //已关注
            isAttention = true;
            layoutMoodTitlebarRight.setVisibility(View.VISIBLE);
            tvMoodTitlebarRight.setVisibility(View.GONE);
            tvMoodTitlebarRightGray.setVisibility(View.VISIBLE);
        } else { //没关注
            isAttention = false;
            layoutMoodTitlebarRight.setVisibility(View.VISIBLE);
            tvMoodTitlebarRight.setVisibility(View.VISIBLE);
            tvMoodTitlebarRightGray.setVisibility(View.GONE);
        }
        // The avatar is loaded only for a non-empty URL, and a failed load shows avatar_round.
        if(getPersonData().getAvatar()!=null && getPersonData().getAvatar().length()>0){
            Glide.with(this)
                    .load(getPersonData().getAvatar())
                    .error(R.mipmap.avatar_round)
                    .centerCrop()
                    .into(moodUserPortrait);
        }
        Log.e("mood","昵称----------->"+getPersonData().getNickName());
        // Icons are cleared first so a repeated call does not stack them. A comma-separated value
        // holding two URLs yields two 16dp images.
        llLevelIcon.removeAllViews();
        if (!StringUtil.isEmptyOrNull(getPersonData().getUserIco())) {
            String[] icons = getPersonData().getUserIco().split(",");
            addVipIcons(icons);
        }
        // An empty nickname falls back to the intent's account, and an empty intro falls back to a
        // fixed placeholder text.
        moodUsername.setText(getPersonData().getNickName().equals("") ? account : getPersonData().getNickName());
        moodProfession.setText(getPersonData().getBriefInfo().equals("") ? "暂无个人简介" : getPersonData().getBriefInfo());
        String strAttention = getString(R.string.mood_attention,getPersonData().getConcernTimes());
        // boldText runs from index 3 to the end, leaving the first three characters of the
        // formatted count string in regular weight.
        moodAttention.setText(CommonUtil.boldText(strAttention,3,strAttention.length()));
        String strFans = getString(R.string.mood_fans,getPersonData().getFansTimes());
        moodFans.setText(CommonUtil.boldText(strFans,3,strFans.length()));
    }
    private void addVipIcons(String[] vipIcons) {
        // One LayoutParams object, 16dp square with a 5px right margin, is shared by every icon
        // view added in the loop.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(this,16),
                DensityUtil.dip2px(this,16));
        for (int i = 0; i < vipIcons.length; i++) {
            ImageView ivIcon = new ImageView(getThis());
            layoutParams.setMargins(0, 0, 5, 0);
            ivIcon.setLayoutParams(layoutParams);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getThis()).load(vipIcons[i])
                    .into(ivIcon);
            llLevelIcon.addView(ivIcon);
        }
    }
    //个人信息，没有数据时返回默认对象
    private PersonInfoBean.DataBean getPersonData(){
        PersonInfoBean.DataBean personEntity;
        // Returns a fresh empty DataBean when no profile has loaded, so callers get a non-null
        // object. That placeholder is new on each call, so changes to it are not kept.
        if (person != null && person.getData() != null && person.getData() != null){
            personEntity = person.getData();
        }else {
            personEntity = new PersonInfoBean.DataBean();
        }
        return  personEntity;
    }

    //心情信息
    private void queryMoodData(){
        Map<String, Object> params = new HashMap<>();
        // Sends the current page and size from pageFields. The caller has already set pageNo for a
        // refresh or a load-more.
        params.put("pageNo", pageFields.pageNo);
        params.put("pageSize", pageFields.pageSize);
        params.put("userId", userId);
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/moodList", params)
                .build()
                .execute(new BeanCallback<MoodListBean>(getThis()) {
                    @Override
                    public void onSuccess(MoodListBean response) {
                        Log.e("mood","心情列表请求成功------>" );
                        setMoodData(response);
                    }
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // A failed load-more undoes the pageNo increment, so the next pull-up
                        // requests the same page again.
                        if (pageFields.refreshOrLoad == 2) {
                            pageFields.pageNo--;
                        }
                    }
                    @Override
                    public void onAllExecute() {
                        // Runs after either success or error, and stops both the pull-down and
                        // pull-up indicators.
                        refreshComplate();
                    }
                });
    }

    private void setMoodData(MoodListBean bean){
        // An empty or missing load-more result also undoes the increment. For example, page 3 goes
        // back to 2, so later pull-ups keep asking for page 3.
        if(pageFields.refreshOrLoad == 2 && (bean == null || bean.getData() == null || bean.getData().isEmpty())){
            pageFields.pageNo--;
        }
        if(bean!=null && bean.getData()!=null){
            // Load-more appends to the adapter; any other mode replaces its list. A null bean or
            // null data leaves the list as it is.
            if(pageFields.refreshOrLoad == 2){
                getMoodAdapter().addAll(bean.getData());
            }else{
                getMoodAdapter().setList(bean.getData());
            }
        }
    }

    public void refreshComplate() {
        // Guarded against a null view, since the view binding sets this field to null on unbind.
        if(lvPersonContent != null) {
            lvPersonContent.onRefreshComplete();
            lvPersonContent.onLoadComplete();
        }
    }

    /**
     * Reads the asset file test_mood_data whole into a buffer sized by available() and parses it
     * as MoodIndexBean with Gson. An IOException is printed and null is returned.
     */
    private class TestDataAsyncTask extends AsyncTask<Void,Integer,MoodIndexBean>{
        @Override
        protected MoodIndexBean doInBackground(Void... voids) {
            MoodIndexBean bean = null;
            try {
                InputStream is = getThis().getAssets().open("test_mood_data");
                int length = is.available();
                byte[] buf = new byte[length];
                is.read(buf);
                is.close();
                String jsonStr = new String(buf,"utf-8");
                Gson gson = new Gson();
                bean = gson.fromJson(jsonStr, MoodIndexBean.class);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        protected void onPostExecute(MoodIndexBean moodIndexBean) {
        }
    }

    /**
     * Handles clicks on the header views. Only the portrait opens MoodDetailActivity, passing the
     * getIsEntMem value as isPerson, the user id and the profile bean.
     */
    class HeaderOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            List<Object> list = new ArrayList<>();
            list.add(view);
            MobileDispatcher.monitorListener(list,
                    "com/braderex/app/community/act/PersonalMoodActivity$HeaderOnClickListener", "onClick",
                    "onClick(Landroid/view/View;)V");
            Bundle bundle = new Bundle();
            switch (view.getId()){
                case R.id.mood_user_portrait:
                    bundle.putInt("isPerson", getPersonData().getIsEntMem());
                    bundle.putString("userId", userId);
                    bundle.putSerializable("person", getPersonData());
                    gotoActivity(MoodDetailActivity.class, bundle);
                    break;

            }
        }
    }
}
