/*
 * Receives the result of signing in through another provider, with one method taking a WxLoginBean
 * and the other a QQLoginBean.
 */
package com.braderex.app.loginandregister;

import com.braderex.app.loginandregister.model.QQLoginBean;
import com.braderex.app.loginandregister.model.WxLoginBean;

public interface OtherLoginListener {
    void wxLoginSuccess(WxLoginBean wxbean);

    void loginSuccess(QQLoginBean response);
}
