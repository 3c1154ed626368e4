/*
 * Dagger component under FragmentScope that injects TabCloudFragment from TabCloudModule and
 * AppComponent. Bindings with its scope are cached per built component instance.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabCloudModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabCloudFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabCloudModule.class)
public interface TabCloudComponent {
    void inject(TabCloudFragment tabCloudFragment);
}
