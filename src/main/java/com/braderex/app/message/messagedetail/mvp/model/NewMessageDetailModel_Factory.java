/*
 * Builds a new NewMessageDetailModel on each get(), using the repository manager from the injected
 * provider. The factory itself keeps no instance, and create() only stores the provider.
 */
package com.braderex.app.message.messagedetail.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessageDetailModel_Factory implements Factory<NewMessageDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewMessageDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewMessageDetailModel get() {
    // The repository manager provider is queried on every construction.
    return new NewMessageDetailModel(repositoryManagerProvider.get());
  }

  public static NewMessageDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewMessageDetailModel_Factory(repositoryManagerProvider);
  }
}
