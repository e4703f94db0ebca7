/*
 * Fills a home-page ad block from an APPA10083Bean: a title, an optional "more" link taken from
 * the remark, and up to six ad images whose layout depends on how many ads arrive. bindData looks
 * up the child views in the inherited view, registers this stub as their click listener, loads
 * picture URLs through the app image loader and keeps the bean in homeBean. onClick later reads
 * that same homeBean to map a tapped view back to an ad index, so its mapping must stay in step
 * with the layout bindData picks for the same list size. Every handled tap first reports the ad id
 * through trackAdClick and then redirects with the ad's action.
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

public class HomeMenuStub extends BaseHomeStub<NewHomeBean.APPA10083Bean> implements View.OnClickListener{

    /**
     * Bean from the last bind, read by onClick. It starts as a freshly built bean rather than
     * null, and bindData may later set it to null, which onClick checks before use.
     */
    private NewHomeBean.APPA10083Bean homeBean;

    public HomeMenuStub(Context context) {
        super(context);
        homeBean = new NewHomeBean.APPA10083Bean();
    }

    /**
     * Looks up every view and re-registers the listeners on each call, so rebinding with a new
     * bean needs no extra setup. The listeners are attached before the null check, so the images
     * stay clickable even for a null bean, and onClick then returns at its guard.
     */
    @Override
    protected void bindData(NewHomeBean.APPA10083Bean stubBean) {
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
        // A null bean leaves the title, the more label and the images as an earlier bind left
        // them.
        if (stubBean != null) {
            title.setText(stubBean.getName() == null ? "" : stubBean.getName());
            //更多
            if (!EmptyUtils.isEmpty(stubBean.getRemark())) {
                tvMore.setVisibility(View.VISIBLE);
                final String remark = stubBean.getRemark();
                // A remark shaped like label|url shows only the label and links it to the url. For
                // example, "More|x" shows "More", and tapping it opens x in a web view.
                if(remark.contains("|")){
                    // The -1 limit keeps trailing empty strings, so any remark containing "|"
                    // yields at least two parts and parts[1] always exists. For example, "More|"
                    // gives {"More", ""}, and the click below does nothing because parts[1] is
                    // empty. Any text after a second "|" is ignored.
                    final String[] parts = remark.split("\\|", -1);
                    tvMore.setText(parts[0]);
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!EmptyUtils.isEmpty(parts[1])) {
                                ContentModuleManager.openWebViewByUrl(parts[1]);
                            }
                        }
                    });
                }else {
                    tvMore.setText(remark);
                    // Clearing the listener keeps a link set by an earlier bind of this view from
                    // staying on a plain label.
                    tvMore.setOnClickListener(null);
                }
            } else {
                tvMore.setVisibility(View.GONE);
            }
            // The layout follows the ad count. Four ads fill slots one to four. Five ads hide slot
            // two and put ads 1 and 2 in the two type images, with ads 3 and 4 in slots three and
            // four. Six or more fill slots one to six. With one to three ads only slot one gets an
            // image, and every visibility is left as before.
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
                    // Slot two is hidden because ad 1 goes to typeTwoImg instead. onClick's
                    // size-five branch maps the type images to the same indexes.
                    rlSix.setVisibility(View.GONE);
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
                    // Only indexes 0 to 5 are read, so any ads past the sixth are neither shown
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
                // This load sits after the branch so it also covers lists of one to three ads.
                // Slot one therefore shows ad 0 for any non-empty list, with the placeholder icon
                // shown until the URL loads.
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
     * Resolves the tapped view to an ad index against the current homeBean, not against the list
     * at bind time. It then logs that ad's id and redirects with its action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (homeBean == null || EmptyUtils.isEmpty(homeBean.getAds())) {
            return;
        }
        // For five ads this matches the size-five bind. The type images carry ads 1 and 2, slots
        // three and four carry ads 3 and 4, and taps on the hidden slot two fall through
        // unhandled.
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
            // For any other count, slot n maps to ad n-1 only when the list reaches that index,
            // and slot one needs no size check because the guard above ensured at least one ad.
            // For example, with four ads a tap on slot five fails size > 4 and does nothing. The
            // type images have no case here, so their taps are ignored.
            if (id == R.id.img_home_common_one) {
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
     * Sends one analytics event under this block's event name, with the ad id under the key ID.
     * The id must not be null, since Properties is a Hashtable and rejects null values.
     */
    private void trackAdClick(String id) {
        Properties prop = new Properties();
        prop.put("ID", id);
        MTAUtil.trackEvent(context, "Advertising space2_click", prop);
    }
}
