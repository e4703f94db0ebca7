/*
 * Adapts MapModule.provideBottomSheetEmptyHelper() to the Factory interface. Each get() calls the
 * module again and so creates a new helper; one instance per component comes only from the
 * DoubleCheck wrapper the component adds. A null from the module becomes a NullPointerException
 * with a descriptive message.
 */
package com.braderex.app.map.home.di.module;

import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchEmptyHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideBottomSheetEmptyHelperFactory
    implements Factory<BottomSheetSearchEmptyHelper> {
  private final MapModule module;

  public MapModule_ProvideBottomSheetEmptyHelperFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public BottomSheetSearchEmptyHelper get() {
    return provideBottomSheetEmptyHelper();
  }

  public BottomSheetSearchEmptyHelper provideBottomSheetEmptyHelper() {
    return Preconditions.checkNotNull(
        module.provideBottomSheetEmptyHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapModule_ProvideBottomSheetEmptyHelperFactory create(MapModule module) {
    return new MapModule_ProvideBottomSheetEmptyHelperFactory(module);
  }

  /**
   * Static variant that needs no factory instance and runs the same module call and null check.
   */
  public static BottomSheetSearchEmptyHelper proxyProvideBottomSheetEmptyHelper(MapModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBottomSheetEmptyHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
