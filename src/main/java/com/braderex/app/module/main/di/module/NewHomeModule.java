/*
 * Supplies the Dagger bindings for the newer home screen from a view and a context given at
 * construction. The view is returned unchanged. The context builds a refresh header holder and
 * thirteen section stubs, and the model interface is bound to NewHomeModel, which Dagger
 * constructs. All thirteen stubs are typed BaseHomeStub, so the @Named string is the only thing
 * that tells them apart: a consumer must repeat that exact string, and two providers with the same
 * name and type would clash. Every binding is @FragmentScope, so a component of that scope keeps
 * one instance of each.
 */
package com.braderex.app.module.main.di.module;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.braderex.app.module.main.mvp.contract.NewHomeContract;
import com.braderex.app.module.main.mvp.model.NewHomeModel;
import com.braderex.app.module.main.mvp.ui.fragment.stub.AllLifecycleServiceRecommendStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeBetterServiceStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeCompanyStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeCustomizedStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeDealStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeFunctionStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeMenuStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeScienceStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeServiceCaseContentStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeServiceCaseStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeServiceProviderStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HomeToolsStub;
import com.braderex.app.module.main.mvp.ui.fragment.stub.HotServiceRecommendStub;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class NewHomeModule {
    /**
     * Set once in the constructor and returned unchanged by provideNewHomeView.
     */
    private NewHomeContract.View view;
    /**
     * Shared by the refresh holder and all thirteen stubs, and held for as long as the module
     * itself is referenced; unlike HomeModule, no provider here casts it.
     */
    private Context context;

    /**
     * 构建NewHomeModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public NewHomeModule(NewHomeContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @FragmentScope
    @Provides
    NewHomeContract.View provideNewHomeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    @Named("HotServiceRecommendStub")
    BaseHomeStub providesHotServiceRecommendStub() {
        // Method names here mix provide and provides; Dagger keys a binding by its type plus its
        // @Named value, so the method name does not affect lookup.
        return new HotServiceRecommendStub(context);
    }

    @FragmentScope
    @Provides
    @Named("AllLifecycleServiceRecommendStub")
    BaseHomeStub provideAllLifecycleServiceRecommendStub() {
        return new AllLifecycleServiceRecommendStub(context);
    }


    @FragmentScope
    @Provides
    BGARefreshViewHolder provideRefreshViewHolder() {
        // The false argument is the holder's load-more flag, so this header, like HomeModule's,
        // has no load-more footer.
        return new BGANormalRefreshViewHolder(context, false);
    }

    @FragmentScope
    @Provides
    @Named("HomeFunctionStub")
    BaseHomeStub providesHomeFunctionStub() {
        return new HomeFunctionStub(context);
    }

    @FragmentScope
    @Provides
    @Named("HomeMenuStub")
    BaseHomeStub providesHomeMenuStub() {
        return new HomeMenuStub(context);
    }

    @FragmentScope
    @Provides
    @Named("HomeScienceStub")
    BaseHomeStub providesHomeScienceStub() {
        return new HomeScienceStub(context);
    }

    @FragmentScope
    @Provides
    @Named("HomeDealStub")
    BaseHomeStub providesHomeDealStub() {
        return new HomeDealStub(context);
    }

    @FragmentScope
    @Provides
    @Named("HomeCompanyStub")
    BaseHomeStub providesHomeCompanyStub() {
        return new HomeCompanyStub(context);
    }


    @FragmentScope
    @Provides
    @Named("HomeServiceCaseStub")
    BaseHomeStub providesHomeServiceCaseStub() {
        // This binding and HomeServiceCaseContentStub are separate keys; asking for one name never
        // yields the other stub.
        return new HomeServiceCaseStub(context);
    }

    @FragmentScope
    @Provides
    @Named("HomeBetterServiceStub")
    BaseHomeStub provideHomeBetterServiceStub() {
        return new HomeBetterServiceStub(context);
    }


    @FragmentScope
    @Provides
    @Named("HomeCustomizedStub")
    BaseHomeStub providesHomeCustomizedStub() {
        return new HomeCustomizedStub(context);
    }

    @FragmentScope
    @Provides
    @Named("HomeServiceProviderStub")
    BaseHomeStub providesHomeServiceProviderStub() {
        return new HomeServiceProviderStub(context);
    }

    @FragmentScope
    @Provides
    @Named("HomeToolsStub")
    BaseHomeStub providesHomeToolsStub() {
        return new HomeToolsStub(context);
    }

    @FragmentScope
    @Provides
    @Named("HomeServiceCaseContentStub")
    BaseHomeStub providesHomeServiceCaseContentStub() {
        return new HomeServiceCaseContentStub(context);
    }


    @FragmentScope
    @Provides
    NewHomeContract.Model provideNewHomeModel(NewHomeModel model) {
        return model;
    }
}
