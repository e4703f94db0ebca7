/*
 * Eager singleton that holds the login module's fixed protocol and provision page URLs and
 * persists the last username through SharedPreUtils under the key "username". getUsername falls
 * back to an empty string when nothing was stored.
 */
package com.braderex.app.login;

import com.braderex.common.basic.util.SharedPreUtils;

public class LoginConfig {

    private static LoginConfig instance = new LoginConfig();

    public static LoginConfig getInstance() {
        return instance;
    }

    private LoginConfig(){}

    public final String protocolUrl = "https://wap.company.example/page/LoginSign/protocol/protocol.html?app=android";
    public final String provisionUrl = "https://wap.company.example/page/LoginSign/provision/provision.html?app=android";
    private final String usernameKey = "username";

    public void setUsername(String username){
        SharedPreUtils.putParam(usernameKey,username);
    }
    public String getUsername(){
        return (String) SharedPreUtils.getParam(usernameKey,"");
    }
}
