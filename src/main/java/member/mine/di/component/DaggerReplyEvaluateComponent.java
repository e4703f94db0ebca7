/*
 * Assembles the objects behind ReplyEvaluateActivity and hands the activity its presenter. Callers
 * get a Builder from builder(), give it a ReplyEvaluateModule and an AppComponent, then call
 * build(), which throws IllegalStateException if either is missing. The constructor links five
 * providers in dependency order: the AppComponent's repository manager, ReplyEvaluateModel, the
 * module's Model and View bindings, and finally ReplyEvaluatePresenter. Objects are made on the
 * first injection and then reused by this component.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.ReplyEvaluateModule;
import member.mine.di.module.ReplyEvaluateModule_ProvideReplyEvaluateModelFactory;
import member.mine.di.module.ReplyEvaluateModule_ProvideReplyEvaluateViewFactory;
import member.mine.mvp.contract.ReplyEvaluateContract;
import member.mine.mvp.model.ReplyEvaluateModel;
import member.mine.mvp.model.ReplyEvaluateModel_Factory;
import member.mine.mvp.presenter.ReplyEvaluatePresenter;
import member.mine.mvp.presenter.ReplyEvaluatePresenter_Factory;
import member.mine.mvp.ui.activity.ReplyEvaluateActivity;

public final class DaggerReplyEvaluateComponent implements ReplyEvaluateComponent {
  /**
   * This is not wrapped in DoubleCheck, so every get() asks AppComponent again. It is only read
   * when the cached model is first built.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<ReplyEvaluateModel> replyEvaluateModelProvider;

  private Provider<ReplyEvaluateContract.Model> provideReplyEvaluateModelProvider;

  private Provider<ReplyEvaluateContract.View> provideReplyEvaluateViewProvider;

  private Provider<ReplyEvaluatePresenter> replyEvaluatePresenterProvider;

  private DaggerReplyEvaluateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each factory captures the provider fields set before it.
   * The module is captured here as is, so it must already be non-null, which build() ensures.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.replyEvaluateModelProvider =
        DoubleCheck.provider(ReplyEvaluateModel_Factory.create(repositoryManagerProvider));

    this.provideReplyEvaluateModelProvider =
        DoubleCheck.provider(
            ReplyEvaluateModule_ProvideReplyEvaluateModelFactory.create(
                builder.replyEvaluateModule, replyEvaluateModelProvider));

    // The View binding takes only the module and has no link to the repository manager.
    this.provideReplyEvaluateViewProvider =
        DoubleCheck.provider(
            ReplyEvaluateModule_ProvideReplyEvaluateViewFactory.create(
                builder.replyEvaluateModule));

    this.replyEvaluatePresenterProvider =
        DoubleCheck.provider(
            ReplyEvaluatePresenter_Factory.create(
                provideReplyEvaluateModelProvider, provideReplyEvaluateViewProvider));
  }

  @Override
  public void injectReplyEvaluateActivity(ReplyEvaluateActivity activity) {
    injectReplyEvaluateActivity2(activity);
  }

  /**
   * Calling get() on the cached presenter provider creates the presenter, model and view on the
   * first injection. A later injection through this component receives that same presenter. The
   * caller does not use the instance returned here.
   */
  private ReplyEvaluateActivity injectReplyEvaluateActivity2(ReplyEvaluateActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, replyEvaluatePresenterProvider.get());
    return instance;
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ReplyEvaluateModule replyEvaluateModule;

    private AppComponent appComponent;

    private Builder() {}

    public ReplyEvaluateComponent build() {
      // Only reached when replyEvaluateModule() was never called, since that setter throws on
      // null.
      if (replyEvaluateModule == null) {
        throw new IllegalStateException(
            ReplyEvaluateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReplyEvaluateComponent(this);
    }

    public Builder replyEvaluateModule(ReplyEvaluateModule replyEvaluateModule) {
      this.replyEvaluateModule = Preconditions.checkNotNull(replyEvaluateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
