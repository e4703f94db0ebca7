/*
 * Lets Dagger supply the choose-type screen: the View is the instance given to the constructor,
 * and the Model interface resolves to the concrete model class.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.ChooseTypeContract;
import set.seting.mvp.model.ChooseTypeModel;

@dagger.Module
public class ChooseTypeModule {
    private ChooseTypeContract.View view;


    /**
     * 构建ChooseTypeModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public ChooseTypeModule(ChooseTypeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChooseTypeContract.View provideView() {
        return view;
    }

    /**
     * The argument is built by Dagger and returned as is, so both types refer to the same object.
     */
    @ActivityScope
    @Provides
    ChooseTypeContract.Model provideModel(ChooseTypeModel model) {
        return model;
    }
}
