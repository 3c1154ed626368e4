/*
 * Builds one object graph for a family of list, video and card fragments and gives each a
 * presenter. Builder collects a NavigatorListModule and an AppComponent; initialize then wires
 * providers that read app-wide objects from AppComponent, a model built from repository manager,
 * Gson and Application, the module's contract Model and View, and a presenter built from all of
 * these. Each inject overload forwards to a private helper that stores
 * navigatorListPresenterProvider.get() in the fragment's mPresenter. Since the model, view and
 * presenter providers go through DoubleCheck, one component instance hands the same presenter to
 * every fragment it injects.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.di.module.main.NavigatorListModule_ProvideNavigatorListModelFactory;
import com.ixsafen.dznews.di.module.main.NavigatorListModule_ProvideNavigatorListViewFactory;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListModel;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.column.ShortVideoDetailFragment;
import com.ixsafen.dznews.mvp.ui.main.column.ShortVideoListFragment;
import com.ixsafen.dznews.mvp.ui.main.column.TopicCardListFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListAFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreOpenFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListCFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowAFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowBFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowCFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowDFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListScrollFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListWeChatFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorSubscriptFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoDoubleFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLeftHomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNavigatorListComponent implements NavigatorListComponent {
  // Not cached: each get asks AppComponent again, so caching depends on what AppComponent itself
  // returns.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Memoized by DoubleCheck, so the concrete model is created once per component instance, on the
  // first request.
  private Provider<NavigatorListModel> navigatorListModelProvider;

  // Passes the cached concrete model through NavigatorListModule and exposes the result as the
  // contract Model the presenter expects.
  private Provider<NavigatorListContract.Model> provideNavigatorListModelProvider;

  // Supplies the View from NavigatorListModule alone; being memoized, the module's view method
  // runs at most once per component instance.
  private Provider<NavigatorListContract.View> provideNavigatorListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Memoized, so every fragment injected by this component instance shares one presenter, and with
  // it one model and one view.
  private Provider<NavigatorListPresenter> navigatorListPresenterProvider;

  // Private so that only Builder.build creates instances, which guarantees builder.appComponent
  // and builder.navigatorListModule are non-null when initialize reads them.
  private DaggerNavigatorListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Only creates providers and fetches nothing yet, so no AppComponent or module method runs until
  // the first inject. Each provider is assigned before any later provider takes it as an argument;
  // applicationProvider is built once and handed to both the model and the presenter factories.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // On the first presenter request, the chain reaches here and calls repositoryManager(), gson()
    // and application() once each; after that, the DoubleCheck wrapper returns the stored model
    // without calling them again.
    this.navigatorListModelProvider =
        DoubleCheck.provider(NavigatorListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNavigatorListModelProvider =
        DoubleCheck.provider(NavigatorListModule_ProvideNavigatorListModelFactory.create(builder.navigatorListModule, navigatorListModelProvider));
    this.provideNavigatorListViewProvider =
        DoubleCheck.provider(NavigatorListModule_ProvideNavigatorListViewFactory.create(builder.navigatorListModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The argument order must match the order of NavigatorListPresenter_Factory.create: model,
    // view, error handler, application, app manager. rxErrorHandlerProvider and appManagerProvider
    // stay uncached wrappers; the presenter wrapper around them is cached.
    this.navigatorListPresenterProvider =
        DoubleCheck.provider(NavigatorListPresenter_Factory.create(provideNavigatorListModelProvider, provideNavigatorListViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Every overload follows this shape: it forwards to a private helper for that fragment type, and
  // that helper sets only mPresenter.
  @Override
  public void inject(NavigatorListFragment fragment) {
    injectNavigatorListFragment(fragment);
  }

  @Override
  public void inject(TabLeftHomeFragment fragment) {
    injectTabLeftHomeFragment(fragment);
  }

  @Override
  public void inject(NavigatorListAFragment fragment) {
    injectNavigatorListAFragment(fragment);
  }

  @Override
  public void inject(NavigatorListBFragment fragment) {
    injectNavigatorListBFragment(fragment);
  }

  @Override
  public void inject(NavigatorListBlockFragment fragment) {
    injectNavigatorListBlockFragment(fragment);
  }

  @Override
  public void inject(NavigatorListBlockMoreFragment fragment) {
    injectNavigatorListBlockMoreFragment(fragment);
  }

  @Override
  public void inject(NavigatorListBlockMoreOpenFragment fragment) {
    injectNavigatorListBlockMoreOpenFragment(fragment);
  }

  @Override
  public void inject(NavigatorListBrilliantFragment fragment) {
    injectNavigatorListBrilliantFragment(fragment);
  }

  @Override
  public void inject(NavigatorListCFragment fragment) {
    injectNavigatorListCFragment(fragment);
  }

  @Override
  public void inject(NavigatorListScrollFragment fragment) {
    injectNavigatorListScrollFragment(fragment);
  }

  @Override
  public void inject(NavigatorListWeChatFragment fragment) {
    injectNavigatorListWeChatFragment(fragment);
  }

  @Override
  public void inject(NavigatorVideoFragment fragment) {
    injectNavigatorVideoFragment(fragment);
  }

  @Override
  public void inject(NavigatorVideoDoubleFragment fragment) {
    injectNavigatorVideoDoubleFragment(fragment);
  }

  @Override
  public void inject(NavigatorListInfoFlowAFragment fragment) {
    injectNavigatorListInfoFlowAFragment(fragment);
  }

  @Override
  public void inject(NavigatorListInfoFlowBFragment fragment) {
    injectNavigatorListInfoFlowBFragment(fragment);
  }

  @Override
  public void inject(NavigatorListInfoFlowDFragment fragment) {
    injectNavigatorListInfoFlowDFragment(fragment);
  }

  @Override
  public void inject(NavigatorListInfoFlowCFragment fragment) {
    injectNavigatorListInfoFlowCFragment(fragment);
  }

  @Override
  public void inject(NavigatorSubscriptFragment fragment) {
    injectNavigatorSubscriptFragment(fragment);
  }

  @Override
  public void inject(ShortVideoListFragment fragment) {
    injectShortVideoListFragment(fragment);
  }

  @Override
  public void inject(ShortVideoDetailFragment fragment) {
    injectShortVideoDetailFragment(fragment);
  }

  @Override
  public void inject(TopicCardListFragment fragment) {
    injectTopicCardListFragment(fragment);
  }

  // Writes the presenter into the fragment's mPresenter through the base fragment's members
  // injector; the first call in a component's life builds the whole model, view and presenter
  // chain. The returned instance is ignored by inject.
  private NavigatorListFragment injectNavigatorListFragment(NavigatorListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  // TabLeftHomeFragment gets the same shared presenter as the list fragments, so state kept in
  // that presenter is visible to all of them.
  private TabLeftHomeFragment injectTabLeftHomeFragment(TabLeftHomeFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListAFragment injectNavigatorListAFragment(NavigatorListAFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListBFragment injectNavigatorListBFragment(NavigatorListBFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListBlockFragment injectNavigatorListBlockFragment(
      NavigatorListBlockFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListBlockMoreFragment injectNavigatorListBlockMoreFragment(
      NavigatorListBlockMoreFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListBlockMoreOpenFragment injectNavigatorListBlockMoreOpenFragment(
      NavigatorListBlockMoreOpenFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListBrilliantFragment injectNavigatorListBrilliantFragment(
      NavigatorListBrilliantFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListCFragment injectNavigatorListCFragment(NavigatorListCFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListScrollFragment injectNavigatorListScrollFragment(
      NavigatorListScrollFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListWeChatFragment injectNavigatorListWeChatFragment(
      NavigatorListWeChatFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorVideoFragment injectNavigatorVideoFragment(NavigatorVideoFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorVideoDoubleFragment injectNavigatorVideoDoubleFragment(
      NavigatorVideoDoubleFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListInfoFlowAFragment injectNavigatorListInfoFlowAFragment(
      NavigatorListInfoFlowAFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListInfoFlowBFragment injectNavigatorListInfoFlowBFragment(
      NavigatorListInfoFlowBFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListInfoFlowDFragment injectNavigatorListInfoFlowDFragment(
      NavigatorListInfoFlowDFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorListInfoFlowCFragment injectNavigatorListInfoFlowCFragment(
      NavigatorListInfoFlowCFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private NavigatorSubscriptFragment injectNavigatorSubscriptFragment(
      NavigatorSubscriptFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private ShortVideoListFragment injectShortVideoListFragment(ShortVideoListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  private ShortVideoDetailFragment injectShortVideoDetailFragment(
      ShortVideoDetailFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  // Same single-field injection as the other helpers; a failure inside a provider during get, such
  // as a null from AppComponent, leaves mPresenter unset.
  private TopicCardListFragment injectTopicCardListFragment(TopicCardListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListPresenterProvider.get());
    return instance;
  }

  // Both setters must be called before build. Calling a setter twice replaces the earlier value,
  // and the order of the calls does not matter.
  public static final class Builder {
    private NavigatorListModule navigatorListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder navigatorListModule(NavigatorListModule navigatorListModule) {
      // A null argument throws NullPointerException here, immediately, instead of at build time.
      this.navigatorListModule = Preconditions.checkNotNull(navigatorListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Validation happens only here: a setter that was never called surfaces as an
     * IllegalStateException naming the missing class.
     */
    public NavigatorListComponent build() {
      if (navigatorListModule == null) {
        // The message uses the canonical class name, so a missing module reads as the fully
        // qualified NavigatorListModule name followed by "must be set".
        throw new IllegalStateException(NavigatorListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNavigatorListComponent(this);
    }
  }

  // Adapts AppComponent.repositoryManager into a Provider so the model factory can take it lazily;
  // the four classes below follow the same pattern for their own AppComponent methods.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with this message at the moment of get, which is
      // during the first inject that needs the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Read once by the cached model, so a Gson returned later by AppComponent does not reach an
      // already built model.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Read by both the model factory and the presenter factory, each caching the value it first
      // gets through its own DoubleCheck wrapper.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Used only by the presenter factory; a null error handler fails the presenter's first
      // construction with this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Used only by the presenter factory; called once per component instance because the
      // presenter above it is cached.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
