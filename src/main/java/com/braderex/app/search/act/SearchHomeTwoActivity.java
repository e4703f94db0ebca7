/*
 * Runs a search entry screen with a text box, a category picker, chips for past searches, chips
 * for hot words fetched from the server, and a list of past searches. Past searches live in one
 * preference string, newest first, joined by ALL_SEARCH_CHAR. getMapSearchHistory parses that
 * string into searchHistory, which is capped at ten for display, and into searchHistoryStr, which
 * holds every entry and is used for duplicate checks; processSearch prepends each new term to the
 * string. Every way of starting a search (the Enter key, the search button, a chip or a list row)
 * goes through processSearch and then toSearch, which opens SearchResultThreeActivity with the
 * text and categoryId. When that screen returns result code 4, the history chips are rebuilt from
 * the preference.
 */
package com.braderex.app.search.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.map.adapter.MapSearchTwoAdapter;
import com.braderex.app.map.bean.SearchTipRootTwo;
import com.braderex.app.mine.act.NotifyCenterActivity;
import com.braderex.app.search.bean.SearchHotTwoBean;
import com.braderex.app.search.bean.SearchHotTwoRootBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.manager.ActivityManager;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeTwoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	//分割符
	private static final String ALL_SEARCH_CHAR = ",_/_,";
	//全部搜索记录
	private static final String ALL_SEARCH_HISTORY = "allSearchHistory";

	/**
	 * Parsed history shown by both the list adapter and the chips. It is null when the preference
	 * is empty, and holds at most ten items when the string has several entries.
	 */
	private List<SearchTipRootTwo.SearchTips> searchHistory;
	private MapSearchTwoAdapter searchAdapter;
	private PopupWindow popupWindow;
	/**
	 * Every stored entry, without the cap, which processSearch uses to skip saving a term that is
	 * already stored. It stays null until a non-empty history has been read once.
	 */
	private ArrayList<String> searchHistoryStr;
	/**
	 * Display names of the categories. Each index must match the same index in the
	 * search_categoryId array.
	 */
	private String[] searchCategory;
	/**
	 * Set by every onResume so that the next processSearch rereads the stored history first.
	 */
	private boolean isResume = false;
	/**
	 * Sent to the results screen as search_category. A pick in the popup replaces it with the id
	 * at the same index.
	 */
	private String categoryId = "0";//默认全部 传零

	@BindView(R.id.et_search_home_two) EditText etSearch;
	@BindView(R.id.iv_search_home_two_clear) ImageView ivSearchClear;
	@BindView(R.id.ll_search_home_two_type) LinearLineWrapLayout llSearchType;
	@BindView(R.id.tv_search_home_two_history) TextView tvSearchHistory;
	@BindView(R.id.tv_search_home_two_hot) TextView tvSearchHot;
	@BindView(R.id.lv_search_home_two) NoScrollListView lvSearch;
	@BindView(R.id.ll_search_home_two_clear_history) PercentLinearLayout llClearHistory;
	@BindView(R.id.tv_search_type) TextView tvSearchType;
	@BindView(R.id.iv_search_home_two_back) ImageView ivSearchHomeTwoBack;
	@BindView(R.id.ll_search_home_history) LinearLineWrapLayout llSearchHomeHistory;
	@BindView(R.id.prl_history) PercentRelativeLayout prlHistory;

	@Override
	protected void init() {
		hideTitleBar();
		// Reading the history first also hides the history section and the clear row when nothing
		// is stored.
		searchHistory = getMapSearchHistory();

		if (EmptyUtils.isEmpty(searchHistory)) {
			llClearHistory.setVisibility(View.GONE);
		}

		lvSearch.setOnItemClickListener(this);
		searchAdapter = new MapSearchTwoAdapter(SearchHomeTwoActivity.this);
		searchAdapter.setList(searchHistory);
		lvSearch.setAdapter(searchAdapter);
		initSearchHistory(searchHistory);
		getSearchHotData();
		searchCategory = getResources().getStringArray(R.array.search_category);
		//软件盘 回车搜索 监听
		etSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean bool = false;
				// Only the key-down half of Enter triggers a search, so one press does not start
				// two searches. Returning true consumes the event.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
					// 隐藏软键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(Context
							.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					processSearch(etSearch.getText().toString());
					bool = true;
				}
				return bool;
			}
		});
		//输入框 文字变化监听
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Text inserted at position 0, such as the first character typed into an empty
				// box, empties the list, so past searches are hidden while the user types.
				if (start == 0 && count != 0) {//清空搜索历史列表
					searchAdapter.setList(null);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Emptying the box restores the history view. clearEditText calls setText only
				// while trimmed text remains, so it does not re-enter this watcher.
				if (EmptyUtils.isEmpty(s.toString())) {//如果搜索为空还原页面
					clearEditText();
				} else {
					haveSearchContent(searchHistory);
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search_home_two;
	}

	@OnClick({R.id.iv_search_home_two_back, R.id.iv_search_home_two_tip, R.id.tv_search, R.id.tv_search_type, R.id
			.iv_search_home_two_clear,
			R.id.iv_delete_history, R.id.ll_search_home_two_clear_history}) public void onClick(View view) {
		// Each click is first passed to MobileDispatcher.monitorListener together with the clicked
		// view, and only then handled by its id.
		List<Object> list = new ArrayList<>();
		list.add(view);
		MobileDispatcher.monitorListener(list, "com/braderex/app/search/act/SearchHomeTwoActivity", "onClick",
				"onClick(Landroid/view/View;)V");
		switch (view.getId()) {
			//返回上一页
			case R.id.iv_search_home_two_back:
				finish();
				break;
			//通知中心
			case R.id.iv_search_home_two_tip:
				// The notification centre needs a signed-in user; anyone else is sent to the login
				// screen.
				if (UserInfo.getUserInfo(SearchHomeTwoActivity.this).getLogin()) {//登陆了
					gotoActivity(NotifyCenterActivity.class);
				} else {
					gotoActivity(LoginActivity.class);
				}
				break;
			//搜索
			case R.id.tv_search:
				processSearch(etSearch.getText().toString());
				break;
			//搜索类型
			case R.id.tv_search_type:
				showSearchTypePopupWindow();
				break;
			//清除搜索
			case R.id.iv_search_home_two_clear:
				clearEditText();
				break;
			//清除历史记录
			case R.id.iv_delete_history:
				// Deleting from the chip area empties the stored string, the chips and both
				// in-memory lists, so the next saved search starts a new history.
				PreferenceUtils.setString(getThis(), ALL_SEARCH_HISTORY, "");
				llSearchHomeHistory.removeAllViews();
				prlHistory.setVisibility(View.GONE);
				searchHistoryStr.clear();
				searchHistory.clear();
				break;
			//清除历史记录
			case R.id.ll_search_home_two_clear_history:
				// The list's clear row empties the stored string and the list but leaves the chips
				// in place. The null check covers the case where no history was ever loaded.
				PreferenceUtils.setString(getThis(), ALL_SEARCH_HISTORY, "");
				searchAdapter.setList(null);
				tvSearchHot.setVisibility(View.GONE);
				llClearHistory.setVisibility(View.GONE);
				if (searchHistoryStr != null) {
					searchHistoryStr.clear();
				}
				break;
		}
	}

	/**
	 * 搜索类型PopupWindow
	 */
	private void showSearchTypePopupWindow() {
		// 获取弹窗布局的视图
		View popView = LayoutInflater.from(getThis()).inflate(R.layout.search_home_popupwindow, null, false);
		// 创建PopupWindow实例,宽高自适应
		popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
				.WRAP_CONTENT, true);
		popupWindow.setContentView(popView);
		// The popup is rebuilt on each tap. The empty background drawable, together with
		// setOutsideTouchable, lets a touch outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 点击外部可关闭
		popupWindow.setOutsideTouchable(true);
		ListView lvSearchCategory = (ListView) popView.findViewById(R.id.lv_search_type);
		lvSearchCategory.setAdapter(new SearchTypeAdapter());
		lvSearchCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				List<Object> list = new ArrayList<>();
				list.add(parent);
				list.add(view);
				list.add(Integer.valueOf(position));
				list.add(Long.valueOf(id));
				MobileDispatcher.monitorListener(list, "com/braderex/app/search/act/SearchHomeTwoActivity$3",
						"onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
				// The tapped row takes the id and the label at the same index; for example,
				// position 2 uses the third entry of both arrays.
				categoryId = getResources().getStringArray(R.array.search_categoryId)[position];
				tvSearchType.setText(searchCategory[position]);
				popupWindow.dismiss();
			}
		});
		popupWindow.showAsDropDown(tvSearchType, 0, 0);

	}

	//获取地图搜索历史
	private List<SearchTipRootTwo.SearchTips> getMapSearchHistory() {
		String searchHistoryLabel = PreferenceUtils.getString(getThis(), ALL_SEARCH_HISTORY);
		List<SearchTipRootTwo.SearchTips> searchTipList = null;
		// An empty or missing preference returns null and hides the history section and the clear
		// row. In that case searchHistoryStr keeps whatever it held before.
		if (EmptyUtils.isEmpty(searchHistoryLabel)) {
			prlHistory.setVisibility(View.GONE);
			llClearHistory.setVisibility(View.GONE);
			return null;
		} else {
			searchTipList = new ArrayList<>();
			searchTipList.clear();
			searchHistoryStr = new ArrayList<>();
			if (searchHistoryLabel.contains(ALL_SEARCH_CHAR)) {
				// For example, "c,_/_,b,_/_,a" yields the keywords c, b and a, newest first, and
				// each is also added to searchHistoryStr.
				String[] searchs = searchHistoryLabel.split(ALL_SEARCH_CHAR);
				for (String search : searchs) {
					SearchTipRootTwo.SearchTips searchTips = new SearchTipRootTwo.SearchTips();
					searchTips.setKeyword(search);
					searchTipList.add(searchTips);
					searchHistoryStr.add(search);
				}
				if (searchTipList != null) {
					// Only the first ten entries, which are the newest, are shown. subList is a
					// view over the full list, and searchHistoryStr still holds every entry.
					if (searchTipList.size() > 10) {
						searchTipList = searchTipList.subList(0, 10);
					}
				}
			} else {
				// A string without the separator is treated as a single entry.
				SearchTipRootTwo.SearchTips searchTips = new SearchTipRootTwo.SearchTips();
				searchTips.setKeyword(searchHistoryLabel);
				searchTipList.add(searchTips);
				searchHistoryStr.add(searchHistoryLabel);
				if (searchTipList != null) {
					if (searchTipList.size() > 11) {
						searchTipList = searchTipList.subList(0, 10);
					}
				}
			}
		}
		return searchTipList;
	}

	//获取热门搜索
	private void getSearchHotData() {
		// Hot words arrive asynchronously. Chips are added only when the request succeeds with a
		// non-empty list; otherwise the hot area is left unchanged.
		OkHttpUtil.postByToken(SearchHomeTwoActivity.this, "openapi/v1/searchapi/searchHotWords").build().execute(new
				BeanCallback<SearchHotTwoRootBean>(SearchHomeTwoActivity.this) {
			@Override public void onSuccess(SearchHotTwoRootBean bean) {
				if (bean != null && bean.isSuccess()) {
					if (!EmptyUtils.isEmpty(bean.getData())) {
						initSearchHot(bean.getData());
					}
				}
			}
		});
	}

	private void initSearchHot(ArrayList<SearchHotTwoBean> searchHotList) {
		// Spacing scales with screen width. At 1080 px the margin is (int) 22.68 = 22, which gives
		// top and bottom margins of 22 and a right margin of 44. One params object is shared by
		// every chip.
		int marginwidth = (int) (ScreenUtils.getScreenWidth(SearchHomeTwoActivity.this) * 0.021);
		LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, marginwidth, marginwidth * 2, marginwidth);
		if (!EmptyUtils.isEmpty(searchHotList)) {
			for (SearchHotTwoBean searchHot : searchHotList) {
				// Each hot word becomes a chip that searches for its dictName when tapped.
				llSearchType.addView(addSortTv(searchHot.getDictName(), params));
			}
		} else {
			llClearHistory.setVisibility(View.GONE);
		}
	}

	//展示搜索历史
	private void initSearchHistory(List<SearchTipRootTwo.SearchTips> searchHistory) {
		int marginwidth = (int) (ScreenUtils.getScreenWidth(SearchHomeTwoActivity.this) * 0.021);
		LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, marginwidth, marginwidth * 2, marginwidth);
		// Uses the same spacing as the hot-word chips. An empty history hides the clear row
		// instead of adding chips.
		if (!EmptyUtils.isEmpty(searchHistory)) {
			for (SearchTipRootTwo.SearchTips searchTips : searchHistory) {
				llSearchHomeHistory.addView(addSortTv(searchTips.getKeyword(), params));
			}
		} else {
			llClearHistory.setVisibility(View.GONE);
		}
	}

	/**
	 * 处理搜索跳转
	 */
	private void processSearch(String content) {
		// After a resume, the stored history is reread only to rebuild searchHistoryStr; the
		// returned list is discarded. This way, terms saved while this screen was in the
		// background count as already stored.
		if (isResume) {
			getMapSearchHistory();
			isResume = false;
		}
		// A term is saved only when it is non-empty and not already in searchHistoryStr. It is
		// prepended: "c" with stored "b,_/_,a" becomes "c,_/_,b,_/_,a". An empty term is still
		// passed on to toSearch.
		if (!EmptyUtils.isEmpty(content) && (EmptyUtils.isEmpty(searchHistoryStr) || !searchHistoryStr.contains(content))) {
			String searchContentTemp = PreferenceUtils.getString(getThis(), ALL_SEARCH_HISTORY);
			if (!EmptyUtils.isEmpty(searchContentTemp)) {
				searchContentTemp = content + ALL_SEARCH_CHAR + searchContentTemp;
			} else {
				searchContentTemp = content;
			}
			PreferenceUtils.setString(getThis(), ALL_SEARCH_HISTORY, searchContentTemp);
		}
		toSearch(content);
	}

	private void clearEditText() {
		// Rereads the history so the list includes terms saved by the latest search.
		searchHistory = getMapSearchHistory();
		if (!EmptyUtils.isEmpty(etSearch.getText().toString().trim())) {
			etSearch.setText("");
		}
		searchAdapter.setList(searchHistory);
		llSearchType.setVisibility(View.VISIBLE);
		tvSearchHot.setVisibility(View.VISIBLE);
		ivSearchClear.setVisibility(View.GONE);
		if (!EmptyUtils.isEmpty(searchHistory)) {
			llClearHistory.setVisibility(View.GONE);
			searchAdapter.setList(searchHistory);
		} else {
			prlHistory.setVisibility(View.GONE);
		}

	}

	//有文字时
	private void haveSearchContent(List<SearchTipRootTwo.SearchTips> searchHistory) {
		tvSearchHot.setVisibility(View.VISIBLE);
		llSearchType.setVisibility(View.VISIBLE);
		llClearHistory.setVisibility(View.GONE);
		ivSearchClear.setVisibility(View.VISIBLE);
		if (!EmptyUtils.isEmpty(searchHistory)) {
			prlHistory.setVisibility(View.VISIBLE);
		} else {
			prlHistory.setVisibility(View.GONE);
		}
	}

	private void toSearch(String content) {
		// If the activity just below this one is a results screen, it is finished first, so
		// repeated searches do not stack results screens.
		Activity activity = ActivityManager.getAppManager().getPreviousActivity();
		if (activity != null) {
			if (activity instanceof SearchResultThreeActivity) {
				activity.finish();
			}
		}
		// The box is reset before leaving, so coming back shows the history instead of the old
		// text.
		clearEditText();
		Intent mIntent = new Intent(SearchHomeTwoActivity.this, SearchResultThreeActivity.class);
		mIntent.putExtra("search_content", content);
		mIntent.putExtra("search_category", categoryId);
		// Request code 1 lets onActivityResult recognise the return from the results screen.
		startActivityForResult(mIntent, START_ACTIVITY_FOR_LISTENER);
	}

	private static final int START_ACTIVITY_FOR_LISTENER = 1;

	//动态添加 用于动态添加一个内容的Tv
	private TextView addSortTv(final String content, LinearLineWrapLayout.LayoutParams params) {
		// The chip shows the trimmed text, but a tap searches for the untrimmed content.
		TextView tvSort = (TextView) getLayoutInflater().inflate(R.layout.layout_search_default_item, null);
		tvSort.setText(content.trim());
		// Padding is 4% of screen width on the sides and 2.4% on top and bottom, for example 43 px
		// and 25 px at a width of 1080 px.
		int paddWidth = (int) (ScreenUtils.getScreenWidth(SearchHomeTwoActivity.this) * 0.04);
		int padHeight = (int) (ScreenUtils.getScreenWidth(SearchHomeTwoActivity.this) * 0.024);
		tvSort.setPadding(paddWidth, padHeight, paddWidth, padHeight);
		tvSort.setLayoutParams(params);
		tvSort.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				List<Object> list = new ArrayList<>();
				list.add(v);
				MobileDispatcher.monitorListener(list, "com/braderex/app/search/act/SearchHomeTwoActivity$5", "onClick",
						"onClick(Landroid/view/View;)V");
				processSearch(content);
			}
		});
		return tvSort;
	}

	@Override protected void onResume() {
		super.onResume();
		isResume = true;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<Object> list = new ArrayList<>();
		list.add(parent);
		list.add(view);
		list.add(Integer.valueOf(position));
		list.add(Long.valueOf(id));
		MobileDispatcher.monitorListener(list, "com/braderex/app/search/act/SearchHomeTwoActivity", "onItemClick",
				"onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
		// The keyword comes from the adapter, which holds the history list, so tapping a row runs
		// that past search again.
		processSearch(searchAdapter.getItem(position).getKeyword());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated view fields and click handlers to this activity.
		ButterKnife.bind(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 4 from the results screen means the history may have changed. The chips are
		// removed and rebuilt from the preference, and the section is shown again if any entries
		// exist.
		if (requestCode == START_ACTIVITY_FOR_LISTENER && resultCode == 4) {
			llSearchHomeHistory.removeAllViews();
			searchHistory = getMapSearchHistory();
			if (!EmptyUtils.isEmpty(searchHistory)) {
				prlHistory.setVisibility(View.VISIBLE);
			}
			initSearchHistory(searchHistory);
		}
	}

	/**
	 * Lists the category names in the popup, one row per searchCategory entry.
	 */
	private class SearchTypeAdapter extends BaseAdapter {
		@Override public int getCount() {
			return searchCategory.length;
		}

		@Override public String getItem(int position) {
			return searchCategory[position];
		}

		@Override public long getItemId(int position) {
			return 0;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated for every position; convertView is never reused.
			convertView = LayoutInflater.from(getThis()).inflate(R.layout.search_home_popupwindow_list_item, null);
			TextView tvSearchType = (TextView) convertView.findViewById(R.id.trademark_search_type_popup_list_item_tv);
			tvSearchType.setText(getItem(position));
			return convertView;
		}
	}
}
