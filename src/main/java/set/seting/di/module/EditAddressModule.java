/*
 * Gives Dagger the edit-address screen's View, which is the instance passed to the constructor,
 * and binds its Model interface to the concrete model Dagger builds.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.EditAddressContract;
import set.seting.mvp.model.EditAddressModel;

@dagger.Module
public class EditAddressModule {
    private EditAddressContract.View view;


    /**
     * 构建EditAddressModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public EditAddressModule(EditAddressContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EditAddressContract.View provideView() {
        return view;
    }

    /**
     * Exposes the already-built concrete model as the contract's Model, with no other work.
     */
    @ActivityScope
    @Provides
    EditAddressContract.Model provideModel(EditAddressModel model) {
        return model;
    }
}
