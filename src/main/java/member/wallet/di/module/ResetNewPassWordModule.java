/*
 * Dagger module that binds the ResetNewPassWordContract View and Model in activity scope. The View
 * is the constructor argument, and the Model is the injected ResetNewPassWordModel, returned as
 * is.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.ResetNewPassWordContract;
import member.wallet.mvp.model.ResetNewPassWordModel;

@dagger.Module
public class ResetNewPassWordModule {
    private ResetNewPassWordContract.View view;

    public ResetNewPassWordModule(ResetNewPassWordContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    ResetNewPassWordContract.View provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    ResetNewPassWordContract.Model provideModel(ResetNewPassWordModel model){
        return model;
    }

}
