/*
 * Shows a screen from the shop_detail_delete layout with three icons bound through Butter Knife,
 * where only the back icon acts, closing the screen. Each lifecycle method calls MobileDispatcher
 * before and after the framework method, passing its own name.
 */
package com.braderex.app.servicemall.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

public class ShopDetailIsNotActivity extends Activity {
    @BindView(R.id.shop_detail_delete_shopcar)
    ImageView shopDetailDeleteShopcar;
    @BindView(R.id.shop_detail_delete_back)
    ImageView shopDetailDeleteBack;
    @BindView(R.id.shop_detail_delete_sheard)
    ImageView shopDetailDeleteSheard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_detail_delete);
        // Must come after setContentView, since binding looks the ids up in the layout just set;
        // the fields stay null until then.
        ButterKnife.bind(this);
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
    }

    /**
     * The shopcar and share ids are registered too, but they have no case, so their clicks reach
     * the switch and do nothing.
     */
    @OnClick({R.id.shop_detail_delete_shopcar, R.id.shop_detail_delete_back, R.id.shop_detail_delete_sheard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_detail_delete_back:
                finish();
                break;
        }
    }

    @Override
    public void onStart() {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStart();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
    }

    @Override
    public void onStop() {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStop();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
    }


}
