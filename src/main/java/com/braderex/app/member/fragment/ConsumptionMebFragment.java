/*
 * Shows the consumer member home page: it requests a homepage payload over HTTP, caches it as JSON
 * in a local store, and fills an advert banner plus a column of blocks (activity image, expert
 * grid, hot-resource grid, news list). requestDatas stores each response and may clear the blocks,
 * then calls loadDatas. loadDatas falls back to the cached JSON when no response is held, works
 * out the membership state, builds the blocks when the container is empty, and fills them through
 * updateDatas. A MemberStatEvent with a different consumer state triggers a fresh request. Grid
 * and list clicks are routed by comparing the clicked view with the fields getView stored.
 */
package com.braderex.app.member.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braderex.app.R;
import com.braderex.app.act.entry.MemberServiceLandActivityEntry;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.act.PersonalMoodActivity;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.member.Model.MemberInfoBean;
import com.braderex.app.member.Model.ResultMemberHomeBean;
import com.braderex.app.member.act.MemberMyCreatorActivity;
import com.braderex.app.member.act.MemberMyInnovateActivity;
import com.braderex.app.member.adapter.MemberNewsAdapter;
import com.braderex.app.member.event.MemberStatEvent;
import com.braderex.app.mine.bean.MemStateBean;
import com.braderex.app.model.ActionBean;
import com.braderex.app.model.AdvBean;
import com.braderex.app.model.LocalBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的会员消费者fragment
 */
public class ConsumptionMebFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnItemClickListener, AdapterView.OnItemClickListener {
    private static String TAG = "ConsumptionMebFragment";
    private String[] text = {"", "", "", ""};
    private ArrayList<Integer> localImages = new ArrayList<Integer>();
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Filled by showAdv in the same order as the banner pages, so the banner click index can look
     * items up directly.
     */
    private List<AdvBean> advs;

    @BindView(R.id.want_business)
    ImageView ivMemberInnovate;
    @BindView(R.id.want_innvote)
    ImageView ivMemberBusiness;

    /**
     * Set only when getView builds the action block; updateDatas loads the first activity's image
     * into it.
     */
    ImageView ivActions;

    /**
     * Each of these is assigned by getView for its block and read by onItemClick to tell which
     * block was clicked; loadDatas adds no goods block, so gvGoods can stay null, and updateDatas
     * checks it before use.
     */
    private GridView gvHotRes;
    private GridView gvDk;
    private GridView gvGoods;
    private ListView lvInfos;

    /**
     * Saved in init; getView inflates with it, so blocks can only be built after init.
     */
    private LayoutInflater inflater;
    @BindView(R.id.ll_member_content)
    LinearLayout llMemberContent;
    @BindView(R.id.tv_member_resource)
    TextView tvMemberResource;
    @BindView(R.id.tv_add_club)
    TextView tvAddClub;
    @BindView(R.id.tv_know_club)
    TextView tvKonwClub;

    /**
     * Picks which block getView builds and which adapter getAdapter returns.
     */
    enum ModelType {
        goods, action, expert, resource, info
    }

    /**
     * Latest homepage payload, from the network or from the cached JSON; null until one of them
     * has given a value.
     */
    private ResultMemberHomeBean mResultMemberHomeBean;
    private LocalDao localDao;
    /**
     * The cached MEMBER_CONSUME row; when null, onSuccess inserts a new row, otherwise it updates
     * this one. loadDatas assigns it when it reads the cache.
     */
    private LocalBean localBean;
    /**
     * -1 means unknown: loadDatas reads the cached member state only while it is -1, and sets 0
     * when logged out. Events overwrite it. Goods are filled only when it is 1.
     */
    private int currentState = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consumption_meb;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        this.inflater = inflater;
        EventBus.getDefault().register(this);
        requestDatas(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据类型获取View
     *
     * @param type
     */
    private View getView(ModelType type) {
        View result = inflater.inflate(R.layout.layout_member_block, null);
        TextView tvTitle = (TextView) result.findViewById(R.id.tv_member_resource);
        AbsListView gv = (AbsListView) result.findViewById(R.id.gv_member_item_content);
        if (type == ModelType.expert) {
            //专家
            tvTitle.setText(R.string.member_title_expert);
            gvDk = (GridView) gv;
        } else if (type == ModelType.resource) {
            //推广资源
            tvTitle.setText(R.string.member_title_resoure);
            gvHotRes = (GridView) gv;
        } else if (type == ModelType.goods) {
            //商品
            tvTitle.setText(R.string.member_title_goods);
            result.findViewById(R.id.tv_member_scan_more).setVisibility(View.VISIBLE);
            gvGoods = (GridView) gv;
        } else if (type == ModelType.info) {
            tvTitle.setText(R.string.member_title_info);
            // The info block hides the grid and uses the ListView from the same layout, which is
            // why lvInfos gets the second view.
            gv.setVisibility(View.GONE);
            gv = (AbsListView) result.findViewById(R.id.gv_member_item_lv);
            gv.setVisibility(View.VISIBLE);
            lvInfos = (ListView) gv;
        } else {
            //活动
            tvTitle.setText(R.string.member_title_action);
            // Only action reaches this branch, since the other four types are handled above; it
            // gets a white title bar and a divider.
            result.findViewById(R.id.ll_member_title_bar).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            result.findViewById(R.id.view_member_line).setVisibility(View.VISIBLE);
        }
        // The action block gets no adapter or click listener; only its image view is kept.
        if (type == ModelType.action) {
            gv.setVisibility(View.GONE);
            ImageView action = (ImageView) result.findViewById(R.id.banner_member_action);
            action.setVisibility(View.VISIBLE);
            ivActions = action;
        } else {
            // Every block shares this listener; onItemClick tells them apart by the parent view.
            gv.setOnItemClickListener(this);
            CommonAdapter gvAdapter = getAdapter(type);
            gv.setAdapter(gvAdapter);
        }
        return result;
    }

    private CommonAdapter getAdapter(ModelType type) {
        // resource gets HotReSourceAdapter, expert ReCommendAdapter, info MemberNewsAdapter, and
        // anything else (goods) MemberGoodsAdapter; action never gets here because getView skips
        // the adapter for it.
        return type == ModelType.resource ? new HotReSourceAdapter(getContext()) :
                type == ModelType.expert ? new ReCommendAdapter(getContext())
                        : type == ModelType.info ? new MemberNewsAdapter(getContext()) :
                        new MemberGoodsAdapter(getContext());
    }

    /**
     * Pushes the current payload's lists into the block adapters. gvHotRes, gvDk and lvInfos must
     * already be built, which loadDatas ensures by building the blocks first whenever the
     * container is empty.
     */
    private void updateDatas() {
        if (currentState == 1 && gvGoods != null) {
            //如果认证中=1
            ((CommonAdapter) gvGoods.getAdapter()).setList(mResultMemberHomeBean.getData().getMemProduct());
        }
        //活动
        List<ResultMemberHomeBean.DataBean.ActivityBean> actions = mResultMemberHomeBean.getData().getActivity();
        // With a null or empty activity list, the image keeps whatever it showed before.
        if (actions != null && actions.size() > 0) {
            ImageUtil.loadPicByIv(getContext(), actions.get(0).getImg(), ivActions);
        }
        //热门资源
        ((CommonAdapter) gvHotRes.getAdapter()).setList(mResultMemberHomeBean.getData().getHotRes());
        //专家
        ((CommonAdapter) gvDk.getAdapter()).setList(mResultMemberHomeBean.getData().getDkRec());
        ((CommonAdapter) lvInfos.getAdapter()).setList(mResultMemberHomeBean.getData().getInfo());
    }

    /**
     * tv_know_club and tv_add_club both open the same service landing page.
     */
    @OnClick({R.id.want_business, R.id.want_innvote, R.id.tv_know_club, R.id.tv_add_club})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.want_business://企业家
                gotoActivity(MemberMyCreatorActivity.class);
                break;
            case R.id.want_innvote://创新者
                gotoActivity(MemberMyInnovateActivity.class);
                break;
            case R.id.tv_know_club://了解甲乙丙服务样式
                MemberServiceLandActivityEntry.toMemberServiceLandActivity(getActivity());
                break;
            case R.id.tv_add_club://加入去
                MemberServiceLandActivityEntry.toMemberServiceLandActivity(getActivity());
                break;
        }
    }

    /**
     * Posts the token-authenticated request; only the success callback is handled here. isRefresh
     * true clears the blocks so loadDatas rebuilds them; false keeps the existing views and only
     * refreshes their data.
     */
    public void requestDatas(final boolean isRefresh) {
        String httpUrl = "/openapi/V1/memberapi/homepage/consumer";
        OkHttpUtil.postByToken(getActivity(), httpUrl)
                .build()
                .execute(new BeanCallback<ResultMemberHomeBean>(getActivity()) {
                    @Override
                    public void onSuccess(ResultMemberHomeBean response) {
                        // Re-serialising the parsed response with Gson gives the JSON that
                        // loadDatas later parses back when no response is held.
                        String reponseStr = new Gson().toJson(response);
                        if (localBean == null) {
                            localBean = new LocalBean(LocalBean.LocalStoreEnum.MEMBER_CONSUME.getValue(), reponseStr);
                            getLocalDao().addItem(localBean);
                        } else {
                            localBean.setValue(reponseStr);
                            getLocalDao().updateItem(localBean);
                        }
                        L.e(TAG, "mResultMemberHomeBean: put: " + reponseStr);
                        // Set before loadDatas so it uses this response instead of reading the
                        // cache.
                        mResultMemberHomeBean = response;
                        if (isRefresh) {
                            //刷新时，需要移除子view
                            llMemberContent.removeAllViews();
                        }
                        loadDatas();
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Turns each advert entry into an AdvBean whose action is type 61 with the entry's page link,
     * replacing advs and the banner data. A null or empty list leaves the banner and advs
     * unchanged.
     */
    private void showAdv() {
        List<ResultMemberHomeBean.DataBean.AdvBean> advDatas = mResultMemberHomeBean.getData().getAdv();
        if (advDatas != null && advDatas.size() > 0) {
            advs = new ArrayList<AdvBean>();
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
            convenientBanner.setOnItemClickListener(this);
        }
    }

    /**
     * Runs on the main thread because the request it starts ends up changing views. currentState
     * is set right after the async request starts, so by the time loadDatas runs it is no longer
     * -1 and the cached state is not read over it; e.g. -1 with an event of 1 gives a request,
     * then 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateChanged(MemberStatEvent event) {
        if (currentState != event.getConState()) {
            //状态改变
            requestDatas(true);
            currentState = event.getConState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner pages turn every 5000 ms only while the fragment is resumed; onPause stops them.
        convenientBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(int i) {
        ActionUtil.actionGoto(getActivity(), advs.get(i).getAction(), advs.get(i));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reference comparison with the stored fields decides which block was clicked.
        if (parent == gvDk) {
            ReCommendAdapter adapter = (ReCommendAdapter) parent.getAdapter();
            Bundle bundle = new Bundle();
            bundle.putString("userId", adapter.getDatas().get(position).getUserid());
            gotoActivity(PersonalMoodActivity.class, bundle);
        } else if (parent == gvHotRes) {
            HotReSourceAdapter adapter = (HotReSourceAdapter) parent.getAdapter();
            // Hot resources pass id, type id, accounting type and hj type; goods below pass only
            // id and type id.
            TypeHelper.getInstance(getContext()).gotoGoodsDetail(adapter.getDatas().get(position).getId(), adapter.getDatas().get(position).getTypeId(), adapter.getDatas().get(position).getAccountingType(), adapter.getDatas().get(position).getHjType());
        } else if (parent == gvGoods) {
            MemberGoodsAdapter adapter = (MemberGoodsAdapter) parent.getAdapter();
            TypeHelper.getInstance(getContext()).gotoGoodsDetail(adapter.getDatas().get(position).getId(), adapter.getDatas().get(position).getTypeId());
        } else {
            MemberNewsAdapter adapter = (MemberNewsAdapter) parent.getAdapter();
            ArtListEntity art = getArtEntity(adapter.getDatas().get(position));
            ActionUtil.actionGoto(getActivity(), art.getAction(), art);
        }
    }

    /**
     * Wraps a news item as an article entity whose action is type 12 with the item's detail URL;
     * the comment count becomes a string, e.g. 5 gives "5".
     */
    private ArtListEntity getArtEntity(MemberInfoBean model) {
        ArtListEntity artEntity = new ArtListEntity();
        artEntity.setArtId(model.getId());
        ActionBean actionBean = new ActionBean();
        actionBean.setType(12);
        actionBean.setUrl(model.getInfoDetailUrl());
        artEntity.setAction(actionBean);
        artEntity.setCommentTimes(model.getCommentNum() + "");
        artEntity.setTitle(model.getTitle());
        return artEntity;
    }

    /**
     * Resolves the payload (held response, else cached JSON), stops unless it reports success,
     * then sets the membership state, refreshes the banner, builds the blocks if needed and fills
     * them.
     */
    private void loadDatas() {
        if (mResultMemberHomeBean == null) {
            localBean = getLocalDao().getValueByKey(LocalBean.LocalStoreEnum.MEMBER_CONSUME.getValue());
            if (localBean == null || EmptyUtils.isEmpty(localBean.getValue())) {
                L.e(TAG, "updateDatas: lcoalBean is null");
            } else {
                L.e(TAG, "comresume: get: " + localBean.getValue());
                mResultMemberHomeBean = new Gson().fromJson(localBean.getValue(), ResultMemberHomeBean.class);
            }
        }
        // Without a successful payload from either source nothing is shown: no banner, no blocks.
        if (mResultMemberHomeBean == null || !(mResultMemberHomeBean.isSuccess())) {
            return;
        }
        // When logged in, the state comes from the cached MEMBER_STATE JSON, which
        // MemberFragment.reqMemberState writes, and only while currentState is still -1.
        if (UserInfo.getUserInfo(getContext()).getLogin()) {
            LocalBean memberState = getLocalDao().getValueByKey(LocalBean.LocalStoreEnum.MEMBER_STATE.getValue());
            if (memberState != null && currentState == -1) {
                L.e(TAG, "memberstate: get:" + memberState.toString());
                MemStateBean stateBean = new Gson().fromJson(memberState.getValue(), MemStateBean.class);
                currentState = stateBean.getData().getService().getState();
            }
        } else {
            // 未登录
            currentState = 0;
        }
        showAdv();
        // Blocks are built only into an empty container, so a non-refresh reload reuses the
        // existing views and adapters.
        if (llMemberContent.getChildCount() == 0) {
            if (currentState == 1) {
            }
            llMemberContent.addView(getView(ModelType.action));
            llMemberContent.addView(getView(ModelType.expert));
            llMemberContent.addView(getView(ModelType.resource));
            llMemberContent.addView(getView(ModelType.info));
        }
        updateDatas();
    }

    /**
     * 专家适配器
     */
    class ReCommendAdapter extends CommonAdapter<ResultMemberHomeBean.DataBean.DkRecBean> {

        public ReCommendAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_item_member_export;
        }

        @Override
        public void convert(ViewHolder holder, ResultMemberHomeBean.DataBean.DkRecBean model, int position) {
            final ImageView ivIcon = (ImageView) holder.getView(R.id.iv_member_item_icon);
            ImageUtil.loadPicByIv(getContext(), model.getAvatar(), ivIcon);
            holder.setText(R.id.tv_member_item_title, model.getName());
            holder.setText(R.id.tv_member_item_job, model.getEnterpriseName());
        }

        @Override
        public int getCount() {
            // Shows at most four experts: 7 items give 4, 3 give 3.
            return super.getCount() <= 4 ? super.getCount() : 4;
        }
    }

    class HotReSourceAdapter extends CommonAdapter<ResultMemberHomeBean.DataBean.HotResBean> {

        public HotReSourceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_item_member_export;
        }

        @Override
        public void convert(ViewHolder holder, ResultMemberHomeBean.DataBean.HotResBean model, int position) {
            final ImageView ivIcon = (ImageView) holder.getView(R.id.iv_member_item_icon);
            Glide.with(getActivity()).load(model.getImg()).into(ivIcon);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_member_item_title);
            tvTitle.setText(model.getName());
            // Equal min and max lines keep every title two lines tall.
            tvTitle.setMaxLines(2);
            tvTitle.setMinLines(2);
        }

        @Override
        public int getCount() {
            return super.getCount() <= 4 ? super.getCount() : 4;
        }
    }

    class MemberGoodsAdapter extends CommonAdapter<ResultMemberHomeBean.DataBean.MemProductBean> {

        public MemberGoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_member_goods_item;
        }

        @Override
        public void convert(ViewHolder holder, ResultMemberHomeBean.DataBean.MemProductBean model, int position) {
            holder.setText(R.id.tv_member_item_title, model.getName())
                    .setText(R.id.tv_member_item_oldprice, "原价：￥" + model.getPrice())
                    .setText(R.id.tv_member_item_price, "会员尊享价：￥" + model.getPayMoney());
            ImageView icon = (ImageView) holder.getView(R.id.iv_member_item_icon);
            ImageUtil.loadPicByIv(mContext, model.getImg(), icon);
        }
    }

    /**
     * Creates the DAO on first use and reuses it.
     */
    private LocalDao getLocalDao() {
        if (localDao == null) {
            localDao = new LocalDao(getContext());
        }
        return localDao;
    }
}
