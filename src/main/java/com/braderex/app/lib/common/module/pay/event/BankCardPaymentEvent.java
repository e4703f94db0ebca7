/*
 * An immutable event holding one int type; the private constructor makes create the only way to
 * build one.
 */
package com.braderex.app.lib.common.module.pay.event;

/**
 * 银行卡支付流程中各页面之间的通知：1 支付密码已验证，2 支付密码已设置（去绑卡），3 银行卡已绑定（刷新卡列表），
 * 4 快捷支付成功。
 */
public class BankCardPaymentEvent {

    private final int type;

    private BankCardPaymentEvent(int type) {
        this.type = type;
    }

    public static BankCardPaymentEvent create(int type) {
        return new BankCardPaymentEvent(type);
    }

    public int getType() {
        return type;
    }
}
