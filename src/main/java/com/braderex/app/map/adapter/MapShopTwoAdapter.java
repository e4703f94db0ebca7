/*
 * Binds shop records to ListView rows, showing the company, an optional trade line, a logo, the
 * distance from the stored current location, a selection highlight and service icons. setList or
 * addList fill the internal list and request a redraw, after which the list calls getView for each
 * position; updateSingleRow re-runs getView on one visible row only. Distance reads the shared
 * MapLocationBean singleton at bind time, so a location change appears only when rows are bound
 * again.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.map.bean.MapLocationBean;
import com.braderex.app.map.bean.MapShopTwoBean;
import com.braderex.app.map.helper.MapValueHelper;
import com.braderex.app.utils.IconsUtil;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MapShopTwoAdapter extends BaseAdapter {

  private Context mContext;
  private ArrayList<MapShopTwoBean> mData;
  private PercentLinearLayout pllShopIcon;
  /**
   * When true, names get a 1-based position prefix.
   */
  private boolean isSearch = false;

  public MapShopTwoAdapter(Context context, boolean isSearch) {
    this.isSearch = isSearch;
    mContext = context;
    mData = new ArrayList<>();
  }

  /**
   * Replaces the contents; null leaves the adapter empty, and a redraw is requested either way.
   */
  public void setList(ArrayList<MapShopTwoBean> list) {
    mData.clear();
    if (list != null) {
      mData.addAll(list);
    }
    notifyDataSetChanged();
  }

  /**
   * Appends to the existing items; null adds nothing but still notifies.
   */
  public void addList(ArrayList<MapShopTwoBean> list) {
    if (list != null) {
      mData.addAll(list);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return mData.size();
  }

  @Override
  public MapShopTwoBean getItem(int position) {
    return mData.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder =
        ViewHolder.get(mContext, convertView, parent, R.layout.layout_map_shop_two_item, position);
    MapShopTwoBean shopBean = getItem(position);
    String content;
    if (isSearch) {
      // Addition runs before concatenation, so position 0 with company Acme reads 1.Acme.
      content = position + 1 + "." + shopBean.getCompany();
    } else {
      content = shopBean.getCompany();
    }
    holder.setText(R.id.tv_map_shop_two_item_name, content);
    TextView tvContent = holder.getView(R.id.tv_map_shop_two_item_content);
    // Both branches set visibility because a recycled row may keep the previous shop's state.
    if (!StringUtil.isEmptyOrNull(shopBean.getTrade())) {
      tvContent.setVisibility(View.VISIBLE);
      holder.setText(R.id.tv_map_shop_two_item_content, "行业："+shopBean.getTrade());
    } else {
      tvContent.setVisibility(View.GONE);
    }

    ImageView logoImg = holder.getView(R.id.iv_map_shop_two_item_icon);

    if (!StringUtil.isEmptyOrNull(shopBean.getLogo())) {
      holder.setImageByUrl(R.id.iv_map_shop_two_item_icon, shopBean.getLogo());
    } else {
      logoImg.setImageResource(R.mipmap.default_icon_80);
    }

    LatLng latLng1 = new LatLng(MapLocationBean.getInstance().getLocationLat(),MapLocationBean.getInstance().getLocationLong());
    LatLng latLng2 = new LatLng(shopBean.getLat(),shopBean.getLng());
    double distancetwoplace = DistanceUtil.getDistance(latLng1, latLng2);
    BigDecimal bdtwoplace = new BigDecimal(distancetwoplace);
    // Rounds half-up to two decimals, e.g. 1234.5678 becomes 1234.57.
    double distance = bdtwoplace.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

    MapValueHelper.setDistance(holder.<TextView>getView(R.id.tv_map_shop_two_item_distance),distance);
    if (shopBean.isSelect()) {
      holder.getView(R.id.ll_map_shop_two_item)
          .setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_f6));
    } else {
      holder.getView(R.id.ll_map_shop_two_item)
          .setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
    }

    pllShopIcon = holder.getView(R.id.pll_shopicon);
    // Clears icons left over from the shop this recycled view showed before.
    pllShopIcon.removeAllViews();
    if (!EmptyUtils.isEmpty(shopBean.getServerIco())) {

      // A value like "a,b" yields two entries for IconsUtil.
      String[] icons = shopBean.getServerIco().split(",");
      IconsUtil.addVipIcons(mContext, pllShopIcon, icons);
    }

    return holder.getConvertView();
  }

  /**
   * Rebinds the first visible row whose item id equals id, reusing its child view instead of
   * redrawing the whole list; a null listView does nothing, and id must be non-null.
   */
  public void updateSingleRow(ListView listView, String id) {
    if (listView != null) {
      int start = listView.getFirstVisiblePosition();
      int end = listView.getLastVisiblePosition();
      // Covers positions from the first visible up to but excluding the last visible, and skips
      // positions past the data size.
      for (int i = start; i < end; i ++) {
        if (i < getCount() && id.equals(getItem(i).getId())) {
          View view = listView.getChildAt(i - start + 1);
          getView(i, view, listView);
          break;
        }
      }
    }
  }
}
