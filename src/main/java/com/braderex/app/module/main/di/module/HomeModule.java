/*
 * Supplies the home screen's Dagger bindings from one view and one context captured at
 * construction. The view is handed back unchanged, the context builds a refresh header holder and
 * seven section stubs, and the model interface is bound to HomeModel. All seven stubs share the
 * BaseHomeStub type, so each carries an @Named qualifier, and an injection point must repeat the
 * exact same string to receive that stub. Every binding is marked @FragmentScope, so a component
 * of that scope reuses one instance per binding instead of calling the method again.
 */
package com.braderex.app.module.main.di.module;

import android.app.Activity;
import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.braderex.app.module.main.mvp.contract.HomeContract;
import com.braderex.app.module.main.mvp.model.HomeModel;
import com.braderex.app.module.main.mvp.ui.fragment.stub.AdFirstStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.AdSecondStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.AdThirdStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.MenuFunctionStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.OnlineStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.RecommendServiceStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.RecommendShopStub;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class HomeModule {
    /**
     * Set once in the constructor and returned unchanged by provideHomeView.
     */
    private HomeContract.View view;
    /**
     * Passed to the refresh holder and to every stub; provideOnlineStub casts it, so it must be an
     * Activity for that binding.
     */
    private Context context;

    /**
     * 构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public HomeModule(HomeContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @FragmentScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    BGARefreshViewHolder provideRefreshViewHolder() {
        // The false argument is the holder's load-more flag, so this header is built without a
        // load-more footer.
        return new BGANormalRefreshViewHolder(context, false);
    }


    @FragmentScope
    @Provides
    @Named("MenuFunctionStub")
    BaseHomeStub provideMenuFunctionStub() {
        return new MenuFunctionStub(context);
    }

    @FragmentScope
    @Provides
    @Named("AdFirstStub")
    BaseHomeStub provideAdFirstStub() {
        return new AdFirstStub(context);
    }

    @FragmentScope
    @Provides
    @Named("AdSecondStub")
    BaseHomeStub provideAdSecondStub() {
        return new AdSecondStub(context);
    }

    @FragmentScope
    @Provides
    @Named("AdThirdStub")
    BaseHomeStub provideAdThirdStub() {
        return new AdThirdStub(context);
    }

    @FragmentScope
    @Provides
    @Named("RecommendServiceStub")
    BaseHomeStub provideRecommendServiceStub() {
        return new RecommendServiceStub(context);
    }

    @FragmentScope
    @Provides
    @Named("RecommendShopStub")
    BaseHomeStub provideRecommendShopStub() {
        return new RecommendShopStub(context);
    }

    @FragmentScope
    @Provides
    @Named("OnlineStub")
    BaseHomeStub provideOnlineStub() {
        // The cast throws ClassCastException if the module was built with a context that is not an
        // Activity, such as the application context.
        return new OnlineStub((Activity) context);
    }


    @FragmentScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }


}
