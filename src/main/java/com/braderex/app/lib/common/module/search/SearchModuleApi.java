/*
 * Declares the search endpoints as a Retrofit service returning RxJava Observables of
 * HttpRespResult. Apart from getHotWords, which takes no body, each method posts a form built from
 * the caller's map. The methods differ mainly in how the payload is typed. Five methods share the
 * searchQuery path and two share searchCategory, so the map's contents decide what the server
 * returns. The caller must therefore choose the method whose result type matches that response.
 */
package com.braderex.app.lib.common.module.search;

import com.braderex.app.lib.common.module.search.bean.SearchAllBean;
import com.braderex.app.lib.common.module.search.bean.SearchCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.lib.common.module.search.bean.SearchHotWordBean;
import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.common.module.search.bean.SearchPostBean;
import com.braderex.app.lib.common.module.search.bean.SearchScreenBean;
import com.braderex.app.lib.common.module.search.bean.SearchShopCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchSnsBean;
import com.braderex.app.lib.common.module.search.bean.SearchWikiBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * With encoded = false on every FieldMap, Retrofit URL-encodes each key and value itself, so
 * callers pass raw text. A null value in any map makes Retrofit reject the call. No path here
 * starts with a slash, so each resolves under the base URL's own path. searchShopCategory declares
 * a single object and searchCategories a list for the same path.
 */
public interface SearchModuleApi {
		
		/**
		 * 热搜
		 * @return
		 */
		@POST("openapi/v1/searchapi/searchHotWords")
		Observable<HttpRespResult<List<SearchHotWordBean>>> getHotWords();

		/**
		 * 首页搜索
		 * @param map
		 * @return
		 */
		@FormUrlEncoded
		@POST("openapi/v1/searchapi/newSearchAll")
		Observable<HttpRespResult<SearchAllBean>> searchAll(@FieldMap(encoded = false) Map<String, Object> map);

		/**
		 * 商品商城
		 */
		@FormUrlEncoded
		@POST("openapi/v1/searchapi/searchQuery")
		Observable<HttpRespResult<List<SearchGoodBean>>> searchGoods(@FieldMap(encoded = false) Map<String, Object> map);

		/**
		 * 搜索查询二级以上分类
		 */
		@FormUrlEncoded
		@POST("openapi/v1/category/searchCategory")
		Observable<HttpRespResult<SearchShopCategoryBean>> searchShopCategory(@FieldMap(encoded = false) Map<String, Object> map);

		/**
		 * 搜索查询二级以上分类
		 */
		@FormUrlEncoded
		@POST("openapi/v1/category/searchCategory")
		Observable<HttpRespResult<List<SearchCategoryBean>>> searchCategories(@FieldMap(encoded = false) Map<String, Object> map);

		/**
		 * 商标搜索
		 */
		@FormUrlEncoded
		@POST("openapi/v1/searchapi/searchTrademark")
		Observable<HttpRespResult<List<SearchScreenBean>>> searchTrademarks(@FieldMap(encoded = false) Map<String, Object> map);

		
		/**
		 * 图谱商城
		 */
		@FormUrlEncoded
		@POST("openapi/v1/searchapi/searchQuery")
		Observable<HttpRespResult<List<SearchMallBean>>> searchMalls(@FieldMap(encoded = false) Map<String, Object> map);

		
		/**
		 * 帖子
		 */
		@FormUrlEncoded
		@POST("openapi/v1/searchapi/searchQuery")
		Observable<HttpRespResult<List<SearchPostBean>>> searchPosts(@FieldMap(encoded = false) Map<String, Object> map);

		
		/**
		 * sns推荐搜索
		 * @param map
		 * @return
		 */
		@FormUrlEncoded
		@POST("openapi/v1/searchapi/searchQuery")
		Observable<HttpRespResult<List<SearchSnsBean>>> searchSns(@FieldMap(encoded = false) Map<String, Object> map);

		/**
		 * 百科搜索页
		 * @param map
		 * @return
		 */
		@FormUrlEncoded
		@POST("openapi/v1/searchapi/searchQuery")
		Observable<HttpRespResult<List<SearchWikiBean>>> searchWiki(@FieldMap(encoded = false) Map<String, Object> map);
}
