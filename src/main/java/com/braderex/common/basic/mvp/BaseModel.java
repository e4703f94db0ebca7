package com.braderex.common.basic.mvp;

import com.braderex.common.basic.manager.IRepositoryManager;

/**
 * Model base: gives subclasses the repository manager (Retrofit services and cache).
 */
public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
