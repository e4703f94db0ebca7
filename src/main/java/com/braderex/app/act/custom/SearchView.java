/*
 * Compound search bar that inflates search_layout: a back button, a text field, a search button, a
 * type button and a tips list. Typing non-empty text shows the tips list with the auto-complete
 * adapter and passes the text to the listener; clearing the text puts back the hint adapter and
 * hides the list. A search started from a tip, the keyboard's search action or the search button
 * hides the tips, calls onSearch and toggles the soft keyboard. The search button also appends the
 * keyword to the cached search history, and the type button opens a popup whose labels are fetched
 * through SearchAPI.
 */
package com.braderex.app.act.custom;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.SearchAPI;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.TrademarkSearchTypeResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.SearchTypePopubwindowAdapter;
import com.braderex.app.io.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class SearchView extends LinearLayout implements View.OnClickListener {

    /**
     * Optional; every call site checks for null before notifying.
     */
    private SearchViewListener mListener;
    private ImageView imageButton;
    private EditText rearch_edittext;
    private TextView textView_search;
    private ListView lvTips;
    private Context mContext;
    /**
     * Adapter for the empty-input state; the text watcher puts it back each time the field is
     * cleared.
     */
    private ArrayAdapter<String> mHintAdapter;
    /**
     * onRefreshAutoComplete gets every non-empty text as it changes, so the host can refresh
     * suggestions. onSearch gets the query when a search starts.
     */
    public interface SearchViewListener {
        void onRefreshAutoComplete(String text);
        void onSearch(String text);
    }

    public void setSearchViewListener(SearchViewListener listener) {
        mListener = listener;
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflates straight into this LinearLayout; initViews depends on it, because its
        // findViewById lookups only find children once they exist.
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        initViews();
    }

    private void initViews() {
        imageButton = (ImageView) findViewById(R.id.reach_return);
        rearch_edittext = (EditText) findViewById(R.id.rearch_edittext);
        textView_search = (TextView) findViewById(R.id.rearch_commit);
        btnType = (Button) findViewById(R.id.trademark_search_type_btn);
        lvTips = (ListView) findViewById(R.id.search_lv_tips);
        // Picking a tip copies it into the field, moves the cursor to its end, hides the list and
        // starts a search.
        lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/custom/SearchView$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Reads the item from whichever adapter is installed at the time, hint or
                // auto-complete, so the position always matches the rows on screen.
                String text = lvTips.getAdapter().getItem(position).toString();
                rearch_edittext.setText(text);
                rearch_edittext.setSelection(text.length());
                lvTips.setVisibility(GONE);
                notifyStartSearching(text);
            }
        });

        imageButton.setOnClickListener(this);
        // cacheKeywords later replaces this listener on the same view, so the search button's
        // clicks go to that handler instead of the onClick switch.
        textView_search.setOnClickListener(this);
        btnType.setOnClickListener(this);
        rearch_edittext.addTextChangedListener(new EditChangedListener());
        rearch_edittext.setOnClickListener(this);
        rearch_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, but true is returned for
                // every action, so the editor skips its default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lvTips.setVisibility(GONE);
                    notifyStartSearching(rearch_edittext.getText().toString());
                }
                return true;
            }
        });
        // Must come after the listener setup above, because it replaces textView_search's click
        // listener.
        cacheKeywords();
    }


    /**
     * 点击搜索时把关键词追加保存到缓存
     */
    private void cacheKeywords() {
        textView_search.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/custom/SearchView$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                String keyworys = rearch_edittext.getText().toString();
                // Only non-empty keywords are saved, but the search below runs even for empty
                // text.
                if (keyworys.length() > 0) {
                    String tmp = CacheManager.TrademarkSearch.get();
                    // Appends with '&' as separator: a stored "a&b" plus "c" becomes "a&b&c", and
                    // a missing or empty history stores just "c". A repeated keyword is appended
                    // again.
                    CacheManager.TrademarkSearch.set(tmp == null || tmp.isEmpty() ? keyworys : tmp + "&" + keyworys);
                    ToastHelper.alert(getContext(), "success");
                }
                lvTips.setVisibility(GONE);
                notifyStartSearching(keyworys);
            }
        });
    }
    /**
     * The text argument is not forwarded. The listener reads the field's current text, which every
     * caller has already set to the same value.
     */
    private void notifyStartSearching(String text) {
        if (mListener != null) {
            mListener.onSearch(rearch_edittext.getText().toString());
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard's current state rather than only requesting a hide.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * The hint adapter goes in right away only if the list has no adapter yet; otherwise it waits
     * until the text is next cleared.
     */
    public void setTipsHintAdapter(ArrayAdapter<String> adapter) {
        this.mHintAdapter = adapter;
        if (lvTips.getAdapter() == null) {
            lvTips.setAdapter(mHintAdapter);
        }
    }

    private ArrayAdapter<String> mAutoCompleteAdapter;

    /**
     * Only stored here; the text watcher installs it on the next non-empty edit.
     */
    public void setAutoCompleteAdapter(ArrayAdapter<String> adapter) {
        this.mAutoCompleteAdapter = adapter;

    }

    private Button btnType;

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/custom/SearchView", "onClick",
                "onClick(Landroid/view/View;)V");
        // The back button finishes the host, so mContext must be an Activity; tapping the field
        // reopens the tips list.
        switch (v.getId()) {
            case R.id.reach_return:
                ((Activity) mContext).finish();
                break;
            case R.id.search_iv_delete:
                rearch_edittext.setText("");
                break;
            case R.id.rearch_edittext:
                lvTips.setVisibility(View.VISIBLE);
                break;
            case R.id.trademark_search_type_btn:
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    PopupWindow popupWindow;
    List<String>typeList;
    ListView lvPopup;
    private void showPopupWindow() {
        // The first tap builds and shows the popup; later taps reuse the same window and type list
        // and only show it again.
        if(popupWindow==null){
            initPopupWindow();
        }else {
            popupWindow.showAsDropDown(btnType,0,0);
        }
    }

    private void initPopupWindow() {
        final  View view= View.inflate(mContext, R.layout.search_type_popubwindow,null);
        lvPopup = (ListView) view.findViewById(R.id.trademark_search_type_popup_list);
        // The last argument makes the popup focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.anim.anim_down_to_up_in);
        popupWindow.showAsDropDown(btnType, 0, 0);

        // Runs for touches on the popup root that no child consumes. It closes the popup and
        // returns false, so the event is not marked as handled.
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                list.add(event);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/custom/SearchView$4", "onTouch",
                        "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                closePopupWindow();
                return false;
            }
        });
        // Runs once, when the popup is first built. The list stays empty until onComplete fills
        // it, and a failure leaves it empty with no retry.
        SearchAPI.getInstance(mContext).getTrademarkSearchType(new APIListener<TrademarkSearchTypeResp>() {

            @Override public void onStart() {

            }

            @Override public void onComplete(TrademarkSearchTypeResp trademarkSearchTypeResp) {
                // The raw cast treats the data as a map whose "searchType" entry maps keys to
                // display labels. Labels are collected in that inner map's keySet order, so
                // {"1":"Name","2":"Number"} gives ["Name","Number"].
                HashMap<String, LinkedHashMap<String, String>> typeMap = (HashMap) trademarkSearchTypeResp.getData();
                typeList = new ArrayList<String>();
                Set<String> strings = typeMap.get("searchType").keySet();
                for (String str : strings) {
                    typeList.add(typeMap.get("searchType").get(str));
                }

                if(typeList!=null){
                    SearchTypePopubwindowAdapter adapter = new SearchTypePopubwindowAdapter(mContext);
                    adapter.setDatas(typeList);
                    lvPopup.setAdapter(adapter);
                }
            }

            @Override public void onFail(ApiException e) {

            }
        });


              // Set right after the request is sent. The listener stays on the ListView, so it
              // works once the adapter arrives later.
              lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                      List<Object> list = new ArrayList<>();
                      list.add(parent);
                      list.add(view);
                      list.add(Integer.valueOf(position));
                      list.add(Long.valueOf(id));
                      MobileDispatcher.monitorListener(list, "com/braderex/app/act/custom/SearchView$6", "onItemClick",
                              "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                      resetSearchType(position);

                  }
              });
    }

    /**
     * position indexes typeList, the same list given to the adapter, so the row tapped and the
     * label shown on the button match.
     */
    private void resetSearchType(int position) {
        btnType.setText(typeList.get(position));
        closePopupWindow();
    }

    private void closePopupWindow() {
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Moves the tips list between the two adapters as the text changes between empty and
     * non-empty.
     */
    private class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!"".equals(s.toString())) {
                lvTips.setVisibility(View.VISIBLE);
                // Swaps in the auto-complete adapter only when it is set and not already
                // installed, so the list is not reset on every keystroke.
                if (mAutoCompleteAdapter != null && lvTips.getAdapter() != mAutoCompleteAdapter) {
                    lvTips.setAdapter(mAutoCompleteAdapter);
                }
                if (mListener != null) {
                    mListener.onRefreshAutoComplete(s + "");
                }
            } else {
                // Clearing the text puts back the hint adapter while hiding the list, so the hints
                // are ready when the field is tapped again.
                if (mHintAdapter != null) {
                    lvTips.setAdapter(mHintAdapter);
                }
                lvTips.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
