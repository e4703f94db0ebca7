/*
 * Supplies the submit-main-body Model for injection. Each get() call takes a SubmitMainBodyModel
 * from modelProvider, passes it through SubmitMainBodyModule.provideModel and returns that object.
 * A null result is rejected. create builds the factory, and proxyProvideModel runs the same
 * checked call with a module and model supplied directly.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.SubmitMainBodyContract;
import member.mine.mvp.model.SubmitMainBodyModel;

/**
 *提交主体模块
 */
public final class SubmitMainBodyModule_ProvideSubmitMainBodyModelFactory implements Factory {
  private final SubmitMainBodyModule module;

  private final Provider<SubmitMainBodyModel> modelProvider;

  public SubmitMainBodyModule_ProvideSubmitMainBodyModelFactory(
      SubmitMainBodyModule module, Provider<SubmitMainBodyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return getModel();
  }

  /**
   * Since provideModel returns its argument unchanged, a null from modelProvider ends in a
   * NullPointerException carrying the message below.
   */
  public SubmitMainBodyContract.Model getModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubmitMainBodyModule_ProvideSubmitMainBodyModelFactory create(
      SubmitMainBodyModule module, Provider<SubmitMainBodyModel> modelProvider) {
    return new SubmitMainBodyModule_ProvideSubmitMainBodyModelFactory(module, modelProvider);
  }

  /** Proxies {@link SubmitMainBodyModule#provideModel(SubmitMainBodyModel)}. */
  public static SubmitMainBodyContract.Model proxyProvideModel(
      SubmitMainBodyModule instance, SubmitMainBodyModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
