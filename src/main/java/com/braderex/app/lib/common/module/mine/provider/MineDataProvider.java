/*
 * Declares the contract, an ARouter IProvider, through which other modules read and refresh the
 * mine module's user data.
 */
package com.braderex.app.lib.common.module.mine.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MineDataProvider extends IProvider {

  void clearUserInfo(Context context); //清除数据

  void loadUserInfo(Context context); //获取数据

  String getAvatarUrl(); //获取头像

  String getUserName(); //获取昵称

  int getUnreadCount(); //获取消息未读数量

  void refreshData(); //刷新数据

}
