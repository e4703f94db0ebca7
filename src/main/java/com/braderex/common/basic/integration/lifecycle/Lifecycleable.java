/*
 * Lets a component expose its lifecycle as a Subject of E events and as a transformer bound to
 * those events.
 */
package com.braderex.common.basic.integration.lifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {

    @NonNull
    Subject<E> provideLifecycleSubject();

    @NonNull
    <T> LifecycleTransformer<T> bindToLifecycle();

}
