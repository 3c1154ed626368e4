/*
 * Supplies one UserInfoPresenter to seven targets: three "my" tab fragments and four user
 * activities. A Builder takes a UserInfoModule, whose view is returned unchanged by
 * provideUserInfoView, and an AppComponent. initialize() turns AppComponent methods into adapter
 * providers and layers the DoubleCheck-cached model, view and presenter over them. Each inject
 * overload forwards to a private method that calls the presenter provider. Fragments receive it
 * through HBaseFragment_MembersInjector and activities through HBaseActivity_MembersInjector.
 * Because the presenter is cached, every target injected through the same instance works against
 * the single view that was passed to UserInfoModule.
 */
package com.ixsafen.dznews.di.component.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.di.module.user.UserInfoModule_ProvideUserInfoModelFactory;
import com.ixsafen.dznews.di.module.user.UserInfoModule_ProvideUserInfoViewFactory;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.data.user.UserInfoModel;
import com.ixsafen.dznews.mvp.model.data.user.UserInfoModel_Factory;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNmMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSdMyFragment;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPhoneActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPwdActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyUserNameActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.UserInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of UserInfoComponent. Scoped bindings are cached per component instance, so
 * every target injected through one instance shares a single presenter, model and view.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserInfoComponent implements UserInfoComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Passed only to the UserInfoModel factory.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Caches the concrete UserInfoModel that the module's provideUserInfoModel receives.
  private Provider<UserInfoModel> userInfoModelProvider;

  // The contract Model the presenter is built with, cached on its own layer over
  // userInfoModelProvider.
  private Provider<UserInfoContract.Model> provideUserInfoModelProvider;

  // Wraps the module's provideUserInfoView, which returns the view given to the UserInfoModule
  // constructor.
  private Provider<UserInfoContract.View> provideUserInfoViewProvider;

  // This adapter and the next are read only by the presenter factory.
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Read by all seven inject methods; its first get() fixes the presenter every later target
  // receives.
  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerUserInfoComponent(Builder builder) {
    // All nine provider fields are set before the constructor returns, so any inject overload can
    // be called right after build().
    initialize(builder);
  }

  // Both userInfoModule and appComponent must be set on the returned builder before build().
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The five adapters share the builder's AppComponent, so every outside lookup goes through
    // that one component.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory is deferred: DoubleCheck runs it on the first get() and returns the stored
    // model afterwards.
    this.userInfoModelProvider =
        DoubleCheck.provider(UserInfoModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUserInfoModelProvider =
        DoubleCheck.provider(UserInfoModule_ProvideUserInfoModelFactory.create(builder.userInfoModule, userInfoModelProvider));
    // The view binding needs only the module, so it has no AppComponent dependency.
    this.provideUserInfoViewProvider =
        DoubleCheck.provider(UserInfoModule_ProvideUserInfoViewFactory.create(builder.userInfoModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.userInfoPresenterProvider =
        DoubleCheck.provider(UserInfoPresenter_Factory.create(provideUserInfoModelProvider, provideUserInfoViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Every inject overload below sets the shared UserInfoPresenter on its target.
  @Override
  public void inject(TabMyFragment fragment) {
    // For example, a component built with new UserInfoModule(activityA) and then used here gives
    // this fragment a presenter whose view is activityA, not the fragment itself.
    injectTabMyFragment(fragment);
  }

  @Override
  public void inject(TabNmMyFragment fragment) {
    // Shares the cached presenter with every other target of this component.
    injectTabNmMyFragment(fragment);
  }

  @Override
  public void inject(TabSdMyFragment fragment) {
    injectTabSdMyFragment(fragment);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    // Activities use HBaseActivity_MembersInjector; the three tab fragments above use
    // HBaseFragment_MembersInjector.
    injectUserInfoActivity(activity);
  }

  @Override
  public void inject(ModifyUserNameActivity activity) {
    injectModifyUserNameActivity(activity);
  }

  @Override
  public void inject(ModifyPhoneActivity activity) {
    injectModifyPhoneActivity(activity);
  }

  @Override
  public void inject(ModifyPwdActivity activity) {
    injectModifyPwdActivity(activity);
  }

  // The fragment variants differ only in parameter type; each stores the same cached presenter.
  private TabMyFragment injectTabMyFragment(TabMyFragment instance) {
    // If an AppComponent adapter returns null while the presenter is first built, this get()
    // throws a NullPointerException and the fragment is left without a presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  private TabNmMyFragment injectTabNmMyFragment(TabNmMyFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  private TabSdMyFragment injectTabSdMyFragment(TabSdMyFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  // From here on, the activity variants mirror the fragment ones through the activity member
  // injector.
  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  private ModifyUserNameActivity injectModifyUserNameActivity(ModifyUserNameActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  private ModifyPhoneActivity injectModifyPhoneActivity(ModifyPhoneActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  // By the time a later screen such as this one is injected, the presenter already exists, so no
  // adapter is consulted again.
  private ModifyPwdActivity injectModifyPwdActivity(ModifyPwdActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  // Each setter throws a NullPointerException on null, so build() only has to reject inputs that
  // were never set.
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      // A later call replaces the module; only the value present at build() is read.
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public UserInfoComponent build() {
      // The module is checked first, so with both inputs missing the message names UserInfoModule
      // only.
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() creates a new component with its own presenter, model and view caches.
      return new DaggerUserInfoComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager() for the UserInfoModel factory.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message instead of a
      // null dependency.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridges AppComponent.gson() into this graph.
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Not cached; every get() calls AppComponent.gson() again.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridges AppComponent.application(); it is shared by the model and the presenter factories.
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Reached by both the model factory and the presenter factory.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridges AppComponent.rxErrorHandler() for the presenter.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridges AppComponent.appManager() for the presenter.
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Same null rule as the other adapters; a null AppManager stops the presenter from being
      // built.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
