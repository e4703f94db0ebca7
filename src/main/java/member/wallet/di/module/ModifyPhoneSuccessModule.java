/*
 * Dagger module that binds the ModifyPhoneSuccessContract View and Model for an activity-scoped
 * graph. The View is the instance passed to the constructor, and the Model is the
 * ModifyPhoneSuccessModel that the graph injects, returned unchanged.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.ModifyPhoneSuccessContract;
import member.wallet.mvp.model.ModifyPhoneSuccessModel;

@dagger.Module
public class ModifyPhoneSuccessModule {
    private ModifyPhoneSuccessContract.View view;

    public ModifyPhoneSuccessModule(ModifyPhoneSuccessContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    ModifyPhoneSuccessContract.View provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    ModifyPhoneSuccessContract.Model provideModel(ModifyPhoneSuccessModel model){
        return model;
    }

}
