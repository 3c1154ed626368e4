/*
 * Dagger component under FragmentScope that injects TabServiceFragment from ServiceModule and
 * AppComponent. Bindings with its scope are cached per built component instance.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.ServiceModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabServiceFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    void inject(TabServiceFragment homeFragment);
}
