/*
 * Supplies the company legal-person ID check screen's bindings: the View passed to the
 * constructor, and the injected CheckCompanyLegalIdCardModel exposed as the contract Model.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.realnameauth.mvp.contract.CheckCompanyLegalIdCardContract;
import set.realnameauth.mvp.model.CheckCompanyLegalIdCardModel;

/**
 * 企业法人信息校验具体接口
 *
*/
@dagger.Module
public class CheckCompanyLegalIdCardModule {
    /**
     * Stored without a null check. A null here only fails when a provider factory calls
     * provideView.
     */
    private CheckCompanyLegalIdCardContract.View view;

    public CheckCompanyLegalIdCardModule(CheckCompanyLegalIdCardContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    CheckCompanyLegalIdCardContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    CheckCompanyLegalIdCardContract.Model provideModel(CheckCompanyLegalIdCardModel model){
        return model;
    }
}
