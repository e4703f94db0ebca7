/*
 * Dagger factory that builds AssetListModel. It holds an IRepositoryManager provider, and get
 * simply delegates to createInstance; the static create method wraps a provider in a new factory.
 */
package member.minewallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetListModel_Factory implements Factory<AssetListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public AssetListModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AssetListModel get() {
    return createInstance();
  }

  /**
   * Nothing is cached here: each call asks the provider again and constructs a new model around
   * whatever manager it returns.
   */
  public AssetListModel createInstance() {
    return new AssetListModel(managerProvider.get());
  }

  public static AssetListModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new AssetListModel_Factory(managerProvider);
  }
}
