/*
 * Declares the NewEditContractBody bindings for an activity-scoped graph. The View is fixed by the
 * constructor argument, and the Model is the graph-supplied NewEditContractBodyModel seen through
 * NewEditContractBodyContract.Model.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.NewEditContractBodyContract;
import set.seting.mvp.model.NewEditContractBodyModel;

@dagger.Module
public class NewEditContractBodyModule {
    private NewEditContractBodyContract.View view;

    /**
     * 构建NewEditContractBodyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public NewEditContractBodyModule(NewEditContractBodyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewEditContractBodyContract.View provideNewEditContractBodyView() {
        return this.view;

    }

    @ActivityScope
    @Provides
    NewEditContractBodyContract.Model provideNewEditContractBodyModel(NewEditContractBodyModel model) {
        // No wrapping or copying: the object the graph injected is the one bound as the Model.
        return model;
    }


}
