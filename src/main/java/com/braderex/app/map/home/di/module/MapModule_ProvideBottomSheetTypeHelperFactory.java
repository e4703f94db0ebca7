/*
 * Adapts MapModule.provideBottomSheetTypeHelper() to the Factory interface. Each get() asks the
 * module for a new helper built from its context, and the component's DoubleCheck wrapper makes it
 * one per component. A null result becomes a NullPointerException with a descriptive message.
 */
package com.braderex.app.map.home.di.module;

import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchTypeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideBottomSheetTypeHelperFactory
    implements Factory<BottomSheetSearchTypeHelper> {
  private final MapModule module;

  public MapModule_ProvideBottomSheetTypeHelperFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public BottomSheetSearchTypeHelper get() {
    return provideBottomSheetTypeHelper();
  }

  public BottomSheetSearchTypeHelper provideBottomSheetTypeHelper() {
    return Preconditions.checkNotNull(
        module.provideBottomSheetTypeHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapModule_ProvideBottomSheetTypeHelperFactory create(MapModule module) {
    return new MapModule_ProvideBottomSheetTypeHelperFactory(module);
  }

  /**
   * Static variant that needs no factory instance and applies the same null check.
   */
  public static BottomSheetSearchTypeHelper proxyProvideBottomSheetTypeHelper(MapModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBottomSheetTypeHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
