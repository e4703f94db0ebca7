/*
 * Wraps a search response: BaseBean's fields plus a data object holding alternate words, a count
 * and a list of shop records.
 */
package com.braderex.app.map.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class MapSearchResultRootTwo extends BaseBean {

  private MapSearchResult data;

  public MapSearchResult getData() {
    return data;
  }

  public void setData(MapSearchResult data) {
    this.data = data;
  }

  /**
   * count is stored apart from records, and nothing here keeps the two equal; records suit
   * MapShopTwoAdapter's setList or addList, which accept null.
   */
  public static class MapSearchResult {
    private String anotherWords;
    private int count;
    private ArrayList<MapShopTwoBean> records;

    public String getAnotherWords() {
      return anotherWords;
    }

    public void setAnotherWords(String anotherWords) {
      this.anotherWords = anotherWords;
    }

    public int getCount() {
      return count;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public ArrayList<MapShopTwoBean> getRecords() {
      return records;
    }

    public void setRecords(ArrayList<MapShopTwoBean> records) {
      this.records = records;
    }
  }
}
