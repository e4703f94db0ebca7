/*
 * Wraps a list of entries, each with a message, a creation time, a processId, a role and a nested
 * rpcAttachmentDetailsDTO object. Unlike the other beans here, its data is a list rather than one
 * object.
 */
package com.braderex.app.servicemall.bean;

import com.google.gson.annotations.SerializedName;
import com.braderex.app.model.BaseBean;

import java.util.List;

public class ShopServiceDetailBean extends BaseBean {


    /**
     * Null when unset. The setter keeps the caller's list reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean{
        /**
         * Gson's SerializedName maps the JSON key message to this field. Renaming messageX leaves
         * the mapping intact, but changing the annotation value breaks it.
         */
        @SerializedName("message")
        private String messageX;
        private long createTime;
        private int processId;
        private int role;
        private RpcAttachmentDetailsDTOBean rpcAttachmentDetailsDTO;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getMessageX() {
            return messageX;
        }

        public void setMessageX(String messageX) {
            this.messageX = messageX;
        }

        public int getProcessId() {
            return processId;
        }

        public void setProcessId(int processId) {
            this.processId = processId;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public RpcAttachmentDetailsDTOBean getRpcAttachmentDetailsDTO() {
            return rpcAttachmentDetailsDTO;
        }

        public void setRpcAttachmentDetailsDTO(RpcAttachmentDetailsDTOBean rpcAttachmentDetailsDTO) {
            this.rpcAttachmentDetailsDTO = rpcAttachmentDetailsDTO;
        }

        /**
         * Declares no fields, so Gson keeps none of the values found under this key in the source
         * data.
         */
        public static class RpcAttachmentDetailsDTOBean {

        }
    }
}
