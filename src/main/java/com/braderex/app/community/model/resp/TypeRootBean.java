package com.braderex.app.community.model.resp;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

/**
 * 分类树 (openapi/V1/commapi/sort, infoapi/infocate, baikeapi/baikecate)
 */
public class TypeRootBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<TypeBean> cateList;

        public ArrayList<TypeBean> getCateList() {
            return cateList;
        }
    }
}
