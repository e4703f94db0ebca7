/*
 * Models a response whose data part holds a count, a list of AdvListEntity and a list of
 * ArtListEntity, layered on BaseBean. Shaped like BaikeIndexBean, but its two lists have different
 * element types.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.community.model.entity.AdvListEntity;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.model.BaseBean;

import java.util.List;

public class InfoIndexBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private int numb;
        private List<AdvListEntity> randomAdvList;
        /**
         * Left null until setArtList runs, so callers need a null check before iterating.
         */
        private List<ArtListEntity> artList;

        public int getNumb() {
            return numb;
        }

        public void setNumb(int numb) {
            this.numb = numb;
        }

        public List<AdvListEntity> getRandomAdvList() {
            return randomAdvList;
        }

        public void setRandomAdvList(List<AdvListEntity> randomAdvList) {
            this.randomAdvList = randomAdvList;
        }

        public List<ArtListEntity> getArtList() {
            return artList;
        }

        public void setArtList(List<ArtListEntity> artList) {
            this.artList = artList;
        }
    }
}
