package com.braderex.android.core.net.api.resp;

/**
 * 上传头像: data 为新头像的地址
 */
public class UploadAvatarResp extends BaseResp<String> {
}
