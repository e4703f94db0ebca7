/*
 * Supplies Dagger with a BaseHomeStub by calling providesHomeToolsStub on the held NewHomeModule
 * per get call, refusing a null. proxyProvideToolsStub makes the same call on a caller-supplied
 * module with the same check.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeToolsStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeToolsStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // Each call reaches the module once more; a null result is turned into NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.providesHomeToolsStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeToolsStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeToolsStubFactory(module);
  }

  public static BaseHomeStub proxyProvideToolsStub(NewHomeModule instance) {
    // Static counterpart of get that works on the module given as the argument.
    return Preconditions.checkNotNull(instance.providesHomeToolsStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
