/*
 * Dagger module for the service schedule screen, binding the view passed to its constructor and an
 * injected ServiceScheduleModel to the contract's View and Model types, both under ActivityScope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.ServiceScheduleContract;
import member.mine.mvp.model.ServiceScheduleModel;

@Module
public class ServiceScheduleModule {
	private ServiceScheduleContract.View view;

	/**
	 * 构建ServiceScheduleModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 * 
	 * @param view
	 */
	public ServiceScheduleModule(ServiceScheduleContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	ServiceScheduleContract.View provideView() {
		return this.view;
	}

	/**
	 * Returns the injected model unchanged, so the Model interface resolves to that concrete
	 * class.
	 */
	@ActivityScope
	@Provides
	ServiceScheduleContract.Model provideModel(ServiceScheduleModel model) {
		return model;
	}
}
