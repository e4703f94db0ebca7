/*
 * Builds a tabbed filter screen with one radio tab and one SearchFilterFragment page for each
 * FilterCondition. The conditions come from the launching intent, or from SearchAPI when the
 * intent carries none. Checking a tab moves the pager, and swiping a page checks the matching tab;
 * both keep typeId on the condition at the current position. Pages are created in initViewPager
 * only after the tabs exist, and isPagerInited stops the radio listener from touching the pager
 * before then. Done merges every page's conditions with the edited keyword and typeId and returns
 * them as a RESULT_OK result.
 */
package com.braderex.app.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.SearchAPI;
import com.braderex.android.core.net.api.bean.FilterCondition;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.FilterConditionsResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.SearchFilterPagerAdapter;
import com.braderex.app.act.fragment.SearchFilterFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductGridFilterActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {
	private ViewPager viewPager;
	private RadioGroup radioGroup;
	private HorizontalScrollView horizontalScrollView;
	private SearchFilterPagerAdapter viewpageAdapter;
	private List<SearchFilterFragment> fragmentList = new ArrayList<SearchFilterFragment>();
	private Button btnDone, btnRe;
	private ImageButton ibReturn;
	private EditText keywordEditText;
	private String typeId = "";
	private String keyword = "";
	/**
	 * Preset conditions from the "searchConditions" extra; they are applied as defaults only to
	 * the page whose type equals typeId.
	 */
	public HashMap<String, String> conditions = new HashMap<String, String>();
	private HashMap<Integer, String> typeIds = new HashMap<Integer, String>();
	/**
	 * Maps a condition's type to its tab and page index; filled in showFilters and read by
	 * initViewPager to pick the starting page.
	 */
	HashMap<String, Integer> positionOfnav = new HashMap<String, Integer>();

	/**
	 * Backs both the tabs and the pages: index i is radio id i, page i and fragmentList entry i.
	 */
	List<FilterCondition> filterConditions = new ArrayList<FilterCondition>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_filter);
		initView();
		initEvent();
		// Extras are read after initView so keywordEditText exists, and initData runs last because
		// it depends on filterConditions.
		Intent intent = getIntent();
		typeId = intent.getStringExtra("typeId");
		keyword = intent.getStringExtra("keyword");
		conditions = (HashMap<String, String>) intent
				.getSerializableExtra("searchConditions");
		filterConditions = (List<FilterCondition>) intent
				.getSerializableExtra("filterConditions");
		keywordEditText.setText(keyword);
		initData();
	}

	private void initView() {
		radioGroup = (RadioGroup) findViewById(R.id.activity_list_filter_type);
		viewPager = (ViewPager) findViewById(R.id.activity_list_filter_viewpager);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.activity_list_filter_hsv);
		btnDone = (Button) findViewById(R.id.search_viewpager_done);
		btnRe = (Button) findViewById(R.id.search_viewpager_re);
		ibReturn = (ImageButton) findViewById(R.id.product_grid_filter_activity_return);
		keywordEditText = (EditText) findViewById(R.id.product_grid_filter_activity_edittext);

	}

	private void initData() {
		// A non-empty list from the intent is used directly; otherwise the list is fetched, and
		// only a successful response builds the tabs, since onFail does nothing.
		if (filterConditions != null && filterConditions.size() != 0) {
			showFilters(filterConditions);
		} else {

			SearchAPI.getInstance(this).getFilterConditions(
					new APIListener<FilterConditionsResp>() {

						@Override
						public void onStart() {
						}

						@Override
						public void onFail(ApiException e) {
						}

						@Override
						public void onComplete(
								FilterConditionsResp filterConditionsResp) {
							List<FilterCondition> filterConditions = filterConditionsResp
									.getData();
							showFilters(filterConditions);
						}
					});
		}

	}

	private void showFilters(List<FilterCondition> filters) {
		this.filterConditions = filters;
		// Keeps two pages on each side of the current one, so their fragments and selections stay
		// alive while swiping.
		viewPager.setOffscreenPageLimit(2);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.setMargins(19, 0, 19, 0);
		for (int i = 0; i < filterConditions.size(); i++) {

			RadioButton radio = (RadioButton) LayoutInflater.from(
					ProductGridFilterActivity.this).inflate(R.layout.tab_rb,
					null);
			// The id equals the index, so checkedId in the radio listener is also the page index
			// and the filterConditions index; for example, the third tab has id 2 and selects page
			// 2.
			radio.setId(i);
			radio.setText(returnTypeName(filterConditions.get(i).type));
			positionOfnav.put(filterConditions.get(i).type, i);

			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, // width
					ViewGroup.LayoutParams.MATCH_PARENT // height
			);

			radioGroup.addView(radio, params);

		}
		// Checking tab 0 fires the radio listener, but isPagerInited is still false at this point,
		// so only the tab state changes.
		radioGroup.check(0);

		initViewPager();
	}

	/**
	 * Maps a type id string to its tab label and returns null for any id not listed.
	 */
	private String returnTypeName(String typeId) {
		if ("1".equals(typeId)) {
			return "专利";
		}
		if ("2".equals(typeId)) {
			return "商标";
		}
		if ("4".equals(typeId)) {
			return "域名";
		}
		if ("5".equals(typeId)) {
			return "技术";
		}
		if ("6".equals(typeId)) {
			return "会员服务商品";
		}
		if ("8".equals(typeId)) {
			return "专家库";
		}
		if ("9".equals(typeId)) {
			return "工商财税";
		}
		if ("10".equals(typeId)) {
			return "图纸";
		}
		if ("11".equals(typeId)) {
			return "设备仪器";
		}
		if ("12".equals(typeId)) {
			return "联瑞网商标";
		}
		if ("13".equals(typeId)) {
			return "联瑞网专利";
		}
		if ("14".equals(typeId)) {
			return "联瑞网版权";
		}

		return null;
	}

	private void initEvent() {
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						List<Object> args = new ArrayList<Object>();
						args.add(group);
						args.add(Integer.valueOf(checkedId));
						MobileDispatcher.monitorListener(args,
								"com/braderex/app/act/ProductGridFilterActivity$2",
								"onCheckedChanged",
								"onCheckedChanged(Landroid/widget/RadioGroup;I)V");
						// Ignores checks made while the tabs are still being built, because no
						// adapter or fragments exist yet.
						if (isPagerInited) {
							viewPager.setCurrentItem(checkedId);
							typeId = filterConditions.get(checkedId).type;
						}
					}
				});
		viewPager.addOnPageChangeListener(this);
		btnDone.setOnClickListener(this);
		btnRe.setOnClickListener(this);
		ibReturn.setOnClickListener(this);
	}

	/**
	 * Becomes true only at the end of initViewPager, after the adapter is set and the starting
	 * page chosen.
	 */
	boolean isPagerInited = false;

	private void initViewPager() {
		// Without a type id, the first condition's type is used, or the HuijuBrand value when the
		// list is empty, so a preset page can still be matched.
		if (StringUtil.isEmptyOrNull(typeId)) {
			typeId = filterConditions.size() > 0 ? filterConditions.get(0).type
					: ProductType.HuijuBrand.intValue() + "";
		}
		try {
			for (int i = 0; i < filterConditions.size(); i++) {
				SearchFilterFragment fg = new SearchFilterFragment();
				fg.setArguments(filterConditions.get(i).searchFields);
				// Only the page of the current type receives the preset conditions; the other
				// pages start without defaults.
				if (filterConditions.get(i).type.equals(typeId)) {
					fg.setDefaultValues(conditions);
				}
				fragmentList.add(fg);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		viewpageAdapter = new SearchFilterPagerAdapter(super
				.getSupportFragmentManager(), fragmentList);
		viewPager.setAdapter(viewpageAdapter);
		// Starts on the page for the intent's own typeId when it is known, else on page 0; for
		// example, an intent typeId "2" stored at index 1 opens page 1. The fallback typeId chosen
		// above does not affect this choice.
		int chk = 0;
		if (!TextUtils.isEmpty(getIntent().getStringExtra("typeId"))
				&& positionOfnav.containsKey(getIntent().getStringExtra("typeId")))
			chk = positionOfnav.get(getIntent().getStringExtra("typeId"));
		viewPager.setCurrentItem(chk);
		isPagerInited = true;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * Keeps typeId and the checked tab in step with the swiped page; any exception, such as an
	 * index past the list, is swallowed.
	 */
	@Override
	public void onPageSelected(int position) {
		try {
			FilterCondition filterCondition = filterConditions.get(position);
			typeId = filterCondition.type;
			setTab(position);
		} catch (Exception e) {
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Scrolls the tab strip so the tab's centre sits at the screen centre: left 900, width 120 and
	 * screen 1080 give 900 + 60 - 540 = 420. Negative results, which occur for tabs near the
	 * start, leave the strip at its left edge.
	 */
	private void setTab(int idx) {
		RadioButton rb = (RadioButton) radioGroup.getChildAt(idx);
		rb.setChecked(true);
		int left = rb.getLeft();
		int width = rb.getMeasuredWidth();
		DisplayMetrics metrics = new DisplayMetrics();
		super.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int len = left + width / 2 - screenWidth / 2;
		horizontalScrollView.smoothScrollTo(len, 0);
	}

	/**
	 * Passes the view to MobileDispatcher.monitorListener first. Return closes the screen without
	 * a result, and reset clears only the selections of the visible page.
	 */
	@Override
	public void onClick(View v) {
		List<Object> args = new ArrayList<Object>();
		args.add(v);
		MobileDispatcher.monitorListener(args,
				"com/braderex/app/act/ProductGridFilterActivity", "onClick",
				"onClick(Landroid/view/View;)V");
		switch (v.getId()) {
		case R.id.product_grid_filter_activity_return:
			finish();
			break;

		case R.id.search_viewpager_done:
			commit();
			break;
		case R.id.search_viewpager_re:
			if (!fragmentList.isEmpty())
				fragmentList.get(viewPager.getCurrentItem()).resetCheck();
			break;

		default:
			break;
		}
	}

	/**
	 * 提交用户选择的条件
	 */
	private void commit() {
		// putAll runs in page order, so if several pages set the same key, the page with the
		// highest index wins.
		HashMap<String, String> conditions = new HashMap<String, String>();
		for (int i = 0; i < fragmentList.size(); i++) {
			SearchFilterFragment fg = fragmentList.get(i);
			conditions.putAll(fg.getConditions());
		}
		String keyword = keywordEditText.getText().toString();
		if (keyword == null) {
			keyword = "";
		}
		Intent intent = new Intent();
		intent.putExtra("typeId", typeId);
		intent.putExtra("keyword", keyword);
		intent.putExtra("searchConditions", conditions);
		this.setResult(Activity.RESULT_OK, intent);
		finish();
	}

}
