/*
 * Base screen that keeps the access token in step with two broadcasts and tracks whether the
 * current product is a favorite. onCreate registers tokenRefreshReceiver and
 * authenticationFailedReceiver, and onDestroy unregisters the same objects, so each registration
 * lasts as long as the activity. Favorite state is a list of "typeId-productId" tags held in
 * CacheManager.ProductCollect. The list is reloaded in onResume, checkIsCollection and
 * onClickCollection. onClickCollection toggles a product through FavoriteAPI, then updates the tag
 * list, the icon and the activity result, and calls the refreshCollection hook; subclasses opt in
 * to a forced re-login by overriding authRequired.
 */
package com.braderex.app.act;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualenor.androidutils.StringUtil;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.FavoriteAPI;
import com.braderex.android.core.net.api.bean.Favorites;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.AddFavoriteResp;
import com.braderex.android.core.net.api.resp.RemoveFavoriteResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.entry.LoginActivityEntry;
import com.braderex.app.io.CacheManager;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础activty
 * 加loading框
 */
public class BaseActivity extends BaseFragmentActivity {

    public static final int REQUEST_CODE_OTHER_MYFRAGMENT = 667;
    //个人中心-收藏详情
    public static final int DETAIL_REMOVE_COLLECTION = 20091;
    public static final int REQUEST_CODE_PRODUCT_GRID_FILTER = 100;
    public static final int REQUEST_CODE_CITY_SELECTOR = 101;
    public static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 102;
    public static final int REQUEST_CODE_ACCESS_FINE_LOCATION = 103;
    public static final int REQUEST_CODE_ACCESS_NETWORK_STATE = 104;
    public static final int REQUEST_CODE_ACCESS_WIFI_STATE = 105;
    public static final int REQUEST_CODE_CHANGE_WIFI_STATE = 106;
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 107;
    public static final int REQUEST_CODE_MOUNT_UNMOUNT_FILESYSTEMS = 108;

    public static final int REQUEST_CODE_CAMERA = 109;
    public static final int REQUEST_CODE_LOGIN = 200;

    /**
     * Has the same value, 200, as REQUEST_CODE_LOGIN, so a handler that compares request codes
     * matches both.
     */
    public static final int REQUEST_CODE_BAIDU_LOCATION = 200;

    /**
     * Has the same value, 101, as REQUEST_CODE_CITY_SELECTOR.
     */
    public static final int REQUEST_CODE_READ_PHONE_STATE = 101;


    public static final int REQUEST_CODE_UPLOAD_PHOTO_FROM_ALBUM = 201;
    public static final int REQUEST_CODE_UPLOAD_PHOTO_FROM_CAMERA = 202;

    public static final boolean DISABLE_SIKU_PURCHASE = true;

    public static final int REQUEST_CODE_PHOTO_FROM_GALLERY = 501;
    public static final int REQUEST_CODE_PHOTO_FROM_CAMERA = 502;
    public static final int REQUEST_CODE_PHOTO_FROM_CROP = 503;
    public static final int REQUEST_CROP = 504;

    /**
     * Set by checkIsCollection and by the add and remove callbacks in onClickCollection, so it
     * reflects the last product checked or toggled.
     */
    protected boolean isCollection = false;  //是否已收藏
    /**
     * Holds tags of the form "typeId-productId"; on every reload the current list is handed to
     * CacheManager.ProductCollect.get and replaced by its return value.
     */
    protected List<String> productTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both receiver fields are assigned by instance initializers during construction, so they
        // are non-null here; each registration is matched by an unregister call in onDestroy.
        BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_TOKEN_EXPIRES,
                tokenRefreshReceiver);
        BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_AUTHENTICATION_FAILED,
                authenticationFailedReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the very objects registered in onCreate, so the broadcasts stop reaching
        // this activity once it is destroyed.
        BroadcastReceiverManager.unRegisterReceiver(context, tokenRefreshReceiver);
        BroadcastReceiverManager.unRegisterReceiver(context, authenticationFailedReceiver);
    }

    /**
     * With the default false, an authentication failure still clears the token but does not open
     * the login screen.
     */
    protected boolean authRequired() {//子类重写此方法，是否需要登陆
        return false;
    }

    /**
     * 加载登陆状态，未登录时打开登录页面
     *
     * @return 是否已登录
     */
    public boolean checkLogin() {
        // When not logged in, LoginActivity is started as a plain activity with no result awaited,
        // and false tells the caller to stop its action; true means it may proceed.
        if (!UserInfo.getUserInfo(context).getLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void loading(boolean show) {
        if (show) {
            LoadingDialog.getInstance(this).showDialog();
        } else {
            LoadingDialog.getInstance(this).hideDialog();
        }
    }

    @Override
    public void loading(boolean show, boolean cancleAble) {
        if (show) {
            LoadingDialog.getInstance(this).showDialog();
        } else {
            LoadingDialog.getInstance(this).hideDialog();
        }
    }

    /**
     * 事件：token刷新
     */
    BroadcastReceiver tokenRefreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or empty "token" extra leaves the stored token unchanged; otherwise the
            // value is written both to ApplicationContext and to the cache, so both sources agree.
            String aToken = intent.getStringExtra("token");
            if (!StringUtil.isEmptyOrNull(aToken)) {
                ApplicationContext.setAccessToken(aToken);
                CacheManager.AccessToken.set(aToken);
            }
        }
    };

    /**
     * 事件：检测认证错误，之前的认证信息已经无效
     */
    BroadcastReceiver authenticationFailedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // loginLock and loginInProgress are static on BaseFragmentActivity, so every live
            // BaseActivity that receives this broadcast runs this block one at a time and sees the
            // same flag.
            synchronized (BaseFragmentActivity.loginLock) {
                // Empties the token in the cache and in ApplicationContext alike, so later
                // requests do not reuse the rejected one.
                CacheManager.AccessToken.set("");
                ApplicationContext.setAccessToken("");

                // Hides any loading dialog left from the request that failed.
                loading(false);
                // 已经有登录流程在进行时，无须重复触发
                if (authRequired() && !BaseFragmentActivity.loginInProgress) {
                    // The flag is set before launching, so the receivers of other activities that
                    // get the same broadcast skip the launch; only the first activity with
                    // authRequired true to enter the lock opens the login screen.
                    BaseFragmentActivity.loginInProgress = true;
                    LoginActivityEntry.toActivityForResult(BaseActivity.this.context);
                }
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means a favorite added or removed on another screen shows correctly when
        // this one returns to the front.
        productTags = CacheManager.ProductCollect.get(productTags);
    }

    protected boolean checkIsCollection(int typeId, int productId) {
        // Reset first, so a null list or no match yields false.
        isCollection = false;
        // The tag is both ids joined by "-". For example typeId 1 and productId 23 give "1-23",
        // and typeId 12 and productId 3 give "12-3".
        final String productTag = String.valueOf("" + typeId + "-" + productId);
        productTags = CacheManager.ProductCollect.get(productTags);
        // A null list from the cache gives false; the tag always contains "-", so it is never
        // empty.
        if (productTags != null && (!productTag.isEmpty())) {
            for (String tag : productTags) {
                // The scan is linear and case-insensitive, and the first equal tag ends it.
                if (tag.equalsIgnoreCase(productTag)) {
                    isCollection = true;
                    break;
                }
            }
        }
        return isCollection;
    }

    /**
     * 点击收藏接口
     */
    public void onClickCollection(final int typeId, final int productId, final ImageView imageView, final TextView textView) {
        // Builds the same text as checkIsCollection, e.g. "1-23", so the tag added or removed here
        // is the one that check looks for.
        final String productTag = String.format("%s", "" + typeId + "-" + productId);
        productTags = CacheManager.ProductCollect.get(productTags);
        // If the cache yields a null list, nothing happens and no request is sent.
        if (productTags != null && (!productTag.isEmpty())) {
            // checkIsCollection reloads the list and sets isCollection; an absent tag leads to an
            // add and a present one to a remove.
            if (checkIsCollection(typeId, productId) == false) {
                FavoriteAPI.getInstance(context).addFavorite(typeId, productId, new APIListener<AddFavoriteResp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(AddFavoriteResp addFavoriteResp) {
                        // The list and cache change only after the server confirms; onFail is
                        // empty, so a failed request leaves the tags, icon and result untouched.
                        productTags.add(productTag);
                        CacheManager.ProductCollect.set(productTags);
                        // With no text view (the three-argument overload) the navigation-bar icon
                        // is used; with one, the other icon set is used and the text color changes
                        // too.
                        if (null == textView) {
                            imageView.setImageResource(R.mipmap.nav_icon_collection_select);
                        } else if (null != textView) {
                            imageView.setImageResource(R.mipmap.collection_ed);
                            textView.setTextColor(context.getResources().getColor(R.color.priceColor));
                        }

                        ToastHelper.alert(context, "收藏成功");
                        isCollection = true;
                        // RESULT_OK tells the launching screen that the product was added.
                        setResult(Activity.RESULT_OK);
                        refreshCollection();
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
            } else {
                // Removal takes a list of Favorites; here it holds only this product's typeId and
                // productId.
                List<Favorites> param = new ArrayList<>();
                Favorites favorites = new Favorites();
                favorites.productId = productId;
                favorites.typeId = typeId;
                param.add(favorites);
                FavoriteAPI.getInstance(context).removeFavorite(param, new APIListener<RemoveFavoriteResp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(RemoveFavoriteResp removeFavoriteResp) {
                        CacheManager.ProductCollect.get();
                        // Mirrors the add path: the tag leaves the in-memory list, and the cache
                        // is overwritten with that list.
                        productTags.remove(productTag);
                        CacheManager.ProductCollect.set(productTags);
                        if (null == textView) {
                            imageView.setImageResource(R.mipmap.nav_icon_collection);
                        } else if (null != textView) {
                            imageView.setImageResource(R.mipmap.collection);
                            textView.setTextColor(context.getResources().getColor(R.color.textColor_2));
                        }
                        ToastHelper.alert(context, "取消收藏成功");
                        isCollection = false;
                        // DETAIL_REMOVE_COLLECTION (20091) is returned instead of RESULT_OK, so
                        // the launching screen can tell a removal from an addition.
                        setResult(DETAIL_REMOVE_COLLECTION);

                        refreshCollection();
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
            }
        }
    }

    /**
     * Hook that runs after each confirmed add or remove, once the icon and result are set;
     * subclasses override it to reload their own data.
     */
    public void refreshCollection() {
        // do nothing
    }

    /**
     * Passes a null text view, so the callbacks use the navigation-bar icons and change no text
     * color.
     */
    public void onClickCollection(final int typeId, final int productId, final ImageView imageView) {
        onClickCollection(typeId, productId, imageView, null);
    }
}
