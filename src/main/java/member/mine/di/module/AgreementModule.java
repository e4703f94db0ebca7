/*
 * Dagger module that binds the View given at construction and a Dagger-built AgreementModel to the
 * AgreementContract interfaces, each held once per activity scope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.AgreementContract;
import member.mine.mvp.model.AgreementModel;

@Module
public class AgreementModule {
    /**
     * Set once by the constructor; no other code writes it.
     */
    private AgreementContract.View view;

    /**
     * 构建AgreementModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AgreementModule(AgreementContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view; if it is null, the view factory's null check throws.
     */
    @ActivityScope
    @Provides
    AgreementContract.View provideView() {
        return view;
    }

    /**
     * Dagger supplies the model argument and this method exposes it as the Model interface.
     */
    @ActivityScope
    @Provides
    AgreementContract.Model provideModel(AgreementModel model) {
        return model;
    }
}
