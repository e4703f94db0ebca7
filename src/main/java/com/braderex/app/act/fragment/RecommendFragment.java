/*
 * Shows a placeholder TextView and offers a login check. isLogin returns true only when the access
 * token cached in CacheManager is neither null nor empty, as judged by StringUtil.isEmptyOrNull.
 */
package com.braderex.app.act.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualenor.androidutils.StringUtil;
import com.braderex.app.io.CacheManager;

public class RecommendFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        textView.setText("RecommendFragment");
        if (!isLogin()) {}
        return textView;
    }

    public boolean isLogin() {
        return StringUtil.isEmptyOrNull(CacheManager.AccessToken.get()) ? false : true;
    }
}
