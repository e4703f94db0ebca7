/*
 * Binds the PushSetting View and Model for an activity-scoped graph. providePushSettingView
 * returns the object given to the constructor, and providePushSettingModel returns the injected
 * PushSettingModel typed as PushSettingContract.Model.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.PushSettingContract;
import set.seting.mvp.model.PushSettingModel;

@dagger.Module
public class PushSettingModule {
    private PushSettingContract.View view;

    /**
     * 构建PushSettingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PushSettingModule(PushSettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PushSettingContract.View providePushSettingView() {
        return this.view;

    }

    @ActivityScope
    @Provides
    PushSettingContract.Model providePushSettingModel(PushSettingModel model) {
        // Returns its argument unchanged; no extra setup happens here.
        return model;
    }


}
