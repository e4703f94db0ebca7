/*
 * Holds the shop home reply. DataBean carries the mall id, the navigation tabs and the list of
 * modules. Each module's type selects which of its three lists applies. The goods, picture and
 * rich-text rows extend the shared mall beans, so code written for those beans can take these rows
 * too.
 */
package com.braderex.app.serviceshop.bean;

import com.braderex.app.lib.common.module.mall.bean.NavigalistBean;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of openapi/V1/mallGoodsInfo/getMallInfoLink on the legacy path: the shop home page, its
 * navigation tabs and its modules (the rows are the same as the newer shop home beans).
 */
public class ShopHomeBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * mallid is an int and defaults to 0 when the reply omits it.
         */
        private int mallid;
        private List<NavigalistBean> navigalist;
        private List<MoudlelistBean> moudlelist;

        public int getMallid() {
            return mallid;
        }

        public List<NavigalistBean> getNavigalist() {
            return navigalist;
        }

        public List<MoudlelistBean> getMoudlelist() {
            return moudlelist;
        }

        /**
         * 店铺首页模块
         * type: "1" 轮播图, "2" "3" "7" 商品, "4" 图文, "5" 视频, "6" 图片
         */
        public static class MoudlelistBean implements Serializable {
            private String type;
            /**
             * A module is expected to fill only the list that matches its type. The other lists
             * stay null, so callers should read the list that type selects.
             */
            private List<TaglistBean> taglist;
            private List<AdlistBean> adlist;
            private List<ReslistBean> reslist;

            public String getType() {
                return type;
            }

            public List<TaglistBean> getTaglist() {
                return taglist;
            }

            public List<AdlistBean> getAdlist() {
                return adlist;
            }

            public List<ReslistBean> getReslist() {
                return reslist;
            }

            /** 商品模块的标签及其商品 */
            public static class TaglistBean implements Serializable {
                /**
                 * Each tag holds its own goods list, so a goods module's rows are found at
                 * taglist[i].goodslist[j].
                 */
                private List<GoodslistBean> goodslist;

                public List<GoodslistBean> getGoodslist() {
                    return goodslist;
                }

                /**
                 * Adds no fields. It exists so the nested list has a type inside this bean while
                 * reusing the shared goods fields.
                 */
                public static class GoodslistBean
                        extends com.braderex.app.lib.common.module.mall.bean.TaglistBean.GoodslistBean {
                }
            }

            /** 图片模块 */
            public static class AdlistBean implements Serializable {
                /**
                 * The inner list is also named adlist, so a picture is found at
                 * adlist[i].adlist[j] on the module.
                 */
                private List<PicListBean> adlist;

                public List<PicListBean> getAdlist() {
                    return adlist;
                }

                /**
                 * Adds no fields and reuses the shared picture row from the common mall bean.
                 */
                public static class PicListBean
                        extends com.braderex.app.lib.common.module.mall.bean.AdlistBean.PicListBean {
                }
            }

            /** 图文模块 */
            public static class ReslistBean extends com.braderex.app.lib.common.module.mall.bean.ReslistBean {
            }
        }
    }
}
