/*
 * Adapts MapModule.provideBottomSheetResultHelper() to the Factory interface. The helper is built
 * from the module's context and view, and each get() builds a new one; sharing depends on the
 * component's DoubleCheck wrapper. A null result becomes a NullPointerException with a descriptive
 * message.
 */
package com.braderex.app.map.home.di.module;

import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchResultHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideBottomSheetResultHelperFactory
    implements Factory<BottomSheetSearchResultHelper> {
  private final MapModule module;

  public MapModule_ProvideBottomSheetResultHelperFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public BottomSheetSearchResultHelper get() {
    return provideBottomSheetResultHelper();
  }

  public BottomSheetSearchResultHelper provideBottomSheetResultHelper() {
    return Preconditions.checkNotNull(
        module.provideBottomSheetResultHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapModule_ProvideBottomSheetResultHelperFactory create(MapModule module) {
    return new MapModule_ProvideBottomSheetResultHelperFactory(module);
  }

  /**
   * Static variant that takes any module instance directly and applies the same null check.
   */
  public static BottomSheetSearchResultHelper proxyProvideBottomSheetResultHelper(MapModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBottomSheetResultHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
