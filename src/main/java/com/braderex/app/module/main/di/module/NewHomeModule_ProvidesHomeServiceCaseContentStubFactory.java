/*
 * Provides a BaseHomeStub by calling providesHomeServiceCaseContentStub on the held NewHomeModule
 * each time get runs, and throws if that returns null. The static
 * proxyProvideServiceCaseContentStub performs the same delegation and null check on a module
 * supplied by the caller.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeServiceCaseContentStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeServiceCaseContentStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // No result is cached by this factory; every get calls the module, and a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesHomeServiceCaseContentStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeServiceCaseContentStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeServiceCaseContentStubFactory(module);
  }

  public static BaseHomeStub proxyProvideServiceCaseContentStub(NewHomeModule instance) {
    // Checks the passed module's result exactly as get checks the stored one.
    return Preconditions.checkNotNull(instance.providesHomeServiceCaseContentStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
