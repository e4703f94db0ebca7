/*
 * Dagger module that binds the SecurityCenterContract View and Model in activity scope. The View
 * is the constructor argument, and the Model is the injected SecurityCenterModel, passed through
 * unchanged.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.SecurityCenterContract;
import member.wallet.mvp.model.SecurityCenterModel;

@dagger.Module
public class SecurityCenterModule {
    private SecurityCenterContract.View view;

    public SecurityCenterModule(SecurityCenterContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    SecurityCenterContract.View provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    SecurityCenterContract.Model provideModel(SecurityCenterModel model){
        return model;
    }

}
