/*
 * Supplies the graph with the view given at construction and with ConfirmLegalIdCardModel bound as
 * the contract's Model. Its two factory classes call these provider methods.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.realnameauth.mvp.contract.ConfirmLegalIdCardContract;
import set.realnameauth.mvp.model.ConfirmLegalIdCardModel;

@Module
    public class ConfirmLegalIdCardModule {
    /**
     * Returned as-is by the view provider. A null value only shows up later, as the view factory's
     * NullPointerException.
     */
    private ConfirmLegalIdCardContract.View view;

    /**
     * 构建ConfirmLegalIdCardModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public ConfirmLegalIdCardModule(ConfirmLegalIdCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConfirmLegalIdCardContract.View provideConfirmLegalIdCardView() {
        return this.view;
    }

    /**
     * The concrete model arrives from the graph and is passed back unchanged as the interface
     * type.
     */
    @ActivityScope
    @Provides
    ConfirmLegalIdCardContract.Model provideConfirmLegalIdCardModel(ConfirmLegalIdCardModel model) {
        return model;
    }
}
