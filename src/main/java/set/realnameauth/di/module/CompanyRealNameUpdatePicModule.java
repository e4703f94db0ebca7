/*
 * Hands the dependency graph two objects: the view passed to the constructor, and the concrete
 * CompanyRealNameUpdatePicModel exposed as the contract's Model type. The two factory classes in
 * this package call these provider methods.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.realnameauth.mvp.contract.CompanyRealNameUpdatePicContract;
import set.realnameauth.mvp.model.CompanyRealNameUpdatePicModel;

@Module
    public class CompanyRealNameUpdatePicModule {
    /**
     * Only ever returned by the view provider. If it is null, nothing fails until that factory's
     * null check throws.
     */
    private CompanyRealNameUpdatePicContract.View view;

    /**
     * 构建CompanyRealNameUpdatePicModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public CompanyRealNameUpdatePicModule(CompanyRealNameUpdatePicContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompanyRealNameUpdatePicContract.View provideCompanyRealNameUpdatePicView() {
        return this.view;
    }

    /**
     * Binds the interface to the concrete model that the graph builds, and returns that same
     * object unchanged.
     */
    @ActivityScope
    @Provides
    CompanyRealNameUpdatePicContract.Model provideCompanyRealNameUpdatePicModel(CompanyRealNameUpdatePicModel model) {
        return model;
    }
}
