package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * Reply of openapi/V1/orderapi/applyForInvoice: only the outcome (code and message) is read.
 */
public class FaPiaoForInvoiceBean extends BaseBean {
}
