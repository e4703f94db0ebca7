/*
 * Gives Dagger the choose-industry screen's View, which is the object passed in at construction,
 * and binds the contract's Model interface to the concrete model that Dagger constructs.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.ChooseIndustryContract;
import set.seting.mvp.model.ChooseIndustryModel;

@dagger.Module
public class ChooseIndustryModule {
    private ChooseIndustryContract.View view;


    /**
     * 构建ChooseIndustryModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public ChooseIndustryModule(ChooseIndustryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChooseIndustryContract.View provideView() {
        return view;
    }

    /**
     * Only maps the concrete model to its interface; building the model is left to Dagger's own
     * binding for that class.
     */
    @ActivityScope
    @Provides
    ChooseIndustryContract.Model provideModel(ChooseIndustryModel model) {
        return model;
    }
}
