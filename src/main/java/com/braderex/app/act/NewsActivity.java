/*
 * Shows news grouped by category. It fetches the category list from NewsCategoryAPI, hands it to
 * NewsViewPagerAdapter for a ViewPager, and links that pager to a SlidingTabLayout. All view setup
 * waits for the request to finish, whether it succeeds or fails.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.NewsCategoryAPI;
import com.braderex.android.core.net.api.bean.NewsCategory;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.NewsCategoryResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.NewsViewPagerAdapter;
import com.braderex.app.act.custom.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {

	private SlidingTabLayout stlNews;
	private ViewPager vpNews;
	private List<NewsCategory> newsCategories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);

		// initView is deferred to onComplete because the pager adapter needs newsCategories. If
		// the request fails, onFail runs initView with an empty category list, so the tabs and the
		// back-button listener are still set.
		initData();

	}

	private void initView() {

		// The back button is wired here rather than in onCreate, so it responds only once the
		// category request has finished.
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Object> list = new ArrayList<>();
				list.add(v);
				MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewsActivity$1", "onClick",
						"onClick(Landroid/view/View;)V");
				NewsActivity.this.finish();
			}
		});

		stlNews = (SlidingTabLayout) findViewById(R.id.stl_news);
		vpNews = (ViewPager) findViewById(R.id.vp_news);
		// Tab text size and colors are set before the pager is attached with setViewPager.
		initTabStyle();
		// newsCategories is the list just assigned in onComplete or onFail.
		vpNews.setAdapter(new NewsViewPagerAdapter(getSupportFragmentManager(), newsCategories,context));
		stlNews.setViewPager(vpNews);
	}

	private void initTabStyle() {
		stlNews.setTextSize(15);
		stlNews.setTextColor(R.color.textColor);
		stlNews.setTextSelectedColor(R.color.titleBar_Color);
	}

	private void initData() {
		NewsCategoryAPI.getInstance(context).getNewsCategory(new APIListener<NewsCategoryResp>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onComplete(NewsCategoryResp newsCategoryResp) {

				// getData() is stored as returned, and initView then passes it straight to the
				// adapter.
				newsCategories = newsCategoryResp.getData();
				initView();

			}

			@Override
			public void onFail(ApiException e) {

				newsCategories = new ArrayList<>();
				initView();

			}
		});
	}

}
