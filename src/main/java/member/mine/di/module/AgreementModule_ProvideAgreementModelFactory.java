/*
 * Dagger factory for AgreementContract.Model. get pulls an AgreementModel from its provider,
 * passes it through AgreementModule.provideModel and rejects a null result. create builds the
 * factory, and proxyProvideModel runs the same step on a model the caller already holds.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.AgreementContract;
import member.mine.mvp.model.AgreementModel;

public final class AgreementModule_ProvideAgreementModelFactory implements Factory {
  private final AgreementModule module;

  private final Provider<AgreementModel> modelProvider;

  public AgreementModule_ProvideAgreementModelFactory(AgreementModule module, Provider<AgreementModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AgreementContract.Model get() {
    // The provider is asked first, then the module; checkNotNull throws NullPointerException with
    // this message if provideModel returns null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AgreementModule_ProvideAgreementModelFactory create(AgreementModule module, Provider<AgreementModel> modelProvider) {
    return new AgreementModule_ProvideAgreementModelFactory(module, modelProvider);
  }

  public static AgreementContract.Model proxyProvideModel(AgreementModule instance, AgreementModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
