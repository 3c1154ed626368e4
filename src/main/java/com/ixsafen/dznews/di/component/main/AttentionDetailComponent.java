/*
 * Declares a FragmentScope component that combines AppComponent with AttentionDetailModule and
 * injects the resulting bindings into an AttentionDetailActivity.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.AttentionDetailModule;
import com.ixsafen.dznews.mvp.ui.main.activity.AttentionDetailActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = AttentionDetailModule.class)
public interface AttentionDetailComponent {
    void inject(AttentionDetailActivity activity);

}
