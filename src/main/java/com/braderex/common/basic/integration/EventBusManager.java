/*
 * Holds one lazily created instance that forwards posted events to EventBus's default bus.
 */
package com.braderex.common.basic.integration;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局事件总线的入口（EventBus 默认实例）
 */
public final class EventBusManager {
    /**
     * volatile, so a thread that sees the outer non-null check also sees a fully constructed
     * instance in this double-checked lock.
     */
    private static volatile EventBusManager instance;

    public static EventBusManager getInstance() {
        if (instance == null) {
            synchronized (EventBusManager.class) {
                if (instance == null) {
                    instance = new EventBusManager();
                }
            }
        }
        return instance;
    }

    private EventBusManager() {
    }

    /** 发送事件 */
    public void post(Object event) {
        // Subscribers registered on EventBus.getDefault() receive the event; this class keeps no
        // bus of its own.
        EventBus.getDefault().post(event);
    }
}
