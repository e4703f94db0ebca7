/*
 * Models a channel page as Gson parses it: pageConfInfo is an ordered list of modules, each naming
 * its kind in module and holding body entries. A body entry has a title, option text, image,
 * htmlTag and redirect action, plus its own nested body list of image-and-action children. A key
 * missing from the JSON leaves its field null.
 */
package com.braderex.app.lib.common.module.main.bean;

import com.braderex.app.lib.common.action.RedirectAction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 频道页配置（页面由多个模块组成，每个模块一组body）
 */
public class ChannelBean {

    private List<PageConfInfoBean> pageConfInfo;

    public List<PageConfInfoBean> getPageConfInfo() {
        return pageConfInfo;
    }

    public static class PageConfInfoBean {
        //模块类型
        private String module;
        private List<BodyBean> body;

        public String getModule() {
            return module;
        }

        /**
         * Items here are BodyBean, while the same key one level down parses into BodyChileBean;
         * the element type depends on the level, not on the key.
         */
        public List<BodyBean> getBody() {
            return body;
        }

        public static class BodyBean {
            private String title;
            private String titleOptionText;
            private String imageUrl;
            private String htmlTag;
            private RedirectAction action;
            //子项，JSON中同为body
            @SerializedName("body")
            private List<BodyChileBean> bodyX;

            public String getTitle() {
                return title;
            }

            public String getTitleOptionText() {
                return titleOptionText;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getHtmlTag() {
                return htmlTag;
            }

            public RedirectAction getAction() {
                return action;
            }

            public List<BodyChileBean> getBodyX() {
                return bodyX;
            }

            /**
             * The leaf of the tree: only an image and an action, with no further nesting.
             */
            public static class BodyChileBean {
                private String imageUrl;
                private RedirectAction action;

                public String getImageUrl() {
                    return imageUrl;
                }

                public RedirectAction getAction() {
                    return action;
                }
            }
        }
    }
}
