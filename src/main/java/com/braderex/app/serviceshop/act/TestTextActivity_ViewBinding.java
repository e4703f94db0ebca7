/*
 * Links TestTextActivity's idMixtureTextview field to its view and clears it again. The
 * constructor finds the view by id and casts it, and it throws if the view is missing or of
 * another type. unbind nulls the field and the target reference.
 */
package com.braderex.app.serviceshop.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.mall.views.MixtureTextView;

public class TestTextActivity_ViewBinding<T extends TestTextActivity> implements Unbinder {
	protected T target;

	@UiThread
	public TestTextActivity_ViewBinding( T target, View source) {
		this.target = target;

		target.idMixtureTextview = Utils.findRequiredViewAsType(source, R.id.id_mixtureTextview, "field 'idMixtureTextview'", MixtureTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws.
		if ( target == null ) throw new IllegalStateException("Bindings already cleared.");

		target.idMixtureTextview = null;

		this.target = null;
	}
}
