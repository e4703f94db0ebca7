/*
 * Hands a presenter from the provider to ToolsFragment through the injectors of both its base
 * classes.
 */
package com.braderex.app.module.main.mvp.ui.fragment;

import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment_MembersInjector;
import com.braderex.app.module.main.mvp.presenter.ToolsPresenter;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolsFragment_MembersInjector implements MembersInjector<ToolsFragment> {
  private final Provider<ToolsPresenter> presenterProvider;

  public ToolsFragment_MembersInjector(Provider<ToolsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ToolsFragment> create(Provider<ToolsPresenter> presenterProvider) {
    return new ToolsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ToolsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ToolsFragment instance) {
    // get() is called once for each field. Whether both fields receive the same instance depends
    // on the provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseRecyclerViewFragment_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
