/*
 * Dagger module for replying to an evaluation, binding the view from its constructor and an
 * injected ReplyEvaluateModel to the contract's View and Model types under ActivityScope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.ReplyEvaluateContract;
import member.mine.mvp.model.ReplyEvaluateModel;

@Module
public class ReplyEvaluateModule {
	private ReplyEvaluateContract.View view;

	/**
	 * 构建ReplyEvaluateModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 * 
	 * @param view
	 */
	public ReplyEvaluateModule(ReplyEvaluateContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	ReplyEvaluateContract.View provideView() {
		return this.view;
	}

	/**
	 * Returns the injected model as is, binding the interface to that concrete class.
	 */
	@ActivityScope
	@Provides
	ReplyEvaluateContract.Model provideModel(ReplyEvaluateModel model) {
		return model;
	}
}
