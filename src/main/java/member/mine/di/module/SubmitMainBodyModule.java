/*
 * Dagger module for the submit-main-body screen that binds the contract's View to the object
 * passed at construction and its Model to an injected SubmitMainBodyModel, both under
 * ActivityScope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.mine.mvp.contract.SubmitMainBodyContract;
import member.mine.mvp.model.SubmitMainBodyModel;

/**
 *提交主体模块
 */
@dagger.Module
public class SubmitMainBodyModule {
    /**
     * Set once in the constructor and handed out unchanged by provideView; a null View is only
     * caught by the view factory's check.
     */
    private SubmitMainBodyContract.View view;

    /**
     * 构建SubmitMainBodyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SubmitMainBodyModule(SubmitMainBodyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SubmitMainBodyContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SubmitMainBodyContract.Model provideModel(SubmitMainBodyModel model) {
        return model;
    }

}
