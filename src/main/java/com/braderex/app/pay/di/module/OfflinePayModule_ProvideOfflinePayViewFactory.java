/*
 * Supplies OfflinePayContract.View by calling provideView on the held module. Each get therefore
 * returns whatever view was passed to that module's constructor, and null is rejected instead of
 * being passed on. The static proxy applies the same check to a given module instance.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.OfflinePayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflinePayModule_ProvideOfflinePayViewFactory implements Factory<OfflinePayContract.View> {
  private final OfflinePayModule module;

  public OfflinePayModule_ProvideOfflinePayViewFactory(OfflinePayModule module) {  
    this.module = module;
  }

  @Override
  public OfflinePayContract.View get() {  
    // A module built with a null view makes this throw a NullPointerException at injection time
    // rather than when the view is first used.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OfflinePayModule_ProvideOfflinePayViewFactory create(OfflinePayModule module) {  
    return new OfflinePayModule_ProvideOfflinePayViewFactory(module);
  }

  public static OfflinePayContract.View proxyProvideOfflinePayView(OfflinePayModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
