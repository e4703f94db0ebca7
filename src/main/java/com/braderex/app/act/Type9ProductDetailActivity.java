/*
 * A base product detail page that uses the service layout and does not allow adding the product to
 * the cart.
 */
package com.braderex.app.act;

import com.braderex.app.R;

public final class Type9ProductDetailActivity extends BaseProductDetailActivity {

	@Override
	protected int productDetailLayoutId() {
		return R.layout.activity_product_service;
	}

	@Override
	protected boolean canAddToCart() {
		return false;
	}


}
