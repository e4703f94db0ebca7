/*
 * Wraps NewHomeModule's providesHomeDealStub as a Dagger Factory of BaseHomeStub, calling it on
 * every get and throwing if it returns null. The static proxyProvideDealStub applies the same call
 * and check to a module supplied by the caller.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeDealStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeDealStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // Each get reaches the module again; a null result becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.providesHomeDealStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeDealStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeDealStubFactory(module);
  }

  public static BaseHomeStub proxyProvideDealStub(NewHomeModule instance) {
    // Static form of get: checks the result of the given module rather than the stored one.
    return Preconditions.checkNotNull(instance.providesHomeDealStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
