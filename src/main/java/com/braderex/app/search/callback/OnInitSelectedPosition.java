/*
 * Answers, for one item position, whether that position counts as selected.
 */
package com.braderex.app.search.callback;

public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);
}
