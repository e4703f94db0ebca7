/*
 * Supplies the edit-contract-detail screen's View and Model to Dagger: the View comes from the
 * constructor argument, and the Model interface maps to the concrete model class that Dagger
 * builds.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.EditContractDetailContract;
import set.seting.mvp.model.EditContractDetailModel;

@dagger.Module
public class EditContractDetailModule {
    private EditContractDetailContract.View view;


    /**
     * 构建EditContractDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public EditContractDetailModule(EditContractDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EditContractDetailContract.View provideView() {
        return view;
    }

    /**
     * The concrete model arrives ready-made from Dagger and is returned unchanged as the
     * contract's Model.
     */
    @ActivityScope
    @Provides
    EditContractDetailContract.Model provideModel(EditContractDetailModel model) {
        return model;
    }
}
