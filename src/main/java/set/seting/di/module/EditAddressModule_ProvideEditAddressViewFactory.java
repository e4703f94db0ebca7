/*
 * Dagger Factory for the edit-address View. get() and proxyProvideView both return the module's
 * stored view and throw NullPointerException if that view is null.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.EditAddressContract;

public final class EditAddressModule_ProvideEditAddressViewFactory implements Factory<EditAddressContract.View> {
  private final EditAddressModule module;

  public EditAddressModule_ProvideEditAddressViewFactory(EditAddressModule module) {
    this.module = module;
  }

  @Override
  public EditAddressContract.View get() {
    // The module accepts a null view at construction, so the error only appears here, on the first
    // request.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EditAddressModule_ProvideEditAddressViewFactory create(EditAddressModule module) {
    return new EditAddressModule_ProvideEditAddressViewFactory(module);
  }

  public static EditAddressContract.View proxyProvideView(EditAddressModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
