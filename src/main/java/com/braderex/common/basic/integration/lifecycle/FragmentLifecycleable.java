/*
 * Ties the lifecycle contract to RxLifecycle fragment events.
 */
package com.braderex.common.basic.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
