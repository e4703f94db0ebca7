/*
 * Drives a Baidu map screen together with a MapContentHelper panel placed inside a caller-supplied
 * LinearLayout. The constructor registers this object as the map's marker-click listener and
 * builds the panel. addOverlay then places one marker per bean, keeping the markers list
 * index-aligned with the panel's data, so a marker tap and a list tap both lead into
 * onContentItemClick. That method recenters the map, swaps marker icons through changeMarker using
 * lastPosition as shared state, and opens an info window. showMore and hideMore resize the panel
 * and move the zoom controls, and isShow and sortType decide which of the two runs.
 */
package com.braderex.app.map.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.map.act.TrademarkServicesDetailActivity;
import com.braderex.app.map.bean.MapLocationBean;
import com.braderex.app.map.bean.MapNearbyExpertBean;
import com.braderex.kdlibrary.utils.DensityUtils;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图帮助类
 *
 * @see android.content.Context
 * @see com.baidu.mapapi.map.BaiduMap
 * @see android.support.v4.app.FragmentManager
 * @see android.widget.LinearLayout
 */
public class MapHelper implements BaiduMap.OnMarkerClickListener {

    /**
     * Zoom level applied by every setUserMapCenter call and returned by getMapZoom.
     */
    private final float mapZoom = 12;//地图缩放等级
    /**
     * Zoom-control offsets in dp, measured from the map's right edge and bottom edge;
     * setMapSizeView passes them through DensityUtils.dp2px before use.
     */
    private int defaultDistanceX = 50;
    private int defaultDistanceY = 140;
    /**
     * Panel heights in pixels, set from the screen width in the constructor: peripheryH is the
     * expanded height, and peripheryHideH is the collapsed height used when a non-zero tab is
     * active.
     */
    private int peripheryH;
    private int peripheryHideH;
    private Context mContext;
    private BaiduMap baiduMap;
    private MapView mapView;
    private FragmentManager fm;

    private LinearLayout llFind;
    private LayoutInflater inflater;

    private int sortType = 0;//tab切换标示 0 综合 1 周边

    private MapContentHelper contentHelper;//内容帮助类
    private View contentView;


    /**
     * Index i holds the marker for bean i of addOverlay's input, or null when that bean had no
     * coordinates; clearMarker empties it together with the map.
     */
    private ArrayList<Marker> markers = new ArrayList<>();//覆盖物
    private BitmapDescriptor clickDescriptor;//切换后的maker样式
    /**
     * -1 means no marker is highlighted; clearMarker resets it to -1.
     */
    private int lastPosition = -1;//上次点击的位置

    /**
     * True while showMore has expanded the panel; the line's click handler and onTabItemClick read
     * it to choose between expanding and collapsing.
     */
    private boolean isShow = false;


    private String locationNearName;
    private String clickCity;//点击列表中的,可能需要切换城市

    /**
     * 构造函数
     *
     * @param context
     * @param baiduMap
     * @param mapView
     * @param fm
     * @param llFind
     */
    public MapHelper(Context context, BaiduMap baiduMap, MapView mapView, FragmentManager fm, LinearLayout llFind) {
        mContext = context;
        this.baiduMap = baiduMap;
        this.mapView = mapView;
        this.fm = fm;
        // Registered here so every marker tap on this map reaches onMarkerClick.
        this.baiduMap.setOnMarkerClickListener(this);
        this.llFind = llFind;
        // For example, a 1080-pixel-wide screen gives peripheryH = 723 and peripheryHideH = 129,
        // because the casts truncate 723.6 and 129.6.
        peripheryH = (int) (ScreenUtils.getScreenWidth(mContext) * 0.67);
        peripheryHideH = (int) (ScreenUtils.getScreenWidth(mContext) * 0.12);
        // Must run after llFind is assigned, because initContent adds the panel view to it.
        initContent();
    }


    /**
     * 位置标记
     */
    private void addLocationMarker() {
        // Uses MapLocationBean's changed location, not the getLocationLat/getLocationLong pair
        // that setUserMapCenter falls back to.
        LatLng point = new LatLng(MapLocationBean.getInstance().getChangeLocationLat(), MapLocationBean.getInstance().getChangeLocationLong());

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher);

        // Anchored at its centre, unlike the bean markers, which are anchored at their
        // bottom-right corner.
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).perspective(false).anchor(0.5f, 0.5f).zIndex(7);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        Marker marker = (Marker) (baiduMap.addOverlay(option));
        marker.setToTop();
    }

    /**
     * 根据listview的显示高度设置地图缩放控件的位置
     */
    public void setMapSizeView(boolean isPeriphery) {
        // Places the zoom controls defaultDistanceX dp in from the right edge; the vertical
        // position depends on whether the panel is collapsed (true) or expanded (false).
        Point moveLeft = new Point();
        int x = mapView.getWidth() - DensityUtils.dp2px(mContext, defaultDistanceX);

        int y;
        if (isPeriphery) {
            y = mapView.getHeight() - DensityUtils.dp2px(mContext, defaultDistanceY);

        } else {
            // In the expanded case the panel covers peripheryH pixels, so the controls sit above
            // it; 140 * 2 / 3 uses integer arithmetic and gives 93 dp.
            y = mapView.getHeight() - DensityUtils.dp2px(mContext, defaultDistanceY * 2 / 3) - peripheryH;
        }

        moveLeft.set(x, y);
        mapView.setZoomControlsPosition(moveLeft);
    }

    /**
     * 添加帮助类 并初始化
     */
    private void initContent() {
        // The null check makes this run only once, so repeated calls cannot add a second panel to
        // llFind.
        if (contentHelper == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_map_content, null);
            contentHelper = new MapContentHelper(mContext, this);
            // The panel starts on sortType 0 and hidden; the line view set up below toggles its
            // expansion.
            contentHelper.init(contentView, fm, sortType);
            llFind.addView(contentView);
            contentView.setVisibility(View.GONE);
            // The line view is searched for in llFind after the panel is added, so it can come
            // from either the panel layout or llFind's own children.
            llFind.findViewById(R.id.iv_map_periphery_line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/map/helper/MapHelper$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (isShow) {
                        hideMore();
                    } else {
                        showMore();
                    }
                }
            });

        }
    }


    public void setUserMapCenter(LatLng cenpt) {
        // A null centre falls back to MapLocationBean's getLocationLat/getLocationLong point; the
        // status built below also resets zoom to mapZoom, replacing any zoom the user chose.
        cenpt = null == cenpt ? new LatLng(MapLocationBean.getInstance().getLocationLat(), MapLocationBean.getInstance().getLocationLong()) : cenpt;
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(mapZoom)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 添加覆盖物
     */
    public void addOverlay(ArrayList<MapNearbyExpertBean> mDatas) {
        // Appends to markers instead of replacing it, so marker indices match bean indices only if
        // markers was empty before the call, as it is after clearMarker.
        for (int i = 0; i < mDatas.size(); i++) {
            MapNearbyExpertBean mapBean = mDatas.get(i);

            // Beans whose latitude or longitude is exactly 0.0 get no marker. onMarkerClick and
            // changeMarker treat a marker's index as its bean's index, so a skipped bean keeps its
            // place in the list with a null entry.
            if (mapBean.getLat() != 0.0 && mapBean.getLng() != 0.0) {
                LatLng latLng = new LatLng(mapBean.getLat(), mapBean.getLng());

                // The icon is chosen by rank through addMarkerBitmap; setToTop below raises the
                // new marker above earlier overlays.
                MarkerOptions option = new MarkerOptions().position(latLng).icon(addMarkerBitmap(mapBean, i)).perspective(false).anchor(1.0f, 1.0f).zIndex(7);
                option.animateType(MarkerOptions.MarkerAnimateType.grow);
                Marker marker = (Marker) (baiduMap.addOverlay(option));
                marker.setToTop();
                markers.add(marker);
            } else {
                markers.add(null);
            }
        }
    }


    /**
     * The choice depends only on the bean's rank: orange when the rank is empty, red otherwise.
     */
    private BitmapDescriptor addMarkerBitmap(MapNearbyExpertBean mapBean, int i) {
        BitmapDescriptor bitmap;
        if (EmptyUtils.isEmpty(mapBean.getRank())) {
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_marker_orange);
        } else {
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_periphery_red);
        }
        return bitmap;
    }

    /**
     * Creates the highlight icon on first use and reuses it for every selected marker after that.
     */
    private BitmapDescriptor getClickIcon() {
        if (null == clickDescriptor) {
            clickDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_marker_blue);
        }
        return clickDescriptor;
    }

    /**
     * 清除地图覆盖物
     */
    public void clearMarker() {
        // lastPosition is reset because markers is emptied here, and a stale index would otherwise
        // be looked up in the next list by changeMarker.
        lastPosition = -1;
        markers.clear();
        baiduMap.clear();
    }

    /**
     * Highlights the marker at position and restores the previously highlighted one to the rank
     * icon computed from lastMapBean. Out-of-range positions and null entries are ignored and
     * leave lastPosition unchanged. For example, selecting 2 and then 5 sets marker 2 back to its
     * rank icon, marker 5 to blue, and lastPosition to 5; selecting 5 again only reapplies blue.
     */
    public void changeMarker(int position, MapNearbyExpertBean lastMapBean) {
        if (markers.size() > position) {
            Marker marker = markers.get(position);

            if (marker != null) {
                marker.setIcon(getClickIcon());
                if (-1 != lastPosition && lastPosition != position) {
                    Marker lastMarker = markers.get(lastPosition);
                    lastMarker.setIcon(addMarkerBitmap(lastMapBean, position));
                }
                lastPosition = position;
            }
        }
    }


    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers not created by addOverlay, such as the one from addLocationMarker, are ignored,
        // yet the method still returns true for them.
        if (markers.contains(marker)) {

            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i) == marker) {
                    // The bean is taken from the panel's current tab data at the same index, so
                    // that data must be the list the markers were built from.
                    int fragmentPosition = contentHelper.getCurrentFragmentPosition();
                    MapNearbyExpertBean bean = contentHelper.getDataMap(fragmentPosition).get(i);
                    // With no previous selection, a null last bean tells onContentItemClick not to
                    // hide an info window.
                    if (lastPosition == -1) {
                        onContentItemClick(i, bean, null);
                    } else {
                        onContentItemClick(i, bean, contentHelper.getDataMap(fragmentPosition).get(lastPosition));
                    }
                }
            }
        }
        return true;
    }


    private void showMarkerInfoWindow(Marker marker, final MapNearbyExpertBean mapBean) {
        if (null == inflater) {
            inflater = LayoutInflater.from(mContext);
        }
        View infoWindowView = null;

        // A bean with a user id gets the expert layout; failing that, a company id selects the
        // company layout.
        if (!EmptyUtils.isEmpty(mapBean.getUserId())) {
            infoWindowView = inflater.inflate(R.layout.layout_map_marker_expert, null);
            processInfoWindowByExpert(infoWindowView, mapBean);
        } else if (!EmptyUtils.isEmpty(mapBean.getCompanyId())) {
            infoWindowView = inflater.inflate(R.layout.layout_map_marker_company, null);
            processInfoWindowByCompany(infoWindowView, mapBean);
        }

        final LatLng latLng = marker.getPosition();

        // The click handler re-checks the captured bean: a user id opens GoodsDetailsActivity with
        // that id, and a company id opens TrademarkServicesDetailActivity with no extras.
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView),
                latLng, -47, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                if (!EmptyUtils.isEmpty(mapBean.getUserId())) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra(GoodsDetailsActivity.EXTRA_ID, mapBean.getUserId()));
                } else if (!EmptyUtils.isEmpty(mapBean.getCompanyId())) {
                    mContext.startActivity(new Intent(mContext, TrademarkServicesDetailActivity.class));
                }
            }
        });
        baiduMap.showInfoWindow(mInfoWindow);
    }


    /**
     * Fills the company layout; unlike the expert layout, it also shows the rank.
     */
    private void processInfoWindowByCompany(View infoWindowView, MapNearbyExpertBean mapBean) {
        TextView tvName = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_company_item_title);
        tvName.setText(mapBean.getCompany());
        TextView tvLv = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_company_item_lv);
        // Level, rank, area and distance are formatted by MapValueHelper, the same helper the
        // expert layout uses.
        MapValueHelper.setLvValue(tvLv, mapBean.getLevel());
        TextView tvRank = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_company_item_star);
        MapValueHelper.setRankValue(tvRank, mapBean.getRank());
        TextView tvContent = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_company_item_content);
        tvContent.setText("主营：" + mapBean.getService());
        TextView tvArea = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_company_item_area);
        MapValueHelper.setAreaValue(tvArea, mapBean.getProvince(), mapBean.getCity());
        TextView tvDistance = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_company_item_distance);
        MapValueHelper.setDistance(tvDistance, mapBean.getDistance());
    }

    /**
     * Fills the expert layout with name, level, service, area and distance.
     */
    private void processInfoWindowByExpert(View infoWindowView, MapNearbyExpertBean mapBean) {
        TextView tvName = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_expert_item_title);
        tvName.setText(mapBean.getUserName());
        TextView tvLv = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_expert_item_lv);
        MapValueHelper.setLvValue(tvLv, mapBean.getLevel());
        TextView tvContent = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_expert_item_content);
        tvContent.setText("擅长：" + mapBean.getService());
        TextView tvArea = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_expert_item_area);
        MapValueHelper.setAreaValue(tvArea, mapBean.getProvince(), mapBean.getCity());
        TextView tvDistance = (TextView) infoWindowView.findViewById(R.id.tv_map_marker_expert_item_distance);
        MapValueHelper.setDistance(tvDistance, mapBean.getDistance());
    }

    /**
     * 内容点击事件
     *
     * @param position
     * @param mapBean
     */
    public void onContentItemClick(int position, MapNearbyExpertBean mapBean, MapNearbyExpertBean lastMapBean) {
        // The previous info window is hidden only when a previous bean is given; the new one is
        // opened below, after the map is recentered.
        if (null != lastMapBean) {
            baiduMap.hideInfoWindow();
        }

        // Recentering uses the bean's coordinates even when they are 0.0 and no marker exists for
        // it.
        LatLng latLng = new LatLng(mapBean.getLat(), mapBean.getLng());
        setUserMapCenter(latLng);
        changeMarker(position, lastMapBean);
        // position must be less than markers.size(), because this lookup has no range check,
        // unlike the one in changeMarker.
        if (markers.get(position) != null) {
            showMarkerInfoWindow(markers.get(position), mapBean);
        }
    }

    /**
     * tab切换
     */
    public void onTabItemClick(int position) {
        // Tab 0 clears all markers and collapses to the default bar. Any other tab expands the
        // panel, or collapses it when that tab is already active and expanded.
        if (position == 0) {
            sortType = position;
            clearMarker();
            hideMore();
        } else {
            if (isShow && sortType == position) {
                hideMore();
            } else {
                sortType = position;
                clickPeriphery();
                // The panel receives the new sort type after showMore has expanded it.
                contentHelper.setSortType(sortType);
            }
        }
    }

    public void getData() {
        contentHelper.getData(0, "", 0);
    }


    public void clickPeriphery() {
        showMore();
    }

    /**
     * 展开
     */
    private void showMore() {

        // Expanded layout: child 0 is hidden, children 1 and 2 are shown, and llFind is set
        // peripheryH tall at the bottom of its parent, which these params require to be a
        // RelativeLayout.
        setMapSizeView(false);
        llFind.getChildAt(0).setVisibility(View.GONE);
        llFind.getChildAt(1).setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams paramsLine = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, peripheryH);
        paramsLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        llFind.getChildAt(2).setVisibility(View.VISIBLE);
        llFind.setLayoutParams(paramsLine);
        isShow = true;
    }

    /**
     * 折叠
     */
    private void hideMore() {
        setMapSizeView(true);
        // Tab 0 restores child 0 alone at wrap-content height. Other tabs leave children 1 and 2
        // as they were but shrink llFind to peripheryHideH.
        if (0 == sortType) {
            llFind.getChildAt(0).setVisibility(View.VISIBLE);
            llFind.getChildAt(1).setVisibility(View.GONE);
            llFind.getChildAt(2).setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsLine = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            llFind.setLayoutParams(paramsLine);

        } else {
            llFind.getChildAt(0).setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsLine = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, peripheryHideH);
            paramsLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            llFind.setLayoutParams(paramsLine);
        }

        // Cleared here so the next tap on the line, or on the same tab, expands the panel again.
        isShow = false;
    }


    public void clearAllData() {
        // Delegates to the panel only; markers and lastPosition are left unchanged here.
        contentHelper.clearAllData();
    }

    public String getClickCity() {
        return clickCity;
    }

    public void setClickCity(String clickCity) {
        this.clickCity = clickCity;
    }

    public float getMapZoom() {
        return mapZoom;
    }

    public String getLocationNearName() {
        return locationNearName;
    }

    public void setLocationNearName(String locationNearName) {
        this.locationNearName = locationNearName;
    }

    public int getSortType() {
        return sortType;
    }
}
