/*
 * Declares an empty payment-result model with no fields or methods.
 */
package com.braderex.app.shopcart.model;

public class PaymentResultModel {
}
