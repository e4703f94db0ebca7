/*
 * Callback contract for a dispatch, receiving either a typed result or a StatUnexpectException.
 */
package com.braderex.stat.internal;

import com.braderex.stat.internal.exception.StatUnexpectException;

public interface IDispatchCallBack<T> {

	void onSuccess(T result);

	void onError(StatUnexpectException error);
}
