/*
 * Delivers a BaseHomeStub from providesHotServiceRecommendStub on the NewHomeModule captured at
 * construction, calling it on every get and throwing if it gives null.
 * proxyProvideHotServiceRecommendStub performs the identical call and check on whatever module the
 * caller passes.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHotServiceRecommendStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHotServiceRecommendStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // The stub is not cached here; each get calls the module, and a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesHotServiceRecommendStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHotServiceRecommendStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHotServiceRecommendStubFactory(module);
  }

  public static BaseHomeStub proxyProvideHotServiceRecommendStub(NewHomeModule instance) {
    // Applies get's null check to the module passed in instead of the stored one.
    return Preconditions.checkNotNull(instance.providesHotServiceRecommendStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
