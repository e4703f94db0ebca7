/*
 * Shows one shop's details taken from a ShopInfoBean that travels in the fragment's arguments.
 * newInstance packs the bean and its id into a Bundle, and init reads them back and either fills
 * the views through setShopData or shows the empty state. setShopData writes each text row, using
 * a fixed placeholder for missing values, and sets the collect button text through
 * updateShopCollectState. Outside code, such as the collect helper, also calls
 * updateShopCollectState after a request finishes. The views are bound with ButterKnife in
 * onCreateView, after the base class has built the root view.
 */
package com.braderex.app.serviceshop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.serviceshop.bean.ShopInfoBean;
import com.braderex.app.utils.IconsUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.view.LoadingHelp;
import com.braderex.app.view.MyViewPager;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ShopInfoFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the shop id and init reads it back.
     */
    public static String MALLID = "mallId";
    private static final String POSITION = "position";
    private static final String CUSHEIGHTVIEWPAGER = "CusHeightViewPager";
    @BindView(R.id.shop_info_fragment_iv)
    ImageView shopInfoFragmentIv;
    @BindView(R.id.shop_info_fragment_title)
    TextView shopInfoFragmentTitle;
    @BindView(R.id.shop_info_fragment_collection)
    TextView shopInfoFragmentCollection;
    @BindView(R.id.shop_info_fragment_phone)
    TextView shopInfoFragmentPhone;
    @BindView(R.id.shop_info_fragment_address)
    TextView shopInfoFragmentAddress;
    @BindView(R.id.shop_info_fragment_website)
    TextView shopInfoFragmentWebsite;
    @BindView(R.id.shop_info_fragment_introduce)
    TextView shopInfoFragmentIntroduce;

    @BindView(R.id.shop_info_ll)
    PercentLinearLayout shopInfoLl;
    @BindView(R.id.pll_person_icons)
    PercentLinearLayout pllPersonIcons;
    @BindView(R.id.shop_info_fragment_industry)
    TextView shopInfoFragmentIndustry;
    @BindView(R.id.shop_info_fragment_businessscope)
    TextView shopInfoFragmentBusinessscope;

    private int mallId;
    private MyViewPager viewPager;
    private int position;
    private ShopInfoBean shopInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_shop_info_fragment;
    }

    /**
     * Only the bean and its id go into the arguments; viewPager and position are not stored.
     * shopInfoBean and its getData() must be non-null here, because the id is read from them.
     */
    public static Fragment newInstance(ViewPager viewPager, int position, ShopInfoBean shopInfoBean) {
        ShopInfoFragment shopInfoFragment = new ShopInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MALLID, shopInfoBean.getData().getId());
        bundle.putSerializable("shopInfoBean", shopInfoBean);
        shopInfoFragment.setArguments(bundle);
        return shopInfoFragment;
    }


    @Override
    protected void init(LayoutInflater inflater) {
        // With no arguments, no fields are set and only setDefaultView runs; a missing bean shows
        // the noData empty state instead of filling views.
        if (getArguments() != null) {
            mallId = getArguments().getInt(MALLID);
            shopInfoBean = (ShopInfoBean) getArguments().getSerializable("shopInfoBean");
            if (shopInfoBean != null) {
                setShopData();
            } else {
                showEmpty(LoadingHelp.EmptyType.noData);
            }
        }
        setDefaultView();
    }


    private void setShopData() {
        ImageUtil.loadPicByIv(getActivity(), shopInfoBean.getData().getStorepic(), shopInfoFragmentIv);//加载图片
        shopInfoFragmentTitle.setText(shopInfoBean.getData().getStorename());
        pllPersonIcons.setVisibility(View.VISIBLE);

        // Member icons arrive as one comma-separated string, so "a.png,b.png" yields two entries.
        // Existing icons are removed first so that a repeated call does not add duplicates.
        if (shopInfoBean.getData().getMemberImgs() != null && !shopInfoBean.getData().getMemberImgs().isEmpty()) {
            removeVipIcons();
            String[] icons = shopInfoBean.getData().getMemberImgs().split(",");

            IconsUtil.addVipIcons(getActivity(), pllPersonIcons, icons);

        }

        // Industry, address, phone and website each fall back to their label plus a fixed
        // placeholder when the value is null or empty, so these rows always show text.
        if (!StringUtil.isEmptyOrNull(shopInfoBean.getData().getIndustry())) {
            shopInfoFragmentIndustry.setText("行业:  " + shopInfoBean.getData().getIndustry());
        } else {
            shopInfoFragmentIndustry.setText("行业:  " + "暂无相关信息");
        }

        if (!StringUtil.isEmptyOrNull(shopInfoBean.getData().getAddress())) {
            shopInfoFragmentAddress.setText("地址： " + shopInfoBean.getData().getAddress());
        } else {
            shopInfoFragmentAddress.setText("地址： " + "暂无相关信息");
        }
        if (!StringUtil.isEmptyOrNull(shopInfoBean.getData().getShopmobile())) {
            shopInfoFragmentPhone.setText("联系方式： " + shopInfoBean.getData().getShopmobile());
        } else {
            shopInfoFragmentPhone.setText("联系方式： " + "暂无相关信息");
        }

        if (!StringUtil.isEmptyOrNull(shopInfoBean.getData().getStoreurl())) {
            shopInfoFragmentWebsite.setText("商城网址： " + shopInfoBean.getData().getStoreurl());
        } else {
            shopInfoFragmentWebsite.setText("商城网址： " + "暂无相关信息");
        }

        // Unlike the rows above, business scope has no placeholder: the whole row is hidden when
        // the value is empty.
        if (!StringUtil.isEmptyOrNull(shopInfoBean.getData().getBusinessScope())) {
            shopInfoFragmentBusinessscope.setVisibility(View.VISIBLE);
            shopInfoFragmentBusinessscope.setText("主营范围:  " + shopInfoBean.getData().getBusinessScope());
        } else {
            shopInfoFragmentBusinessscope.setVisibility(View.GONE);
        }


        // The introduction is wrapped in html tags and parsed with Html.fromHtml so its markup
        // shows as styled text; when it is empty the view keeps its layout text.
        if (!TextUtils.isEmpty(shopInfoBean.getData().getIntroduce())) {
            CharSequence charSequence = Html.fromHtml("<html>" + shopInfoBean.getData().getIntroduce() + "</html>");
            shopInfoFragmentIntroduce.setText(charSequence);
        }


        // isFocus is a numeric string, so "1" becomes 1 and gives the cancel label. An empty value
        // counts as not collected, and a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(shopInfoBean.getData().getIsFocus())) {
            updateShopCollectState(Integer.parseInt(shopInfoBean.getData().getIsFocus()));
        } else {
            updateShopCollectState(0);
        }

    }

    private void removeVipIcons() {
        pllPersonIcons.removeAllViews();
    }

    //更新收藏状态
    public void updateShopCollectState(int collect) {
        // 0 selects the collect label and any other value the cancel label. The string is resolved
        // on the calling thread, and only the setText is posted through runOnUiThread, so network
        // callbacks can call this method directly.
        int resId;
        if (collect == 0) {
            resId = R.string.collect;
        } else {
            resId = R.string.collect_cancel;
        }
        final String collectStr = getResources().getString(resId);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shopInfoFragmentCollection.setText(collectStr);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view that super.onCreateView returns, so it has to come after
        // that call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
