/*
 * Receives the list position of a cart row whose deletion was confirmed.
 */
package com.braderex.app.shopcart.callback;

public interface DeleteCallBack {
    public void deletePosition(int position);


}
