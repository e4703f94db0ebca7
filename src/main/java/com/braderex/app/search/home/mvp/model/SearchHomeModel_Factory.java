/*
 * Builds SearchHomeModel from a repository manager provider. Each get creates a new model, so
 * caching comes only from the DoubleCheck wrapper the component adds.
 */
package com.braderex.app.search.home.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHomeModel_Factory implements Factory<SearchHomeModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SearchHomeModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SearchHomeModel get() {
    return new SearchHomeModel(managerProvider.get());
  }

  public static SearchHomeModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new SearchHomeModel_Factory(managerProvider);
  }
}
