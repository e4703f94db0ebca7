/*
 * Supplies the view given at construction and binds ReplacePhoneModel as the contract's Model. Its
 * two factory classes call these provider methods.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.realnameauth.mvp.contract.ReplacePhoneContract;
import set.realnameauth.mvp.model.ReplacePhoneModel;

@Module
    public class ReplacePhoneModule {
    /**
     * Returned unchanged by the view provider; a null is caught only when the view factory checks
     * it.
     */
    private ReplacePhoneContract.View view;

    /**
     * 构建ReplacePhoneModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public ReplacePhoneModule(ReplacePhoneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReplacePhoneContract.View provideReplacePhoneView() {
        return this.view;
    }

    /**
     * Returns the graph-built model unchanged, as the interface type.
     */
    @ActivityScope
    @Provides
    ReplacePhoneContract.Model provideReplacePhoneModel(ReplacePhoneModel model) {
        return model;
    }
}
