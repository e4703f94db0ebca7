/*
 * Dagger module that binds the SetPayPasswordContract View and Model in activity scope. The View
 * is the constructor argument, and the Model is the injected SetPayPasswordModel, returned
 * unchanged.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.SetPayPasswordContract;
import member.wallet.mvp.model.SetPayPasswordModel;

@dagger.Module
public class SetPayPasswordModule {
    private SetPayPasswordContract.View view;

    public SetPayPasswordModule(SetPayPasswordContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    SetPayPasswordContract.View provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    SetPayPasswordContract.Model provideModel(SetPayPasswordModel model){
        return model;
    }

}
