/*
 * Wraps a response whose data field holds a list of MapPeripheryTwo items, on top of BaseBean's
 * fields.
 */
package com.braderex.app.map.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class MapPeripheryRootTwo extends BaseBean{

  private ArrayList<MapPeripheryTwo> data;

  public ArrayList<MapPeripheryTwo> getData() {
    return data;
  }

  public void setData(ArrayList<MapPeripheryTwo> data) {
    this.data = data;
  }
}
