/*
 * Shows a shop's profile card: logo, name, owner, level, VIP icons, deal stars, feedback rate,
 * contact lines, address, website, introduction and follow state. The data arrives in one of two
 * ways. With arguments from newInstance, init renders the stored ShopInfoBean through setShopData.
 * With no arguments, init calls getShopData, which posts the logged-in member's id and fills the
 * views in its onSuccess callback. Both paths write to the fields bound in onCreateView, so they
 * depend on ButterKnife having filled those fields first.
 */
package com.braderex.app.store.manage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.serviceshop.bean.ShopInfoBean;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.LoadingHelp;
import com.braderex.app.view.MyViewPager;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class ShopInfoFragment extends BaseFragment {
    /**
     * Argument key for the shop id; newInstance writes and init reads through this same constant,
     * so both sides stay matched.
     */
    public static String MALLID = "mallId";
    private static final String POSITION = "position";
    private static final String CUSHEIGHTVIEWPAGER = "CusHeightViewPager";

    /**
     * Logo view: setShopData loads it with Glide and falls back to default_icon_48, while the
     * network reply goes through ImageUtil.loadPicByIv.
     */
    @BindView(R.id.shop_info_fragment_iv)
    ImageView shopInfoFragmentIv;
    @BindView(R.id.shop_info_fragment_title)
    TextView shopInfoFragmentTitle;  //店铺名字
    @BindView(R.id.shop_info_fragment_level)
    Button shopInfoFragmentLevel;
    /**
     * Follow label; its text is set only through updateShopCollectState.
     */
    @BindView(R.id.shop_info_fragment_collection)
    TextView shopInfoFragmentCollection; //收藏状态
    @BindView(R.id.shop_info_fragment_contact)
    TextView shopInfoFragmentContact; //店主姓名
    @BindView(R.id.shop_info_fragment_lv)
    TextView shopInfoFragmentLv; //会员等级
    @BindView(R.id.shop_info_fragment_soldbylot)
    TextView shopInfoFragmentSoldbylot; //成交率
    @BindView(R.id.shop_info_fragment_good)
    TextView shopInfoFragmentGood; //好评率
    @BindView(R.id.shop_info_fragment_type)
    TextView shopInfoFragmentType; //客服
    @BindView(R.id.shop_info_fragment_phone)
    TextView shopInfoFragmentPhone;//手机
    @BindView(R.id.shop_info_fragment_landline)
    TextView shopInfoFragmentLandline; //座机
    @BindView(R.id.shop_info_fragment_email)
    TextView shopInfoFragmentEmail; //邮箱
    @BindView(R.id.shop_info_fragment_address)
    TextView shopInfoFragmentAddress; //地址
    @BindView(R.id.shop_info_fragment_website)
    TextView shopInfoFragmentWebsite; //商城网址
    @BindView(R.id.shop_info_fragment_introduce)
    TextView shopInfoFragmentIntroduce; //简介
    /**
     * Row that gets one star ImageView per deal counted in soldbylot.
     */
    @BindView(R.id.ll_shop_info_fragment_images)
    LinearLayout llShopInfoFragmentImages;
    @BindView(R.id.shop_info_ll)
    PercentLinearLayout shopInfoLl;
    /**
     * Holds the VIP icons built from memberImgs; setShopData shows this row and hides the level
     * button in its place.
     */
    @BindView(R.id.pll_person_icons)
    PercentLinearLayout pllPersonIcons;

    private MyViewPager viewPager;
    private int position;
    private int mallId;
    private ShopInfoBean shopInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shop_info_fragment;
    }

    /**
     * Builds the fragment for a known shop. It stores the shop id under MALLID and the whole bean
     * under "shopInfoBean", so init can render without a request. bean and bean.getData() must be
     * non-null, because the id is read from them right away.
     */
    public static Fragment newInstance(ViewPager viewPager, int page, ShopInfoBean bean) {
        ShopInfoFragment fragment = new ShopInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MALLID, bean.getData().getId());
        bundle.putSerializable("shopInfoBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks the data source. With arguments, the bean from newInstance is shown directly, or the
     * empty state if that slot is null. Without arguments, the member's own shop is fetched.
     * setDefaultView runs after either branch.
     */
    @Override
    protected void init(LayoutInflater inflater) {
        // Without arguments (the store management tab) the user's own shop is loaded.
        if (getArguments() != null) {
            mallId = getArguments().getInt(MALLID);
            shopInfoBean = (ShopInfoBean) getArguments().getSerializable("shopInfoBean");
            if (shopInfoBean != null) {
                setShopData();
            } else {
                showEmpty(LoadingHelp.EmptyType.noData);
            }
        } else {
            getShopData();
        }
        setDefaultView();
    }

    /**
     * 设置店铺Info信息
     */
    private void setShopData() {
        //商城logo
        Glide.with(getActivity()).load(shopInfoBean.getData().getStorepic()).error(R.mipmap.default_icon_48).crossFade().into(shopInfoFragmentIv);
        //商城名字
        shopInfoFragmentTitle.setText(shopInfoBean.getData().getStorename());
        //会员等级
        shopInfoFragmentLevel.setText(shopInfoBean.getData().getPoint());
        // The text level button is hidden and the icon row shown, so the level appears as VIP
        // icons rather than as the point text set just above.
        shopInfoFragmentLevel.setVisibility(View.GONE);
        pllPersonIcons.setVisibility(View.VISIBLE);
        // Icons are rebuilt only when memberImgs has content; with null or empty the row keeps
        // whatever it already holds.
        if(shopInfoBean.getData().getMemberImgs() != null && !shopInfoBean.getData().getMemberImgs().isEmpty()) {
            //清除VIP图标
            removeVipIcons();
            // Comma-separated image addresses, e.g. "u1,u2," splits to ["u1","u2"] because
            // String.split drops trailing empty strings, giving two icons.
            String[] icons = shopInfoBean.getData().getMemberImgs().split(",");
            addVipIcons(icons);
        }
        //店主
        shopInfoFragmentContact.setText("店主： " + shopInfoBean.getData().getContact());
        //会员级别
        shopInfoFragmentLv.setText("会员等级： " + shopInfoBean.getData().getPoint());
        //成交率
        if (shopInfoBean.getData().getSoldbylot() != null) {
            // soldbylot must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException. A count of "3" clears the row and adds three star images.
            if (Integer.parseInt(shopInfoBean.getData().getSoldbylot()) > 0) {
                // Clearing first keeps repeated renders from stacking extra stars.
                llShopInfoFragmentImages.removeAllViewsInLayout();
                for (int i = 0; i < Integer.parseInt(shopInfoBean.getData().getSoldbylot()); i++) {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setImageResource(R.mipmap.mall_shop_star);
                    llShopInfoFragmentImages.addView(imageView);
                }
            }
        } else {
            // Only a null count gets the no-deals text; a positive count is shown through the
            // stars, not through this label.
            shopInfoFragmentSoldbylot.setText("成交率： 暂无成交");
        }
        //客服
        shopInfoFragmentType.setText("客服： " + shopInfoBean.getData().getCustomerService());
        //好评率
        if (shopInfoBean.getData().getFeedbackRate() > 0) {
            shopInfoFragmentGood.setText("好评率： " + shopInfoBean.getData().getFeedbackRate() + "分");
        } else {
            shopInfoFragmentGood.setText("好评率： 暂无好评");
        }
        //手机号
        shopInfoFragmentPhone.setText("手机： " + shopInfoBean.getData().getShopmobile());
        //座机
        shopInfoFragmentLandline.setText("座机： " + shopInfoBean.getData().getLandline());
        //邮箱
        shopInfoFragmentEmail.setText("邮箱： " + shopInfoBean.getData().getStoremail());
        //商城地址
        shopInfoFragmentAddress.setText("地址： " + shopInfoBean.getData().getAreaInfo());
        //商城网址
        shopInfoFragmentWebsite.setText("商城网址： " + shopInfoBean.getData().getStoreurl());
        //商城简介
        if (!shopInfoBean.getData().getIntroduce().equals("")) {
            // getIntroduce must be non-null here. The text is wrapped in html tags and parsed by
            // Html.fromHtml, so markup such as <b>x</b> shows as bold x rather than as literal
            // tags.
            CharSequence charSequence = (Html.fromHtml("<html>" + shopInfoBean.getData().getIntroduce() + "</html>"));
            shopInfoFragmentIntroduce.setText(charSequence);
        }

        //商家是否已被收藏
        if(!TextUtils.isEmpty(shopInfoBean.getData().getIsFocus())) {
            updateShopCollectState(Integer.parseInt(shopInfoBean.getData().getIsFocus()));
        }else{
            updateShopCollectState(0);
        }
    }

    /**
     * Runs before addVipIcons so a second render replaces the icons instead of appending to them.
     */
    private void removeVipIcons() {
        pllPersonIcons.removeAllViews();
    }

    /**
     * 店铺Icon
     * @param vipIcons 图标路径数组
     */
    private void addVipIcons(String[] vipIcons) {
        // One LayoutParams instance, sized 16 by 16 through DensityUtil.dip2px, is shared by every
        // icon; the right margin of 5 passed to setMargins is in raw pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity() , 16.0F) , DensityUtil.dip2px(getActivity(),16.0F));
        for(int i = 0; i < vipIcons.length; i++) {
            ImageView ivIcon = new ImageView(getActivity());
            layoutParams.setMargins(0 , 0, 5 , 0);
            ivIcon.setLayoutParams(layoutParams);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The gold medal resource is set first, then Glide is asked to load vipIcons[i] into
            // the same view.
            ivIcon.setImageResource(R.mipmap.personal_gold_medal);
            Glide.with(getActivity()).load(vipIcons[i]).into(ivIcon);
            pllPersonIcons.addView(ivIcon);
        }
    }

    /**
     * 更新商家收藏状态
     * @param code 0：未收藏,  其他：已收藏
     */
    public void updateShopCollectState(int code) {
        // Maps the flag to a label: 0 picks R.string.collect, and any other value, e.g. 1 or -1,
        // picks R.string.collect_cancel.
        int tvSrc;
        if (code == 0) {
            tvSrc = R.string.collect;
        } else {
            tvSrc = R.string.collect_cancel;
        }
        // The string is resolved on the calling thread and the TextView update is posted with
        // runOnUiThread, so callers off the main thread can use this. It needs the fragment
        // attached to an activity for getResources and getActivity.
        final String str = getResources().getString(tvSrc);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shopInfoFragmentCollection.setText(str);
            }
        });
    }

    //网络请求
    private void getShopData() {

        // The only request parameter is memberid, taken from the logged-in user's stored info.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("memberid", Integer.valueOf(UserInfo.getUserInfo(getActivity()).getMemberId()));

        // Posts with the user's token to the shop-by-member endpoint; the BeanCallback hands the
        // reply to onSuccess as a ShopInfoBean, or calls onError with a code and message.
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/mall/getMallBymemberId", jsonParams).build().execute(new BeanCallback<ShopInfoBean>(getActivity()) {


            @Override
            public void onError(int errorCode, String msg) {
                // A failed request shows the empty state plus the message as a long toast.
                showEmpty(LoadingHelp.EmptyType.noData);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(ShopInfoBean response) {
                ShopInfoBean bean = response;
                // A reply without a data object is treated as no shop: the empty state is shown
                // and no field is updated.
                if (bean == null || bean.getData() == null) {
                    showEmpty(LoadingHelp.EmptyType.noData);
                } else {
                    //商城logo
                    ImageUtil.loadPicByIv(getActivity(), response.getData().getStorepic(), shopInfoFragmentIv);
                    //商城名字
                    shopInfoFragmentTitle.setText(response.getData().getStorename());
                    //会员等级
                    shopInfoFragmentLevel.setText(response.getData().getPoint());
                    //店主
                    shopInfoFragmentContact.setText("店主： " + response.getData().getContact());
                    //会员级别
                    shopInfoFragmentLv.setText("会员等级： " + response.getData().getPoint());
                    //成交率
                    if (response.getData().getSoldbylot() != null && Integer.parseInt(response.getData().getSoldbylot()) > 0) {
                        // Reached for a count such as "2", which adds two stars; null or "0" go to
                        // the else branch and show the no-deals text.
                        llShopInfoFragmentImages.removeAllViewsInLayout();
                        for (int i = 0; i < Integer.parseInt(response.getData().getSoldbylot()); i++) {
                            ImageView imageView = new ImageView(getActivity());
                            imageView.setImageResource(R.mipmap.mall_shop_star);
                            llShopInfoFragmentImages.addView(imageView);
                        }
                    } else {
                        shopInfoFragmentSoldbylot.setText("成交率： 暂无成交");
                    }


                    //客服
                    shopInfoFragmentType.setText("客服： " + response.getData().getCustomerService());
                    //好评率
                    if (response.getData().getFeedbackRate() > 0) {
                        shopInfoFragmentGood.setText("好评率： " + response.getData().getFeedbackRate() + "分");
                    } else {
                        shopInfoFragmentGood.setText("好评率： 暂无好评");
                    }
                    //手机号
                    shopInfoFragmentPhone.setText("手机： " + response.getData().getShopmobile());
                    //座机
                    shopInfoFragmentLandline.setText("座机： " + response.getData().getLandline());
                    //邮箱
                    shopInfoFragmentEmail.setText("邮箱： " + response.getData().getStoremail());
                    //商城地址
                    shopInfoFragmentAddress.setText("地址： " + response.getData().getAreaInfo());
                    //商城网址
                    shopInfoFragmentWebsite.setText("商城网址： " + response.getData().getStoreurl());
                    //商城简介
                    if (!response.getData().getIntroduce().equals("")) {
                        // Set as plain text here, so any HTML markup in the introduction appears
                        // as written.
                        shopInfoFragmentIntroduce.setText(response.getData().getIntroduce());
                    }
                }
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }
}
