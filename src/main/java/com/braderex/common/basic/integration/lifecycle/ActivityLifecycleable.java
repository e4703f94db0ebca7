/*
 * Ties the lifecycle contract to RxLifecycle activity events.
 */
package com.braderex.common.basic.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
