/*
 * Shows a shop's profile from a MallInfoBean passed in as a fragment argument, with no network
 * request. initView binds the views and reads the bean; lazyLoad then fills in the picture, name,
 * member icons, contact fields and introduction. Each empty text field shows a "no information"
 * placeholder after its label.
 */
package com.braderex.app.mall.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.lib.common.module.mall.bean.MallInfoBean;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.mall.R;
import com.braderex.app.mall.uitls.IconsUtil;
import com.braderex.common.basic.util.EmptyUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ShopInfoFragment extends BaseFragment {
    private MallInfoBean mallInfo;
    private ImageView shopImageView;
    private TextView titleView;
    private PercentLinearLayout iconsLayout;
    private TextView industryView;
    private TextView addressView;
    private TextView phoneView;
    private TextView websiteView;
    private TextView introduceView;

    /**
     * Stores the bean under "mallInfo", the key initView reads back.
     */
    public static ShopInfoFragment newInstance(MallInfoBean mallInfo) {
        ShopInfoFragment fragment = new ShopInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mallInfo", mallInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_info;
    }

    @Override
    protected void initView(View view) {
        shopImageView = (ImageView) view.findViewById(R.id.shop_info_fragment_iv);
        titleView = (TextView) view.findViewById(R.id.shop_info_fragment_title);
        iconsLayout = (PercentLinearLayout) view.findViewById(R.id.pll_person_icons);
        industryView = (TextView) view.findViewById(R.id.shop_info_fragment_industry);
        addressView = (TextView) view.findViewById(R.id.shop_info_fragment_address);
        phoneView = (TextView) view.findViewById(R.id.shop_info_fragment_phone);
        websiteView = (TextView) view.findViewById(R.id.shop_info_fragment_website);
        introduceView = (TextView) view.findViewById(R.id.shop_info_fragment_introduce);
        // Assumes arguments were set through newInstance; getArguments() is dereferenced without a
        // null check here.
        mallInfo = (MallInfoBean) getArguments().getSerializable("mallInfo");
    }

    @Override
    protected void lazyLoad() {
        loadIfVisible();
    }

    /**
     * Runs on every lazyLoad and rewrites each view, so repeated calls give the same result.
     */
    private void loadIfVisible() {
        //加载图片的工具类
        ImageLoader.loadImage2(mallInfo.getStorepic(), shopImageView);
        titleView.setText(mallInfo.getStorename());
        // Member icons arrive as one comma-separated string; the layout is cleared before adding,
        // so a reload replaces the icons rather than adding them twice.
        if (!EmptyUtils.isEmpty(mallInfo.getMemberImgs())) {
            iconsLayout.removeAllViews();
            String icons = mallInfo.getMemberImgs();
            String[] iconsArr = icons.split(",");
            IconsUtil.addIcons(getActivity(), iconsLayout, iconsArr);
        }
        // Each field gets its label, then either the value or the placeholder when the value is
        // empty.
        if (EmptyUtils.isEmpty(mallInfo.getIndustry())) {
            industryView.setText("行业:  暂无相关信息");
        } else {
            industryView.setText("行业:  " + mallInfo.getIndustry());
        }
        if (EmptyUtils.isEmpty(mallInfo.getAddress())) {
            addressView.setText("地址： 暂无相关信息");
        } else {
            addressView.setText("地址： " + mallInfo.getAddress());
        }
        if (EmptyUtils.isEmpty(mallInfo.getShopmobile())) {
            phoneView.setText("联系方式： 暂无相关信息");
        } else {
            phoneView.setText("联系方式： " + mallInfo.getShopmobile());
        }
        if (EmptyUtils.isEmpty(mallInfo.getStoreurl())) {
            websiteView.setText("商城网址： 暂无相关信息");
        } else {
            websiteView.setText("商城网址： " + mallInfo.getStoreurl());
        }
        if (EmptyUtils.isEmpty(mallInfo.getIntroduce())) {
            introduceView.setText("暂无相关信息");
        } else {
            String content = mallInfo.getIntroduce();
            // Unlike the plain-text fields, the introduction keeps its HTML formatting, because
            // the Spanned result is set on the view directly.
            Spanned spanned = Html.fromHtml("<html>" + content + "</html>");
            introduceView.setText(spanned);
        }
    }
}
