/*
 * Holds a category response: a list of category nodes, each of which can carry its own list of
 * child nodes, giving a tree of any depth. Nodes are Serializable, and a Gson annotation maps the
 * JSON key code onto the codeX field. Apart from the selection flag, the classes only store and
 * return values.
 */
package com.braderex.app.membercentre.bean;

import com.google.gson.annotations.SerializedName;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean extends BaseBean {

   private List<DataBean> data;

   public List<DataBean> getData() {
      return data;
   }

   public void setData(List<DataBean> data) {
      this.data = data;
   }

   /**
    * Being Serializable covers the whole subtree, because subFrontCategorys holds further DataBean
    * nodes. A node whose subFrontCategorys is null or empty has no children here.
    */
   public static class DataBean implements Serializable{
      /**
       * 自定义状态是否选中
       */
      private boolean isSelect;

      private int catLevel;
      private int cid;
      /**
       * Gson reads and writes this field under the key code instead of its Java name codeX.
       */
      @SerializedName("code")
      private String codeX;
      private String mapCids;
      private String name;
      private int parentCid;
      private String pathIds;
      private List<DataBean> subFrontCategorys;


      public boolean isSelect() {
         return isSelect;
      }

      /**
       * The setter is named setIsSelect rather than setSelect, so callers must use that name. The
       * flag is false for every new node until it is set.
       */
      public void setIsSelect(boolean select) {
         isSelect = select;
      }

      public int getCatLevel() {
         return catLevel;
      }

      public void setCatLevel(int catLevel) {
         this.catLevel = catLevel;
      }

      public int getCid() {
         return cid;
      }

      public void setCid(int cid) {
         this.cid = cid;
      }

      public String getCodeX() {
         return codeX;
      }

      public void setCodeX(String codeX) {
         this.codeX = codeX;
      }

      public String getMapCids() {
         return mapCids;
      }

      public void setMapCids(String mapCids) {
         this.mapCids = mapCids;
      }

      public String getName() {
         return name;
      }

      public void setName(String name) {
         this.name = name;
      }

      public int getParentCid() {
         return parentCid;
      }

      public void setParentCid(int parentCid) {
         this.parentCid = parentCid;
      }

      public String getPathIds() {
         return pathIds;
      }

      public void setPathIds(String pathIds) {
         this.pathIds = pathIds;
      }

      public List<DataBean> getSubFrontCategorys() {
         return subFrontCategorys;
      }

      public void setSubFrontCategorys(List<DataBean> subFrontCategorys) {
         this.subFrontCategorys = subFrontCategorys;
      }

   }


}
