/*
 * Holds an access key id, access key secret, security token and expiration, all as strings read
 * through getters. Nothing here parses expiration or checks whether it has passed.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class OSSTokenBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
