/*
 * Empty class with no fields and, unlike its neighbours, not Serializable.
 */
package com.braderex.android.core.net.api.bean;

public class ChannelBean {
}
