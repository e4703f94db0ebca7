/*
 * Supplies OrderDetailContract.Model to Dagger as a Factory. Each get pulls an OrderDetailModel
 * from the provider, hands it to the module's provideModel and passes the result through
 * Preconditions.checkNotNull, which throws a NullPointerException carrying the shown message when
 * it is null.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.OrderDetailContract;
import member.mine.mvp.model.OrderDetailModel;

public final class OrderDetailModule_ProvideOrderDetailModelFactory implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  private final Provider<OrderDetailModel> provider;

  public OrderDetailModule_ProvideOrderDetailModelFactory(
      OrderDetailModule module, Provider<OrderDetailModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailModule_ProvideOrderDetailModelFactory create(
      OrderDetailModule module, Provider<OrderDetailModel> provider) {
    return new OrderDetailModule_ProvideOrderDetailModelFactory(module, provider);
  }

  /**
   * Static variant taking the module and model directly, so it neither needs a factory nor reads
   * the provider; the null check is unchanged.
   */
  public static OrderDetailContract.Model proxyProvideOrderDetailModel(
      OrderDetailModule instance, OrderDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
