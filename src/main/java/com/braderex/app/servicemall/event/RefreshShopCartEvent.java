/*
 * Empty marker type with no fields; only its class carries meaning.
 */
package com.braderex.app.servicemall.event;

public class RefreshShopCartEvent {

}
