/*
 * Supplies the splash screen's dependencies to Dagger. It returns the view handed in at
 * construction, a new guide page adapter on each call, and the injected SplashModel as the
 * SplashContract.Model binding.
 */
package com.braderex.app.boot.di.module;

import android.content.Context;

import com.braderex.app.boot.mvp.contract.SplashContract;
import com.braderex.app.boot.mvp.model.SplashModel;
import com.braderex.app.boot.mvp.ui.GuidPageAdapter;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    private SplashContract.View view;
    private Context context;

    public SplashModule(SplashContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @ActivityScope
    @Provides
    SplashContract.View provideSplashView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    GuidPageAdapter provideGuidPageAdapter() {
        return new GuidPageAdapter();
    }


    @ActivityScope
    @Provides
    SplashContract.Model provideSplashModel(SplashModel model) {
        return model;
    }
}
