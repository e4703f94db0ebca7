/*
 * Carries a single search text string through its getter and setter.
 */
package com.braderex.app.map.bean;

public class MapSearchContent {

  private String searchCotnent;

  public String getSearchCotnent() {
    return searchCotnent;
  }

  public void setSearchCotnent(String searchCotnent) {
    this.searchCotnent = searchCotnent;
  }

}
