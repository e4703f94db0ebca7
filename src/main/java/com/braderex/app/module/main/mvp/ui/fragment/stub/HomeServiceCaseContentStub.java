/*
 * Home-page service-case stub bound to a NewsContentBean. Its bindData looks up the case-content
 * RecyclerView from the inherited view and sets nothing on it.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.braderex.app.lib.common.module.main.bean.NewsContentBean;
import com.braderex.app.module.main.R;

/**
 * 服务案例
 */
public class HomeServiceCaseContentStub extends BaseHomeStub<NewsContentBean> {


    public HomeServiceCaseContentStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(NewsContentBean stubBean) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_home_case_content);

    }

}
