/*
 * Dagger component that injects the feedback activity with bindings from FeedbackModule and what
 * AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.user.FeedbackModule;
import com.ixsafen.dznews.mvp.ui.user.activity.FeedbackActivity;

import dagger.Component;

@FragmentScope
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {

    void inject(FeedbackActivity activity);

}
