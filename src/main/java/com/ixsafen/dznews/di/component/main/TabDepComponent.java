/*
 * Dagger component under FragmentScope that injects TabDepFragment from TabDepModule and
 * AppComponent. Bindings with its scope are cached per built component instance.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabDepModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabDepFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabDepModule.class)
public interface TabDepComponent {
    void inject(TabDepFragment tabDepFragment);
}
