/*
 * Response wrapper whose data splits a channel into three lists. Hot clicks and videos share one
 * video item type, and devices use a smaller type with only a title and an image. Any list may be
 * null when absent, and every field has a setter.
 */
package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of memberapi/channel/data (type = the channel's title): its hot clicks and videos (both
 * video items) and its devices.
 */
public class ResultMemberChannelBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * hotClick and vedios hold the same item type, so one row binder can serve both lists.
         */
        private List<VediosBean> hotClick;
        private List<VediosBean> vedios;
        /**
         * Device entries have their own type, so they cannot be put into either video list.
         */
        private List<DeviceBean> device;

        public List<VediosBean> getHotClick() {
            return hotClick;
        }

        public void setHotClick(List<VediosBean> hotClick) {
            this.hotClick = hotClick;
        }

        public List<VediosBean> getVedios() {
            return vedios;
        }

        public void setVedios(List<VediosBean> vedios) {
            this.vedios = vedios;
        }

        public List<DeviceBean> getDevice() {
            return device;
        }

        public void setDevice(List<DeviceBean> device) {
            this.device = device;
        }

        /**
         * A video entry holding an id, a title, a cover image and its source; the class name keeps
         * the spelling used in the field.
         */
        public static class VediosBean {

            private String id;
            private String title;
            private String img;
            /**
             * videoSource is kept as text, and nothing here decides how it is played.
             */
            private String videoSource;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getVideoSource() {
                return videoSource;
            }

            public void setVideoSource(String videoSource) {
                this.videoSource = videoSource;
            }
        }

        /**
         * A device entry with only a title and an image. Having no id, it carries nothing to open
         * a detail by.
         */
        public static class DeviceBean {

            private String title;
            private String img;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
