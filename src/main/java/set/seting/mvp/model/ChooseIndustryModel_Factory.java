/*
 * Dagger factory for ChooseIndustryModel. create wraps the repository-manager Provider, and each
 * get or newModel call pulls one manager from it and builds a fresh model, so nothing is cached
 * here.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseIndustryModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public ChooseIndustryModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public ChooseIndustryModel newModel() {
    return new ChooseIndustryModel(managerProvider.get());
  }

  public static ChooseIndustryModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new ChooseIndustryModel_Factory(managerProvider);
  }
}
