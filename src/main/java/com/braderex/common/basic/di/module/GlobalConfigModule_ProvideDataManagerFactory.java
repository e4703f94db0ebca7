/*
 * Supplies the IDataManager binding by passing straight through to provideDataManager. There is no
 * null check, because the module method is @Nullable, so an unset data manager reaches injection
 * points as null. Nothing is cached here: each get() reads the module field again.
 */
package com.braderex.common.basic.di.module;

import com.braderex.common.basic.manager.IDataManager;
import dagger.internal.Factory;

/**
 * Data cache; may be null.
 */
public final class GlobalConfigModule_ProvideDataManagerFactory implements Factory<IDataManager> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideDataManagerFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public IDataManager get() {
    return provideInstance(module);
  }

  public static IDataManager provideInstance(GlobalConfigModule module) {
    return proxyProvideDataManager(module);
  }

  public static GlobalConfigModule_ProvideDataManagerFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideDataManagerFactory(module);
  }

  public static IDataManager proxyProvideDataManager(GlobalConfigModule instance) {
    return instance.provideDataManager();
  }
}
