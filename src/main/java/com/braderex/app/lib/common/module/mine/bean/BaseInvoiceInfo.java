/*
 * Pairs a subject bean from the mall confirm-order model with an invoice information bean,
 * exposing each through a getter and setter with no logic of its own.
 */
package com.braderex.app.lib.common.module.mine.bean;

import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mall.bean.MallConfirmOrderBean;

import java.io.Serializable;

/**
 * Java serialization of an instance also serializes both held objects, so it fails with
 * NotSerializableException unless their classes are serializable too.
 */
public class BaseInvoiceInfo implements Serializable {
    private MallConfirmOrderBean.CompactSubjectsBean certSubject;
    private InvoiceInformationBean rpcInvoiceInfoDTOVo;

    public MallConfirmOrderBean.CompactSubjectsBean getCertSubject() {
        return certSubject;
    }

    public void setCertSubject(MallConfirmOrderBean.CompactSubjectsBean certSubject) {
        this.certSubject = certSubject;
    }

    public InvoiceInformationBean getRpcInvoiceInfoDTOVo() {
        return rpcInvoiceInfoDTOVo;
    }

    public void setRpcInvoiceInfoDTOVo(InvoiceInformationBean rpcInvoiceInfoDTOVo) {
        this.rpcInvoiceInfoDTOVo = rpcInvoiceInfoDTOVo;
    }
}
