/*
 * Shows a full-screen pager of pictures whose URLs arrive in the intent's "pictures" string list,
 * one EnlargeFragment per URL. When there is more than one URL, a row of dot indicators is built
 * and a page listener marks the current page's dot. urls must be set before initImages attaches
 * the adapter, since the adapter reads its size.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braderex.app.R;
import com.braderex.app.act.custom.CircleImageView;
import com.braderex.app.act.fragment.EnlargeFragment;

import java.util.List;

public class ShowPicturesActivity extends BaseActivity {


    private ViewPager viewPager;
    private List<String> urls;
    private int len;
    private CircleImageView[] icons;
    private LinearLayout linearLayout_icons;
    private RelativeLayout relativeLayout;
    /**
     * Reads urls in getCount and getItem, so it is only usable after onCreate assigns urls.
     */
    private FragmentStatePagerAdapter fragmentPagerAdp = new FragmentStatePagerAdapter
            (getSupportFragmentManager()) {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = EnlargeFragment
                    .newInstance(urls.get(position));


            return fragment;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture);
        initViews();
        urls = getIntent().getStringArrayListExtra("pictures");
        // len is fixed here and sizes both the dot array and the reset loop.
        len = urls.size();
        initImages();
        initIcons();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        linearLayout_icons = (LinearLayout) findViewById(R.id.ll_welcome);
        relativeLayout = (RelativeLayout) findViewById(R.id.aaa);
    }

    private void initImages() {
        viewPager.setAdapter(fragmentPagerAdp);
        // The listener is attached only when dots exist, so icons is non-null whenever it runs.
        if (urls.size() > 1) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // 遍历icons并将它们的图片设为未选中的小圆点
                    for (int i = 0; i < len; i++) {
                        icons[i].setImageResource(R.mipmap.aj3);
                    }
                    // 将当前页的小圆点图片设置为选中状态
                    icons[position].setImageResource(R.mipmap.aj2);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }
    }

    private void initIcons() {
        // A single picture gets no dots; each dot is 15 by 15 pixels.
        if (urls.size() > 1) {
            icons = new CircleImageView[len];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    15, 15);
            // 左右边距为10px
            params.setMargins(10, 0, 10, 0);
            for (int i = 0; i < len; i++) {
                // 创建小圆点并设置为未选中的图片
                icons[i] = new CircleImageView(this);
                icons[i].setImageResource(R.mipmap.aj3);
                icons[i].setLayoutParams(params);
                linearLayout_icons.addView(icons[i]);
            }
            // Page 0 is shown first, so its dot starts selected.
            icons[0].setImageResource(R.mipmap.aj2);
        }
    }
}
