/*
 * Callback for an API call, with hooks for start, typed success and ApiException failure.
 */
package com.braderex.android.core.net.api;

import com.braderex.android.core.net.api.exceptions.ApiException;

public interface APIListener<T> {
    void onStart();

    void onComplete(T resp);

    void onFail(ApiException apiError);
}
