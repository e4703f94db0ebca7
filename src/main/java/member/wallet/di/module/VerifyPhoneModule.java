/*
 * Dagger module that binds the VerifyPhoneContract View and Model in activity scope. The View is
 * the constructor argument, and the Model is the injected VerifyPhoneModel, returned unchanged.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.VerifyPhoneContract;
import member.wallet.mvp.model.VerifyPhoneModel;

@dagger.Module
public class VerifyPhoneModule {
    private VerifyPhoneContract.View view;

    public VerifyPhoneModule(VerifyPhoneContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    VerifyPhoneContract.View provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    VerifyPhoneContract.Model provideModel(VerifyPhoneModel model){
        return model;
    }

}
