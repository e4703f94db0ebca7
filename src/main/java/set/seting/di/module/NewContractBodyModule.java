/*
 * Binds the NewContractBody View and Model under ActivityScope. provideNewContractBodyView hands
 * back the stored View, and provideNewContractBodyModel narrows the injected NewContractBodyModel
 * to the contract's Model type.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.NewContractBodyContract;
import set.seting.mvp.model.NewContractBodyModel;

@dagger.Module
public class NewContractBodyModule {
    /**
     * Read by the View provider on each call; the module never changes it after construction.
     */
    private NewContractBodyContract.View view;

    /**
     * 构建NewContractBodyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public NewContractBodyModule(NewContractBodyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewContractBodyContract.View provideNewContractBodyView() {
        return this.view;

    }

    @ActivityScope
    @Provides
    NewContractBodyContract.Model provideNewContractBodyModel(NewContractBodyModel model) {
        return model;
    }


}
