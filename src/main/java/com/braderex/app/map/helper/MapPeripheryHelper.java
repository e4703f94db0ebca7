/*
 * Runs the nearby-results section of the map screen: init finds the grid and the three lists,
 * attaches adapters and click listeners, fills the grid from MapPerDao and asks the server for
 * nearby experts and companies. Rows bound through processUi pick a company or expert layout, then
 * processDistance fills in distance and, asynchronously, province and city. A grid click posts a
 * MapPeripheryEvent and finishes the host activity. Other clicks open detail, shop or "more"
 * pages. init has to run first, because every adapter and view field is set there.
 */
package com.braderex.app.map.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.map.act.MapPeripheryMoreActivity;
import com.braderex.app.map.act.MapSortListActivity;
import com.braderex.app.map.adapter.MapContentAdapter;
import com.braderex.app.map.adapter.MapPeripheryMoreAdapter;
import com.braderex.app.map.adapter.MapPeripherySingleAdapter;
import com.braderex.app.map.bean.MapLocationBean;
import com.braderex.app.map.bean.MapNearbyExpertBean;
import com.braderex.app.map.bean.MapPeripheryEvent;
import com.braderex.app.map.bean.MapPeripheryRootBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.orm.dao.MapPerDao;
import com.braderex.app.serviceshop.act.ExpertListActivity;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.serviceshop.act.GoodsListsActivity;
import com.braderex.app.serviceshop.act.OtherActivity;
import com.braderex.app.serviceshop.act.PictureListActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.adapter.ViewHolderType;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the click listener for the expert and company "more" rows, which init registers
 * with this instance.
 */
public class MapPeripheryHelper implements View.OnClickListener {
    private Context mContext;
    private MapPeripheryMoreAdapter moreAdapter;
    private MapPeripherySingleAdapter singleAdapter;
    private MapContentAdapter expertAdapter;
    private MapContentAdapter companyAdapter;
    /**
     * Divider and "more" row of each section; getExpertData hides both when that section's list
     * comes back empty.
     */
    private View viewCompany;
    private View viewExpert;
    private PercentRelativeLayout rlExpertMore;
    private PercentRelativeLayout rlCompanyMore;

    public MapPeripheryHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * mView must contain every id looked up below: a missing one yields null from findViewById,
     * and the listener or adapter call on it throws.
     */
    public void init(View mView) {
        NoScrollGridView ngvSingle = (NoScrollGridView) mView.findViewById(R.id.ngv_map_periphery_single);
        NoScrollListView lvMore = (NoScrollListView) mView.findViewById(R.id.nlv_map_periphery_more);
        NoScrollListView lvExpert = (NoScrollListView) mView.findViewById(R.id.nlv_map_periphery_expert);
        NoScrollListView lvCompany = (NoScrollListView) mView.findViewById(R.id.nlv_map_periphery_company);
        viewExpert = mView.findViewById(R.id.view_map_periphery_expert);
        viewCompany = mView.findViewById(R.id.view_map_periphery_company);
        rlExpertMore = (PercentRelativeLayout) mView.findViewById(R.id.prl_map_periphery_expert_more);
        rlCompanyMore = (PercentRelativeLayout) mView.findViewById(R.id.prl_map_periphery_company_more);


        ngvSingle.setOnItemClickListener(new SingleOnItemClickListener());
        lvExpert.setOnItemClickListener(new FindOnItemClickListener());
        rlExpertMore.setOnClickListener(this);
        rlCompanyMore.setOnClickListener(this);


        // Adapters are created before any data is loaded, so the setList calls at the end of init
        // and in getExpertData always find them set.
        singleAdapter = new MapPeripherySingleAdapter(mContext);
        moreAdapter = new MapPeripheryMoreAdapter(mContext, this);
        expertAdapter = new MapContentAdapter(mContext, -1, -1);
        // Both content adapters get this helper and the periphery flag; processUi is public and
        // nothing in this class calls it.
        expertAdapter.setPeripheryHelper(this);
        expertAdapter.isPeriphery(true);
        companyAdapter = new MapContentAdapter(mContext, -1, -1);
        companyAdapter.setPeripheryHelper(this);
        companyAdapter.isPeriphery(true);

        ngvSingle.setAdapter(singleAdapter);
        lvMore.setAdapter(moreAdapter);
        lvExpert.setAdapter(expertAdapter);
        lvCompany.setAdapter(companyAdapter);


        // Company rows open the shop home page keyed by the row's company id.
        lvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                // Hands the click arguments and this listener's class, method name and JVM
                // signature to MobileDispatcher.monitorListener before the navigation runs.
                MobileDispatcher.monitorListener(list, "com/braderex/app/map/helper/MapPeripheryHelper$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // position indexes the list last handed to companyAdapter by getExpertData.
                MapNearbyExpertBean model = companyAdapter.getDatas().get(position);
                mContext.startActivity(new Intent(mContext, GoodsHomeActivity.class).putExtra(GoodsHomeActivity.EXTRA_SHOP_ID, model.getCompanyId()));
            }
        });


        // The grid shows every row MapPerDao.queryAll returns, and the "more" list gets four
        // default BaseBean rows. The expert and company lists stay empty until the request started
        // by getExpertData answers.
        MapPerDao mapPerDao = new MapPerDao(mContext);
        singleAdapter.setList(mapPerDao.queryAll());
        moreAdapter.setList(getTest(4));
        getExpertData();
    }

    /**
     * Returns i freshly built default BaseBean objects; i = 0 or less gives an empty list.
     */
    private ArrayList<BaseBean> getTest(int i) {
        ArrayList<BaseBean> mList = new ArrayList<BaseBean>();
        BaseBean baseBean;
        for (int j = 0; j < i; j++) {
            baseBean = new BaseBean();
            mList.add(baseBean);
        }
        return mList;
    }

    /**
     * Only logs both positions; moreAdapter receives this helper in init, and no code in this
     * class calls the method.
     */
    public void onMoreItemViewClick(int parentPosition, int currentPosition) {
        L.e("more parentPosition = " + parentPosition + ",currentPosition = " + currentPosition);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Reports the click to MobileDispatcher first, then branches on the clicked view's id.
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/helper/MapPeripheryHelper", "onClick",
                "onClick(Landroid/view/View;)V");
        // extra_type EXTRA_EXPERT opens the "more" page for experts and EXTRA_COMPANY opens it for
        // companies. Any other view id does nothing.
        switch (v.getId()) {
            case R.id.prl_map_periphery_expert_more:
                Intent expertIntent = new Intent(mContext, MapPeripheryMoreActivity.class);
                expertIntent.putExtra("extra_type", MapPeripheryMoreActivity.EXTRA_EXPERT);
                mContext.startActivity(expertIntent);
                break;
            case R.id.prl_map_periphery_company_more:
                Intent companyIntent = new Intent(mContext, MapPeripheryMoreActivity.class);
                companyIntent.putExtra("extra_type", MapPeripheryMoreActivity.EXTRA_COMPANY);
                mContext.startActivity(companyIntent);
                break;
        }
    }

    private void gotoSortList(int type) {
        Intent mIntent = new Intent(mContext, MapSortListActivity.class);
        mIntent.putExtra("sort_type", type);
        mContext.startActivity(mIntent);
    }


    /**
     * get expert and company's data
     */
    private void getExpertData() {
        // With a located city, the request sends longitude and latitude; otherwise it sends only
        // the city name kept for the no-location case, so the server gets one of the two forms and
        // never both.
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (MapLocationBean.getInstance().isLocationCity()) {
            paramsMap.put("lng", MapLocationBean.getInstance().getLocationLong());
            paramsMap.put("lat", MapLocationBean.getInstance().getLocationLat());
        } else {
            paramsMap.put("region", MapLocationBean.getInstance().getNoLocationCityName());
        }

        // Posts with the user's token to the nearby endpoint; the BeanCallback delivers the parsed
        // MapPeripheryRootBean to onSuccess.
        OkHttpUtil.postByToken(mContext, "openapi/V1/lbs/around", paramsMap)
                .build().execute(new BeanCallback<MapPeripheryRootBean>(mContext) {
            @Override
            public void onSuccess(MapPeripheryRootBean response) {
                // response.getData() is dereferenced directly, so onSuccess depends on a data
                // object being present.
                ArrayList<MapNearbyExpertBean> userList = response.getData().getMapUserList();
                ArrayList<MapNearbyExpertBean> storeList = response.getData().getMapStoreList();

                // An empty or missing list hides that section's divider and "more" row, while a
                // non-empty list leaves their visibility as it was.
                if (EmptyUtils.isEmpty(userList)) {
                    viewExpert.setVisibility(View.GONE);
                    rlExpertMore.setVisibility(View.GONE);
                }

                if (EmptyUtils.isEmpty(storeList)) {
                    viewCompany.setVisibility(View.GONE);
                    rlCompanyMore.setVisibility(View.GONE);
                }

                // Both lists are handed to their adapters even when empty.
                expertAdapter.setList(userList);
                companyAdapter.setList(storeList);

            }
        });


    }


    /**
     * process ui
     *
     * @param holder
     * @param model
     */
    public void processUi(ViewHolderType holder, MapNearbyExpertBean model) {
        // A non-empty company id wins: a row with both ids is drawn as a company, and a row with
        // neither is left unbound.
        if (!EmptyUtils.isEmpty(model.getCompanyId())) {
            processCompany(holder, model);
        } else if (!EmptyUtils.isEmpty(model.getUserId())) {
            processExpert(holder, model);
        }
    }

    /**
     * Fills the company row from the model, then hands the area and distance views to
     * processDistance.
     */
    private void processCompany(ViewHolderType holder, MapNearbyExpertBean model) {
        holder.setText(R.id.tv_map_company_item_title, model.getCompany());
        MapValueHelper.setLvValue((TextView) holder.getView(R.id.tv_map_company_item_lv), model.getLevel());
        MapValueHelper.setRankValue((TextView) holder.getView(R.id.tv_map_company_item_star), model.getRank());

        // 这里显示的是公司服务的内容
        holder.setText(R.id.tv_map_company_item_content, "主营：" + model.getService());

        // The service count is turned into text by string concatenation, so 0 becomes "0".
        MapValueHelper.setServiceNumValue(mContext, (TextView) holder.getView(R.id.tv_map_company_item_person_count), model.getServiceNum() + "");

        TextView tvArea = (TextView) holder.getView(R.id.tv_map_company_item_area);
        TextView tvDistance = (TextView) holder.getView(R.id.tv_map_company_item_distance);
        processDistance(model, tvDistance, tvArea);
    }


    /**
     * Same steps as processCompany, but on the expert layout ids, adding the company name and
     * prefixing the service text with its own label.
     */
    private void processExpert(ViewHolderType holder, MapNearbyExpertBean model) {
        holder.setText(R.id.tv_map_expert_item_title, model.getUserName());
        holder.setText(R.id.tv_map_expert_item_company, model.getCompany());
        MapValueHelper.setLvValue((TextView) holder.getView(R.id.tv_map_expert_item_lv), model.getLevel());
        MapValueHelper.setRankValue((TextView) holder.getView(R.id.tv_map_expert_item_star), model.getRank());
        holder.setText(R.id.tv_map_expert_item_content, "擅长：" + model.getService());
        MapValueHelper.setServiceNumValue(mContext, (TextView) holder.getView(R.id.tv_map_expert_item_person_count), model.getServiceNum() + "");

        TextView tvArea = (TextView) holder.getView(R.id.tv_map_expert_item_area);
        TextView tvDistance = (TextView) holder.getView(R.id.tv_map_expert_item_distance);
        processDistance(model, tvDistance, tvArea);
    }

    private void processDistance(final MapNearbyExpertBean model, final TextView tvDistance, final TextView tvArea) {
        // The row's coordinates drive both the reverse-geocode request and the distance
        // calculation below.
        final LatLng latLng = new LatLng(model.getLat(), model.getLng());
        // Tagging tvArea with this model lets the asynchronous callback tell whether a recycled
        // view now shows another row.
        tvArea.setTag(model);

        // Both coordinates must be non-zero: a row with lat 30.5 and lng 0 takes the else branch,
        // so its distance is hidden and no area lookup runs.
        if (model.getLat() != 0 && model.getLng() != 0) {
            // get province & city
            final GeoCoder geoCoder = GeoCoder.newInstance();
            // Reverse geocoding answers asynchronously. The callback stores province and city on
            // the model and then fills tvArea if it still shows this model.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(latLng));
            // Only reverse results matter here; the forward-geocode callback is left empty.
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // Each GeoCoder is created per row and released as soon as its single answer
                    // arrives.
                    geoCoder.destroy();
                    // Compares by reference: if the view was rebound to another model in the
                    // meantime, the lookup still updates this model but leaves the view alone.
                    boolean sameRow = tvArea.getTag() == model;
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        if (sameRow) {
                            tvArea.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                        // Province and city are stored on the model whether or not the view still
                        // shows it.
                        model.setProvince(addressDetail.province);
                        model.setCity(addressDetail.city);

                        if (sameRow) {
                            tvArea.setVisibility(View.VISIBLE);
                            MapValueHelper.setAreaValue(tvArea, model.getProvince(), model.getCity());
                        }
                    }
                }
            });

            // Distance is measured from the point returned by
            // getChangeLocationLat/getChangeLocationLong, not from the located position used by
            // getExpertData.
            double distance = DistanceUtil.getDistance(new LatLng(MapLocationBean.getInstance().getChangeLocationLat(), MapLocationBean.getInstance().getChangeLocationLong()), latLng);

            // The value is stored on the model first, then formatted into tvDistance from the
            // stored value.
            model.setDistance(distance);
            MapValueHelper.setDistance(tvDistance, model.getDistance());
            tvDistance.setVisibility(View.VISIBLE);
        } else {
            // 如果拿到的经纬度为0，不显示距离
            tvDistance.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Posts the clicked grid position through the default EventBus, then closes the screen;
     * mContext must be an Activity here or the cast throws.
     */
    private void backMap(int position) {
        MapPeripheryEvent peripheryEvent = new MapPeripheryEvent();
        peripheryEvent.setPosition(position);
        EventBus.getDefault().post(peripheryEvent);
        ((Activity) mContext).finish();
    }

    /**
     * 跳转周边产品界面
     *
     * @param module_name
     */
    private void gotoProductAc(String module_name) {

        Intent mIntent = new Intent();
        switch (module_name.trim()) {
            case MapTabHelper.per_trademark:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 6);// 商标
                break;
            case MapTabHelper.per_patent:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 7);// 专利
                break;
            case MapTabHelper.per_domain:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 4);// 域名
                break;
            case MapTabHelper.per_copyright:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 4);// 版权
                break;
            case MapTabHelper.per_science:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 5);// 科技项目
                break;
            case MapTabHelper.per_company:
                mIntent.setClass(mContext, OtherActivity.class);
                mIntent.putExtra("other_extra", 12);// 店铺
                break;
            case MapTabHelper.per_park_Service:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 8);// 园区服务
                break;
            case MapTabHelper.per_school:
                mIntent.setClass(mContext, OtherActivity.class);
                mIntent.putExtra("other_extra", 13);// 高校
                break;
            case MapTabHelper.per_innovation:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 4);// 创新技术
                break;
            case MapTabHelper.per_expert:
                mIntent.setClass(mContext, ExpertListActivity.class);
                break;
            case MapTabHelper.per_equipment:
                mIntent.setClass(mContext, GoodsListsActivity.class);
                mIntent.putExtra("list_come", 4);// 设备
                break;
            case MapTabHelper.per_gallery:
                mIntent.setClass(mContext, PictureListActivity.class);
                break;
        }

        mContext.startActivity(mIntent);
    }

    /**
     * Grid clicks report through MobileDispatcher and then send the clicked position back to the
     * map via backMap.
     */
    private class SingleOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<Object> list = new ArrayList<>();
            list.add(parent);
            list.add(view);
            list.add(Integer.valueOf(position));
            list.add(Long.valueOf(id));
            MobileDispatcher.monitorListener(list,
                    "com/braderex/app/map/helper/MapPeripheryHelper$SingleOnItemClickListener", "onItemClick",
                    "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
            backMap(position);
        }
    }

    /**
     * Expert list clicks report through MobileDispatcher, then open a detail page for the clicked
     * row.
     */
    private class FindOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<Object> list = new ArrayList<>();
            list.add(parent);
            list.add(view);
            list.add(Integer.valueOf(position));
            list.add(Long.valueOf(id));
            MobileDispatcher.monitorListener(list,
                    "com/braderex/app/map/helper/MapPeripheryHelper$FindOnItemClickListener", "onItemClick",
                    "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
            // A non-empty user id opens goods details with that id; otherwise a company id opens
            // the shop home page, and a row with neither does nothing.
            MapNearbyExpertBean bean = expertAdapter.getDatas().get(position);
            if (!EmptyUtils.isEmpty(bean.getUserId())) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra(GoodsDetailsActivity.EXTRA_ID, bean.getUserId()));
            } else if (!EmptyUtils.isEmpty(bean.getCompanyId())) {
                mContext.startActivity(new Intent(mContext, GoodsHomeActivity.class).putExtra(GoodsHomeActivity.EXTRA_SHOP_ID, bean.getCompanyId()));
            }
        }
    }
}
