/*
 * Dagger Factory of ToolsContract.View that calls provideView on the held ToolsModule on each get
 * and throws if it returns null. proxyProvideToolsView does the same for a module given directly.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.contract.ToolsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsModule_ProvideToolsViewFactory implements Factory<ToolsContract.View> {
  private final ToolsModule module;

  public ToolsModule_ProvideToolsViewFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public ToolsContract.View get() {
    // provideView returns the view the module was built with, so a module constructed with null
    // makes this throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToolsModule_ProvideToolsViewFactory create(ToolsModule module) {
    return new ToolsModule_ProvideToolsViewFactory(module);
  }

  public static ToolsContract.View proxyProvideToolsView(ToolsModule instance) {
    // Same null check as get, against the passed-in module.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
