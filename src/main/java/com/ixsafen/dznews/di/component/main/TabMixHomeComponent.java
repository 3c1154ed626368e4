/*
 * Dagger component under FragmentScope that injects TabMixHomeFragment from TabMixHomeModule and
 * AppComponent. Scoped bindings are cached per built component instance.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabMixHomeModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMixHomeFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabMixHomeModule.class)
public interface TabMixHomeComponent {
    void inject(TabMixHomeFragment tabMixHomeFragment);
}
