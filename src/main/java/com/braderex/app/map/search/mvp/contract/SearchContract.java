/*
 * Pairs the search screen's view, which must end the screen with a chosen keyword, with a model
 * that adds nothing beyond IModel.
 */
package com.braderex.app.map.search.mvp.contract;

import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

/**
 * 地图搜索页面
 */

public interface SearchContract {
    interface View extends IView{
        void finishWithKeyword(String keyword);
    }

    interface Model extends IModel {
    }
}
