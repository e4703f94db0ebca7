/*
 * Dagger module for the nickname screen. It stores the view passed to its constructor and returns
 * it from provideView, and provideModel returns the injected SetNickNameModel as the contract
 * model, both activity-scoped.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.SetNickNameContract;
import set.seting.mvp.model.SetNickNameModel;

@dagger.Module
public class SetNickNameModule {

    private SetNickNameContract.View view;

    public SetNickNameModule(SetNickNameContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SetNickNameContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    SetNickNameContract.Model provideModel(SetNickNameModel model) {
        return model;
    }

}
