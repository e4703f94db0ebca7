/*
 * Callback contract: report a name check with an int type code, or pass on a logged-in UserBean.
 */
package com.braderex.app.loginandregister;

import com.braderex.app.loginandregister.model.UserBean;

public interface IRegisterCheck {
    void onCheck(String name, int type);

    void loginSuccess(UserBean userBean);
}
