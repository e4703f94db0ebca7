/*
 * Builds a new PaySuccessModel on every get from the IRepositoryManager its provider returns; the
 * factory keeps no instance, so any reuse within an activity has to come from whatever wraps it.
 */
package set.perfectcontract.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaySuccessModel_Factory
  implements Factory<PaySuccessModel>
{
  private final Provider<IRepositoryManager> managerProvider;

  public PaySuccessModel_Factory(Provider<IRepositoryManager> managerProvider)
  {
    this.managerProvider = managerProvider;
  }

  @Override
  public PaySuccessModel get()
  {
    return new PaySuccessModel(this.managerProvider.get());
  }

  public static PaySuccessModel_Factory create(Provider<IRepositoryManager> managerProvider)
  {
    return new PaySuccessModel_Factory(managerProvider);
  }
}
