/*
 * Makes the contract-body-list screen's View and Model available to Dagger: the View is the object
 * given to the constructor, and the Model interface is bound to the concrete model class.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.ContractBodyListContract;
import set.seting.mvp.model.ContractBodyListModel;

@dagger.Module
public class ContractBodyListModule {
    private ContractBodyListContract.View view;


    /**
     * 构建ContractBodyListModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public ContractBodyListModule(ContractBodyListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ContractBodyListContract.View provideView() {
        return view;
    }

    /**
     * Dagger constructs the concrete model beforehand, and this method only exposes it under the
     * Model interface.
     */
    @ActivityScope
    @Provides
    ContractBodyListContract.Model provideModel(ContractBodyListModel model) {
        return model;
    }
}
