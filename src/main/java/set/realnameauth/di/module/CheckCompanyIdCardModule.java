/*
 * Supplies the company ID check screen's contract bindings: the View instance handed to the
 * constructor, and the injected CheckCompanyIdCardModel exposed as the contract Model.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.realnameauth.mvp.contract.CheckCompanyIdCardContract;
import set.realnameauth.mvp.model.CheckCompanyIdCardModel;

/**
 * <p>
 *     企业信息校验具体接口
 * </p>
*/
@dagger.Module
public class CheckCompanyIdCardModule {
    /**
     * Held for the module's lifetime and returned unchanged. The module accepts null here, but the
     * provider factory rejects it later.
     */
    private CheckCompanyIdCardContract.View view;

    public CheckCompanyIdCardModule(CheckCompanyIdCardContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    CheckCompanyIdCardContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    CheckCompanyIdCardContract.Model provideModel(CheckCompanyIdCardModel model){
        return model;
    }
}
