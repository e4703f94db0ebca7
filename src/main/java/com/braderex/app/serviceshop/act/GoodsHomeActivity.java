/*
 * Shows one shop's page: a header with the shop's picture, name, counts, member icons and collect
 * label, and below it a ViewPager of tabs. The shop info comes either from a ShopInfoBean passed
 * in the launching Intent or from a request keyed by shop id. Once that info is present, a second
 * request using the id inside the shop data fetches a ShopHomeBean, whose navigation list names
 * the tabs. Both responses are kept in fields that the header, the adapter and the click handler
 * read. The activity is registered with EventBus in init and unregistered in onDestroy, and a
 * LoginEvent re-reads the shop info without rebuilding the tabs.
 */
package com.braderex.app.serviceshop.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.act.utils.ToastUtils;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.search.act.SearchHomeTwoActivity;
import com.braderex.app.serviceshop.bean.ShopHomeBean;
import com.braderex.app.serviceshop.bean.ShopInfoBean;
import com.braderex.app.serviceshop.fragment.GoodsHomeFragment;
import com.braderex.app.serviceshop.fragment.ShopInfoFragment;
import com.braderex.app.serviceshop.helper.NewCollectHelper;
import com.braderex.app.utils.IconsUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.CallPhoneDialog;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.braderex.app.view.SquareImageView;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsHomeActivity extends BaseActivity {
    /**
     * Extra keys read in init: the shop id is always read, and a Serializable ShopInfoBean, when
     * present, lets the first request be skipped.
     */
    public static final String EXTRA_SHOP_ID = "shop_id";
    public static final String EXTRA_SHOPINFOBEAN = "extra_shopinfobean";
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.goods_details_pic2)
    SquareImageView goodsDetailsPic2;
    @BindView(R.id.goods_home_name)
    TextView goodsHomeName;
    @BindView(R.id.goods_home_grade_pic)
    ImageView goodsHomeGradePic;
    @BindView(R.id.sales_volume_tv)
    TextView salesVolumeTv;
    @BindView(R.id.goods_number_tv)
    TextView goodsNumberTv;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.goods_home_vp)
    ViewPager goodsHomeVp;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.iv_search_post)
    ImageView ivSearchPost;
    @BindView(R.id.iv_search_share)
    ImageView ivSearchShare;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.sales_volume)
    TextView salesVolume;
    @BindView(R.id.text_gong)
    TextView textGong;
    @BindView(R.id.text_goods)
    TextView textGoods;
    @BindView(R.id.collection_btn)
    TextView collectionBtn;
    @BindView(R.id.pll_person_icons)
    LinearLayout pllPersonIcons;

    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Created at the end of init; only the collection button branch of onClick uses it.
     */
    private NewCollectHelper collectHelper;
    private ShopInfoBean shopInfoBean;
    private ShopHomeBean shopHomeBean;
    private ArrayList<String> titleName;
    private Bundle bundle;
    private String shopId;
    /**
     * Both start empty and are overwritten only by a non-empty shop mobile in refreshHead, so the
     * contact dialog gets empty strings rather than null when the shop lists none.
     */
    private String contact = "";
    private String shopMobile = "";
    /**
     * Held so the collect helper can reach the company tab; stays null until the adapter builds
     * page 1 with a non-null shopInfoBean.
     */
    private ShopInfoFragment shopInfoFragment;
    /**
     * Set by refreshData so the next shop-info response redraws only the header and skips the tab
     * request; that response clears it again.
     */
    private boolean isRefreshCollect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_home;
    }

    @Override
    protected void init() {
        hideTitleBar();
        // Paired with unregister in onDestroy; while registered, a LoginEvent reaches refreshData
        // on the main thread.
        EventBus.getDefault().register(this);
        bundle = getIntent().getExtras();
        shopId = getIntent().getStringExtra(EXTRA_SHOP_ID);
        // With extras present the id is re-read from the bundle. A serialized ShopInfoBean lets
        // the header be drawn at once and the tab data be requested directly; without it the shop
        // info is fetched first, and that response triggers the tab request.
        if (bundle != null) {
            shopInfoBean = (ShopInfoBean) bundle.getSerializable(EXTRA_SHOPINFOBEAN);
            shopId = bundle.getString(EXTRA_SHOP_ID);
            if (shopInfoBean != null) {
                refreshHead();
                getMallHomeData();
            } else {
                requestShopData();
            }
        } else {
            requestShopData();
        }

        collectHelper = new NewCollectHelper(getThis());
    }

    /**
     * Precondition: shopInfoBean is non-null; nothing is requested when its data is null. The tabs
     * are built only after this response arrives.
     */
    private void getMallHomeData() {
        if (shopInfoBean.getData() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The tab request keys on the id inside the shop data, turned into a string, rather than
        // on the shopId extra that requestShopData sends.
        map.put("mallid", "" + shopInfoBean.getData().getId());
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/mallGoodsInfo/getMallInfoLink", map).build().
                execute(new BeanCallback<ShopHomeBean>(getThis()) {
                    @Override
                    public void onSuccess(ShopHomeBean shopHomeBeanitem) {
                        L.i(TAG, shopHomeBeanitem.toString());
                        // Stored before initView because the adapter hands this bean to every
                        // goods page.
                        shopHomeBean = shopHomeBeanitem;
                        initView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Shows the exception's message as a short toast; the header stays as
                        // already drawn and no tabs are built.
                        super.onError(call, e, id);
                        com.braderex.kdlibrary.utils.T.showShort(getThis(), e.getMessage());
                    }
                });
    }


    private void requestShopData() {
        Map<String, Object> map = new HashMap<>();
        map.put("mallId", shopId);
        // Fetches the header data; on success the header is redrawn and, unless this is a
        // post-login refresh, the tab data is requested with the new bean.
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/mall", map).build().
                execute(new BeanCallback<ShopInfoBean>(getThis()) {
                    @Override
                    public void onSuccess(ShopInfoBean shopinfobeanitem) {
                        L.i(TAG, shopinfobeanitem.toString());
                        shopInfoBean = shopinfobeanitem;
                        refreshHead();
                        // A post-login refresh needs only the header and collect label, so
                        // skipping here avoids a second tab request and a second adapter.
                        if (!isRefreshCollect) {
                            getMallHomeData();
                        }
                        // Reset on every success so only one response after a LoginEvent is
                        // treated as a refresh.
                        isRefreshCollect = false;
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        // Without shop info the page has nothing to show, so a failure toasts and
                        // closes the activity.
                        ToastUtils.showToast(getThis(), "获取店铺信息失败,请稍后重试");
                        finish();
                    }
                });
    }

    //初始化VP
    private void initView() {
        // Builds one title per navigation entry, in order, using an empty title where the name is
        // null or empty, so tab positions match the navigation list one to one; e.g. names A,
        // null, C give titles A, empty, C.
        titleName = new ArrayList<>();
        for (int i = 0; i < shopHomeBean.getData().getNavigalist().size(); i++) {
            if (!TextUtils.isEmpty(shopHomeBean.getData().getNavigalist().get(i).getName())) {
                titleName.add(shopHomeBean.getData().getNavigalist().get(i).getName());
            } else {
                titleName.add("");
            }
        }
        GoodsHomeAdapter adapter = new GoodsHomeAdapter(getSupportFragmentManager(), titleName);
        // Keeps every page alive: with 3 titles the limit is 2, so from page 0 both other pages
        // are retained rather than destroyed when switching tabs.
        goodsHomeVp.setOffscreenPageLimit(titleName.size() - 1);
        goodsHomeVp.setAdapter(adapter);
        // The strip is bound after the adapter is set so it can read the titles from it.
        pstsTabs.setViewPager(goodsHomeVp);
    }


    /**
     * Maps tab positions to fragments: position 1 is always the company page and every other
     * position is a goods page built from shopHomeBean, so the navigation list's second entry is
     * shown as the company page.
     */
    class GoodsHomeAdapter extends FragmentPagerAdapter {
        private ArrayList<String> titleList = new ArrayList<>(); // tab名的列表

        public GoodsHomeAdapter(FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            // A non-empty list is used as given, the same list the activity holds; an empty one is
            // replaced by two fixed titles so the pager still shows a goods page and the company
            // page.
            if (titleList.size() != 0) {
                this.titleList = titleList;
            } else {
                this.titleList.add("首页");
                this.titleList.add("公司介绍");
            }
        }

        /**
         * 得到每个page
         */
        @Override
        public Fragment getItem(int position) {
            //公司详情界面
            if (position == 1) {
                // FragmentPagerAdapter asks for a page only when its fragment is not already held
                // by the FragmentManager, so the field is set the first time page 1 is built;
                // without shop info a bare ShopInfoFragment is returned and the field is left
                // unchanged.
                if (shopInfoBean != null) {
                    shopInfoFragment = (ShopInfoFragment) ShopInfoFragment.newInstance(goodsHomeVp, position, shopInfoBean);
                    return shopInfoFragment;
                } else {
                    return new ShopInfoFragment();
                }

            } else {
                // Each goods page gets its position, the whole home bean and the shared top view.
                return GoodsHomeFragment.newInstance(position, shopHomeBean, top);
            }

        }

        /**
         * 每个page的title
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions 0 to getCount() - 1, so the index stays within the
            // list.
            return titleList.get(position);
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

    }

    /**
     * 刷新UI
     */
    private void refreshHead() {

        ShopInfoBean.DataBean data = shopInfoBean.getData();

        // Missing data means the shop cannot be shown; the activity closes and returns before
        // touching any view.
        if (data == null) {
            ToastUtils.showToast(this, "获取店铺信息失败,请稍后重试");
            finish();
            return;
        }

        ImageUtil.loadPicByIv(getThis(), data.getStorepic(), goodsDetailsPic2);
        // Both fields take the same number; an empty or null mobile leaves their previous values.
        if (!StringUtil.isEmptyOrNull(data.getShopmobile())){
            contact = data.getShopmobile();
            shopMobile = (data.getShopmobile());
        }
        goodsHomeName.setText(data.getStorename());
        // Concatenation with an empty string turns each count into text.
        salesVolumeTv.setText("" + data.getBuyCount());
        goodsNumberTv.setText("" + data.getGoodsCount());
        if (data.getMemberImgs() != null && !data.getMemberImgs().isEmpty()) {
            // Old icons are removed first so a second refresh, e.g. after login, does not stack
            // another set.
            removeVipIcons();
            // One icon per comma-separated entry, added in order; a value with two entries gives
            // two icons.
            String[] icons = data.getMemberImgs().split(",");
            IconsUtil.addVipIcons(getThis(), pllPersonIcons, icons);
        }

        // Only the value 0 means not yet collected; any other value, null included, shows the
        // cancel label, since equalsIgnoreCase returns false for a null argument.
        if ("0".equalsIgnoreCase(data.getIsFocus())) {
            collectionBtn.setText("收藏");
        } else {
            collectionBtn.setText("取消收藏");
        }

    }

    private void removeVipIcons() {
        pllPersonIcons.removeAllViews();
    }

    @OnClick({R.id.iv_search_back, R.id.tv_info_title, R.id.iv_search_message, R.id.tv_service, R.id.collection_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_service: //联系客服
                CallPhoneDialog dialog = new CallPhoneDialog(this, R.style.bottom_dialog_style);
                dialog.setContact(contact);
                dialog.setPhoneMobie(shopMobile);
                dialog.show();
                break;
            case R.id.tv_info_title:
                gotoActivity(SearchHomeTwoActivity.class);
                break;
            case R.id.iv_search_message:
                // Both the message and collection buttons send a logged-out user to LoginActivity
                // instead of acting.
                if (!UserInfo.getUserInfo(getThis()).getLogin()) {
                    gotoActivity(LoginActivity.class);
                } else {
                    selGoNotifyCenterActivity();
                }
                break;
            case R.id.collection_btn:
                if (!UserInfo.getUserInfo(getThis()).getLogin()) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // Skipped when the shop data is null; the helper receives the label view and
                    // the company page, which is null if page 1 has not been built.
                    if (shopInfoBean.getData() != null) {
                        collectHelper.doClickButtonCollectionBtn(shopInfoBean.getData(), collectionBtn, shopInfoFragment);
                    }

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread, so the request and the flag write happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(LoginEvent event) {
        //重新获取数据显示
        requestShopData();
        // Set right after the request is sent; the response callback runs later and reads it to
        // skip the tab reload.
        isRefreshCollect = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep the destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }
}
