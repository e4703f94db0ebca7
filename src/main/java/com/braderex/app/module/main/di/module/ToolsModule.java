/*
 * Dagger module that binds ToolsContract.View to the view passed into its constructor and
 * ToolsContract.Model to an injected ToolsModel.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.contract.ToolsContract;
import com.braderex.app.module.main.mvp.model.ToolsModel;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ToolsModule {
    /**
     * The view given at construction; provideView returns this same reference.
     */
    private ToolsContract.View view;
    /**
     * 构建
     */
    public ToolsModule(ToolsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ToolsContract.View provideView() {
        return this.view;
    }

    /**
     * Dagger builds the ToolsModel argument and this method only returns it as the contract type.
     */
    @FragmentScope
    @Provides
    ToolsContract.Model provideModel(ToolsModel model) {
        return model;
    }

}
