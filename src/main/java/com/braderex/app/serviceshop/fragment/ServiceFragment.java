/*
 * Builds a shop home screen from two POST requests and sends taps on its banner, grids and tiles
 * to search, list and detail screens. init sets the section titles, starts the icon request and
 * the info-and-product request, creates the adapters and an area picker, then wires the listeners.
 * The icon response fills advList, productList, serviceList and moduleList. Those lists drive the
 * banner, two configured grids, two module grids and eight image tiles, and the click handlers
 * read the same lists again to choose a destination. A pull-down refresh clears the lists that
 * accumulate and repeats both requests. The banner turns pages by itself only between onResume and
 * onPause.
 */
package com.braderex.app.serviceshop.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.app.act.entry.MemberServiceLandActivityEntry;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.act.CommunityHomeActivity;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.member.act.MemberMyCreatorActivity;
import com.braderex.app.member.act.MemberMyInnovateActivity;
import com.braderex.app.model.ActionBean;
import com.braderex.app.model.AdvBean;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.app.search.act.SearchResultTypeTwoActivity;
import com.braderex.app.serviceshop.act.DomainListActivity;
import com.braderex.app.serviceshop.act.ExpertListActivity;
import com.braderex.app.serviceshop.act.GoodsListsActivity;
import com.braderex.app.serviceshop.act.PictureListActivity;
import com.braderex.app.serviceshop.adapter.ConAndRecAdapter;
import com.braderex.app.serviceshop.adapter.ConfigureAdapter;
import com.braderex.app.serviceshop.adapter.ConfigureTwoAdapter;
import com.braderex.app.serviceshop.adapter.RecGoodsAdapter;
import com.braderex.app.serviceshop.adapter.ServiceThreeAdapter;
import com.braderex.app.serviceshop.bean.ConAndReBean;
import com.braderex.app.serviceshop.bean.IconBean;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.AddressPickerView;
import com.braderex.app.view.banner.BannerHelper;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.app.view.SquareImageView;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the banner's item-click listener through onItemClick(int), and as a ViewPager page
 * listener whose three callbacks are empty.
 */
public class ServiceFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnItemClickListener {

    private static final String TAG = "ServiceFragment";
    ArrayList<String> mLvList;
    /**
     * Products shown in the recommend grid. Each info-and-product response is appended here rather
     * than replacing the contents, so the list must be cleared before a new request or its entries
     * appear twice.
     */
    ArrayList<ConAndReBean.DataBean.ProductBean> mGvList;
    RecGoodsAdapter mGoodsListAdapter;
    ConAndRecAdapter mInfoAdapter;
    /**
     * Info rows shown in the list view. Like mGvList, it grows with each response and is cleared
     * only by the refresh listener.
     */
    ArrayList<ConAndReBean.DataBean.InfoBean> mInfoList;
    ServiceThreeAdapter mInnovateThreeAdapter;
    ServiceThreeAdapter mIndustryThreeAdapter;
    /**
     * Points at the product list object of the latest info-and-product response, and the
     * recommend-grid click reads it by position. It starts as an empty list, so a click before any
     * response sees size 0 and returns.
     */
    private List<ConAndReBean.DataBean.ProductBean> recommandProList;
    /**
     * Container views and tiles bound by ButterKnife from the ids in the annotations. The includes
     * reuse inner ids, so lookups inside them are scoped to the include.
     */
    @BindView(R.id.innovate_service_include)
    RelativeLayout innovateServiceRL;
    @BindView(R.id.recommend_include)
    RelativeLayout recommendRL;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶部广告栏控件
    @BindView(R.id.fragment_service_goods_gv)
    NoScrollGridView fragmentServiceGoodsGv;
    @BindView(R.id.fragment_service_goods_gv2)
    NoScrollGridView fragmentServiceGoodsGv2;
    @BindView(R.id.fragment_service_lv)
    NoScrollListView fragmentServiceLv;
    @BindView(R.id.fragment_service_recommend_gv)
    NoScrollGridView fragmentServiceGv;
    /**
     * Scroll container whose pull-down gesture reruns both requests through the listener set in
     * addListener.
     */
    @BindView(R.id.sv_info)
    PullToRefreshScrollView svInfo;
    @BindView(R.id.business_service_two)
    LinearLayout businessTwoRL;
    /**
     * Holds the first module grid, filled from moduleList entry 0.
     */
    @BindView(R.id.innovate_service_three)
    RelativeLayout innovateThreeRL;
    /**
     * Holds the second module grid, filled from moduleList entry 2. It uses the same inner grid id
     * as innovateThreeRL.
     */
    @BindView(R.id.industry_service_three)
    RelativeLayout industryThreeRL;
    /**
     * The eight square tiles take their images from moduleList entry 1, and their taps go through
     * onClick.
     */
    @BindView(R.id.service_home_two_one_1)
    SquareImageView serviceHomeTwoOne1;
    @BindView(R.id.service_home_two_one_2)
    SquareImageView serviceHomeTwoOne2;
    @BindView(R.id.service_home_two_one_3)
    SquareImageView serviceHomeTwoOne3;
    @BindView(R.id.service_home_two_one_4)
    SquareImageView serviceHomeTwoOne4;
    @BindView(R.id.service_home_two_one_5)
    SquareImageView serviceHomeTwoOne5;
    @BindView(R.id.service_home_two_one_6)
    SquareImageView serviceHomeTwoOne6;
    @BindView(R.id.service_home_two_one_7)
    SquareImageView serviceHomeTwoOne7;
    @BindView(R.id.service_home_two_one_8)
    SquareImageView serviceHomeTwoOne8;
    @BindView(R.id.want_business)
    ImageView wantBusiness;
    @BindView(R.id.want_innovate)
    ImageView wantinnovate;
    @BindView(R.id.business_service_include)
    RelativeLayout businessServiceRL;
    @BindView(R.id.industry_recommendation_include)
    RelativeLayout industryRecommendationRL;
    @BindView(R.id.news_include)
    RelativeLayout newsRL;
    /**
     * Each icon response replaces these lists as a whole. They stay null until the first response,
     * and any of them is null when the response leaves it out.
     */
    private List<IconBean.DataBean.AdvBean> advList;

    private List<IconBean.DataBean.ProductBean> productList;
    private List<IconBean.DataBean.ServiceBean> serviceList;
    private List<IconBean.DataBean.ModuleBean> moduleList;

    /**
     * Banner image URLs, one per advList entry in the same order, so a banner position also
     * indexes advList.
     */
    private ArrayList<String> adImageList;
    private NoScrollGridView picNoScrollGridView;
    private NoScrollGridView picNoScrollGridView2;
    /**
     * Page number sent with the info-and-product request. It is reset to 1 before every send.
     */
    private int page;
    private AddressPickerView addressPickerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Only a pull down from the top starts a refresh.
        svInfo.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        initTitle();
        getIconData();
        getConsultAndRecommand();
        // The adapters are created once here. Later responses only call setList on them and never
        // rebind.
        mInfoAdapter = new ConAndRecAdapter(getActivity());
        mGoodsListAdapter = new RecGoodsAdapter(getActivity());

        mLvList = new ArrayList<>();
        mGvList = new ArrayList<>();
        mInfoList = new ArrayList<>();
        adImageList = new ArrayList<>();
        recommandProList = new ArrayList<>();
        /**
         * 加载地区选择器
         */
        try {
            // Picker setup runs inside a try block, so a failure while loading areas is printed
            // and init still binds the adapters and listeners below.
            addressPickerView = new AddressPickerView(getActivity());
            addressPickerView.initPickView(getActivity());
            addressPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1,int option2,int options3) {
                    // The three indices walk nested lists. For example, a selection of (0, 1, 2)
                    // joins the name of item1[0], item2[0][1] and items3[0][1][2] into one string,
                    // shows it as a toast and logs it.
                    String tx = addressPickerView.getOptionItem1().get(options1).getAreaName()
                            + addressPickerView.getOptionItem2().get(options1).get(option2).getAreaName()
                            + addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaName();
                    L.i(TAG,"1 :" + tx);
                    T.showShort(getActivity(), tx);
                    // Logs the area ids of the same three selected levels, looked up with the same
                    // indices as the names above.
                    L.i(TAG,"1:" + addressPickerView.getOptionItem1().get(options1).getAreaId() +
                            "2:" +addressPickerView.getOptionItem2().get(options1).get(option2).getAreaId() +
                            "3:" +addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list view and the recommend grid get their adapters here. The icon-driven grids get
        // new adapters on every icon response instead.
        fragmentServiceLv.setAdapter(mInfoAdapter);
        fragmentServiceGv.setAdapter(mGoodsListAdapter);
        // Listeners are attached after the adapters are set. The refresh listener uses the lists
        // created above.
        addListener();
        getRootView().post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Fetches info rows and recommended products for page 1 and appends both to the adapter lists.
     */
    private void getConsultAndRecommand() {
        Map<String, Object> map = new HashMap<>();
        page = 1;
        map.put("pageNo", page + "");
        // The page goes into the form map as a string, so page 1 is sent as "1".
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "/openapi/V1/resource/mall/infoAndproduct", map).build().execute(new BeanCallback<ConAndReBean>(getActivity()) {
            @Override
            public void onSuccess(ConAndReBean response) {
                // Both results are appended with addAll, which throws a NullPointerException if
                // getInfo or getProduct returns null.
                mInfoList.addAll(response.getData().getInfo());
                mInfoAdapter.setList(mInfoList);
                mGvList.addAll(response.getData().getProduct());
                // This keeps a reference to the response's own product list rather than a copy of
                // mGvList. The recommend-grid click looks items up here.
                recommandProList = response.getData().getProduct();
                mGoodsListAdapter.setList(mGvList);
            }
        });

    }

    /**
     * Requests the icon lists with an empty form and stores each section list in its field before
     * rebuilding that section.
     */
    private void getIconData() {
        Map<String, Object> map = new HashMap<>();
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "/openapi/V1/resource/shop/icon/list", map).build().execute(new BeanCallback<IconBean>(getActivity()) {
            @Override
            public void onSuccess(IconBean response) {

                advList = response.getData().getAdv();
                productList = response.getData().getProduct();
                serviceList = response.getData().getService();
                moduleList = response.getData().getModule();

                // A section is rebuilt only when its list is non-null and non-empty. An empty or
                // missing list leaves the section showing whatever it showed before.
                if (advList != null && advList.size() > 0) {
                    refreshAD();
                }
                if (productList != null && productList.size() > 0) {
                    refreshProduct();
                }
                if (serviceList != null && serviceList.size() > 0) {
                    refreshService();
                }
                if (moduleList != null && moduleList.size() > 0) {
                    refreshModule();
                }

            }
        });
    }

    /**
     * Fills the two module grids from moduleList entries 0 and 2. Each grid is found by the shared
     * id service_home_three_gv inside its own container. This needs at least three module entries.
     * With fewer, get(2) throws, the exception is printed, the first grid may already be set, and
     * the eight-tile pass still runs after the catch.
     */
    private void refreshModule() {
        try {
            picNoScrollGridView = (NoScrollGridView) innovateThreeRL.findViewById(R.id.service_home_three_gv);
            picNoScrollGridView2 = (NoScrollGridView) industryThreeRL.findViewById(R.id.service_home_three_gv);

            final List<IconBean.DataBean.ModuleBean.ModuleListBean> innovateModuleList = moduleList.get(0).getModuleList();
            mInnovateThreeAdapter = new ServiceThreeAdapter(getActivity());
            mInnovateThreeAdapter.setList(innovateModuleList);
            picNoScrollGridView.setAdapter(mInnovateThreeAdapter);
            picNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The click arguments go into a list that is passed to
                    // MobileDispatcher.monitorListener, together with a listener name and a method
                    // signature, before the tap is handled. Every click listener in this class
                    // follows the same pattern.
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(position);
                    list.add(id);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ServiceFragment$5",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // The position is looked up in the list that was given to this adapter.
                    int type = innovateModuleList.get(position).getType();
                    String conditionsjson = innovateModuleList.get(position).getConditionsJson();
                    Bundle bundle = new Bundle();
                    bundle.putString("search_content","");
                    // Types 0 to 3 each open SearchResultTypeTwoActivity with a fixed category
                    // string. Only type 0 also passes the item's conditions JSON as the screen
                    // filter, and the others pass an empty filter. Any other type does nothing.
                    switch (type) {
                        case 0:
                            bundle.putString("search_category", "0001");
                            bundle.putString("search_category_screen", conditionsjson);
                            gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                            break;
                        case 1:
                            bundle.putString("search_category", "0026");
                            bundle.putString("search_category_screen", "");
                            gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                            break;
                        case 2:
                            bundle.putString("search_category", "0028");
                            bundle.putString("search_category_screen", "");
                            gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                            break;
                        case 3:
                            bundle.putString("search_category", "0005");
                            bundle.putString("search_category_screen", "");
                            gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            });

            mIndustryThreeAdapter = new ServiceThreeAdapter(getActivity());
            // This grid is fed from entry 2, not entry 1, because entry 1 belongs to the eight
            // image tiles.
            final List<IconBean.DataBean.ModuleBean.ModuleListBean> industryModuleList = moduleList.get(2).getModuleList();
            mIndustryThreeAdapter.setList(industryModuleList);
            picNoScrollGridView2.setAdapter(mIndustryThreeAdapter);
            picNoScrollGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(position);
                    list.add(id);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ServiceFragment$6",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // The position indexes industryModuleList, which was captured when this
                    // listener was made. The routing by type is the same as in the first module
                    // grid.
                    int type = industryModuleList.get(position).getType();
                    String conditionsjson = industryModuleList.get(position).getConditionsJson();
                    Bundle bundle = new Bundle();
                    bundle.putString("search_content","");
                    switch (type) {
                        case 0:
                            bundle.putString("search_category", "0001");
                            bundle.putString("search_category_screen", conditionsjson);
                            gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                            break;
                        case 1:
                            bundle.putString("search_category", "0026");
                            bundle.putString("search_category_screen", "");
                            gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                            break;
                        case 2:
                            bundle.putString("search_category", "0028");
                            bundle.putString("search_category_screen", "");
                            gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                            break;
                        case 3:
                            bundle.putString("search_category", "0005");
                            bundle.putString("search_category_screen", "");
                            gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the catch, so the tiles still get their images when building the module
        // grids failed.
        refreshEightModule();

    }

    /**
     * Loads images into the eight fixed tiles from moduleList entry 1, with tile N taking item
     * N-1. Any failure, such as fewer than eight items, is printed, and tiles loaded before the
     * failing index keep their images.
     */
    private void refreshEightModule() {
        try {
            if (moduleList != null && moduleList.get(1) != null && moduleList.size() > 1) {
                List<IconBean.DataBean.ModuleBean.ModuleListBean> moduleBeanList = moduleList.get(1).getModuleList();
                ImageUtil.loadPicByIv(getActivity(), moduleBeanList.get(0).getImgUrl(), serviceHomeTwoOne1);
                ImageUtil.loadPicByIv(getActivity(), moduleBeanList.get(1).getImgUrl(), serviceHomeTwoOne2);
                ImageUtil.loadPicByIv(getActivity(), moduleBeanList.get(2).getImgUrl(), serviceHomeTwoOne3);
                ImageUtil.loadPicByIv(getActivity(), moduleBeanList.get(3).getImgUrl(), serviceHomeTwoOne4);
                ImageUtil.loadPicByIv(getActivity(), moduleBeanList.get(4).getImgUrl(), serviceHomeTwoOne5);
                ImageUtil.loadPicByIv(getActivity(), moduleBeanList.get(5).getImgUrl(), serviceHomeTwoOne6);
                ImageUtil.loadPicByIv(getActivity(), moduleBeanList.get(6).getImgUrl(), serviceHomeTwoOne7);
                ImageUtil.loadPicByIv(getActivity(), moduleBeanList.get(7).getImgUrl(), serviceHomeTwoOne8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each icon response gives the second configured grid a new adapter over serviceList,
     * replacing the old one.
     */
    private void refreshService() {
        ConfigureTwoAdapter mConfigureAdapter2 = new ConfigureTwoAdapter(getActivity());
        mConfigureAdapter2.setList(serviceList);
        fragmentServiceGoodsGv2.setAdapter(mConfigureAdapter2);
    }


    /**
     * Each icon response gives the first configured grid a new adapter over productList. The
     * grid's click listener routes by position only.
     */
    private void refreshProduct() {
        ConfigureAdapter mConfigureAdapter = new ConfigureAdapter(getActivity());
        mConfigureAdapter.setList(productList);
        fragmentServiceGoodsGv.setAdapter(mConfigureAdapter);
    }


    /**
     * Appends one image URL per advList entry and then rebuilds the banner. Only the refresh
     * listener clears adImageList, so it must be empty before this runs for banner positions to
     * match advList.
     */
    private void refreshAD() {
        for (int i = 0; i < advList.size(); i++) {
            adImageList.add(advList.get(i).getImg());
        }
        initBanner();
    }


    private void testPic() {
        String[] ss = new String[]{"delete_two_two", "delete_two_three", "delete_two_five",
                "delete_two_three", "delete_two_two", "delete_two_five", "delete_two_three", "delete_two_two", "delete_two_three"};
        String[] ss1 = new String[]{"delete_two_three", "delete_two_two", "delete_two_five",
                "delete_two_five", "delete_two_two", "delete_two_five", "delete_two_three", "delete_two_two", "delete_two_three"};
    }

    private void initBanner() {
        // Passes the URL list to BannerHelper and registers this fragment as the click listener,
        // so banner taps reach onItemClick(int).
        BannerHelper.initBannerByStr(convenientBanner, adImageList);
        convenientBanner.setOnItemClickListener(this);
    }

    /**
     * 为控件添加监听
     */
    private void addListener() {

        // A refresh clears every list that the response callbacks append to, then restarts both
        // requests.
        svInfo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing before refetching keeps the appending callbacks from doubling the
                // lists.
                mLvList.clear();
                mGvList.clear();
                mInfoList.clear();
                adImageList.clear();
                recommandProList.clear();
                getIconData();
                getConsultAndRecommand();
                // Called right after both requests start, without waiting for their callbacks.
                svInfo.onRefreshComplete();
            }
        });
        fragmentServiceGoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ServiceFragment$8",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Every branch carries an empty search_content and search_category "0001",
                // including the branches that open other screens and ignore those keys.
                Bundle bundle = new Bundle();
                bundle.putString("search_content","");
                bundle.putString("search_category", "0001");
                // Routing depends on the tile position from 0 to 9, not on the tile's data, so the
                // order of productList decides which item opens which screen. Positions past 9 do
                // nothing.
                switch (position) {
                    case 0:
                        bundle.putString("search_category_screen", "0001000100040001");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("search_category_screen", "0001000100040002");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category_screen", "0001000100040003");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        // The list_come value picks which list DomainListActivity shows, using the
                        // constants defined on that activity.
                        bundle.putInt("list_come",DomainListActivity.GOODS_DOMAIN);
                        gotoActivity(DomainListActivity.class, bundle);
                        break;
                    case 4:
                        bundle.putInt("list_come", GoodsListsActivity.GOODS_SCIENCE_PROJECT);
                        gotoActivity(GoodsListsActivity.class, bundle);
                        break;
                    case 5:
                        // These branches open their screen without the bundle prepared above.
                        gotoActivity(ExpertListActivity.class);
                        break;
                    case 6:
                        bundle.putString("search_category_screen", "0001000100010004");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 7:
                        bundle.putInt("list_come", DomainListActivity.GOODS_EQUIPMENT_AND_INSTRUMENTS);
                        gotoActivity(DomainListActivity.class, bundle);
                        break;
                    case 8:
                        gotoActivity(PictureListActivity.class);
                        break;
                    case 9:
                        MemberServiceLandActivityEntry.toMemberServiceLandActivity(getActivity());
                        break;
                }
            }
        });
        fragmentServiceGoodsGv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ServiceFragment$9",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                Bundle bundle = new Bundle();
                bundle.putString("search_content","");
                bundle.putString("search_category", "0001");
                // Positions 0 to 4 map to fixed destinations, and any later position does nothing.
                // The bundle again carries search_category "0001" for every branch.
                switch (position) {
                    case 0:
                        MemberServiceLandActivityEntry.toMemberServiceLandActivity(getActivity());
                        break;
                    case 1:
                        bundle.putInt("list_come", GoodsListsActivity.GOODS_BUSINESS_REGIST);
                        gotoActivity(GoodsListsActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category_screen", "0001000200020003");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("search_category_screen", "0001000200030001");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 4:
                        bundle.putString("search_category_screen", "0001000200040001");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                }
            }
        });
        fragmentServiceGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ServiceFragment$10",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // The grid shows mGvList, but the item comes from recommandProList, so a position
                // beyond the latest response's product list is ignored.
                if (position >= recommandProList.size()) {
                    return;
                }
                ConAndReBean.DataBean.ProductBean bean = recommandProList.get(position);
                // Opens the goods detail screen from the product's id and type id through
                // TypeHelper.
                TypeHelper.getInstance(getActivity()).gotoGoodsDetail(bean.getId(),bean.getTypeId());
            }
        });

    }

    /**
     * Sets the four section headers, each found by the shared title id inside its own include.
     * Only the news header shows its go arrow and responds to taps, opening CommunityHomeActivity
     * with type 1 in the bundle.
     */
    private void initTitle() {
        TextView title2 = (TextView) businessServiceRL.findViewById(R.id.service_go_title);
        TextView title3 = (TextView) industryRecommendationRL.findViewById(R.id.service_go_title);
        TextView title4 = (TextView) newsRL.findViewById(R.id.service_go_title);
        TextView title5 = (TextView) recommendRL.findViewById(R.id.service_go_title);

        title2.setText(R.string.business_service);
        title3.setText(R.string.industry_recommendation);
        title4.setText(R.string.news_consultation);
        title5.setText(R.string.recommend_for_you);
        ((ImageView)newsRL.findViewById(R.id.service_go_goto)).setVisibility(View.VISIBLE);
        newsRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ServiceFragment$11",
                        "onClick", "onClick(Landroid/view/View;)V");
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                gotoActivity(CommunityHomeActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        // The banner turns a page every 5000 ms while the fragment is resumed, and onPause stops
        // it, so pairing the two calls keeps the timer from running while the fragment is paused.
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(5000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * convenientBanner的监听事件
     *
     * @param position banner的位置
     */
    @Override
    public void onItemClick(int position) {
        // A tap before the icon response arrives, or past the end of advList, does nothing.
        if (advList == null || position >= advList.size()) {
            return;
        }
        // The action passed to ActionUtil is built locally by getAdvBean and is not taken from the
        // response item.
        AdvBean advEntity = getAdvBean(position);
        ActionUtil.actionGoto(getActivity(), advEntity.getAction(), advEntity);
    }

    /**
     * Builds a new AdvBean whose action has the fixed type 61 and the item's page link as its URL,
     * and copies the advId. For example, position 2 uses advList.get(2).getPageLink() as the URL
     * and advList.get(2).getAdvId() as the id.
     */
    private AdvBean getAdvBean(int position) {
        AdvBean advBean = new AdvBean();
        ActionBean actionBean = new ActionBean();
        actionBean.setType(61);
        actionBean.setUrl(advList.get(position).getPageLink());
        advBean.setAction(actionBean);
        advBean.setAdvId(advList.get(position).getAdvId());
        return advBean;
    }

    /**
     * The page callbacks do nothing, and banner taps are handled in onItemClick(int).
     */
    @Override
    public void onPageScrolled(int positon, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 点击事件
     *
     * @param view 被点击的View实例
     */
    @OnClick({R.id.want_business, R.id.want_innovate, R.id.service_home_two_one_1,
            R.id.service_home_two_one_2, R.id.service_home_two_one_3, R.id.service_home_two_one_4,
            R.id.service_home_two_one_5, R.id.service_home_two_one_6, R.id.service_home_two_one_7, R.id.service_home_two_one_8})
    public void onClick(View view) {
        // One bundle serves every branch. The want_business and want_innovate branches open their
        // screens without it.
        Bundle bundle = new Bundle();
        bundle.putString("search_content","");
        // Type and conditionsJson lists come from moduleList index 1, the same entries
        // refreshEightModule drew. Image N reads index N-1. Images without an entry get a type
        // that matches no case below.
        List<IconBean.DataBean.ModuleBean.ModuleListBean> moduleBeanList = null;
        if (moduleList != null && moduleList.size() > 1 && moduleList.get(1) != null) {
            moduleBeanList = moduleList.get(1).getModuleList();
        }
        // When moduleList or its entry 1 is missing, both lists stay empty and the padding below
        // fills typelist entirely, so no tile click opens anything.
        List<Integer> typelist = new ArrayList<>();
        if (moduleBeanList != null) {
            for (int i = 0; i < moduleBeanList.size(); i++) {
                typelist.add(moduleBeanList.get(i).getType());
            }
        }
        // conditionsjsonlist is not padded. It is read only under type 0, and a type of 0 can only
        // come from a real item at the same index, so that index always exists in this list.
        List<String> conditionsjsonlist = new ArrayList<>();
        if (moduleBeanList != null) {
            for (int i = 0; i < moduleBeanList.size(); i++) {
                conditionsjsonlist.add(moduleBeanList.get(i).getConditionsJson());
            }
        }
        // The padding makes typelist.get(0) to get(7) safe for any item count from 0 to 8. For
        // example, with 5 items the loop adds three entries, so tiles 6 to 8 read the added
        // values.
        while (typelist.size() < 8) {
            typelist.add(-1);
        }
        // The eight tile cases differ only in the index they read, and each applies the same
        // type-to-category routing as the module grids.
        switch (view.getId()) {
            case R.id.want_business:
                gotoActivity(MemberMyCreatorActivity.class);
                break;
            case R.id.want_innovate:
                gotoActivity(MemberMyInnovateActivity.class);
                break;
            case R.id.service_home_two_one_1:
                // Tile 1 reads index 0. Each tile reads the index one below its number.
                switch (typelist.get(0)) {
                    case 0:
                        bundle.putString("search_category", "0001");
                        bundle.putString("search_category_screen", conditionsjsonlist.get(0));
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("search_category", "0026");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category", "0028");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("search_category", "0005");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                }
                break;
            case R.id.service_home_two_one_2:
                switch (typelist.get(1)) {
                    case 0:
                        bundle.putString("search_category", "0001");
                        bundle.putString("search_category_screen", conditionsjsonlist.get(1));
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("search_category", "0026");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category", "0028");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("search_category", "0005");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                }
                break;
            case R.id.service_home_two_one_3:
                switch (typelist.get(2)) {
                    case 0:
                        bundle.putString("search_category", "0001");
                        bundle.putString("search_category_screen", conditionsjsonlist.get(2));
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("search_category", "0026");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category", "0028");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("search_category", "0005");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                }
                break;
            case R.id.service_home_two_one_4:
                switch (typelist.get(3)) {
                    case 0:
                        bundle.putString("search_category", "0001");
                        bundle.putString("search_category_screen", conditionsjsonlist.get(3));
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("search_category", "0026");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category", "0028");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("search_category", "0005");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                }
                break;
            case R.id.service_home_two_one_5:
                switch (typelist.get(4)) {
                    case 0:
                        bundle.putString("search_category", "0001");
                        bundle.putString("search_category_screen", conditionsjsonlist.get(4));
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("search_category", "0026");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category", "0028");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("search_category", "0005");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                }
                break;
            case R.id.service_home_two_one_6:
                switch (typelist.get(5)) {
                    case 0:
                        bundle.putString("search_category", "0001");
                        bundle.putString("search_category_screen", conditionsjsonlist.get(5));
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("search_category", "0026");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category", "0028");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("search_category", "0005");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                }
                break;
            case R.id.service_home_two_one_7:
                switch (typelist.get(6)) {
                    case 0:
                        bundle.putString("search_category", "0001");
                        bundle.putString("search_category_screen", conditionsjsonlist.get(6));
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("search_category", "0026");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category", "0028");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("search_category", "0005");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                }
                break;
            // Tile 8 reads index 7, the last slot that the padding guarantees.
            case R.id.service_home_two_one_8:
                switch (typelist.get(7)) {
                    case 0:
                        bundle.putString("search_category", "0001");
                        bundle.putString("search_category_screen", conditionsjsonlist.get(7));
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("search_category", "0026");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("search_category", "0028");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("search_category", "0005");
                        bundle.putString("search_category_screen", "");
                        gotoActivity(SearchResultTypeTwoActivity.class, bundle);
                        break;
                }
                break;
        }
    }
}
