/*
 * Binds an enterprise-services home block: a title, an optional "more" link, and up to six ad
 * images. The number of ads picks one of three image arrangements. bindData stores the bean in a
 * field and points all eight image views at this class's onClick. onClick then reads that stored
 * bean and turns the tapped view's id into an ad index. That ad is reported through reportAdClick
 * and then opened with RedirectActivityEntry, so clicks always act on the most recently bound
 * data.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mta.MTAUtil;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.Properties;

/**
 * Description:【首页，企业服务】
 */
public class HomeCompanyStub extends BaseHomeStub<NewHomeBean.APPA10087Bean> implements View.OnClickListener {

    /**
     * Starts as an empty bean rather than null. bindData overwrites it with whatever it receives,
     * null included, and onClick checks for that.
     */
    private NewHomeBean.APPA10087Bean bean = new NewHomeBean.APPA10087Bean();

    public HomeCompanyStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final NewHomeBean.APPA10087Bean bean) {
        this.bean = bean;

        TextView titleTextview = view.findViewById(R.id.text_home_common_title);
        ImageView imageViewOne = view.findViewById(R.id.img_home_common_one);
        ImageView imageViewTwo = view.findViewById(R.id.img_home_common_two);
        ImageView imageViewThree = view.findViewById(R.id.img_home_common_three);
        ImageView imageViewFour = view.findViewById(R.id.img_home_common_four);
        ImageView imageViewFiveRight = view.findViewById(R.id.img_home_common_five);
        ImageView imageViewSixRight = view.findViewById(R.id.img_home_common_six);
        ImageView imageViewTypeTwo = view.findViewById(R.id.img_home_type_two);
        ImageView imageViewTypeThree = view.findViewById(R.id.img_home_type_three);
        final LinearLayout layProjectLayout = view.findViewById(R.id.layout_common_five);
        final LinearLayout laySixLayout = view.findViewById(R.id.layout_common_six);
        TextView MoreTextView = view.findViewById(R.id.text_home_common_more);

        // The listeners are attached before the null check, so with a null bean every tap still
        // reaches onClick, which returns at once.
        imageViewOne.setOnClickListener(this);
        imageViewTwo.setOnClickListener(this);
        imageViewThree.setOnClickListener(this);
        imageViewFour.setOnClickListener(this);
        imageViewFiveRight.setOnClickListener(this);
        imageViewSixRight.setOnClickListener(this);
        imageViewTypeTwo.setOnClickListener(this);
        imageViewTypeThree.setOnClickListener(this);

        if (bean != null) {
            titleTextview.setText(bean.getName() == null ? "" : bean.getName());

            if (!EmptyUtils.isEmpty(bean.getRemark())) {
                final String more = bean.getRemark();
                MoreTextView.setVisibility(View.VISIBLE);
                // The split into text and url happens only when a separator is present. Otherwise
                // the whole remark is shown as plain text.
                if (more.contains("|")) {
                    final String[] moreArray = bean.getRemark().split("\\|");
                    MoreTextView.setText(moreArray[0]);
                    MoreTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // a trailing "|" leaves no url part after split
                            if (moreArray.length > 1 && !EmptyUtils.isEmpty(moreArray[1])) {
                                ContentModuleManager.openWebViewByUrl(moreArray[1]);
                            }
                        }
                    });
                } else {
                    MoreTextView.setText(more);
                    // Removes any listener an earlier bind attached to this reused view, so a
                    // remark with no url does not still open an old url.
                    MoreTextView.setOnClickListener(null);
                }
            } else {
                MoreTextView.setVisibility(View.GONE);
            }
            // Ad 0 always goes to imageViewOne, which happens after the branches below. With one
            // to three ads no branch matches, so every other view keeps whatever visibility and
            // image it had from the layout or an earlier bind.
            if (!EmptyUtils.isEmpty(bean.getAds())) {
                // Four ads: both extra rows are hidden, and ads 1 to 3 fill images two, three and
                // four.
                if (bean.getAds().size() == 4) {
                    laySixLayout.setVisibility(View.GONE);
                    layProjectLayout.setVisibility(View.GONE);
                    imageViewTwo.setVisibility(View.VISIBLE);
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewTwo)
                            .url(bean.getAds().get(1).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewThree)
                            .url(bean.getAds().get(2).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewFour)
                            .url(bean.getAds().get(3).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                } else if (bean.getAds().size() == 5) {
                    // Five ads: the five-row layout replaces imageViewTwo. Ads 1 and 2 go to the
                    // two "type" images, and ads 3 and 4 go to images three and four. onClick uses
                    // the same mapping for this count.
                    laySixLayout.setVisibility(View.GONE);
                    imageViewTwo.setVisibility(View.GONE);
                    layProjectLayout.setVisibility(View.VISIBLE);
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewTypeTwo)
                            .url(bean.getAds().get(1).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewTypeThree)
                            .url(bean.getAds().get(2).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewThree)
                            .url(bean.getAds().get(3).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewFour)
                            .url(bean.getAds().get(4).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                } else if (bean.getAds().size() >= 6) {
                    // Six or more ads: the sixth-row layout is shown and ads 1 to 5 fill images
                    // two to six. Ads past index 5 are never shown.
                    laySixLayout.setVisibility(View.VISIBLE);
                    layProjectLayout.setVisibility(View.GONE);
                    imageViewTwo.setVisibility(View.VISIBLE);
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewTwo)
                            .url(bean.getAds().get(1).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewThree)
                            .url(bean.getAds().get(2).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewFour)
                            .url(bean.getAds().get(3).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewFiveRight)
                            .url(bean.getAds().get(4).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                            .imageView(imageViewSixRight)
                            .url(bean.getAds().get(5).getPictureUrlOne())
                            .placeholder(R.mipmap.default_icon_32)
                            .build());

                }
                AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                        .imageView(imageViewOne)
                        .url(bean.getAds().get(0).getPictureUrlOne())
                        .placeholder(R.mipmap.default_icon_32)
                        .build());

            }
        }

    }

    @Override
    public void onClick(View v) {
        // Guards against a null bean and against taps made before any ads were bound.
        if (bean == null || EmptyUtils.isEmpty(bean.getAds())) {
            return;
        }
        int id = v.getId();
        // Exactly five ads uses its own id-to-index map that matches the arrangement in bindData:
        // one→0, type_two→1, type_three→2, three→3, four→4. Images two, five and six are hidden in
        // that arrangement, so they have no entry. No size checks are needed here because the size
        // is known to be five.
        if (bean.getAds().size() == 5) {
            if (id == R.id.img_home_common_one) {
                reportAdClick(bean.getAds().get(0).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(0).getAction());
            } else if (id == R.id.img_home_type_two) {
                reportAdClick(bean.getAds().get(1).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(1).getAction());
            } else if (id == R.id.img_home_type_three) {
                reportAdClick(bean.getAds().get(2).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(2).getAction());
            } else if (id == R.id.img_home_common_three) {
                reportAdClick(bean.getAds().get(3).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(3).getAction());
            } else if (id == R.id.img_home_common_four) {
                reportAdClick(bean.getAds().get(4).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(4).getAction());
            }
        } else {

            // Every other count maps the common images in order: one→0, two→1, up to six→5. Each
            // entry is guarded by size > index, so a tap on an image with no ad does nothing. For
            // example, with four ads a tap on image five fails 4 > 4 and is ignored. The "type"
            // images have no entry in this branch.
            if (id == R.id.img_home_common_one) {
                reportAdClick(bean.getAds().get(0).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(0).getAction());
            } else if (id == R.id.img_home_common_two && bean.getAds().size() > 1) {
                reportAdClick(bean.getAds().get(1).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(1).getAction());
            } else if (id == R.id.img_home_common_three && bean.getAds().size() > 2) {
                reportAdClick(bean.getAds().get(2).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(2).getAction());
            } else if (id == R.id.img_home_common_four && bean.getAds().size() > 3) {
                reportAdClick(bean.getAds().get(3).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(3).getAction());
            } else if (id == R.id.img_home_common_five && bean.getAds().size() > 4) {
                reportAdClick(bean.getAds().get(4).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(4).getAction());
            } else if (id == R.id.img_home_common_six && bean.getAds().size() > 5) {
                reportAdClick(bean.getAds().get(5).getAdId());
                RedirectActivityEntry.redirect(context, bean.getAds().get(5).getAction());
            }
        }

    }

    /**
     * Sends one tracking event with a fixed name and puts the ad id under the "ID" key. Properties
     * is a Hashtable, so adId must not be null or put throws a NullPointerException. Each click
     * branch calls this before it redirects.
     */
    private void reportAdClick(String adId) {
        Properties prop = new Properties();
        prop.put("ID", adId);
        MTAUtil.trackEvent(context, "Advertising space5_click", prop);
    }
}
