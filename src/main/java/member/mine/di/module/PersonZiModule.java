/*
 * Dagger module binding the view passed to its constructor and an injected PersonZiModel to
 * PersonZiContract's View and Model types, both under FragmentScope.
 */
package member.mine.di.module;

import android.content.Context;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.PersonZiContract;
import member.mine.mvp.model.PersonZiModel;

@Module
public class PersonZiModule {
	private PersonZiContract.View view;
	private Context context;

	/**
	 * 构建PersonZiModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 * 
	 * @param view
	 */
	public PersonZiModule(PersonZiContract.View view, Context context) {
		this.view = view;
		this.context = context;
	}

	@FragmentScope
	@Provides
	PersonZiContract.View provideView() {
		return this.view;
	}

	/**
	 * Returns the injected model unchanged, so the Model interface resolves to that concrete
	 * class.
	 */
	@FragmentScope
	@Provides
	PersonZiContract.Model provideModel(PersonZiModel model) {
		return model;
	}
}
