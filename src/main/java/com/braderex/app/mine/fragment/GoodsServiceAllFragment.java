/*
 * Tab fragment that only supplies its layout resource; init does nothing.
 */
package com.braderex.app.mine.fragment;

import android.view.LayoutInflater;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;

/**
 * 商品管理  全部 Fragment
 */
public class GoodsServiceAllFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_service_all;
    }

    @Override
    protected void init(LayoutInflater inflater) {
    }
}
