/*
 * Feeds Dagger a BaseHomeStub taken from providesHomeScienceStub on the NewHomeModule fixed at
 * construction, calling it on every get and rejecting null. proxyProvideScienceStub repeats that
 * call and check on a module given as its argument.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeScienceStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeScienceStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // The result is not kept; each call goes back to the module, and a null throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesHomeScienceStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeScienceStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeScienceStubFactory(module);
  }

  public static BaseHomeStub proxyProvideScienceStub(NewHomeModule instance) {
    // Same check as get, applied to the passed-in module.
    return Preconditions.checkNotNull(instance.providesHomeScienceStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
