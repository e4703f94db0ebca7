package com.braderex.app.serviceshop.bean;

import com.braderex.app.member.Model.ResultMemberHomeBean;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of resource/shop/icon/list, the service shop home's sections: banner ads, the product
 * and service icon grids, and the module blocks (each a list of pictures that open a search).
 */
public class IconBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AdvBean> adv;
        private List<ProductBean> product;
        private List<ServiceBean> service;
        private List<ModuleBean> module;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public List<ModuleBean> getModule() {
            return module;
        }

        /** A banner ad: the same fields as the member home's ads (advId, name, img, pageLink). */
        public static class AdvBean extends ResultMemberHomeBean.DataBean.AdvBean {
        }

        /** An icon of the product grid; an empty imgUrl means the built-in icon at its position. */
        public static class ProductBean {
            private String name;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /** An icon of the service grid; an empty imgUrl means the built-in icon at its position. */
        public static class ServiceBean {
            private String name;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class ModuleBean {
            private List<ModuleListBean> moduleList;

            public List<ModuleListBean> getModuleList() {
                return moduleList;
            }

            /**
             * One picture of a module: type 0 searches goods under conditionsJson, 1 to 3 open a
             * fixed category.
             */
            public static class ModuleListBean {
                private int type;
                private String conditionsJson;
                private String imgUrl;

                public int getType() {
                    return type;
                }

                public String getConditionsJson() {
                    return conditionsJson;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
