/*
 * Shows a swipeable intro of three full-screen images with a row of dot indicators that track the
 * current page. Starting a drag while the last page is showing opens the main screen and closes
 * this activity. Pages are built once up front and handed to the pager by a small adapter.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braderex.app.R;
import com.braderex.app.act.entry.MainActivityEntry;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseFragmentActivity {

	private int[] images={R.mipmap.wel01,R.mipmap.wel02,R.mipmap.wel03}; 
	/**
	 * `len` sets both the number of pages and the number of dots, so adding an image to `images`
	 * adds both.
	 */
	private int len = images.length;
	private ViewPager viewPager;  
	private WelcomePagerAdapter adapter;  
	private List<View>list;  
	private LinearLayout linearLayout_icons;
	private ImageView[] icons;  
	/**
	 * Set by `onPageScrolled` to the position of the leftmost visible page; read when a drag
	 * starts to decide whether the user is on the last page.
	 */
	private int currentindex ;  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcom);
		initViews();
		initImages();
		initIcons();
	}	
	
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_welcom);
		linearLayout_icons = (LinearLayout) findViewById(R.id.ll_welcome);
	}
	
	private void initImages() {
		list = new ArrayList<>();
		for (int i = 0; i < len; i++) {
			ImageView image_view = new ImageView(this);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			image_view.setImageResource(images[i]);
			image_view.setLayoutParams(layoutParams);
			image_view.setScaleType(ImageView.ScaleType.FIT_XY);
			list.add(image_view);
		}
		adapter = new WelcomePagerAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				for(int i = 0;i<len;i++){
					// Resets every dot, then highlights the newly selected page's dot.
					icons[i].setImageResource(R.mipmap.banner_01);
				}
				icons[arg0].setImageResource(R.mipmap.banner_02);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				currentindex = arg0;
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				// State 1 is the pager's dragging state, so a drag started on the last page in
				// either direction leaves for the main screen; with three images this happens on
				// page index 2.
				if (arg0 == 1 && currentindex == (len-1)) {
					goToMainActivity();
				}
			}
		});
	}
	
	private void initIcons() {
		icons = new ImageView[len];
		// Dots are 15x15 pixels with 10 pixels of space on each side.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(15, 15);
		param.setMargins(10, 0, 10, 0);
		for (int i = 0; i < len; i++) {
			icons[i] =  new ImageView(this);
			icons[i].setImageResource(R.mipmap.banner_01);
			icons[i].setLayoutParams(param);
			linearLayout_icons.addView(icons[i]);
		}
		// The pager starts on page 0, so the first dot starts highlighted.
		icons[0].setImageResource(R.mipmap.banner_02);
	}
	
	private void goToMainActivity() {
		MainActivityEntry.toActivity(this);
		// Finishing removes the welcome screen from the back stack, so back does not return to it.
		finish();
	}
	
	 
	/**
	 * Hands out the views prebuilt in `list`: `instantiateItem` adds the view for a position and
	 * returns that same view as its key, `isViewFromObject` matches by identity, and `destroyItem`
	 * removes it again.
	 */
	class WelcomePagerAdapter extends PagerAdapter{
		 
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0==arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(list.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(list.get(position));
			return list.get(position);
		}
	}
}
