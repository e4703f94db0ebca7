/*
 * Member center screen. It shows the avatar, name and grade progress from intent extras, plus a
 * fixed row of consumer-member levels. Once the rights data arrives, it adds bought and sold goods
 * blocks and a grid that switches between news items and recommended products. init builds the
 * views and level row and then calls requestDatas, whose success handler adds the blocks, marks
 * the user's level and calls updateTitle(INFO) to choose and lazily fill the grid's adapter.
 * Between init and onDestroy the activity is registered on EventBus, so a CollectionEvent can
 * update the comment count of the news item last opened.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.entry.MemberServiceLandActivityEntry;
import com.braderex.app.adapter.RecommendAdapter;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.model.CollectionEvent;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.member.Model.MemberInfoBean;
import com.braderex.app.member.adapter.MemberNewsAdapter;
import com.braderex.app.model.ActionBean;
import com.braderex.app.model.GoodsBean;
import com.braderex.app.model.MemberGoodsBean;
import com.braderex.app.model.MemberRightBean;
import com.braderex.app.store.manage.act.MySaleOrderDetailsActivity;
import com.braderex.app.store.manage.act.StoreManageActivity;
import com.braderex.app.store.order.act.MyOrderActivity;
import com.braderex.app.store.order.act.MyOrderDetailsActivity;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会员中心
 */

public class MemberRightActivity extends BaseActivity {

    //资讯和推荐的切换标题
    @BindView(R.id.tv_member_right_info)
    TextView tvMemberRightInfo;//资讯
    @BindView(R.id.tv_member_right_commend)
    TextView tvMemberRightCommend;//为你推荐
    @BindView(R.id.view_title_one)
    View viewTitleOne;
    @BindView(R.id.view_title_two)
    View viewTitleTwo;

    // 根据请求到的内容动态添加购买、出售商品列表
    @BindView(R.id.ll_member_goods)
    PercentLinearLayout llMemberGoods;

    @BindView(R.id.gv_member_right_commend)
    NoScrollGridView gvMemberRightCommend;

    /**
     * These are the two values currentType can take after the first updateTitle call. Its starting
     * value of -1 means no tab is chosen yet, so the first updateTitle always takes effect.
     */
    private final int INFO = 0;
    private final int COMMEND = 1;

    //判断现在选择资讯还是推荐商品
    private int currentType = -1;
    /**
     * Stays null until the rights request succeeds; updateTitle and getAdapter depend on it.
     */
    private MemberRightBean mMemberRightBean;//会员中心信息实体

    private CommonAdapter mInfoAdapter;//资讯内容适配器
    private CommonAdapter mCommendAdapter;//推荐商品内容适配器
    @BindView(R.id.tv_cmember_number)
    TextView tvCmemberNumber;//用户名
    @BindView(R.id.progressbar_updown)
    ProgressBar progressBar;//升降级进度条
    @BindView(R.id.iv_cmember_message)
    ImageView ivCmemberMessage; //消息通知
    @BindView(R.id.grade)
    TextView grade;

    @BindView(R.id.ll_star_block)
    LinearLayout llComsumeLevel;
    //消费会员权益星级
    private List<TextView> tvStars;
    @BindColor(R.color.orange)
    int orange;
    @BindColor(R.color.gray_66)
    int gray;

    @BindView(R.id.iv_cmember_back)
    ImageView ivCmemberBack;
    @BindView(R.id.tv_mem_consume_detail)
    TextView tvConsumeMemDetail;
    @BindView(R.id.iv_member_right_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_member_upgrade)
    TextView tvMemberUpgrade;

    @Override
    protected void init() {
        hideTitleBar();
        initView();
        // initConsumeMemberLevel must run before the request can return, because the success
        // handler reads tvStars.
        initConsumeMemberLevel();
        requestDatas();
        EventBus.getDefault().register(this);
        // One listener serves both tabs, and it checks currentType to interpret the clicked
        // position, because updateTitle swaps the grid's adapter between the news and recommend
        // adapters.
        gvMemberRightCommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                // The click's arguments are packed into a list and passed to
                // MobileDispatcher.monitorListener before the click is handled; every listener
                // below follows the same pattern.
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MemberRightActivity$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                if (currentType == INFO) {
                    // The position and adapter are remembered so that resultRefresh can later
                    // update this row's comment count.
                    itemPosition = position;
                    adapter = (MemberNewsAdapter) parent.getAdapter();
                    ArtListEntity artListEntity = getArtEntity(adapter.getDatas().get(position));
                    ActionUtil.actionGoto(getThis(),artListEntity.getAction(),artListEntity);
                } else {
                    RecommendAdapter adapter = (RecommendAdapter) parent.getAdapter();
                    // Both the id and the good type come from the product data that getAdapter
                    // copies into each GoodsBean.
                    TypeHelper.getInstance(getThis()).gotoGoodsDetail(adapter.getDatas()
                            .get(position).getId(), adapter.getDatas()
                            .get(position).getGoodType()
                    );

                }
            }
        });
    }

    private int itemPosition=-1;
    /**
     * Turns a news item into an article entity whose action has type 12 and the item's detail URL,
     * so ActionUtil.actionGoto can open it; the comment count is stored as a string.
     */
    private ArtListEntity getArtEntity(MemberInfoBean memberInfoBean) {
        ArtListEntity artListEntity = new ArtListEntity();
        artListEntity.setArtId(memberInfoBean.getId());
        ActionBean actionBean = new ActionBean();
        actionBean.setType(12);
        actionBean.setUrl(memberInfoBean.getInfoDetailUrl());
        artListEntity.setAction(actionBean);
        artListEntity.setCommentTimes(memberInfoBean.getCommentNum()+"");
        artListEntity.setTitle(memberInfoBean.getTitle());
        return artListEntity;
    }

    private MemberNewsAdapter adapter;

    private void initView() {
        // Extras are optional; without them the avatar, name and progress bar keep their layout
        // defaults.
        if (getIntent().getExtras() != null) {
            Glide.with(getThis())
                    .load(ImageUtil.fixUrl(getIntent().getExtras().getString(USER_ICON)))
                    .centerCrop()
                    .placeholder(R.mipmap.avatar_square)
                    .error(R.mipmap.avatar_square)
                    .into(ivIcon);
            String userName=getIntent().getExtras().getString(USER_NAME);

            // GRADE arrives as a string and is parsed into the progress value, so "40" gives
            // progress 40, while a missing or empty value gives 0.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString(GRADE)))
                    progressBar.setProgress(Integer.parseInt(getIntent().getExtras().getString(GRADE)));
            else
                progressBar.setProgress(0);
            tvCmemberNumber.setText(userName==null?"":userName);
        }
    }

    /**
     * Keys of the string extras that initView reads from the starting intent.
     */
    public static final String GRADE = "grade";
    public static final String USER_ICON = "user_icon";
    public static final String USER_NAME = "user_name";

    @Override
    protected int getStatuBarColor() {
        return R.color.orange_bt_mine_fe;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memberright;
    }

    @OnClick({R.id.iv_cmember_back,R.id.iv_cmember_message, R.id.tv_mem_consume_detail,
            R.id.tv_member_upgrade, R.id.tv_member_right_info, R.id.tv_member_right_commend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cmember_back:{ //返回
                finish();
                break;
            }
            case R.id.iv_cmember_message:{ //消息
                selGoNotifyCenterActivity();
                break;
            }
            case R.id.tv_mem_consume_detail://消费会员权益 详情
                Bundle bundle = new Bundle();
                // The key "web_view_content_key" carries 20 for WebViewContentActivity to pick the
                // content it shows.
                bundle.putInt("web_view_content_key", 20);
                gotoActivity(WebViewContentActivity.class, bundle);
                break;
            case R.id.tv_member_upgrade: //消费会员等级 升级
                MemberServiceLandActivityEntry.toMemberServiceLandActivity(this);
                break;
            case R.id.tv_member_right_info://资讯
                updateTitle(INFO);
                break;
            case R.id.tv_member_right_commend://为你推荐
                updateTitle(COMMEND);
                break;
        }
    }


    /**
     * Adds one row per title in R.array.c_member_level_info, pairing title i with icon i from the
     * five-entry icon array, so the title array must have no more than five entries. tvStars keeps
     * the title views in the same order, and the request callback uses that order to mark the
     * user's level.
     */
    private void initConsumeMemberLevel() {
        tvStars = new ArrayList<>();
        int[] comsumeMemberLevels = new int[]{R.mipmap.c_member_level_two, R.mipmap.c_member_level_three,
                R.mipmap.c_member_level_four, R.mipmap.c_member_level_five, R.mipmap.c_member_level_s};

        String[] comsumeMemberLevelTitle = getResources().getStringArray(R.array.c_member_level_info);
        for (int i = 0; i < comsumeMemberLevelTitle.length; i++) {
            View starView = getInflater().inflate(R.layout.layout_comsume_member_level_item, null);
            ImageView levelIcon = (ImageView) starView.findViewById(R.id.iv_comsume_member_icon);
            levelIcon.setImageResource(comsumeMemberLevels[i]);

            TextView starTv = (TextView) starView.findViewById(R.id.iv_comsume_member_title);
            tvStars.add(starTv);
            starTv.setText(comsumeMemberLevelTitle[i]);
            starTv.setTextColor(ContextCompat.getColor(getThis(), R.color.gray_66));
            // Only the last row hides its divider line.
            if (i == comsumeMemberLevelTitle.length - 1)
                starView.findViewById(R.id.line_comsume_member).setVisibility(View.GONE);
            llComsumeLevel.addView(starView);
        }
    }

    //动态添加购买，出售商品信息
    private View getGoodsView(final List<MemberGoodsBean> datas, final boolean isBuy) {
        // For a null or empty list it returns null, and the caller then adds no block.
        View view = null;
        if (datas == null || datas.size() == 0) {
            return view;
        }
        view = getInflater().inflate(R.layout.layout_memberright_goods_item, null);
        int[] goodsImgs = new int[]{
                R.id.wiv_member_right_one, R.id.wiv_member_right_two, R.id.wiv_member_right_three
                , R.id.wiv_member_right_four, R.id.wiv_member_right_five
        };

        int[] is = new int[]{
                R.id.iv_member_right_tag_one, R.id.iv_member_right_tag_two, R.id.iv_member_right_tag_three
                , R.id.iv_member_right_tag_four, R.id.iv_member_right_tag_five
        };

        TextView tvType = (TextView) view.findViewById(R.id.tv_member_right_title);
        TextView tvMore = (TextView) view.findViewById(R.id.tv_member_right_more);
        // The same layout serves both blocks; isBuy chooses the heading here and the targets of
        // the "more" link and the images below.
        if (isBuy) {
            tvType.setText(R.string.member_right_buy);
        } else {
            tvType.setText(R.string.member_right_sale);
        }
        // For the buy block, "more" opens the order list; for the sale block, it opens store
        // management with order set to 2.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MemberRightActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (isBuy) {
                    gotoActivity(MyOrderActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order", 2);
                    gotoActivity(StoreManageActivity.class, bundle);
                }
            }
        });

        // Only the first five goods are shown, one per fixed image slot: seven goods fill slots
        // one to five and drop the last two, while two goods leave slots three to five as the
        // layout has them.
        for (int i = 0; i < (datas.size() > 5 ? 5 : datas.size()); i++) {
            final MemberGoodsBean goodsBean = datas.get(i);
            ImageView ivGoodsImg = (ImageView) view.findViewById(goodsImgs[i]);
            ImageUtil.loadPicByIv(getThis(), goodsBean.getImg(), ivGoodsImg);
            // Each image opens the detail screen for its own order, passing the id as orderID for
            // bought goods or saleID for sold goods.
            ivGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MemberRightActivity$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    Bundle bundle = new Bundle();
                    if (isBuy) {
                        bundle.putString("orderID", goodsBean.getId());
                        gotoActivity(MyOrderDetailsActivity.class, bundle);
                    } else {
                        bundle.putString("saleID", goodsBean.getId());
                        gotoActivity(MySaleOrderDetailsActivity.class, bundle);
                    }
                }
            });
        }
        return view;
    }


    /**
     * Does nothing before the data arrives or when the current tab is chosen again. Otherwise it
     * recolors the titles, moves the underline, sets the grid to one column for news or two for
     * recommendations, and rebinds the grid. currentType must be updated before getAdapter runs,
     * because getAdapter branches on it.
     */
    private void updateTitle(int type) {
        if (mMemberRightBean == null) {
            return;
        }
        if (currentType != type) {
            if (type == INFO) {
                tvMemberRightInfo.setTextColor(orange);
                viewTitleOne.setVisibility(View.VISIBLE);

                tvMemberRightCommend.setTextColor(gray);
                viewTitleTwo.setVisibility(View.GONE);
                gvMemberRightCommend.setNumColumns(1);
            } else {
                tvMemberRightInfo.setTextColor(gray);
                viewTitleOne.setVisibility(View.GONE);

                tvMemberRightCommend.setTextColor(orange);
                viewTitleTwo.setVisibility(View.VISIBLE);
                gvMemberRightCommend.setNumColumns(2);
            }
            currentType = type;
            gvMemberRightCommend.setAdapter(getAdapter());
        }
    }

    /**
     * Each adapter is built and filled only on the first selection of its tab and reused after
     * that. News is cut to its first three items, so five items give three. Products are cut to
     * six, and each is copied into a GoodsBean with its price turned into a string.
     */
    private CommonAdapter getAdapter() {
        CommonAdapter adapter = null;
        if (currentType == INFO) {
            if (mInfoAdapter == null) {
                mInfoAdapter = new MemberNewsAdapter(getThis());
                List<MemberInfoBean> infos = mMemberRightBean.getData().getInfo();

                if (infos.size() > 3)
                    infos = infos.subList(0, 3);
                mInfoAdapter.addAll(infos);
            }
            adapter = mInfoAdapter;
        } else {
            if (mCommendAdapter == null) {
                mCommendAdapter = new RecommendAdapter(getThis());
                List<GoodsBean> goodsBeans = new ArrayList<>();
                List<MemberRightBean.DataBean.ProductBean> products = mMemberRightBean.getData().getProduct();
                for (int i = 0; i < (products.size() > 6 ? 6 : products.size()); i++) {
                    GoodsBean goodsItem = new GoodsBean();
                    goodsItem.setImageUrl(products.get(i).getImg());
                    goodsItem.setId(products.get(i).getId());
                    goodsItem.setGoodType(products.get(i).getTypeId());
                    goodsItem.setGoodPrice(products.get(i).getPrice() + "");
                    goodsItem.setGoodName(products.get(i).getName());
                    goodsBeans.add(goodsItem);
                }
                mCommendAdapter.addAll(goodsBeans);
            }
            adapter = mCommendAdapter;
        }
        return adapter;
    }

    private void requestDatas() {
        OkHttpUtil.postByToken(getThis(), "/openapi/V1/memberapi/rights/data")
                .build()
                .execute(new BeanCallback<MemberRightBean>(getThis()) {
                    @Override
                    public void onSuccess(MemberRightBean response) {
                        // Kept before the views are built so that updateTitle, called at the end
                        // of this handler, finds data.
                        mMemberRightBean = response;
                        //添加购买，出售信息
                        View buyView = getGoodsView(response.getData().getBuy(), true);
                        if (buyView != null) {
                            llMemberGoods.addView(buyView);
                        }
                        View saleView = getGoodsView(response.getData().getSale(), false);
                        if (saleView != null) {
                            llMemberGoods.addView(saleView);
                        }

                        // The level id chooses which title to mark. "9" marks the last entry at
                        // index 4, and any other value above 1 marks index value minus 2, so "3"
                        // marks index 1. "1" or an empty id marks nothing. The marked title turns
                        // orange and gets "(我)" appended.
                        String star = response.getData().getConMemServiceId();
                        if(!star.equals("")) {
                            if (star.equals("9")){
                                tvStars.get(4).setTextColor(ContextCompat.getColor(getThis(), R.color.orange));
                                tvStars.get(4).setText(tvStars.get(4).getText() + "(我)");
                            }else if(Integer.valueOf(star)>1) {
                                tvStars.get(Integer.valueOf(star) - 2).setTextColor(ContextCompat.getColor(getThis(), R.color.orange));
                                tvStars.get(Integer.valueOf(star) - 2).setText(tvStars.get(Integer.valueOf(star) - 2).getText() + "(我)");
                            }
                        }

                        // currentType is still -1 at this point, so this call always shows the
                        // news tab and fills the grid for the first time.
                        updateTitle(INFO);

                    }

                    // Errors are ignored, so the tabs stay inactive and no goods blocks are added.
                    @Override
                    public void onError(int errorNo, String strMsg) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void resultRefresh(CollectionEvent webViewEvent) {
        if (itemPosition!=-1) {
            MemberInfoBean memberInfoBean=adapter.getItem(itemPosition);
            memberInfoBean.setCommentNum(webViewEvent.getCommentTimes());
            adapter.updateSingleRow(gvMemberRightCommend,memberInfoBean.getId());
        }
    }

}
