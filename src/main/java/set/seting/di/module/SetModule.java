/*
 * Dagger module for the settings screen. provideView hands back the view given to the constructor,
 * and provideModel exposes the injected SetModel as the contract model, each under the activity
 * scope.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.SetContract;
import set.seting.mvp.model.SetModel;

@dagger.Module
public class SetModule {

    private SetContract.View view;

    public SetModule(SetContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SetContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    SetContract.Model provideModel(SetModel model) {
        return model;
    }

}
