/*
 * Wraps a response whose data field holds a list of MapTypeTwo items, alongside BaseBean's fields.
 */
package com.braderex.app.map.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class MapTypeRootTwo extends BaseBean {

  private ArrayList<MapTypeTwo> data;

  public ArrayList<MapTypeTwo> getData() {
    return data;
  }

  public void setData(ArrayList<MapTypeTwo> data) {
    this.data = data;
  }
}
