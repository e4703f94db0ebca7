/*
 * Dagger module for the sell-side order list, binding the view given at construction and an
 * injected SellAllOrderModel to the contract's View and Model types under FragmentScope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.SellAllOrderContract;
import member.mine.mvp.model.SellAllOrderModel;

@Module
public class SellAllOrderModule {
	private SellAllOrderContract.View view;

	/**
	 * 构建SellAllOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 * 
	 * @param view
	 */
	public SellAllOrderModule(SellAllOrderContract.View view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	SellAllOrderContract.View provideView() {
		return this.view;
	}

	/**
	 * Returns the injected model unchanged, binding the interface to it.
	 */
	@FragmentScope
	@Provides
	SellAllOrderContract.Model provideModel(SellAllOrderModel model) {
		return model;
	}
}
