/*
 * Returns a BaseHomeStub obtained from providesHomeServiceProviderStub on the NewHomeModule stored
 * at construction, asking it anew on each get and throwing on null.
 * proxyProvideServiceProviderStub applies that same call and null check to a module passed as an
 * argument.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeServiceProviderStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeServiceProviderStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // Every get calls the module again rather than reusing an earlier stub; a null yields
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesHomeServiceProviderStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeServiceProviderStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeServiceProviderStubFactory(module);
  }

  public static BaseHomeStub proxyProvideServiceProviderStub(NewHomeModule instance) {
    // Same non-null rule as get, but for the module supplied by the caller.
    return Preconditions.checkNotNull(instance.providesHomeServiceProviderStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
