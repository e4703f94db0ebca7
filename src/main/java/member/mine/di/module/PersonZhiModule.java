/*
 * Dagger module binding the view given at construction and an injected PersonZhiModel to
 * PersonZhiContract's View and Model types, both scoped with FragmentScope.
 */
package member.mine.di.module;

import android.content.Context;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.PersonZhiContract;
import member.mine.mvp.model.PersonZhiModel;

@Module
public class PersonZhiModule {
	private PersonZhiContract.View view;
	private Context context;

	/**
	 * 构建PersonZhiModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 * 
	 * @param view
	 */
	public PersonZhiModule(PersonZhiContract.View view, Context context) {
		this.view = view;
		this.context = context;
	}

	@FragmentScope
	@Provides
	PersonZhiContract.View provideView() {
		return this.view;
	}

	/**
	 * Returns the injected model unchanged, binding the interface to that concrete class.
	 */
	@FragmentScope
	@Provides
	PersonZhiContract.Model provideModel(PersonZhiModel model) {
		return model;
	}
}
