package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.QuickPayPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies QuickPayPasswordContract.View by calling provideView on the stored module. Each get
 * therefore yields the view passed to that module's constructor, and a null is refused. create
 * builds the factory from the module, and the static proxy applies the same check to any module
 * instance.
 */
public final class QuickPayPasswordModule_ProvideQuickPayPasswordViewFactory implements Factory<QuickPayPasswordContract.View> {
  private final QuickPayPasswordModule module;

  public QuickPayPasswordModule_ProvideQuickPayPasswordViewFactory(QuickPayPasswordModule module) {  
    this.module = module;
  }

  @Override
  public QuickPayPasswordContract.View get() {  
    // If the module received a null view, this throws a NullPointerException during injection
    // rather than later.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuickPayPasswordModule_ProvideQuickPayPasswordViewFactory create(
      QuickPayPasswordModule module) {  
    return new QuickPayPasswordModule_ProvideQuickPayPasswordViewFactory(module);
  }

  public static QuickPayPasswordContract.View proxyProvideQuickPayPasswordView(
      QuickPayPasswordModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
