/*
 * Sends a favorite toggle or a favorite-state query for a goods item and shows the resulting 0/1
 * state on a bound view or passes it to a callback. Callers chain setters to supply the request
 * parameters, the item kind, the bound view and the current state, then call one of the execute or
 * check methods. Each of those checks login first. When the user is logged out, the execute
 * methods open the login screen and the check methods do nothing. The field isCollect is shared: a
 * check writes the server value into it and a later toggle flips it, so it must stay 0 or 1.
 */
package com.braderex.app.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

public class CollectHelper {
    private Context mContext;
    private Map<String, Object> mParams;

    /**
     * Index 0 is the not-collected icon and index 1 the collected one, read with isCollect as the
     * index; any other state value would throw ArrayIndexOutOfBoundsException.
     */
    private int[] collectIcons = new int[]{R.mipmap.expert_bottom_star, R.mipmap.expert_bottom_star_s};
    /**
     * Button labels used by the shop variants, indexed by isCollect in the same way as the icons.
     */
    private String[] collect =new String[]{"收藏", "取消收藏"} ;
    /**
     * Current favorite state, 0 or 1; it stays 0 until setIsCollect or a successful check sets it.
     */
    private int isCollect;
    private CollectEnum mCollectEum;

    /**
     * Any View is accepted, but only an ImageView or a TextView (or a subclass) is ever updated;
     * other view types are left as they are.
     */
    private View ivCollect;

    public CollectHelper(Context mContext) {
        this.mContext = mContext;
    }

    public CollectHelper setIsCollect(int isCollect) {
        this.isCollect = isCollect;
        return this;
    }

    /**
     * Creates the map on first use, so this never returns null and setParam works before any map
     * has been set.
     */
    public Map<String, Object> getmParams() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        return mParams;
    }

    /**
     * Replaces the whole map and drops values added earlier through setParam; after passing null,
     * the next getmParams call starts a fresh empty map.
     */
    public CollectHelper setmParams(Map<String, Object> mParams) {
        this.mParams = mParams;
        return this;
    }

    public CollectHelper setParam(String key, Object value) {
        getmParams().put(key, value);
        return this;
    }

    public CollectHelper bindView(View isCollect) {
        this.ivCollect = isCollect;
        return this;
    }

    /**
     * Maps the item kind to the toggle endpoint. If no kind is set, or a kind has no case, the
     * empty result makes excute and excuteShop return without sending a request.
     */
    private String getUrlByEum() {
        String url = "";
        if (getmCollectEum() == null) {
            return url;
        }
        switch (getmCollectEum()) {
            case GOODS:
                url = "/openapi/V1/goodsCollect/addCollect";
                break;
            default:
                break;
        }

        return url;
    }

    public void excute() {
        excute(null);
    }

    /**
     * Posts the same endpoint for both adding and removing a favorite, and flips the local state
     * only after the server reports success. With a callback, the callback gets the new state and
     * the message and the view is left alone. Without one, a toast shows the message and the bound
     * view is redrawn. Example: isCollect 0 and a successful post give 1, and an ImageView then
     * shows collectIcons[1].
     */
    public void excute(final CollectCallBack collectCallBack) {
        // This cast requires the context to be a BaseActivity; any other context throws
        // ClassCastException here when the user is logged out.
        if (!UserInfo.getUserInfo(mContext).getLogin()) {
            ((BaseActivity) mContext).gotoActivity(LoginActivity.class);
        } else {
            if (getUrlByEum().equals("") || getmParams() == null) {
                return;
            }
            OkHttpUtil.postByToken(mContext, getUrlByEum(), getmParams())
                    .build().execute(new BeanCallback<BaseBean>(mContext) {
                @Override
                public void onSuccess(BaseBean response) {
                    // 更新当前是否收藏的状态
                    isCollect = isCollect == 0 ? 1 : 0;
                    if (collectCallBack != null) {
                        collectCallBack.onFinish(isCollect, response.getMessage());
                    } else {
                        T.showShort(mContext, response.getMessage());
                        // 更新收藏按钮图片状态
                        if (ivCollect != null) {
                            if (ivCollect instanceof ImageView){
                                ((ImageView)ivCollect).setImageResource(collectIcons[isCollect]);
                            }else if(ivCollect instanceof TextView){
                                // A TextView shows the icon as its top compound drawable.
                                // setBounds must come first, because setCompoundDrawables draws
                                // nothing for a drawable without bounds.
                                Drawable drawable= ContextCompat.getDrawable(mContext,collectIcons[isCollect]);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((TextView)ivCollect).setCompoundDrawables(null,drawable,null,null);
                            }

                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    // On failure isCollect is unchanged, and the callback's first argument carries
                    // the error code instead of a 0/1 state.
                    if (collectCallBack != null) {
                        collectCallBack.onFinish(code, message);
                    } else if (!message.equals("")) {
                        T.showShort(mContext, message);
                    }
                }
            });

        }
    }
    /**
     * Works the same way as excute. The only difference is the path without a callback: a TextView
     * gets its label text from collect instead of a top icon.
     */
    public void excuteShop(final CollectCallBack collectCallBack) {
        if (!UserInfo.getUserInfo(mContext).getLogin()) {
            ((BaseActivity) mContext).gotoActivity(LoginActivity.class);
        } else {
            if (getUrlByEum().equals("") || getmParams() == null) {
                return;
            }
            OkHttpUtil.postByToken(mContext, getUrlByEum(), getmParams())
                    .build().execute(new BeanCallback<BaseBean>(mContext) {
                @Override
                public void onSuccess(BaseBean response) {
                    // 更新当前是否收藏的状态
                    isCollect = isCollect == 0 ? 1 : 0;
                    if (collectCallBack != null) {
                        collectCallBack.onFinish(isCollect, response.getMessage());
                    } else {
                        T.showShort(mContext, response.getMessage());
                        // 更新收藏按钮状态
                        if (ivCollect != null) {
                            if(ivCollect instanceof ImageView){
                                ((ImageView)ivCollect).setImageResource(collectIcons[isCollect]);
                            }else if(ivCollect instanceof  TextView){
                                ((TextView)ivCollect).setText(collect[isCollect]);
                            }


                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (collectCallBack != null) {
                        collectCallBack.onFinish(code, message);
                    } else if (!message.equals("")) {
                        T.showShort(mContext, message);
                    }
                }
            });

        }
    }

    public CollectEnum getmCollectEum() {
        return mCollectEum;
    }

    public CollectHelper setmCollectEum(CollectEnum mCollectEum) {
        this.mCollectEum = mCollectEum;
        return this;
    }

    /**
     * Asks the server for the current state and stores it in isCollect, so a later toggle flips
     * from the right value. Without a callback, the bound view gets the matching icon. With one,
     * the callback gets the state and an empty message. A logged-out user triggers no request and
     * no navigation.
     */
    public void checkIsCollect(final CollectCallBack collectCallBack) {
        if (UserInfo.getUserInfo(mContext).getLogin()) {
            OkHttpUtil.postByToken(mContext, "/openapi/V1/goodsCollect/isCollect", getmParams())
                    .build().execute(new BeanCallback<CollectStateBean>(mContext) {
                @Override
                public void onSuccess(CollectStateBean response) {
                    // isColl is used as an array index below, so the server must return 0 or 1.
                    isCollect = response.getData().getIsColl();

                    if(collectCallBack==null){
                        // If no view is bound, neither branch matches and nothing is drawn.
                        if (ivCollect instanceof ImageView){
                            ((ImageView) ivCollect).setImageResource(collectIcons[isCollect]);
                        }else if (ivCollect instanceof  TextView){
                            Drawable drawable= ContextCompat.getDrawable(mContext,collectIcons[isCollect]);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView)ivCollect).setCompoundDrawables(null,drawable,null,null);
                        }
                    }else{
                        collectCallBack.onFinish(isCollect,"");
                    }

                }
            });

        }
    }

    /**
     * Shop form of the state check. Without a callback, only a TextView is updated, with label
     * text; an ImageView stays unchanged.
     */
    public void checkShopIsCollect(final CollectCallBack collectCallBack) {
        if (UserInfo.getUserInfo(mContext).getLogin()) {
            OkHttpUtil.postByToken(mContext, "/openapi/V1/goodsCollect/isCollect", getmParams())
                    .build().execute(new BeanCallback<CollectStateBean>(mContext) {
                @Override
                public void onSuccess(CollectStateBean response) {
                    isCollect = response.getData().getIsColl();

                    if(collectCallBack==null){
                         if (ivCollect instanceof TextView){
                            ((TextView)ivCollect).setText(collect[isCollect]);
                        }
                    }else{
                        collectCallBack.onFinish(isCollect,"");
                    }

                }
            });

        }
    }

    public void checkIsCollect() {
        checkIsCollect(null);
    }

    public void checkShopIsCollect() {
        checkShopIsCollect(null);
    }

    /**
     * Item kinds that select the toggle endpoint, each with a numeric code.
     */
    public static enum CollectEnum {
        GOODS(0);
        private int value;

        public int getValue() {
            return value;
        }

        CollectEnum(int value) {
            this.value = value;
        }

        /**
         * Searches every constant linearly and returns null when no code matches; since the method
         * is not static, it has to be called on an existing constant.
         */
        public CollectEnum getTypeByValue(int value) {
            for (CollectEnum ce : CollectEnum.values()) {
                if (ce.getValue() == value)
                    return ce;
            }
            return null;
        }
    }

    /**
     * Response body of the state query, shaped like data {"isColl":1}.
     */
    public static class CollectStateBean extends BaseBean {
        /**
         * data : {"isColl":1}
         */

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * isColl : 1
             */

            private int isColl;

            public int getIsColl() {
                return isColl;
            }

            public void setIsColl(int isColl) {
                this.isColl = isColl;
            }
        }
    }


    /**
     * Called once when a toggle or check finishes; collectState is 0 or 1 on success and the error
     * code when a toggle fails.
     */
    public interface CollectCallBack {
        void onFinish(int collectState, String errorMsg);
    }
}
