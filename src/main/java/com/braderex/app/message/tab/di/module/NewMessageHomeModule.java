package com.braderex.app.message.tab.di.module;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.braderex.app.message.tab.mvp.contract.NewMessageHomeContract;
import com.braderex.app.message.tab.mvp.model.NewMessageHomeModel;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 消息首页通过此类给 Presenter 提供所需的实例
 *
 * ================================================
 */
@Module
public class NewMessageHomeModule {
    private NewMessageHomeContract.View view;
    private Context context;

    /**
     * 构建NewMessageHomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public NewMessageHomeModule(NewMessageHomeContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @FragmentScope
    @Provides
    NewMessageHomeContract.View provideView() {
        return this.view;
    }

    /**
     * 初始化下拉刷新
     */
    @FragmentScope
    @Provides
    BGARefreshViewHolder provideRefreshViewHolder() {
        return new BGANormalRefreshViewHolder(this.context, false);
    }

    @FragmentScope
    @Provides
    NewMessageHomeContract.Model provideModel(NewMessageHomeModel model) {
        return model;
    }
}
