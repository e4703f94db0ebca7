/*
 * Periphery screen: init sets the title and leaves the rest of the screen to MapPeripheryHelper,
 * passing it the ll_map_periphery view.
 */
package com.braderex.app.map.act;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.map.helper.MapPeripheryHelper;

/**
 * 周边：本地保存的周边分类(点选后回到地图)、周边的专家和公司
 */
public class MapPeripheryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_periphery;
    }

    @Override
    protected void init() {
        setNavTitle("周边");
        new MapPeripheryHelper(this).init(findViewById(R.id.ll_map_periphery));
    }
}
