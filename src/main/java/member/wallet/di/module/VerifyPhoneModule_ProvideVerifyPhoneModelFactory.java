/*
 * Supplies VerifyPhoneContract.Model to Dagger by taking a VerifyPhoneModel from modelProvider and
 * passing it to VerifyPhoneModule.provideModel. The factory itself caches nothing: each get() asks
 * the provider again and calls the module again. A null result from provideModel fails at once
 * with a NullPointerException.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.VerifyPhoneContract;
import member.wallet.mvp.model.VerifyPhoneModel;

public final class VerifyPhoneModule_ProvideVerifyPhoneModelFactory implements Factory<VerifyPhoneContract.Model> {
  /**
   * Module instance fixed at construction; every get() and provideModel call goes through it.
   */
  private final VerifyPhoneModule module;

  private final Provider<VerifyPhoneModel> modelProvider;

  public VerifyPhoneModule_ProvideVerifyPhoneModelFactory(
      VerifyPhoneModule module, Provider<VerifyPhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VerifyPhoneContract.Model get() {
    // modelProvider.get() runs first, then provideModel; checkNotNull turns a null result into an
    // immediate NullPointerException carrying this message instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerifyPhoneModule_ProvideVerifyPhoneModelFactory create(
      VerifyPhoneModule module, Provider<VerifyPhoneModel> modelProvider) {
    return new VerifyPhoneModule_ProvideVerifyPhoneModelFactory(module, modelProvider);
  }

  /** Proxies {@link VerifyPhoneModule#provideModel(VerifyPhoneModel)}. */
  public static VerifyPhoneContract.Model proxyProvideModel(
      VerifyPhoneModule instance, VerifyPhoneModel model) {
    // Same null check as get(), for a caller that already holds both the module instance and the
    // model.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
