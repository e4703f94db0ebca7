/*
 * Models a response whose data part holds a count plus two lists of EncyclopediasListEntity,
 * layered on top of whatever BaseBean carries. Nothing is initialised, so data and both lists stay
 * null until their setters run.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.model.BaseBean;

import java.util.List;

public class BaikeIndexBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private int numb;
        /**
         * Uses the same element type as baikeList, so items from either list can be handled by the
         * same code.
         */
        private List<EncyclopediasListEntity> randomAdvList;
        private List<EncyclopediasListEntity> baikeList;

        public int getNumb() {
            return numb;
        }

        public void setNumb(int numb) {
            this.numb = numb;
        }

        public List<EncyclopediasListEntity> getRandomAdvList() {
            return randomAdvList;
        }

        public void setRandomAdvList(List<EncyclopediasListEntity> randomAdvList) {
            this.randomAdvList = randomAdvList;
        }

        public List<EncyclopediasListEntity> getBaikeList() {
            return baikeList;
        }

        public void setBaikeList(List<EncyclopediasListEntity> baikeList) {
            this.baikeList = baikeList;
        }
    }
}
