/*
 * Fills the goods grid and the post, sns, mall and wiki lists of the combined search result
 * screen, and wires each row click to a detail screen. Each bind method keeps its adapter in a
 * field: the first call creates it, attaches it to the given view and sets the click listener, and
 * every call then hands the list to setItems. Clicks read the row back through that adapter's
 * getItem, so the view and the adapter must stay paired. Goods and mall rows open through
 * MallModuleManager; post, wiki and sns rows open through ContentModuleManager.
 */
package com.braderex.app.search.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.braderex.app.lib.common.module.content.bean.EncyclopediaBean;
import com.braderex.app.lib.common.module.content.bean.InformationBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.common.module.search.bean.SearchPostBean;
import com.braderex.app.lib.common.module.search.bean.SearchSnsBean;
import com.braderex.app.lib.common.module.search.bean.SearchWikiBean;
import com.braderex.app.search.adapter.SearchAllGoodAdapter;
import com.braderex.app.search.adapter.SearchAllMallAdapter;
import com.braderex.app.search.adapter.SearchAllPostAdapter;
import com.braderex.app.search.adapter.SearchAllSnsAdapter;
import com.braderex.app.search.adapter.SearchAllWikiAdapter;
import com.braderex.app.search.views.NoScrollGridView;
import com.braderex.app.search.views.NoScrollListView;

import java.util.List;

public class SearchResultAllHelper {
    /**
     * Passed to each adapter and to every screen opened from a click.
     */
    private Activity activity;
    private SearchAllSnsAdapter snsAdapter;
    private SearchAllWikiAdapter wikiAdapter;
    private SearchAllMallAdapter mallAdapter;
    private SearchAllPostAdapter postAdapter;
    private SearchAllGoodAdapter goodAdapter;

    public SearchResultAllHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 绑定商品列表的数据
     */
    public void bindGoodList(NoScrollGridView goodsGridView, List<SearchGoodBean> searchGoodBeans) {
        // Only the first call attaches the adapter; a later call with another grid only replaces
        // the items, and that grid gets no adapter from this helper.
        if (goodAdapter == null) {
            goodAdapter = new SearchAllGoodAdapter(activity);
            goodsGridView.setAdapter(goodAdapter);
            goodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SearchGoodBean searchGoodBean = goodAdapter.getItem(position);
                    // The goods id is turned into a String by concatenation with "".
                    MallModuleManager.openGoodsDetail(activity, searchGoodBean.getGoodsId() + "");
                }
            });
        }
        goodAdapter.setItems(searchGoodBeans);
    }

    /**
     * 绑定店铺列表的数据
     */
    public void bindMallList(NoScrollListView snsListView, List<SearchMallBean> searchMallBeans) {
        if (mallAdapter == null) {
            mallAdapter = new SearchAllMallAdapter(activity);
            // Whatever its parameter name, this is the view that receives the mall adapter and the
            // mall click handling.
            snsListView.setAdapter(mallAdapter);
            snsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SearchMallBean searchMallBean = mallAdapter.getItem(position);
                    // The mall id is passed as the bean returns it, with no conversion.
                    MallModuleManager.openMall((Context) activity, searchMallBean.getMallId());
                }
            });
        }
        mallAdapter.setItems(searchMallBeans);
    }

    /**
     * 绑定帖子列表的数据
     */
    public void bindPostList(NoScrollListView postListView, List<SearchPostBean> searchPostBeans) {
        if (postAdapter == null) {
            postAdapter = new SearchAllPostAdapter(activity);
            postListView.setAdapter(postAdapter);
            postListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the row onto the article bean the content screen takes; the row's image
                    // becomes imageUrl.
                    InformationBean.ArtListBean item = new InformationBean.ArtListBean();
                    SearchPostBean dataItem = postAdapter.getItem(position);
                    item.setTitle(dataItem.getTitle());
                    item.setArtId(dataItem.getId());
                    item.setSummary(dataItem.getSummary());
                    item.setImageUrl(dataItem.getImage());
                    item.setAction(dataItem.getAction());
                    // Posts use the fixed 3 here and wiki rows use 2, both with a null second
                    // argument.
                    ContentModuleManager.openCustomWebWithData(activity, null, 3, item);
                }
            });
        }
        postAdapter.setItems(searchPostBeans);
    }

    /**
     * 绑定社区分享列表的数据
     */
    public void bindSnsList(NoScrollListView snsListView, List<SearchSnsBean> searchSnsBeans) {
        // Same once-only wiring as the other bind methods; a null list goes to setItems unchecked
        // here.
        if (snsAdapter == null) {
            snsAdapter = new SearchAllSnsAdapter(activity);
            snsListView.setAdapter(snsAdapter);
            snsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SearchSnsBean item = snsAdapter.getItem(position);
                    // Opens the row's https URL with the same call SearchSnsFragment makes for its
                    // rows.
                    ContentModuleManager.openBbsWebView(activity, item.getAction().getHttpsurl());
                }
            });
        }
        snsAdapter.setItems(searchSnsBeans);
    }

    /**
     * 绑定百科列表的数据
     */
    public void bindWikiList(NoScrollListView wikiListView, List<SearchWikiBean> searchWikiBeans) {
        if (wikiAdapter == null) {
            wikiAdapter = new SearchAllWikiAdapter(activity);
            wikiListView.setAdapter(wikiAdapter);
            wikiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Copies the same four fields as SearchWikiFragment, so both screens open a
                    // wiki row the same way.
                    EncyclopediaBean.BaikeListBean item = new EncyclopediaBean.BaikeListBean();
                    SearchWikiBean dataItem = wikiAdapter.getItem(position);
                    item.setAction(dataItem.getAction());
                    item.setTitle(dataItem.getTitle());
                    item.setBaikeId(dataItem.getId());
                    item.setBrief(dataItem.getBrief());
                    ContentModuleManager.openCustomWebWithData(activity, null, 2, item);
                }
            });
        }
        // Every call replaces the wiki rows, and the click listener reads the current ones through
        // getItem.
        wikiAdapter.setItems(searchWikiBeans);
    }
}
