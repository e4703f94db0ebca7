/*
 * Request type that adds no fields, so all of its data comes from BaseReq.
 */
package com.braderex.android.core.net.api.bean;

import com.braderex.android.core.net.api.req.BaseReq;

public class UploadAvatarReq extends BaseReq {
}
