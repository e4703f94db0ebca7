package com.braderex.app.act;

import com.braderex.app.R;

/**
 * 中文域名
 * 
 */
public final class Type3ProductDetailActivity extends
		AbstractServiceProductDetailActivity {
	
	/* (non-Javadoc)
	 * @see com.braderex.app.act.AbstractServiceProductDetailActivity#productDetailLayoutId()
	 */
	@Override
	protected int productDetailLayoutId() {
		// Replaces the parent's detail layout with fragment_goods_details for this type.
		return R.layout.fragment_goods_details;
	}
	
	/* (non-Javadoc)
	 * @see com.braderex.app.act.AbstractServiceProductDetailActivity#canAddToCart()
	 */
	@Override
	protected boolean canAddToCart() {
		// Tells the parent that this product type can be added to the cart.
		return true;
	}

}
