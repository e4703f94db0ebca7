/*
 * Dagger module for the audit result screen. It supplies the View passed to its constructor and
 * binds the Model contract to the AuditResultModel that Dagger passes in, both under
 * ActivityScope.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.AuditResultContract;
import member.wallet.mvp.model.AuditResultModel;

@dagger.Module
public class AuditResultModule {
    /**
     * Assigned once in the constructor and returned as is by provideView.
     */
    private AuditResultContract.View view;

    /**
     * 构建AuditResultModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AuditResultModule(AuditResultContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AuditResultContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    AuditResultContract.Model provideModel(AuditResultModel model){
        return model;
    }

}
