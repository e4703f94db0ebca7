/*
 * Supplies two activity-scoped bindings for the message detail screen: the view instance passed in
 * when the module is built, and the model contract bound to the injectable NewMessageDetailModel.
 * Because both are scoped, one component hands out a single instance of each for its lifetime.
 */
package com.braderex.app.message.messagedetail.di.module;

import android.content.Context;

import com.braderex.app.message.messagedetail.mvp.contract.NewMessageDetailContract;
import com.braderex.app.message.messagedetail.mvp.model.NewMessageDetailModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 功能简述: 消息详情 Module
 */
@Module
public class NewMessageDetailModule {
    private NewMessageDetailContract.View view;
    private Context context;

    /**
     * 构建消息详情Module时,将View的实现类传进来,这样就可以提供View的实现类
     *
     * @param view
     */
    public NewMessageDetailModule(NewMessageDetailContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @ActivityScope
    @Provides
    NewMessageDetailContract.View provideView() {
        // Returns the view given to the constructor; if that was null, the view factory's not-null
        // check throws when the presenter is built.
        return this.view;
    }


    @ActivityScope
    @Provides
    NewMessageDetailContract.Model provideModel(NewMessageDetailModel model) {
        return model;
    }
}
