/*
 * Service product detail screen whose only change is that canAddToCart returns true.
 */
package com.braderex.app.act;

/**
 * 作品著作权
 * 
 */
public final class Type14ProductDetailActivity extends
		AbstractServiceProductDetailActivity {
	
	/* (non-Javadoc)
	 * @see com.braderex.app.act.AbstractServiceProductDetailActivity#canAddToCart()
	 */
	@Override
	protected boolean canAddToCart() {
		return true;
	}

}
