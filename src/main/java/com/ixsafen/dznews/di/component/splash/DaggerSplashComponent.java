/*
 * Implementation of SplashComponent, built through a nested builder. build() insists on an
 * AppComponent, but the component keeps nothing from it and its inject method does nothing.
 */
package com.ixsafen.dznews.di.component.splash;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.di.module.splash.SplashModule;
import com.ixsafen.dznews.mvp.ui.welcome.activity.WelcomeActivity;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent {
    /**
     * The builder is not read, so none of its state lasts after construction.
     */
    private DaggerSplashComponent(Builder builder) {}

    public static Builder builder() {
        return new Builder();
    }

    // WelcomeActivity has no injected members.
    @Override
    public void inject(WelcomeActivity activity) {}

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        public SplashComponent build() {
            // Calling build() before appComponent(...) fails here, even if a module was supplied.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
        }

        @Deprecated
        public Builder splashModule(SplashModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            // A null argument is rejected at once rather than later in build().
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
