/*
 * Declares a FragmentScope component that combines AppComponent with AttentionCenterModule and
 * injects the resulting bindings into an AttentionCenterFragment.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.AttentionCenterModule;
import com.ixsafen.dznews.mvp.ui.main.fragment.AttentionCenterFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = AttentionCenterModule.class)
public interface AttentionCenterComponent {
    void inject(AttentionCenterFragment fragment);
}
