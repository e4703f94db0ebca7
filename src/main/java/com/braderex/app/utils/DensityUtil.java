package com.braderex.app.utils;

/**
 * dp/sp 与像素的换算：旧版界面用的名字，同 member.utils.DensityUtil
 */
public class DensityUtil extends member.utils.DensityUtil {
}
