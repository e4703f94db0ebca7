/*
 * Builds a new SearchGoodModel on each get() call, taking the repository manager from its provider
 * at that moment. The factory itself keeps no instance, so any sharing is left to the component
 * that holds it.
 */
package com.braderex.app.search.result.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGoodModel_Factory implements Factory<SearchGoodModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SearchGoodModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SearchGoodModel get() {
    return new SearchGoodModel(managerProvider.get());
  }

  public static SearchGoodModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new SearchGoodModel_Factory(managerProvider);
  }
}
