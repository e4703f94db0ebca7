/*
 * Supplies a BaseHomeStub from the held NewHomeModule's providesHomeCustomizedStub method on each
 * get call and stops a null from passing through. proxyProvideCustomizedStub does the same for a
 * module given as an argument, with no factory instance needed.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeCustomizedStubFactory implements Factory<BaseHomeStub> {
  private final NewHomeModule module;

  public NewHomeModule_ProvidesHomeCustomizedStubFactory(NewHomeModule module) {
    this.module = module;
  }

  @Override
  public BaseHomeStub get() {
    // The module is asked afresh on every call; a null return throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.providesHomeCustomizedStub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewHomeModule_ProvidesHomeCustomizedStubFactory create(NewHomeModule module) {
    return new NewHomeModule_ProvidesHomeCustomizedStubFactory(module);
  }

  public static BaseHomeStub proxyProvideCustomizedStub(NewHomeModule instance) {
    // Same null check as get, but against the module passed in rather than the stored one.
    return Preconditions.checkNotNull(instance.providesHomeCustomizedStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
