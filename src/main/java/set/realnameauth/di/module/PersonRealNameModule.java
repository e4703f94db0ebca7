/*
 * Provides the constructor's view and binds PersonRealNameModel as the contract's Model, for the
 * two factory classes that call these methods.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.realnameauth.mvp.contract.PersonRealNameContract;
import set.realnameauth.mvp.model.PersonRealNameModel;

@Module
    public class PersonRealNameModule {
    /**
     * Returned unchanged by the view provider. A null value is caught only by the view factory's
     * check.
     */
    private PersonRealNameContract.View view;

    /**
     * 构建PersonRealNameModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public PersonRealNameModule(PersonRealNameContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonRealNameContract.View providePersonRealNameView() {
        return this.view;
    }

    /**
     * Passes the graph-built concrete model through as the interface type.
     */
    @ActivityScope
    @Provides
    PersonRealNameContract.Model providePersonRealNameModel(PersonRealNameModel model) {
        return model;
    }
}
