/*
 * Declares the search screen contract: a View that shows or clears the keyword history, and a
 * Model that saves one keyword and reads it back.
 */
package com.braderex.app.patent.mvp.contract;

import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import java.util.List;

public interface PatentSearchContract {
    
    interface View extends IView {
        void showHistory(List<String> history);
        void clearHistory();
    }

    interface Model extends IModel {
        void saveKeyword(String keyword);
        String getKeyword();
    }
}
