/*
 * Data holder with getters and setters and two bits of logic: isSuccess compares code to 200, and
 * toString prints code and message.
 */
package com.braderex.app.model;

/**
 * 接口返回的公共外层：code(200 成功) 和 message，data 由子类声明
 */
public class BaseBean {

    private int code;
    private String message;
    /** 文字内容 (如搜索筛选项的名称) */
    private String info;

    /**
     * Any other value counts as failure, including 0 when code was never set.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "BaseBean{code=" + code + ", message='" + message + "'}";
    }
}
