/*
 * Exposes the view stored in the module through the Factory interface, so the presenter can ask
 * for it. Both get() and the static helper call provideView and throw if it returns null, which
 * happens when the module was built with a null view.
 */
package com.braderex.app.message.messagedetail.di.module;

import com.braderex.app.message.messagedetail.mvp.contract.NewMessageDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMessageDetailModule_ProvideNewMessageDetailViewFactory
        implements Factory<NewMessageDetailContract.View> {
  private final NewMessageDetailModule module;

  public NewMessageDetailModule_ProvideNewMessageDetailViewFactory(
      NewMessageDetailModule module) {
    this.module = module;
  }

  @Override
  public NewMessageDetailContract.View get() {
    // Reads the module on every call; no instance is cached at this level.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewMessageDetailModule_ProvideNewMessageDetailViewFactory create(
          NewMessageDetailModule module) {
    return new NewMessageDetailModule_ProvideNewMessageDetailViewFactory(module);
  }

  public static NewMessageDetailContract.View provideNewMessageDetailView(
          NewMessageDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
