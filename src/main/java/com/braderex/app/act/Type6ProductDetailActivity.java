/*
 * Shows the detail page for one product: it reads the product and type ids from the launching
 * intent, fetches the product, and shows its first image scaled to screen width. Buy,
 * online-consultant and back buttons each get their own listener. A share panel is opened and
 * closed through this activity's own tag-based onClick, and each platform icon in it shares the
 * loaded product. Login is not demanded on opening; `requireLogin` turns on only when buy is
 * tapped, and `authRequired` reports it.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ProductAPI;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.GoodsDetailsResp;
import com.braderex.app.R;
import com.braderex.app.act.entry.WebActivityEntry;

import java.util.ArrayList;
import java.util.List;

public final class Type6ProductDetailActivity extends AbstractTradeProductDetailActivity {

    /**
     * Reported by `authRequired`, so login counts as required only after the buy button has been
     * tapped; nothing sets it back to false.
     */
    private boolean requireLogin = false;
    private ImageView imageView_detail;
    private TextView textView_buy;

    private RelativeLayout rl_back;
    private TextView textView_contact;
    protected ImageView imageVew_share;
    protected Button button_cancel;
    protected ImageView imageView_share_weixin;
    protected ImageView imageView_share_friend;
    protected ImageView imageView_share_sina;
    protected ImageView imageView_share_QQfriend;
    protected ImageView imageView_share_QQzone;
    protected RelativeLayout relativeLayout;
    protected View view_alpha;
    /**
     * Stays null until the details request completes, and stays null if it fails; the share icons
     * pass this field as it is at tap time.
     */
    private Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before `intiViews` looks up views,
        // `initEvents` needs those views, and `getParams_2` must fill `productId`/`typeId` before
        // `loadingDatas` sends them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_service_details);
        getParams_2();
        intiViews();
        initEvents();
        loadingDatas();
    }

    private void initEvents() {

        // Each listener first reports the clicked view and its own class and method descriptors to
        // `MobileDispatcher.monitorListener`, then does its own work.
        textView_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/Type6ProductDetailActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Set before `checkLogin` so that `authRequired` already returns true when the
                // login check runs.
                requireLogin = true;
                if (checkLogin()) {
                    onClickBuy();
                }
            }
        });

        textView_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/Type6ProductDetailActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                String url = ApplicationContext.getOnlineConsultantUrl();
                // Opens the consultant URL from the application context in the in-app web page.
                WebActivityEntry.toActivity(Type6ProductDetailActivity.this, url);
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/Type6ProductDetailActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                finish();
            }
        });

        imageView_share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/Type6ProductDetailActivity$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Each share icon passes the platform's NAME constant together with the current
                // product to the inherited `showShare`.
                showShare(Wechat.NAME, product);
            }
        });

        imageView_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/Type6ProductDetailActivity$5", "onClick",
                        "onClick(Landroid/view/View;)V");
                showShare(WechatMoments.NAME, product);
            }
        });

        imageView_share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/Type6ProductDetailActivity$6", "onClick",
                        "onClick(Landroid/view/View;)V");
                showShare(SinaWeibo.NAME, product);
            }
        });

        imageView_share_QQfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/Type6ProductDetailActivity$7", "onClick",
                        "onClick(Landroid/view/View;)V");
                showShare(QQ.NAME, product);
            }
        });

        imageView_share_QQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/Type6ProductDetailActivity$8", "onClick",
                        "onClick(Landroid/view/View;)V");
                showShare(QZone.NAME, product);
            }
        });

        // These three views are handled by this activity's `onClick`, which chooses its action
        // from each view's tag.
        imageVew_share.setOnClickListener(this);
        button_cancel.setOnClickListener(this);
        view_alpha.setOnClickListener(this);
    }

    private void loadingDatas() {
        // Asynchronous: `onStart` shows the loading state, success hides it and then stores and
        // renders the product, and failure only hides it, so the page stays empty.
        ProductAPI.getInstance(context).getProductDetails(productId, typeId, new APIListener<GoodsDetailsResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(GoodsDetailsResp response) {
                loading(false);
                product = response.getData();
                setDetails();
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }

    public void getParams_2() {
        Intent i = getIntent();
        String productId_1 = i.getStringExtra("productId");
        String typeId_1 = i.getStringExtra("typeId");
        // `Integer.parseInt` throws if an extra is missing or not a decimal string, so the intent
        // must carry both ids as strings such as "12".
        productId = Integer.parseInt(productId_1);
        typeId = Integer.parseInt(typeId_1);
    }

    @Override
    protected boolean authRequired() {
        return requireLogin;
    }

    private void setDetails() {
        // Only the first image URL is shown; a null or empty list leaves the image view and the
        // buy/contact buttons as the layout defines them.
        if (product.getImageUrls() != null && product.getImageUrls().size() > 0) {
            String url = product.getImageUrls().get(0);
            ImageLoader.getInstance().displayImage(url, imageView_detail, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String arg0, View arg1) {
                }

                @Override
                public void onLoadingFailed(String arg0, View arg1,
                                            FailReason arg2) {
                }

                @Override
                public void onLoadingComplete(String arg0, View arg1,
                                              Bitmap bitmap) {
                    int w = displayUtil.getWidth();
                    // Keeps the bitmap's aspect ratio at full display width, e.g. width 1080 and a
                    // 750x1500 bitmap give 1080*1500/750 = 2160. Multiplying before dividing keeps
                    // integer precision.
                    int h = w * bitmap.getHeight() / bitmap.getWidth();
                    imageView_detail.setMinimumHeight(h);
                    // FIT_XY stretches the bitmap to the view's bounds, which the minimum height
                    // above sets to the aspect-correct size.
                    imageView_detail.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Buy and contact are made visible only once the image has loaded, so they
                    // appear together with the product picture.
                    textView_buy.setVisibility(View.VISIBLE);
                    textView_contact.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String arg0, View arg1) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

        // `String.format` turns a null tag into the text "null", so an untagged view matches no
        // branch and the click is ignored.
        final String KEY_TAG = String.format("%s", v.getTag());

        if (KEY_TAG.equalsIgnoreCase("rl_back")) {

            finish();
            return;
        }

        if (KEY_TAG.equalsIgnoreCase("share")) {

            showShare();
            return;
        }

        // Cancel always hides the share panel, whatever its current state.
        if (KEY_TAG.equalsIgnoreCase("button_cancel")) {

            relativeLayout.setVisibility(View.GONE);
            return;

        }
        if (KEY_TAG.equalsIgnoreCase("share")) {
            showShare();
            return;
        }
        // Tapping the dimmed backdrop toggles the panel; since the backdrop is normally only
        // reachable while the panel is open, this closes it.
        if (KEY_TAG.equalsIgnoreCase("view_alpha")) {
            showShare();
            return;
        }
    }

    private void showShare() {
        // Toggles the share panel between shown and gone; this no-argument overload is separate
        // from the platform share called with a name and product.
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void intiViews() {
        imageView_detail = (ImageView) findViewById(R.id.member_image_detail);
        textView_buy = (TextView) findViewById(R.id.textView_buyNow);
        textView_contact = (TextView) findViewById(R.id.textView_contact);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        imageVew_share = (ImageView) findViewById(R.id.share);
        button_cancel = (Button) findViewById(R.id.button_cancel);
        imageView_share_weixin = (ImageView) findViewById(R.id.share_weixin);
        imageView_share_friend = (ImageView) findViewById(R.id.share_friend);
        imageView_share_sina = (ImageView) findViewById(R.id.share_sina);
        imageView_share_QQfriend = (ImageView) findViewById(R.id.share_QQfriend);
        imageView_share_QQzone = (ImageView) findViewById(R.id.share_QQzone);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_share);
        view_alpha = findViewById(R.id.view_alpha);
    }

    @Override
    protected boolean canAddToCart() {

        // Products of this type cannot be added to the cart.
        return false;
    }
}
