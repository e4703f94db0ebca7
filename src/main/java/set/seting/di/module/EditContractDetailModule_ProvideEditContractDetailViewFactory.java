/*
 * Supplies the edit-contract-detail View to a Dagger graph by calling the module's provideView on
 * every get, and refuses a null result. Callers either build an instance through create and call
 * get, or call the static proxy with a module directly. Both routes apply the same non-null check.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.EditContractDetailContract;

public final class EditContractDetailModule_ProvideEditContractDetailViewFactory implements Factory<EditContractDetailContract.View> {
  private final EditContractDetailModule module;

  public EditContractDetailModule_ProvideEditContractDetailViewFactory(EditContractDetailModule module) {
    this.module = module;
  }

  @Override
  public EditContractDetailContract.View get() {
    return provideView();
  }

  public EditContractDetailContract.View provideView() {
    // Throws NullPointerException with the quoted message when the module returns null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EditContractDetailModule_ProvideEditContractDetailViewFactory create(EditContractDetailModule module) {
    return new EditContractDetailModule_ProvideEditContractDetailViewFactory(module);
  }

  public static EditContractDetailContract.View proxyProvideView(EditContractDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
