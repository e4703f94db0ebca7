/*
 * A BaseReq subtype with no fields of its own, kept in the bean package.
 */
package com.braderex.android.core.net.api.bean;

import com.braderex.android.core.net.api.req.BaseReq;

public class MerchantUploadAvatarReq extends BaseReq{
}
