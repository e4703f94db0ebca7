/*
 * Has no fields or methods; an instance carries only its type.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class UserChangerBean {
}
