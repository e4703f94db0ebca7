/*
 * Shows the goods/service page: the activity_goods_service layout, titled 商品/服务, with 编辑 as the
 * right-hand title text.
 */
package com.braderex.app.mine.act;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

/**
 * 商品/服务页面
 */
public class GoodsServiceActivity extends BaseActivity {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_service;
    }

    @Override
    protected void init() {
        setNavTitle("商品/服务");
        setRightText("编辑");
    }



    private void initViewPager() {

    }
}
