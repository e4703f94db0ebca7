/*
 * Dagger module that binds the ModifySecurityPhoneContract View and Model in activity scope. The
 * View is the constructor argument, and the Model is the injected ModifySecurityPhoneModel, passed
 * through unchanged.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.ModifySecurityPhoneContract;
import member.wallet.mvp.model.ModifySecurityPhoneModel;

@dagger.Module
public class ModifySecurityPhoneModule {
    private ModifySecurityPhoneContract.View view;

    public ModifySecurityPhoneModule(ModifySecurityPhoneContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    ModifySecurityPhoneContract.View provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    ModifySecurityPhoneContract.Model provideModel(ModifySecurityPhoneModel model){
        return model;
    }

}
