/*
 * Fills a home-screen block with a title, an optional "more" link and up to six ad images, then
 * turns image taps into an analytics event plus a redirect. bindData stores the bean in dealBean
 * and onClick reads the same field, so the layout chosen by ad count at bind time and the index
 * mapping at click time must stay matched. With exactly five ads, the two "type" images show ads 1
 * and 2 and images three and four show ads 3 and 4. For other counts, image N shows ad N-1. Images
 * load through the app image loader with one shared placeholder.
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

public class HomeDealStub extends BaseHomeStub<NewHomeBean.APPA10085Bean> implements View.OnClickListener {
    /**
     * Replaced on every bindData. The initial empty bean means onClick never sees null before the
     * first bind.
     */
    private NewHomeBean.APPA10085Bean dealBean = new NewHomeBean.APPA10085Bean();

    public HomeDealStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(NewHomeBean.APPA10085Bean dealBean) {
        // Stored before the null check, so binding null makes later taps return early in onClick.
        this.dealBean = dealBean;
        final TextView textTitle = (TextView) view.findViewById(R.id.text_home_common_title);
        ImageView imgOne = (ImageView) view.findViewById(R.id.img_home_common_one);
        ImageView imgTwo = (ImageView) view.findViewById(R.id.img_home_common_two);
        ImageView imgThree = (ImageView) view.findViewById(R.id.img_home_common_three);
        ImageView imgFour = (ImageView) view.findViewById(R.id.img_home_common_four);
        ImageView imgFive = (ImageView) view.findViewById(R.id.img_home_common_five);
        ImageView imgSix = (ImageView) view.findViewById(R.id.img_home_common_six);
        ImageView imgTwoType = (ImageView) view.findViewById(R.id.img_home_type_two);
        ImageView imgThreeType = (ImageView) view.findViewById(R.id.img_home_type_three);
        LinearLayout layoutone = (LinearLayout) view.findViewById(R.id.layout_common_five);
        LinearLayout layouttwo = (LinearLayout) view.findViewById(R.id.layout_common_six);
        final TextView textMore = (TextView) view.findViewById(R.id.text_home_common_more);

        // Every image, hidden or not, gets this stub as its listener on each bind. onClick tells
        // the images apart by view id, so the ids here must match the ids checked there.
        imgOne.setOnClickListener(this);
        imgTwo.setOnClickListener(this);
        imgThree.setOnClickListener(this);
        imgFour.setOnClickListener(this);
        imgFive.setOnClickListener(this);
        imgSix.setOnClickListener(this);
        imgTwoType.setOnClickListener(this);
        imgThreeType.setOnClickListener(this);

        // A null bean leaves text, visibility and images as an earlier bind left them. Only the
        // listeners above are refreshed.
        if (dealBean != null) {
            //title
            textTitle.setText(dealBean.getName() == null ? "" : dealBean.getName());
            textTitle.setText(dealBean.getName() == null ? "" : dealBean.getName());

            if (!EmptyUtils.isEmpty(dealBean.getRemark())) {
                String moreStr = dealBean.getRemark();
                textMore.setVisibility(View.VISIBLE);
                // remark format: "text|url"
                if (moreStr.contains("|")) {
                    // split takes a regex, so the pipe is escaped. "More|page" gives ["More",
                    // "page"]. "More|" gives just ["More"] because split drops trailing empty
                    // strings.
                    final String[] moreContent = moreStr.split("\\|");
                    textMore.setText(moreContent[0]);
                    textMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Guards against the single-element result of a remark like "More|",
                            // so a tap on such a link does nothing.
                            if (moreContent.length > 1 && !EmptyUtils.isEmpty(moreContent[1])) {
                                ContentModuleManager.openWebViewByUrl(moreContent[1]);
                            }
                        }
                    });
                } else {
                    // Without a pipe the text is shown and an earlier click listener is removed.
                    textMore.setText(moreStr);
                    textMore.setOnClickListener(null);
                }
            } else {
                textMore.setVisibility(View.GONE);
            }

            // The ad count picks the layout. Counts of 1 to 3 match no branch, so only the first
            // image is loaded and the rows keep the visibility an earlier bind set.
            if (!EmptyUtils.isEmpty(dealBean.getAds())) {
                // Four ads hide both the second row and the type row and hide imgTwo. Ads 1 to 3
                // still load into images two to four.
                if (dealBean.getAds().size() == 4) {
                    layouttwo.setVisibility(View.GONE);
                    imgTwo.setVisibility(View.GONE);
                    layoutone.setVisibility(View.GONE);
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgTwo).url(dealBean.getAds().get(1).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgThree).url(dealBean.getAds().get(2).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgFour).url(dealBean.getAds().get(3).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                } else if (dealBean.getAds().size() == 5) {
                    // Five ads show the type row instead of the second row. Ads 1 and 2 go to the
                    // type images and ads 3 and 4 go to images three and four. onClick has a
                    // branch that mirrors this mapping.
                    layouttwo.setVisibility(View.GONE);
                    layoutone.setVisibility(View.VISIBLE);
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgTwoType).url(dealBean.getAds().get(1).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgThreeType).url(dealBean.getAds().get(2).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgThree).url(dealBean.getAds().get(3).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgFour).url(dealBean.getAds().get(4).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());


                } else if (dealBean.getAds().size() >= 6) {
                    // Six or more ads show the second row and use ads 0 to 5. Any ads past index 5
                    // are ignored.
                    layouttwo.setVisibility(View.VISIBLE);
                    layoutone.setVisibility(View.GONE);
                    imgTwo.setVisibility(View.VISIBLE);
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgTwo).url(dealBean.getAds().get(1).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgThree).url(dealBean.getAds().get(2).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgFour).url(dealBean.getAds().get(3).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgFive).url(dealBean.getAds().get(4).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                    AppContext.imageLoader().loadImage(context, ImageConfigImpl
                            .builder().imageView(imgSix).url(dealBean.getAds().get(5).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                            .build());
                }

                // Ad 0 goes to the first image for any non-empty list, after the count-specific
                // images.
                AppContext.imageLoader().loadImage(context, ImageConfigImpl
                        .builder().imageView(imgOne).url(dealBean.getAds().get(0).getPictureUrlOne()).placeholder(R.mipmap.default_icon_32)
                        .build());

            }
        }


    }

    @Override
    public void onClick(View v) {
        // The tapped view's id picks the ad. The index it maps to depends on the ad count, as in
        // bindData.
        int id = v.getId();
        // With no bean or no ads there is nothing to open, and any get() below would fail.
        if (dealBean == null || EmptyUtils.isEmpty(dealBean.getAds())) {
            return;
        }
        // Exactly five ads means every index 0 to 4 exists, so this branch needs no size checks.
        // Taps on images two, five and six match nothing here and do nothing.
        if (dealBean.getAds().size() == 5) {
            if (id == R.id.img_home_common_one) {
                trackAdClick(dealBean.getAds().get(0).getAdId());
                // Tracking runs before the redirect for every ad, so each tap logs its id first.
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(0).getAction());
            } else if (id == R.id.img_home_type_two) {
                trackAdClick(dealBean.getAds().get(1).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(1).getAction());
            } else if (id == R.id.img_home_type_three) {
                trackAdClick(dealBean.getAds().get(2).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(2).getAction());
            } else if (id == R.id.img_home_common_three) {
                trackAdClick(dealBean.getAds().get(3).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(3).getAction());
            } else if (id == R.id.img_home_common_four) {
                trackAdClick(dealBean.getAds().get(4).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(4).getAction());
            }

        } else {
            // For other counts, image N opens ad N-1 only when the list is long enough. For
            // example, with three ads a tap on image four fails the size > 3 check and nothing
            // happens.
            if (id == R.id.img_home_common_one) {
                trackAdClick(dealBean.getAds().get(0).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(0).getAction());
            } else if (id == R.id.img_home_common_two && dealBean.getAds().size() > 1) {
                trackAdClick(dealBean.getAds().get(1).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(1).getAction());
            } else if (id == R.id.img_home_common_three && dealBean.getAds().size() > 2) {
                trackAdClick(dealBean.getAds().get(2).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(2).getAction());
            } else if (id == R.id.img_home_common_four && dealBean.getAds().size() > 3) {
                trackAdClick(dealBean.getAds().get(3).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(3).getAction());
            } else if (id == R.id.img_home_common_five && dealBean.getAds().size() > 4) {
                trackAdClick(dealBean.getAds().get(4).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(4).getAction());
            } else if (id == R.id.img_home_common_six && dealBean.getAds().size() > 5) {
                trackAdClick(dealBean.getAds().get(5).getAdId());
                RedirectActivityEntry.redirect(context, dealBean.getAds().get(5).getAction());
            }

        }

    }

    /**
     * 广告位点击埋点
     * @param id
     */
    private void trackAdClick(String id) {
        // Sends the ad id under the key "ID" with a fixed event name. Properties is a Hashtable,
        // so a null ad id makes put throw NullPointerException.
        Properties prop = new Properties();
        prop.put("ID", id);
        MTAUtil.trackEvent(context, "Advertising space4_click", prop);
    }


}
