/*
 * Dagger module for the company audit submission screen. It supplies the View passed to its
 * constructor and binds the Model contract to CompanyAuditSubmitModel, both under ActivityScope.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.CompanyAuditSubmitContract;
import member.wallet.mvp.model.CompanyAuditSubmitModel;

@dagger.Module
public class CompanyAuditSubmitModule {
    private CompanyAuditSubmitContract.View view;

    /**
     * 构建CompanyAuditSubmitModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CompanyAuditSubmitModule(CompanyAuditSubmitContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompanyAuditSubmitContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    CompanyAuditSubmitContract.Model provideModel(CompanyAuditSubmitModel model){
        return model;
    }

}
