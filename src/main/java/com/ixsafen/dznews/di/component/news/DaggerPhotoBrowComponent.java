/*
 * Supplies a PhotoBrowPresenter to PhotoBrowActivity from a Dagger graph built on a
 * PhotoBrowModule and an AppComponent. A caller gets a Builder from builder(), sets both inputs
 * and calls build(), which refuses to go on if either is absent; the constructor then links the
 * providers in dependency order. The concrete model, the module's model and view bindings and the
 * presenter are wrapped in DoubleCheck, so each is made at most once per component instance. The
 * five adapter classes instead forward to AppComponent on every request and reject a null result.
 * inject() hands the presenter to the activity through
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule_ProvidePhotoBrowModelFactory;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule_ProvidePhotoBrowViewFactory;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.data.news.PhotoBrowModel;
import com.ixsafen.dznews.mvp.model.data.news.PhotoBrowModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.PhotoBrowPresenter;
import com.ixsafen.dznews.mvp.presenter.news.PhotoBrowPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of PhotoBrowComponent. Scoped bindings are cached per component instance, so
 * the PhotoBrowActivity gets one presenter, model and view per build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPhotoBrowComponent implements PhotoBrowComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Memoizes the concrete PhotoBrowModel, so the module's contract binding, which is built from
  // this provider, wraps one object per component.
  private Provider<PhotoBrowModel> photoBrowModelProvider;

  // Contract-typed model that the presenter receives; PhotoBrowModule produces it from the
  // concrete model provider, and it is then cached.
  private Provider<PhotoBrowContract.Model> providePhotoBrowModelProvider;

  // View binding whose only input is the module instance given to the builder; it is cached after
  // its first use.
  private Provider<PhotoBrowContract.View> providePhotoBrowViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Cached presenter, so repeated inject calls on the same component hand out the same instance.
  private Provider<PhotoBrowPresenter> photoBrowPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerPhotoBrowComponent(Builder builder) {
    // Only links providers here; no model, view or presenter exists until the first inject asks
    // for the presenter.
    initialize(builder);
  }

  // The two setters may be called in any order, but both are required before build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters keep the AppComponent reference, which build() has already checked is non-null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.photoBrowModelProvider =
        DoubleCheck.provider(PhotoBrowModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module factory captures builder.photoBrowModule now, so later setter calls on the same
    // builder do not reach this component.
    this.providePhotoBrowModelProvider =
        DoubleCheck.provider(PhotoBrowModule_ProvidePhotoBrowModelFactory.create(builder.photoBrowModule, photoBrowModelProvider));
    this.providePhotoBrowViewProvider =
        DoubleCheck.provider(PhotoBrowModule_ProvidePhotoBrowViewFactory.create(builder.photoBrowModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.photoBrowPresenterProvider =
        DoubleCheck.provider(PhotoBrowPresenter_Factory.create(providePhotoBrowModelProvider, providePhotoBrowViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  @Override
  public void inject(PhotoBrowActivity activity) {
    injectPhotoBrowActivity(activity);
  }

  // The first get() builds the whole model, view and presenter chain.
  private PhotoBrowActivity injectPhotoBrowActivity(PhotoBrowActivity instance) {
    // Because of DoubleCheck, a second inject through this same component, for example of a
    // recreated activity, gets the presenter made for the first one.
    HBaseActivity_MembersInjector.injectMPresenter(instance, photoBrowPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PhotoBrowModule photoBrowModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder photoBrowModule(PhotoBrowModule photoBrowModule) {
      // checkNotNull throws NullPointerException at once, so a null argument fails here rather
      // than later as the "must be set" error.
      this.photoBrowModule = Preconditions.checkNotNull(photoBrowModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public PhotoBrowComponent build() {
      // The module is checked first, so when neither input was set the exception names
      // PhotoBrowModule.
      if (photoBrowModule == null) {
        throw new IllegalStateException(PhotoBrowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call builds a new component with its own cached objects.
      return new DaggerPhotoBrowComponent(this);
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
      // A null result from AppComponent becomes a NullPointerException with this message, and the
      // check is repeated on every call, not only the first.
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
