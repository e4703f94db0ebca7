/*
 * Turns NewHomeModule's providesHomeMenuStub into a Factory of BaseHomeStub: get calls it on the
 * held module and throws on null. proxyProvideMenuStub offers the same call and check on any
 * module instance passed in.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeMenuStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeMenuStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // Called afresh on each get; a null from the module raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.providesHomeMenuStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeMenuStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeMenuStubFactory(module);
  }

  public static BaseHomeStub proxyProvideMenuStub(NewHomeModule instance) {
    // Uses the argument module, not a stored one, under the same non-null rule.
    return Preconditions.checkNotNull(instance.providesHomeMenuStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
