/*
 * Provides the view passed to the constructor and binds PersonRealNameInfoModel to the contract's
 * Model type. These are the two provider methods its factory classes call.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.realnameauth.mvp.contract.PersonRealNameInfoContract;
import set.realnameauth.mvp.model.PersonRealNameInfoModel;

@Module
    public class PersonRealNameInfoModule {
    /**
     * Only read by the view provider. If it is null, the view factory's checkNotNull throws on the
     * first request.
     */
    private PersonRealNameInfoContract.View view;

    /**
     * 构建PersonRealNameInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public PersonRealNameInfoModule(PersonRealNameInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonRealNameInfoContract.View providePersonRealNameInfoView() {
        return this.view;
    }

    /**
     * Returns the graph-built concrete model unchanged, typed as the interface.
     */
    @ActivityScope
    @Provides
    PersonRealNameInfoContract.Model providePersonRealNameInfoModel(PersonRealNameInfoModel model) {
        return model;
    }
}
