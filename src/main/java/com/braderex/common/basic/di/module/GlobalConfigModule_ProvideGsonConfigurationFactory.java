/*
 * Supplies the Gson configuration binding by returning provideGsonConfiguration's result
 * unchanged. Null passes through when the Builder never received a configuration, because the
 * module method is @Nullable and nothing here checks it. Every get() reads the module field again.
 */
package com.braderex.common.basic.di.module;

import dagger.internal.Factory;

/**
 * Gson options; may be null.
 */
public final class GlobalConfigModule_ProvideGsonConfigurationFactory implements Factory<AppModule.GsonConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideGsonConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public AppModule.GsonConfiguration get() {
    return provideInstance(module);
  }

  public static AppModule.GsonConfiguration provideInstance(GlobalConfigModule module) {
    return proxyProvideGsonConfiguration(module);
  }

  public static GlobalConfigModule_ProvideGsonConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideGsonConfigurationFactory(module);
  }

  public static AppModule.GsonConfiguration proxyProvideGsonConfiguration(GlobalConfigModule instance) {
    return instance.provideGsonConfiguration();
  }
}
