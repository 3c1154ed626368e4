/*
 * Supplies a SubjectDetailPresenter to four fragment types, SubjectDetailFragment and its A, B and
 * C variants, from one Dagger graph built on a SubjectDetailModule and an AppComponent. builder()
 * collects both inputs and build() stops if either is absent; the constructor then links the
 * providers in dependency order without creating anything. The concrete model, the module's model
 * and view bindings and the presenter sit behind DoubleCheck, so the first inject call constructs
 * the chain and later calls reuse it. Five adapter classes forward to AppComponent on each request
 * and reject null results. Each target gets its presenter through
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.news.SubjectDetailModule;
import com.ixsafen.dznews.di.module.news.SubjectDetailModule_ProvideThemeDetailModelFactory;
import com.ixsafen.dznews.di.module.news.SubjectDetailModule_ProvideThemeDetailViewFactory;
import com.ixsafen.dznews.mvp.contract.news.SubjectDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.SubjectDetailModel;
import com.ixsafen.dznews.mvp.model.data.news.SubjectDetailModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.SubjectDetailPresenter;
import com.ixsafen.dznews.mvp.presenter.news.SubjectDetailPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailAFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailBFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailCFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of SubjectDetailComponent. Scoped bindings are cached per component instance,
 * so every target injected through one instance shares a single presenter, model and view.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSubjectDetailComponent implements SubjectDetailComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Concrete model, cached once per component; the module's ThemeDetail model binding is built on
  // top of it.
  private Provider<SubjectDetailModel> subjectDetailModelProvider;

  // Model as the presenter sees it, typed by SubjectDetailContract and produced by
  // SubjectDetailModule from subjectDetailModelProvider.
  private Provider<SubjectDetailContract.Model> provideThemeDetailModelProvider;

  // Single cached view; because the presenter is cached too, it is tied to this one view whichever
  // fragment type caused it to be created.
  private Provider<SubjectDetailContract.View> provideThemeDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Cached presenter handed to whichever fragment is injected.
  private Provider<SubjectDetailPresenter> subjectDetailPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerSubjectDetailComponent(Builder builder) {
    // Only wiring happens here; nothing is constructed until a presenter is first requested.
    initialize(builder);
  }

  // Setters may be called in either order, but both must be called before build().
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every adapter keeps the AppComponent reference, which build() has already verified is
    // non-null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.subjectDetailModelProvider =
        DoubleCheck.provider(SubjectDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Captures builder.subjectDetailModule now, so later setter calls on the builder do not change
    // this component's bindings.
    this.provideThemeDetailModelProvider =
        DoubleCheck.provider(SubjectDetailModule_ProvideThemeDetailModelFactory.create(builder.subjectDetailModule, subjectDetailModelProvider));
    this.provideThemeDetailViewProvider =
        DoubleCheck.provider(SubjectDetailModule_ProvideThemeDetailViewFactory.create(builder.subjectDetailModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.subjectDetailPresenterProvider =
        DoubleCheck.provider(SubjectDetailPresenter_Factory.create(provideThemeDetailModelProvider, provideThemeDetailViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Every inject overload below sets the shared SubjectDetailPresenter on its target.
  @Override
  public void inject(SubjectDetailFragment fragment) {
    // Each overload only delegates and ignores the returned instance.
    injectSubjectDetailFragment(fragment);
  }

  @Override
  public void inject(SubjectDetailAFragment fragment) {
    injectSubjectDetailAFragment(fragment);
  }

  @Override
  public void inject(SubjectDetailBFragment fragment) {
    injectSubjectDetailBFragment(fragment);
  }

  @Override
  public void inject(SubjectDetailCFragment fragment) {
    injectSubjectDetailCFragment(fragment);
  }

  private SubjectDetailFragment injectSubjectDetailFragment(SubjectDetailFragment instance) {
    // Worked case: inject(SubjectDetailAFragment) and then inject(SubjectDetailCFragment) on one
    // component; the first get() builds model, view and presenter, and the second returns that
    // same presenter, so both fragments hold one object.
    HBaseFragment_MembersInjector.injectMPresenter(instance, subjectDetailPresenterProvider.get());
    return instance;
  }

  private SubjectDetailAFragment injectSubjectDetailAFragment(SubjectDetailAFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, subjectDetailPresenterProvider.get());
    return instance;
  }

  private SubjectDetailBFragment injectSubjectDetailBFragment(SubjectDetailBFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, subjectDetailPresenterProvider.get());
    return instance;
  }

  private SubjectDetailCFragment injectSubjectDetailCFragment(SubjectDetailCFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, subjectDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubjectDetailModule subjectDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subjectDetailModule(SubjectDetailModule subjectDetailModule) {
      // checkNotNull throws NullPointerException right away on a null module, before build() is
      // reached.
      this.subjectDetailModule = Preconditions.checkNotNull(subjectDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public SubjectDetailComponent build() {
      // Checked before the AppComponent, so with both inputs missing the message names
      // SubjectDetailModule.
      if (subjectDetailModule == null) {
        throw new IllegalStateException(SubjectDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // A second build() gives a separate component, and therefore a separate presenter, to any
      // fragments injected through it.
      return new DaggerSubjectDetailComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager() for the model factory.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Re-queries AppComponent and repeats the null check each time it is called, so a null
      // result throws NullPointerException with this message.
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
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
