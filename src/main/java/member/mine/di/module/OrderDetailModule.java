/*
 * Dagger module for the order detail screen, binding the view from its constructor and an injected
 * OrderDetailModel to the contract's View and Model types, both under ActivityScope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.OrderDetailContract;
import member.mine.mvp.model.OrderDetailModel;

@Module
public class OrderDetailModule {
	private OrderDetailContract.View view;

	/**
	 * 构建OrderDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 * 
	 * @param view
	 */
	public OrderDetailModule(OrderDetailContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	OrderDetailContract.View provideView() {
		return this.view;
	}

	/**
	 * Returns the injected model as is, binding the interface to that concrete class.
	 */
	@ActivityScope
	@Provides
	OrderDetailContract.Model provideModel(OrderDetailModel model) {
		return model;
	}
}
