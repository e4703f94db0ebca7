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
		// The service detail layout: its goods tab (GoodsDetailsFragment) inflates fragment_goods_details.
		return R.layout.activity_product_service;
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
