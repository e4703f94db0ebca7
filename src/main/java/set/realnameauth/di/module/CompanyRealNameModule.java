/*
 * Supplies the company information submission screen's bindings: the View given to the
 * constructor, and the injected CompanyRealNameModel exposed as the contract Model.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.realnameauth.mvp.contract.CompanyRealNameContract;
import set.realnameauth.mvp.model.CompanyRealNameModel;

/**
 * <p>
 *     企业信息提交具体接口
 * </p>
*/
@dagger.Module
public class CompanyRealNameModule {
    /**
     * Not null-checked here. A null value only surfaces when a provider factory asks for the View.
     */
    private CompanyRealNameContract.View view;

    public CompanyRealNameModule(CompanyRealNameContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompanyRealNameContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    CompanyRealNameContract.Model provideModel(CompanyRealNameModel model){
        return model;
    }
}
