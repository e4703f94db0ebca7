/*
 * Base class for the app's fragments. It keeps the host activity and offers a login check, a
 * loading dialog, pull-to-refresh wiring and product favorites. Favorites work in two steps:
 * checkIsCollection reloads the cached tags into productTags and sets isCollection, then
 * onClickCollection adds or removes the favorite based on that flag. On success it updates the
 * flag, the tag list, the cache and the icon together. getSkuPriceKey matches the selected options
 * against a product's SKU keys. Hide and show changes are forwarded to overridable pause and
 * resume hooks.
 */
package com.braderex.app.act.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualenor.androidutils.equipment.DisplayUtil;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.FavoriteAPI;
import com.braderex.android.core.net.api.bean.Favorites;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.SkuProduct;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.AddFavoriteResp;
import com.braderex.android.core.net.api.resp.RemoveFavoriteResp;
import com.braderex.app.R;
import com.braderex.app.act.BaseActivity;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.custom.PullableScrollView;
import com.braderex.app.io.CacheManager;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class BaseFragment extends Fragment implements PullToRefreshLayout.OnRefreshListener{
    /**
     * Host activity, set in onAttach. It stays null when the host is not a BaseActivity, and then
     * onClickCollection does nothing.
     */
    protected BaseActivity context;
    //刷新View
    protected PullToRefreshLayout pullToRefreshLayout;
    protected PullableScrollView pull_scrollView;
    /**
     * Selected option values keyed by option name. A LinkedHashMap keeps insertion order, which
     * fixes the order used when getSkuPriceKey joins the values.
     */
    LinkedHashMap<String, String> conditions = new LinkedHashMap<>();
    public static final String FRAGMENT_HOME = "homePageFragment";
    public static final String FRAGMENT_CATALOG = "classifyFragment";
    public static final String FRAGMENT_SHOPPING_CART = "shoppingCartFragment";
    public static final String FRAGMENT_TRADEMARK_SEARCH = "trademarkSearchFragment";
    public static final String FRAGMENT_MEMBER_CENTER = "mineFragment";

    public static DisplayUtil displayUtil;

    protected boolean isCollection = false;
    protected List<String> productTags = new ArrayList<>();

    /**
     * The cast failure is caught, so attaching to any other activity type does not crash and
     * leaves context null.
     */
    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        try {
            context = (BaseActivity) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (requiredLogin()) {
        }
    }

    //统一进行登录验证，供其他Fragment调用
    public boolean checkLogin() {
        // When no user is logged in, this opens the login screen and returns false, so callers
        // should stop the protected action. It returns true only when already logged in.
        if (!UserInfo.getUserInfo(context).getLogin()) {
            getActivity().startActivity(new Intent(context, LoginActivity.class));
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 是否强制要求授权
     */
    protected boolean authRequired() {
        return false;
    }


    /**
     * 如果你的Fragment需要登录，请继承此方法
     *
     * @return 是否需要
     */
    protected boolean requiredLogin() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }


    /**
     * Negative prices are clamped to zero, for example -1 becomes 0. Zero and positive prices pass
     * through unchanged.
     */
    public double getProductPrice(Product product) {
        if (product.getPrice() >= 0) {
            return product.getPrice();
        } else {
            return 0;
        }
    }

    /**
     * Joins the condition values in insertion order, then returns the first SKU key whose
     * "~"-separated parts are each equal to one of the condition values. Example: conditions
     * color=Red, size=L match key "Red~L". With no match the joined string itself is returned.
     * HashMap order is unspecified, so when several keys match, which one wins is not fixed.
     */
    String getSkuPriceKey(Product product) {
        HashMap<String, SkuProduct> hashMap = product.getSkuPrices();
        String key = "";

        // Values are concatenated with no separator, so color=Red and size=L give "RedL". That
        // string is what comes back when no SKU key matches.
        for (String itemName : conditions.keySet()) {
            key += conditions.get(itemName);
        }
        Log.i("key", "key->" + key);
        String finalKey = key;
        boolean b = false;
        for (String k : hashMap.keySet()) {
            String[] sp = k.split("~");
            for (int i = 0; i < sp.length; i++) {
                // b is recomputed for each key, and the loop stops at the first part missing from
                // the values. So b ends true only when every part of that key matched.
                b = conditions.containsValue(sp[i]);
                if(b==false)break;
            }
            if (b) {
                key = k;
                break;
            }

        }
        return key;
    }

    protected void onFragmentPause() {

    }

    protected void onFragmentResume() {
        if (requiredLogin()) {

        }

    }

    /**
     * Showing or hiding through a fragment transaction does not run the normal pause and resume
     * callbacks, so this routes those changes to the overridable hooks.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentPause();
        } else {
            onFragmentResume();
        }
    }


    /**
     * Must be called before onClickCollection, because it sets the isCollection flag and the
     * productTags list that the click handler relies on.
     */
    protected boolean checkIsCollection(int typeId, int productId) {
        // The tag is both ids written as decimal text joined by "-", e.g. typeId 12 and productId
        // 345 give "12-345".
        String productTag = String.valueOf("" + typeId + "-" + productId);

        productTags = CacheManager.ProductCollect.get(productTags);
        isCollection = false;
        if (productTags != null && !productTags.isEmpty()) {
            for (String tag : productTags) {
                if (tag.equalsIgnoreCase(productTag)) {
                    // The state is recomputed from the cached tags on every call.
                    isCollection = true;
                    break;
                }
            }
        }

        return isCollection;
    }

    /**
     * Which request is sent depends on isCollection as left by the last checkIsCollection call or
     * a previous successful click. The tag is built the same way as in checkIsCollection, so the
     * later add or remove touches the matching entry.
     */
    public void onClickCollection(int typeId, int productId, ImageView imageView) {
        final String productTag = String.valueOf("" + typeId + "-" + productId);
        // Not yet a favorite: send an add request. Nothing is sent when context is null.
        if (!isCollection) {
            if (context != null) {
                FavoriteAPI.getInstance(context).addFavorite(typeId, productId, new APIListener<AddFavoriteResp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(AddFavoriteResp addFavoriteResp) {
                        isCollection = true;
                        // The list and the cache are updated only after the server confirms. A
                        // later checkIsCollection then finds this tag.
                        productTags.add(productTag);
                        CacheManager.ProductCollect.set(productTags);
                        imageView.setImageResource(R.mipmap.nav_icon_collection_select);
                        // Marks the host activity's result as OK so the screen that opened it can
                        // notice the change. Only the add path sets this.
                        context.setResult(Activity.RESULT_OK);
                        ToastHelper.alert(context, "收藏成功");
                    }

                    // On failure the flag, the cache and the icon keep their previous values.
                    @Override
                    public void onFail(ApiException e) {

                    }
                });
            }
        } else {
            // The remove API takes a list of favorites, so this single product is wrapped in a
            // one-item list.
            List<Favorites> param = new ArrayList<>();
            Favorites favorites = new Favorites();
            favorites.productId = productId;
            favorites.typeId = typeId;
            param.add(favorites);
            if (context != null) {
                FavoriteAPI.getInstance(context).removeFavorite(param, new APIListener<RemoveFavoriteResp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(RemoveFavoriteResp removeFavoriteResp) {
                        isCollection = false;
                        productTags.remove(productTag);
                        CacheManager.ProductCollect.set(productTags);
                        imageView.setImageResource(R.mipmap.nav_icon_collection);
                        ToastHelper.alert(context, "取消收藏成功");
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
            }
        }

    }

    //刷新监听  別忘了在子類重寫這個方法
    public void onRefreshListener() {
        // pullToRefreshLayout must already be assigned by the subclass before this call. Refresh
        // and load-more events then reach onRefresh and onLoadMore.
        pullToRefreshLayout.setOnRefreshListener(this);
    }
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }
    /**
     * Shows or hides the loading dialog attached to the current activity.
     */
    public void loading(boolean show) {
        if(show) {
            LoadingDialog.getInstance(getActivity()).showDialog();
        }else{

            LoadingDialog.getInstance(getActivity()).hideDialog();
        }
    }
    public void loading(boolean show,boolean cancelAble) {
        if(show) {
            LoadingDialog.getInstance(getActivity()).showDialog();
        }else{

            LoadingDialog.getInstance(getActivity()).hideDialog();
        }
    }
}
