/*
 * Creates CheckIdCardModel objects on demand. get() resolves the IRepositoryManager provider and
 * passes the result to the model's injectable constructor.
 */
package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIdCardModel_Factory implements Factory<CheckIdCardModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public CheckIdCardModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CheckIdCardModel get() {
    return new CheckIdCardModel(managerProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory; it performs no lookup
   * itself.
   */
  public static CheckIdCardModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new CheckIdCardModel_Factory(managerProvider);
  }
}
