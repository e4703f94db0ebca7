/*
 * Toggles whether the user has collected a shop. It posts to a remove or an add endpoint, chosen
 * by the bean's isFocus value. The isClick flag allows only one request at a time and is cleared
 * in both the success and the error callback. On success it updates the bean, the optional
 * TextView and the optional fragment, posts a RefreshEvent, and sets the activity result to the
 * new collectState so the caller can see the change.
 */
package com.braderex.app.serviceshop.helper;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.CollectionBean;
import com.braderex.app.servicemall.event.RefreshEvent;
import com.braderex.app.serviceshop.bean.ShopInfoBean;
import com.braderex.app.serviceshop.fragment.ShopInfoFragment;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewCollectHelper {
    /**
     * The activity is the request context, the source of toasts and strings, and the receiver of
     * setResult.
     */
    private Activity context;

    /**
     * Stays true from the start of a request until one of its callbacks runs; while it is true,
     * further clicks send nothing.
     */
    private boolean isClick = false;

    public NewCollectHelper(Activity context) {
        this.context = context;
    }


    public void doClickButtonCollectionBtn(final ShopInfoBean.DataBean dataBean, final TextView tv,
                                           final ShopInfoFragment shopInfoFragment) {
        if (!isClick) {
            // block repeated clicks until the request finishes
            isClick = true;
            // Any isFocus other than "0", including null, counts as collected and takes the remove
            // path.
            if (!"0".equalsIgnoreCase(dataBean.getIsFocus())) {//处于已收藏的状态（对应“取消收藏”）
                Map<String, Object> mallIdsParams = new HashMap<>();
                // The remove endpoint takes a comma-separated id list, so a single id is sent with
                // a trailing comma, for example 42 becomes "42,".
                mallIdsParams.put("mallIds", dataBean.getId() + ",");
                OkHttpUtil.postByToken(context, "openapi/V1/goodsCollect/delMallCollect", mallIdsParams).build().execute(new BeanCallback<CollectionBean>(context) {

                    @Override
                    public void onError(int code, String msg) {
                        T.showShort(context, msg);
                        isClick = false;
                    }

                    @Override
                    public void onSuccess(CollectionBean response) {
                        isClick = false;
                        Thread.currentThread().getName();
                        // A response that is not a success leaves every state unchanged and shows
                        // no message; it only allows clicks again.
                        if (response.isSuccess()) {
                            T.showShort(context, response.getMessage());
                            dataBean.setIsFocus("0");
                            if (tv != null) {
                                tv.setText(context.getResources().getString(R.string.collect));
                            }
                            if (shopInfoFragment != null) {
                                shopInfoFragment.updateShopCollectState(0);
                            }
                            EventBus.getDefault().post(new RefreshEvent(true, false));

                            // The result intent tells the calling screen that the shop is no
                            // longer collected.
                            Intent intent = new Intent();
                            intent.putExtra("collectState", 0);
                            context.setResult(Activity.RESULT_OK, intent);
                        }

                    }
                });
            } else {//直接执行收藏操作
                Map<String, Object> mallIdsParams = new HashMap<>();
                // The add endpoint takes a single mallId, sent as the number itself rather than a
                // list.
                mallIdsParams.put("mallId", dataBean.getId());
                OkHttpUtil.postByToken(context, "openapi/V1/goodsCollect/addMallCollect", mallIdsParams).build().execute(new BeanCallback<CollectionBean>(context) {

                    @Override
                    public void onError(int code, String msg) {
                        T.showShort(context, msg);
                        isClick = false;
                    }

                    @Override
                    public void onSuccess(CollectionBean response) {
                        isClick = false;
                        Thread.currentThread().getName();
                        if (response.isSuccess()) {
                            T.showShort(context, response.getMessage());
                            // Setting isFocus to "1" makes the next click take the remove path.
                            dataBean.setIsFocus("1");
                            if (tv != null) {
                                tv.setText(context.getResources().getString(R.string.collect_cancel));
                            }
                            if (shopInfoFragment != null) {
                                shopInfoFragment.updateShopCollectState(1);
                            }
                            EventBus.getDefault().post(new RefreshEvent(true, false));

                            Intent intent = new Intent();
                            intent.putExtra("collectState", 1);
                            context.setResult(Activity.RESULT_OK, intent);
                        }
                    }
                });
            }
        } else {
            isClick = true;
        }

    }
}
