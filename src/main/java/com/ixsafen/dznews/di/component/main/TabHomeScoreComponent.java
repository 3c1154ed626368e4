/*
 * Dagger component under FragmentScope that injects TabHomeScoreFragment from TabHomeScoreModule
 * and AppComponent. Scoped bindings are cached per built component instance.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabHomeScoreModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabHomeScoreFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabHomeScoreModule.class)
public interface TabHomeScoreComponent {
    void inject(TabHomeScoreFragment tabHomeScoreFragment);
}
