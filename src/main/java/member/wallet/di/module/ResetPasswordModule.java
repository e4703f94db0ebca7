/*
 * Dagger module that binds the ResetPasswordContract View and Model in activity scope. The View is
 * the constructor argument, and the Model is the injected ResetPasswordModel, returned unchanged.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.ResetPasswordContract;
import member.wallet.mvp.model.ResetPasswordModel;

@dagger.Module
public class ResetPasswordModule {
    private ResetPasswordContract.View view;

    public ResetPasswordModule(ResetPasswordContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    ResetPasswordContract.View provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    ResetPasswordContract.Model provideModel(ResetPasswordModel model){
        return model;
    }

}
