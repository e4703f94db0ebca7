/*
 * Trade product detail screen whose only change is that canAddToCart returns true.
 */
package com.braderex.app.act;

public class Type2ProductDetailActivity extends AbstractTradeProductDetailActivity {

	/* (non-Javadoc)
	 * @see com.braderex.app.act.AbstractTradeProductDetailActivity#canAddToCart()
	 */
	@Override
	protected boolean canAddToCart() {
		return true;
	}

}
