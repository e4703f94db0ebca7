/*
 * Builds a new SearchShopModel on each get() call, taking the repository manager from its provider
 * at that moment. The factory keeps no instance, so reuse depends on the component that holds it.
 */
package com.braderex.app.search.result.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchShopModel_Factory implements Factory<SearchShopModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SearchShopModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SearchShopModel get() {
    return new SearchShopModel(managerProvider.get());
  }

  public static SearchShopModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new SearchShopModel_Factory(managerProvider);
  }
}
