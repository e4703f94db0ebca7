/*
 * Produces a BaseHomeStub for Dagger by delegating to providesHomeFunctionStub on the stored
 * NewHomeModule whenever get is called, with a null check on the result. proxyProvideFunctionStub
 * performs the identical delegation and check on a module handed in directly.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeFunctionStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeFunctionStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // Nothing is stored between calls; the module is called each time and a null throws
    // NullPointerException with this text.
    return Preconditions.checkNotNull(module.providesHomeFunctionStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeFunctionStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeFunctionStubFactory(module);
  }

  public static BaseHomeStub proxyProvideFunctionStub(NewHomeModule instance) {
    // Delegates to the given module, so no factory object has to be built first.
    return Preconditions.checkNotNull(instance.providesHomeFunctionStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
