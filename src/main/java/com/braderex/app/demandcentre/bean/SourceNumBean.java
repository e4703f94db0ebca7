/*
 * Maps a response whose data block holds a match count, a remaining count and two String flags.
 * The nested DataBean keeps these values with plain getters and setters, and the outer data field
 * stays null until set, so readers must check it before use.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

public class SourceNumBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts are primitives and read 0 when never set; the flags are Strings and read null.
     */
    public static class DataBean {

        private int matchCount;
        private int surplusGrapCount;
        /**
         * These two flags share names with the flags in MyReleaseListBean.DataBean but are
         * separate fields on a separate class.
         */
        private String isShengjibao;
        private String isTengfeibao;

        public int getMatchCount() {
            return matchCount;
        }

        public void setMatchCount(int matchCount) {
            this.matchCount = matchCount;
        }

        public int getSurplusGrapCount() {
            return surplusGrapCount;
        }

        public void setSurplusGrapCount(int surplusGrapCount) {
            this.surplusGrapCount = surplusGrapCount;
        }

        public String getIsShengjibao() {
            return isShengjibao;
        }

        public String getIsTengfeibao() {
            return isTengfeibao;
        }

        public void setIsShengjibao(String isShengjibao) {
            this.isShengjibao = isShengjibao;
        }

        public void setIsTengfeibao(String isTengfeibao) {
            this.isTengfeibao = isTengfeibao;
        }
    }
}
