/*
 * Supplies the change-pay-password screen's View and Model to Dagger. The View is the instance
 * given to the constructor, and the Model interface is bound to the concrete model class that
 * Dagger builds.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.ChangePayPassWordContract;
import set.seting.mvp.model.ChangePayPassWordModel;

@dagger.Module
public class ChangePayPassWordModule {
    private ChangePayPassWordContract.View view;


    /**
     * 构建ChangePayPassWordModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public ChangePayPassWordModule(ChangePayPassWordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangePayPassWordContract.View provideView() {
        return view;
    }

    /**
     * Dagger has already built the concrete model by the time it arrives here, and it is returned
     * unchanged as the contract's Model.
     */
    @ActivityScope
    @Provides
    ChangePayPassWordContract.Model provideModel(ChangePayPassWordModel model) {
        return model;
    }
}
