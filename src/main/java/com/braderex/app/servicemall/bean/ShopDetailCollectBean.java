/*
 * Adds nothing of its own and carries only what BaseBean declares.
 */
package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

public class ShopDetailCollectBean extends BaseBean {
}
