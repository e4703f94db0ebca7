/*
 * Lets the user search products in three ways: a typed keyword, a hot keyword fetched from
 * SearchAPI, or a recent search. Each path opens the product grid with that keyword. History lives
 * in CacheManager.HistoryRearch as one string of keywords joined by "&". A keyword is appended on
 * every search, and onResume rebuilds the history list, so returning from the grid shows the new
 * entry. historyList holds exactly the entries the history adapter shows, which lets onItemClick
 * map a position to its keyword. Each listener first passes its arguments, class path and method
 * descriptor to MobileDispatcher.monitorListener.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.SearchAPI;
import com.braderex.android.core.net.api.bean.MostSearch;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.MostRearchResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.HistorySearchAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.braderex.app.act.entry.ProductGridActivityEntry;
import com.braderex.app.io.CacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Button btnCommit;
    private EditText editText;
    private FlowLayout flowLayout;
    private LinearLayout llHisGroup;
    /**
     * Hot keywords from the last SearchAPI response; replaced by showHotRearch.
     */
    List<MostSearch> searches = new ArrayList<>();
    private ListView listView;
    private RelativeLayout rl_back;
    private Button btnDeleteHistory;
    /**
     * Deduplicated, newest first, at most six entries; assigned only in onResume.
     */
    private List<String> historyList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_huiju);
        initview();
        initdata();
        initevent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not just on creation, so keywords added before leaving for the
        // grid appear on return; an empty or cleared history hides the whole group.
        if (StringUtil.isEmptyOrNull(CacheManager.HistoryRearch.get())) {
            llHisGroup.setVisibility(View.GONE);
        } else {
            llHisGroup.setVisibility(View.VISIBLE);
            // Example: stored "a&b&a&c" splits to [a, b, a, c], is reversed to [c, a, b, a], and
            // the loop keeps first occurrences, giving [c, a, b], newest first.
            String[] his = CacheManager.HistoryRearch.get().split("&");
            List<String> list = Arrays.asList(his);

            List<String> list3 = new ArrayList();
            // Arrays.asList is backed by the split array, so reversing it in place is allowed even
            // though the list is fixed-size.
            Collections.reverse(list);

            for (String s : list) {
                if (!list3.contains(s)) {
                    list3.add(s);
                }
            }

            // Only the six most recent distinct keywords are shown.
            if (list3.size() > 6) {
                list3 = list3.subList(0, 6);
            }

            HistorySearchAdapter adapter = new HistorySearchAdapter(this);

            historyList = list3;
            adapter.setDatas(list3);
            listView.setAdapter(adapter);
        }
    }

    private void initview() {
        flowLayout = (FlowLayout) findViewById(R.id.hot_reach_flow_layout);
        btnCommit = (Button) findViewById(R.id.rearch_commit);
        editText = (EditText) findViewById(R.id.rearch_edittext);
        llHisGroup = (LinearLayout) findViewById(R.id.history_rearch_viewgroup);
        listView = (ListView) findViewById(R.id.history_rearch_button_listview);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        btnDeleteHistory = (Button) findViewById(R.id.history_rearch_button_delete);
    }

    private void initdata() {
        // Hot keywords load once per creation; a failure leaves the flow layout empty without any
        // message.
        SearchAPI.getInstance(this).getMostRearch(new APIListener<MostRearchResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(MostRearchResp response) {
                List<MostSearch> m = response.getData();
                showHotRearch(m);
            }

            @Override
            public void onFail(ApiException e) {

            }
        });
    }

    private void showHotRearch(List<MostSearch> data) {
        searches = data;

        //给每个TextView设置显示样式
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // One params object is shared by every keyword view; the values are pixels, 8 left and
        // right and 4 top and bottom.
        lp.leftMargin = 8;
        lp.rightMargin = 8;
        lp.topMargin = 4;
        lp.bottomMargin = 4;

        for (int i = 0; i < searches.size(); i++) {
            final TextView v = new TextView(this);
            v.setText(searches.get(i).keyword);
            final String keyword = searches.get(i).keyword;
            v.setBackgroundResource(R.drawable.hot_reach_button);
            // Size is in scaled pixels; any size or colour the style applied next defines replaces
            // the values set here.
            v.setTextSize(10);

            v.setTextAppearance(this, R.style.hot_search_button);
            v.setLayoutParams(lp);

            // Each tap records this view's captured keyword in history with the same append rule
            // as commit, then opens the grid.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/act/SearchActivity$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // The first entry is stored bare so the joined string never begins with "&".
                    if (StringUtil.isEmptyOrNull(CacheManager.HistoryRearch.get())) {
                        CacheManager.HistoryRearch.set(keyword);
                    } else {
                        CacheManager.HistoryRearch.set(CacheManager.HistoryRearch.get() + "&" + keyword);
                    }

                    ProductGridActivityEntry.toActivity(context,keyword);
                }
            });

            flowLayout.addView(v);
        }
    }

    private void initevent() {
        btnCommit.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        btnDeleteHistory.setOnClickListener(this);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/SearchActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rearch_commit:
                commit();
                break;

            case R.id.history_rearch_button_delete:
                // Clearing to an empty string makes the next onResume treat history as empty;
                // hiding the group now makes it disappear without waiting for a resume.
                CacheManager.HistoryRearch.set("");
                llHisGroup.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Empty input does nothing: no history entry and no navigation.
     */
    private void commit() {
        String keyword = editText.getText().toString();
        if (!StringUtil.isEmptyOrNull(keyword)) {
            if (StringUtil.isEmptyOrNull(CacheManager.HistoryRearch.get())) {
                CacheManager.HistoryRearch.set(keyword);
            } else {
                CacheManager.HistoryRearch.set(CacheManager.HistoryRearch.get() + "&" + keyword);
            }
            ProductGridActivityEntry.toActivity(context,keyword);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/SearchActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The position indexes historyList, which holds the same list given to the adapter in
        // onResume.
        ProductGridActivityEntry.toActivity(context,historyList.get(position));
    }
}
