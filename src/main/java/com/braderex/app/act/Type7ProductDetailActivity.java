/*
 * A service product detail page whose products may be added to the cart.
 */
package com.braderex.app.act;

public final class Type7ProductDetailActivity extends AbstractServiceProductDetailActivity {

    @Override
    protected boolean canAddToCart() {
        return true;
    }
}
