/*
 * Fills a home-page technology ad block from an APPA10084Bean: a title, an optional "more" link
 * parsed from the remark, and up to six ad images whose arrangement depends on the ad count.
 * bindData resolves the child views from the inherited view, makes this stub their click listener,
 * loads each ad's picture URL with a placeholder and stores the bean in homeBean. onClick reads
 * homeBean back to turn a tapped view into an ad index, so the slot-to-index mapping there must
 * match the layout bindData chose for that list size. Each handled tap logs the ad id via
 * trackAdClick before redirecting with the ad's action.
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
 * 科技广告位
 */

public class HomeScienceStub extends BaseHomeStub<NewHomeBean.APPA10084Bean> implements View.OnClickListener{

    /**
     * Bean of the most recent bind, shared with onClick. The constructor gives it a new empty bean
     * rather than null, and bindData may overwrite it with null, which onClick guards against.
     */
    private NewHomeBean.APPA10084Bean homeBean;
    public HomeScienceStub(Context context) {
        super(context);
        homeBean = new NewHomeBean.APPA10084Bean();
    }

    /**
     * Runs the view lookups and listener registration on every bind, so a reused view is rebound
     * without extra steps. Because the listeners are set before the null check, taps still reach
     * onClick when stubBean is null, and onClick returns early there.
     */
    @Override
    protected void bindData(NewHomeBean.APPA10084Bean stubBean) {
        homeBean = stubBean;
        TextView title = (TextView) view.findViewById(R.id.text_home_common_title);
        ImageView oneImg = (ImageView) view.findViewById(R.id.img_home_common_one);
        ImageView twoImg = (ImageView) view.findViewById(R.id.img_home_common_two);
        ImageView threeImg = (ImageView) view.findViewById(R.id.img_home_common_three);
        ImageView fourImg = (ImageView) view.findViewById(R.id.img_home_common_four);
        ImageView fiveImg = (ImageView) view.findViewById(R.id.img_home_common_five);
        ImageView sixImg = (ImageView) view.findViewById(R.id.img_home_common_six);
        ImageView typeTwoImg = (ImageView) view.findViewById(R.id.img_home_type_two);
        ImageView typeThreeImg = (ImageView) view.findViewById(R.id.img_home_type_three);
        LinearLayout rlFive = (LinearLayout) view.findViewById(R.id.layout_common_five);
        LinearLayout rlSix = (LinearLayout) view.findViewById(R.id.layout_common_six);
        TextView tvMore = (TextView) view.findViewById(R.id.text_home_common_more);
        oneImg.setOnClickListener(this);
        twoImg.setOnClickListener(this);
        threeImg.setOnClickListener(this);
        fourImg.setOnClickListener(this);
        fiveImg.setOnClickListener(this);
        sixImg.setOnClickListener(this);
        typeTwoImg.setOnClickListener(this);
        typeThreeImg.setOnClickListener(this);
        // With a null bean nothing below runs, so the title, label and images keep whatever an
        // earlier bind set.
        if (stubBean != null) {
            title.setText(stubBean.getName() == null ? "" : stubBean.getName());
            //更多
            if (!EmptyUtils.isEmpty(stubBean.getRemark())) {
                final String remark = stubBean.getRemark();
                tvMore.setVisibility(View.VISIBLE);
                // A remark containing "|" is read as label and url. For example, "News|x" shows
                // "News" and opens x in a web view when tapped.
                if(remark.contains("|")){
                    // With no limit given, split drops trailing empty strings, so "News|" yields
                    // only {"News"}, and the length check in the click handler covers that case.
                    // "News|x" yields {"News", "x"}, and anything after a second "|" is unused.
                    final String[] parts = remark.split("\\|");
                    tvMore.setText(parts[0]);
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (parts.length > 1 && !EmptyUtils.isEmpty(parts[1])) {
                                ContentModuleManager.openWebViewByUrl(parts[1]);
                            }
                        }
                    });
                }else {
                    tvMore.setText(remark);
                    // Removing the listener stops a url from an earlier bind of this view from
                    // firing on a label that no longer has one.
                    tvMore.setOnClickListener(null);
                }
            } else {
                tvMore.setVisibility(View.GONE);
            }
            // Ad counts choose the arrangement. Four ads use slots one to four, five ads swap slot
            // two for the two type images, and six or more use all six slots. One to three ads
            // only load slot one and leave every visibility untouched.
            if (!EmptyUtils.isEmpty(stubBean.getAds())) {
                if (stubBean.getAds().size() == 4) {
                    rlFive.setVisibility(View.GONE);
                    rlSix.setVisibility(View.GONE);
                    twoImg.setVisibility(View.VISIBLE);
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(twoImg)
                                    .url(stubBean.getAds().get(1).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(threeImg)
                                    .url(stubBean.getAds().get(2).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(fourImg)
                                    .url(stubBean.getAds().get(3).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                } else if (stubBean.getAds().size() == 5) {
                    rlSix.setVisibility(View.GONE);
                    // Ad 1 is shown in typeTwoImg here rather than in slot two, which is why slot
                    // two is hidden. The size-five click branch relies on this same placement.
                    twoImg.setVisibility(View.GONE);
                    rlFive.setVisibility(View.VISIBLE);
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(typeTwoImg)
                                    .url(stubBean.getAds().get(1).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(typeThreeImg)
                                    .url(stubBean.getAds().get(2).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(threeImg)
                                    .url(stubBean.getAds().get(3).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(fourImg)
                                    .url(stubBean.getAds().get(4).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                } else if (stubBean.getAds().size() >= 6) {
                    // Indexes above 5 are never read, so a seventh ad or later is neither drawn
                    // nor clickable.
                    rlSix.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.GONE);
                    twoImg.setVisibility(View.VISIBLE);
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(twoImg)
                                    .url(stubBean.getAds().get(1).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(threeImg)
                                    .url(stubBean.getAds().get(2).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(fourImg)
                                    .url(stubBean.getAds().get(3).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(fiveImg)
                                    .url(stubBean.getAds().get(4).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                    AppContext.imageLoader().loadImage(context,
                            ImageConfigImpl.builder()
                                    .imageView(sixImg)
                                    .url(stubBean.getAds().get(5).getPictureUrlOne())
                                    .placeholder(R.mipmap.default_icon_32)
                                    .build());
                }
                // Placed after the branch so every non-empty list, including one of one to three
                // ads, shows ad 0 in slot one. The placeholder icon stays until the URL loads.
                AppContext.imageLoader().loadImage(context,
                        ImageConfigImpl.builder()
                                .imageView(oneImg)
                                .url(stubBean.getAds().get(0).getPictureUrlOne())
                                .placeholder(R.mipmap.default_icon_32)
                                .build());
            }
        }
    }

    /**
     * Maps the tapped view to an ad index using the current homeBean rather than the list as it
     * was at bind time. It then logs the ad id and redirects with that ad's action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (homeBean == null || EmptyUtils.isEmpty(homeBean.getAds())) {
            return;
        }
        // Five ads mirror the size-five bind: the type images are ads 1 and 2, and slots three and
        // four are ads 3 and 4. A tap on the hidden slot two matches no case.
        if (homeBean.getAds().size() == 5) {
            if (id == R.id.img_home_common_one) {
                trackAdClick(homeBean.getAds().get(0).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(0).getAction());
            } else if (id == R.id.img_home_type_two) {
                trackAdClick(homeBean.getAds().get(1).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(1).getAction());
            } else if (id == R.id.img_home_type_three) {
                trackAdClick(homeBean.getAds().get(2).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(2).getAction());
            } else if (id == R.id.img_home_common_three) {
                trackAdClick(homeBean.getAds().get(3).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(3).getAction());
            } else if (id == R.id.img_home_common_four) {
                trackAdClick(homeBean.getAds().get(4).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(4).getAction());
            }
        } else {
            // For other counts, slot n tracks and opens ad n-1 when the list has it.
            if (id == R.id.img_home_common_one) {
                // No size check is needed for slot one, because the guard above ensured the list
                // has at least one ad.
                trackAdClick(homeBean.getAds().get(0).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(0).getAction());
            } else if (id == R.id.img_home_common_two && homeBean.getAds().size() > 1) {
                trackAdClick(homeBean.getAds().get(1).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(1).getAction());
            } else if (id == R.id.img_home_common_three && homeBean.getAds().size() > 2) {
                trackAdClick(homeBean.getAds().get(2).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(2).getAction());
            } else if (id == R.id.img_home_common_four && homeBean.getAds().size() > 3) {
                trackAdClick(homeBean.getAds().get(3).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(3).getAction());
            } else if (id == R.id.img_home_common_five && homeBean.getAds().size() > 4) {
                trackAdClick(homeBean.getAds().get(4).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(4).getAction());
            } else if (id == R.id.img_home_common_six && homeBean.getAds().size() > 5) {
                trackAdClick(homeBean.getAds().get(5).getAdId());
                RedirectActivityEntry.redirect(context, homeBean.getAds().get(5).getAction());
            }
        }
    }

    /**
     * Reports a tap as one analytics event under this block's own event name, with the ad id under
     * the key ID. A null id cannot be stored, because Properties is a Hashtable and rejects null
     * values.
     */
    private void trackAdClick(String id) {
        Properties prop = new Properties();
        prop.put("ID", id);
        MTAUtil.trackEvent(context, "Advertising space3_click", prop);
    }
}
