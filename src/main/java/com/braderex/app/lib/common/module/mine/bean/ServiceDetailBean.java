/*
 * Holds one step of a service record read from JSON: a creation time, a message, a process id, a
 * role and an attachment object.
 */
package com.braderex.app.lib.common.module.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceDetailBean implements Serializable {

    private long createTime;
    /**
     * Gson reads and writes this field under the JSON key "message", so the Java field can be
     * renamed freely but the annotation string must match the payload.
     */
    @SerializedName("message")
    private String messageX;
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
     * Declares no fields, so Gson fills nothing in from the attachment object; it must still
     * implement Serializable because the outer bean holds a reference to it.
     */
    public static class RpcAttachmentDetailsDTOBean implements Serializable {
    }
}
