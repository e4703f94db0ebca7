/*
 * Creates HangYeModel for Dagger. get forwards to newModel, which pulls a repository manager from
 * the stored Provider and constructs a fresh model on each call.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HangYeModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public HangYeModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public HangYeModel newModel() {
    return new HangYeModel(managerProvider.get());
  }

  public static HangYeModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new HangYeModel_Factory(managerProvider);
  }
}
