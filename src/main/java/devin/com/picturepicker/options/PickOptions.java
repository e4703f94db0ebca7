/*
 * Holds the choices for one picking session: cropping, the selection limit, and whether to show
 * the camera, preview, folders and GIFs. Values are set on the nested Builder and copied in by the
 * private constructor. The resulting object offers getters only, so an instance does not change
 * after build. createDefault gives the same result as building an untouched Builder.
 */
package devin.com.picturepicker.options;

import java.io.Serializable;

/**
 * 选择选项
 */

public class PickOptions implements Serializable {

    private boolean crop; // 是否开启裁剪

    private int maxCount; //最大选择数目

    private boolean showCamera; //是否显示相机

    private boolean showPreview; //是否开启预览

    private boolean showFolder; //是否开启显示文件夹模式

    private boolean showGif; // 是否显示gif

    /**
     * Copies every builder field, so later changes to the builder do not reach options that were
     * already built.
     */
    private PickOptions(Builder builder) {
        this.crop = builder.crop;
        this.maxCount = builder.maxCount;
        this.showCamera = builder.showCamera;
        this.showPreview = builder.showPreview;
        this.showFolder = builder.showFolder;
        this.showGif = builder.showGif;
    }

    private PickOptions() {

    }

    public boolean isCrop() {
        return crop;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public boolean isShowFolder() {
        return showFolder;
    }

    public boolean isShowGif() {
        return showGif;
    }

    /**
     * 创建默认构造参数(即普通选择图片)
     */
    public static PickOptions createDefault() {
        return new PickOptions(new Builder());
    }


    public static class Builder implements Serializable {
        /**
         * These are the defaults when a setter is not called: no crop, up to 9 pictures, and
         * camera, preview, folder mode and GIFs all shown.
         */
        private boolean crop = false; // 是否开启裁剪

        private int maxCount = 9; //最大选择数目

        private boolean showCamera = true; //是否显示相机

        private boolean showPreview = true; //是否开启预览

        private boolean showFolder = true; //是否开启显示文件夹模式

        private boolean showGif = true; // 是否显示gif

        public Builder() {

        }

        /**
         * Each call makes a new PickOptions, so one builder can produce several.
         */
        public PickOptions build() {
            return new PickOptions(this);
        }

        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /**
         * Stores the value as given, without checking its range.
         */
        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setShowPreview(boolean showPreview) {
            this.showPreview = showPreview;
            return this;
        }

        public Builder setShowFolder(boolean showFolder) {
            this.showFolder = showFolder;
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }
    }

}
