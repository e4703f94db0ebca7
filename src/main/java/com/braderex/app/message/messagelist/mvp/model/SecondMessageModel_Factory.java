/*
 * Builds SecondMessageModel instances for Dagger: create wraps a provider of the repository
 * manager, and each get or createInstance takes a manager from that provider and constructs a new
 * model with it.
 */
package com.braderex.app.message.messagelist.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondMessageModel_Factory implements Factory<SecondMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SecondMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SecondMessageModel get() {  
    return createInstance();
  }

  public static SecondMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {  
    return new SecondMessageModel_Factory(repositoryManagerProvider);
  }

  public SecondMessageModel createInstance() {  
    // No instance is cached here, so one model per fragment holds only if the scoping around this
    // factory enforces it.
    return new SecondMessageModel(repositoryManagerProvider.get());
  }
}
