/*
 * Builds the object graph for ToolsFragment. A Builder takes a ToolsModule and an AppComponent,
 * and the constructor chains the providers: repository manager, then ToolsModel, then the contract
 * model and view, then the presenter. Every provider except the repository one is cached with
 * DoubleCheck, so inject hands the fragment one presenter per component instance.
 */
package com.braderex.app.module.main.di.component;

import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment_MembersInjector;
import com.braderex.app.module.main.di.module.ToolsModule;
import com.braderex.app.module.main.di.module.ToolsModule_ProvideToolsModelFactory;
import com.braderex.app.module.main.di.module.ToolsModule_ProvideToolsViewFactory;
import com.braderex.app.module.main.mvp.contract.ToolsContract;
import com.braderex.app.module.main.mvp.model.ToolsModel;
import com.braderex.app.module.main.mvp.model.ToolsModel_Factory;
import com.braderex.app.module.main.mvp.presenter.ToolsPresenter;
import com.braderex.app.module.main.mvp.presenter.ToolsPresenter_Factory;
import com.braderex.app.module.main.mvp.ui.fragment.ToolsFragment;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerToolsComponent implements ToolsComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<ToolsModel> toolsModel;

  private Provider<ToolsContract.Model> model;

  private Provider<ToolsContract.View> view;

  private Provider<ToolsPresenter> presenter;

  private DaggerToolsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: each create call takes the providers built above it. No object is
   * constructed until inject calls presenter.get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.toolsModel = DoubleCheck.provider(ToolsModel_Factory.create(repositoryManager));

    this.model =
        DoubleCheck.provider(
            ToolsModule_ProvideToolsModelFactory.create(builder.module, toolsModel));

    this.view = DoubleCheck.provider(ToolsModule_ProvideToolsViewFactory.create(builder.module));

    this.presenter = DoubleCheck.provider(ToolsPresenter_Factory.create(model, view));
  }

  @Override
  public void inject(ToolsFragment fragment) {
    injectToolsFragment(fragment);
  }

  private ToolsFragment injectToolsFragment(ToolsFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    // The second presenter.get() returns the object cached by the first call, so the
    // BaseMvpFragment field and the BaseRecyclerViewFragment field hold the same presenter.
    BaseRecyclerViewFragment_MembersInjector.setPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private ToolsModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ToolsComponent build() {
      // Fails with IllegalStateException if either setter was skipped. Null arguments are already
      // rejected by the setters.
      if (module == null) {
        throw new IllegalStateException(ToolsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerToolsComponent(this);
    }

    public Builder toolsModule(ToolsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException if the AppComponent returns null instead of a repository
      // manager.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
