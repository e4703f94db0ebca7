/*
 * Routes an ActionBean to a screen by its numeric type. It fills a Bundle with a mode key and the
 * caller's Serializable data, then calls gotoActivity on the context. That context must be a
 * BaseActivity, or the cast throws ClassCastException.
 */
package com.braderex.app.utils;

import android.content.Context;
import android.os.Bundle;

import com.qualenor.androidutils.StringUtil;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.community.act.CommunityHomeActivity;
import com.braderex.app.community.act.MoodPostDetailActivity;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.model.ActionBean;

import java.io.Serializable;

public class ActionUtil {

    public Context context;

    /**
     * 跳转
     *
     * @param actionBean 实体
     * @param data       参数
     */
    public static void actionGoto(Context mContext, ActionBean actionBean, Serializable data) {
        // Null arguments return silently, as does type 61 with an empty or null URL. Type 61 has
        // no case below, so it navigates nowhere either way.
        if (null == mContext || null == actionBean || (61 == actionBean.getType() && StringUtil.isEmptyOrNull(actionBean.getUrl())))
            return;
        Bundle mBundle = new Bundle();
        // Types 12, 21 and 31 open the web view with modes 12, 11 and 13. Types 13/14, 32/33 and
        // 22/23 open the community home with type 1, 2 and 3. Type 42 opens the post detail. Any
        // other type does nothing.
        switch (actionBean.getType()) {
            case 12:
                mBundle.putInt("web_view_content_key", 12);
                mBundle.putSerializable("web_view_content_data", data);
                ((BaseActivity) mContext).gotoActivity(WebViewContentActivity.class, mBundle);
                break;
            case 13:
            case 14:
                mBundle.putInt("type", 1);
                ((BaseActivity) mContext).gotoActivity(CommunityHomeActivity.class, mBundle);
                break;


            case 21:
                mBundle.putInt("web_view_content_key", 11);
                mBundle.putSerializable("web_view_content_data", data);
                ((BaseActivity) mContext).gotoActivity(WebViewContentActivity.class, mBundle);
                break;

            case 22:
            case 23:
                mBundle.putInt("type", 3);
                ((BaseActivity) mContext).gotoActivity(CommunityHomeActivity.class, mBundle);
                break;

            case 31:
                mBundle.putInt("web_view_content_key", 13);
                mBundle.putSerializable("web_view_content_data", data);
                ((BaseActivity) mContext).gotoActivity(WebViewContentActivity.class, mBundle);
                break;

            case 32:
            case 33:
                mBundle.putInt("type", 2);
                ((BaseActivity) mContext).gotoActivity(CommunityHomeActivity.class, mBundle);
                break;

            case 42:
                mBundle.putSerializable("extra_data", data);
                ((BaseActivity) mContext).gotoActivity(MoodPostDetailActivity.class, mBundle);
                break;
        }


    }


}
