/*
 * Shows a paged news list inside a pull-to-refresh layout and opens a tapped item in WebActivity
 * with its url and title. onCreate looks up the views, loads page 1 through NewsListAPI, and
 * attaches the refresh, back and item listeners. page and homeNewses are shared by the three
 * request paths: loadDatas and onRefresh replace the list, and onLoadMore appends the next page of
 * size items. After each of these, setHomeNews rebuilds the adapter from the whole list.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.NewsListAPI;
import com.braderex.android.core.net.api.bean.NewsList;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.NewsListResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.NewsListAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.io.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * authRequired returns this flag, so this screen reports that no login is needed.
     */
    private boolean requireLogin = false;
    private int page = 1;
    /**
     * Items requested per page; page starts at 1.
     */
    private int size = 12;
    private MyListView myListView_list;
    private ImageView iv_back;

    @Override
    protected boolean authRequired() {
        return requireLogin;
    }

    protected boolean isCollection = false;
    @Override
    protected boolean checkIsCollection(int typeId, int productId) {
        // Builds a tag such as "3-42" for typeId 3 and productId 42 and compares it, ignoring
        // case, with each cached tag from CacheManager.ProductCollect. isCollection ends true only
        // on a match and stays false when the cached list is null.
        String productTag = String.format("%s", "" + typeId + "-" + productId);
        isCollection = false;
        productTags = CacheManager.ProductCollect.get(productTags);
        if (productTags != null && !productTag.isEmpty()) {
            for (String tag : productTags) {
                if (tag.equalsIgnoreCase(productTag)) {
                    isCollection = true;
                    break;
                }
            }
        }
        return isCollection;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newslist);
        // The views must be looked up before loadDatas and setRefreshListener use them.
        initViews();

        loadDatas();
        setRefreshListener();
        setOnClick();
    }

    private void setRefreshListener() {
        pullToRefreshLayout.setOnRefreshListener(this);
        pullToRefreshLayout.setIsCanPullUp(true);
    }

    private void loadDatas() {
        NewsListAPI.getInstance(context).getNewsList(page, size, new APIListener<NewsListResp>() {
            @Override
            public void onStart() {
                // Only this first load shows the loading indicator; refresh and load-more rely on
                // the pull layout instead.
                loading(true);
            }

            @Override
            public void onComplete(NewsListResp homeNewsResp) {
                loading(false);
                homeNewses = homeNewsResp.getData();
                setHomeNews(homeNewses);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
                Log.e("newsList", "onFail");
            }
        });
    }
    private List<NewsList> homeNewses;


    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // A refresh always restarts from page 1, so the next load-more asks for page 2.
        page = 1;
        NewsListAPI.getInstance(context).getNewsList(page, size, new APIListener<NewsListResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(NewsListResp resp) {
                if (homeNewses != null && homeNewses.size()>0){
                    homeNewses.clear();
                }
                homeNewses = resp.getData();
                setHomeNews(homeNewses);
                // Success paths here and in onLoadMore pass 0 to refreshFinish; failure paths pass
                // 1.
                pullToRefreshLayout.refreshFinish(0);
                // Re-enables pull-up, which onLoadMore turns off after an empty page.
                pullToRefreshLayout.setIsCanPullUp(true);

            }

            @Override
            public void onFail(ApiException e) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // page is raised before the request, so the call asks for the next page.
        page++;
        NewsListAPI.getInstance(context).getNewsList(page, size, new APIListener<NewsListResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(NewsListResp resp) {
                List<NewsList> datas = resp.getData();
                if (datas != null) {
                    if (homeNewses == null) {
                        homeNewses = new ArrayList<>();
                    }
                    homeNewses.addAll(datas);
                    setHomeNews(homeNewses);
                    // An empty page means there is no more data, so pull-up stays off until the
                    // next refresh.
                    if (datas.size()==0){
                        pullToRefreshLayout.refreshFinish(0);
                        pullToRefreshLayout.setIsCanPullUp(false);
                    }else{
                        pullToRefreshLayout.refreshFinish(0);
                    }
                } else {
                    // A null data list leaves homeNewses unchanged but keeps the raised page
                    // number.
                    pullToRefreshLayout.refreshFinish(0);
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Undoes the increment so that the next load-more asks for the same page again.
                // For example, a failed request for page 3 resets page to 2, and the retry
                // requests page 3.
                page--;
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    /**
     * 设置数据适配器
     *
     * @param incubators
     */
    private void setHomeNews(final List<NewsList> incubators) {
        // A null or empty list leaves the current adapter in place; otherwise a new adapter is
        // built from the whole list and set on the view.
        if (incubators != null && incubators.size() > 0) {
            NewsListAdapter newsAdapter = new NewsListAdapter(context);
            newsAdapter.setDatas(incubators);
            myListView_list.setAdapter(newsAdapter);
            // Registers the item listener again on each rebuild; setOnClick also registers it
            // once.
            myListView_list.setOnItemClickListener(this);
        }
    }



    private void setOnClick() {
        iv_back.setOnClickListener(this);
        myListView_list.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewsListActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private PullToRefreshLayout pullToRefreshLayout;
    private void initViews() {
        myListView_list = (MyListView) findViewById(R.id.list2);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
    }


    private int position = 0;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewsListActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        this.position = position;
        // position is used directly as an index into homeNewses, which must line up with the
        // adapter's items. Each item must have an action with params.
        String url = homeNewses.get(position).getAction().getParams().getUrl();
        String title = homeNewses.get(position).getTitle();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Empties the list before the activity is torn down.
        if (homeNewses != null){
            homeNewses.clear();
        }
        super.onDestroy();
    }


}
