/*
 * Service product detail screen whose only change is that canAddToCart returns false.
 */
package com.braderex.app.act;

/**
 * 产品商标商品
 * 
 */
public final class Type11ProductDetailActivity extends
		AbstractServiceProductDetailActivity {
	
	@Override
	protected boolean canAddToCart() {
		return false;
	}
	
}
