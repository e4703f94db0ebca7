/*
 * Supplies the bindings that the fragment-scoped component cannot build by itself. The view is the
 * object handed to the constructor, and the contract Model interface is mapped to the
 * SecondMessageModel implementation.
 */
package com.braderex.app.message.messagelist.di.module;

import android.content.Context;

import com.braderex.app.message.messagelist.mvp.contract.SecondMessageContract;
import com.braderex.app.message.messagelist.mvp.model.SecondMessageModel;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SecondMessageModule {
	private SecondMessageContract.View view;
	private Context context;

	public SecondMessageModule(SecondMessageContract.View view, Context context) {
		this.view = view;
		this.context = context;
	}

	@FragmentScope
	@Provides
	SecondMessageContract.View provideView() {
		return this.view;
	}

	@FragmentScope
	@Provides
	SecondMessageContract.Model provideModel(SecondMessageModel model) {
		return model;
	}
}
