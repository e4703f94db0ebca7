/*
 * Serializable channel payload holding a page code, a remark and a list of page configuration
 * entries.
 */
package com.braderex.app.act.bean;

import com.braderex.android.core.net.api.bean.PageConfInfoBean;

import java.io.Serializable;
import java.util.List;

public class ChannelItemBean implements Serializable {

  public String pageConfRemark;
  public int pageCode;
  public List<PageConfInfoBean> pageConfInfo;
}
