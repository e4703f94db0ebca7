package com.braderex.app.utils;

/**
 * 图片加载：旧版界面用的名字，方法即 kdlibrary.utils.ImageUtil 的 loadPicByIv
 */
public class ImageUtil extends com.braderex.kdlibrary.utils.ImageUtil {
}
