/*
 * Dagger factory for AssetModel. The static create method wraps an IRepositoryManager provider,
 * and get delegates to createInstance, which reads a manager and constructs a fresh model on every
 * call without caching.
 */
package member.minewallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetModel_Factory implements Factory<AssetModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public AssetModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AssetModel get() {
    return createInstance();
  }

  public AssetModel createInstance() {
    return new AssetModel(managerProvider.get());
  }

  public static AssetModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new AssetModel_Factory(managerProvider);
  }
}
