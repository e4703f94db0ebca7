/*
 * Provides the OpinionFeedBack View and Model under ActivityScope. It returns the View given at
 * construction, and the injected OpinionFeedBackModel as the contract's Model.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.OpinionFeedBackContract;
import set.seting.mvp.model.OpinionFeedBackModel;

@dagger.Module
public class OpinionFeedBackModule {
    /**
     * Returned unchanged by provideOpinionFeedBackView; a null here is caught by the View
     * factory's non-null check.
     */
    private OpinionFeedBackContract.View view;

    /**
     * 构建OpinionFeedBackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public OpinionFeedBackModule(OpinionFeedBackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OpinionFeedBackContract.View provideOpinionFeedBackView() {
        return this.view;

    }

    @ActivityScope
    @Provides
    OpinionFeedBackContract.Model provideOpinionFeedBackModel(OpinionFeedBackModel model) {
        return model;
    }


}
