/*
 * Dagger module that binds the View given at construction and a Dagger-built ConfirmRefundModel to
 * the ConfirmRefundContract interfaces, each held once per activity scope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.ConfirmRefundContract;
import member.mine.mvp.model.ConfirmRefundModel;

@Module
public class ConfirmRefundModule {
    /**
     * Set once by the constructor; no other code writes it.
     */
    private ConfirmRefundContract.View view;

    /**
     * 构建ConfirmRefundModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ConfirmRefundModule(ConfirmRefundContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view; if it is null, the view factory's null check throws.
     */
    @ActivityScope
    @Provides
    ConfirmRefundContract.View provideView() {
        return view;
    }

    /**
     * Dagger supplies the model argument and this method exposes it as the Model interface.
     */
    @ActivityScope
    @Provides
    ConfirmRefundContract.Model provideModel(ConfirmRefundModel model) {
        return model;
    }
}
