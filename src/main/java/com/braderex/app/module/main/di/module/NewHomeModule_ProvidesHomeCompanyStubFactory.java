/*
 * Hands Dagger a BaseHomeStub by calling providesHomeCompanyStub on the NewHomeModule it holds,
 * once per get call, and refuses a null result. proxyProvideCompanyStub runs the same call and
 * check on a module passed in.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeCompanyStubFactory implements Factory<BaseHomeStub> {
  /**
   * The module whose providesHomeCompanyStub method supplies every stub this factory returns.
   */
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeCompanyStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // No caching here: each call asks the module again, and a null throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.providesHomeCompanyStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeCompanyStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeCompanyStubFactory(module);
  }

  public static BaseHomeStub proxyProvideCompanyStub(NewHomeModule instance) {
    return Preconditions.checkNotNull(instance.providesHomeCompanyStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
