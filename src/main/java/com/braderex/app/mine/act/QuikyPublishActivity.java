/*
 * Sets up a quick product-publish screen with a title and a right-hand icon, and routes clicks
 * from its four bound views through one handler. Only the type row acts, opening
 * ChooseTypeActivity. Taps on the camera, picture and industry views reach their cases and return
 * without doing anything.
 */
package com.braderex.app.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

public class QuikyPublishActivity extends BaseActivity{
    @BindView(R.id.my_products_camera)
    ImageView myProductsCamera;
    @BindView(R.id.my_products_picture)
    ImageView myProductsPicture;
    @BindView(R.id.quiky_publish_type_rl)
    RelativeLayout quikyPublishTypeRl;
    @BindView(R.id.quiky_publish_industry_rl)
    RelativeLayout quikyPublishIndustryRl;
    @Override
    protected void init() {
        this.setNavTitle("商品快速发布");
        this.setRightIcon(R.mipmap.my_products);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quiky_publish;
    }


    /**
     * One handler covers all four ids, and the switch on view.getId() picks the branch.
     */
    @OnClick({R.id.quiky_publish_type_rl, R.id.my_products_camera, R.id.my_products_picture, R.id.quiky_publish_industry_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quiky_publish_type_rl:
                gotoActivity(ChooseTypeActivity.class);
                break;
            case R.id.my_products_camera:
                break;
            case R.id.my_products_picture:
                break;
            case R.id.quiky_publish_industry_rl:
                break;
        }
    }
}
