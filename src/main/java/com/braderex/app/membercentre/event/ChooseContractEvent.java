/*
 * Carries one selected contract subject entry. The field starts null and can be set only through
 * the setter, because no constructor takes it.
 */
package com.braderex.app.membercentre.event;

import com.braderex.app.membercentre.bean.ContractBodyBean;

public class ChooseContractEvent {
    private ContractBodyBean.DataBean.SubjectListBean subjectListBean;

    public ContractBodyBean.DataBean.SubjectListBean getSubjectListBean() {
        return subjectListBean;
    }

    public void setSubjectListBean(ContractBodyBean.DataBean.SubjectListBean subjectListBean) {
        this.subjectListBean = subjectListBean;
    }
}
