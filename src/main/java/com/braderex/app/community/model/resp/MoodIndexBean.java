/*
 * Models a response whose data part carries a list of PersonMessageEntity and a list of
 * MoodArtEntity, layered on BaseBean; the outer class implements Serializable.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.community.model.entity.MoodArtEntity;
import com.braderex.app.community.model.entity.PersonMessageEntity;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MoodIndexBean extends BaseBean implements Serializable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Both lists start null and are set independently, so either may be present without the other.
     */
    public static class DataEntity {
        private List<PersonMessageEntity> personMessage;

        private List<MoodArtEntity> artList;

        public List<PersonMessageEntity> getPersonMessage() {
            return personMessage;
        }

        public void setPersonMessage(List<PersonMessageEntity> personMessage) {
            this.personMessage = personMessage;
        }

        public List<MoodArtEntity> getArtList() {
            return artList;
        }

        public void setArtList(List<MoodArtEntity> artList) {
            this.artList = artList;
        }
    }
}
