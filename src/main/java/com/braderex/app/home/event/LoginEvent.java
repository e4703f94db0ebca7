/*
 * Immutable event carrying one login state change; the flag is fixed at construction and read
 * through isSuccess.
 */
package com.braderex.app.home.event;

/**
 * 登录状态变化：true 登录成功，false 退出/登录失效
 */
public class LoginEvent {

    private boolean success;

    public LoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
