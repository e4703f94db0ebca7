/*
 * Fills the trade detail layout with a product's name, the serialNumber and validity values from
 * addMap, and its type name. It also formats the price from getProductPrice, and cart adding is
 * switched off.
 */
package com.braderex.app.act;

import android.text.TextUtils;

import com.braderex.android.core.net.api.bean.Product;

import java.math.BigDecimal;

/**
 * 产品专利
 * 
 */
public final class Type1ProductDetailActivity extends
		AbstractTradeProductDetailActivity {
	
	/* (non-Javadoc)
	 * @see com.braderex.app.act.AbstractTradeProductDetailActivity#canAddToCart()
	 */
	@Override
	protected boolean canAddToCart() {
		return false;
	}

	@Override
	public void setDetails(Product product) {
		super.setDetails(product);
		/*
		 * 商品名称
		 */
		textView_goodsName.setText(product.getProductName());

		/*
		 * 商品信息
		 */
		// i. 专利(申请号)
		if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("serialNumber"))) {
			// The serialNumber and validity values are cast to CharSequence, so they must be
			// strings or null.
			textView_goodDetails_registerNumber.setText("专利(申请号)："
					+ product.getAddMap().get("serialNumber"));
		} else {
			textView_goodDetails_registerNumber.setText("专利(申请号)：");
		}
		
		// ii. 专利类型
		if (!TextUtils.isEmpty(product.getTypeName())) {
			textView_goodDetails_goodsClass.setText("专利类型：" + product.getTypeName());
		} else {
			textView_goodDetails_goodsClass.setText("专利类型：");
		}
		// iii. 有效期限
		if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("validity"))) {
			textView_goodDetails_limitTime.setText("有效期限："
					+ product.getAddMap().get("validity"));
		} else {
			textView_goodDetails_limitTime.setText("有效期限：");
		}

		// 当前价格
		double currentPrice = getProductPrice(product);
		// A zero price shows the negotiable-price text. Any other value gets a yuan sign and two
		// decimals rounded half up: 1234.5 becomes ￥1234.50 and 0.125 becomes ￥0.13.
		if (currentPrice == 0) {
			textView_goodsDetails_goodsPrice.setText("价格面议");
		} else {
			textView_goodsDetails_goodsPrice.setText("￥"
					+ (BigDecimal.valueOf(currentPrice)).setScale(2,
							BigDecimal.ROUND_HALF_UP).toString());
		}
	}

}
