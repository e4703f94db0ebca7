/*
 * Single-method callback that receives the int position of the clicked item.
 */
package com.braderex.app.view;

public interface ISpanClick {
    void onClick(int position);
}
