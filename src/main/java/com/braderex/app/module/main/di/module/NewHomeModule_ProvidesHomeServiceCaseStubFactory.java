/*
 * Exposes NewHomeModule's providesHomeServiceCaseStub to Dagger as a Factory of BaseHomeStub,
 * calling it on every get and failing on a null result. proxyProvideServiceCaseStub lets a caller
 * run the same call and check against its own module instance.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeServiceCaseStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeServiceCaseStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // Goes to the module on every call; should it return null, NullPointerException is thrown with
    // this message.
    return Preconditions.checkNotNull(module.providesHomeServiceCaseStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeServiceCaseStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeServiceCaseStubFactory(module);
  }

  public static BaseHomeStub proxyProvideServiceCaseStub(NewHomeModule instance) {
    // Works on the module passed in, so it needs no factory created through create.
    return Preconditions.checkNotNull(instance.providesHomeServiceCaseStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
