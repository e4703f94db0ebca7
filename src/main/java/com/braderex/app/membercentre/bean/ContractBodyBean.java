package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 合同主体列表(memberapi/getSubjectList)
 */
public class ContractBodyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** subjectList of SubjectListBean (the same data as the module bean) */
    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.ContractBodyBean {
    }
}
